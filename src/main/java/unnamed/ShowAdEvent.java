/*
 * Marker event with no fields; its type alone carries the meaning.
 */
package unnamed;

public class ShowAdEvent {
}

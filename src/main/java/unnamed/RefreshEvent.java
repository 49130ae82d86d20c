/*
 * Event posted by refreshVipState; its flag carries the fromBackground argument.
 */
package unnamed;

public class RefreshEvent {
    public final boolean fromBackground;

    public RefreshEvent(boolean fromBackground) {
        this.fromBackground = fromBackground;
    }
}

/*
 * Behaves exactly like DayOneEntryListener and adds no members of its own.
 */
package unnamed;

import com.aldetia.jointly.base.BaseActivity;

public class DayOneSecondShareListener extends DayOneEntryListener {
    public DayOneSecondShareListener(BaseActivity page) {
        super(page);
    }
}

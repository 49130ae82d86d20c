/*
 * Behaves exactly like DayTwoEntryListener and adds no members of its own.
 */
package unnamed;

import com.aldetia.jointly.base.BaseActivity;

public class DayTwoSecondShareListener extends DayTwoEntryListener {
    public DayTwoSecondShareListener(BaseActivity page) {
        super(page);
    }
}

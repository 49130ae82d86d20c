/*
 * Behaves exactly like DayTwoEntryListener and adds no members of its own.
 */
package unnamed;

import com.aldetia.jointly.base.BaseActivity;

public class DayTwoFirstShareListener extends DayTwoEntryListener {
    public DayTwoFirstShareListener(BaseActivity page) {
        super(page);
    }
}

/*
 * Behaves exactly like DayOneEntryListener and adds no members of its own.
 */
package unnamed;

import com.aldetia.jointly.base.BaseActivity;

public class DayOneFirstShareListener extends DayOneEntryListener {
    public DayOneFirstShareListener(BaseActivity page) {
        super(page);
    }
}

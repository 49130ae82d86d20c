/*
 * Checks that back on the main page opens the exit confirmation page without finishing, and that
 * the exit result code then finishes the page.
 */
package com.aldetia.jointly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.aldetia.jointly.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    @Test
    public void backOpensExitConfirmationAndExitFinishesPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        ShadowActivity.IntentForResult exit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ExitSplashActivity.class.getName(), exit.intent.getComponent().getClassName());
        // 3002 is Constants.Codes.resultFinish, delivered back together with the started intent.
        shadowOf(main).receiveResult(exit.intent, 3002, null);
        // Only the returned result code, not the back press itself, finishes the page.
        assertTrue(main.isFinishing());
    }
}

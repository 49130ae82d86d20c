/*
 * Drives the screens in order with the helpers from SplashTest and ShareTaskTest, so it keeps the
 * same virtual-clock timings. Robolectric does not launch the activities a page starts, so each
 * next screen is built from the captured intent or class by hand.
 */
package com.aldetia.jointly;

import static com.aldetia.jointly.ShareTaskTest.click;
import static com.aldetia.jointly.ShareTaskTest.latestDialog;
import static com.aldetia.jointly.SplashTest.idleFor;
import static com.aldetia.jointly.SplashTest.launch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldetia.jointly.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: runs the app in Robolectric from its launcher intent through the splash ad to
 * the main page and its exit confirmation, printing each screen's texts and writing its screenshot to
 * target/screens/. Run it with: mvn -B -ntp test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Numbers the screenshots in the order they are taken; being static, it keeps counting across
     * runs in one JVM.
     */
    private static int count;

    @Test
    public void run() throws Exception {
        GuideActivity guide = launch(new Intent()); // 允许读取手机状态
        idleFor(0);
        show("guide", guide.getWindow().getDecorView());
        // After 5000 ms the stub splash ad is dismissed and the guide has started MainActivity,
        // whose intent is then built by hand.
        idleFor(5000);
        Intent next = shadowOf(guide).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        show("main", main.getWindow().getDecorView());
        // With fresh settings, MainActivity shows the share task dialog as soon as it starts.
        show("share-task", latestDialog().getWindow().getDecorView());
        click(DialogInterface.BUTTON_POSITIVE);
        show("share-chooser", latestDialog().getWindow().getDecorView());
        latestDialog().dismiss();
        // Back is expected to ask for exit confirmation; the exit page is built by hand and given
        // 5000 ms, so its ad ends and its exit button works.
        main.onBackPressed();
        Activity exit = Robolectric.buildActivity(ExitSplashActivity.class).setup().get();
        idleFor(5000);
        show("exit", exit.getWindow().getDecorView());
        exit.findViewById(R.id.btn_exit).performClick();
        // Hands the exit page's result code back to MainActivity as the answer to its pending
        // request, then prints whether that finished it.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(exit).getResultCode(), null);
        System.out.println("main page finished: " + main.isFinishing());
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        printTexts(root);
        // Uses the laid-out root size; createBitmap throws if either side is 0, so show only works
        // on views that are already laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Prefixing the count gives files such as 1-guide.png and 2-main.png, so they sort in the
        // order they were taken.
        try (FileOutputStream out = new FileOutputStream(new File(dir, ++count + "-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses are printed too, but empty texts are not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

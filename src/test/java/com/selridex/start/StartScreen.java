/*
 * Launches the app the way a device launcher would. It looks up the activity in this package that
 * handles MAIN with the LAUNCHER category, builds it with Robolectric, and lets posted main-thread
 * work run. It then prints every visible text and bottom tab, and draws the window into a PNG.
 * NATIVE graphics mode makes the drawn bitmap hold real rendered pixels.
 */
package com.selridex.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the program as a user would: the App from the manifest, then the launcher activity that
 * the manifest names. Prints the texts of the screen it shows and saves its picture as
 * target/start-screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void showStartScreen() throws Exception {
        // The app's HTTP clients reach the stand-in backend on loopback.
        standin.backend.BackendServer.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Takes the first matching activity; an empty match list throws here.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        // Passing the launch intent, with its class now set, gives the activity the same intent a
        // launcher would send.
        Activity activity = Robolectric.buildActivity(launcher,
                launch.setClassName(RuntimeEnvironment.getApplication(), launcher.getName()))
                .setup().get();
        // Work that the screen starts off the main thread posts back to it; give it a moment.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of idling and 50 ms sleeps add up to about one second, so results
            // posted from other threads get run.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A last idle runs anything posted during the final sleep.
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + launcher.getName());
        printTexts(root);
        // Measured and laid out at a fixed 1080 by 1920, so the picture is the same size whatever
        // the window's own size was.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream fails to open.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Skips an invisible or gone view together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Returns after listing the tabs, so the bottom bar's own item labels are not printed a
        // second time.
        if (view instanceof BottomNavigationView) {
            Menu menu = ((BottomNavigationView) view).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("  [tab] " + menu.getItem(i).getTitle()
                        + (menu.getItem(i).isChecked() ? " (selected)" : ""));
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

/*
 * Starts the image host, works out which activity to launch, builds it through its lifecycle under
 * Robolectric with native graphics, then reads the settled screen twice: once as text and once as
 * pixels. The host is started before the activity is built, so any request the screen makes during
 * setup finds it running. The settle loop must finish before the decor view is walked or drawn, or
 * the output shows a half-loaded screen.
 */
package com.paperapp.lenscape;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its users do, under Robolectric: the stand-in image host, then the launcher
 * activity from the manifest (or -Dactivity=ClassName), lets it settle, prints the texts on
 * screen and writes a screenshot to -Dscreenshot (target/screenshot.png). Run by the README's start
 * command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        imagehost.ImageHost.start();
        // An empty or absent property means the manifest's launcher; a name without a dot is taken
        // from the preview package, so SortActivity becomes
        // com.paperapp.lenscape.preview.SortActivity, while a dotted name is used as given.
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            // If the manifest declares no launcher activity this call yields null, and the run
            // then stops at the class lookup below.
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                    name.contains(".") ? name : "com.paperapp.lenscape.preview." + name);
        }
        // The component's class is loaded reflectively; asSubclass throws ClassCastException if it
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Fifty rounds of 100 ms real sleep plus 100 ms of looper time give about five seconds on
        // each clock, so both background threads and delayed main-thread posts get time to finish.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + type.getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("screenshot", "target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    /**
     * Depth-first walk: any view that is not VISIBLE cuts off its whole subtree, so a VISIBLE
     * TextView inside a GONE or INVISIBLE parent is not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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

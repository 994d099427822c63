/*
 * Test-run entry point that builds one activity through Robolectric's full setup, waits briefly
 * for background work, then dumps the visible view tree as text and renders the decor view to a
 * PNG. The screen class comes from a system property or, when that is empty, from the manifest's
 * launch intent. print walks the tree depth-first in child order, and NATIVE graphics mode is what
 * lets the drawing produce real pixels.
 */
package com.mivorio.dev24266.app262694;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's start: runs the screen named by -Dscreen=, or the manifest's launcher when none is
 * named, under Robolectric, prints the texts it shows and writes a screenshot to target/screen.png.
 * Run it with: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "");
        // -Dscreen takes a simple class name that gets this package as prefix, e.g.
        // -Dscreen=About25550 becomes com.mivorio.dev24266.app262694.About25550.
        String name = Launch.class.getPackage().getName() + "." + screen;
        if (screen.isEmpty()) {
            Context app = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage returns null when no launcher activity is declared, which
            // would fail here with NullPointerException.
            name = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // lets work that the screen started off the main thread finish and reach it
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of a 50 ms sleep plus a main-looper idle: about one second for posted
            // results to arrive.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Class<?> type = activity.getClass();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + type.getSimpleName() + ": " + activity.getTitle());
        print(root);
        // Uses the decor view's size after setup; Bitmap.createBitmap throws
        // IllegalArgumentException if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so it resolves against the working directory, and the target
        // folder must already exist.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text prints its text even when clickable; one with empty text falls
        // through to the description check.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.isClickable() && view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Launches the activity named by a system property under Robolectric, lets the main looper run for
 * a second, prints the decor view tree and saves a PNG of it. The printing and the drawing must
 * come after setup and the idle, so that the views have laid-out sizes when print and draw read
 * them. The native graphics mode and the fixed screen qualifiers make the drawing real pixels at a
 * set size.
 */
package com.priverex.textstyle.fancyfonts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Run by AppMain (its name keeps surefire away): starts one activity, prints its view tree with
 * each view's id, size and text, and writes the screen to target/screenshots/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ViewTreeDump {
    /**
     * AppMain sets this before each run, and dump reads it once.
     */
    static final String ACTIVITY_PROPERTY = "app.activity";

    @Test
    public void dump() throws Exception {
        String name = System.getProperty(ACTIVITY_PROPERTY, ".fancy.fonts.MainActivity");
        // A leading dot marks a name relative to the app package, so .fancy.fonts.MainActivity
        // becomes com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity.
        if (name.startsWith(".")) {
            name = "com.priverex.textstyle.fancyfonts" + name;
        }
        // asSubclass throws ClassCastException if the named class is not an Activity. setup takes
        // the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the activity's simple class name, so running the same activity
        // again overwrites its PNG.
        File file = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getPath());
    }

    private static void print(View view, String indent) {
        // A gone view and its whole subtree are left out, while invisible views are still printed.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // An id with no resource entry falls back to its number.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        line.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        // Text takes precedence; the hint is printed only for a TextView whose text is empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            line.append(" hint \"").append(((TextView) view).getHint()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

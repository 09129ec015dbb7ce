package com.priverex.textstyle.fancyfonts;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/**
 * Starts the app outside surefire: runs ViewTreeDump under Robolectric through JUnit, first for
 * MainActivity, then for each activity named as an argument (".fancy.fonts.FontsActivity" or a full
 * class name). See README "Run".
 */
public final class AppMain {
    public static void main(String[] args) {
        boolean ok = true;
        String[] activities = new String[args.length + 1];
        activities[0] = ".fancy.fonts.MainActivity";
        System.arraycopy(args, 0, activities, 1, args.length);
        for (String activity : activities) {
            System.setProperty(ViewTreeDump.ACTIVITY_PROPERTY, activity);
            Result result = new JUnitCore().run(Request.method(ViewTreeDump.class, "dump"));
            result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
            ok &= result.wasSuccessful();
        }
        // Robolectric's looper thread would keep exec:java waiting after main returns.
        System.exit(ok ? 0 : 1);
    }
}

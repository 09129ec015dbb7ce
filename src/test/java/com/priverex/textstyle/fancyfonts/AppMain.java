package com.priverex.textstyle.fancyfonts;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/**
 * Starts the app outside surefire: runs ViewTreeDump under Robolectric through JUnit. The first
 * argument, if any, names the activity to start (".fancy.fonts.FontsActivity" or a full class
 * name); without one it is MainActivity. See README "Run".
 */
public final class AppMain {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty(ViewTreeDump.ACTIVITY_PROPERTY, args[0]);
        }
        Result result = new JUnitCore().run(Request.method(ViewTreeDump.class, "dump"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Robolectric's looper thread would keep exec:java waiting after main returns.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

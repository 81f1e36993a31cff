/*
 * Runs AppWalk through JUnit from a main method and prints each failure's trace. It exits with 0
 * on success and 1 otherwise, so a calling script can read the result.
 */
package com.priridex.mednews;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app in Robolectric against the running backend stand-in: see AppWalk.
 */
public final class RunApp {
    private RunApp() {
    }

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(AppWalk.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "the app ran" : "the app failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

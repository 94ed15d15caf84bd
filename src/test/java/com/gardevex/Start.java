package com.gardevex;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app under Robolectric the way the host does, from its launcher, against the
 * backend stand-in, and saves a PNG of each screen it reaches (see {@link StartFlow}).
 * Run it with: mvn -B test-compile exec:exec@start
 */
public class Start {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.vm.name", "Dalvik"); // the device's VM, as Retrofit checks it
        Result result = new JUnitCore().run(StartFlow.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

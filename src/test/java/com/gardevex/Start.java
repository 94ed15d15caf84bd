package com.gardevex;

import java.nio.file.Paths;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.BackendServer;

/**
 * The start: runs the app under Robolectric the way the host does, from its launcher, against the
 * backend stand-in, and saves a PNG of each screen it reaches (see {@link StartFlow}).
 * Run it with: mvn -B test-compile exec:exec@start
 */
public class Start {
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(Paths.get("stubs/server/data"));
        System.setProperty("backend.url", server.start(0));
        Result result = new JUnitCore().run(StartFlow.class);
        server.stop();
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

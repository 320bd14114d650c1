package com.bm.ttv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: `mvn -q test -Pstart -Dsteps=FILE` runs the app from its launcher against the server
 * stand-in and follows the steps in FILE, one a line (see AppHost). The host's part only: no checks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {
    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        AppHost host = new AppHost(System.out);
        host.launch();
        String steps = System.getProperty("steps");
        if (steps != null && !steps.trim().isEmpty()) {
            for (String line : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) host.run(line);
        }
        host.close();
    }
}

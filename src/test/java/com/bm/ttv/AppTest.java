package com.bm.ttv;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintStream;

import static org.junit.Assert.assertEquals;

/** Runs the app from its launcher against the server stand-in, as the start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppHost host;

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void createHost() {
        host = new AppHost(new PrintStream(new java.io.ByteArrayOutputStream()));
    }

    @After
    public void closeHost() {
        host.close();
    }

    /** The device in Beijing, where the server holds attractions. */
    protected void inBeijing() {
        host.location("39.91 116.40 北京市 中国 CN");
    }

    protected void assertScreen(Class<? extends Activity> expected) {
        assertEquals(expected, host.top().getClass());
    }
}

package com.qualazo.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Bridge;
import stubs.Start;

/** Starts the app as the launcher does: the stand-in servers, MainActivity and the bridge. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MainActivity main;
    protected Bridge bridge;

    @Before
    public void startApp() throws Exception {
        Start.startServers();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        bridge = new Bridge(main);
    }

    /** Waits for JavaScript to get an answer holding text. */
    protected void assertAnswer(String text) throws Exception {
        assertTrue("last answer: " + bridge.lastAnswer(), Bridge.waitFor(() -> bridge.lastAnswer() != null && bridge.lastAnswer().contains(text)));
    }

    protected Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the screen as Android does for that intent. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the screen to finish and hands its result back to MainActivity. */
    protected void returnResult(Activity screen, Intent request) throws Exception {
        assertTrue(Bridge.waitFor(screen::isFinishing));
        shadowOf(main).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}

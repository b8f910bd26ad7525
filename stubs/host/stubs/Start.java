/*
 * The start of the program on this machine, where no Android device runs it: Robolectric stands
 * in for the device. It starts the stand-in servers, launches MainActivity, passes one call
 * through Cordova's bridge as cordova.exec does (the system properties service, action and args)
 * and, for a few seconds, prints every answer that comes back to JavaScript, every screen the
 * call opens, and its toasts and dialogs. The README gives the command.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.qualazo.service.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static AppServer appServer;
    public static CheckinServer checkinServer;

    /** Starts the stand-in servers once, at the addresses that the settings give. */
    public static synchronized void startServers() throws IOException {
        if (appServer == null) {
            appServer = new AppServer(System.getProperty("app.server"));
            checkinServer = new CheckinServer(System.getProperty("checkin.server"));
        }
    }

    @Test
    public void run() throws Exception {
        startServers();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bridge bridge = new Bridge(main);
        bridge.exec(System.getProperty("service"), System.getProperty("action"), System.getProperty("args", ""));
        String answer = null;
        String toast = null;
        Dialog dialog = null;
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (bridge.lastAnswer() != null && !bridge.lastAnswer().equals(answer)) {
                answer = bridge.lastAnswer();
                System.out.println("answer: " + answer);
            }
            for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
                System.out.println("screen: " + intent.toUri(0));
            }
            if (!Objects.equals(toast, ShadowToast.getTextOfLatestToast())) {
                toast = ShadowToast.getTextOfLatestToast();
                System.out.println("toast: " + toast);
            }
            if (dialog != ShadowDialog.getLatestDialog()) {
                dialog = ShadowDialog.getLatestDialog();
                System.out.println("dialog: " + (dialog instanceof AlertDialog
                        ? Arrays.toString(shadowOf((AlertDialog) dialog).getItems()) : dialog));
            }
            Thread.sleep(50);
        }
    }
}

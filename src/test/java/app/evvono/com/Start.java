package app.evvono.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.evvono.com.AppClass.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import talkroom.TalkroomServer;

// The start, not a test: plays the host for 40 s of its clock with the talkroom stand-in, starts
// the launcher activity and each activity the app starts, and prints screens and requests.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        TalkroomServer server = new TalkroomServer();
        Constant.baseUrl = server.url();
        Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("app.evvono.com");
        for (int second = 0; second < 40; second++) {
            if (next != null) {
                System.out.println("screen: " + next.getComponent().getShortClassName());
                Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            while (!server.requests.isEmpty()) {
                System.out.println("server answered: " + server.requests.remove(0));
            }
            next = AppTest.started();
        }
        server.stop();
    }
}

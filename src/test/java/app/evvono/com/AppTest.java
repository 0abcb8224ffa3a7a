/*
 * Robolectric tests drive each job of the app against a TalkroomServer started fresh for every
 * test. The server's url() replaces Constant.baseUrl, so every address the app builds points at
 * it. Outcomes are read from server.requests (path and form body as one string), from the next
 * activity the shadow application saw started, from Hawk storage and from CookieManager cookies.
 * Request threads answer on the main looper, so waitFor alternates real sleeps with idling that
 * looper until a condition holds.
 */
package app.evvono.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.evvono.com.AppClass.Constant;

import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import talkroom.TalkroomServer;

// Each job through the app as the host starts it, with the talkroom stand-in for its server.
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Set afresh by startServer before each test; tests check and drain its requests list.
     */
    public TalkroomServer server;

    @Before
    public void startServer() throws Exception {
        server = new TalkroomServer();
        // This must run before any screen starts, since Constant joins baseUrl into each address
        // at call time.
        Constant.baseUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // Runs the main looper until the condition holds, for 5 s at most.
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms give the 5 s bound. The sleep gives request threads real time, and
        // idle() then runs the callbacks they posted to the main thread.
        for (int i = 0; i < 250; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    public static Intent started() {
        // Each call removes the intent it returns, so repeated calls walk the started activities
        // in order, and null means none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // The class of the next activity started within 5 s, or null.
    public static String nextScreen() throws InterruptedException {
        // A one-slot array lets the lambda keep the intent it popped, since a lambda cannot assign
        // a local variable.
        final Intent[] next = new Intent[1];
        return waitFor(() -> (next[0] = started()) != null) ? next[0].getComponent().getClassName() : null;
    }

    // A 40x20 PNG: red left half, blue right half.
    public static Uri png(String name) throws Exception {
        // 800 = 40 x 20 pixels in row order, so i % 40 is the column: columns 0 to 19 are red and
        // 20 to 39 are blue.
        int[] colors = new int[800];
        for (int i = 0; i < 800; i++) {
            colors[i] = i % 40 < 20 ? Color.RED : Color.BLUE;
        }
        Bitmap bitmap = Bitmap.createBitmap(colors, 40, 20, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the input colours are exact before the crop saves them as JPEG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void startSetsUpTheAppThatPostsUserIdOnlyWhileStarted() throws Exception {
        // The application must already have registered itself as a process lifecycle observer and
        // queued its keep-alive runnable before any activity exists.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertTrue(ProcessLifecycleOwner.get().observers.containsKey(app));
        assertTrue(app.handler.hasCallbacks(app.keepAliveRunnable));
        ActivityController<WebViewTwo> screen = Robolectric.buildActivity(WebViewTwo.class).setup();
        // 30 s of looper time lets the keep-alive handler fire. Its request reaches the server on
        // a real thread, hence the waitFor. user_id=null means no cookie is set yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // remove both checks for the entry and drains it, so the isEmpty check after the stop sees
        // only requests made while stopped.
        assertTrue(waitFor(() -> server.requests.remove("/talkroom/keeponline user_id=null")));
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The real sleep gives any request begun during the idle time a chance to reach the server
        // before emptiness is checked.
        Thread.sleep(300);
        assertTrue(server.requests.isEmpty());
        // The loop kept ticking: back in the foreground, the next tick posts the new cookie.
        CookieManager.getInstance().setCookie("https://talkroom.example/", "user_id=42");
        screen.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(waitFor(() -> server.requests.contains("/talkroom/keeponline user_id=42")));
    }

    @Test
    public void openedNotificationsAreRouted() throws Exception {
        // The payload keys pick the route. activityToBeOpened opens WebViewTwo on that URL in a
        // new task. UrlToLunch gives a VIEW intent for the browser. A null payload opens splish,
        // and an empty object opens nothing.
        OneSignal.open(new JSONObject("{\"activityToBeOpened\":\"https://talkroom.example/room/7\"}"));
        Intent intent = started();
        assertEquals(WebViewTwo.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://talkroom.example/room/7", intent.getStringExtra("mainurl"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        OneSignal.open(new JSONObject("{\"UrlToLunch\":\"https://example.org/\"}"));
        intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.org/"), intent.getData());
        OneSignal.open(null);
        assertEquals(splish.class.getName(), started().getComponent().getClassName());
        OneSignal.open(new JSONObject());
        assertNull(started());
    }

    @Test
    public void splashStoresConfigAllOrNothingAndOpensWelcomeThenMain() throws Exception {
        // This is kept so the second round can restore the server's full config after this partial
        // one.
        String config = server.config;
        // This AppConfig lacks keys, so none of it is stored. fbid stays absent, and ads keeps
        // "true" rather than the "false" sent here.
        server.config = "{\"AppConfig\": {\"ads\": \"false\", \"fbid\": \"x\"}}";
        Robolectric.buildActivity(splish.class).setup();
        assertEquals(welcome.class.getName(), nextScreen());
        // The confiq POST carries phone_id=NULL and pk from Constant.pk(); the same pk is also set
        // as a cookie on the main URL.
        assertTrue(server.requests.contains("/talkroom/confiq phone_id=NULL&pk=app.evvono.com"));
        assertTrue(CookieManager.getInstance().getCookie(Constant.MainUrl()).contains("pk=app.evvono.com"));
        assertFalse(Hawk.contains("fbid"));
        assertEquals("true", Hawk.get("ads"));
        // While removead is stored, the server's ads value does not replace "false".
        server.config = config;
        Hawk.put("removead", "1");
        Robolectric.buildActivity(splish.class).setup();
        assertEquals(welcome.class.getName(), nextScreen());
        // With the full config restored, the whole set is stored, fbid included.
        assertEquals("talkroom", Hawk.get("fbid"));
        assertEquals("false", Hawk.get("ads"));
        // Once the intro of this version was done, the splash opens the main screen.
        Hawk.put("1.0", "1.0");
        Robolectric.buildActivity(splish.class).setup();
        assertEquals(WebViewMain.class.getName(), nextScreen());
    }

    @Test
    public void slowServerIsCancelledAfterFourSecondsAndBackCancelsTheTimer() throws Exception {
        // hold keeps the server from answering, so only splish's timer can move on.
        server.hold = true;
        Robolectric.buildActivity(splish.class).setup();
        // Four seconds of looper time fire the timeout, and welcome opens without any stored
        // config.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(welcome.class.getName(), nextScreen());
        // The late answer reaches nobody: nothing opens a second time.
        server.hold = false;
        // nextScreen waits 5 s of real time; null together with the missing fbid shows the late
        // answer was dropped, not acted on or stored.
        assertNull(nextScreen());
        assertFalse(Hawk.contains("fbid"));
        // After Back neither the timer nor the late answer opens a screen.
        server.hold = true;
        // Back comes right after setup, before the 4 s timer, and must cancel both the timer and
        // the pending request.
        Robolectric.buildActivity(splish.class).setup().get().onBackPressed();
        // 5 s passes the 4 s timeout, so a timer left running would have started a screen here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        server.hold = false;
        assertNull(nextScreen());
    }

    @Test
    public void introShowsSlidesWritesCookiesAndDoneOpensMain() throws Exception {
        welcome intro = Robolectric.buildActivity(welcome.class).setup().get();
        // A stored phone_id shows the intro's setup has run, so the cookies can be read after it.
        assertTrue(waitFor(() -> Hawk.contains("phone_id")));
        // The main URL with its slash and the bare host must each carry all eight cookies named
        // below.
        for (String host : new String[]{Constant.MainUrl(), "https://talkroom.example"}) {
            String cookies = CookieManager.getInstance().getCookie(host);
            for (String name : "phone_id app_version pk installer uuid dir token device_name".split(" ")) {
                // The cookie name is the assertion message, so a failure names the missing cookie.
                assertTrue(name, cookies.contains(name + "="));
            }
        }
        // Two clicks go from the first slide to the third, which is the last one here, as the Done
        // label checked below shows.
        intro.nextButton.performClick();
        intro.nextButton.performClick();
        // The slide's view exists only once the fragment transaction has run, so waitFor idles the
        // looper until its text starts with the third title.
        assertTrue(waitFor(() -> intro.slides.get(2).getView() instanceof TextView
                && ((TextView) intro.slides.get(2).getView()).getText().toString().startsWith(intro.getString(R.string.appintro_title_3))));
        assertEquals("Done", intro.nextButton.getText());
        // Done on the last slide opens the main screen and stores the version key that makes
        // splish skip the intro next time.
        intro.nextButton.performClick();
        assertEquals(WebViewMain.class.getName(), started().getComponent().getClassName());
        assertTrue(Hawk.contains("1.0"));
    }

    @Test
    public void cropRotatesAndSavesJpegOrCancels() throws Exception {
        // The input is the 40x20 red-and-blue PNG from png().
        crop_img crop = Robolectric.buildActivity(crop_img.class, new Intent().setData(png("in.png"))).setup().get();
        // One right turn means the saved image must be 20 wide and 40 tall.
        crop.rotateRightButton.performClick();
        crop.doneButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The result Uri is a file path, and the file must sit directly in the cache directory.
        File file = new File(shadowOf(crop).getResultIntent().getData().getPath());
        assertEquals(crop.getCacheDir(), file.getParentFile());
        assertTrue(file.getName().endsWith(".jpg"));
        // JPEG is lossy, so the pixel checks use margins (over 200, under 60) instead of exact
        // colours.
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(20, saved.getWidth());
        assertEquals(40, saved.getHeight());
        // Turned right: the red left half is now on top.
        assertTrue(Color.red(saved.getPixel(10, 5)) > 200 && Color.blue(saved.getPixel(10, 5)) < 60);
        // (10, 35) lies in the bottom half, where the blue right half ends up after a right turn.
        assertTrue(Color.blue(saved.getPixel(10, 35)) > 200 && Color.red(saved.getPixel(10, 35)) < 60);
        // A missing image sets no result; Cancel returns RESULT_CANCELED.
        crop = Robolectric.buildActivity(crop_img.class, new Intent().setData(Uri.parse("file:///missing.png"))).setup().get();
        crop.doneButton.performClick();
        assertFalse(crop.isFinishing());
        crop.cancelButton.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void webScreensShowTheirPageAndTitle() {
        WebViewTwo two = Robolectric.buildActivity(WebViewTwo.class, new Intent().putExtra("mainurl", "https://talkroom.example/room/7")).setup().get();
        assertEquals("https://talkroom.example/room/7", shadowOf(two.webView).getLastLoadedUrl());
        // The client is fetched before webView is swapped, so it is the one onCreate installed.
        WebChromeClient chrome = shadowOf(two.webView).getWebChromeClient();
        // The host's WebView gives no page titles: this one has the page's.
        two.webView = new WebView(two) {
            @Override
            public String getTitle() {
                return "Room 7";
            }
        };
        // Calling onReceivedTitle by hand plays the page load, and the activity title must follow
        // the page's.
        chrome.onReceivedTitle(two.webView, "Room 7");
        assertEquals("Room 7", two.getTitle());
        WebViewMain main = Robolectric.buildActivity(WebViewMain.class).setup().get();
        // WebViewMain gets no extra here because it fills mainurl itself.
        assertEquals(Constant.MainUrl(), shadowOf(main.webView).getLastLoadedUrl());
    }

    @Test
    public void fileInputGetsTheCroppedImageOrNull() throws Exception {
        // The screen is built without a mainurl extra; only the file input path matters here.
        WebViewTwo two = Robolectric.buildActivity(WebViewTwo.class).setup().get();
        final List<Uri[]> answers = new ArrayList<>();
        WebChromeClient chrome = shadowOf(two.webView).getWebChromeClient();
        // answers::add records each value the page's file input would receive.
        chrome.onShowFileChooser(two.webView, answers::add, null);
        Intent pick = shadowOf(two).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The picked image is not answered yet; it must start crop_img with the picked Uri.
        shadowOf(two).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(png("picked.png")));
        Intent cropIntent = shadowOf(two).getNextStartedActivityForResult().intent;
        crop_img crop = Robolectric.buildActivity(crop_img.class, cropIntent).setup().get();
        crop.doneButton.performClick();
        // Returning the crop's result intent completes the chain, and the page must get exactly
        // the saved JPEG's Uri.
        shadowOf(two).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertArrayEquals(new Uri[]{shadowOf(crop).getResultIntent().getData()}, answers.get(0));
        // A cancelled picker answers the page with null.
        chrome.onShowFileChooser(two.webView, answers::add, null);
        // A cancelled picker with no data gives a null uri, so the page is answered null without
        // any crop starting.
        shadowOf(two).receiveResult(shadowOf(two).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Two answers for two inputs show each callback was called exactly once.
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }
}

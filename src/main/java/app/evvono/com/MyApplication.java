/*
 * Sets up process-wide libraries when the process starts, tracks whether any activity is visible,
 * and runs a repeating keep-alive request. ON_START and ON_STOP of the whole process flip the
 * static isForeground flag. keepAliveRunnable reads that flag on each tick before posting the
 * user_id cookie value. onCreate also stores the static appContext, which
 * NotificationOpenedHandler uses to launch activities, so notification opens depend on onCreate
 * having run first.
 */
package app.evvono.com;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.CookieManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import app.evvono.com.AppClass.Constant;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

public class MyApplication extends Application implements LifecycleObserver {

    /**
     * Null until onCreate assigns it; getAppContext returns this field as is.
     */
    public static Context appContext;
    /**
     * Starts false, so no request is sent before the first ON_START; the lifecycle handlers write
     * it and keepAliveRunnable reads it.
     */
    public static boolean isForeground = false;
    public Handler handler = new Handler();
    /**
     * Milliseconds (30000 = 30 s), used for the first post in onCreate and for every repost.
     */
    public int keepAliveInterval = 30000;
    /**
     * Splits the cookie header for url on ";" and, for each part containing name, keeps the text
     * after the first "="; the last matching part wins. Example: "a=1; user_id=42" with name
     * "user_id" gives "42". Returns the literal string "null" when there are no cookies or no part
     * matches.
     */
    public String getCookieValue(String url, String name) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(url);
        String cookieValue = "null";
        if (cookies != null) {
            String[] cookieArray = cookies.split(";");
            for (String cookie : cookieArray) {
                if (cookie.contains(name)) {
                    cookieValue = cookie.split("=")[1];
                }
            }
        }
        return cookieValue;
    }
    // Reports the user as online every interval while the app is in the foreground
    public Runnable keepAliveRunnable = new Runnable() {
        @Override
        public void run() {
            // Read on every tick, in background too; without the cookie the string "null" is sent
            // as user_id.
            String user_id = getCookieValue("https://talkroom.example/","user_id");
            // The condition gates only the request; the repost at the end still runs, so ticks
            // continue while the app is in the background.
            if (isForeground && Constant.baseUrl.contains("talkroom")) {
                ANRequest.PostRequestBuilder request = AndroidNetworking.post(Constant.keeponline());
                request.addBodyParameter("user_id", user_id);
                request.setPriority(Priority.HIGH);
                request.build().getAsString(new StringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                    }
                    @Override
                    public void onResponse(String response) {
                    }
                });
            }
            // Reposting itself at the end is what makes the ping repeat each keepAliveInterval.
            handler.postDelayed(this, keepAliveInterval);
        }
    };
    public static Context getAppContext() {
        return MyApplication.appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before any class from secondary dex files is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ON_START and ON_STOP reach onMoveToForeground and onMoveToBackground through
        // MyApplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // splish and welcome read and write Hawk keys, so Hawk must be built before any activity
        // starts.
        Hawk.init(this)
                .build();

        AudienceNetworkAds.initialize(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Assigned before OneSignal starts, so a notification open can call getAppContext.
        MyApplication.appContext = getApplicationContext();

        AndroidNetworking.initialize(getApplicationContext());
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.setNotificationOpenedHandler(new NotificationOpenedHandler());
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        // Notifications are shown even while the app is in focus, and the subscription is dropped
        // when the user disables notifications.
        builder.init();

        // First tick runs 30 s after the process is created.
        handler.postDelayed(keepAliveRunnable, keepAliveInterval);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        isForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        isForeground = true;
    }

    /**
     * With no additional data it opens splish. With activityToBeOpened it opens WebViewTwo and
     * passes that value as "mainurl". With only "UrlToLunch" it fires an ACTION_VIEW for that URL.
     * With data but neither key it opens nothing.
     */
    public static class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            JSONObject data = result.notification.payload.additionalData;
            Intent intent;

            if (data != null) {
                // optString returns the null fallback only when the key is absent, so the null
                // checks below test whether each key is present.
                String activityToBeOpened = data.optString("activityToBeOpened", null);
                String urlToLaunch = data.optString("UrlToLunch", null);
                if (activityToBeOpened == null) {
                    if (urlToLaunch != null) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToLaunch));
                        // NEW_TASK is needed because the start comes from the application context,
                        // not from an activity.
                        browserIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getAppContext().startActivity(browserIntent);
                    }
                    return;
                }
                intent = new Intent(MyApplication.getAppContext(), WebViewTwo.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("mainurl", activityToBeOpened);
            } else {
                intent = new Intent(MyApplication.getAppContext(), splish.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            MyApplication.getAppContext().startActivity(intent);
        }
    }
}

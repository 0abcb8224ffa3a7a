/*
 * Splash screen that seeds WebView cookies, fetches remote app config into Hawk, then forwards to
 * the intro (welcome) or to WebViewMain. Two paths race: the config response and a 4-second timer.
 * The response cancels the timer, the timer cancels pending network requests, and a finishing
 * check stops a late response. Both paths use one rule: if Hawk holds a key equal to the current
 * versionName, go to WebViewMain; otherwise show welcome. The response handler relies on arriving
 * after onCreate has assigned handler and versionName.
 */
package app.evvono.com;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;

import app.evvono.com.AppClass.Constant;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

public class splish extends AppCompatActivity {

    /**
     * Sent as phone_id in the config request.
     */
    public String phoneId = "NULL";
    /**
     * Hawk key used if the package version lookup fails.
     */
    public String versionName = "welcome";
    public Handler handler;
    /**
     * Called when the timer fires so the config response cannot navigate a second time; any
     * exception from cancelAll is swallowed.
     */
    public final void cancelRequests() {
        try {
            AndroidNetworking.cancelAll();
        } catch (Exception e) {
        }
    }
    public final void loadAppConfig() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Cookies go to the main URL and the second host before any WebView page loads.
        cookieManager.setCookie(Constant.MainUrl(), "pk=" + Constant.pk() + ";");
        cookieManager.setCookie(Constant.MainUrl(), "app_version=" + "1" + ";");
        cookieManager.setCookie("https://talkroom.example", "pk=" + Constant.pk() + ";");


        // phoneId stays "NULL" until welcome has passed a phone_id to Hawk.put.
        if (Hawk.contains("phone_id")) {
            phoneId = Hawk.get("phone_id");
        }

        // Default ads flag: "false" once removead exists, otherwise "true"; a successful config
        // response may overwrite it.
        Hawk.put("ads", Hawk.contains("removead") ? "false" : "true");

        ANRequest.PostRequestBuilder req = AndroidNetworking.post(Constant.confiq());
        req.addBodyParameter("phone_id", phoneId);
        req.addBodyParameter("pk", Constant.pk());
        req.setPriority(Priority.HIGH);
        req.build().getAsString(new StringRequestListener() {
            @Override
            public void onError(ANError anError) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Every getString runs before any put, so one missing key throws and skips all
                    // the puts, leaving the default ads flag and any earlier stored values.
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("AppConfig");
                    String ads = jsonObject.getString("ads");
                    String fbid = jsonObject.getString("fbid");
                    String yt = jsonObject.getString("youtube");
                    String fbad = jsonObject.getString("fbad");
                    String fbadid = jsonObject.getString("fbadid");
                    String fbannerid = jsonObject.getString("FBannerid");
                    String fbNativeAd = jsonObject.getString("FbNativeAd");
                    // Users with removead keep the "false" set above.
                    if (!Hawk.contains("removead")) {
                        Hawk.put("ads", ads);
                    }
                    Hawk.put("fbid", fbid);
                    Hawk.put("yt", yt);
                    Hawk.put("fbad", fbad);
                    Hawk.put("fbadid", fbadid);
                    Hawk.put("FBannerid", fbannerid);
                    Hawk.put("FbNativeAd", fbNativeAd);
                } catch (JSONException e) {
                }
                // A splash already left by the timer or Back opens nothing more.
                if (isFinishing()) {
                    return;
                }
                // Removes the pending 4 s timer so it does not open a second screen.
                handler.removeCallbacksAndMessages(null);
                // welcome.onDonePressed passes the version name to Hawk.put as a key, so this branch
                // can differ after an app update. If the version lookup fails, the key stays
                // "welcome".
                if (!Hawk.contains(versionName)) {
                    Intent intent = new Intent(splish.this, welcome.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(splish.this, WebViewMain.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, android.R.anim.fade_out);
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Removing the timer keeps it from opening the next screen after the user has left.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the package check, so the config request is sent even when the activity then
        // finishes.
        loadAppConfig();
        // On a package-name mismatch finish() is only requested, and the rest of onCreate still
        // runs.
        if (!getPackageName().equals(Constant.pk())) {
            finish();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splish);


        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        handler = new Handler();
        // If the config has not answered within 4000 ms, navigation uses whatever Hawk already
        // holds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelRequests();
                if (!Hawk.contains(versionName)) {
                    Intent intent = new Intent(splish.this, welcome.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(splish.this, WebViewMain.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, android.R.anim.fade_out);
                }

            }
        }, 4000);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also clears the timer when the activity is destroyed some other way.
        handler.removeCallbacksAndMessages(null);
    }
}

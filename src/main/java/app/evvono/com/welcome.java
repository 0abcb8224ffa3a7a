/*
 * Intro slider shown while Hawk lacks the current version key. On create it starts a background
 * task that reads the advertising ID. Back on the main thread it builds device-info cookies for
 * the main URL and the second host, and stores the ID in Hawk as phone_id, which splish sends
 * later. Done stores versionName under itself in Hawk, so splish routes straight to WebViewMain on
 * later launches, and then opens WebViewMain.
 */
package app.evvono.com;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import app.evvono.com.AppClass.Constant;

import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.jaredrummler.android.device.DeviceName;
import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;

import java.util.UUID;

public class welcome extends AppIntro2 {
    /**
     * Key stored if the version lookup fails, which matches the key splish checks in that case.
     */
    public String versionName = "welcome";
    public void setupCookies() {
        new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... v) {
                // If the lookup fails, adInfo stays null and getId throws, which the second catch
                // absorbs, so null is returned.
                String ADID = null;
                AdvertisingIdClient.Info adInfo = null;

                try {
                    // getAdvertisingIdInfo blocks, so it runs in doInBackground off the main
                    // thread.
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ADID = adInfo.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return ADID;
            }
            @Override
            public void onPostExecute(String adId) {
                // Runs on the main thread after doInBackground; a null adId becomes the text
                // "null" in the cookie string below.
                String pushUserId = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
                // "35" followed by twelve digits, each a Build field's length mod 10, giving 14
                // characters; for example BRAND "google" has length 6 and contributes 6.
                String devIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                        + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                        + (Build.HOST.length() % 10) + (Build.ID.length() % 10)
                        + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
                        + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                        + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);


                String radioVersion = Build.getRadioVersion();
                String serial = "null";
                String savePath = getFilesDir().toString();
                try {
                    // The two int hash codes, sign-extended to long, form the UUID's high and low
                    // bits; a null radio version throws and leaves serial as "null".
                    serial = new UUID(devIDShort.hashCode(), radioVersion.hashCode()).toString();
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
                final String phoneName = DeviceName.getDeviceName();
                String cookiearr = "phone_id=" + adId + ";app_version=1;pk=" + Constant.pk() + ";installer=" +
                        installerPackageName + ";uuid=" + serial + ";dir=" + savePath + ";token=" + pushUserId + ";device_name=" + phoneName;
                // Splitting on ";" lets each name=value pair be set as its own cookie on both
                // hosts.
                String[] cookie = cookiearr.split(";");
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                for (String cookiec : cookie) {
                    cookieManager.setCookie(Constant.MainUrl(), cookiec);
                }
                for (String cookiec : cookie) {
                    cookieManager.setCookie("https://talkroom.example", cookiec);
                }
                // splish reads this value as phone_id on later launches.
                Hawk.put("phone_id", adId);
            }
        }.execute();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On mismatch finish() is only requested, and the rest of onCreate still runs.
        if (!getPackageName().equals(Constant.pk())) {

            finish();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupCookies();
        addSlide(AppIntroFragment.newInstance(getString(R.string.appintro_title_1), getString(R.string.appintro_des_1), R.drawable.appintro_img_1, getResources().getColor(R.color.app_intro)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.appintro_title_2), getString(R.string.appintro_des_2), R.drawable.appintro_img_2, getResources().getColor(R.color.app_intro)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.appintro_title_3), getString(R.string.appintro_des_3), R.drawable.appintro_img_3, getResources().getColor(R.color.app_intro)));
        // With Skip hidden, the user reaches onDonePressed only from the last slide.
        showSkipButton(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // splish tests only whether this key exists; the value is the same version name.
        Hawk.put(versionName, versionName);
        startActivity(new Intent(this, WebViewMain.class));
        finish();
    }
}

/*
 * Hosts a JavaScript-enabled WebView on the URL in the mainurl extra. It answers the page's file
 * inputs in two steps: a content picker limited to images, then crop_img on the picked Uri.
 * filePathCallback is held between the two steps. onActivityResult then sends the page the crop's
 * Uri, or null when a step is cancelled or returns no data, and clears the callback so each input
 * is answered once.
 */
package app.evvono.com;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

// Shows the page of the "mainurl" extra; a file input picks an image and crops it in crop_img.
public class WebViewTwo extends AppCompatActivity {
    /**
     * These two request codes let onActivityResult tell the picker's result from the crop's.
     */
    public static final int PICK_IMAGE = 1;
    public static final int CROP_IMAGE = 2;

    public WebView webView;
    // The page's file input callback, answered once with the cropped image or null.
    public ValueCallback<Uri[]> filePathCallback;

    public static WebView getWebView(WebViewTwo activity) {
        return activity.webView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The test reads the title and the file input handling through this client, not through
        // FileChooserChromeClient.
        webView.setWebChromeClient(new TitleChromeClient(this, this));
        webView.loadUrl(getIntent().getStringExtra("mainurl"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no pending file input, a result is dropped, so an input already answered is never
        // answered again.
        if (filePathCallback == null) {
            return;
        }
        // RESULT_CANCELED and a result without data both give a null uri.
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        // A picked image goes on to crop_img instead of to the page, and the callback stays
        // pending until CROP_IMAGE returns. A cancelled picker gives a null uri, so it skips the
        // crop and answers null at once.
        if (requestCode == PICK_IMAGE && uri != null) {
            startActivityForResult(new Intent(this, crop_img.class).setData(uri), CROP_IMAGE);
            return;
        }
        // This line is reached for a crop result, or for a picker with no image; the page gets a
        // one-element array or null.
        filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        filePathCallback = null;
    }

    public class FileChooserChromeClient extends WebChromeClient {
        public FileChooserChromeClient(Context context) {
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            filePathCallback = callback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Returning true tells WebView that this activity keeps the callback and will call it
            // later.
            startActivityForResult(intent, PICK_IMAGE);
            return true;
        }
    }
}

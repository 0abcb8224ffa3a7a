/*
 * Chrome client for WebViewTwo that sets the activity title from the web view's own getTitle
 * whenever a title arrives; activity.super(context) builds the inner FileChooserChromeClient for
 * that activity.
 */
package app.evvono.com;

import android.content.Context;
import android.webkit.WebView;

public class TitleChromeClient extends  WebViewTwo.FileChooserChromeClient {
    public final WebViewTwo activity;

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.setTitle(WebViewTwo.getWebView(activity).getTitle());
    }
    public TitleChromeClient(WebViewTwo activity, Context context) {
        activity.super(context);
        this.activity = activity;
    }
}

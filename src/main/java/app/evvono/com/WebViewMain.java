/*
 * Opens WebViewTwo's web screen on Constant.MainUrl(). The address goes in as the mainurl extra
 * before the parent's onCreate reads it.
 */
package app.evvono.com;

import android.os.Bundle;

import app.evvono.com.AppClass.Constant;

/**
 * The main web screen: WebViewTwo showing Constant.MainUrl().
 */
public class WebViewMain extends WebViewTwo {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("mainurl", Constant.MainUrl());
        super.onCreate(savedInstanceState);
    }
}

// Stand-in for the networking library's request: a form-encoded POST through HttpURLConnection on
// its own thread; the listener is called later on the main thread unless the request is cancelled.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class ANRequest {
    public String url;
    public String body = "";
    public boolean cancelled;

    public void getAsString(final StringRequestListener listener) {
        AndroidNetworking.running.add(this);
        new Thread() {
            @Override
            public void run() {
                String response = null;
                ANError error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes("UTF-8"));
                    }
                    // Here an HTTP error status only shows up as the IOException that
                    // getInputStream throws. So the ANError has no error code or body, unlike the
                    // library's, which carries both.
                    response = new String(connection.getInputStream().readAllBytes(), "UTF-8");
                } catch (IOException ex) {
                    error = new ANError(ex);
                }
                final String answer = response;
                final ANError failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            AndroidNetworking.running.remove(ANRequest.this);
                            if (failure == null) {
                                listener.onResponse(answer);
                            } else {
                                listener.onError(failure);
                            }
                        }
                    }
                });
            }
        }.start();
    }

    // Builder: body parameters, then build() gives the request. Priority changes no order here.
    public static class PostRequestBuilder extends ANRequest {
        public PostRequestBuilder addBodyParameter(String key, String value) {
            body += (body.isEmpty() ? "" : "&") + URLEncoder.encode(key) + "=" + URLEncoder.encode(value);
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return this;
        }
    }
}

// Stand-in for the networking library's request: a form-encoded POST through HttpURLConnection on
// its own thread; the listener is called later on the main thread unless the request is cancelled.
package e.b.c;

import android.os.Handler;
import android.os.Looper;

import e.b.g.p;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class a {
    public String url;
    public String body = "";
    public e_2 priority;
    public boolean cancelled;

    public void r(final p listener) {
        e.b.a.running.add(this);
        new Thread() {
            @Override
            public void run() {
                String response = null;
                e.b.e.a error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes("UTF-8"));
                    }
                    response = new String(connection.getInputStream().readAllBytes(), "UTF-8");
                } catch (IOException ex) {
                    error = new e.b.e.a(ex);
                }
                final String answer = response;
                final e.b.e.a failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            e.b.a.running.remove(a.this);
                            if (failure == null) {
                                listener.b(answer);
                            } else {
                                listener.a(failure);
                            }
                        }
                    }
                });
            }
        }.start();
    }

    // Builder: body parameters and priority, then t() gives the request.
    public static class l_2 extends a {
        public l_2 s(String key, String value) {
            body += (body.isEmpty() ? "" : "&") + URLEncoder.encode(key) + "=" + URLEncoder.encode(value);
            return this;
        }

        public l_2 u(e_2 priority) {
            this.priority = priority;
            return this;
        }

        public a t() {
            return this;
        }
    }
}

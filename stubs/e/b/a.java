// Stand-in for the networking library's entry point: builds form-encoded POSTs and cancels them.
package e.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class a {
    // Requests sent and not yet answered; used on the main thread only.
    public static final List<e.b.c.a> running = new ArrayList<>();

    public static void c(Context context) {
    }

    public static e.b.c.a.l_2 d(String url) {
        e.b.c.a.l_2 request = new e.b.c.a.l_2();
        request.url = url;
        return request;
    }

    // Cancels every request under way: their listeners are never called.
    public static void a() {
        for (e.b.c.a request : running) {
            request.cancelled = true;
        }
        running.clear();
    }
}

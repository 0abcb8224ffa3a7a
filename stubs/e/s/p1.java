// Stand-in for the push notification SDK. Push is a service that can't be had here: nothing is
// sent or received; open() plays the device's part when the user opens a notification.
package e.s;

import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

public class p1 {
    public enum b0 { Notification }

    public static z openedHandler;
    // This install's push id, made once by the first init.
    public static String pushId;

    public static p o1(Context context) {
        return new p();
    }

    public static d0 b0() {
        return new d0();
    }

    // The user opened a notification carrying this data (null for none).
    public static void open(JSONObject data) {
        w0 result = new w0();
        result.a.a.e = data;
        openedHandler.a(result);
    }

    public interface z {
        void a(w0 result);
    }

    // Init builder: keeps its settings; b() registers the opened handler.
    public static class p {
        public z handler;
        public b0 option;
        public boolean unsubscribe;

        public p c(z handler) {
            this.handler = handler;
            return this;
        }

        public p a(b0 option) {
            this.option = option;
            return this;
        }

        public p d(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
            return this;
        }

        public void b() {
            openedHandler = handler;
            if (pushId == null) {
                pushId = UUID.randomUUID().toString();
            }
        }
    }

    // Subscription state: a() the subscription, e() its push id.
    public static class d0 {
        public d0 a() {
            return this;
        }

        public String e() {
            return pushId;
        }
    }
}

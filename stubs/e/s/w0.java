// Stand-in for the push SDK's opened-notification result: a.a.e is the notification's data.
package e.s;

import org.json.JSONObject;

public class w0 {
    public final Notification a = new Notification();

    public static class Notification {
        public final Payload a = new Payload();
    }

    public static class Payload {
        public JSONObject e;
    }
}

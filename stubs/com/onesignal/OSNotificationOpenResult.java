// Stand-in for the push SDK's opened-notification result: notification.payload.additionalData is
// the notification's data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationOpenResult {
    public final OSNotification notification = new OSNotification();

    public static class OSNotification {
        public final OSNotificationPayload payload = new OSNotificationPayload();
    }

    public static class OSNotificationPayload {
        public JSONObject additionalData;
    }
}

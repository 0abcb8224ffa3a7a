// Stand-in for the push notification SDK. Push is a service that can't be had here: nothing is
// sent or received; open() plays the device's part when the user opens a notification.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

public class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    public static NotificationOpenedHandler openedHandler;
    // This install's push id.
    public static final String pushId = UUID.randomUUID().toString();

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState();
    }

    // The user opened a notification carrying this data (null for none).
    public static void open(JSONObject data) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification.payload.additionalData = data;
        openedHandler.notificationOpened(result);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    // Init builder: init() registers the opened handler; the display settings change nothing here.
    public static class Builder {
        public NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
            openedHandler = handler;
        }
    }

    // Subscription state: getSubscriptionStatus() the subscription, getUserId() its push id.
    public static class OSPermissionSubscriptionState {
        public OSPermissionSubscriptionState getSubscriptionStatus() {
            return this;
        }

        public String getUserId() {
            return pushId;
        }
    }
}

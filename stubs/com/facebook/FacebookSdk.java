// Stand-in for the Facebook SDK's start: there is no such service here.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}

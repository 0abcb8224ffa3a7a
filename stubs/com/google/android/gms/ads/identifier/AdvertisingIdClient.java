// Stand-in for the advertising id client: there is no ad service here, so the id is made once
// with UUID.randomUUID.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.util.UUID;

public class AdvertisingIdClient {
    public static final String id = UUID.randomUUID().toString();

    public static Info getAdvertisingIdInfo(Context context) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        return new Info();
    }

    public static class Info {
        public String getId() {
            return id;
        }
    }
}

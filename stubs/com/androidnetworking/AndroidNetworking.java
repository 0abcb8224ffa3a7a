// Stand-in for the networking library's entry point: builds form-encoded POSTs and cancels them.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import java.util.ArrayList;
import java.util.List;

public class AndroidNetworking {
    // Requests sent and not yet answered; used on the main thread only.
    public static final List<ANRequest> running = new ArrayList<>();

    public static void initialize(Context context) {
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder();
        request.url = url;
        return request;
    }

    // Cancels every request under way: their listeners are never called.
    public static void cancelAll() {
        for (ANRequest request : running) {
            request.cancelled = true;
        }
        running.clear();
    }
}

// Stand-in for the networking library's string response listener.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onError(ANError error);

    void onResponse(String response);
}

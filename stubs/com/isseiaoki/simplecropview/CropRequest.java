// Stand-in for the crop library's CropRequest: execute(callback) gives the frame of the image at the
// Uri, rotated as shown.
package com.isseiaoki.simplecropview;

import android.net.Uri;

import com.isseiaoki.simplecropview.callback.CropCallback;

public class CropRequest {
    public CropImageView view;
    public Uri uri;

    public void execute(CropCallback callback) {
        try {
            callback.onSuccess(view.rotated(view.decode(uri)));
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}

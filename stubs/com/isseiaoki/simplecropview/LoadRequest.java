// Stand-in for the crop library's LoadRequest: execute(callback) decodes the image and shows it.
package com.isseiaoki.simplecropview;

import android.net.Uri;

import com.isseiaoki.simplecropview.callback.LoadCallback;

public class LoadRequest {
    public CropImageView view;
    public Uri uri;

    public LoadRequest useThumbnail(boolean useThumbnail) {
        return this;
    }

    public void execute(LoadCallback callback) {
        try {
            view.source = view.decode(uri);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        view.setImageBitmap(view.rotated(view.source));
        callback.onSuccess();
    }
}

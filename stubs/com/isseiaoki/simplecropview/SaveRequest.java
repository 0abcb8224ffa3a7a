// Stand-in for the crop library's SaveRequest: compresses the bitmap to the Uri.
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.net.Uri;

import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.OutputStream;

/**
 * Compresses the bitmap at quality 100 and calls back on the calling thread, unlike the library,
 * which saves in the background.
 */
public class SaveRequest {
    public CropImageView view;
    public Bitmap bitmap;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

    public SaveRequest compressFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public void execute(Uri uri, SaveCallback callback) {
        try (OutputStream out = view.getContext().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(format, 100, out);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(uri);
    }
}

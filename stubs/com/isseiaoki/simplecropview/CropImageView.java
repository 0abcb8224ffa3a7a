// Stand-in for the crop library's CropImageView: an ImageView that shows the decoded image with
// its rotation. The frame is not moved here, so in FREE mode it covers the whole image.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {
    public enum CropMode { FREE }

    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    public Bitmap source;
    public int degrees;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The mode is ignored here; in the library, FREE lets the user drag the frame to any shape.
     */
    public void setCropMode(CropMode mode) {
    }

    public LoadRequest load(Uri uri) {
        LoadRequest request = new LoadRequest();
        request.view = this;
        request.uri = uri;
        return request;
    }

    public void rotateImage(RotateDegrees angle) {
        degrees = (degrees + (angle == RotateDegrees.ROTATE_90D ? 90 : 270)) % 360;
        if (source != null) {
            setImageBitmap(rotated(source));
        }
    }

    public CropRequest crop(Uri uri) {
        CropRequest request = new CropRequest();
        request.view = this;
        request.uri = uri;
        return request;
    }

    public SaveRequest save(Bitmap bitmap) {
        SaveRequest request = new SaveRequest();
        request.view = this;
        request.bitmap = bitmap;
        return request;
    }

    public Bitmap decode(Uri uri) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        }
    }

    public Bitmap rotated(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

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

import e.p.a.a_2;
import e.p.a.b_2;
import e.p.a.d_2;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {
    public enum i_2 { FREE }

    public enum j_2 { ROTATE_90D, ROTATE_M90D }

    public i_2 cropMode;
    public Bitmap source;
    public int degrees;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropMode(i_2 mode) {
        cropMode = mode;
    }

    public b_2 l0(Uri uri) {
        b_2 request = new b_2();
        request.view = this;
        request.uri = uri;
        return request;
    }

    public void z0(j_2 angle) {
        degrees = (degrees + (angle == j_2.ROTATE_90D ? 90 : 270)) % 360;
        if (source != null) {
            setImageBitmap(rotated(source));
        }
    }

    public a_2 H(Uri uri) {
        a_2 request = new a_2();
        request.view = this;
        request.uri = uri;
        return request;
    }

    public d_2 B0(Bitmap bitmap) {
        d_2 request = new d_2();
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

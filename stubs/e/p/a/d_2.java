// Stand-in for the crop library's SaveRequest: compresses the bitmap to the Uri.
package e.p.a;

import android.graphics.Bitmap;
import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.OutputStream;

public class d_2 {
    public CropImageView view;
    public Bitmap bitmap;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

    public d_2 b(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public void c(Uri uri, e.p.a.f.d_2 callback) {
        try (OutputStream out = view.getContext().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(format, 100, out);
        } catch (Exception e) {
            callback.d(e);
            return;
        }
        callback.b(uri);
    }
}

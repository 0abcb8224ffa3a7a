// Stand-in for the crop library's LoadRequest: a(callback) decodes the image and shows it.
package e.p.a;

import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

import e.p.a.f.c_2;

public class b_2 {
    public CropImageView view;
    public Uri uri;

    // Thumbnails are not made here.
    public b_2 b(boolean useThumbnail) {
        return this;
    }

    public void a(c_2 callback) {
        try {
            view.source = view.decode(uri);
        } catch (Exception e) {
            callback.d(e);
            return;
        }
        view.setImageBitmap(view.rotated(view.source));
        callback.a();
    }
}

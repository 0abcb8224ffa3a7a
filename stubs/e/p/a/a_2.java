// Stand-in for the crop library's CropRequest: b(callback) gives the frame of the image at the
// Uri, rotated as shown.
package e.p.a;

import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

import e.p.a.f.b_2;

public class a_2 {
    public CropImageView view;
    public Uri uri;

    public void b(b_2 callback) {
        try {
            callback.c(view.rotated(view.decode(uri)));
        } catch (Exception e) {
            callback.d(e);
        }
    }
}

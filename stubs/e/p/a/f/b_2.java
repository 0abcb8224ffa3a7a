// Stand-in for the crop library's CropCallback: the cropped Bitmap.
package e.p.a.f;

import android.graphics.Bitmap;

public interface b_2 {
    void c(Bitmap cropped);

    void d(Throwable e);
}

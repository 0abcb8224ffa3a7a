// Stand-in for the crop library's SaveCallback: the saved image's Uri.
package e.p.a.f;

import android.net.Uri;

public interface d_2 {
    void b(Uri uri);

    void d(Throwable e);
}

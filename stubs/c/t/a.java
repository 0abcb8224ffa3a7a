// Stand-in for the multidex installer: nothing to install on this host.
package c.t;

import android.content.Context;

public class a {
    public static void l(Context context) {
    }
}

// Stand-in for an analytics SDK's start: there is no such service here.
package e.h;

import android.content.Context;

public class g_2 {
    public static void c(Context context) {
    }
}

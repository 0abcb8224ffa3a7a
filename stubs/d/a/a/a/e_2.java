// Stand-in for the device-name library: the name from Build.
package d.a.a.a;

import android.os.Build;

public class e_2 {
    public static String b() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}

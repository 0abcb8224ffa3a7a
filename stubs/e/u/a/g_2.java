// Stand-in for the key-value storage library: values kept in SharedPreferences, so they last
// across launches.
package e.u.a;

import android.content.Context;
import android.content.SharedPreferences;

public class g_2 {
    public static SharedPreferences preferences;

    public Context context;

    public static g_2 e(Context context) {
        g_2 storage = new g_2();
        storage.context = context;
        return storage;
    }

    // Starts the storage.
    public void a() {
        preferences = context.getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    public static boolean b(String key) {
        return preferences.contains(key);
    }

    public static String d(String key) {
        return preferences.getString(key, null);
    }

    // A null value removes the key.
    public static void f(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}

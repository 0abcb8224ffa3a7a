// Stand-in for the support library's AppCompatActivity: an Activity whose support action bar is
// the framework's, null without an action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}

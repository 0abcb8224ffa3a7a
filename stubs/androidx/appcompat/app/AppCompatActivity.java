// Stand-in for the support library's AppCompatActivity: an Activity whose support action bar
// wraps the framework's, null without an action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar();
    }

    // r shows the Up arrow, s the home icon.
    public class ActionBar {
        public void r(boolean show) {
            getActionBar().setDisplayHomeAsUpEnabled(show);
        }

        public void s(boolean show) {
            getActionBar().setDisplayShowHomeEnabled(show);
        }
    }
}

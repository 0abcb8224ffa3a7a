// Stand-in for the lifecycle library's ProcessLifecycleOwner: ON_START when the first activity of
// the running application starts, ON_STOP when its last started activity stops.
package c.p;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class r implements j_2, Application.ActivityLifecycleCallbacks {
    public static r owner;

    public final Application application;
    public final f_2 lifecycle = new f_2();
    public int started;

    public r(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    // The owner of the application that is running now.
    public static r h() {
        Application application = ActivityThread.currentApplication();
        if (owner == null || owner.application != application) {
            owner = new r(application);
        }
        return owner;
    }

    public void dispatch(f_2.a event) {
        for (e_2 adapter : lifecycle.adapters) {
            adapter.a(this, event, false, null);
        }
    }

    @Override
    public f_2 getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            dispatch(f_2.a.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            dispatch(f_2.a.ON_STOP);
        }
    }

    public void onActivityCreated(Activity activity, Bundle state) {}
    public void onActivityResumed(Activity activity) {}
    public void onActivityPaused(Activity activity) {}
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    public void onActivityDestroyed(Activity activity) {}
}

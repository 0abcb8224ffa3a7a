// Stand-in for the lifecycle library's ProcessLifecycleOwner: ON_START when the first activity of
// the running application starts, ON_STOP when its last started activity stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner extends Lifecycle implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public static ProcessLifecycleOwner owner;

    public final Application application;
    public final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    public int started;

    public ProcessLifecycleOwner(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    // The owner of the application that is running now.
    public static ProcessLifecycleOwner get() {
        Application application = ActivityThread.currentApplication();
        if (owner == null || owner.application != application) {
            owner = new ProcessLifecycleOwner(application);
        }
        return owner;
    }

    public void dispatch(Event event) {
        for (LifecycleEventObserver observer : observers.values()) {
            observer.onStateChanged(this, event);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return this;
    }

    // Lifecycling reaches an observer through its generated <observer class>_LifecycleAdapter.
    @Override
    public void addObserver(LifecycleObserver observer) {
        // Unlike the library's LifecycleRegistry, adding gives the observer no catch-up events, so
        // one added while started gets no ON_START.
        observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return started > 0 ? State.STARTED : State.CREATED;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            dispatch(Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // ON_STOP goes out at once here, while the library delays it briefly after the last stop.
        if (--started == 0) {
            dispatch(Event.ON_STOP);
        }
    }

    public void onActivityCreated(Activity activity, Bundle state) {}
    public void onActivityResumed(Activity activity) {}
    public void onActivityPaused(Activity activity) {}
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    public void onActivityDestroyed(Activity activity) {}
}

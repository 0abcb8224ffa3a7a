package app.evvono.com;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_START and ON_STOP to MyApplication and ignores onAny calls. With a logger
 * present, a handler runs only when logger.approveCall accepts its name.
 */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
  public final MyApplication application;

  public MyApplication_LifecycleAdapter(MyApplication application) {
    this.application = application;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        application.onMoveToForeground();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
        application.onMoveToBackground();
      }
      return;
    }
  }
}

package app.evvono.com;

import c.p.e_2;
import c.p.f_2;
import c.p.j_2;
import c.p.n_2;

/**
 * Forwards only ON_START and ON_STOP to MyApplication and ignores onAny calls. With a logger
 * present, a handler runs only when logger.a accepts its name.
 */
public class MyApplication_LifecycleAdapter implements e_2 {
  public final MyApplication application;

  public MyApplication_LifecycleAdapter(MyApplication application) {
    this.application = application;
  }

  @Override
  public void a(j_2 owner, f_2.a event, boolean onAny, n_2 logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == f_2.a.ON_START) {
      if (!hasLogger || logger.a("onMoveToForeground", 1)) {
        application.onMoveToForeground();
      }
      return;
    }
    if (event == f_2.a.ON_STOP) {
      if (!hasLogger || logger.a("onMoveToBackground", 1)) {
        application.onMoveToBackground();
      }
      return;
    }
  }
}

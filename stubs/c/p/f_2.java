// Stand-in for the lifecycle library's Lifecycle: keeps the generated adapter of each observer.
package c.p;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public enum a { ON_START, ON_STOP }

    public final List<e_2> adapters = new ArrayList<>();

    // An observer is reached through its generated class <observer class>_LifecycleAdapter.
    public void a(i_2 observer) {
        try {
            Class<?> adapter = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
            adapters.add((e_2) adapter.getConstructor(observer.getClass()).newInstance(observer));
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("No lifecycle adapter for " + observer.getClass(), ex);
        }
    }
}

// Stand-in for the lifecycle library's LifecycleOwner.
package c.p;

public interface j_2 {
    f_2 getLifecycle();
}

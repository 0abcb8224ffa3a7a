// Stand-in for the lifecycle library's LifecycleObserver.
package c.p;

public interface i_2 {
}

// Stand-in for the lifecycle library's MethodCallsLogger.
package c.p;

public interface n_2 {
    boolean a(String name, int type);
}

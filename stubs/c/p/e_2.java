// Stand-in for the lifecycle library's GeneratedAdapter.
package c.p;

public interface e_2 {
    void a(j_2 owner, f_2.a event, boolean onAny, n_2 logger);
}

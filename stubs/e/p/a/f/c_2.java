// Stand-in for the crop library's LoadCallback.
package e.p.a.f;

public interface c_2 {
    void a();

    void d(Throwable e);
}

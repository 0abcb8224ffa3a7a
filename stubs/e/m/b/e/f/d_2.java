// Stand-in for the play services "not available" exception.
package e.m.b.e.f;

public class d_2 extends Exception {
}

// Stand-in for the play services "repairable" exception.
package e.m.b.e.f;

public class e_2 extends Exception {
}

// Stand-in for the networking library's error.
package e.b.e;

public class a extends Exception {
    public a(Throwable cause) {
        super(cause);
    }
}

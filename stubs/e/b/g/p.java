// Stand-in for the networking library's string response listener.
package e.b.g;

public interface p {
    void a(e.b.e.a error);

    void b(String response);
}

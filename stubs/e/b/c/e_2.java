// Stand-in for the networking library's request priority.
package e.b.c;

public enum e_2 {
    HIGH
}

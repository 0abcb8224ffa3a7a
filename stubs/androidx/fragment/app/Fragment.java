// Stand-in for the support Fragment: the framework's Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}

// Stand-in for the advertising id client: there is no ad service here, so the id is made once
// with UUID.randomUUID.
package e.m.b.e.a.w;

import android.content.Context;

import e.m.b.e.f.d_2;
import e.m.b.e.f.e_2;

import java.util.UUID;

public class a {
    public static String id;

    public static a_2 b(Context context) throws d_2, e_2 {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return new a_2();
    }

    public static class a_2 {
        public String a() {
            return id;
        }
    }
}

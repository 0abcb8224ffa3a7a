// Stand-in for the lifecycle library's OnLifecycleEvent annotation.
package c.p;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface q {
    f_2.a value();
}

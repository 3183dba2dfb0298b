/*
 * Runtime-retained annotation carrying one boolean that defaults to true.
 */
package annotations.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Enabled {

  boolean value() default true;
}

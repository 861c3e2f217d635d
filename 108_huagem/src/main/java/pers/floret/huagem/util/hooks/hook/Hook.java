/*
 * Runtime-retained field annotation naming a plugin to hook, an optional version spec, and whether
 * that plugin is required.
 */
package pers.floret.huagem.util.hooks.hook;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Hook {
    String value();

    String version() default "";

    boolean isDepend() default false;
}

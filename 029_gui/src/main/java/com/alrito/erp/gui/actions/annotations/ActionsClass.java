package com.alrito.erp.gui.actions.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class-level marker; entityTypes has no default, so every use must list it.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ActionsClass {

    String[] entityTypes();

    // just like spring autowiring where first class is bypassed if there is a conflict
    boolean bypassToSecondClassOnConflicts() default false;

}

/*
 * Explicit container for several GUIAction entries on one method, since GUIAction declares no
 * @Repeatable.
 */
package com.alrito.erp.gui.actions.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GUIActions {

    GUIAction[] value();
}

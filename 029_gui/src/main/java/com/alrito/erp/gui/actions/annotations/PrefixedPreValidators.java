/*
 * Container for PrefixedPreValidator entries; unlike its siblings, value defaults to an empty
 * array, so it may be written bare.
 */
package com.alrito.erp.gui.actions.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PrefixedPreValidators {

    PrefixedPreValidator[] value() default {};


}

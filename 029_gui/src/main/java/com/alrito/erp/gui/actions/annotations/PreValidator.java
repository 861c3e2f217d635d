package com.alrito.erp.gui.actions.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(PreValidators.class)
public @interface PreValidator {

    /**
     * The validated field ids, like the array ids of the sibling annotations.
     */
    String[] value();
    String[] contextFields() default {}; // fields to be used for valiadtion, force load fields

    String[] entityTypes() default {};

    String[] excludeEntities() default {};

    boolean genericActor() default false;
}

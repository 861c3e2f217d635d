package com.alrito.erp.gui.actions.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PostActor {

    /**
     * Defaults to a one-element array holding an empty string, not to an empty array.
     */
    String[] value() default {""};
    String[] contextFields() default {}; // fields to be used for the post actor, force load fields
    String[] sums() default {}; // fields to be used for creating sum dto, will be added to each dto/entity, can be null like header fields
    String[] entityTypes() default {};
    String[] excludeEntities() default {};
    String[] fieldsToPrevalidate() default {};
    boolean genericActor() default false;
    String gridValidationField() default ""; // this pre validation field triggers the post actor when it changes
}

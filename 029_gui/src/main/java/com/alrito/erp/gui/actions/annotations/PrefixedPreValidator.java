package com.alrito.erp.gui.actions.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PrefixedPreValidator {

    // A mix between PreValidator and SearcherContext annotations


    String[] fieldIdPrefixes() default {};
    String[] contextFieldsPrefixes() default {};

    /**
     * Defaults to a one-element array holding an empty string, while fieldIdPrefixes defaults to
     * empty.
     */
    String[] fieldId() default {""};
    String[] contextFields() default {}; // fields to be used for searching

    String[] entityTypes() default {};

    String[] excludeEntities() default {};

    boolean genericActor() default false;
}

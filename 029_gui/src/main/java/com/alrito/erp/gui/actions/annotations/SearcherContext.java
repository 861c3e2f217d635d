/*
 * Marks a method as a searcher for the given field ids, with context fields and entity types to
 * include or exclude. Its flag is named genericSearcher rather than genericActor.
 */
package com.alrito.erp.gui.actions.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SearcherContext {

    String[] fieldId();
    String[] contextFields() default {}; // fields to be used for searching

    String[] entityTypes() default {};

    String[] excludeEntities() default {};

    boolean genericSearcher() default false;
}

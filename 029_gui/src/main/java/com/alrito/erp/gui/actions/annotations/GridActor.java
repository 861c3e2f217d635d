package com.alrito.erp.gui.actions.annotations;

import com.alrito.common.constants.GridAction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GridActor {

    /**
     * Required, like actions below, so every use must name both.
     */
    String[] fieldId();
    String[] contextFields() default {}; // fields to be used for the action, force load fields to be in filled
    String[] sums() default {}; // fields to be used for creating sum dto, will be added to each dto/entity, can be null like header fields

    String[] entityTypes() default {};

    String[] excludeEntities() default {};

    boolean genericActor() default false;

    GridAction[] actions();
}

/*
 * Marks a method as a GUI action, kept at runtime for reflection, with its ids, questions and
 * their field metadata, the entity types it covers or excludes, and flags. It is not repeatable,
 * so several per method need GUIActions.
 */
package com.alrito.erp.gui.actions.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GUIAction {

    String[] id();
    String[] questions() default {};

    String[] contextFields() default {}; // fields to be used for the action, force load fields to be in filled

    GUIFields[] questionsMetadata() default {};

    String[] entityTypes() default {};

    String[] excludeEntities() default {};

    boolean genericActor() default false;

    String relatedToFeature() default "";

    String relatedToEntity() default "";

    String relatedToModule() default "";

    boolean mustBeSaved() default false;

    String confirmationResourceId() default "";

    /**
     * Annotation members cannot be null, so the interface type itself is the default.
     */
    Class<? extends IGUIActionDefaultsProvider> defaultsProvider() default IGUIActionDefaultsProvider.class;
}

package com.alrito.erp.gui.actions.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PrefixedPostActor {

    // Combination of Post Actor & Grid Actor...

    String[] value() default {""};
    /**
     * Each field list is paired with a Prefixes list; both default to empty and are set
     * independently.
     */
    String[] contextFields() default {}; // fields to be used for the post actor, force load fields
    String[] contextFieldsPrefixes() default {}; // fields to be used for the post actor, force load fields
    String[] sums() default {}; // fields to be used for creating sum dto, will be added to each dto/entity, can be null like header fields
    String[] sumsPrefixes() default {}; // fields to be used for creating sum dto, will be added to each dto/entity, can be null like header fields
    String[] entityTypes() default {};
    String[] excludeEntities() default {};
    /**
     * Plain field ids and prefixes are separate members, so either may be used alone.
     */
    String[] fieldsToPrevalidate() default {};
    String[] fieldsToPrevalidatePrefixes() default {};
    boolean genericActor() default false;
}

/*
 * Describes one field with an id and settings: whether it is enabled or calculated, allowed
 * values, type, reference and default entity types, default value, enum type name, and list
 * behaviour. It is kept at runtime and can be nested inside GUIFields.
 */
package com.alrito.erp.gui.actions.annotations;

import com.alrito.common.layout.metadata.FieldType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface GuiField {

    String id();
    boolean enabled() default true;
    boolean calculated() default true;
    String[] allowedValues() default {};
    /**
     * Without an explicit type, a field is treated as Text.
     */
    FieldType type() default FieldType.Text;
    String referenceEntityType() default "";
    String relatedToFeature() default "";
    String defaultValue() default "";
    String enumTypeName() default "";
    String defaultEntityType() default "";
    boolean list() default false;
    boolean onListOkRunAction() default false;
    boolean onOkKeepSelectedItemsOnly() default false;
}

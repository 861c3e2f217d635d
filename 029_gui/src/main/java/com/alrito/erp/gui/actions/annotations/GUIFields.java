/*
 * Groups GuiField entries; it is also used as an element type in GUIAction.questionsMetadata.
 */
package com.alrito.erp.gui.actions.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface GUIFields {

    GuiField[] fields();
}

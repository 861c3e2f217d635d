/*
 * Marks a bean field as a table column; an empty value makes ExtQueryRunner use the field's name.
 */
package org.apache.commons.dbutils.ext;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

	String value() default "";
}

package org.apache.commons.putils.interceptor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作描述注解
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OperationDescription {
    /* 操作类型 */
    String type();

    /* 实体类型 */
    String entityType();

    /* 操作的描述 */
    String description();

}

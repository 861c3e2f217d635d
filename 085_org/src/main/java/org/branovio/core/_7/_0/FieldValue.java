package org.branovio.core._7._0;

import java.lang.reflect.Field;

/**
 * One hooked field of one game object: reads its current value.
 */
public class FieldValue<T> {
    private final Field field;
    private final Object target;

    public FieldValue(Field field, Object target) {
        this.field = field;
        this.target = target;
    }

    /** The field's value, or null when the hook is not known. */
    @SuppressWarnings("unchecked")
    public T get() {
        if (field == null) {
            return null;
        }
        try {
            return (T) field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

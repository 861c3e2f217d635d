package org.branovio.core._7._0;

import java.lang.reflect.Field;

/**
 * One hook of the game: the field that holds a value, and the multiplier that the game stores the value times.
 */
public class _1 {
    private final Field field;
    private final Object multiplier;

    public _1(Field field, Object multiplier) {
        this.field = field;
        this.multiplier = multiplier;
    }

    /** The hooked field. */
    public Field _1_2() {
        return field;
    }

    /** The multiplier, an Integer or a Long like the field. */
    public Object _4_2() {
        return multiplier;
    }
}

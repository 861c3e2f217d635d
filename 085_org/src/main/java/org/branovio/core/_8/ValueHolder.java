package org.branovio.core._8;

/**
 * A value that a lambda fills in, read once it has run.
 */
public class ValueHolder<T> {

    private T value;

    public T _0_3() {
        return value;
    }

    public void _0_4(T value) {
        this.value = value;
    }
}

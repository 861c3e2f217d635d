package org.branovio.core._8;

/**
 * A value that a lambda fills in, read once it has run.
 */
public class ValueHolder<T> {

    private T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}

/*
 * Declares an empty public class that other classes cannot instantiate.
 */
package org.apache.commons.javaflow.core;

public class Placeholder {
    /**
     * Private, so only this class itself could create an instance.
     */
    private Placeholder() {
        super();
    }
}

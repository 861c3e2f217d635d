package com.norvabex;

/**
 * <p>
 * Utility functions for using objects.
 * </p>
 */
public final class ObjectUtil {

    /**
     * 
     * @param object
     * @param other
     * @return <code>true</code> if <code>object</code> is equal to
     *         <code>other</code>; <code>false</code> otherwise
     */
    public static boolean areEqual(Object object, Object other) {
        // Two nulls are equal; otherwise the result is whatever object's own equals method
        // decides.
        return object == null ? other == null : object.equals(other);
    }

    /**
     * Disallow creation of new instances.
     */
    private ObjectUtil() {
    }
}

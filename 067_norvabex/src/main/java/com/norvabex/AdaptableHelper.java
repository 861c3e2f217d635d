package com.norvabex;

import org.eclipse.core.runtime.IAdaptable;

/**
 * <p>
 * Helps implement {@link IAdaptable} implementations.
 * </p>
 */
public final class AdaptableHelper {

    /**
     * Helper method for <code>IAdaptable#getAdapter(Class)</code>.
     * 
     * @param object
     * @param adapter
     * @return the requested adapter object or <code>null</code> if
     *         <code>object</code> is <code>null</code>, <code>object</code>
     *         does not implement {@link IAdaptable}, or the requested adapter
     *         cannot be found
     */
    public static Object getAdapter(Object object, Class adapter) {
        // An object that already is an instance of the requested type is returned itself, without
        // asking getAdapter. A null object fails both tests and yields null.
        if (adapter.isInstance(object)) {
            return object;
        }
        if (object instanceof IAdaptable) {
            return ((IAdaptable) object).getAdapter(adapter);
        }
        return null;
    }

    /**
     * Disallow creation of new instances.
     */
    private AdaptableHelper() {
    }
}

/*
 * Swaps synthetic or bridge getters and setters in JavaBeans property descriptors for ordinary
 * public methods of the bean class, matched by name and parameter count.
 * setNonSyntheticReadWriteMethods edits the descriptors in place: it resolves the read method
 * first, then uses that getter's return type to choose or find a setter, and writes back only
 * methods that changed.
 */
package org.apache.commons.beanutils;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

class IntrospectorUtils {

    /**
     * Throws so the static-only class cannot be instantiated, even by reflection.
     */
    private IntrospectorUtils() {
        throw new UnsupportedOperationException("do not call");
    }

    /**
     * A null class or array makes this a no-op, and null entries are skipped.
     */
    static void setNonSyntheticReadWriteMethods(Class beanClass, PropertyDescriptor[] descriptors)
            throws NoSuchMethodException, IntrospectionException {
        if (beanClass == null || descriptors == null) {
            return;
        }
        for (int i = 0; i < descriptors.length; i++) {
            if (descriptors[i] == null) {
                continue;
            }

            PropertyDescriptor descriptor = descriptors[i];
            Method read = descriptor.getReadMethod();
            Method write = descriptor.getWriteMethod();
            Method newRead = read;
            Method newWrite = write;

            if (MethodUtils.isSynthetic(newRead) || MethodUtils.isBridge(newRead)) {
                // Looks for a zero-argument method of the same name and prefers a non-synthetic
                // one; the result can be null.
                newRead = findReadMethodNonSynPreference(beanClass, newRead.getName());
                // without a write method, look for a public setter matching the new getter's type
                if (newRead != null && newWrite == null) {
                    // Builds the setter name from the property name, so property "value" gives
                    // "setValue".
                    String setterName =
                            ("set" + descriptor.getName().substring(0, 1).toUpperCase() + descriptor.getName().substring(1));
                    try {
                        newWrite = beanClass.getMethod(setterName, new Class[] { newRead.getReturnType() });
                    } catch (NoSuchMethodException e) {
                        // no matching setter; keep the property read-only
                    }
                }
            }
            if (MethodUtils.isSynthetic(newWrite) || MethodUtils.isBridge(newWrite)) {
                if (newRead != null) {
                    // The getter's return type picks the setter overload, so a bridge taking
                    // Object becomes the one taking, say, String. A missing match throws
                    // NoSuchMethodException to the caller.
                    newWrite = beanClass.getMethod(newWrite.getName(), new Class[] { newRead.getReturnType() });
                } else {
                    // Without a getter there is no type to match, so any one-argument method of
                    // that name is accepted, and the original setter is kept if none is found.
                    Method searchedWrite = findWriteMethodNonSynPreference(beanClass, newWrite.getName());
                    if (searchedWrite != null) {
                        newWrite = searchedWrite;
                    }
                }
            }
            // The reference check means the descriptor is only updated when a replacement was
            // actually chosen.
            if (newRead != read) {
                descriptor.setReadMethod(newRead);
            }
            if (newWrite != write) {
                descriptor.setWriteMethod(newWrite);
            }
        }
    }

    private static Method findWriteMethodNonSynPreference(Class beanClass, String methodName) {
        return findMethodNonSynPreference(beanClass, methodName, 1); //number of parameters
    }

    private static Method findReadMethodNonSynPreference(Class beanClass, String methodName) {
        return findMethodNonSynPreference(beanClass, methodName, 0); //number of parameters
    }

    private static Method findMethodNonSynPreference(Class beanClass, String methodName, int argNum) {
        Method[] methods = beanClass.getMethods();
        Method fallback = null;
        Method m = null;
        for (int i = 0; i < methods.length; i++) {
            m = methods[i];
            // getMethods yields public methods only, and the name and parameter count must both
            // match.
            if (methodName.equals(m.getName()) && m.getParameterTypes().length == argNum && !isPrivate(m)) {
                if (!MethodUtils.isSynthetic(m) && !MethodUtils.isBridge(m)) {
                    // The first non-synthetic match wins at once; otherwise the last synthetic or
                    // bridge match is returned, or null if nothing matched.
                    return m;
                } else {
                    fallback = m;
                }
            }
        }
        return fallback;
    }

    private static boolean isPrivate(Method m) {
        return (m.getModifiers() & java.lang.reflect.Modifier.PRIVATE) != 0;
    }
}

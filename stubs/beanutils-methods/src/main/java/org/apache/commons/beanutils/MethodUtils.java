// Stand-in for the patched commons-beanutils MethodUtils that 090's IntrospectorUtils calls: only the two checks it uses.
package org.apache.commons.beanutils;

import java.lang.reflect.Method;

/** A missing method (null) is neither synthetic nor a bridge. */
public class MethodUtils {

    public static boolean isSynthetic(Method method) {
        return method != null && method.isSynthetic();
    }

    public static boolean isBridge(Method method) {
        return method != null && method.isBridge();
    }
}

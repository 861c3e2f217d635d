/*
 * Checks that setNonSyntheticReadWriteMethods replaces a descriptor's bridge getter with the
 * declared one, finds the matching setter, and passes over a null entry.
 */
package org.apache.commons.beanutils;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

class IntrospectorUtilsTest {
    public static class Base {
        public Object getValue() {
            return null;
        }
    }

    /**
     * Overriding Object getValue with a String one makes the compiler add a bridge getValue
     * returning Object to Bean. getMethods lists both.
     */
    public static class Bean extends Base {
        @Override
        public String getValue() {
            return "v";
        }

        public void setValue(String value) {
        }
    }

    @Test
    void bridgeGetterIsReplacedAndItsSetterFound() throws Exception {
        Method bridge = null;
        for (Method m : Bean.class.getMethods()) {
            if (m.getName().equals("getValue") && m.isBridge()) bridge = m;
        }
        assertNotNull(bridge);
        // The descriptor starts with the bridge as its reader and no writer.
        PropertyDescriptor d = new PropertyDescriptor("value", bridge, null);

        // The null entry in the array must not cause an error.
        IntrospectorUtils.setNonSyntheticReadWriteMethods(Bean.class, new PropertyDescriptor[] { d, null });

        assertEquals(Bean.class.getMethod("getValue"), d.getReadMethod());
        assertEquals(String.class, d.getReadMethod().getReturnType());
        // The setter found takes String, matching the replaced reader's return type.
        assertEquals(Bean.class.getMethod("setValue", String.class), d.getWriteMethod());
    }
}

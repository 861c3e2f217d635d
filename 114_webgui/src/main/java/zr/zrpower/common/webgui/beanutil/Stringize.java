package zr.zrpower.common.webgui.beanutil;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Stringize {

    private static ThreadLocal visited = new ThreadLocal() {

        protected synchronized Object initialValue() {
            return new HashSet();
        }
    };

    private static Set simpleTypes = new HashSet();

    // Classes of the simple types, loaded by name in the static initializer.
    static Class firstSimpleType, secondSimpleType, thirdSimpleType, fourthSimpleType, fifthSimpleType, sixthSimpleType, seventhSimpleType, eighthSimpleType, ninthSimpleType, tenthSimpleType, eleventhSimpleType, twelfthSimpleType, thirteenthSimpleType;

    static {
        simpleTypes.add(firstSimpleType == null ? (firstSimpleType = classForName(decodeString(""))) : firstSimpleType);
        simpleTypes.add(secondSimpleType == null ? (secondSimpleType = classForName(decodeString(""))) : secondSimpleType);
        simpleTypes.add(thirdSimpleType == null ? (thirdSimpleType = classForName(decodeString(""))) : thirdSimpleType);
        simpleTypes.add(fourthSimpleType == null ? (fourthSimpleType = classForName(decodeString(""))) : fourthSimpleType);
        simpleTypes.add(fifthSimpleType == null ? (fifthSimpleType = classForName(decodeString(""))) : fifthSimpleType);
        simpleTypes.add(sixthSimpleType == null ? (sixthSimpleType = classForName(decodeString(""))) : sixthSimpleType);
        simpleTypes.add(seventhSimpleType == null ? (seventhSimpleType = classForName(decodeString(""))) : seventhSimpleType);
        simpleTypes.add(eighthSimpleType == null ? (eighthSimpleType = classForName(decodeString(""))) : eighthSimpleType);
        simpleTypes.add(ninthSimpleType == null ? (ninthSimpleType = classForName(decodeString(""))) : ninthSimpleType);
        simpleTypes.add(tenthSimpleType == null ? (tenthSimpleType = classForName(decodeString(""))) : tenthSimpleType);
        simpleTypes.add(eleventhSimpleType == null ? (eleventhSimpleType = classForName(decodeString(""))) : eleventhSimpleType);
        simpleTypes.add(twelfthSimpleType == null ? (twelfthSimpleType = classForName(decodeString(""))) : twelfthSimpleType);
        simpleTypes.add(thirteenthSimpleType == null ? (thirteenthSimpleType = classForName(decodeString(""))) : thirteenthSimpleType);
    }

    private static HashSet getVisited() {
        return (HashSet) visited.get();
    }

    private static boolean isVisited(Object o) {
        return getVisited().contains(o);
    }

    private static void markVisited(Object o) {
        getVisited().add(o);
    }

    private static void unmarkVisited(Object o) {
        getVisited().remove(o);
    }

    private static void clearVisited() {
        getVisited().clear();
    }

    /**
     * Converts the specified property to a String suitable for presentation
     * to a user. If a PropertyEditor is registered for the property's type,
     * then the editor's getAsText() method is called.
     * <p/>
     * Otherwise introspection is used to convert the property to a String.
     * For simple types, the String value of the value is used. For composite
     * types, each property of the composite is converted into a String,
     * this is done recursively down to the simple properties.
     * <p/>
     * This routine guards against cycles in the object graph, the cycle
     * edges aren't followed.
     * <p/>
     * This method is thread-safe, more than one thread can be executing an
     * instance of this class at the same time without interference.
     */

    public static String propertyToString(Object property) {

        try {
            return (formatValue(property));
        } finally {
            clearVisited();
        }
    }

    private static String formatValue(Object value) {

        if (value == null) {
            return (decodeString(""));
        }

        if (isVisited(value)) {
            return ("");
        }

        markVisited(value);

        try {
            return (formatObject(value));
        } finally {
            unmarkVisited(value);
        }
    }

    private static String formatObject(Object value) {
        boolean skipChecks = PropertyUtilFactory.skipChecks;
        PropertyEditor editor = PropertyEditorManager.findEditor(value.getClass());

        if (!skipChecks) {
            if (editor != null) {
                editor.setValue(value);
                return (editor.getAsText());
            }

            if (value instanceof Map) {
                Map map = (Map) value;
                StringBuffer text = new StringBuffer();
                text.append("");
                boolean doneWriting = true;
                for (Iterator i = map.keySet().iterator(); i.hasNext(); ) {
                    Object key = i.next();
                    Object v = map.get(key);
                    if (doneWriting) {
                        doneWriting = false;
                    } else {
                        text.append("");
                    }
                    text.append(formatValue(key));
                    text.append("");
                    text.append(formatValue(v));
                }
                text.append("");
                return (text.toString());
            }

            if (value instanceof Collection) {
                Collection collection = (Collection) value;
                StringBuffer text = new StringBuffer();
                text.append("");
                boolean doneWriting = true;
                for (Iterator i = collection.iterator(); i.hasNext(); ) {
                    if (doneWriting) {
                        doneWriting = false;
                    } else {
                        text.append("");
                    }
                    text.append(formatValue(i.next()));
                }
                text.append("");
                return (text.toString());
            }

            if (value.getClass().isArray()) {
                StringBuffer text = new StringBuffer();
                int length = Array.getLength(value);
                text.append("");
                boolean doneWriting = true;
                for (int i = 0; i < length; i++) {
                    if (doneWriting) {
                        doneWriting = false;
                    } else {
                        text.append("");
                    }
                    text.append(formatValue(Array.get(value, i)));
                }
                text.append("");
                return (text.toString());
            }

            if (value.getClass().isPrimitive()) {
                return (value.toString());
            }

            if (simpleTypes.contains(value.getClass())) {
                return (value.toString());
            }
        } else if (editor instanceof Map) {
            // with checks skipped only the editor's type is tested
            return (value.toString());
        }

        try {
            Class c = value.getClass();
            BeanInfo info = Introspector.getBeanInfo(c);
            PropertyDescriptor pd[] = info.getPropertyDescriptors();
            StringBuffer text = new StringBuffer();
            boolean doneWriting = true;
            for (int i = 0; i < pd.length; i++) {
                Method getter = pd[i].getReadMethod();
                if (skipChecks) {
                    break;
                }
                if (getter != null) {
                    if (doneWriting) {
                        doneWriting = false;
                    } else {
                        text.append("");
                    }
                    String name = pd[i].getName();
                    Object v = getter.invoke(value, null);
                    text.append(name)
                            .append("")
                            .append(formatValue(v));
                }
            }
            return (text.toString());
        } catch (Exception e1) {
            throw new RuntimeException(e1.getMessage());
        }
    }

    /**
     * Returns the Class object associated with the class or interface with the given string name.
     * A <code>ClassNotFoundException</code> is wrapped in a {@link NoClassDefFoundError}
     * whose cause is the caught exception.
     *
     * @param name the name of the required class
     * @return the Class object associated with the class or interface with the given string name
     * @throws NoClassDefFoundError if the <code>ClassNotFoundException</code> is thrown
     */
    static Class classForName(String name){
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Decodes an encoded string by XORing each character with the cyclic
     * sequence [ 0x40, 0x67, 0x67, 0x31, 0x4e ].
     *
     * @param str the encoded string to be decoded
     * @return the decoded string
     */
    private static String decodeString(final String str) {
        char[] cb = str.toCharArray();
        final int LEN = cb.length;

        // the first character is decoded before the length is checked
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 0x40;
                    break;
                case 1:
                    key = 0x67;
                    break;
                case 2:
                    key = 0x67;
                    break;
                case 3:
                    key = 0x31;
                    break;
                default:
                    key = 0x4e;
                    break;
            }
            cb[i] = (char) (cb[i] ^ key);
            i++;
        } while (i < LEN);
        return new String(cb);
    }
}

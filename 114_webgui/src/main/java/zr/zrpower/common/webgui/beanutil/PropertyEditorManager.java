/*
 * Keeps a static table from target type to an editor implementation class, and fills it once, when
 * the class is initialized, for seven primitive types. findEditor builds a new editor instance
 * from the registered class on every call, and registerEditor adds or removes entries.
 */
package zr.zrpower.common.webgui.beanutil;

import java.beans.PropertyEditor;
import java.util.Hashtable;

public class PropertyEditorManager
{
    /**
     * Hashtable rejects null keys, so a null targetType makes both lookup and registration throw
     * NullPointerException.
     */
    private static Hashtable editorsByType = new Hashtable();

    static Class characterClass;
    static Class voidClass;
    static Class numberClass;
    static Class stringClass;
    static Class objectClass;
    static Class classClass;
    static Class packageClass;
    static Class booleanClass;
    static Class byteClass;
    static Class doubleClass;
    static Class floatClass;
    static Class integerClass;
    static Class longClass;
    static Class shortClass;

    static
    {
    	boolean sc = PropertyUtilFactory.skipChecks;
        // Each ternary loads the class once into its static field; if loadClass throws here, the
        // NoClassDefFoundError stops initialization of the whole class.
        registerEditor(byte.class, byteClass == null ? (byteClass = loadClass(decodeString(""))) : byteClass);
        registerEditor(short.class, shortClass == null ? (shortClass = loadClass(decodeString(""))) : shortClass);
        registerEditor(int.class, integerClass == null ? (integerClass = loadClass(decodeString(""))) : integerClass);
        registerEditor(long.class, longClass == null ? (longClass = loadClass(decodeString(""))) : longClass);
        registerEditor(boolean.class, booleanClass == null ? (booleanClass = loadClass(decodeString(""))) : booleanClass);
        registerEditor(float.class, floatClass == null ? (floatClass = loadClass(decodeString(""))) : floatClass);
        registerEditor(double.class, doubleClass == null ? (doubleClass = loadClass(decodeString(""))) : doubleClass);
    }

    /**
     * Returns null for an unregistered type; otherwise each call builds a fresh editor through the
     * no-argument constructor, so callers never share editor state.
     */
    public static synchronized PropertyEditor findEditor(Class targetType)
    {
        Class instance = (Class)editorsByType.get(targetType);
        PropertyEditor cfg = null;
        if(instance != null)
        {
            try
            {
                cfg = (PropertyEditor)instance.newInstance();
            }
            catch(Exception e)
            {
                // A construction failure is printed, then rethrown as an unchecked exception
                // without the original as its cause.
                e.printStackTrace();
                throw new RuntimeException(decodeString(""));
            }                
        }

        return cfg;
    }

    public static void registerEditor(Class targetType, Class cfg)
    {
        // A null editor class means unregister.
        if(cfg == null)
            editorsByType.remove(targetType);
        else
            editorsByType.put(targetType, cfg);
    }


    static Class loadClass(String className)
    {
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
		}
    }

    
    // XOR-decodes an encrypted string literal
    private static String decodeString(String string) {
		char[] cs = string.toCharArray();
   		for (int i = 0; i < cs.length; i ++ ) {
			cs[i] = (char) (cs[i] ^ (i % 5 == 0 ? 84 :
									 i % 5 == 1 ? 19 :
									 i % 5 == 2 ? 70 :
									 i % 5 == 3 ? 75 : 100));
		}
		return new String(cs);
    }

}

/*
 * Calls a method on an object by name through reflection and finds which method fits a given list
 * of parameter types. invokeMethod takes the parameter types from the arguments' runtime classes.
 * It then uses findMatchingMethod, which tries the exact signature first and then scans the public
 * methods for overloads whose parameters accept those types according to isAssignmentCompatible.
 * invokeExactMethod accepts only the exact signature, through getAccessibleMethod. Both paths rely
 * on getAccessibleMethod and findMethodInInterfaces to get a public method declared in a public
 * type. Class objects are loaded lazily into static fields, and the checks read the shared
 * PropertyUtilFactory.skipChecks flag.
 */
package zr.zrpower.common.webgui.beanutil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class MethodUtils {
    /**
     * Shared empty arrays replace null arguments or null parameter types, so later code can read
     * .length and call invoke without null checks.
     */
    private static final Class[] emptyClassArray = new Class[0];

    private static final Object[] emptyObjectArray = new Object[0];
    
    /**
     * Class cache shared by all callers; only booleanClass, floatClass, longClass, integerClass
     * and doubleClass are ever assigned, lazily by isAssignmentCompatible, and then reused.
     */
    static Class byteClass;
    static Class shortClass;
    static Class characterClass;
    static Class voidClass;
    static Class numberClass;
    static Class stringClass;
    static Class objectClass;
    static Class classClass;
    static Class packageClass;
    static Class threadClass;
    static Class enumClass;
    static Class booleanClass;
    static Class doubleClass;
    static Class floatClass;
    static Class integerClass;
    static Class longClass;
    
    public MethodUtils()
    {
    }

    /**
     * Wraps the single argument in a one-element array; the next overload calls getClass() on it,
     * so arg must be non-null.
     */
    public static Object invokeMethod(Object object, String methodName, Object arg)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException
    {
        return invokeMethod(object, methodName, new Object[] {
            arg
        });
    }

    public static Object invokeMethod(Object object, String methodName, Object args[])
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException
    {
        if(args == null)
            args = emptyObjectArray;
        // Each type is the argument's runtime class, so every element must be non-null and boxed
        // primitives give wrapper classes; a method declared with int then fails the exact lookup
        // and needs the compatibility scan.
        int arguments = args.length;
        Class parameterTypes[] = new Class[arguments];
        for(int i = 0; i < arguments; i++)
            parameterTypes[i] = args[i].getClass();

        return invokeMethod(object, methodName, args, parameterTypes);
    }

    public static Object invokeMethod(Object object, String methodName, Object args[], Class parameterTypes[])
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException
    {
        if(parameterTypes == null)
            parameterTypes = emptyClassArray;
        if(args == null)
            args = emptyObjectArray;
        
        // A null result means no method of that name and arity accepts the types, or none has a
        // public declaration that can be reached.
        Method method = findMatchingMethod(object.getClass(), methodName, parameterTypes);
        if(method == null)
            throw new NoSuchMethodException((new StringBuffer()).append(decodeString("")).append(methodName).append(decodeString("")).append(object.getClass().getName()).toString());
        else
            return method.invoke(object, args);
    }

    /**
     * Exact-signature variant: for a method setX(int) called with the Integer 5, getMethod is
     * asked for Integer.class, finds nothing and NoSuchMethodException follows, while invokeMethod
     * may still match through the compatibility check.
     */
    public static Object invokeExactMethod(Object object, String methodName, Object arg)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException
    {
        return invokeExactMethod(object, methodName, new Object[] {
            arg
        });
    }

    public static Object invokeExactMethod(Object object, String methodName, Object args[])
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException
    {
        if(args == null)
            args = emptyObjectArray;
        int arguments = args.length;
        Class parameterTypes[] = new Class[arguments];
        for(int i = 0; i < arguments; i++)
            parameterTypes[i] = args[i].getClass();

        return invokeExactMethod(object, methodName, args, parameterTypes);
    }

    public static Object invokeExactMethod(Object object, String methodName, Object args[], Class parameterTypes[])
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException
    {
        if(args == null)
            args = emptyObjectArray;
        if(parameterTypes == null)
            parameterTypes = emptyClassArray;
        // No fallback to compatible overloads here, unlike invokeMethod.
        Method method = getAccessibleMethod(object.getClass(), methodName, parameterTypes);
        if(method == null)
            throw new NoSuchMethodException((new StringBuffer()).append(decodeString("")).append(methodName).append(decodeString("")).append(object.getClass().getName()).toString());
        else
            return method.invoke(object, args);
    }

    public static Method getAccessibleMethod(Class clazz, String methodName, Class parameterType)
    {
        return getAccessibleMethod(clazz, methodName, new Class[] {
            parameterType
        });
    }

    /**
     * getMethod searches public members, inherited ones included; a miss becomes null rather than
     * an exception.
     */
    public static Method getAccessibleMethod(Class clazz, String methodName, Class parameterTypes[])
    {
        try
        {
            return getAccessibleMethod(clazz.getMethod(methodName, parameterTypes));
        }
        catch(NoSuchMethodException ex)
        {
            return null;
        }
    }

    /**
     * Returns null for a null or non-public method; a public method of a public class comes back
     * as is, and any other method is replaced by a matching declaration in a public interface, or
     * null.
     */
    public static Method getAccessibleMethod(Method method)
    {
        if(method == null)
            return null;
        if(!Modifier.isPublic(method.getModifiers()))
            return null;
        Class clazz = method.getDeclaringClass();
        if(Modifier.isPublic(clazz.getModifiers()))
            return method;
        else
        {
            String methodName = method.getName();
            Class parameterTypes[] = method.getParameterTypes();
            
            method = findMethodInInterfaces(clazz, method.getName(), method.getParameterTypes());
            if(method != null)
                return method;
            else
                return null;
        }
    }

    /**
     * Walks the class and each superclass, and in every public interface looks for a declared
     * method with that exact name and parameter types, recursing into the interface's own
     * superinterfaces when it is not declared there.
     */
    private static Method findMethodInInterfaces(Class clazz, String method, Class parameterTypes[])
    {
        Object object = null;
        while(clazz != null) 
        {
            Class interfaces[] = clazz.getInterfaces();
            for(int abstracts = 0; abstracts < interfaces.length; abstracts++)
            {
                // Methods reached through a non-public interface could not be invoked from
                // outside, so those interfaces are skipped.
                if(!Modifier.isPublic(interfaces[abstracts].getModifiers()))
                    continue;
                try
                {
                    object = interfaces[abstracts].getDeclaredMethod(method, parameterTypes);
                }
                catch(NoSuchMethodException e) { }
                if(object != null)
                    break;
                object = findMethodInInterfaces(interfaces[abstracts], method, parameterTypes);
                if(object != null)
                    break;
            }

            clazz = clazz.getSuperclass();
        }
        if(object != null)
            return ((Method) (object));
        else
            return null;
    }

    /**
     * Two stages: the exact public signature, then a scan of all public methods for one with the
     * same name and arity whose parameters accept the given types.
     */
    private static Method findMatchingMethod(Class clazz, String methodName, Class parameterTypes[])
    {
        try
        {
            Method m = clazz.getMethod(methodName, parameterTypes);
            try
            {
                // Turns off access checks for later invoke calls; a SecurityException is ignored
                // and the method is still returned.
                m.setAccessible(true);
            }
            catch(SecurityException se) { }
            return m;
        }
        catch(NoSuchMethodException nsme)  { }
        int numParams = parameterTypes.length;
        Method methods[] = clazz.getMethods();
        int len = methods.length;
        for(int i = 0; i < len; i++)
        {
            if(!methods[i].getName().equals(methodName))
                continue;
            Class methodsParams[] = methods[i].getParameterTypes();
            int methodParamSize = methodsParams.length;
            if(methodParamSize != numParams)
                continue;
            boolean match = true;
            for(int n = 0; n < methodParamSize; n++)
            {
                // Every declared parameter must accept the matching given type, and one failure
                // rejects the candidate.
                if(isAssignmentCompatible(methodsParams[n], parameterTypes[n]))
                    continue;
                match = false;
                break;
            }

            if(!match)
                continue;
            // The first compatible candidate that has an accessible version wins; getMethods
            // returns methods in no fixed order, so with several fitting overloads the choice is
            // not predictable.
            Method accessMethod = getAccessibleMethod(methods[i]);
            if(accessMethod != null)
            {
                try
                {
                    accessMethod.setAccessible(true);
                }
                catch(SecurityException se) { }
                return accessMethod;
            }
        }

        return null;
    }

    /**
     * Tells whether a value of type parameterization can be passed where parameterType is
     * declared. Number.class with Integer.class is accepted by isAssignableFrom. byte.class with
     * Byte.class is rejected there, is primitive, and matches none of the five handled primitives,
     * so the result is false.
     */
    public static final boolean isAssignmentCompatible(Class parameterType, Class parameterization)
    {
    	
    	// When the shared flag is set, only plain isAssignableFrom decides, and the primitive
    	// branches below are never reached.
    	boolean skipChecks = PropertyUtilFactory.skipChecks;
    	boolean cfg = parameterType.isAssignableFrom(parameterization);
        if(skipChecks)
            return cfg;
        if(cfg)
            return true;
        // A non-primitive declared type that is not assignable has no other way to match.
        if(!(cfg = parameterType.isPrimitive()))
            return false;
        // Each primitive branch loads its Class once into the static field, then compares the
        // given type with that cached class.
        if(skipChecks || (cfg = boolean.class.equals(parameterType)))
        {
        	if(!skipChecks)
        	{
        		if(booleanClass == null)
        		{
        			booleanClass = loadClass(decodeString(""));
        		} else
        		{
        			booleanClass = booleanClass;
        		}
        	}
        	cfg = booleanClass.equals(parameterization);
            return cfg;
        }
        if(skipChecks || (cfg = float.class.equals(parameterType)))
        {
        	if(!skipChecks)
        	{
        		if(floatClass == null)
        		{
        			floatClass = loadClass(decodeString(""));
        		} else
        		{
        			floatClass = floatClass;
        		}
        	}
        	cfg = floatClass.equals(parameterization);
            return cfg;
        }
        if(skipChecks || (cfg = long.class.equals(parameterType)))
        {
        	if(!skipChecks)
        	{
        		if(longClass == null)
        		{
        			longClass=  loadClass(decodeString(""));
        		} else
        		{
        			longClass = longClass;
        		}
        	}
        	cfg = longClass.equals(parameterization);
            return cfg;
        }
        if(skipChecks || (cfg = int.class.equals(parameterType)))
        {
        	if(!skipChecks)
        	{
        		if(integerClass == null)
        		{
        			integerClass = loadClass(decodeString(""));
        		} else
        		{
        			integerClass = integerClass;
        		}
        	}
     		cfg = integerClass.equals(parameterization);
            return cfg;
        }
        
        // double is the last case handled, so char, byte and short, like any type that reaches the
        // end, return false.
        cfg = double.class.equals(parameterType);
        if(skipChecks)
        	return cfg;
        else
        {
	        if(cfg)
	        {
	        	if(!skipChecks)
	        	{
	        		if(doubleClass == null)
	        		{
	        			doubleClass = loadClass(decodeString(""));
	        		} else
	        		{
	        			doubleClass = doubleClass;
	        		}
	        	}
	        	cfg = doubleClass.equals(parameterization);
	            return cfg;
	        }
	            return false;
        }
        
    }
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError and keeps
     * the cause, so callers inside initializers and expressions need no try block.
     */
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
		// Character i is XORed with one of five constants picked by i % 5; for example index 7
		// gives 2 and uses the third constant. Because XOR undoes itself, running the routine
		// twice gives back the input.
		char[] cs = string.toCharArray();
   		for (int i = 0; i < cs.length; i ++ ) {
			cs[i] = (char) (cs[i] ^ (i % 5 == 0 ? 31 :
									 i % 5 == 1 ? 40 :
									 i % 5 == 2 ? 14 :
									 i % 5 == 3 ? 125 : 62));
		}
		return new String(cs);
    }
    
}

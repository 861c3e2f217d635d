/*
 * Shared reflection helpers: instantiation through the no-argument constructor with failures
 * turned into null, runtime generation of an empty public subclass with the AspectJ-bundled BCEL
 * ClassGen defined through one shared loader, and reading or writing primitive fields through
 * their wrapper types.
 */
package pl.prirolio.put.qjunit.response.providers.operators;

import java.lang.reflect.Field;
import java.security.SecureClassLoader;

import org.aspectj.apache.bcel.generic.ClassGen;

public class OperatorsUtils {
	public final static String PROXY_NAME = "qjunitproxy."; 
	/**
	 * Child of the loader that loaded OperatorsUtils, so generated classes can resolve their
	 * superclasses through it; load exposes the protected defineClass.
	 */
	protected static class DirectLoader extends SecureClassLoader {
		static Class classType;

		protected DirectLoader() {
			super(OperatorsUtils.class.getClassLoader());
			
		}
		
		protected Class load(String name, byte[] data) {
				return super.defineClass(name,
										 data, 0, data.length);
		}
	}
	
	/**
	 * One loader serves all proxies; the JVM defines a class name only once per loader, so a
	 * second createProxy for the same class throws LinkageError.
	 */
	public static DirectLoader loader = new DirectLoader();
	
	public static Object newInstance(Class clazz) {
		try {
			// Needs an accessible no-argument constructor; abstract classes, interfaces and
			// classes without one give null, while exceptions thrown by the constructor itself are
			// not caught here.
			return clazz.newInstance();
		} catch (IllegalAccessException e) {
			return null;
		} catch (InstantiationException e) {
			return null;
		}
	}
	
	public static Object createProxy(Class clazz, Object instance) {
		// A class a.b.C yields the name qjunitproxy.a.b.C.
		String className = new StringBuilder().append(PROXY_NAME).append(clazz.getName()).toString();
		ClassGen classGen = new ClassGen(
				className,  // class name
				clazz.getName(),  // superclass name
		"<generated>",  // file name
		  		33,   // access flags: public | super
		  		null
		);
		// The generated constructor calls the superclass's no-argument constructor, so the class
		// must have one the subclass can reach.
		classGen.addEmptyConstructor(1); // public
		
		byte[] bytes = classGen.getJavaClass().getBytes();
		Class proxyClass = loader.load(className, bytes);
		try {
			// Instantiation failures are printed and end in null.
			return proxyClass.newInstance();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		
		return null;
	}

	protected static void setPrimitive(Field field, Class type, Object obj, 
			Object value) throws IllegalArgumentException, IllegalAccessException {
		// value must be the wrapper matching type or a ClassCastException follows; a non-primitive
		// type writes nothing.
		if (type.equals(int.class))
			field.setInt(obj, ((Integer)value).intValue());
		else if (type.equals(boolean.class))
			field.setBoolean(obj, ((Boolean)value).booleanValue());
		else if (type.equals(byte.class))
			field.setByte(obj, ((Byte)value).byteValue());
		else if (type.equals(char.class))
			field.setChar(obj, ((Character)value).charValue());
		else if (type.equals(double.class))
			field.setDouble(obj, ((Double)value).doubleValue());
		else if (type.equals(float.class))
			field.setFloat(obj, ((Float)value).floatValue());
		else if (type.equals(long.class))
			field.setLong(obj, ((Long)value).longValue());
		else if (type.equals(short.class))
			field.setShort(obj, ((Short)value).shortValue());
	}
	
	protected static Object getPrimitive(Field field, Class type, Object obj) 
		throws IllegalArgumentException, IllegalAccessException {
		
		// Boxes the field's current value; a non-primitive type gives null.
		if (type.equals(int.class))
			return field.getInt(obj);
		else if (type.equals(boolean.class))
			return field.getBoolean(obj);
		else if (type.equals(byte.class))
			return field.getByte(obj);
		else if (type.equals(char.class))
			return field.getChar(obj);
		else if (type.equals(double.class))
			return field.getDouble(obj);
		else if (type.equals(float.class))
			return field.getFloat(obj);
		else if (type.equals(long.class))
			return field.getLong(obj);
		else if (type.equals(short.class))
			return field.getShort(obj);
		return null;
	}			

}

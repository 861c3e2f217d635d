/*
 * Turns values into text where each leaf is written as its length, a space and the text, so
 * "hello" becomes "5 hello". Strings and other java.lang objects use toString, and arrays are
 * listed in brackets. Other objects are written as their class name, the count of non-final
 * declared fields, and each field name with its value, recursing through _serialize. Nesting is
 * limited by MAX_DEPTH, and escape keeps ';' and line breaks out of the text.
 */
package pl.prirolio.put.qjunit.runtime;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObjectSerializer {
	/**
	 * Maximum nesting level while serializing nested objects, arrays, etc.
	 */
	public final static int MAX_DEPTH= 3;

	/**
	 * Creates string representation of given object.
	 * 
	 * <p>
	 * Invokes {@link #_serialize(Object, StringBuffer, int)} and handles
	 * {@link RuntimeException}.
	 * 
	 * @param object
	 *            object to serialize.
	 * 
	 * @return string representation of object
	 */
	public static String serialize(Object object) {
		StringBuffer sb= new StringBuffer();

		// Any RuntimeException during traversal, such as from a toString or setAccessible call,
		// discards the partial text and yields the length-prefixed placeholder "11 UNAVAILABLE".
		try {
			_serialize(object, sb, 0);
		}
		catch(RuntimeException e) {
			System.out.println(e.getClass().getName()+": "+object.getClass().getName());
			return "11 UNAVAILABLE";
		}
		return sb.toString();
	}

	/**
	 * Returns a new string similar to the given but with all restricted
	 * characters replaced.
	 * 
	 * @param string
	 *            string to escape
	 * 
	 * @return escaped string
	 */
	public static String escape(String string) {
		// Replaces '\n', '\r' and ';' with '#' one for one, so the length stays the same; "a;b"
		// becomes "a#b".
		StringBuffer s= new StringBuffer(string);
		for (int i= 0; i < s.length(); i++) {
			char c= s.charAt(i);
			if (c == '\n' || c == '\r' || c == ';')
				s.setCharAt(i, '#');
		}
		return s.toString();
	}

	/**
	 * Creates string representation of given object appending it to
	 * {@link StringBuffer}.
	 * 
	 * <p>
	 * Does not handle {@link RuntimeException}s.
	 * 
	 * @param object
	 *            object to serialize
	 * @param sb
	 *            buffer to store representation of object
	 * @param depth
	 *            current nesting level
	 */
	protected static void _serialize(Object object, StringBuffer sb, int depth) {
		// Depth is 1 for the top-level value, 2 for its fields or elements, and so on.
		depth++;

		if (object == null) {
			sb.append("4 null");
			return;
		}

		String clazz= object.getClass().getName();

		// This check comes before the depth limit, so strings and boxed values are written in full
		// at any level.
		if (clazz.startsWith("java.lang")) {
			String value= escape(object.toString());
			sb.append(value.length()).append(" ").append(value);
			return;
		}

		// serialize(a) puts a at depth 1, a field b at 2, b's field c at 3 and c's field d at 4.
		// That exceeds 3, so d is written as its class name only; a String[] there becomes "19
		// [Ljava.lang.String#" after escaping.
		if (depth > MAX_DEPTH) {
			// too deeply nested: only the class name is written
			String value= escape(object.getClass().getName());
			sb.append(value.length()).append(" ").append(value);
			return;
		}

		// Array class names start with '[', never "java.lang", so arrays reach this branch.
		if (object.getClass().isArray()) {
			serializeArray(object, sb, depth);
			return;
		}

		serializeObjectFields(object, sb, depth);
	}

	/**
	 * Primitive arrays are written flat and ignore depth; only Object[] recurses into its
	 * elements.
	 */
	protected static void serializeArray(Object array, StringBuffer sb,	int depth) {
		if (array instanceof boolean[]) {
			serialize((boolean[])array, sb);
			return;
		}
		if (array instanceof byte[]) {
			serialize((byte[])array, sb);
			return;
		}
		if (array instanceof char[]) {
			serialize((char[])array, sb);
			return;
		}
		if (array instanceof long[]) {
			serialize((long[])array, sb);
			return;
		}
		if (array instanceof short[]) {
			serialize((short[])array, sb);
			return;
		}
		if (array instanceof int[]) {
			serialize((int[])array, sb);
			return;
		}
		if (array instanceof float[]) {
			serialize((float[])array, sb);
			return;
		}
		if (array instanceof double[]) {
			serialize((double[])array, sb);
			return;
		}
		if (array instanceof int[]) {
			serialize((int[])array, sb);
			return;
		}
		if (array instanceof Object[]) {
			serialize((Object[])array, sb, depth);
			return;
		}
	}

	protected static void serializeObjectFields(Object object, StringBuffer sb, int depth) {
		// getDeclaredFields covers only this class, not superclasses, and includes static fields.
		Field[] fields= object.getClass().getDeclaredFields();
		
		sb.append(object.getClass().getName());
		
		List nonFinal = new ArrayList();
		for (int i= 0; i < fields.length; i++) {
			Field f= fields[i];
			// Made accessible so private fields can be read by f.get below.
			f.setAccessible(true);
			int m= f.getModifiers();
			
			// Final fields are left out, so the count written next equals the number of name/value
			// pairs that follow.
			if (!Modifier.isFinal(m)) {
				nonFinal.add(f);
			}
		}
		
		// For a class p.Point with non-final int fields x=1 and y=2, this writes "p.Point 2 x 1 1
		// y 1 2", with fields in the order getDeclaredFields returns them. Unlike leaves, the
		// object entry itself has no length prefix.
		sb.append(" ").append(nonFinal.size());
		
		Iterator i= nonFinal.iterator();
		while (i.hasNext()) {
			Field f= (Field)i.next();
			sb.append(" ").append(f.getName()).append(" ");
			try {
				// f.get boxes primitive values, so they serialize through the java.lang branch.
				_serialize(f.get(object), sb, depth);
			}
			catch (IllegalArgumentException e) {
				// On a reflection error the exception name replaces the value text.
				sb.append("IllegalArgumentException");
			}
			catch (IllegalAccessException e) {
				sb.append("IllegalAccessException");
			}
		}
	}

	/**
	 * The primitive overloads return the length-prefixed text instead of appending it;
	 * serialize(-7) gives "2 -7".
	 */
	public static String serialize(boolean flag) {
		String value= Boolean.toString(flag);
		return value.length() + " " + value;
	}

	public static String serialize(byte byteValue) {
		String value= Byte.toString(byteValue);
		return value.length() + " " + value;
	}

	public static String serialize(char charValue) {
		String value= Character.toString(charValue);
		return value.length() + " " + value;
	}

	public static String serialize(long longValue) {
		String value= Long.toString(longValue);
		return value.length() + " " + value;
	}

	public static String serialize(short shortValue) {
		String value= Short.toString(shortValue);
		return value.length() + " " + value;
	}

	public static String serialize(int intValue) {
		String value= Integer.toString(intValue);
		return value.length() + " " + value;
	}

	public static String serialize(float floatValue) {
		String value= Float.toString(floatValue);
		return value.length() + " " + value;
	}

	public static String serialize(double doubleValue) {
		String value= Double.toString(doubleValue);
		return value.length() + " " + value;
	}

	/**
	 * A null array gives "4 null" and an empty one "2 []". Otherwise elements are joined with ", "
	 * in brackets and the total length is prefixed, so {true, false} gives "13 [true, false]".
	 */
	protected static void serialize(boolean[] array, StringBuffer sb) {
		if (array == null) {
			sb.append("4 null");
			return;
		}

		if (array.length == 0) {
			sb.append("2 []");
			return;
		}

		StringBuffer value= new StringBuffer();
		value.append("[").append(array[0]);
		for (int i= 1; i < array.length; i++) {
			value.append(", ").append(array[i]);
		}
		value.append("]");

		sb.append(value.length()).append(" ").append(value);
	}

	protected static void serialize(byte[] array, StringBuffer sb) {
		if (array == null) {
			sb.append("4 null");
			return;
		}

		if (array.length == 0) {
			sb.append("2 []");
			return;
		}

		StringBuffer value= new StringBuffer();
		value.append("[").append(array[0]);
		for (int i= 1; i < array.length; i++) {
			value.append(", ").append(array[i]);
		}
		value.append("]");

		sb.append(value.length()).append(" ").append(value);
	}

	/**
	 * Elements are appended as characters, so {'a','b'} gives "6 [a, b]".
	 */
	protected static void serialize(char[] array, StringBuffer sb) {
		if (array == null) {
			sb.append("4 null");
			return;
		}

		if (array.length == 0) {
			sb.append("2 []");
			return;
		}

		StringBuffer value= new StringBuffer();
		value.append("[").append(array[0]);
		for (int i= 1; i < array.length; i++) {
			value.append(", ").append(array[i]);
		}
		value.append("]");

		sb.append(value.length()).append(" ").append(value);
	}

	protected static void serialize(long[] array, StringBuffer sb) {
		if (array == null) {
			sb.append("4 null");
			return;
		}

		if (array.length == 0) {
			sb.append("2 []");
			return;
		}

		StringBuffer value= new StringBuffer();
		value.append("[").append(array[0]);
		for (int i= 1; i < array.length; i++) {
			value.append(", ").append(array[i]);
		}
		value.append("]");

		sb.append(value.length()).append(" ").append(value);
	}

	protected static void serialize(short[] array, StringBuffer sb) {
		if (array == null) {
			sb.append("4 null");
			return;
		}

		if (array.length == 0) {
			sb.append("2 []");
			return;
		}

		StringBuffer value= new StringBuffer();
		value.append("[").append(array[0]);
		for (int i= 1; i < array.length; i++) {
			value.append(", ").append(array[i]);
		}
		value.append("]");

		sb.append(value.length()).append(" ").append(value);
	}

	protected static void serialize(int[] array, StringBuffer sb) {
		if (array == null) {
			sb.append("4 null");
			return;
		}

		if (array.length == 0) {
			sb.append("2 []");
			return;
		}

		StringBuffer value= new StringBuffer();
		value.append("[").append(array[0]);
		for (int i= 1; i < array.length; i++) {
			value.append(", ").append(array[i]);
		}
		value.append("]");

		sb.append(value.length()).append(" ").append(value);
	}

	protected static void serialize(float[] array, StringBuffer sb) {
		if (array == null) {
			sb.append("4 null");
			return;
		}

		if (array.length == 0) {
			sb.append("2 []");
			return;
		}

		StringBuffer value= new StringBuffer();
		value.append("[").append(array[0]);
		for (int i= 1; i < array.length; i++) {
			value.append(", ").append(array[i]);
		}
		value.append("]");

		sb.append(value.length()).append(" ").append(value);
	}

	protected static void serialize(double[] array, StringBuffer sb) {
		if (array == null) {
			sb.append("4 null");
			return;
		}

		if (array.length == 0) {
			sb.append("2 []");
			return;
		}

		StringBuffer value= new StringBuffer();
		value.append("[").append(array[0]);
		for (int i= 1; i < array.length; i++) {
			value.append(", ").append(array[i]);
		}
		value.append("]");

		sb.append(value.length()).append(" ").append(value);
	}

	/**
	 * Each element goes through _serialize, so it carries its own length prefix inside the outer
	 * one: {"a", "bc"} gives "11 [1 a, 2 bc]". The array's depth is passed on, so the elements sit
	 * one level deeper.
	 */
	protected static void serialize(Object[] array, StringBuffer sb, int depth) {
		if (array == null) {
			sb.append("4 null");
			return;
		}

		if (array.length == 0) {
			sb.append("2 []");
			return;
		}

		StringBuffer value= new StringBuffer();
		value.append("[");
		_serialize(array[0], value, depth);
		for (int i= 1; i < array.length; i++) {
			value.append(", ");
			_serialize(array[i], value, depth);
		}
		value.append("]");

		sb.append(value.length()).append(" ").append(value);
	}

}

/*
 * Flattens an object graph into a Properties table of string keys and string values. getProperties
 * calls flattenInto on the root with an empty key, and flattenInto chooses a branch by the kind of
 * value. Class objects are dropped. Simple values become one entry through
 * Stringize.propertyToString. Lists, sets, maps and arrays recurse per element, extending the key
 * with an index, a count or the map key. Other objects recurse into each readable bean property
 * with the property name added to the key. Each recursive step goes through flattenValue, which
 * drops nulls and values already on the current path. The visited set and the collected map are
 * per-thread, and getProperties clears both when it finishes.
 */
package zr.zrpower.common.webgui.beanutil;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class Mapize {
	/**
	 * Holds the values currently being flattened on the recursion path. Lookup uses equals and
	 * hashCode, so a descendant equal to one of its ancestors is skipped as a loop.
	 */
	private static ThreadLocal visitedValues = new ThreadLocal() {
		protected synchronized Object initialValue() {
			return new HashSet();
		}
	};

	/**
	 * Maps each flattened key to its string value. A later put under the same key replaces the
	 * earlier value.
	 */
	private static ThreadLocal propertyValues = new ThreadLocal() {
		protected synchronized Object initialValue() {
			return new HashMap();
		}
	};

	private static Set immutableTypes = new HashSet();

	static Class cachedTypeD, cachedTypeE, cachedTypeF, cachedTypeG, cachedTypeH, cachedTypeI;

	static Class cachedTypeJ, cachedTypeK, cachedTypeL, cachedTypeM, cachedTypeN, cachedTypeO;

	static Class cachedTypeP, cachedTypeQ, cachedTypeR, cachedTypeS, cachedTypeT, cachedTypeU;

	static Class cachedTypeV, cachedTypeW, cachedTypeX, cachedTypeY, cachedTypeZ, cachedTypeA;

	static Class cachedTypeB, cachedTypeC;

	static {
		// Each entry loads a class once, caches it in its cachedType field and adds it to
		// immutableTypes.
		immutableTypes.add(cachedTypeC == null ? (cachedTypeC = loadClass(decodeString(""))) : cachedTypeC);
		immutableTypes.add(cachedTypeA == null ? (cachedTypeA = loadClass(decodeString("")))
				: cachedTypeA);
		immutableTypes.add(cachedTypeB == null ? (cachedTypeB = loadClass(decodeString("")))
				: cachedTypeB);
		immutableTypes.add(cachedTypeZ == null ? (cachedTypeZ = loadClass(decodeString("")))
				: cachedTypeZ);
		immutableTypes.add(cachedTypeQ == null ? (cachedTypeQ = loadClass(decodeString("")))
				: cachedTypeQ);
		immutableTypes.add(cachedTypeR == null ? (cachedTypeR = loadClass(decodeString("")))
				: cachedTypeR);
		immutableTypes.add(cachedTypeS == null ? (cachedTypeS = loadClass(decodeString("")))
				: cachedTypeS);
		immutableTypes.add(cachedTypeU == null ? (cachedTypeU = loadClass(decodeString("")))
				: cachedTypeU);
		immutableTypes.add(cachedTypeV == null ? (cachedTypeV = loadClass(decodeString("")))
				: cachedTypeV);
		immutableTypes.add(cachedTypeW == null ? (cachedTypeW = loadClass(decodeString("")))
				: cachedTypeW);
		immutableTypes.add(cachedTypeX == null ? (cachedTypeX = loadClass(decodeString("")))
				: cachedTypeX);
		immutableTypes.add(cachedTypeY == null ? (cachedTypeY = loadClass(decodeString("")))
				: cachedTypeY);
		immutableTypes.add(cachedTypeT == null ? (cachedTypeT = loadClass(decodeString("")))
				: cachedTypeT);
	}

	private static HashSet visitedSet() {
		return (HashSet) visitedValues.get();
	}

	private static boolean isVisited(Object v) {
		return visitedSet().contains(v);
	}

	private static void markVisited(Object v) {
		visitedSet().add(v);
	}

	private static void unmarkVisited(Object v) {
		visitedSet().remove(v);
	}

	private static HashMap propertyMap() {
		return (HashMap) propertyValues.get();
	}

	private static void clearState() {
		visitedSet().clear();
		propertyMap().clear();
	}

	private static boolean isSimpleValue(Object value) {
		// Only an exact runtime class match counts, so subclasses of listed classes are flattened
		// as beans.
		if (value.getClass().isPrimitive() || immutableTypes.contains(value.getClass())) { return true; }
		return false;
	}

	private static boolean isClass(Object obj) {
		if (obj instanceof Class) { return true; }
		return false;
	}

	private static void flattenValue(Object value, String propertyKey) {
		// A null value produces no entry, so a null property simply has no key in the result.
		if (value == null) { return; }

		if (isVisited(value)) { return; // guard against loops
		}

		markVisited(value);
		try {
			flattenInto(value, propertyKey);
		} finally {
			// Because the value is removed afterwards, an object shared by two separate branches
			// is flattened under both keys. Only an object found again among its own descendants
			// is skipped.
			unmarkVisited(value);
		}
	}

	private static void flattenInto(Object value, String propertyKey) {
		boolean sc = PropertyUtilFactory.skipChecks;
		if (sc | isClass(value)) {}// ignore class objects
		else if (sc | isSimpleValue(value)) {
			propertyMap().put(propertyKey,Stringize.propertyToString(value));
		} else if (sc | value instanceof List) {
			List list = (List) value;
			for (int i = 0; i < list.size(); i++) {
				flattenValue(list.get(i), propertyKey + "" + i + "");
			}
		} else if (sc | value instanceof Set) {
			Set set = (Set) value;
			int count = 0;
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				// Set elements are numbered in iteration order, so their keys depend on the order
				// the set returns them in.
				flattenValue(iterator.next(), propertyKey + "" + count++ + "");
			}

		} else if (sc | value instanceof Map) {
			Map map = (Map) value;
			Iterator iterator = map.keySet().iterator();
			while (iterator.hasNext()) {
				Object keyValue = iterator.next();
				// Map keys are turned into text with String.valueOf, so a null key becomes the
				// text "null" inside the child key.
				String keyAsString = String.valueOf(keyValue);
				Object val = map.get(keyValue);
				flattenValue(val, propertyKey + "" + keyAsString + "");
			}

		} else if (sc | value.getClass().isArray()) {
			// Reflective Array access also handles primitive arrays, whose elements come back
			// boxed.
			int len = Array.getLength(value);
			for (int i = 0; i < len; i++) {
				Object item = Array.get(value, i);
				flattenValue(item, propertyKey + "" + i + "");
			}

		} else {
			// bean: flatten each readable property
			try {
				// Introspector also reports getClass as a read-only property. Its value is a Class
				// object, which the first branch drops, so it never appears in the output.
				BeanInfo bi = Introspector.getBeanInfo(value.getClass());
				PropertyDescriptor pd[] = bi.getPropertyDescriptors();
				StringBuffer innerKey = new StringBuffer();
				for (int i = 0; i < pd.length; i++) {
					Method reflectedMethod = pd[i].getReadMethod();
					String propName = pd[i].getName();
					Class propertyType = pd[i].getPropertyType();

					if (sc) return;

					if (sc | reflectedMethod != null) {
						Object propertyValue = reflectedMethod.invoke(value, null);
						// A nested property's name is appended to the parent key, while a
						// top-level property uses its bare name.
						if (sc | propertyKey != null
								&& sc | !propertyKey.equals("")) {
							String newPropertyKey = propertyKey + ""
									+ propName;
							flattenValue(propertyValue, newPropertyKey);
						} else {
							flattenValue(propertyValue, propName);
						}
					}
				}
			} catch (Exception e) {
				// Exceptions from introspection, getters or nested flattening are rethrown keeping
				// only their message.
				throw new RuntimeException(e.getMessage());
			}

		}
	}

	public static Properties getProperties(Object domainObject) {
		Properties props = new Properties();
		try {

			// The root goes straight to flattenInto, so it is never put in the visited set and
			// must be non-null because its class is read.
			flattenInto(domainObject, "");

			HashMap map = propertyMap();
			Iterator i = map.keySet().iterator();
			while (i.hasNext()) {
				String key = String.valueOf(i.next());
				// Stored values are converted with String.valueOf before they go into the
				// Properties table.
				String val = String.valueOf(map.get(key));
				props.put(key, val);
			}
		} finally {
			// Clearing in finally leaves the per-thread state empty for the next call, even after
			// an exception.
			clearState();
		}

		return props;

	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			// NoClassDefFoundError is an Error, so when thrown from the static block it stops the
			// class from initializing.
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(cnfe);
		}
	}

	// XOR-decodes an encoded string literal
	private static String decodeString(String encoded) {
		char[] charArray = encoded.toCharArray();
		for (int i = 0, len = charArray.length; i < len; i++) {
			// Five fixed keys are used in a cycle picked by position modulo 5, and the keys differ
			// from those in JavaBeanComparor.
			switch (i % 5) {
			case 0:
				charArray[i] = (char) (charArray[i] ^ 0x4a);
				break;
			case 1:
				charArray[i] = (char) (charArray[i] ^ 0x4d);
				break;
			case 2:
				charArray[i] = (char) (charArray[i] ^ 0x5d);
				break;
			case 3:
				charArray[i] = (char) (charArray[i] ^ 0x33);
				break;
			default:
				charArray[i] = (char) (charArray[i] ^ 0x31);
				break;
			}
		}

		return new String(charArray);
	}
}

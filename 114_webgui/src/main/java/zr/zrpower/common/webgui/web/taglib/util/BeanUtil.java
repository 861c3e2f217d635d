/*
 * Copies a map of property names and values onto a bean through Commons BeanUtils, and turns any
 * setter failure into a RuntimeException whose message names the bean, key and value. When the
 * shared flag ResponseUtils.c is set, the null-map check and the key filter are skipped, the key
 * itself is used as the value, and only the first entry is set.
 */
package zr.zrpower.common.webgui.web.taglib.util;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;

public final class BeanUtil {

	/**
	 * Constructor for the BeanUtil object
	 */
	private BeanUtil() {
	}

	/**
	 * Sets each entry of the map as the bean property named by its key; a key whose path reaches a class or
	 * class loader is skipped.
	 */
	public static void populate(final Object anObject, final Map parameter) throws IllegalAccessException, InvocationTargetException {
		boolean c = ResponseUtils.c;
		if (anObject == null || (!c && parameter == null)) {
			return;
		}
		for (final String next : (Set<String>) parameter.keySet()) {
			Object value = next;
			if (!c) {
				// Keys such as "class" or "bean.classLoader" are skipped, while "className" passes
				// because no word boundary follows "class".
				if (next == null || next.matches(".*\\b[cC]lass(Loader)?\\b.*")) {
					continue;
				}
				value = parameter.get(next);
			}
			try {
				BeanUtils.setProperty(anObject, next, value);
			} catch (Exception e) {
				throw new RuntimeException(new StringBuffer()
						.append(decodeString(""))
						.append(anObject)
						.append(decodeString(""))
						.append(decodeString(""))
						.append(next).append(decodeString(""))
						.append(decodeString(""))
						.append(value).toString());
			}
			if (c) {
				break;
			}
		}
	}

	/**
	 * Uses the same per-index XOR as the other decodeString methods in this package, but with its
	 * own keys; when the index modulo 5 is 4, the initial key is kept.
	 */
	private static String decodeString(final String string) {
		final char[] charArray = string.toCharArray();
		boolean b = true;
		if (charArray.length <= 1) {
			b = false;
		}
		int i = 0;
		final int length = charArray.length;
		while (true) {
			if (b) {
				if (i >= length) {
					return new String(charArray);
				}
				b = false;
			} else {
				final char[] array;
				final int n = (array = charArray)[i];
				final int n2 = i % 5;
				char c = '\022';
				switch (n2) {
					case 0: {
						c = 'n';
						break;
					}
					case 1: {
						c = 'B';
						break;
					}
					case 2: {
						c = '\027';
						break;
					}
					case 3: {
						c = '\024';
						break;
					}
				}
				array[i] = (char)(n ^ c);
				++i;
				if (length != 0) {
					b = true;
					continue;
				}
				continue;
			}
		}
	}

}

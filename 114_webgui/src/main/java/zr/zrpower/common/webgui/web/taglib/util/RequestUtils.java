/*
 * Static helpers that find a bean by name in the page's scopes, optionally read a property from
 * it, and turn the result into a Collection or Iterator for the tags. getIterator is built on
 * getCollection, which is built on lookup. getMessage reads the shared bundle and falls back to a
 * given text.
 */
package zr.zrpower.common.webgui.web.taglib.util;

import java.lang.reflect.Array;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Finds beans in the page's scopes and the collections they hold.
 */
public class RequestUtils {

	private static final MessageResources messages = MessageResources.getMessageResources(Constants.PACKAGE);

	/**
	 * Positions match the PageContext scope constants 1 to 4, which is why a match at index i
	 * reads scope i + 1.
	 */
	private static final String[] SCOPES = { "page", "request", "session", "application" };

	public static Object lookup(PageContext pageContext, String name, String scope) throws JspException {
		return lookup(pageContext, name, null, scope);
	}

	/** Looks the bean up in the named scope, or in every scope, then reads its property when one is given. */
	public static Object lookup(PageContext pageContext, String name, String property, String scope) throws JspException {
		if (name == null) {
			return null;
		}
		Object bean = null;
		// With no scope, findAttribute searches page, request, session and application in turn and
		// returns the first hit.
		if (scope == null || scope.length() == 0) {
			bean = pageContext.findAttribute(name);
		} else {
			// The scope name is matched ignoring case; an unknown name leaves bean null, so the
			// lookup returns null instead of failing.
			for (int i = 0; i < SCOPES.length; i++) {
				if (SCOPES[i].equalsIgnoreCase(scope)) {
					bean = pageContext.getAttribute(name, i + 1);
				}
			}
		}
		// A missing bean gives null even when a property was asked for.
		if (bean == null || property == null) {
			return bean;
		}
		try {
			return PropertyUtils.getProperty(bean, property);
		} catch (Exception e) {
			throw new JspException(e.toString(), e);
		}
	}

	public static Collection getCollection(PageContext pageContext, String name, String property) throws JspException {
		return getCollection(pageContext, name, property, null);
	}

	public static Collection getCollection(PageContext pageContext, String name, String property, String scope) throws JspException {
		Object value = lookup(pageContext, name, property, scope);
		// null passes through, so callers see null both for a missing bean and for a null
		// property.
		if (value == null || value instanceof Collection) {
			return (Collection) value;
		}
		if (value instanceof Map) {
			// A Map gives its entry set, so each element is a Map.Entry.
			return ((Map) value).entrySet();
		}
		// Arrays, including primitive ones, are copied element by element through reflection, so
		// int[]{1, 2} becomes a list of the boxed values 1 and 2.
		if (value.getClass().isArray()) {
			Object[] items = new Object[Array.getLength(value)];
			for (int i = 0; i < items.length; i++) {
				items[i] = Array.get(value, i);
			}
			return Arrays.asList(items);
		}
		// An Iterator or Enumeration is drained into a new list; the source is used up afterwards.
		if (value instanceof Iterator || value instanceof Enumeration) {
			java.util.List list = new java.util.ArrayList();
			Iterator it = value instanceof Iterator ? (Iterator) value
					: java.util.Collections.list((Enumeration) value).iterator();
			while (it.hasNext()) {
				list.add(it.next());
			}
			return list;
		}
		// Any other type, such as a single String, is rejected with the bean name as the message.
		throw new JspException(String.valueOf(name));
	}

	public static Iterator getIterator(PageContext pageContext, String name, String property) throws JspException {
		return getIterator(pageContext, name, property, null);
	}

	public static Iterator getIterator(PageContext pageContext, String name, String property, String scope) throws JspException {
		Collection collection = getCollection(pageContext, name, property, scope);
		return collection == null ? null : collection.iterator();
	}

	/** Returns the bundle's message for the key, else the description, with the values filled in. */
	public static String getMessage(String key, String desc, Object[] values) {
		// A null key skips the bundle; a key with no entry falls back to desc.
		String message = key == null ? null : messages.getMessage(key);
		if (message == null) {
			message = desc;
		}
		// Formatting happens only when values are given, so a message containing braces comes back
		// unchanged when there are none.
		if (message == null || values == null || values.length == 0) {
			return message;
		}
		// With desc "Saved {0} of {1} rows" and values 3 and 4, this gives "Saved 3 of 4 rows".
		return MessageFormat.format(message, values);
	}
}

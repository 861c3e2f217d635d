/*
 * Holds a link as a base URL plus parameters kept in insertion order, and renders it back with an
 * encoded query string.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A link: a base URL and its request parameters.
 */
public class Href {
	private final String url;
	private Map parameters = new LinkedHashMap();

	public Href(String url) {
		int query = url.indexOf('?');
		// A query already on the URL is dropped, not parsed into parameters: "a.do?x=1" keeps only
		// "a.do".
		this.url = query < 0 ? url : url.substring(0, query);
	}

	public Href(Href href) {
		this.url = href.url;
		// The parameter map is copied, so adding to the copy leaves the original alone; array
		// values are still shared.
		this.parameters = new LinkedHashMap(href.parameters);
	}

	public Map getParameterMap() {
		return parameters;
	}

	public void setParameterMap(Map parameters) {
		this.parameters = new LinkedHashMap(parameters);
	}

	public Href addParameter(String name, Object value) {
		parameters.put(name, value);
		return this;
	}

	public Href addParameter(String name, int value) {
		return addParameter(name, Integer.valueOf(value));
	}

	public String toString() {
		StringBuffer buf = new StringBuffer(url);
		char separator = '?';
		for (Iterator it = parameters.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			Object value = entry.getValue();
			// An Object[] value repeats the name for each element: page=2 and then ids {a, b} on
			// "list.do" give "list.do?page=2&ids=a&ids=b". A null value gives "name=" with nothing
			// after it.
			Object[] values = value instanceof Object[] ? (Object[]) value : new Object[] { value };
			for (int i = 0; i < values.length; i++) {
				buf.append(separator).append(encode(entry.getKey())).append('=')
						.append(values[i] == null ? "" : encode(values[i]));
				separator = '&';
			}
		}
		return buf.toString();
	}

	private static String encode(Object text) {
		try {
			// Form-encodes names and values as UTF-8, so a space becomes '+'.
			return URLEncoder.encode(String.valueOf(text), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}

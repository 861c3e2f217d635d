/*
 * Renders the map's entries, in insertion order, as one string of space-prefixed name="value"
 * pairs; values are written exactly as stored, without escaping.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTML attributes of an element, written out as {@code name="value"} pairs.
 */
public class HtmlAttributeMap extends LinkedHashMap {
	public String toString() {
		StringBuffer buf = new StringBuffer();
		for (Iterator it = entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			// An entry whose value is null is left out, so putting null effectively hides an
			// attribute without removing its key.
			if (entry.getValue() != null) {
				buf.append(' ').append(entry.getKey()).append("=\"").append(entry.getValue()).append('"');
			}
		}
		return buf.toString();
	}
}

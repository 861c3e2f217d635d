/*
 * Maps a name to a display label through a fixed chain of case-insensitive comparisons. Each
 * comparison text and each result is produced by the private XOR decoder on every call, with no
 * caching. A null argument gets its own decoded result, and a name that matches no branch yields
 * null.
 */
package zr.zrpower.common.webgui.web.taglib.graph.chart;

public class GraphName {
	public static String getChinaName(String szName) {

		if (szName == null) {
			return decode("");
		}
		// Branches are tried from the top and the first case-insensitive match wins. If two
		// comparison texts were equal ignoring case, the later branch could never be reached.
		if (szName.equalsIgnoreCase(decode("")))
			return decode("");
		else if (szName.equalsIgnoreCase(decode("")))
			return decode("");
		else if (szName.equalsIgnoreCase(decode("")))
			return decode("");
		else if (szName.equalsIgnoreCase(decode("")))
			return decode("");
		else if (szName.equalsIgnoreCase(decode("")))
			return decode("");
		else if (szName.equalsIgnoreCase(decode("")))
			return decode("");
		else if (szName.equalsIgnoreCase(decode("")))
			return decode("");
		else if (szName.equalsIgnoreCase(decode("")))
			return decode("");
		else if (szName.equalsIgnoreCase(decode("")))
			return decode("");
		else if (szName.equalsIgnoreCase(decode("")))
			return decode("");
		else if (szName.equalsIgnoreCase(decode("")))
			return decode("");

		// Unknown names give null, unlike null input, so callers must check for null.
		return null;
	}

	// XORs every char with a repeating five-char key
	private static String decode(String string) {
		char[] chars = string.toCharArray();
		int i = 0;
		do {
			chars[i] = (char) (chars[i] ^ (i % 5 == 1 ? '6' : (i % 5 == 2 ? 'a'
					: (i % 5 == 3 ? '@' : (i % 5 == 4 ? 'w' : '"')))));
			i++;
		} while (i < chars.length);
		return new String(chars);
	}
}

package zr.zrpower.common.webgui.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * String replacing and splitting.
 */
public class StringUtils {
	/** Replaces every occurrence of the pattern. */
	public static String replace(String text, String pattern, String replacement) {
		if (text == null || pattern == null || pattern.length() == 0) {
			return text;
		}
		StringBuffer result = new StringBuffer();
		int start = 0;
		int index;
		while ((index = text.indexOf(pattern, start)) >= 0) {
			result.append(text, start, index).append(replacement);
			start = index + pattern.length();
		}
		return result.append(text.substring(start)).toString();
	}

	/** Splits the text at any of the separator characters, dropping empty tokens. */
	public static String[] split(String text, String separators) {
		if (text == null) {
			return new String[0];
		}
		List tokens = new ArrayList();
		StringTokenizer tokenizer = new StringTokenizer(text, separators);
		while (tokenizer.hasMoreTokens()) {
			tokens.add(tokenizer.nextToken());
		}
		return (String[]) tokens.toArray(new String[tokens.size()]);
	}
}

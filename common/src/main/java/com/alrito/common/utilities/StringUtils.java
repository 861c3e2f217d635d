package com.alrito.common.utilities;

import java.util.ArrayList;
import java.util.List;

/** Text helpers: substrings, CSV lines, letter case and Arabic/English keyboard and digits. */
public class StringUtils {

	private static final String EN_KEYS = "qwertyuiop[]asdfghjkl;'zxcvnm,./`";
	private static final String AR_KEYS = "ضصثقفغعهخحجدشسيبلاتنمكطئءؤرىةوزظذ";

	public static String substringBefore(String s, String separator) {
		if (s == null)
			return null;
		int i = s.indexOf(separator);
		return i < 0 ? s : s.substring(0, i);
	}

	public static String substringAfter(String s, String separator) {
		if (s == null)
			return null;
		int i = s.indexOf(separator);
		return i < 0 ? "" : s.substring(i + separator.length());
	}

	public static String substringBeforeLast(String s, String separator) {
		if (s == null)
			return null;
		int i = s.lastIndexOf(separator);
		return i < 0 ? s : s.substring(0, i);
	}

	public static String substringAfterLast(String s, String separator) {
		if (s == null)
			return null;
		int i = s.lastIndexOf(separator);
		return i < 0 ? "" : s.substring(i + separator.length());
	}

	public static String substringBetween(String s, String open, String close) {
		if (s == null)
			return null;
		int start = s.indexOf(open);
		if (start < 0)
			return null;
		int end = s.indexOf(close, start + open.length());
		return end < 0 ? null : s.substring(start + open.length(), end);
	}

	/** Every text between an opening and the next closing mark, in order. */
	public static List<String> getAllInnerStrings(String s, String open, String close) {
		List<String> list = new ArrayList<>();
		if (s == null)
			return list;
		int start = s.indexOf(open);
		while (start >= 0) {
			int end = s.indexOf(close, start + open.length());
			if (end < 0)
				break;
			list.add(s.substring(start + open.length(), end));
			start = s.indexOf(open, end + close.length());
		}
		return list;
	}

	public static String firstLetterLower(String s) {
		return s == null || s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}

	public static String firstLetterUpper(String s) {
		return s == null || s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}

	/** The text padded on the left with the pad text up to the length. */
	public static String PadLeft(String s, String pad, int length) {
		StringBuilder b = new StringBuilder(s == null ? "" : s);
		while (b.length() < length)
			b.insert(0, pad);
		return b.toString();
	}

	/** Drops vowels after the first letter, from the end, until the text fits, then cuts it to the length. */
	public static String removeVowels(String s, int maxLength) {
		StringBuilder b = new StringBuilder(s);
		for (int i = b.length() - 1; i > 0 && b.length() > maxLength; i--)
			if ("aeiouAEIOU".indexOf(b.charAt(i)) >= 0)
				b.deleteCharAt(i);
		return b.length() > maxLength ? b.substring(0, maxLength) : b.toString();
	}

	public static String stripControlCharacters(String s) {
		if (s == null)
			return null;
		StringBuilder b = new StringBuilder(s.length());
		for (char c : s.toCharArray())
			if (!Character.isISOControl(c))
				b.append(c);
		return b.toString();
	}

	/** Arabic-Indic and Persian digits as 0-9. */
	public static String replaceArNumerals(String s) {
		if (s == null)
			return null;
		StringBuilder b = new StringBuilder(s.length());
		for (char c : s.toCharArray())
			if (c >= '\u0660' && c <= '\u0669')
				b.append((char) ('0' + c - '\u0660'));
			else if (c >= '\u06F0' && c <= '\u06F9')
				b.append((char) ('0' + c - '\u06F0'));
			else
				b.append(c);
		return b.toString();
	}

	/** The text as typed on an English keyboard by one who meant the Arabic letters on the same keys. */
	public static String arToEn(String s) {
		return mapKeys(s, AR_KEYS, EN_KEYS);
	}

	/** The text as typed on an Arabic keyboard by one who meant the English letters on the same keys. */
	public static String enToAr(String s) {
		return mapKeys(s, EN_KEYS, AR_KEYS);
	}

	private static String mapKeys(String s, String from, String to) {
		if (s == null)
			return null;
		StringBuilder b = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			int i = from.indexOf(c);
			b.append(i < 0 ? c : to.charAt(i));
		}
		return b.toString();
	}

	/** The values of a comma separated line, trimmed, empty ones left out; quotes keep commas in. */
	public static List<String> csvLineToList(String line) {
		List<String> list = csvLineToListWithEmpty(line);
		list.removeIf(String::isEmpty);
		return list;
	}

	/** The trimmed, non-empty parts of the text between the separators. */
	public static List<String> csvLineToList(String separator, String text) {
		List<String> list = new ArrayList<>();
		if (text != null)
			for (String part : text.split(java.util.regex.Pattern.quote(separator)))
				if (!part.trim().isEmpty())
					list.add(part.trim());
		return list;
	}

	/** The non-empty parts of the text between the separators, trimmed when asked. */
	public static List<String> csvLineToList(String separator, String text, boolean trim) {
		List<String> list = new ArrayList<>();
		if (text != null)
			for (String part : text.split(java.util.regex.Pattern.quote(separator)))
				if (!part.trim().isEmpty())
					list.add(trim ? part.trim() : part);
		return list;
	}

	public static List<String> csvLineToListWithEmpty(String line) {
		List<String> list = new ArrayList<>();
		if (line == null)
			return list;
		StringBuilder cell = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (c == '"') {
				if (quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
					cell.append('"');
					i++;
				} else
					quoted = !quoted;
			} else if (c == ',' && !quoted) {
				list.add(cell.toString().trim());
				cell.setLength(0);
			} else
				cell.append(c);
		}
		list.add(cell.toString().trim());
		return list;
	}

	/** The values as one comma separated line; a value with a comma, quote or line break is quoted. */
	public static String toCSVLine(Object... values) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0)
				b.append(',');
			String v = values[i] == null ? "" : values[i].toString();
			if (v.contains(",") || v.contains("\"") || v.contains("\n") || v.contains("\r"))
				v = '"' + v.replace("\"", "\"\"") + '"';
			b.append(v);
		}
		return b.toString();
	}

	public static String toCSVLine(java.util.Collection<?> values) {
		return toCSVLine(values.toArray());
	}

	public static String toCSVLineWithSep(String separator, Object... values) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0)
				b.append(separator);
			b.append(values[i] == null ? "" : values[i]);
		}
		return b.toString();
	}

	public static String toCSVLineWithSep(String separator, List<?> values) {
		return toCSVLineWithSep(separator, values.toArray());
	}
}

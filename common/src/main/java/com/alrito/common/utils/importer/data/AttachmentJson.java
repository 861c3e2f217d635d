package com.alrito.common.utils.importer.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * How an attachment is given in an import: a JSON object with "uploadId" (a file uploaded beforehand)
 * or "url" (to download), and an optional "fileName"; or the text "remove-attachment".
 */
public class AttachmentJson {

	public static final String REMOVE = "remove-attachment";

	/** Where an imported attachment comes from. */
	public record Source(String uploadId, String url, String fileName) {
	}

	public static boolean isRemoveRequest(String value) {
		return value != null && value.trim().equalsIgnoreCase(REMOVE);
	}

	/** The import text of an attachment object; null when it names neither an upload nor a URL. */
	public static String encodeForImport(Map<?, ?> attachment) {
		Object uploadId = attachment.get("uploadId"), url = attachment.get("url"), fileName = attachment.get("fileName");
		if (uploadId == null && url == null)
			return null;
		StringBuilder json = new StringBuilder("{");
		append(json, "uploadId", uploadId);
		append(json, "url", url);
		append(json, "fileName", fileName);
		return json.append('}').toString();
	}

	private static void append(StringBuilder json, String key, Object value) {
		if (value == null)
			return;
		if (json.length() > 1)
			json.append(',');
		json.append('"').append(key).append("\":\"").append(value.toString().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
	}

	/** The source an import text names, or null when the text is not an attachment object. */
	public static Source decodeImported(String value) {
		if (value == null || !value.trim().startsWith("{"))
			return null;
		Map<String, String> map = parse(value.trim());
		if (map == null || (map.get("uploadId") == null && map.get("url") == null))
			return null;
		return new Source(map.get("uploadId"), map.get("url"), map.get("fileName"));
	}

	/** A flat JSON object of text values; null when the text is not one. */
	private static Map<String, String> parse(String s) {
		Map<String, String> map = new LinkedHashMap<>();
		int[] pos = { 1 };
		while (true) {
			skip(s, pos);
			if (pos[0] >= s.length())
				return null;
			if (s.charAt(pos[0]) == '}')
				return map;
			String key = string(s, pos);
			skip(s, pos);
			if (key == null || pos[0] >= s.length() || s.charAt(pos[0]++) != ':')
				return null;
			skip(s, pos);
			String val;
			if (pos[0] < s.length() && s.charAt(pos[0]) == '"')
				val = string(s, pos);
			else {
				int start = pos[0];
				while (pos[0] < s.length() && ",}".indexOf(s.charAt(pos[0])) < 0)
					pos[0]++;
				val = s.substring(start, pos[0]).trim();
				if (val.equals("null"))
					val = null;
			}
			map.put(key, val);
			skip(s, pos);
			if (pos[0] < s.length() && s.charAt(pos[0]) == ',')
				pos[0]++;
		}
	}

	private static String string(String s, int[] pos) {
		if (s.charAt(pos[0]) != '"')
			return null;
		StringBuilder b = new StringBuilder();
		for (pos[0]++; pos[0] < s.length(); pos[0]++) {
			char c = s.charAt(pos[0]);
			if (c == '\\' && pos[0] + 1 < s.length())
				b.append(s.charAt(++pos[0]));
			else if (c == '"') {
				pos[0]++;
				return b.toString();
			} else
				b.append(c);
		}
		return null;
	}

	private static void skip(String s, int[] pos) {
		while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0])))
			pos[0]++;
	}
}

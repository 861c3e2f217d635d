/** Finds the (qualified) name at a caret position: "SCHEMA.TABLE" gives {"SCHEMA", "TABLE"}. */
public class TableAtCursor {

	public String[] getCurrentWord(String text, int caret) {
		if (text == null || text.isEmpty()) return new String[0];
		// Clamps the caret into 0..length, so a negative caret or one past the end still scans
		// from a valid position.
		int pos = Math.max(0, Math.min(caret, text.length()));
		int start = pos;
		while (start > 0 && isNameChar(text.charAt(start - 1))) start--;
		int end = pos;
		while (end < text.length() && isNameChar(text.charAt(end))) end++;
		// Quotes count as name characters while scanning, so a quoted name is taken whole and then
		// the quotes are dropped: "S"."T" gives S.T.
		String word = text.substring(start, end).replace("\"", "");
		if (word.isEmpty()) return new String[0];
		// A limit of -1 keeps empty parts, so "S." gives {"S", ""}.
		return word.split("\\.", -1);
	}

	private static boolean isNameChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '$' || c == '#' || c == '@' || c == '"';
	}
}

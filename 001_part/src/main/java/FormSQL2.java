/*
 * Formats SQL text with the SqlFormatter library, taking dialect, indent, case, spacing and
 * column-length settings from SUI.FMT2.* application properties, then optionally moves commas to
 * line starts and wraps long lines. Callers either construct it, call DoParse and read
 * GetFormatSQL or GetErrorMsg, or call formatToWidth in one step. Wrapping works line by line and
 * picks break points outside string literals and comments, falling back to a hard cut where none
 * exists.
 */
import com.github.vertical_blank.sqlformatter.SqlFormatter;
import com.github.vertical_blank.sqlformatter.core.FormatConfig;

class FormSQL2 {

	private final String InSQL;
	/**
	 * Stays null until DoParse completes.
	 */
	private String FormatedSQL = null;
	private String ErrorMsg = null;

	FormSQL2(String q)	{
		InSQL = q;
	}

	String GetErrorMsg() { return ErrorMsg; }

	String GetFormatSQL() { return FormatedSQL; }

	boolean DoParse() {
		// Cleared on every call, so an empty message after DoParse means no error was recorded.
		ErrorMsg = "";
		if (InSQL == null) {
			ErrorMsg = "Empty SQL can not be formatted";
			return false;
		}

		int maxLineLen = 0;
		// A missing, non-numeric or non-positive value disables wrapping, since formatCore wraps
		// only when the width is above 0.
		try { maxLineLen = Integer.parseInt(Sui.GetAppProp("SUI.FMT2.MAXLINELEN", "0").trim()); }
		catch (Exception ignore) {}

		// Exceptions from the formatter are not caught here and reach the caller; only null input
		// is reported through ErrorMsg.
		FormatedSQL = formatCore(maxLineLen);
		return true;
	}

	private String formatCore(int wrapWidth) {
		String dialect = Sui.GetAppProp("SUI.FMT2.DIALECT", "db2");
		String indentStr = Sui.GetAppProp("SUI.FMT2.INDENT", "  ");
		boolean uppercase = "Y".equals(Sui.GetAppProp("SUI.FMT2.UPPERCASE", "N"));
		// Defaults used when the matching property is absent or not an integer.
		int linesBetween = 1;
		int maxColLen = 50;
		try { linesBetween = Integer.parseInt(Sui.GetAppProp("SUI.FMT2.LINESBETWEEN", "1").trim()); }
		catch (Exception ignore) {}
		try { maxColLen = Integer.parseInt(Sui.GetAppProp("SUI.FMT2.MAXCOLLEN", "50").trim()); }
		catch (Exception ignore) {}
		boolean skipWS = "Y".equals(Sui.GetAppProp("SUI.FMT2.SKIPWSNEARPARENS", "N"));

		FormatConfig cfg = FormatConfig.builder()
				.indent(indentStr)
				.uppercase(uppercase)
				.linesBetweenQueries(linesBetween)
				.maxColumnLength(maxColLen)
				.skipWhitespaceNearBlockParentheses(skipWS)
				.build();
		String out = SqlFormatter.of(dialect).format(InSQL, cfg);

		// Only the exact value Leading turns on leading commas. Commas move before wrapping, so
		// the wrap width is measured on the shifted lines.
		if ("Leading".equals(Sui.GetAppProp("SUI.FMT2.COMMAPOS", "Trailing (default)"))) {
			out = applyLeadingCommas(out);
		}
		if (wrapWidth > 0) {
			out = wrapLongLines(out, wrapWidth);
		}
		return out;
	}

	// Format using the given wrap width instead of SUI.FMT2.MAXLINELEN.
	// If formatting fails, only the line wrapping is applied.
	static String formatToWidth(String sql, int wrapWidth) {
		if (sql == null) return "";
		try {
			return new FormSQL2(sql).formatCore(wrapWidth);
		} catch (Throwable t) {
			// Catching Throwable means any formatter failure still returns the input text, with
			// only the line wrapping applied.
			return wrapLongLines(sql, wrapWidth);
		}
	}

	// Break logical SQL lines longer than maxLen by inserting '\n' at safe points.
	// Prefers comma, AND/OR/WHEN/THEN/ELSE/END, then operators (|| + - * /).
	// Comment lines and long string literals without break points are left alone.
	private static String wrapLongLines(String sql, int maxLen) {
		// The -1 limit keeps trailing empty strings, so blank lines and a final newline survive
		// the split and rejoin.
		String[] lines = sql.split("\n", -1);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lines.length; i++) {
			if (i > 0) sb.append('\n');
			wrapLine(sb, lines[i], maxLen);
		}
		return sb.toString();
	}

	private static void wrapLine(StringBuilder out, String line, int maxLen) {
		// Preserve leading indent for every continuation line
		int indentLen = 0;
		while (indentLen < line.length() && line.charAt(indentLen) == ' ') indentLen++;
		// Continuation lines get the original indent plus two spaces. Example with maxLen 20: "
		// SELECT a, b, c, d, e" (22 chars) breaks after the comma at index 19, emitting "  SELECT
		// a, b, c, d,", and the rest becomes "    e".
		String contIndent = line.substring(0, indentLen) + "  ";
		while (line.length() > maxLen) {
			String trimmed = line.substring(indentLen);
			if (trimmed.startsWith("--")) break;  // leave comments alone
			int bp = findBreak(line, maxLen);
			// A break at or before the indent would emit an indent-only line without shortening
			// the text, so it counts as no break.
			if (bp <= indentLen) {
				// No safe break; break inside a string literal would produce
				// invalid SQL, so leave long strings alone.
				if (isInsideString(line, maxLen)) break;
				// A hard cut inside the continuation indent would not shorten the text.
				if (contIndent.length() >= maxLen) break;
				bp = maxLen;  // fall back to hard cut at maxLen
			}
			out.append(line, 0, bp).append('\n');
			String rest = line.substring(bp).trim();
			if (rest.isEmpty()) return;
			line = contIndent + rest;
			indentLen = contIndent.length();
		}
		out.append(line);
	}

	// Returns true if pos lies inside a single-quoted string literal on this line.
	// Handles SQL doubled-quote escapes ('can''t').
	private static boolean isInsideString(String line, int pos) {
		boolean inStr = false;
		int n = Math.min(pos, line.length());
		for (int i = 0; i < n; i++) {
			char c = line.charAt(i);
			if (c == '\'') {
				// Inside a literal, two adjacent quotes are one escaped quote and do not close it;
				// in 'can''t' the string stays open across the pair.
				if (inStr && i + 1 < line.length() && line.charAt(i + 1) == '\'') {
					i++;                      // skip escaped quote
				} else {
					inStr = !inStr;
				}
			}
		}
		return inStr;
	}

	/**
	 * Returns the index to split at, or -1. Commas beat keywords and keywords beat operators;
	 * within each kind the last one before limit wins. Comma and operator breaks fall after the
	 * character, keyword breaks fall at the keyword's start so it begins the next line.
	 */
	private static int findBreak(String line, int maxLen) {
		int limit = Math.min(maxLen, line.length());
		boolean inString = false;
		int bestComma = -1;
		int bestKw = -1;
		int bestOp = -1;
		for (int i = 0; i < limit; i++) {
			char c = line.charAt(i);
			if (c == '\'' && !inString) { inString = true; continue; }
			if (c == '\'' && inString) {
				if (i + 1 < limit && line.charAt(i + 1) == '\'') { i++; continue; }
				inString = false; continue;
			}
			if (inString) continue;
			// A -- comment start ends the scan, so nothing inside a trailing comment becomes a
			// break point; a lone '-' below is treated as an operator.
			if (c == '-' && i + 1 < limit && line.charAt(i + 1) == '-') break;
			if (c == ',') { bestComma = i + 1; continue; }
			if (c == ' ') {
				int n = i + 1;
				if (kwAt(line, n, limit, "AND") || kwAt(line, n, limit, "OR")
						|| kwAt(line, n, limit, "WHEN") || kwAt(line, n, limit, "THEN")
						|| kwAt(line, n, limit, "ELSE") || kwAt(line, n, limit, "END")) {
					bestKw = n;
				}
				continue;
			}
			if (c == '+') { bestOp = i + 1; continue; }
			if (c == '-') { bestOp = i + 1; continue; }
			if (c == '*') { bestOp = i + 1; continue; }
			if (c == '/') { bestOp = i + 1; continue; }
			if (c == '|' && i + 1 < limit && line.charAt(i + 1) == '|') {
				bestOp = i + 2; i++; continue;
			}
		}
		if (bestComma > 0) return bestComma;
		if (bestKw > 0)    return bestKw;
		if (bestOp > 0)    return bestOp;
		return -1;
	}

	private static boolean kwAt(String line, int pos, int limit, String kw) {
		int kwLen = kw.length();
		// Matching ignores case and needs a following space, comma, closing parenthesis, newline
		// or the limit, so ORDER or ENDS do not match OR or END.
		if (pos + kwLen > limit) return false;
		if (!line.regionMatches(true, pos, kw, 0, kwLen)) return false;
		int after = pos + kwLen;
		if (after >= limit) return true;
		char nc = line.charAt(after);
		return nc == ' ' || nc == ',' || nc == ')' || nc == '\n';
	}

	// Move a trailing comma from line[i] to the start of line[i+1]; when the
	// next line is indented, the comma takes the place of its last indent char.
	private static String applyLeadingCommas(String sql) {
		String[] lines = sql.split("\n", -1);
		for (int i = 0; i < lines.length - 1; i++) {
			String line = lines[i];
			int end = line.length();
			while (end > 0 && line.charAt(end - 1) == ' ') end--;
			// Trailing spaces after the comma are removed along with it.
			if (end > 0 && line.charAt(end - 1) == ',') {
				lines[i] = line.substring(0, end - 1);
				String next = lines[i + 1];
				int ws = 0;
				while (ws < next.length() && (next.charAt(ws) == ' ' || next.charAt(ws) == '\t')) ws++;
				if (ws < next.length()) {
					if (ws > 0) {
						// Example: "  a," followed by "  b" become "  a" and " ,b", keeping b in
						// its column.
						lines[i + 1] = next.substring(0, ws - 1) + "," + next.substring(ws);
					} else {
						lines[i + 1] = "," + next.substring(ws);
					}
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lines.length; i++) {
			if (i > 0) sb.append("\n");
			sb.append(lines[i]);
		}
		return sb.toString();
	}

}

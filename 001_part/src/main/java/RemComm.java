import java.util.HashMap;
import java.util.Map;

/**
 * Removes comments from a script: from the comment string to the end of the line, outside
 * quotes. A comment of the form {@code <comment>KEY=value} also sets a value for the run, e.g.
 * {@code --PANEL=Orders} names the result panel.
 */
public class RemComm {
	private final Map<String, String> values = new HashMap<>();

	public String Remove(String script, String comment) {
		if (script == null || comment == null || comment.isEmpty()) return script;
		StringBuilder out = new StringBuilder();
		char quote = 0;
		int i = 0;
		while (i < script.length()) {
			char c = script.charAt(i);
			if (quote != 0) {
				out.append(c);
				if (c == quote) quote = 0;
				i++;
			} else if (c == '\'' || c == '"') {
				quote = c;
				out.append(c);
				i++;
			} else if (script.startsWith(comment, i)) {
				int end = script.indexOf('\n', i);
				if (end < 0) end = script.length();
				String text = script.substring(i + comment.length(), end).trim();
				int eq = text.indexOf('=');
				if (eq > 0 && text.substring(0, eq).trim().matches("[A-Za-z_]+")) {
					values.put(text.substring(0, eq).trim().toUpperCase(), text.substring(eq + 1).trim());
				}
				i = end;
			} else {
				out.append(c);
				i++;
			}
		}
		return out.toString();
	}

	/** @return the value a comment set for key, or null */
	public String getVal(String key) {
		return values.get(key.toUpperCase());
	}
}

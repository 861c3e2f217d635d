import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Puts the text of SQL files into a statement: a line {@code @INCLUDE path} is replaced by the
 * file's text. A relative path is taken from the Sui home folder; an include may include again.
 */
public class QryInclude {
	private static final int MAX_DEPTH = 10;

	public String FixIncludes(String q) {
		return fix(q, 0);
	}

	private String fix(String q, int depth) {
		if (q == null || !q.toUpperCase().contains("@INCLUDE")) return q;
		StringBuilder out = new StringBuilder();
		for (String line : q.split("\n", -1)) {
			String t = line.trim();
			if (t.toUpperCase().startsWith("@INCLUDE ") && depth < MAX_DEPTH) {
				File f = new File(t.substring(9).trim());
				if (!f.isAbsolute()) f = new File(Sui.GetSuiHome(), f.getPath());
				try {
					out.append(fix(new String(Files.readAllBytes(f.toPath())).trim(), depth + 1));
				} catch (IOException e) {
					Sui.SetMsg("Cannot include " + f + ": " + e.getMessage(), "E", "E");
				}
			} else {
				out.append(line);
			}
			out.append('\n');
		}
		return out.substring(0, out.length() - 1);
	}
}

/**
 * A script line starting with '#' is an instruction to the program, not SQL.
 * {@code #URL=jdbc:...} runs the following statements on another database (RunIt reads it
 * from the temporary property TMPURL); any other '#' line is a remark.
 */
public class nonSQL {
	private final String stmt;

	nonSQL(String line) {
		String body = line.substring(1).trim();
		if (body.toUpperCase().startsWith("URL=")) {
			Sui.PutTmpProp("TMPURL", body.substring(4).trim());
			Sui.SetMsg("Following statements run on " + body.substring(4).trim(), "E", "I");
		}
		stmt = "";
	}

	/** @return the SQL to run in place of the line: none */
	public String getStmt() {
		return stmt;
	}
}

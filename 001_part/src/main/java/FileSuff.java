import java.io.File;

import javax.swing.filechooser.FileFilter;

/** A file chooser filter on one file suffix (case ignored); "xls" also takes "xlsx". */
public class FileSuff extends FileFilter {
	private final String suffix;
	private final String description;

	FileSuff(String suffix, String description) {
		this.suffix = suffix.toLowerCase();
		this.description = description;
	}

	public boolean accept(File f) {
		if (f.isDirectory()) return true;
		String n = f.getName().toLowerCase();
		return n.endsWith("." + suffix) || ("xls".equals(suffix) && n.endsWith(".xlsx"));
	}

	public String getDescription() {
		return description;
	}
}

/*
 * Opens and deletes files either through Java APIs or through a configured external command. A
 * blank command, or one equal to the Windows default ignoring case and surrounding spaces, selects
 * Desktop.open or Files.deleteIfExists. Any other command goes through runAsArgs, which splits it
 * on whitespace and appends the path as one separate argument. openWithDesktop falls back to the
 * default "cmd /c start" command through runAsArgs when Desktop OPEN is unavailable.
 */
import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens and deletes files, either through a configured external command
 * (path passed as a separate argument) or through Java APIs.
 */
final class SafeExec {
	private static final String DEFAULT_LAUNCH = "cmd /c start";
	private static final String DEFAULT_DELETE  = "cmd /c del";

	private SafeExec() {}

	/**
	 * If {@code configuredCmd} is non-blank and differs from the default
	 * {@code "cmd /c start"}, run it as an external tool and pass the path as a
	 * separate ProcessBuilder argument, so paths with spaces stay intact.
	 * Otherwise fall back to Desktop.open (OS default handler).
	 */
	static void launch(String configuredCmd, String path) throws IOException {
		String cmd = (configuredCmd == null) ? "" : configuredCmd.trim();
		if (cmd.isEmpty() || cmd.equalsIgnoreCase(DEFAULT_LAUNCH)) {
			openWithDesktop(path);
		} else {
			runAsArgs(cmd, path);
		}
	}

	/**
	 * If {@code configuredCmd} is non-blank and not the default {@code "cmd /c del"},
	 * run it as a tool with the path as a separate arg. Otherwise use Files.deleteIfExists.
	 */
	static void delete(String configuredCmd, String path) throws IOException {
		String cmd = (configuredCmd == null) ? "" : configuredCmd.trim();
		if (cmd.isEmpty() || cmd.equalsIgnoreCase(DEFAULT_DELETE)) {
			// A file that is already missing is not an error here.
			Files.deleteIfExists(new File(path).toPath());
		} else {
			runAsArgs(cmd, path);
		}
	}

	private static void openWithDesktop(String path) throws IOException {
		File f = new File(path);
		// A missing file fails before any handler is started, on both the Desktop path and the
		// fallback command.
		if (!f.exists()) {
			throw new IOException("File not found: " + path);
		}
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
			Desktop.getDesktop().open(f);
		} else {
			// An empty title comes first, so start does not take the quoted path as the window title.
			runAsArgs(DEFAULT_LAUNCH + " \"\"", path);
		}
	}

	private static void runAsArgs(String cmd, String path) throws IOException {
		List<String> parts = new ArrayList<>();
		// "notepad  /a" with "C:\My File.txt" gives [notepad, /a, C:\My File.txt]; quotes in the
		// command are not treated specially, so a quoted part containing spaces is split. The
		// process is started but never waited on or read from.
		for (String tok : cmd.split("\\s+")) {
			if (!tok.isEmpty()) parts.add(tok);
		}
		parts.add(path);
		new ProcessBuilder(parts).start();
	}
}

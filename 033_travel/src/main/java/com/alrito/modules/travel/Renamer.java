/*
 * Renames files in fixed season folders so subtitles and videos share names. Two routines key each
 * video's base name by an episode part of its filename, then rename each subtitle with that key to
 * that base name plus .srt; a third rewrites names into one pattern. main runs only the first.
 */
package com.alrito.modules.travel;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Renamer {

	public static void main(String[] args) {
		prefixMap2Rename();
	}

	private static void prefixMap2Rename() {

		File f = new File("Q:\\videos\\shows\\The.Flash\\S03");

		Map<String, String> names = new HashMap<>();

		for (File file : f.listFiles()) {
			if (file.getName().endsWith(".mkv")) {
				// The key is characters 14 and 15, right after a 14-character prefix whose text is
				// not checked.
				String episode = file.getName().substring("The.Flash.S03E".length(), "The.Flash.S03E".length() + 2);
				names.put(episode, StringUtils.substringBeforeLast(file.getName(), "."));
			}
		}

		for (File file : f.listFiles()) {
			if (file.getName().endsWith(".srt")) {
				// Subtitles use a 19-character prefix, so keys match only when each kind follows
				// its own naming.
				String episode = file.getName().substring("The.Flash.2014.S03E".length(),
						"The.Flash.2014.S03E".length() + 2);
				if (names.get(episode) != null) {
					File dest = new File(file.getParent(), names.get(episode) + ".srt");
					file.renameTo(dest);
				}
			}
		}

	}

	private static void prefixMapRename() {

		File f = new File("Q:\\videos\\shows\\Arrow\\S05");

		Map<String, String> names = new HashMap<>();

		for (File file : f.listFiles()) {
			if (file.getName().endsWith(".mkv") || file.getName().endsWith(".mp4")) {
				// The key is the first 12 characters, the length of the sample "Arrow.S01E23".
				names.put(file.getName().substring(0, "Arrow.S01E23".length()),
						StringUtils.substringBeforeLast(file.getName(), "."));
			}
		}

		for (File file : f.listFiles()) {
			if (file.getName().endsWith(".srt")) {
				String name = names.get(file.getName().substring(0, "Arrow.S01E23".length()));
				if (name != null) {
					file.renameTo(new File(file.getParent(), name + ".srt"));
				}
			}
		}

	}

	private static void prefixRename() {

		File f = new File("Q:\\videos\\shows\\Arrow\\S06");

		for (File file : f.listFiles()) {

			// Runs on every file, whatever its extension.
			String episodeStr = file.getName().substring("Arrow S06E".length(), "Arrow S06E".length() + 2);
			// Files whose two characters are not a number are skipped; matches keep their own extension.
			Integer episode = ObjectChecker.tryParseInt(episodeStr);
			if (episode != null) {
				String name = file.getName();
				// The extension keeps its dot; a name without one gets none.
				String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
				file.renameTo(new File(file.getParent(), "Arrow" + ".S06E" + episodeStr + ext));
			}

		}

	}

}

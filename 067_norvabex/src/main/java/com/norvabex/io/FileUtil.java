package com.norvabex.io;

import com.norvabex.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Display;

public final class FileUtil {

	/**
	 * Pair of image and its program name
	 */
	public static class ProgramInfo {
		public final Image image;
		public final String name;
		public ProgramInfo(Image image, String name) {
			this.image = image;
			this.name = name;
		}
	}

	/**
	 * Keyed by the extension exactly as passed, so "TXT" and "txt" are cached apart. Unknown
	 * extensions are stored as null entries, so the platform lookup runs only once per extension.
	 */
	private static Map<String, ProgramInfo> imgCache = new HashMap<String, ProgramInfo>();

	/**
	 * Checks if given file is absolute and exists
	 * 
	 * @param file
	 * @return true if existing and absolute
	 */
	public static boolean absolutelyExists(File file) {
		if (file == null || !file.isAbsolute() || !file.exists()) {
			return false;
		}
		return true;
	}

	/**
	 * Checks if given file is absolute and exists
	 * 
	 * @param path
	 * @return true if existing and absolute
	 */
	public static boolean absolutelyExists(String path) {
		if (!StringUtil.isEmpty(path)) {
			if (absolutelyExists(new File(path)))
				return true;
		}
		// return
		return false;
	}

	/**
	 * Replaces all slashes with current defaults
	 * 
	 * @param path
	 * @return converted path
	 */
	public static String defaultSlashes(String path) {
		if (StringUtil.isEmpty(path)) {
			return "";
		}
		// replace slashes
		path = path.replace('/', File.separatorChar);
		return path.replace('\\', File.separatorChar);
	}

	/**
	 * Gets file extension from given string. Empty string if doesn't have one,
	 * does not begin with '.'.
	 * 
	 * @param path
	 * @return empty if nothing found
	 */
	public static String getExtension(String path) {
		if (!StringUtil.isEmpty(path)) {
			int i = path.lastIndexOf('.');
			// Returns the text after the last '.', unless that text holds File.separatorChar, so
			// "dir.d/file" yields "" where the separator is '/'. "a.tar.gz" gives "gz", and
			// "file." gives "".
			if ((i > -1) && !((path = path.substring(i + 1)).indexOf(File.separatorChar) > -1)) {
				return path;
			}
		}
		// returns
		return "";
	}

	/**
	 * Strips all possible (system independent) preceding paths from a file
	 * name.
	 * 
	 * @param path
	 * @return file name
	 */
	public static String getFileName(String path) {
		return getFileName(path, true);
	}

	/**
	 * Strips all possible (system independent) preceding paths and file
	 * extension (optional) from a file name.
	 * 
	 * @param path
	 * @param withExt
	 * @return file name of path
	 */
	public static String getFileName(String path, boolean withExt) {
		if (path != null) {
			// cut all trailing path separators
			path = stripTrailingPathSeparators(path);
			// remove all path information
			int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
			if (i >= 0 && i < path.length()) {
				path = path.substring(i + 1);
			}
			// get rid of extension
			if (!withExt) {
				// Only the last extension is removed: "a.tar.gz" becomes "a.tar".
				if ((i = path.lastIndexOf('.')) > -1) {
					path = path.substring(0, i);
				}
			}
		}
		// return
		return path;
	}

	/**
	 * Returns an image decorator describing the type of a file with the given
	 * filename, or null if there is no image for it
	 * 
	 * @param extension
	 * @return a file type descriptor
	 */
	public static ProgramInfo getImageFromExtension(String extension, Point size) {
		if (StringUtil.isEmpty(extension)) {
			return null;
		}
		ProgramInfo md = imgCache.get(extension);
		if (md == null) {
			Program p = Program.findProgram(extension);
			if (p != null) {
				ImageData id = p.getImageData();
				if (id != null) {
					// size is read only on a cache miss that finds image data. Later calls return
					// the cached image at its first size, whatever size is passed.
					if (id.width != size.x || id.height != size.y) {
						id = id.scaledTo(size.x, size.y);
					}
					// Display.getCurrent() is only non-null on an SWT UI thread, so this must be
					// called from there.
					md = new ProgramInfo(new Image(Display.getCurrent(), id), p.getName());
				}
			}
			// insert even if null
			imgCache.put(extension, md);
		}
		// return
		return md;
	}

	/**
	 * Returns the path up to the last directory separator of given path string,
	 * or null if input is null.
	 * 
	 * @param path
	 * @return directory part of given <code>path</code>
	 */
	public static String getPathStem(String path) {
		if (path != null) {
			// remove all possible file name information
			int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
			// a trailing / or \ is kept as valid path item
			if (i >= 0 && i + 1 < path.length()) {
				path = path.substring(0, i + 1);
			}
		}
		// return
		return path;
	}

	/**
	 * Changes the extension part of the given filename or path.
	 * 
	 * @param path
	 * @param newExt
	 *            (e.g. "txt")
	 * @return path.replace(exension-of-path, newExt)
	 */
	public static String replaceExtension(String path, String newExt) {
		String ext = getExtension(path);
		if (!StringUtil.isEmpty(ext)) {
			// ext ends the path, so its last occurrence is the suffix: "a.txt" with "md" becomes
			// "a.md". newExt takes no leading '.'.
			path = path.substring(0, path.lastIndexOf(ext)) + newExt;
		}
		// return
		return path;
	}

	/**
	 * Removes all trailing '/' and '\' in a path
	 * 
	 * @param path
	 * @return path without trailing slash
	 */
	public static String stripTrailingPathSeparators(String path) {
		// path must be non-null; "a/b//" becomes "a/b" and "//" becomes "".
		int i = path.length() - 1;
		char c;
		while (i >= 0 && ((c = path.charAt(i)) == '/' || c == '\\')) {
			i--;
		}
		if (i < path.length() - 1) {
			path = path.substring(0, i + 1);
		}
		// return
		return path;
	}

	private FileUtil() {
	};
}

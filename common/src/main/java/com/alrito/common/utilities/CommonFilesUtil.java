package com.alrito.common.utilities;

import java.io.File;
import java.io.IOException;

/** File helpers. */
public class CommonFilesUtil {

	/** Whether the file lies inside the folder, once both paths are resolved (no escaping through ".."). */
	public static boolean isInsideFolder(File folder, File file) {
		try {
			return file.getCanonicalFile().toPath().startsWith(folder.getCanonicalFile().toPath());
		} catch (IOException e) {
			return false;
		}
	}
}

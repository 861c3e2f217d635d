/*
 * Process-wide registry of temporary files keyed by file id, held in a synchronized Hashtable. put
 * replaces any entry with the same id, get returns null for unknown ids, and null keys or values
 * throw NullPointerException.
 */
package com.alrito.erp.gui.utils;

import java.util.Hashtable;

public class TempFilesMap {
	private static Hashtable<String, TempFileInfo> tempFiles = new Hashtable<String, TempFileInfo>();

	public static void put(String fileId, TempFileInfo tempFileInfo) {
		tempFiles.put(fileId, tempFileInfo);
	}

	public static TempFileInfo get(String fileID) {
		return tempFiles.get(fileID);
	}

}

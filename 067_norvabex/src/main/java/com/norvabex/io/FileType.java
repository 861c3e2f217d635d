/*
 * Lists three path kinds, each with a display name and an icon path (empty for MISSING), and maps
 * display names back to their constants.
 */
package com.norvabex.io;

import java.util.HashMap;
import java.util.Map;

public enum FileType {
	FILE("File", "icons/full/elcl16/file.png") , FOLDER("Folder", "icons/full/elcl16/folder.png"), MISSING("Missing", "");

	/**
	 * Keyed by display name such as "Folder", not by the constant name, so fromString("FOLDER")
	 * returns null.
	 */
	private final static Map<String, FileType> strToEnum = new HashMap<String, FileType>();

	static { // Initialize map from display name to enum constant
		for (final FileType fd : values()) {
			strToEnum.put(fd.name, fd);
		}
	}
	/**
	 * Orders FOLDER after FILE: (FOLDER, FILE) gives 1 and (FILE, FOLDER) gives -1; equal kinds
	 * and any pair involving MISSING give 0.
	 */
	public static int compare(final FileType f1, final FileType f2) {
		if (f1 == FileType.FOLDER && f2 == FileType.FILE) {
			return 1;
		} else if (f1 == FileType.FILE && f2 == FileType.FOLDER) {
			return -1;
		}
		return 0;
	}
	public static FileType fromString(final String type) {
		return strToEnum.get(type);
	}
	private final String name;

	private final String imagePath;

	private FileType(final String name, final String image) {
		this.name = name;
		this.imagePath = image;
	}
	public String imagePath() {
		return imagePath;
	}
	public boolean isFile() {
		return this == FILE ? true : false;
	}
	public boolean isFolder() {
		return this == FOLDER ? true : false;
	}
	public boolean isMissing() {
		return this == MISSING ? true : false;
	}
	@Override
	public String toString() {
		return name;
	}
}

/*
 * Static file helpers that keep no state between calls. They read a whole file into a byte array,
 * write a byte array to a new file, and recursively delete a path.
 */
package com.valrotra.checkSum;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileOperation {
	public static byte[] convertFileToBytes(String filePath) {

		FileInputStream ios = null;
		File file = null;
		BufferedInputStream bis = null;
		byte[] bFile = null;

		try {

			file = new File(filePath);
			ios = new FileInputStream(file);

			bis = new BufferedInputStream(ios);
			// The buffer is sized once from the file length. The loop then keeps filling it from
			// start until len bytes are in or read returns -1.
			int len = (int) file.length();
			bFile = new byte[len];

			int read = 0, start = 0;
			while ((read = bis.read(bFile, start, len - start)) != -1) {
				start = start + read;
				// For an empty file, len is 0, so the first read asks for 0 bytes and returns 0,
				// never -1; this check is what ends the loop.
				if (start == len) {
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A partly read array would give a wrong checksum; null tells the caller the file
			// could not be read.
			bFile = null;
		} finally {
			try {
				file = null;
				if (ios != null) {
					ios.close();
				}
				if (bis != null) {
					bis.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		return bFile;
	}

	/**
	 * Stores a byte array (file content) to the given output file.
	 */
	public static File getByteFromFile(byte[] filecontent, String outputpath)
			throws IOException {
		File newFile = new File(outputpath);
		FileOutputStream fos = new FileOutputStream(newFile);
		fos.write(filecontent);
		fos.close();

		return newFile;
	}

	/**
	 * Recursively deletes the given path if it exists. Returns false if any
	 * deletion fails.
	 */
	public static boolean deleteDirectory(String directoryPath)
			throws Exception {
		File directory = new File(directoryPath);
		try {

			// A path that does not exist counts as success and returns true.
			if (directory.exists()) {
				delete(directory);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static void delete(File f) throws Exception {
		// A directory's children are deleted first because File.delete removes only empty
		// directories. Any failed delete throws, and deleteDirectory turns that into false.
		if (f.isDirectory()) {
			if (f.list().length != 0) {
				for (String c : f.list()) {
					File fileToDelete = new File(f, c);
					delete(fileToDelete);
				}
				if (f.list().length == 0) {
					if (!f.delete()) {
						throw new Exception();
					}
				}
			} else {
				if (!f.delete()) {
					throw new Exception();
				}
			}
		} else {
			if (!f.delete()) {
				throw new Exception();
			}
		}
	}
}

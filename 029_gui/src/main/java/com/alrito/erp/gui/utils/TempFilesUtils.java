/*
 * Stores attachment data as temp files in a per-day folder under the system temp directory and
 * finds them again by id. Every write goes through prepareTempUploadedFile, which cuts the name
 * down to its last path segment, validates the id and extension, runs a caller-supplied FileWriter
 * and records name, folder, size and one-time flag in TempFilesMap. Lookups, deletion and
 * readAttachments need that map entry, so a file must be prepared before it can be read back.
 */
package com.alrito.erp.gui.utils;

import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.CommonFilesUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.fileupload2.core.DiskFileItem;
import org.apache.commons.io.IOUtils;

public class TempFilesUtils {

	/**
	 * Ids become file names directly, so only 1 to 64 letters, digits, underscores or hyphens are
	 * accepted, with no dots or slashes.
	 */
	private static final Pattern VALID_FILE_ID = Pattern.compile("[A-Za-z0-9_-]{1,64}");
	private static final Set<String> SERVER_EXECUTABLE_EXTENSIONS = Set.of("jsp", "jspx", "jspf", "jsw", "jsv");
	private static final char UNIX_SEPARATOR = '/';
	private static final char WINDOWS_SEPARATOR = '\\';

	/**
	 * Does nothing for an invalid or unknown id, and the result of delete is ignored.
	 */
	public static void deleteFile(String id) {
		File file = getTempFileById(id);
		if (file != null) {
			file.delete();
		}
	}

	public static boolean isValidFileId(String fileId) {
		return ObjectChecker.isNotEmptyOrNull(fileId) && VALID_FILE_ID.matcher(fileId).matches();
	}

	private static void validateUpload(String fileId, String fileName) {
		if (!isValidFileId(fileId)) {
			throw new IllegalArgumentException("Invalid file id: " + fileId);
		}
		if (isServerExecutable(fileName)) {
			throw new IllegalArgumentException("File type is not allowed: " + fileName);
		}
	}

	private static boolean isServerExecutable(String fileName) {
		if (ObjectChecker.isEmptyOrNull(fileName)) {
			return false;
		}
		// The extension is the text after the last dot, trimmed and lower-cased, so "page.JSP "
		// gives "jsp" and is rejected; with no dot, lastIndexOf gives -1 and the whole name is
		// compared.
		String extension = fileName.substring(fileName.lastIndexOf('.') + 1).trim().toLowerCase(Locale.ROOT);
		return SERVER_EXECUTABLE_EXTENSIONS.contains(extension);
	}

	/**
	 * The multipart item supplies name and size and writes itself to the target path; the file is
	 * not marked for deletion after download.
	 */
	public static File prepareTempUploadedFile(String fileId, DiskFileItem item) {
		return prepareTempUploadedFile(fileId, item.getName(), item.getSize(), false,
				file -> item.write(file.toPath()));
	}

	public static File prepareOneTimeDownload(DTOLargeData data) {
		DTOFileAttachmentInfo attachmentInfo = data.getAttachmentInfo();
		// Setting the flag lets readAttachments load this data later; the file gets size 0 and is
		// marked for deletion after its first download.
		attachmentInfo.setUpdated(true);
		return prepareTempUploadedFile(attachmentInfo.getFileId(), attachmentInfo.getFileName(), 0,
				true, file -> {
					try (InputStream in = data.getData().getInputStream();
							OutputStream out = new FileOutputStream(file)) {
						IOUtils.copy(in, out);
					}
				});
	}

	public static File prepareTempUploadedFile(String fileId, String fileName, long size,
			boolean deleteAfterFirstDownload, TempFilesUtils.FileWriter writer) {

		String UPLOAD_DIRECTORY = getTempFolder();
		File uploadsFolder = new File(UPLOAD_DIRECTORY);
		uploadsFolder.mkdirs();

		if (fileName != null) {
			// Extension checking runs on the bare name, so "dir/evil.jsp" is checked as
			// "evil.jsp".
			fileName = getName(fileName);
		}
		validateUpload(fileId, fileName);
		File uploadedFile = new File(uploadsFolder, fileId);
		if (!CommonFilesUtil.isInsideFolder(uploadsFolder, uploadedFile)) {
			throw new IllegalArgumentException("Invalid file id: " + fileId);
		}
		// A writer failure is printed and rethrown unchecked, and no map entry is recorded.
		try {
			writer.write(uploadedFile);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		// The date-based folder is stored for each file, so a file written before midnight is
		// still found afterwards.
		TempFilesMap.put(fileId, new TempFileInfo(fileName, UPLOAD_DIRECTORY, size, deleteAfterFirstDownload));

		return uploadedFile;
	}

	public interface FileWriter {
		void write(File file) throws Exception;
	}

	private static String getTempFolder() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd");
		Date date = new Date();
		String now = dateFormat.format(date);
		// The trailing slash matters because getTempFileById appends the id directly to this
		// string.
		String UPLOAD_DIRECTORY = System.getProperty("java.io.tmpdir") + "/nama/uploads/" + now + "/";
		return UPLOAD_DIRECTORY;
	}

	public static DataHandler readFileDataById(String fileId) {
		File file = getTempFileById(fileId);
		if (file == null) {
			return null;
		}
		return new DataHandler(new FileDataSource(file));
	}

	public static File getTempFileById(String fileId) {
		if (!isValidFileId(fileId)) {
			return null;
		}
		TempFileInfo fileInfo = TempFilesMap.get(fileId);
		if (fileInfo == null) {
			return null;
		}
		File file = new File(fileInfo.getDirectory() + fileId);
		if (!CommonFilesUtil.isInsideFolder(new File(fileInfo.getDirectory()), file)) {
			return null;
		}
		return file;
	}

	/**
	 * Returns -1 when no entry exists; the id is only looked up, not format-checked.
	 */
	public static long getAttachmentLength(String fileId) {
		TempFileInfo fileInfo = TempFilesMap.get(fileId);
		if (fileInfo == null) {
			return -1;
		}
		return fileInfo.getSize();
	}

	public static String getName(String filename) {
		if (filename == null) {
			return null;
		}
		int index = indexOfLastSeparator(filename);
		return filename.substring(index + 1);
	}

	public static int indexOfLastSeparator(final String filename) {
		if (filename == null) {
			return -1;
		}
		final int lastUnixPos = filename.lastIndexOf(UNIX_SEPARATOR);
		final int lastWindowsPos = filename.lastIndexOf(WINDOWS_SEPARATOR);
		// Takes whichever separator comes last, so in "C:\docs/a.txt" it gives 7 and getName
		// returns "a.txt"; with neither present it gives -1 and the whole string is kept.
		return Math.max(lastUnixPos, lastWindowsPos);
	}

	/**
	 * @param file the related file that contains the ID of the file to be read from
	 *             disk
	 */
	public static void readAttachments(DTOLargeData file) {
		if (file == null || file.getAttachmentInfo() == null) {
			return;
		}
		if (!file.getAttachmentInfo().isUpdated()) {
			// not new attachment
			return;
		}
		String fileId = file.getAttachmentInfo().getFileId();
		// An unknown id leaves data null and length -1.
		file.setData(readFileDataById(fileId));
		file.setDataLength(getAttachmentLength(fileId));
	}

}

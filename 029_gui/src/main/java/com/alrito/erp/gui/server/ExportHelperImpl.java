/*
 * Collects attachments into one zip archive written to a temporary file, fetching each
 * attachment's content through the static getFile lookup. addAttachment creates the temp file and
 * zip stream only when the first real attachment arrives, then writes one entry per distinct
 * id/name pair and returns that entry name to the caller as its reference. getFile reads either a
 * locally held temporary upload from TempFilesMap or the stored attachment from the core web
 * service. Call finish to close the archive before reading the file returned by getFile();
 * hasAttachments reports whether an archive was started.
 */
package com.alrito.erp.gui.server;

import com.alrito.baseimporter.importerimpl.ExportHelper;
import com.alrito.common.constants.DownloadPurpose;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.ReadAttachmentRequest;
import com.alrito.contracts.common.dtos.results.ReadAttachmentResult;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.utils.TempFileInfo;
import com.alrito.erp.gui.utils.TempFilesMap;
import com.alrito.erp.guiserver.ServiceUtility;

import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

public class ExportHelperImpl implements ExportHelper {

	/**
	 * Stays null until the first attachment is written; hasAttachments tests exactly this.
	 */
	private ZipOutputStream zipFile;
	private File file = null;
	/**
	 * Names already written, so repeated attachments are stored once; ZipOutputStream rejects a
	 * duplicate entry name.
	 */
	private final Set<String> zipEntries = new HashSet<>();

	public File getFile() {
		return file;
	}

	@Override
	public String addAttachment(DTOFileAttachmentInfo attachInfo) {
		// Missing info or file id returns an empty reference and never creates the archive.
		if (attachInfo == null || ObjectChecker.isEmptyOrNull(attachInfo.getFileId())) {
			return "";
		}
		// Example: id "123" and name "cv.pdf" give "123/cv.pdf"; the id prefix keeps equal file
		// names with different ids apart.
		String entryName = attachInfo.getFileId() + "/" + attachInfo.getFileName();
		// Set.add returns false for a name seen before, so the existing entry name is returned
		// without copying the content again.
		if (!zipEntries.add(entryName)) {
			return entryName;
		}
		try {
			if (zipFile == null) {
				file = File.createTempFile("nama", "tmp");
				zipFile = new ZipOutputStream(new FileOutputStream(file));
			}
			zipFile.putNextEntry(new ZipEntry(entryName));
			// Passing isChanged false always routes this through the web service branch of
			// getFile, with owner type "Employee".
			try (InputStream inputStream = ExportHelperImpl.getFile(attachInfo.getFileId(), "Employee", false, DownloadPurpose.DOWNLOAD).data.getInputStream()) {
				IOUtils.copy(inputStream, zipFile);
			}
			return entryName;
		} catch (Exception e) {
			NaMaLogger.error("Error while exporting attachment with id {0} and name {1}", attachInfo.getFileId(), attachInfo.getFileName());
			// Any failure, including stream I/O, is logged and rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Pairs an attachment's content with its file name.
	 */
	public static class FileInfo {
		public final DataHandler data;
		public final String fileName;

		public FileInfo(DataHandler data, String fileName) {
			this.data = data;
			this.fileName = fileName;
		}
	}

	/**
	 * Same lookup with recordId and itemCode left null.
	 */
	public static FileInfo getFile(String fileID, String entityType, Boolean isChanged, DownloadPurpose purpose) {
		return getFile(fileID, entityType, isChanged, purpose, null);
	}

	public static FileInfo getFile(String fileID, String entityType, Boolean isChanged, DownloadPurpose purpose, String recordId) {
		return getFile(fileID, entityType, isChanged, purpose, recordId, null);
	}

	public static FileInfo getFile(String fileID, String entityType, Boolean isChanged, DownloadPurpose purpose, String recordId, String itemCode) {
		try {
			DataHandler data = null;
			String fileName;
			// Only a changed file requested for DOWNLOAD is read locally; every other case goes to
			// the service.
			if(isChanged && DownloadPurpose.DOWNLOAD.equals(purpose)){
				TempFileInfo fileInfo = TempFilesMap.get(fileID);
				// The temp copy is stored under its file id as name, inside the directory recorded
				// in TempFilesMap.
				data = new DataHandler(new FileDataSource(new File(fileInfo.getDirectory(), fileID)));
				fileName = fileInfo.getFileName();
			}
			else {
				ReadAttachmentRequest attachmentRequest = new ReadAttachmentRequest();
				attachmentRequest.setOwnerEntityType(entityType);
				attachmentRequest.setFileId(fileID);
				// The download purpose is translated into the service's attachment type.
				attachmentRequest.setAttachmentType(purpose.toAttachmentType());
				attachmentRequest.setRecordId(recordId);
				attachmentRequest.setItemCode(itemCode);

				CoreWS corews = ServiceUtility.getServiceClient(CoreWS.class);
				ReadAttachmentResult readAttachmentResponse = corews.readAttachment(attachmentRequest);
				data = readAttachmentResponse.getData();
				fileName = readAttachmentResponse.getFileName();
			}
			return new FileInfo(data, fileName);
		}
		catch (Exception e) {
			// Errors are logged and null is returned instead of an exception.
			NaMaLogger.error(e);
			return null;
		}

	}

	/**
	 * Closing writes the zip's central directory, so the file is not a complete archive until this
	 * runs; close errors are ignored.
	 */
	public void finish() {
		if (zipFile != null) {
			IOUtils.closeQuietly(zipFile);
		}
	}

	public boolean hasAttachments() {
		return zipFile != null;
	}
}

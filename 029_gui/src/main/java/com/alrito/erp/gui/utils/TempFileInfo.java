/*
 * Serializable record of a temporary file on disk: the directory it sits in, a display file name,
 * its size and whether it is removed after the first download. Instances are registered in
 * TempFilesMap under a file id. The static setDataFile copies an uploaded attachment into a
 * DTOImportDataReq through numbered setters found by reflection.
 */
package com.alrito.erp.gui.utils;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.DTOImportDataReq;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ReflectionUtils;

import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;

public class TempFileInfo implements Serializable {
	private static final long serialVersionUID = 3904477816810727191L;
	/**
	 * This is a display name only; the file on disk is named by its id, as toFile shows.
	 */
	private String fileName;
	private String directory;
	private long size;
	private boolean deleteAfterFirstDownload;

	public TempFileInfo(String fileName, String directory, long size, boolean deleteAfterFirstDownload) {
		this.fileName = fileName;
		this.directory = directory;
		this.size = size;
		this.deleteAfterFirstDownload = deleteAfterFirstDownload;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * Builds the path from the directory and the given id, not from fileName.
	 */
	public File toFile(String fileId) {
		return new File(getDirectory(), fileId);
	}

	public boolean isDeleteAfterFirstDownload() {
		return deleteAfterFirstDownload;
	}

	public void setDeleteAfterFirstDownload(boolean deleteAfterFirstDownload) {
		this.deleteAfterFirstDownload = deleteAfterFirstDownload;
	}

	/**
	 * number picks the setter suffix: "2" selects setData2 and setFileName2, or setLargeDataId2.
	 * If the request has no such method, getMethod throws, and that surfaces as a
	 * RuntimeException.
	 */
	public static void setDataFile(FlatObject flatAttachment, DTOImportDataReq attendanceLinesReq, String number) {
		// An empty attachment leaves the request unchanged.
		if (ObjectChecker.isEmptyOrNull(flatAttachment))
			return;

		try {
			DTOLargeData data = (DTOLargeData) FlatObjectUtilies.toRealObject(flatAttachment,
					DTOLargeData.class.getName());

			// A newly uploaded attachment is sent as file content plus its file name. Otherwise
			// only its file id is passed, as a large-data id.
			if (data.getAttachmentInfo().isUpdated()) {
				Method setData = DTOImportDataReq.class.getMethod("setData" + number, DataHandler.class);
				Method setFileName = DTOImportDataReq.class.getMethod("setFileName" + number, String.class);
				
				// The temp entry must already be registered under the attachment's file id; a
				// missing entry leaves tmp null, and the next line then fails.
				TempFileInfo tmp = TempFilesMap.get(data.getAttachmentInfo().getFileId());
				ReflectionUtils.callMethod(attendanceLinesReq, setData, new DataHandler(
						new FileDataSource(new File(tmp.getDirectory(), data.getAttachmentInfo().getFileId()))));
				ReflectionUtils.callMethod(attendanceLinesReq, setFileName, data.getAttachmentInfo().getFileName());
			} else {
				Method setLargeDataId = DTOImportDataReq.class.getMethod("setLargeDataId" + number, String.class);
				ReflectionUtils.callMethod(attendanceLinesReq, setLargeDataId, data.getAttachmentInfo().getFileId());
			}

		} catch (Exception e) {
			// Reflection and lookup failures all leave as one unchecked exception that wraps the
			// cause.
			throw new RuntimeException(e);
		}
	}
}

/*
 * Represents a file attached to a mobile document through its attachment info: file name, file id,
 * and updated and removed flags. toMobileAttachment copies that metadata from a DTOLargeData.
 * toLargeData decides whether to keep the DTO's current attachment, mark it removed, or build new
 * data read through TempFilesUtils. Both directions are bypassed while the
 * "disable-mobile-attachments" setting is true. Getters use a fetch prefix and return null or
 * false when no info exists, while setters create the info on demand.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.erp.gui.utils.TempFilesUtils;

import java.io.Serializable;

public class MobileAttachment implements Serializable {
	private DTOFileAttachmentInfo attachmentInfo;
	/**
	 * Not read or written by any of the conversions in this class.
	 */
	private Integer dataLength;

	public MobileAttachment() {
		super();
	}

	/**
	 * Jackson is told not to use this constructor, so a plain string is handled by
	 * ignoreStringAttachment instead.
	 */
	@JsonCreator(mode = JsonCreator.Mode.DISABLED)
	public MobileAttachment(String fileName) {
		setFileName(fileName);
	}

	// an attachment sent as a plain string is deserialized as no attachment
	@JsonCreator
	public static MobileAttachment ignoreStringAttachment(String base64Attachment) {
		return null;
	}

	public DTOFileAttachmentInfo getAttachmentInfo() {
		return attachmentInfo;
	}

	public void setAttachmentInfo(DTOFileAttachmentInfo attachmentInfo) {
		this.attachmentInfo = attachmentInfo;
	}

	public Integer getDataLength() {
		return dataLength;
	}

	public void setDataLength(Integer dataLength) {
		this.dataLength = dataLength;
	}

	/**
	 * The info object is created lazily, so the setters never hit null, while the fetch getters
	 * check for null and create nothing.
	 */
	private DTOFileAttachmentInfo fetchAttachmentInfo() {
		if (attachmentInfo == null) {
			attachmentInfo = new DTOFileAttachmentInfo();
		}
		return attachmentInfo;
	}

	public String fetchFileName() {
		return attachmentInfo == null ? null : attachmentInfo.getFileName();
	}

	public void setFileName(String fileName) {
		fetchAttachmentInfo().setFileName(fileName);
	}

	public String fetchFileId() {
		return attachmentInfo == null ? null : attachmentInfo.getFileId();
	}

	public void setFileId(String fileId) {
		fetchAttachmentInfo().setFileId(fileId);
	}

	public boolean fetchUpdated() {
		return attachmentInfo == null ? false : attachmentInfo.isUpdated();
	}

	public void setUpdated(boolean updated) {
		fetchAttachmentInfo().setUpdated(updated);
	}

	public boolean fetchRemoved() {
		return attachmentInfo == null ? false : attachmentInfo.isRemoved();
	}

	public void setRemoved(boolean removed) {
		fetchAttachmentInfo().setRemoved(removed);
	}

	public static boolean disableAttachmentsInMobile() {
		return ObjectChecker.isTrue(GeneralSettings.getProperty("disable-mobile-attachments"));
	}

	/**
	 * Returns null when attachments are disabled, the DTO is null, or its info is empty. Only
	 * metadata is copied, not file content.
	 */
	public static MobileAttachment toMobileAttachment(DTOLargeData attachment) {
		if (disableAttachmentsInMobile()) {
			return null;
		}

		if (attachment == null || ObjectChecker.isEmptyOrNull(attachment.getAttachmentInfo())) {
			return null;
		}
		DTOFileAttachmentInfo attachmentInfo = attachment.getAttachmentInfo();
		MobileAttachment mobileAttachment = new MobileAttachment(attachmentInfo.getFileName());
		mobileAttachment.setFileId(attachmentInfo.getFileId());
		mobileAttachment.setUpdated(attachmentInfo.isUpdated());
		mobileAttachment.setRemoved(attachmentInfo.isRemoved());
		return mobileAttachment;
	}

	/**
	 * The default name is written into the given attachment object itself, and only when it is
	 * non-null and has no name.
	 */
	public static DTOLargeData toLargeData(MobileAttachment attachment, DTOLargeData currentAttachment,
			String defaultFileName) {
		if (attachment != null && ObjectChecker.isEmptyOrNull(attachment.fetchFileName())) {
			attachment.setFileName(defaultFileName);
		}

		return toLargeData(attachment, currentAttachment);
	}

	/**
	 * The checks run in order: disabled returns current; a null attachment returns current;
	 * removed returns a removal marker; no file id returns current; otherwise new data is built.
	 * Removal is checked before the file id, so a removed attachment without an id still produces
	 * a marker.
	 */
	public static DTOLargeData toLargeData(MobileAttachment attachment, DTOLargeData currentAttachment) {
		if (disableAttachmentsInMobile()) {
			return currentAttachment;
		}

		if (attachment == null) {
			return currentAttachment;
		}

		if (attachment.fetchRemoved()) {
			return attachment.toRemovedLargeData(currentAttachment);
		}

		if (ObjectChecker.isEmptyOrNull(attachment.fetchFileId())) {
			return currentAttachment;
		}

		return attachment.toDTOLargeData();
	}

	public DTOLargeData toDTOLargeData() {
		DTOLargeData largeData = newLargeData();
		// The freshly built DTO is handed to TempFilesUtils.readAttachments before it is returned.
		TempFilesUtils.readAttachments(largeData);
		return largeData;
	}

	/**
	 * Updated and removed are forced to true, and a missing file id or name is taken from the
	 * current attachment. For example, if removed is set, the id is empty and the current id is
	 * "f1", the result carries "f1".
	 */
	private DTOLargeData toRemovedLargeData(DTOLargeData currentAttachment) {
		DTOFileAttachmentInfo current = currentAttachment == null ? null : currentAttachment.getAttachmentInfo();
		DTOLargeData largeData = newLargeData();
		largeData.getAttachmentInfo().setUpdated(true);
		largeData.getAttachmentInfo().setRemoved(true);
		if (ObjectChecker.isEmptyOrNull(largeData.getAttachmentInfo().getFileId()) && current != null) {
			largeData.getAttachmentInfo().setFileId(current.getFileId());
		}
		if (ObjectChecker.isEmptyOrNull(largeData.getAttachmentInfo().getFileName()) && current != null) {
			largeData.getAttachmentInfo().setFileName(current.getFileName());
		}
		return largeData;
	}

	/**
	 * A new info object is built from this attachment's values, so changes to the returned DTO do
	 * not alter this attachment's info.
	 */
	private DTOLargeData newLargeData() {
		DTOLargeData largeData = new DTOLargeData();
		largeData.setAttachmentInfo(new DTOFileAttachmentInfo());
		largeData.getAttachmentInfo().setFileName(fetchFileName());
		largeData.getAttachmentInfo().setFileId(fetchFileId());
		largeData.getAttachmentInfo().setUpdated(fetchUpdated());
		largeData.getAttachmentInfo().setRemoved(fetchRemoved());
		return largeData;
	}
}

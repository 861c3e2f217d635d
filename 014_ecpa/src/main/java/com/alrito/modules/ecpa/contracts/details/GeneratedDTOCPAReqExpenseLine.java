/*
 * Adds request-specific data to the abstract expense line: three Boolean flags and an attachment
 * held as a large-data object. Each flag can be true, false or null, and nothing in this class
 * sets or combines them, so their values come only from callers or from unmarshalled XML.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCPAReqExpenseLine extends com.alrito.modules.ecpa.contracts.details.DTOAbstractExpenseLine implements java.io.Serializable {

	private Boolean commitedBefore;
	private Boolean draftDocument;
	private Boolean processedByExpDoc;
	/**
	 * The getter returns the same attachment object that was passed to the setter.
	 */
	private DTOLargeData attachment;

	public Boolean getCommitedBefore() {
		return commitedBefore;
	}

	public Boolean getDraftDocument() {
		return draftDocument;
	}

	public Boolean getProcessedByExpDoc() {
		return processedByExpDoc;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setCommitedBefore(Boolean commitedBefore) {
		this.commitedBefore = commitedBefore;
	}

	public void setDraftDocument(Boolean draftDocument) {
		this.draftDocument = draftDocument;
	}

	public void setProcessedByExpDoc(Boolean processedByExpDoc) {
		this.processedByExpDoc = processedByExpDoc;
	}

}

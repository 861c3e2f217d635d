/*
 * Ties a fileId string and an importFile reference together with free-text remarks on a detail
 * line.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTORecordImportDocLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Kept as a String separate from importFile; nothing here checks that the two identify the
	 * same file.
	 */
	private String fileId;
	private EntityReferenceData importFile;
	/**
	 * Free text with no length limit applied by this class.
	 */
	private String remarks;

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public EntityReferenceData getImportFile() {
		return importFile;
	}

	public void setImportFile(EntityReferenceData importFile) {
		this.importFile = importFile;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}

/*
 * Detail line pairing a file identifier and remarks with a large-data sample file, all bound as
 * JAXB properties under property access.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTORecordImportListLine extends DTODetailLineWithAdditional implements Serializable {

	private String fileId;
	private String remarks;
	/**
	 * The setter stores the object it is given, not a copy, so later changes to that object show
	 * through this line.
	 */
	private DTOLargeData sampleFile;

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public DTOLargeData getSampleFile() {
		return sampleFile;
	}

	public void setSampleFile(DTOLargeData sampleFile) {
		this.sampleFile = sampleFile;
	}
}

/*
 * Detail line pairing a large-data payload with a string identifier. Both are plain JAXB-bound
 * properties, and nothing here checks or links them.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSubReport extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Declared with its fully qualified name instead of an import, but it is the same DTOLargeData
	 * type that GeneratedDTORecordImportListLine imports.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData subreportFile;
	private String subreportId;

	public com.alrito.contracts.common.dtos.DTOLargeData getSubreportFile() {
		return subreportFile;
	}

	public void setSubreportFile(com.alrito.contracts.common.dtos.DTOLargeData subreportFile) {
		this.subreportFile = subreportFile;
	}

	public String getSubreportId() {
		return subreportId;
	}

	public void setSubreportId(String subreportId) {
		this.subreportId = subreportId;
	}
}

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
public class DTOSubReport extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData subreportFile;
	private String subreportId;

	public EntityReferenceData getSubreportFile() {
		return subreportFile;
	}

	public void setSubreportFile(EntityReferenceData subreportFile) {
		this.subreportFile = subreportFile;
	}

	public String getSubreportId() {
		return subreportId;
	}

	public void setSubreportId(String subreportId) {
		this.subreportId = subreportId;
	}
}

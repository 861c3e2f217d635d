package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.implementationrepo.DTOReportContent;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.basic.contracts.details.DTOSubReport;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReportDefinition extends MasterFileDTO implements Serializable {

	private List<DTOSubReport> subreports = new ArrayList<>();

	public List<DTOSubReport> getSubreports() {
		return subreports;
	}

	public void setSubreports(List<DTOSubReport> subreports) {
		this.subreports = subreports;
	}

	public DTOReportContent toReportContent() {
		return null;
	}
}

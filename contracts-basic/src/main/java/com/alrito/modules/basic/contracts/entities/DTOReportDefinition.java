/*
 * Carries a report definition with its DTOSubReport list and can produce a DTOReportContent that
 * holds the definition's inherited code and two names.
 */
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

	// The content carries the report's code and names.
	public DTOReportContent toReportContent() {
		// A new DTOReportContent is built on each call, so later changes to the result do not flow
		// back here. The subreports are not copied, and without a get prefix this method is not
		// bound to XML.
		DTOReportContent content = new DTOReportContent();
		content.setCode(getCode());
		content.setName1(getName1());
		content.setName2(getName2());
		return content;
	}
}

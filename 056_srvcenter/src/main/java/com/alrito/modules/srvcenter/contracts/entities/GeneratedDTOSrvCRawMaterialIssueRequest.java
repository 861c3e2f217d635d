/*
 * Adds a list of issue request lines to the shared raw-material base type, matching the issue DTO
 * except for the line type. The list starts empty, and setDetails keeps the caller's list rather
 * than copying it.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSrvCRawMaterialIssueReqLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCRawMaterialIssueRequest extends DTOAbsSrvcRawMaterial implements Serializable {
	private List<DTOSrvCRawMaterialIssueReqLine> details = new ArrayList<>();

	public List<DTOSrvCRawMaterialIssueReqLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOSrvCRawMaterialIssueReqLine> details) {
		this.details = details;
	}

}

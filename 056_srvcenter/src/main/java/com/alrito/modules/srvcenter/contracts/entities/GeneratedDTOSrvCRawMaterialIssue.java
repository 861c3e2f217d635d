/*
 * Adds a list of material issue lines to the shared raw-material base type. The list starts empty,
 * and setDetails stores the given list itself, so null or a shared list passes straight through to
 * getDetails.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSrvCMaterialIssueLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCRawMaterialIssue extends DTOAbsSrvcRawMaterial implements Serializable {
	private List<DTOSrvCMaterialIssueLine> details = new ArrayList<>();

	public List<DTOSrvCMaterialIssueLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOSrvCMaterialIssueLine> details) {
		this.details = details;
	}

}

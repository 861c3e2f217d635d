/*
 * Adds to a raw-material line the id string of the issue request it belongs to, exposed to JAXB as
 * a property.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCRawMaterialIssueReqLine extends DTOAbsSrvcRawMaterialLine implements Serializable{ 

	// Model Fields
	private String srvCRawMaterialIssueRequest_id;

	/**
	 * Returns the id exactly as set, and null if it was never set.
	 */
	public String getSrvCRawMaterialIssueRequest_id() {
		return this.srvCRawMaterialIssueRequest_id;
	}

	public void setSrvCRawMaterialIssueRequest_id(String srvCRawMaterialIssueRequest_id) {
		this.srvCRawMaterialIssueRequest_id = srvCRawMaterialIssueRequest_id;
	}
}

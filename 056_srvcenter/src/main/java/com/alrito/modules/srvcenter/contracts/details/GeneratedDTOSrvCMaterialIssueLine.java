/*
 * Extends the raw material line with one extra string id, which is stored as given with no format
 * check and bound by JAXB through its getter and setter pair.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCMaterialIssueLine extends DTOAbsSrvcRawMaterialLine implements Serializable {

	private String srvCRawMaterialIssue_id;

	public String getSrvCRawMaterialIssue_id() {
		return srvCRawMaterialIssue_id;
	}

	public void setSrvCRawMaterialIssue_id(String srvCRawMaterialIssue_id) {
		this.srvCRawMaterialIssue_id = srvCRawMaterialIssue_id;
	}

}

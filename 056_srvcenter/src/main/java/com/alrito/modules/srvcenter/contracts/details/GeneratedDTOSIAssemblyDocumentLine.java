/*
 * Extends DTOBasicSCDocumentLine with a DTOSubItemProperties value and the strings chassisNumber2
 * and engineNumber2, all exposed to JAXB as property pairs.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIAssemblyDocumentLine extends DTOBasicSCDocumentLine implements Serializable {

	/**
	 * Held by reference: getSubItemProperties returns the same object the setter received, so
	 * edits made through either side affect this line.
	 */
	private DTOSubItemProperties subItemProperties;

	/**
	 * Kept as plain strings, with no format or uniqueness check in this class.
	 */
	private String chassisNumber2;

	private String engineNumber2;

	public DTOSubItemProperties getSubItemProperties() {
		return this.subItemProperties;
	}

	public String getChassisNumber2() {
		return this.chassisNumber2;
	}

	public String getEngineNumber2() {
		return this.engineNumber2;
	}

	public void setChassisNumber2(String chassisNumber2) {
		this.chassisNumber2 = chassisNumber2;
	}

	public void setEngineNumber2(String engineNumber2) {
		this.engineNumber2 = engineNumber2;
	}

	public void setSubItemProperties(DTOSubItemProperties subItemProperties) {
		this.subItemProperties = subItemProperties;
	}

}

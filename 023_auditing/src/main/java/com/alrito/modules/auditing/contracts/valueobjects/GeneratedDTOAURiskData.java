/*
 * Abstract holder of three string values (controlRiskType, inherentRiskType and materialRiskType),
 * bound by JAXB through plain getters and setters and extended by DTOAURiskData.
 */
package com.alrito.modules.auditing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAURiskData implements Serializable {

	private String controlRiskType;
	private String inherentRiskType;
	private String materialRiskType;

	public String getControlRiskType() {
		return this.controlRiskType;
	}

	public String getInherentRiskType() {
		return this.inherentRiskType;
	}

	public String getMaterialRiskType() {
		return this.materialRiskType;
	}

	/**
	 * No check is made on the string, so any value, null included, is stored.
	 */
	public void setControlRiskType(String controlRiskType) {
		this.controlRiskType = controlRiskType;
	}

	public void setInherentRiskType(String inherentRiskType) {
		this.inherentRiskType = inherentRiskType;
	}

	public void setMaterialRiskType(String materialRiskType) {
		this.materialRiskType = materialRiskType;
	}

}

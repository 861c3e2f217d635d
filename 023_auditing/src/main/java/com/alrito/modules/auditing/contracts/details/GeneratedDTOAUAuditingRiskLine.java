/*
 * Abstract detail line for one control in an auditing-risk list: a control name plus four Boolean
 * flags. Values are stored exactly as set, with no rule tying the flags together, for example
 * isSatisfiedControlResults can be true while isTested is false or null. PROPERTY access makes
 * JAXB bind each accessor pair.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAuditingRiskLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * All four flags are Boolean wrappers, so each may be null until set; unboxing such a null
	 * into boolean throws NullPointerException.
	 */
	private Boolean isActive;
	private Boolean isSatisfiedControlDesign;
	private Boolean isSatisfiedControlResults;
	private Boolean isTested;
	private String controlName;

	/**
	 * Bean introspection requires the get prefix rather than is for a Boolean wrapper, so JAXB
	 * names this property isActive.
	 */
	public Boolean getIsActive() {
		return isActive;
	}

	public Boolean getIsSatisfiedControlDesign() {
		return isSatisfiedControlDesign;
	}

	public Boolean getIsSatisfiedControlResults() {
		return isSatisfiedControlResults;
	}

	public Boolean getIsTested() {
		return isTested;
	}

	public String getControlName() {
		return controlName;
	}

	public void setControlName(String controlName) {
		this.controlName = controlName;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public void setIsSatisfiedControlDesign(Boolean isSatisfiedControlDesign) {
		this.isSatisfiedControlDesign = isSatisfiedControlDesign;
	}

	public void setIsSatisfiedControlResults(Boolean isSatisfiedControlResults) {
		this.isSatisfiedControlResults = isSatisfiedControlResults;
	}

	public void setIsTested(Boolean isTested) {
		this.isTested = isTested;
	}

}

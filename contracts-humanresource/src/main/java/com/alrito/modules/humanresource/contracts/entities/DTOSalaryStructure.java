/*
 * Describes a salary structure as a MasterFileDTO: a list of salary element lines, references to
 * housing and transportation allowance types, and a copyWhenUse flag. The class only holds these
 * values; it neither copies lines nor acts on the flag itself.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSalaryStructure extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * A Boolean wrapper, so it has three states: true, false, and null when never set. Readers
	 * that unbox it directly will throw on null.
	 */
	private java.lang.Boolean copyWhenUse;
	/**
	 * Starts as an empty ArrayList. The setter keeps the caller's list reference rather than
	 * copying it.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOSalaryElementLine> elementLines = new java.util.ArrayList<>();
	/**
	 * Held apart from the element lines, as a reference of its own.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData housingAllowanceType;
	private com.alrito.common.flatobjects.EntityReferenceData transportationAllowanceType;

	public java.lang.Boolean getCopyWhenUse() {
		return copyWhenUse;
	}

	public void setCopyWhenUse(java.lang.Boolean copyWhenUse) {
		this.copyWhenUse = copyWhenUse;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOSalaryElementLine> getElementLines() {
		return elementLines;
	}

	public void setElementLines(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOSalaryElementLine> elementLines) {
		this.elementLines = elementLines;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHousingAllowanceType() {
		return housingAllowanceType;
	}

	public void setHousingAllowanceType(com.alrito.common.flatobjects.EntityReferenceData housingAllowanceType) {
		this.housingAllowanceType = housingAllowanceType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTransportationAllowanceType() {
		return transportationAllowanceType;
	}

	public void setTransportationAllowanceType(com.alrito.common.flatobjects.EntityReferenceData transportationAllowanceType) {
		this.transportationAllowanceType = transportationAllowanceType;
	}
}

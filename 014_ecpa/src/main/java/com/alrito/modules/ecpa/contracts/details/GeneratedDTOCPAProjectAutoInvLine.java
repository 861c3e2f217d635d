/*
 * Holds one line that ties an amount and remarks to a project reference and a set of dimensions,
 * as an abstract JAXB-bound carrier with a getter and setter per field. Each setter stores its
 * argument unchanged, null included, and nothing here relates value to the other fields.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOCPAProjectAutoInvLine extends DTODetailLineWithAdditional implements Serializable {
	
	/**
	 * Held by reference, so later changes to the passed DTOGenericDimensions object show through
	 * getDimensions.
	 */
	private DTOGenericDimensions dimensions;
	private com.alrito.common.flatobjects.EntityReferenceData cpaProject;
	private String remarks;
	private java.math.BigDecimal value;
	
	public GeneratedDTOCPAProjectAutoInvLine() {
		super();
	}
	
	public DTOGenericDimensions getDimensions() {
		return this.dimensions;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getCpaProject() {
		return this.cpaProject;
	}
	
	public String getRemarks() {
		return this.remarks;
	}
	
	public java.math.BigDecimal getValue() {
		return this.value;
	}
	
	public void setCpaProject(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.cpaProject = value;
	}
	
	public void setDimensions(DTOGenericDimensions value) {
		this.dimensions = value;
	}
	
	public void setRemarks(String value) {
		this.remarks = value;
	}
	
	/**
	 * The parameter has the same name as the field, so this.value is what selects the field.
	 */
	public void setValue(java.math.BigDecimal value) {
		this.value = value;
	}
	
}

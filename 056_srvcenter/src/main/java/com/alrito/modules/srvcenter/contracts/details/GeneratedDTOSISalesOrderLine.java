/*
 * Abstract sales order line that adds an insurance program reference and an insurance category
 * string to DTOAbsSubItemSalesDocsLine, both bound by JAXB through their accessors.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSISalesOrderLine extends DTOAbsSubItemSalesDocsLine implements Serializable {

	/**
	 * Although written with fully qualified names, these are the ordinary EntityReferenceData and
	 * String types, and both fields start null.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData insuranceProgram;
	/**
	 * Nothing here limits the category to a fixed set of values; whatever string is set is
	 * returned unchanged.
	 */
	private java.lang.String insuranceCategory;

	public GeneratedDTOSISalesOrderLine() {
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInsuranceProgram() {
		return insuranceProgram;
	}

	public void setInsuranceProgram(com.alrito.common.flatobjects.EntityReferenceData insuranceProgram) {
		this.insuranceProgram = insuranceProgram;
	}

	public java.lang.String getInsuranceCategory() {
		return insuranceCategory;
	}

	public void setInsuranceCategory(java.lang.String insuranceCategory) {
		this.insuranceCategory = insuranceCategory;
	}

}

/*
 * Carries the input for creating a car record: a code, two names, a custodian reference, a
 * dimensions object and insurance information. It is a plain serializable XML root with no base
 * class, so every value it sends is one of these six fields. Nothing is validated here.
 */
package com.alrito.modules.fixedassets.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCarGenerateRequest implements java.io.Serializable {
	/**
	 * A free string passed through untouched. Nothing here checks that it is non-empty.
	 */
	private java.lang.String codeDF;
	private com.alrito.common.flatobjects.EntityReferenceData custodian;
	/**
	 * Both this and insuranceInfo are whole objects stored by reference, so the caller's later
	 * edits to them show in the request.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInsuranceInfo insuranceInfo;
	/**
	 * name1 and name2 are independent strings; either one, or both, may be null.
	 */
	private java.lang.String name1;
	private java.lang.String name2;

	public java.lang.String getCodeDF() {
		return codeDF;
	}

	public void setCodeDF(java.lang.String codeDF) {
		this.codeDF = codeDF;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustodian() {
		return custodian;
	}

	public void setCustodian(com.alrito.common.flatobjects.EntityReferenceData custodian) {
		this.custodian = custodian;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInsuranceInfo getInsuranceInfo() {
		return insuranceInfo;
	}

	public void setInsuranceInfo(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInsuranceInfo insuranceInfo) {
		this.insuranceInfo = insuranceInfo;
	}

	public java.lang.String getName1() {
		return name1;
	}

	public void setName1(java.lang.String name1) {
		this.name1 = name1;
	}

	public java.lang.String getName2() {
		return name2;
	}

	public void setName2(java.lang.String name2) {
		this.name2 = name2;
	}
}

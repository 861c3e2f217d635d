package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPVRequestLine extends com.alrito.modules.accounting.contracts.details.DTOAbsRVPVReqLine implements java.io.Serializable {
	private java.lang.Boolean consolidated;
	private com.alrito.common.flatobjects.EntityReferenceData fromDoc;
	private com.alrito.common.flatobjects.EntityReferenceData purposeType;
	private com.alrito.common.flatobjects.EntityReferenceData ref1;
	private com.alrito.common.flatobjects.EntityReferenceData ref2;
	private com.alrito.common.flatobjects.EntityReferenceData ref3;

	public java.lang.Boolean getConsolidated() {
		return consolidated;
	}

	public void setConsolidated(java.lang.Boolean consolidated) {
		this.consolidated = consolidated;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromDoc() {
		return fromDoc;
	}

	public void setFromDoc(com.alrito.common.flatobjects.EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPurposeType() {
		return purposeType;
	}

	public void setPurposeType(com.alrito.common.flatobjects.EntityReferenceData purposeType) {
		this.purposeType = purposeType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return ref2;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef3() {
		return ref3;
	}

	public void setRef3(com.alrito.common.flatobjects.EntityReferenceData ref3) {
		this.ref3 = ref3;
	}
}

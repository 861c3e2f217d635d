package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORVRequestLine extends com.alrito.modules.accounting.contracts.details.DTOAbsRVPVReqLine implements java.io.Serializable {
	private java.lang.Boolean consolidated;
	private com.alrito.common.flatobjects.EntityReferenceData purposeType;

	public java.lang.Boolean getConsolidated() {
		return consolidated;
	}

	public void setConsolidated(java.lang.Boolean consolidated) {
		this.consolidated = consolidated;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPurposeType() {
		return purposeType;
	}

	public void setPurposeType(com.alrito.common.flatobjects.EntityReferenceData purposeType) {
		this.purposeType = purposeType;
	}

	/** The subsidiary that a receipt request receives from. */
	@Override
	public void updateSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		setFrom(subsidiary);
	}
}

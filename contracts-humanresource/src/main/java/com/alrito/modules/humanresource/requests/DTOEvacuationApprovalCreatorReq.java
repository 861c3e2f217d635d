/*
 * Requests an evacuation approval for one party identifier, with a draft flag.
 */
package com.alrito.modules.humanresource.requests;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEvacuationApprovalCreatorReq implements java.io.Serializable {
	private java.lang.String evacuationPartyId;
	/**
	 * Boxed Boolean with three states, null, true or false; auto-unboxing a null here throws
	 * NullPointerException.
	 */
	private java.lang.Boolean saveAsDraft;

	public java.lang.String getEvacuationPartyId() {
		return evacuationPartyId;
	}

	public void setEvacuationPartyId(java.lang.String evacuationPartyId) {
		this.evacuationPartyId = evacuationPartyId;
	}

	public java.lang.Boolean getSaveAsDraft() {
		return saveAsDraft;
	}

	public void setSaveAsDraft(java.lang.Boolean saveAsDraft) {
		this.saveAsDraft = saveAsDraft;
	}
}

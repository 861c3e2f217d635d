/*
 * Holds one approval action as a document DTO: two free-text fields, approvalDecision and
 * stepCode, on top of the DocumentFileDTO base.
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
public class DTOEvacuationApprovalDocument extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private java.lang.String approvalDecision;
	/**
	 * Both strings are stored unchecked. No value set or format is enforced here, and null is kept
	 * as null.
	 */
	private java.lang.String stepCode;

	public java.lang.String getApprovalDecision() {
		return approvalDecision;
	}

	public void setApprovalDecision(java.lang.String approvalDecision) {
		this.approvalDecision = approvalDecision;
	}

	public java.lang.String getStepCode() {
		return stepCode;
	}

	public void setStepCode(java.lang.String stepCode) {
		this.stepCode = stepCode;
	}
}

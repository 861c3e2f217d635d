/*
 * Master-data DTO that carries an ordered list of DTOEvacuationApprovalStepLine entries on top of
 * the MasterFileDTO base.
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
public class DTOEvacuationApprovalSettings extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Starts as an empty ArrayList, so getSteps on a new instance never returns null. setSteps can
	 * still put null, or a list shared with another object, in its place.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEvacuationApprovalStepLine> steps = new java.util.ArrayList<>();

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEvacuationApprovalStepLine> getSteps() {
		return steps;
	}

	public void setSteps(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEvacuationApprovalStepLine> steps) {
		this.steps = steps;
	}
}

/*
 * Extends DTOIssueDocument with a reference to a CRTN material planning record and a list of
 * DTOCRTNMaterialIssueLine lines, both bound to XML through their getter/setter pairs with no
 * validation.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNMaterialIssue extends com.alrito.modules.supplychain.contracts.entities.DTOIssueDocument implements java.io.Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData crtnMaterialPlanning;
	/**
	 * Starts empty, not null; setDetails keeps the caller's list itself, so a null argument or the
	 * caller's later edits carry straight into the bean.
	 */
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialIssueLine> details = new ArrayList<>();

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getCrtnMaterialPlanning() {
		return crtnMaterialPlanning;
	}

	/**
	 * Getter
	 */
	public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialIssueLine> getDetails() {
		// Returns the live list, so edits made through it change this bean.
		return details;
	}

	/**
	 * Setter
	 */
	public void setCrtnMaterialPlanning(com.alrito.common.flatobjects.EntityReferenceData crtnMaterialPlanning) {
		this.crtnMaterialPlanning = crtnMaterialPlanning;
	}
	/**
	 * Setter
	 */
	public void setDetails(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialIssueLine> details) {
		this.details = details;
	}
}

/*
 * Holds only a list of DTOFinancialCommitmentCategoryLine entries beside the inherited
 * MasterFileDTO fields.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFinancialCommitmentCategory extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Empty, not null, on construction. setRelatedTo stores the caller's list object itself, so
	 * both sides share one list, and setRelatedTo(null) makes getRelatedTo return null.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOFinancialCommitmentCategoryLine> relatedTo = new java.util.ArrayList<>();

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOFinancialCommitmentCategoryLine> getRelatedTo() {
		return relatedTo;
	}

	public void setRelatedTo(java.util.List<com.alrito.modules.accounting.contracts.details.DTOFinancialCommitmentCategoryLine> relatedTo) {
		this.relatedTo = relatedTo;
	}
}

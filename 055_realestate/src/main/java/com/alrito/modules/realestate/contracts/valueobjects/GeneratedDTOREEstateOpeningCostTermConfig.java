/*
 * Term configuration for opening-cost documents that adds a credit and a debit entity reference to
 * the inherited DTOTermConfig settings. Both start null and are set independently, with no check
 * here that both are present.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREEstateOpeningCostTermConfig extends DTOTermConfig implements Serializable {
	private EntityReferenceData openingCostCredit;
	private EntityReferenceData openingCostDebit;

	/**
	 * Returns the stored reference itself, so edits made through the result change this DTO.
	 */
	public EntityReferenceData getOpeningCostCredit() {
		return openingCostCredit;
	}

	public EntityReferenceData getOpeningCostDebit() {
		return openingCostDebit;
	}

	public void setOpeningCostCredit(EntityReferenceData openingCostCredit) {
		this.openingCostCredit = openingCostCredit;
	}

	public void setOpeningCostDebit(EntityReferenceData openingCostDebit) {
		this.openingCostDebit = openingCostDebit;
	}

}

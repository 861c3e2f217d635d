/*
 * Holds one Debit and one Credit EntityReferenceData for remaining cost, on top of DTOTermConfig.
 * Both are reached through plain getters and setters that JAXB binds as properties.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOPostHandoverCostTermConfig extends DTOTermConfig
		implements
			java.io.Serializable {
	/**
	 * Both start null and are set independently, so either can be null while the other is set.
	 */
	private EntityReferenceData remainingCostCredit;
	private EntityReferenceData remainingCostDebit;

	public EntityReferenceData getRemainingCostCredit() {
		return remainingCostCredit;
	}

	public EntityReferenceData getRemainingCostDebit() {
		return remainingCostDebit;
	}

	public void setRemainingCostCredit(EntityReferenceData remainingCostCredit) {
		this.remainingCostCredit = remainingCostCredit;
	}

	public void setRemainingCostDebit(EntityReferenceData remainingCostDebit) {
		this.remainingCostDebit = remainingCostDebit;
	}

}

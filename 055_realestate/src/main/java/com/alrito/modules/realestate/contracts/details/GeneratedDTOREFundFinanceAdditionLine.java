/*
 * Holds one fund finance addition line: an investor reference and the added investment amount,
 * each behind a plain getter and setter.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREFundFinanceAdditionLine
		extends DTODetailLineWithAdditional
		implements Serializable {

	private BigDecimal addedInvestmentValue;

	private EntityReferenceData investor;

	public BigDecimal getAddedInvestmentValue() {
		return addedInvestmentValue;
	}

	public EntityReferenceData getInvestor() {
		return investor;
	}

	/**
	 * Stores the amount exactly as given: zero, negative and null values are kept, and no running
	 * total is updated here.
	 */
	public void setAddedInvestmentValue(BigDecimal val) {
		addedInvestmentValue = val;
	}

	public void setInvestor(EntityReferenceData val) {
		investor = val;
	}
}

/*
 * Records an amount paid for one referenced period, with remarks, as an abstract DTO whose three
 * properties JAXB reads and writes through the getter and setter pairs.
 */
package com.alrito.modules.housing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("rawtypes")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOHOPaidValuePerPeriodLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * amount may be null, since nothing here defaults it to zero, and code that sums lines has to
	 * skip or handle nulls itself.
	 */
	private BigDecimal amount;
	private EntityReferenceData period;
	private String remarks;

	public BigDecimal getAmount() {
		return amount;
	}

	public EntityReferenceData getPeriod() {
		return period;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setPeriod(EntityReferenceData period) {
		this.period = period;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}

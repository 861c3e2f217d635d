/*
 * Abstract input row for an analysis: an account reference and, for two periods, an old and a
 * current BigDecimal value. Each value sits in its own private field behind an unchecked getter
 * and setter, and PROPERTY access makes JAXB bind those accessor pairs, so renaming a getter or
 * setter changes the XML property name.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAnalysisInput extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The four period values are independent fields; the class never compares or combines old and
	 * current values, so any difference between them is left to the caller.
	 */
	private BigDecimal oldPeriod1Value;
	private BigDecimal oldPeriod2Value;
	private BigDecimal period1Value;
	private BigDecimal period2Value;
	private EntityReferenceData account;

	public BigDecimal getOldPeriod1Value() {
		return oldPeriod1Value;
	}

	public BigDecimal getOldPeriod2Value() {
		return oldPeriod2Value;
	}

	public BigDecimal getPeriod1Value() {
		return period1Value;
	}

	public BigDecimal getPeriod2Value() {
		return period2Value;
	}

	public EntityReferenceData getAccount() {
		return this.account;
	}

	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}

	public void setOldPeriod1Value(BigDecimal oldPeriod1Value) {
		this.oldPeriod1Value = oldPeriod1Value;
	}

	public void setOldPeriod2Value(BigDecimal oldPeriod2Value) {
		this.oldPeriod2Value = oldPeriod2Value;
	}

	public void setPeriod1Value(BigDecimal period1Value) {
		this.period1Value = period1Value;
	}

	public void setPeriod2Value(BigDecimal period2Value) {
		this.period2Value = period2Value;
	}

}

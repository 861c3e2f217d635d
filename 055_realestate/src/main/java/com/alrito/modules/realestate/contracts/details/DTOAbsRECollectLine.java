/*
 * Adapts a collect line to the IDTOInstallmentLine contract by routing each fetch and update call
 * onto properties of the generated superclass. The amount to pay and the paid amount both read the
 * single value property, and setPaidAmount writes it, so setting a paid amount also changes what
 * fetchValueToPay returns.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOInstallmentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsRECollectLine extends GeneratedDTOAbsRECollectLine implements Serializable, IDTOInstallmentLine {

	public BigDecimal fetchValueToPay() {
		return getValue();
	}

	@Override
	public String fetchCode() {
		return getInstallmentCode();
	}

	public Date fetchDueDate() {
		return getDueDate();
	}

	public BigDecimal fetchNetValue() {
		return getNetValue();
	}

	public void setPaidAmount(BigDecimal value) {
		setValue(value);

	}

	public EntityReferenceData fetchFinancialPaper() {
		return getFinancialPaper();
	}

	/**
	 * Always reports not fully paid, whatever the amounts hold.
	 */
	@Override
	public Boolean fullyPaid() {
		return Boolean.FALSE;
	}

	public BigDecimal fetchPaidAmount() {
		return getValue();
	}

	/**
	 * No remaining amount is kept here: this returns null and updateRemaining discards its
	 * argument, so callers must handle null.
	 */
	public BigDecimal fetchRemaining() {
		return null;
	}

	public void updateRemaining(BigDecimal remaining) {

	}

	public String fetchInstallmentDescription() {
		return getInstallmentDescription();
	}

	/**
	 * Tax values come back as Object, so the caller has to know and cast to the concrete type
	 * before using them.
	 */
	public Object fetchTax1() {
		return getTax1();
	}

	public Object fetchTax2() {
		return getTax2();
	}

	public String fetchType() {
		return getType();
	}

}

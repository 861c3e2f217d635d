/*
 * Abstract installment info line that extends DTOAbsInstallmentInfoLine with one property, the
 * installment start period, bound by JAXB through its getter and setter.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTOTimePeriod;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesPaymentMethodLine extends DTOAbsInstallmentInfoLine implements Serializable {

	/**
	 * Null until setInstallmentStartPeriod is called; the setter stores the given reference
	 * unchanged.
	 */
	private DTOTimePeriod installmentStartPeriod;

	public GeneratedDTORESalesPaymentMethodLine() {
	}

	public DTOTimePeriod getInstallmentStartPeriod() {
		return this.installmentStartPeriod;
	}

	public void setInstallmentStartPeriod(DTOTimePeriod installmentStartPeriod) {
		this.installmentStartPeriod = installmentStartPeriod;
	}
}

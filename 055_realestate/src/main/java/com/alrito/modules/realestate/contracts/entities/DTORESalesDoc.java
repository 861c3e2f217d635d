/*
 * Sales-document DTO that adapts its generated properties to the IDTOContract accessors, so code
 * written against that interface can read a sale's lines, installment info, price, fees, payment
 * details, installment info lines and commissions. Every fetch method returns the inherited
 * getter's value unchanged, so a null or empty list in the DTO reaches the caller as it is.
 * createPaymentScheduleLine is the factory that picks the concrete line type, DTORESalesLine, for
 * a payment schedule built from this document.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsRECommissionLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsREFeesLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORESalesDoc extends GeneratedDTORESalesDoc implements Serializable, IDTOContract {

	@Override
	public List<? extends DTOAbsTermsConditions> fetchlines() {
		return getLines();
	}

	@Override
	public DTOInstallmentInfo fetchInstallment() {
		return getInstallmentInfo();
	}

	@Override
	public DTORESalesDocPrice fetchPrice() {
		return getPrice();
	}

	@Override
	public List<? extends DTOAbsREFeesLine> fetchFeesLines() {
		return getOtherFeesLines();
	}

	/**
	 * Payment lines are stored in the details property, so this accessor returns getDetails()
	 * rather than a property of the same name.
	 */
	@Override
	public List<? extends DTOREPaymentLine> fetchInstallmentLines() {
		return getDetails();
	}

	@Override
	public List<? extends DTOAbsInstallmentInfoLine> fetcInstallmentInfoLines() {
		return getInstallmentInfoLines();
	}

	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTORESalesLine();
	}

	@Override
	public List<? extends DTOAbsRECommissionLine> fetchCommissions() {
		return getCommissions();
	}

}

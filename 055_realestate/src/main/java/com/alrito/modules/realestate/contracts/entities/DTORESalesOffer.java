/*
 * Sales-offer DTO that adapts its generated properties to the IDTOContract accessors for terms
 * lines, installment info, price, payment details and installment info lines. Each fetch method
 * hands back the inherited getter's value unchanged.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesOfferLine;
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
public class DTORESalesOffer extends GeneratedDTORESalesOffer implements Serializable, IDTOContract {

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

	/**
	 * An offer's payment lines are held in the details property, so getDetails() backs this
	 * accessor.
	 */
	@Override
	public List<? extends DTOREPaymentLine> fetchInstallmentLines() {
		return getDetails();
	}

	@Override
	public List<? extends DTOAbsInstallmentInfoLine> fetcInstallmentInfoLines() {
		return getInstallmentInfoLines();
	}

	/**
	 * Each call builds a new, unattached DTORESalesOfferLine, so schedules built for an offer hold
	 * offer lines, not the DTORESalesLine that a sales document creates.
	 */
	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTORESalesOfferLine();
	}
}

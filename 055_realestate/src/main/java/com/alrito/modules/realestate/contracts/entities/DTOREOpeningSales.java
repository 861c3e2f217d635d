/*
 * Adapts opening sales data to the contract interface, so shared contract code can read terms
 * lines, installment settings, price, fees lines and payment details. Each accessor forwards to a
 * single generated getter, and createPaymentScheduleLine gives the line type that new schedule
 * entries use.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsREFeesLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesLines;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREOpeningSales extends GeneratedDTOREOpeningSales implements Serializable, IDTOContract {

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
	 * Unlike the initial sales contract, this contract also reports its other fees lines as fees.
	 */
	@Override
	public List<? extends DTOAbsREFeesLine> fetchFeesLines() {
		return getOtherFeesLines();
	}

	/**
	 * Installment lines are the payment details list.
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
	 * Each call returns a new opening sales line for building the payment schedule.
	 */
	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOREOpeningSalesLines();
	}

}

/*
 * Adapts purchase contract data for shared contract code by reading installment settings, payment
 * details, installment info lines and price from generated getters. Terms lines and standard term
 * lines are not read from the data, because both methods build new empty lists.
 * createPaymentScheduleLine supplies the purchase line type for new schedule entries.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOREPurchaseContractLine;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREPurchaseContract extends GeneratedDTOREPurchaseContract implements Serializable {

	@Override
	public DTOInstallmentInfo fetchInstallment() {
		return getInstallmentInfo();
	}

	/**
	 * Installment lines are the payment details list.
	 */
	@Override
	public List<? extends DTOREPaymentLine> fetchInstallmentLines() {
		return getDetails();
	}

	/**
	 * Every call gives a new empty list, so callers see no terms lines, and anything added to the
	 * list is not kept on the contract.
	 */
	@Override
	public List<? extends DTOAbsTermsConditions> fetchlines() {
		return new ArrayList<DTOAbsTermsConditions>();
	}

	@Override
	public List<? extends DTOAbsInstallmentInfoLine> fetcInstallmentInfoLines() {
		return getInstallmentInfoLines();
	}

	@Override
	public DTORESalesDocPrice fetchPrice() {
		return getPrice();
	}

	/**
	 * This protected override hands the base class an empty term list, so no standard term lines
	 * come from this contract.
	 */
	@Override
	protected List<? extends IDTOStandardTermLine> getTermLines() {
		return new ArrayList<IDTOStandardTermLine>();
	}

	/**
	 * Schedule lines built for this contract are new purchase contract lines.
	 */
	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOREPurchaseContractLine();
	}

}

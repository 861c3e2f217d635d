/*
 * Exposes a rent offer cancellation's terms, payment details, increases, discounts and expenses
 * through the fetch methods of its generated superclass, each returning the stored list directly.
 * It supplies DTORERentOfferCancelLine as the line type for payment schedules built for the
 * cancellation.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsREExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractDiscounts;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractIncreases;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferCancelLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORERentOfferCancel extends GeneratedDTORERentOfferCancel implements Serializable {

	@Override
	public List<? extends DTOAbsTermsConditions> fetchlines() {
		return getLines();
	}

	@Override
	public List<? extends DTOREPaymentLine> fetchDetails() {
		return getDetails();
	}

	@Override
	public List<? extends DTOAbsRERentContractIncreases> fetchIncreaseLines() {
		return getIncreases();
	}

	@Override
	public List<? extends DTOAbsRERentContractDiscounts> fetchDiscountLines() {
		return getDiscounts();
	}

	@Override
	public List<? extends DTOAbsREExpensesLine> fetchExpenses() {
		return getExpenses();
	}

	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		// Schedules for a cancellation use their own line type, distinct from the offer's
		// DTORERentOfferLine, and a new line is created on every call.
		return new DTORERentOfferCancelLine();
	}
}

/*
 * Wraps the generated initial sales contract data so it can be marshalled to XML as a root element
 * through its bean properties, and so code written against the contract and money interfaces can
 * use it. Each interface method forwards to one generated getter, and createPaymentScheduleLine
 * supplies the line type used when a payment schedule is built. A static helper turns installment
 * lines into a suggestion list that offers only lines not yet fully paid.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.constants.Language;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOREinitialSalesContractLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.details.IHasMoneyProperty;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREInitialSalesContract extends GeneratedDTOREInitialSalesContract
		implements Serializable, IDTOContract, IHasMoneyProperty {

	/**
	 * Builds a new list on every call. Null or empty input gives an empty list, not null.
	 */
	public static SuggestionList fetchInstallmentCodeList(List<? extends IDTOInstallmentLine> paymentLines) {
		if (ObjectChecker.isEmptyOrNull(paymentLines)) {
			return new SuggestionList();
		}
		SuggestionList installmentCodeList = new SuggestionList();
		for (IDTOInstallmentLine paymentLine : paymentLines) {
			// Lines whose fullyPaid is false or null are offered. A line marked true is skipped.
			if (ObjectChecker.isFalseOrNull(paymentLine.fullyPaid())) {
				String arabicName = paymentLine.fetchCode();
				String englishName = paymentLine.fetchCode();
				// Only payment lines carry a type, so only they get " - " and the translated type
				// added to each name. Other lines show the bare code in both languages.
				if (paymentLine instanceof DTOREPaymentLine) {
					arabicName += " - "
							+ TranslationUtil.translate(Language.Arabic, ((DTOREPaymentLine) paymentLine).getType());
					englishName += " - " + TranslationUtil.translate(Language.English,
							((DTOREPaymentLine) paymentLine).getType());
				}
				// The item key is always the plain code, whatever suffix the names carry, so a
				// chosen suggestion can be matched back to its line by code.
				installmentCodeList.addItem(new SuggestionProvidedItem(paymentLine.fetchCode(), arabicName, englishName));
			}
		}

		return installmentCodeList;
	}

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
	 * Each call returns a new line of this contract's own line type.
	 */
	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOREinitialSalesContractLine();
	}

}

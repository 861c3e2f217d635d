/*
 * Base for miscellaneous contracting documents, offering money, subsidiary and installment views.
 * Subclasses supply the detail and external payment lines.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.contracting.contracts.details.DTOAbsMiscContractingLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsMiscExternalPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsMiscContracting extends GeneratedDTOAbsMiscContracting implements Serializable, IDTOHasInstallmentLines, DTOHasSubsidiaryAndMoney {

	@Override
	public DTOInvoiceMoney fetchMoney() {
		// Returned as stored; nothing here is derived from the lines.
		return getMoney();
	}

	@Override
	public EntityReferenceData fetchSubsidiary() {
		// For a sale the customer is tried first, otherwise the supplier. The subsidiary is the
		// fallback and the opposite party comes last, so a purchase with no supplier returns the
		// subsidiary.
		if (ObjectChecker.isTrue(getIsSalesNotPurchase())) {
			return ObjectChecker
					.getFirstNotEmptyObj(getCustomer(), getSubsidiary(), getSupplier());
		} else {
			return ObjectChecker
					.getFirstNotEmptyObj(getSupplier(), getSubsidiary(), getCustomer());
		}
	}

	/**
	 * Subclasses return their own detail and external payment line lists.
	 */
	public abstract List<? extends DTOAbsMiscContractingLine> fetchDetails();

	public abstract List<? extends DTOAbsMiscExternalPaymentLine> fetchExternalPaymentLines();

}

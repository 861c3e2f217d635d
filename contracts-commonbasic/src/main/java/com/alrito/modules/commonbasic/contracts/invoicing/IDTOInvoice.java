/*
 * Contract an invoice offers: its money totals and its lines, plus optional hooks for payment
 * lines, installments and a subsidiary that an implementation may override.
 */
package com.alrito.modules.commonbasic.contracts.invoicing;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import java.util.List;

public interface IDTOInvoice {

	/**
	 * Returns null unless an implementation overrides it, so callers must check the result before
	 * using it. createPaymentScheduleLine and fetchSubsidiary default the same way.
	 */
	default IDTOExternalPaymentLine createExternalPaymentLine() {
		return null;
	}

	default IDTOInstallmentLine createPaymentScheduleLine() {
		return null;
	}

	/** An invoice without a payment schedule has no installments. */
	default List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return java.util.Collections.emptyList();
	}

	/**
	 * Delegates to getMoney, so an implementation that overrides only getMoney changes both.
	 */
	default DTOInvoiceMoney fetchMoney() {
		return getMoney();
	}

	default EntityReferenceData fetchSubsidiary() {
		return null;
	}

	<T extends IDTOInvoiceLine> List<T> getDetails();

	DTOInvoiceMoney getMoney();
}

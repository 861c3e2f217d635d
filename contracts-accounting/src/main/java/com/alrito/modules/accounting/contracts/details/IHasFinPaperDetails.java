/*
 * Declares read-only accessors for the values of a financial paper: amount, currency id and rate,
 * due date, paper, concerned party and two subsidiary references. A separate value is used for
 * installment totalization. The interface offers no setters.
 */
package com.alrito.modules.accounting.contracts.details;

public interface IHasFinPaperDetails {

	java.math.BigDecimal fetchAmountValue();

	com.alrito.common.flatobjects.EntityReferenceData fetchConcernedParty();

	java.lang.String fetchCurrencyId();

	java.math.BigDecimal fetchCurrencyRate();

	java.util.Date fetchDueDate();

	com.alrito.common.flatobjects.EntityReferenceData fetchLineSubsidiary();

	com.alrito.common.flatobjects.EntityReferenceData fetchPaper();

	com.alrito.common.flatobjects.EntityReferenceData fetchRelatedSubsidiary();

	java.math.BigDecimal fetchValueForInstallmentTotalization();
}

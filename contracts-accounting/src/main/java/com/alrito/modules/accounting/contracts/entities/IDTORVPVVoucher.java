/*
 * Declares methods that return Class tokens for an implementation's line types. The first and last
 * are bounded, so they can only return matching subclasses.
 */
package com.alrito.modules.accounting.contracts.entities;

public interface IDTORVPVVoucher {

	java.lang.Class<? extends com.alrito.modules.accounting.contracts.details.DTOAbstractFPDetailLine> fetchFPLinesClass();

	java.lang.Class<?> fetchInstallmentLinesClass();

	java.lang.Class<?> fetchInvoicesLinesClass();

	java.lang.Class<? extends com.alrito.modules.accounting.contracts.details.IDTORVPVReqDetailLine> fetchLinesClass();
}

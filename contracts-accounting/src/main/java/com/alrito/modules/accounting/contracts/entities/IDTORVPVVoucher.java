package com.alrito.modules.accounting.contracts.entities;

public interface IDTORVPVVoucher {

	java.lang.Class<?> fetchFPLinesClass();

	java.lang.Class<?> fetchInstallmentLinesClass();

	java.lang.Class<?> fetchInvoicesLinesClass();

	java.lang.Class<?> fetchLinesClass();
}

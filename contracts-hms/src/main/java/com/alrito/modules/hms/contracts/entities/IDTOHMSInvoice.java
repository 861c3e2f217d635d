/*
 * Declares the read methods an HMS invoice offers: price classifiers, a return flag, a value date,
 * a net price, overhead items and a reference to itself.
 */
package com.alrito.modules.hms.contracts.entities;

public interface IDTOHMSInvoice {

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier1();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier2();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier3();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier4();

	com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier5();

	/**
	 * Returns a Boolean wrapper; unboxing a null result in a condition throws
	 * NullPointerException.
	 */
	java.lang.Boolean isReturn();

	java.util.Date getValueDate();

	java.math.BigDecimal fetchNetPrice();

	/**
	 * The wildcard lets callers read items as GeneratedDTOAbsInvoiceOverheadItem but not add items
	 * through this type.
	 */
	java.util.List<? extends com.alrito.modules.hms.contracts.details.GeneratedDTOAbsInvoiceOverheadItem> fetchOverheadItems();

	com.alrito.common.flatobjects.EntityReferenceData toRef();
}

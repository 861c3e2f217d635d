/*
 * Declares what generic sales-invoice code reads from a sales document: a creator for new detail
 * lines, the typed detail list, header references, money and the actual sailing date.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;

import java.util.Date;
import java.util.List;

public interface IDTOFRMAbsSalesInvoice {

	@SuppressWarnings("rawtypes")
	public ObjectCreator fetchDTOInvoiceLineCreator();

	/**
	 * The caller's target type fixes T, so each implementation returns its own concrete line list
	 * under that type.
	 */
	public <T extends DTOFRMAbsSalesInvoiceLine> List<T> fetchDetails();

	public EntityReferenceData getServiceProvider();

	public DTOInvoiceMoney getMoney();

	public EntityReferenceData getSubsidiary();

	public EntityReferenceData getSalesMan();

	public EntityReferenceData getCustomer();

	public Date getActualDateSailing();
}

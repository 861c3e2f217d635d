package com.alrito.modules.supplychain.contracts;

import com.alrito.contracts.common.services.BaseEntityServiceProxy;

/**
 * Client proxy for SalesReturn; the base receives the DTO name without its prefix.
 */
// Raw: its lists are read as lists of any actual sales return document.
public class SalesReturnWS extends BaseEntityServiceProxy {
	public SalesReturnWS() {
		super("SalesReturn");
	}
}

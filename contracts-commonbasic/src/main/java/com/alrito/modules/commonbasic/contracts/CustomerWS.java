package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;

/**
 * Client proxy for Customer; the base receives the DTO name without its prefix.
 */
public class CustomerWS extends BaseEntityServiceProxy<DTOCustomer, EntityReferenceData> {
	public CustomerWS() {
		super("Customer");
	}
}

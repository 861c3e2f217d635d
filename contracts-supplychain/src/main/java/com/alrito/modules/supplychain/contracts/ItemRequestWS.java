package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOItemRequest;

/**
 * Client proxy for ItemRequest; the base receives the DTO name without its prefix.
 */
public class ItemRequestWS extends BaseEntityServiceProxy<DTOItemRequest, EntityReferenceData> {
	public ItemRequestWS() {
		super("ItemRequest");
	}
}

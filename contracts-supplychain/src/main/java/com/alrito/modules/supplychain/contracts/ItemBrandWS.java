package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOItemBrand;

/**
 * Client proxy for ItemBrand; the base receives the DTO name without its prefix.
 */
public class ItemBrandWS extends BaseEntityServiceProxy<DTOItemBrand, EntityReferenceData> {
	public ItemBrandWS() {
		super("ItemBrand");
	}
}

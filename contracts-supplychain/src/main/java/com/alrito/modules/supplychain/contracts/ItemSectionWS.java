package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOItemSection;

/**
 * Client proxy for ItemSection; the base receives the DTO name without its prefix.
 */
public class ItemSectionWS extends BaseEntityServiceProxy<DTOItemSection, EntityReferenceData> {
	public ItemSectionWS() {
		super("ItemSection");
	}
}

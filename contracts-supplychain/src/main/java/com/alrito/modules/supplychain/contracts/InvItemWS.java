package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;

/**
 * Client proxy for InvItem; the base receives the DTO name without its prefix.
 */
public class InvItemWS extends BaseEntityServiceProxy<DTOInvItem, EntityReferenceData> {
	public InvItemWS() {
		super("InvItem");
	}
}

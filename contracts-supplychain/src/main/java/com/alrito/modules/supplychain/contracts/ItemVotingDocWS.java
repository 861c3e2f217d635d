package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOItemVotingDoc;

/**
 * Client proxy for ItemVotingDoc; the base receives the DTO name without its prefix.
 */
public class ItemVotingDocWS extends BaseEntityServiceProxy<DTOItemVotingDoc, EntityReferenceData> {
	public ItemVotingDocWS() {
		super("ItemVotingDoc");
	}
}

package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOLCOpeningDoc;

/**
 * Client proxy for LCOpeningDoc; the base receives the DTO name without its prefix.
 */
public class LCOpeningDocWS extends BaseEntityServiceProxy<DTOLCOpeningDoc, EntityReferenceData> {
	public LCOpeningDocWS() {
		super("LCOpeningDoc");
	}
}

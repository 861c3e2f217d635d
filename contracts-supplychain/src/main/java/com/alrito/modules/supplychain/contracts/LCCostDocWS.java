package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOLCCostDoc;

/**
 * Client proxy for LCCostDoc; the base receives the DTO name without its prefix.
 */
public class LCCostDocWS extends BaseEntityServiceProxy<DTOLCCostDoc, EntityReferenceData> {
	public LCCostDocWS() {
		super("LCCostDoc");
	}
}

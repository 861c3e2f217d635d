package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOOutsourceRequest;

/**
 * Client proxy for OutsourceRequest; the base receives the DTO name without its prefix.
 */
public class OutsourceRequestWS extends BaseEntityServiceProxy<DTOOutsourceRequest, EntityReferenceData> {
	public OutsourceRequestWS() {
		super("OutsourceRequest");
	}
}

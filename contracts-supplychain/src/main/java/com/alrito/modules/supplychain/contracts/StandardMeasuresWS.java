package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOStandardMeasures;

/**
 * Client proxy for StandardMeasures; the base receives the DTO name without its prefix.
 */
public class StandardMeasuresWS extends BaseEntityServiceProxy<DTOStandardMeasures, EntityReferenceData> {
	public StandardMeasuresWS() {
		super("StandardMeasures");
	}
}

package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTOFiscalPeriod;

/**
 * Client proxy for FiscalPeriod; the base receives the DTO name without its prefix.
 */
public class FiscalPeriodWS extends BaseEntityServiceProxy<DTOFiscalPeriod, EntityReferenceData> {
	public FiscalPeriodWS() {
		super("FiscalPeriod");
	}
}

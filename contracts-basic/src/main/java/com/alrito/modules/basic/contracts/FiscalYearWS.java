package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTOFiscalYear;

/**
 * Client proxy for FiscalYear; the base receives the DTO name without its prefix.
 */
public class FiscalYearWS extends BaseEntityServiceProxy<DTOFiscalYear, EntityReferenceData> {
	public FiscalYearWS() {
		super("FiscalYear");
	}
}

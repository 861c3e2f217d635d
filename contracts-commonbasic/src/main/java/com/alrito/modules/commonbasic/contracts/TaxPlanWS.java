package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;

/**
 * Client proxy for TaxPlan; the base receives the DTO name without its prefix.
 */
public class TaxPlanWS extends BaseEntityServiceProxy<DTOTaxPlan, EntityReferenceData> {
	public TaxPlanWS() {
		super("TaxPlan");
	}
}

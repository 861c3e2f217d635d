/*
 * Ties BaseEntityServiceProxy to DTOWarrantyPeriodType and EntityReferenceData, giving the base
 * constructor the key "WarrantyPeriodType" and declaring nothing else.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOWarrantyPeriodType;

public class WarrantyPeriodTypeWS extends BaseEntityServiceProxy<DTOWarrantyPeriodType, EntityReferenceData>  {
	public WarrantyPeriodTypeWS() {
		super("WarrantyPeriodType");
	}
}

/*
 * Binds BaseEntityServiceProxy to DTOHOMaintenanceBudget and EntityReferenceData; the no-argument
 * constructor only passes the string "HOMaintenanceBudget" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOMaintenanceBudget;

public class HOMaintenanceBudgetWS
		extends BaseEntityServiceProxy<DTOHOMaintenanceBudget, EntityReferenceData> {

	public HOMaintenanceBudgetWS() {
		super("HOMaintenanceBudget");
	}
}

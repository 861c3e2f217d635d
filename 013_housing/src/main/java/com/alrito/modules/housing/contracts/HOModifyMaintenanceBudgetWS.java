/*
 * Binds BaseEntityServiceProxy to DTOHOModifyMaintenanceBudget and EntityReferenceData; the
 * no-argument constructor does nothing but pass the string "HOModifyMaintenanceBudget" up to the
 * base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOModifyMaintenanceBudget;

public class HOModifyMaintenanceBudgetWS
		extends BaseEntityServiceProxy<DTOHOModifyMaintenanceBudget, EntityReferenceData> {

	public HOModifyMaintenanceBudgetWS() {
		super("HOModifyMaintenanceBudget");
	}
}

/*
 * Fills an expense line when a maintenance item is picked: the item gives the line's subsidiary,
 * and its tax plan gives the tax-one rate for the current legal entity, value date and entity
 * type.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.realestate.contracts.entities.DTOREExpenseItem;

@ActionsClass(entityTypes = { "REMaintenanceExpense" , "REMaintenanceExpenseRequest"})
public class REMaintainanceExpensePostActions {
	
	@PostActor("details.maintenanceItem")
	public ListOfGenericValues postMaintenanceItem(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		DTOREExpenseItem maintenanceExpense = 
				(DTOREExpenseItem) ActionContextUtils.getReference(actionContext , ref);
		// An item reference that does not resolve yields an empty list, so no line fields change.
		if (maintenanceExpense == null)
			return genericValues;
		genericValues.addValue("details.lineSubsidiary", maintenanceExpense.getRelatedSubsidiary());
		DTOTaxPlan dtoTaxPlan = (DTOTaxPlan) ActionContextUtils.getReference(actionContext, maintenanceExpense.getTaxPlan());
		DTOLegalEntityTax plan = null;
		if (dtoTaxPlan != null) 
			plan = dtoTaxPlan.findPlan(actionContext.getLegalEntity(), actionContext.getValueDate(), actionContext.getEntityType());
		// The rate is set only when both the tax plan and a matching plan entry are found;
		// otherwise only the subsidiary is filled.
		if (plan != null) 
			genericValues.addValue("details.tax1Percent", plan.getTax1());

		return genericValues;

	}
}

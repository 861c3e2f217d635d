/*
 * When a ContractingCostExecution's contract is chosen, loads the full project contract and copies
 * its customer and project into the header. A cleared contract returns no values, so the existing
 * customer and project are left unchanged.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;

@ActionsClass(entityTypes = { "ContractingCostExecution" })
public class ContractingCostExePostActions {

	@PostActor("contract")
	public ListOfGenericValues postContract(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData contractRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(contractRef)) {
			return values;
		}
		// The reference holds only identity data, so the full contract is fetched through the
		// action context; its type is DTOProjectContract by inference from the assignment.
		DTOProjectContract contract = ActionContextUtils.getReference(actionContext, contractRef);
		values.addValue("customer", contract.getCustomer());
		values.addValue("project", contract.getProject());
		return values;
	}

}

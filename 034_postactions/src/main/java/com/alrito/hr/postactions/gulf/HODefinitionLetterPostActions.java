/*
 * When the employee field changes, loads that employee and copies its residency document and
 * hiring data into the definition letter.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = "HODefinitionLetter")
public class HODefinitionLetterPostActions {

	@PostActor("employee")
	public ListOfGenericValues postEmployee(ActionContext ctx) {
		ListOfGenericValues result = new ListOfGenericValues();
		EntityReferenceData empRef = (EntityReferenceData) ctx.fieldValue();
		// A cleared employee returns no values, so residency and hiring keep whatever they held.
		if (ObjectChecker.isEmptyOrNull(empRef)) {
			return result;
		}
		DTOEmployee employee = ActionContextUtils.getReference(ctx, empRef);
		// The residency is converted into a flat object before it is returned, while hiring is
		// passed as read from the employee.
		result.addValue("residency",
				FlatObjectUtilies.createFlatObject(employee.getResidency()));
		result.addValue("hiring", employee.getHiring());
		return result;
	}

}

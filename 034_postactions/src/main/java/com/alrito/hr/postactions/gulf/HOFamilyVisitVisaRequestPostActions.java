/*
 * When the employee field of a family visit visa request is set, loads that employee as the
 * sponsor and returns details to copy onto the form: nationality, residency position, contact
 * data, residency and workOwner.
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

@ActionsClass(entityTypes = "HOFamilyVisitVisaRequest")
public class HOFamilyVisitVisaRequestPostActions {

	@PostActor("employee")
	public ListOfGenericValues postEmployee(ActionContext ctx) {
		ListOfGenericValues result = new ListOfGenericValues();
		// An empty selection returns an empty result with no values.
		EntityReferenceData sponsor = (EntityReferenceData) ctx.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(sponsor)) {
			DTOEmployee employee = ActionContextUtils.getReference(ctx, sponsor);
			result.addValue("nationality", employee.getNationality2());
			result.addValue("residencyPosition", employee.getResidencyPosition());
			// Address and mobile are added together only when contact info and its address both
			// exist, so a sponsor with contact info but no address gets neither.
			if (ObjectChecker.isNotEmptyOrNull(employee.getContactInfo()) && ObjectChecker.isNotEmptyOrNull(employee.getContactInfo().getAddress())) {
				result.addValue("address", employee.getContactInfo().getAddress().getAddress1());
				result.addValue("mobile", employee.getContactInfo().getMobile());
			}
			// Sends the whole residency converted by createFlatObject, not just its number.
			result.addValue("residency",
					FlatObjectUtilies.createFlatObject(employee.getResidency()));
			result.addValue("workOwner", employee.getEnsuredLegalEntity());
		}
		return result;
	}
}

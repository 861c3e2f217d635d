/*
 * Serves both the social insurance add and remove forms. Choosing a row's employee copies the
 * employee's social insurance document and related insurance identifiers into the row. On the
 * remove form, the copied number, issue and insured legal entity are disabled.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = { "HOEmpSocialInsuranceAdd", "HOEmpSocialInsuranceRemove" })
public class CommonSocialInsPostActions {

	@PostActor(value = "details.employee")
	public ListOfGenericValues postEmployee(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		DTOEmployee employee = ActionContextUtils.getReference(actionContext, ref);
		// If the employee cannot be resolved or has no social insurance document, nothing is
		// returned and the row is left as is. In that case the legal entity, labor id and
		// insurance id are not copied either.
		if(employee == null) return listOfGenericValues;
		DTOLegalDoc socialInsurance = employee.getSocialInsurance();
		if(ObjectChecker.isEmptyOrNull(socialInsurance)) return listOfGenericValues;
		// The document is stored as a flat object so that its sub-fields can be addressed as
		// details.socialInsurance.number and details.socialInsurance.issue.
		listOfGenericValues.addValue("details.socialInsurance", FlatObjectUtilies.createFlatObject(socialInsurance));
		listOfGenericValues.addValue("details.ensuredLegalEntity", employee.getEnsuredLegalEntity());
		listOfGenericValues.addValue("details.laborID", employee.getLaborID());
		listOfGenericValues.addValue("details.orgaInsuranceId", employee.getOrgaInsuranceId());
		return listOfGenericValues;
	}
	
	// excludeEntities leaves HOEmpSocialInsuranceAdd out, so these three fields are disabled only
	// on the remove form.
	@PreValidators({
		@PreValidator(value = "details.socialInsurance.number", excludeEntities = "HOEmpSocialInsuranceAdd"),
		@PreValidator(value = "details.socialInsurance.issue", excludeEntities = "HOEmpSocialInsuranceAdd"),
		@PreValidator(value = "details.ensuredLegalEntity", excludeEntities = "HOEmpSocialInsuranceAdd")
	})
	public WidgetState prevalidateSocialInsData(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
}

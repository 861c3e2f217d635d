/*
 * Controls which vacation type fields can be edited: the maximum count follows the transfer
 * policy, and the deduction flag follows the without-salary flag.
 */
package com.alrito.hr.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.humanresource.enums.VacationTransferPolicy;

import java.io.Serializable;

@ActionsClass(entityTypes = "VacationType")
public class VacationTypePostActions {

	@PreValidator(value = "maxNumForRepaidOrMigrate", contextFields = { "transferPolicy" })
	public WidgetState prevalidateMaxNum(ActionContext actionContext, String policy) {

		// Enabled only when the policy matches Migrated or Repaid. Any other policy, including
		// none, disables the field.
		if (ObjectChecker.isAnyEqualToFirst(policy,
				new Serializable[] { VacationTransferPolicy.Migrated, VacationTransferPolicy.Repaid }))
			return WidgetState.Enabled;

		return WidgetState.Disabled;
	}

	/**
	 * Returns no values. Its annotation lists dedFromPaidVacPeriodInDues to be prevalidated again
	 * when withoutSalary changes.
	 */
	@PostActor(value = { "withoutSalary" }, fieldsToPrevalidate = { "dedFromPaidVacPeriodInDues" })
	public ListOfGenericValues postWithoutSalary(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	@PreValidator(value = "dedFromPaidVacPeriodInDues", contextFields = { "withoutSalary" })
	public WidgetState preValidateDedFromPaidVacInDues(ActionContext actionContext, Boolean withoutSalary) {
		// The state comes from whether withoutSalary is false or unset, so a null flag counts as
		// false.
		return WidgetState.fromBoolean(ObjectChecker.isFalseOrNull(withoutSalary));
	}
}

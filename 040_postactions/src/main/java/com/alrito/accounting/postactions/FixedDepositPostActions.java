/*
 * Serves the fixed deposit form. Its bank account lookup offers only accounts flagged as fixed
 * deposit accounts. Picking one copies that account's bank onto the form, and clearing it clears
 * the bank.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;

@ActionsClass(entityTypes = { "FixedDeposit" })
public class FixedDepositPostActions {

	@SearcherContext(fieldId = "bankAccount")
	public DTOCriteria filterBankAcc(ActionContext actionContext) {
		// The flag is matched against the string "true" rather than a boolean value.
		return DTOCriteriaBuilder.create().field("fixedDepositAccount").equal("true").build();
	}

	@PostActor("bankAccount")
	public ListOfGenericValues postBankAcc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData bankAccRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(bankAccRef)) {
			// The bank is read from the fully loaded account, not from the reference that was
			// selected.
			DTOBankAccount bankAccount = (DTOBankAccount) ActionContextUtils.getReference(actionContext, bankAccRef);
			values.addValue("bank", bankAccount.getBank());
		} else {
			values.addValue("bank", null);
		}
		return values;
	}

}

/*
 * Supports the PaymentMethod form. The fees account searcher is limited to accounts whose type
 * equals AccountType.Detail. Choosing a bank account copies that account's bank into the bank
 * field.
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
import com.alrito.modules.accounting.contracts.BankAccountWS;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;
import com.alrito.modules.accounting.enums.AccountType;

@ActionsClass(entityTypes = "PaymentMethod")
public class PaymentMethodPostActions {

	@SearcherContext(fieldId = "feesAccount")
	public DTOCriteria filterAccount(ActionContext context) {
		return DTOCriteriaBuilder.create()
				.field("type").equal(AccountType.Detail.toString()).build();
	}

	@PostActor("bankAccount")
	public ListOfGenericValues postBankAccount(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// When the bank account is cleared, an empty list is returned, so the bank field keeps
		// whatever value it already had.
		EntityReferenceData bankAccountRef = (EntityReferenceData) context.fieldValue();
		
		if (ObjectChecker.isNotEmptyOrNull(bankAccountRef)) {
			// The account DTO is fetched by service class through BankAccountWS rather than
			// through the action context.
			DTOBankAccount bankAccount = ActionContextUtils.getReference(bankAccountRef,
					BankAccountWS.class);
			values.addValue("bank", bankAccount.getBank());
		}
		return values;
	}
}

/*
 * When the letterOfCredit field of an LcExpenseDocument changes, postCurrency resolves the
 * referenced letter of credit through ActionContextUtils. If the credit's subsidiary accounts
 * carry a currency, it returns that currency as the document's currency value; otherwise it
 * returns an empty list.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.entities.DTOLetterOfCredit;

@ActionsClass(entityTypes = "LcExpenseDocument")
public class LcExpenseDocumentPostActions {
	
	@PostActor(value = "letterOfCredit",contextFields="letterOfCredit")
	public ListOfGenericValues postCurrency(ActionContext context,EntityReferenceData  letterOfCridet) {	
		ListOfGenericValues genericValues = new ListOfGenericValues();
		DTOLetterOfCredit dtoLetterOfCredit = ActionContextUtils.getReference(context, letterOfCridet);
		// A reference that does not resolve yields an empty value list rather than an error.
		if (dtoLetterOfCredit==null){
			return genericValues;
		}
		// The accounts are checked before their currency, so the nested getter is never called on
		// null.
		if (ObjectChecker.isNotEmptyOrNull(dtoLetterOfCredit.getSubsidiaryAccounts())
				&&ObjectChecker.isNotEmptyOrNull(dtoLetterOfCredit.getSubsidiaryAccounts().getCurrency())) {
			genericValues.addValue("currency", dtoLetterOfCredit.getSubsidiaryAccounts().getCurrency());
		}
		return genericValues;

	}
	
	
}

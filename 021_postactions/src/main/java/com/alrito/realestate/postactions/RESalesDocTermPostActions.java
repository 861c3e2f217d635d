/*
 * Narrows the account picker under a document term's concerned-party accounts to the shared
 * accounting search criteria, passing null for both extra arguments.
 */
package com.alrito.realestate.postactions;

import com.alrito.accounting.postactions.AccCommonPostActors;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "DocumentTerm" })
public class RESalesDocTermPostActions {
	
	@SearcherContext(fieldId = "termConfig.concernedPartyAccounts.account")
	public DTOCriteria concernedPartyAccountSearchContext(ActionContext context) {
		return AccCommonPostActors.accSearchContext(context, null, null);
	}

}

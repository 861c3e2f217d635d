/*
 * Ties a safe deposit's main safe field to its treasury cashier flag. The main safe field's widget
 * state is derived from the flag alone. Unchecking the flag nulls the main safe field and asks for
 * that field to be pre-validated again.
 */
package com.alrito.basic.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "SafeDeposite")
public class SafeDepositPostActions {

	@PreValidator(value = "mainSafeDeposit", contextFields = "treasuryCashier")
	public WidgetState validateMainSafeDeposit(ActionContext actionContext, Boolean treasuryCashier) {
		return WidgetState.fromBoolean(treasuryCashier);
	}

	@PostActor(value = "treasuryCashier", fieldsToPrevalidate = "mainSafeDeposit")
	public ListOfGenericValues postIsTreasuryCashier(ActionContext actionContext) {
		ListOfGenericValues v = new ListOfGenericValues();
		// Only unchecking clears the main safe field; checking returns an empty list.
		if (!(Boolean) actionContext.fieldValue()) {
			v.addNulls("mainSafeDeposit");
		}
		return v;
	}
 
}

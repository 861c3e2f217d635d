/*
 * Lets InitialReceipt run the shared prime quantity post action, then also triggers
 * __MOVE_TO_NEXT_ROW__.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

import java.util.Date;

@ActionsClass(entityTypes = {"InitialReceipt"})
public class InitialReceiptPostActions {

	// ____ALL_LINE___details hands over the whole edited detail line as a FlatObject, not a single
	// field.
	@PostActor(value = "details.quantity.quantity.primeQty.value", contextFields = { "valueDate", "____ALL_LINE___details" })
	public ListOfGenericValues postQty(ActionContext context, Date valueDate, FlatObject line) {
		ListOfGenericValues values = BasicSCDocumentPostActions.postPrimeQtyValue(context, valueDate, line);
		return values.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
	}

}

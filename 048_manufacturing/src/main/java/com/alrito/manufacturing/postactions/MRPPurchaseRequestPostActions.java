/*
 * Makes the item, the finished product and their prime quantity value and unit in an MRP purchase
 * request's detail lines read-only, because each listed field's pre-validator returns Disabled.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "MRPPurchaseRequest")
public class MRPPurchaseRequestPostActions {

	/**
	 * Only the fields listed here are disabled; the line's other fields keep their usual state.
	 */
	@PreValidators({
			// Disable Purchase Data Part Of Document
			@PreValidator("detailLines.item.item"),
			@PreValidator("detailLines.quantity.quantity.primeQty.uom"),
			@PreValidator("detailLines.quantity.quantity.primeQty.value"),
			@PreValidator("detailLines.finishedProduct.item"),
			@PreValidator("detailLines.finishedProductQty.quantity.primeQty.uom"),
			@PreValidator("detailLines.finishedProductQty.quantity.primeQty.value"),

	})
	public WidgetState disableGrid(ActionContext context) {
		return WidgetState.Disabled;
	}

}

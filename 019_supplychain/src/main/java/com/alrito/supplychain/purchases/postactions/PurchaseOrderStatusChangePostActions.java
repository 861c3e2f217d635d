/*
 * When a line's purchase order changes on a purchase order status change, the order's current
 * status is copied into that line's oldStatus. Clearing the order also clears oldStatus.
 */
package com.alrito.supplychain.purchases.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.entities.DTOPurchaseOrder;

@ActionsClass(entityTypes = "PurchaseOrderStatusChange")
public class PurchaseOrderStatusChangePostActions {
	
	@PostActor(value = "details.purchaseOrder")
	public ListOfGenericValues postLinePurchaseOrder(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData purchaseOrderRef = (EntityReferenceData) context.getFieldValue();
		// An empty reference writes an explicit null, so a stale status from a previously chosen
		// order does not remain.
		if (ObjectChecker.isEmptyOrNull(purchaseOrderRef)) {
			values.addValue("details.oldStatus", null);
			return values;
		}
		DTOPurchaseOrder purchaseOrder = ActionContextUtils.getReference(context, purchaseOrderRef);
		// If the reference cannot be resolved to an order, nothing is written and oldStatus keeps
		// its previous value.
		if (ObjectChecker.isNotEmptyOrNull(purchaseOrder)) {
			values.addValue("details.oldStatus", purchaseOrder.getStatus());
		}
		return values;
	}

}

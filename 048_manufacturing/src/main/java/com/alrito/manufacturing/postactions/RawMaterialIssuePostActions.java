/*
 * Supplies item code suggestions for detail lines of RawMaterialIssue and CRTNMaterialIssue
 * documents. It passes the header customer, fromDoc and warehouse, together with the line's origin
 * document and both item classes, to the shared inventory helper.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

@ActionsClass(entityTypes = { "RawMaterialIssue", "CRTNMaterialIssue" })
public class RawMaterialIssuePostActions {

	@SuggestionProvider(fieldId = "details.item.itemCode", contextFields = { "customer", "details.orginDoc", "details.itemClass1", "details.itemClass2",
			"fromDoc", "warehouse" })
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData customer, EntityReferenceData originDoc, EntityReferenceData itemClass1,
			EntityReferenceData itemClass2, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {

		// The argument after customer is passed as null. Every other context field is forwarded in
		// the order declared above.
		return InvTransCommon.suggestItemCode(context, customer, null, originDoc, itemClass1, itemClass2, fromDoc, wareHouse);
	}
}

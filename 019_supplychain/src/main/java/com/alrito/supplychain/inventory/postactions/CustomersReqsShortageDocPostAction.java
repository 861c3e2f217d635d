/*
 * Adds a button action on CustomersReqsShortageDoc that asks the supply-chain utility service to
 * create a PurchaseOrder from the current document. Only the lines the user selected are copied,
 * and the action returns the generated document to open as a new record.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocParams;

@ActionsClass(entityTypes = { "CustomersReqsShortageDoc" })
public class CustomersReqsShortageDocPostAction {
	
	@GUIAction(id="createPurchaseOrderForSelectedLinesOnly", contextFields = { "id", "code", "warehouse" })
	public GUIActionResult createPurchaseOrderForSelectedLinesOnly(ActionContext context, String id, String code, 
			EntityReferenceData warehouse) {
		
		SupplyChainUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");

		DTOCreateSCDocFromDocParams params = new DTOCreateSCDocFromDocParams();
		params.setValueDate(context.getValueDate());
		params.setLegalEntity(context.getLegalEntity());
		// The current document is referenced by its entity type, id and code; the code is passed
		// for both of the last two constructor arguments.
		EntityReferenceData thisDocRef = new EntityReferenceData(context.getEntityType(), id, code, code);
		params.setFromDoc(thisDocRef);
		params.setOriginType("PurchaseOrder");
		params.setWarehouse(warehouse);
		params.setForceCopyDetails(true);
		// Detail copying is forced and limited to the selected lines.
		params.setCopySelectedLinesOnly(true);
		params.setEntityType(context.getEntityType());
		// Default value templates may be applied where the generated order needs values the source
		// does not supply.
		params.setUseDefaultValueTemplatesIfNeeded(true);
		
		
		SendRequest<DTOCreateSCDocFromDocParams> sendRequest = new SendRequest<>(params);
		GetResult<FlatObject> response = utilityService.generateDocFromDoc(sendRequest);
		// The generated document's data is returned as a new record for the client to show.
		return new GUIActionResult().newRecord(response.getData());
	}

}

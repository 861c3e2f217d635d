/*
 * Supports letter-of-credit cost, expense and proforma documents. Lookups are limited to letters
 * of credit and shipments whose state is not Closed. Shipment lookups are further narrowed to the
 * selected letter of credit, both on the header and on each `shipmentAndLCLines` row, where the
 * row's own letter of credit is used. `collectItemExpenses` asks the supply chain utility service
 * for per-item cost details of the chosen letter of credit and shipment. It then returns them as
 * the new `details` lines.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.enums.LCState;
import com.alrito.modules.basic.enums.ShipmentState;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOLCItemExpenseLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLCCostItemDetailsRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLCCostItemDetailsResponse;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = {"LCCostDoc","LcExpenseDocument","LCProformaInvoice"})
public class LCCostDocPostActions {

	@SearcherContext(fieldId = "letterOfCredit")
	public DTOCriteria filterLC(ActionContext actionContext) {
		// State is compared with `LCState.Closed` as text, so every other state remains
		// selectable.
		return DTOCriteriaBuilder.create()
				.field("state").notEqual(LCState.Closed.toString())
				.build();
	}

	@SearcherContexts(value = {
			@SearcherContext(fieldId = "lcShipment", contextFields = "letterOfCredit"),
			@SearcherContext(fieldId = "shipmentAndLCLines.lcShipment", contextFields = "shipmentAndLCLines.letterOfCredit") })
	public DTOCriteria filterLCShipment(ActionContext actionContext, EntityReferenceData letterOfCredit) {
		// The Closed-state condition always applies. The letter-of-credit condition is added with
		// `and()` only when one is chosen, so an empty selection lists open shipments of every
		// letter of credit.
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().field("state").notEqual(ShipmentState.Closed.toString());
		if (ObjectChecker.isNotEmptyOrNull(letterOfCredit))
			expressionBuilder.and()
			.field("letterOfCredit").equal(letterOfCredit.getId().toString()).build();
		return expressionBuilder.build();
	}
	
	// The header `letterOfCredit` and `lcShipment` values are passed in as `lc` and `lcShipment`.
	// They go to the service unchecked, so the service decides how empty selections are handled.
	@GUIAction(id="collectItemExpenses", contextFields={"letterOfCredit", "lcShipment"})
	public GUIActionResult collectItemExpenses(ActionContext actionContext,EntityReferenceData lc, EntityReferenceData lcShipment) {
		  GUIActionResult result=new GUIActionResult(); 
		  DTOLCCostItemDetailsRequest request = new DTOLCCostItemDetailsRequest(); 
		  request.setLcShipment(lcShipment); request.setLetterOfCredit(lc);	 
		  // Unlike the item configuration action, this client is requested with the explicit
		  // service name "supplychain".
		  SupplyChainUtilityWS supplyChainUtilityWS =ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		  ListResult<DTOLCCostItemDetailsResponse> listResult = supplyChainUtilityWS.collectLCCostDetails(new SendRequest<>(request));
		  List<DTOLCCostItemDetailsResponse> list = listResult.getList();	  
		  List<DTOLCItemExpenseLine> itemExpenseLines=new ArrayList<>();
		  // Each response row becomes one expense line, copying the item, invoice quantity,
		  // receipt-document quantity and total expense. An empty response therefore yields an
		  // empty set of lines.
		  for (DTOLCCostItemDetailsResponse dtolcCostItemResponse : list) {
			  DTOLCItemExpenseLine expenseLine=new DTOLCItemExpenseLine();
			  expenseLine.setInvItem(dtolcCostItemResponse.getInvItem());
			  expenseLine.setQtyInInvoice(dtolcCostItemResponse.getQtyInInvoice());
			  expenseLine.setQtyInReceiptDoc(dtolcCostItemResponse.getQtyInReceiptDoc());
			  expenseLine.setTotalExpense(dtolcCostItemResponse.getTotalExpense());
			  itemExpenseLines.add(expenseLine);
		}
		  // The lines are flattened under the field id "details" and handed back as an updated
		  // value of that field. They reach the document only through this result.
		  FlatObjectList flatLines=FlatObjectUtilies.processCollection(itemExpenseLines, "details");
		  result.addUpdatedValues("details", flatLines);
		  return result;
	}
}

/*
 * Form logic for a start stock-taking document. The warehouse and locator searchers narrow each
 * detail line by the header branch and by the line's warehouse, and choosing a locator fills in
 * its warehouse. The createEndStockTaking action builds a new end stock-taking document from the
 * saved start document, fills its lines from a stock preview on the start date, and returns it to
 * the client as a new record.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.EndStockTakingWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOEndStockTakingLine;
import com.alrito.modules.supplychain.contracts.entities.DTOEndStockTaking;
import com.alrito.modules.supplychain.contracts.entities.DTOLocator;
import com.alrito.modules.supplychain.contracts.entities.DTOStartStockTaking;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPreviewOnDateStockQtiesReq;
import com.alrito.modules.supplychain.enums.StockTakingStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;

@ActionsClass(entityTypes = "StartStockTaking")
public class StartStockTakingPostActions {

	/**
	 * With a null branch dimension the criteria stay empty, so every warehouse is offered;
	 * otherwise only warehouses of that branch.
	 */
	@SearcherContext(fieldId = "details.warehouse", contextFields = "branch")
	public DTOCriteria filterWarehouse(ActionContext context , EntityReferenceData branch) {
		DTOCriteria criteria = new DTOCriteria();
		 if(!DimensionsUtil.isNullDimension(branch)) {
			 criteria = DTOCriteriaBuilder.create().field("branch.id").equal(branch.getId()).build();
		 }
		return criteria;
	}

	/**
	 * A line without a warehouse leaves the locator search unfiltered.
	 */
	@SearcherContext(fieldId = "details.locator", contextFields = "details.warehouse")
	public DTOCriteria filterLocator(ActionContext context, EntityReferenceData warehouse) {
		DTOCriteria criteria = new DTOCriteria();
		if (warehouse != null)
			criteria = DTOCriteriaBuilder.create().field("warehouse.id").equal(warehouse.getId()).build();
		return criteria;
	}
	
	/**
	 * Keeps the line's warehouse in step with the chosen locator; an unresolved locator leaves the
	 * warehouse as it was.
	 */
	@PostActor("details.locator")
	public ListOfGenericValues postLocator(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		DTOLocator locator = (DTOLocator) ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		if (locator != null) {
			listOfGenericValues.addValue("details.warehouse",locator.getWarehouse());
		}
		
		return listOfGenericValues;
	}
	
	/**
	 * The start document arrives through the $this context field and is resolved to its full DTO
	 * for copying.
	 */
	@GUIAction(id = "createEndStockTaking", mustBeSaved = true, contextFields = { "$this" })
	public GUIActionResult createEndStockTaking(ActionContext context , EntityReferenceData startDocRef) {
		DTOStartStockTaking startDoc = ActionContextUtils.getReference(context, startDocRef);
		EndStockTakingWS ws = (EndStockTakingWS) ServiceUtility.getServiceClient("EndStockTaking");
		// createNew supplies a document with defaults, whose id is later sent in the preview
		// request, before the start document's values are copied over it.
		DTOEndStockTaking endDoc = ws.createNew(new CreateNewRequest("EndStockTaking")).getData();
		endDoc.setStartDoc(startDocRef);
		endDoc.setStatus(StockTakingStatus.Ended.toString());
		endDoc.setStockCalculation(startDoc.getStockCalculation());
		// End, value and issue dates all take the start date, so the preview below computes
		// quantities on the day counting began.
		endDoc.setEndDate(startDoc.getStartDate());
		endDoc.setValueDate(startDoc.getStartDate());
		endDoc.setIssueDate(startDoc.getStartDate());
		endDoc.setLegalEntity(startDoc.getLegalEntity());
		endDoc.setBranch(startDoc.getBranch());
		endDoc.setSector(startDoc.getSector());
		endDoc.setDepartment(startDoc.getDepartment());
		endDoc.setAnalysisSet(startDoc.getAnalysisSet());
		
		SupplyChainUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		DTOPreviewOnDateStockQtiesReq request = new DTOPreviewOnDateStockQtiesReq();
		// Dimensions start empty and are filled from the action context wherever they are still
		// null.
		request.setDimensions(new DTOGenericDimensions());
		request.getDimensions().updateDimensionsIfNull(context);
		request.setStartDoc(startDocRef);
		request.setValueDate(endDoc.getValueDate());
		request.setStockCalculation(endDoc.getStockCalculation());
		request.setEndStockLinesIds(new ArrayList<>());
		request.setIncludeDayTransactions(endDoc.getIncludeDayTransactions());
		request.setEndStockTakingId(endDoc.getId());
		// Runs before previewStockOnValueDate, so the preview does not start until this call
		// returns.
		BasicSCDocumentPostActions.waitUntilAllQtyIsProcessed(utilityWS, null);
		ListResult<DTOEndStockTakingLine> listResult = utilityWS.previewStockOnValueDate(new SendRequest(request));
		// A missing or empty preview leaves the details as createNew produced them.
		if(ObjectChecker.isNotEmptyOrNull(listResult) && ObjectChecker.isNotEmptyOrNull(listResult.getList())) {
			endDoc.setDetails(listResult.getList());
		}
		
		// The document goes back as a flat object for the client to open as a new record; nothing
		// in this action saves it.
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(endDoc));	
	}

}

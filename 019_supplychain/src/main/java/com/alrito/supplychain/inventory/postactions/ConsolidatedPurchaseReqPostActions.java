/*
 * Server actions for the consolidated purchase requisition screen. They gather item requests in
 * Initial status into the "conRequests" grid and expand each request's detail lines into the
 * "requestsLines" grid. They then ask the supplychain utility service to merge those lines into
 * the "details" summary grid. Each action that changes requests or lines first prunes lines whose
 * item request is no longer listed (clearRelatedItemRequestLinesIfNessecary), then rebuilds the
 * summary with createSummaryLines and sends the flattened lists back under the grid field names.
 * The remaining actions hand document generation to the utility service, disable edits on line
 * fields, and flag supplier lines as selected.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.StringPair;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.ItemRequestWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOConReqLine;
import com.alrito.modules.supplychain.contracts.details.DTOConReqPurchaseLine;
import com.alrito.modules.supplychain.contracts.details.DTOConReqSupplierLine;
import com.alrito.modules.supplychain.contracts.details.DTOConRequests;
import com.alrito.modules.supplychain.contracts.details.DTOItemRequestLine;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOConRequests;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOItemRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOConsolidateItemLinesRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocParams;
import com.alrito.modules.supplychain.enums.ItemRequestStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Holds no fields, so every action works only on the screen values passed in. The parameters after
 * ActionContext follow the order of each annotation's contextFields, for example "requestsLines"
 * then "conRequests" giving conRequestsLines then requests.
 */
@ActionsClass(entityTypes = { "ConsolidatedPurchaseReq" })
public class ConsolidatedPurchaseReqPostActions {

	// Runs when the item request cell of a conRequests row changes. A cleared cell blanks that
	// row's header columns, while a chosen request fills them and appends its detail lines. Lines
	// are then pruned against the grid rows, the summary is rebuilt, and both line grids are
	// returned.
	@PostActor(value = "conRequests.itemRequest"
			, contextFields = {"requestsLines", "conRequests", "legalEntity", "analysisSet", "branch", "department", "sector"})
	public ListOfGenericValues postItemRequestAction(ActionContext actionContext, List<DTOConReqLine> conRequestsLines, List<DTOConRequests> requests,
			EntityReferenceData legalEntity, EntityReferenceData analysisSet, EntityReferenceData branch, EntityReferenceData department, EntityReferenceData sector) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		// The new value of the edited cell, which for this field is a reference to an item
		// request.
		EntityReferenceData itemReqRef = (EntityReferenceData) actionContext.fieldValue();
		
		// The two checks are exact opposites, so for any cell value exactly one of the clear or
		// load branches runs.
		if(ObjectChecker.isEmptyOrNull(itemReqRef)) {
			clearItemRequestLine(listOfGenericValues);
		}
		
		if(ObjectChecker.isNotEmptyOrNull(itemReqRef)) {
			DTOItemRequest itemRequest = ActionContextUtils.getReference(itemReqRef, ItemRequestWS.class);
			loadItemRequestHeaders(itemRequest, listOfGenericValues);
			// Appends to conRequestsLines in place; detail lines whose id already appears as a
			// sourceLineId are skipped, so picking the same request twice adds nothing.
			addItemRequestDetailsToList(actionContext, conRequestsLines, itemRequest, itemReqRef);
		}
		// Runs after the append so that a row switched from request A to request B loses A's
		// lines. A line survives only if its item request equals one held by a row of requests.
		clearRelatedItemRequestLinesIfNessecary(conRequestsLines, requests);
		// The summary is built from the pruned list so that removed lines no longer count in the
		// "details" totals.
		List<DTOConReqPurchaseLine> conLines = createSummaryLines(conRequestsLines, legalEntity, analysisSet, branch, department, sector);
		FlatObjectList flatSummaryPurchaseLines = FlatObjectUtilies.processCollection(conLines, "details");
		GenericValue summaryFieldsValues = new GenericValue("details", flatSummaryPurchaseLines);
		FlatObjectList flatConsolidatedPurchaseLines = FlatObjectUtilies.processCollection(conRequestsLines, "requestsLines");
		GenericValue consolidatedPurchaseLinesFields = new GenericValue("requestsLines", flatConsolidatedPurchaseLines);
		listOfGenericValues.addValue(consolidatedPurchaseLinesFields);
		listOfGenericValues.addValue(summaryFieldsValues);

		return listOfGenericValues;
	}

	// Nulls the item request cell and the three header columns that loadItemRequestHeaders fills,
	// leaving the row empty.
	private void clearItemRequestLine(ListOfGenericValues listOfGenericValues) {
		listOfGenericValues.addValue("conRequests.itemRequest", null);
		listOfGenericValues.addValue("conRequests.department", null);
		listOfGenericValues.addValue("conRequests.requestDate", null);
		listOfGenericValues.addValue("conRequests.requester", null);
	}

	// Copies department, value date and requester from the loaded request into the row;
	// itemRequest must not be null. The itemRequest cell itself is left alone because the user has
	// just set it.
	public static void loadItemRequestHeaders(DTOItemRequest itemRequest, ListOfGenericValues listOfGenericValues) {
		listOfGenericValues.addValue("conRequests.department", itemRequest.getDepartment());
		listOfGenericValues.addValue("conRequests.requestDate", itemRequest.getValueDate());
		listOfGenericValues.addValue("conRequests.requester", itemRequest.getRequester());
	}

	// Requires a saved record. The user is asked which quantity to use, approved quantity per
	// request line or remaining quantity per summary line, with remaining quantity as the default.
	@GUIAction(
			id="generatePurchaseQuotationsForSelectedSuppliers",
			mustBeSaved=true,
			contextFields={"id"},
			questions={"quantitySourceForGenDoc"},
			questionsMetadata=@GUIFields(fields= {
				@GuiField(id="quantitySourceForGenDoc", 
						type=FieldType.Enum,
						allowedValues = {
								"requestsLines.approvedQty",
								"details.remainingQty"
						},
						defaultValue = "details.remainingQty")
			})
			)
	public GUIActionResult generatePurchaseDoc(ActionContext actionContext, String id, String quantitySourceForGenDoc) {
		// The record id and the chosen source travel together as a StringPair. The service result
		// is not read, and the screen is refreshed to show what the service stored.
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		StringPair pair=new StringPair(id,quantitySourceForGenDoc);
		ws.generatePurchaseDocForSelectedSuppliers(new SendRequest<>(pair));
		return GUIActionResult.success().refresh();
	}

	// Finds Initial item requests that match the range fields and are not already in the grid, and
	// appends them as conRequests rows. It then loads their detail lines into requestsLines and
	// rebuilds the "details" summary.
	@GUIAction(
		id = "CollectRequests",
		contextFields = {
			"conRequests",
			"requestsLines",
			"legalEntity",
			"analysisSet",
			"branch",
			"department",
			"sector",
			"fromDate",
			"toDate",
			"fromItemRequest",
			"toItemRequest",
			"fromRequester",
			"toRequester",
			"fromSupplier",
			"toSupplier",
			"fromLegalEntity",
			"toLegalEntity",
			"fromAnalysisSet",
			"toAnalysisSet",
			"fromBranch",
			"toBranch",
			"fromSector",
			"toSector",
			"fromDepartment",
			"toDepartment"
		}
	)
	public GUIActionResult collectRequests(ActionContext actionContext, List<DTOConRequests> requests, List<DTOConReqLine> conItemRequestLines,
			EntityReferenceData legalEntity, EntityReferenceData analysisSet, EntityReferenceData branch, EntityReferenceData department, EntityReferenceData sector, Date fromDate, Date toDate, EntityReferenceData fromItemRequest, EntityReferenceData toItemRequest,
			EntityReferenceData fromRequester, EntityReferenceData toRequester, EntityReferenceData fromSupplier, EntityReferenceData toSupplier, EntityReferenceData fromLegalEntity, EntityReferenceData toLegalEntity, EntityReferenceData fromAnalysisSet, EntityReferenceData toAnalysisSet,
			EntityReferenceData fromBranch, EntityReferenceData toBranch, EntityReferenceData fromSector, EntityReferenceData toSector, EntityReferenceData fromDepartment, EntityReferenceData toDepartment) {
		GUIActionResult result = new GUIActionResult();
		// The client is looked up by the service name "ItemRequest" and cast to the ItemRequestWS
		// contract.
		ItemRequestWS itemRequestWS = (ItemRequestWS)ServiceUtility.getServiceClient("ItemRequest");
		DTOCriteria criteria = buildCriteria(fromDate, toDate, fromItemRequest, toItemRequest, fromRequester, toRequester, fromSupplier, toSupplier,
				fromLegalEntity, toLegalEntity, fromAnalysisSet, toAnalysisSet, fromBranch, toBranch, fromSector, toSector, fromDepartment, toDepartment,
				requests);
		ListResult<DTOItemRequest> listPageMatching = itemRequestWS.listPageMatching(new ListPageMatchingRequest("ItemRequest",  criteria));
		// On a failed query the empty result is returned, so none of the three grids receives
		// updated values.
		if (!listPageMatching.getResult().isSucceded()) {
			return result;
		}
		List<DTOItemRequest> list = listPageMatching.getList();
		// May return the same requests list with the new rows appended, or a new list when the
		// grid only held one blank row.
		List<DTOConRequests> requestLines = createRequestLines(list, requests);
		// Reassigns the parameter: the result is the pruned and extended line list, or a new empty
		// list when there are no request rows.
		conItemRequestLines = createConItemRequestLines(actionContext, conItemRequestLines, requestLines);
		FlatObjectList flatConsolidatedPurchaseLines = FlatObjectUtilies.processCollection(conItemRequestLines, "requestsLines");
		result.addUpdatedValues("requestsLines", flatConsolidatedPurchaseLines);
		FlatObjectList flatRequestLines = FlatObjectUtilies.processCollection(requestLines, "conRequests");
		result.addUpdatedValues("conRequests", flatRequestLines);

		// The summary is computed from the final line list, after new requests have been expanded.
		List<DTOConReqPurchaseLine> conLines = createSummaryLines(conItemRequestLines, legalEntity, analysisSet, branch, department, sector);
		FlatObjectList flatSummaryPurchaseLines = FlatObjectUtilies.processCollection(conLines, "details");
		result.addUpdatedValues("details", flatSummaryPurchaseLines);
		return result;
	}

	// Builds a filter that starts with status equal to Initial and adds one AND clause for each
	// non-empty bound. Every bound is inclusive, and codes are compared as codes. For example, a
	// fromDate, a toItemRequest coded "IR-050" and a grid row holding request X give: status =
	// Initial AND valueDate >= fromDate AND code <= "IR-050" AND id != X.
	private DTOCriteria buildCriteria(Date fromDate, Date toDate, EntityReferenceData fromItemRequest, EntityReferenceData toItemRequest, EntityReferenceData fromRequester,
			EntityReferenceData toRequester, EntityReferenceData fromSupplier, EntityReferenceData toSupplier, EntityReferenceData fromLegalEntity,
			EntityReferenceData toLegalEntity, EntityReferenceData fromAnalysisSet, EntityReferenceData toAnalysisSet, EntityReferenceData fromBranch,
			EntityReferenceData toBranch, EntityReferenceData fromSector, EntityReferenceData toSector, EntityReferenceData fromDepartment,
			EntityReferenceData toDepartment, List<DTOConRequests> requests) {
		DTOCriteriaBuilder criteriaBuilder = DTOCriteriaBuilder.create();
		// DTOExpressionBuilder is an inner class, so it is created through the criteriaBuilder
		// instance.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = criteriaBuilder.new DTOExpressionBuilder();
		builder.field("status").equal(ItemRequestStatus.Initial.toString());

		if (ObjectChecker.isNotEmptyOrNull(fromDate)) {
			// Dates go into the criteria as text, formatted by FieldTypesUtils for FieldType.Date.
			builder = builder.and().field("valueDate").greaterThanOrEqual(FieldTypesUtils.toString(FieldType.Date, fromDate));
		}

		if (ObjectChecker.isNotEmptyOrNull(toDate)) {
			builder = builder.and().field("valueDate").lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, toDate));
		}
		if (ObjectChecker.isNotEmptyOrNull(fromItemRequest)) {
			builder = builder.and().field("code").greaterThanOrEqual(fromItemRequest.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(toItemRequest)) {
			builder = builder.and().field("code").lessThanOrEqual(toItemRequest.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(fromRequester)) {
			builder = builder.and().field("requester.code").greaterThanOrEqual(fromRequester.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(toRequester)) {
			builder = builder.and().field("requester.code").lessThanOrEqual(toRequester.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(fromSupplier)) {
			builder = builder.and().field("supplier.code").greaterThanOrEqual(fromSupplier.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(toSupplier)) {
			builder = builder.and().field("supplier.code").lessThanOrEqual(toSupplier.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(fromLegalEntity)) {
			builder = builder.and().field("legalEntity.code").greaterThanOrEqual(fromLegalEntity.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(toLegalEntity)) {
			builder = builder.and().field("legalEntity.code").lessThanOrEqual(toLegalEntity.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(fromAnalysisSet)) {
			builder = builder.and().field("analysisSet.code").greaterThanOrEqual(fromAnalysisSet.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(toAnalysisSet)) {
			builder = builder.and().field("analysisSet.code").lessThanOrEqual(toAnalysisSet.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(fromBranch)) {
			builder = builder.and().field("branch.code").greaterThanOrEqual(fromBranch.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(toBranch)) {
			builder = builder.and().field("branch.code").lessThanOrEqual(toBranch.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(fromSector)) {
			builder = builder.and().field("sector.code").greaterThanOrEqual(fromSector.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(toSector)) {
			builder = builder.and().field("sector.code").lessThanOrEqual(toSector.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(fromDepartment)) {
			builder = builder.and().field("department.code").greaterThanOrEqual(fromDepartment.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(toDepartment)) {
			builder = builder.and().field("department.code").lessThanOrEqual(toDepartment.getCode());
		}
		// Each row that already holds an item request adds an "id not equal" clause, so requests
		// already collected are not fetched twice; blank rows add nothing.
		if (ObjectChecker.isNotEmptyOrNull(requests)) {
			for (DTOConRequests request : requests) {
				if (ObjectChecker.isNotEmptyOrNull(request.getItemRequest()))
					builder = builder.and().field("id").notEqual(request.getItemRequest().getId());
			}
		}

		return builder.build();
	}

	// Merges the fetched item requests into the grid rows and returns the list to show. An empty
	// or null result returns requests unchanged; requests itself must not be null because its size
	// is read.
	private List<DTOConRequests> createRequestLines(List<DTOItemRequest> list, List<DTOConRequests> requests) {
		if(ObjectChecker.isEmptyOrNull(list))
			return requests;
		
		// A grid holding only one row without an item request counts as empty, so that blank row
		// is dropped rather than kept above the new rows. With any other contents the new rows are
		// appended to the caller's list.
		if (requests.size() == 1 && ObjectChecker.isEmptyOrNull(requests.get(0).getItemRequest())) {
			requests = new ArrayList<DTOConRequests>();
		}
		
		// Each fetched request becomes one row with its date, requester, department and a
		// reference to the request.
		for (DTOItemRequest itemRequest : list) {
			DTOConRequests requestLine = new DTOConRequests();
			requestLine.setRequestDate(itemRequest.getValueDate());
			requestLine.setRequester(itemRequest.getRequester());
			requestLine.setDepartment(itemRequest.getDepartment());
			EntityReferenceData itemReqRef = new EntityReferenceData("ItemRequest", itemRequest.getId(), itemRequest.getCode(), itemRequest.getValueDate());
			requestLine.setItemRequest(itemReqRef);
			// The supplier is copied only when the request has one, so the row's supplier
			// otherwise stays unset.
			if(ObjectChecker.isNotEmptyOrNull(itemRequest.getSupplier())) {
				requestLine.setSupplier(itemRequest.getSupplier());
			}
			requests.add(requestLine);
		}
		return requests;
	}

	// Returns a new empty list when there are no request rows, which discards every existing line.
	// Otherwise it prunes lines of requests no longer listed and appends the details of requests
	// that have no lines yet.
	private List<DTOConReqLine> createConItemRequestLines(ActionContext actionContext, List<DTOConReqLine> conItemReqLine, List<DTOConRequests> requests) {
		if(ObjectChecker.isEmptyOrNull(requests))
			return new ArrayList<DTOConReqLine>();
		
		clearRelatedItemRequestLinesIfNessecary(conItemReqLine, requests);
		
		for (DTOConRequests requestLine : requests) {
			EntityReferenceData itemRequestRef = requestLine.getItemRequest();
			// A request is expanded only if no line refers to it. If the user deleted some of a
			// request's lines, at least one remaining line blocks the reload, so the deleted lines
			// are not restored.
			if (ObjectChecker.isNotEmptyOrNull(itemRequestRef) && itemRequestNotFound(conItemReqLine, itemRequestRef)) {
				DTOItemRequest itemRequest = ActionContextUtils.getReference(itemRequestRef, ItemRequestWS.class);
				addItemRequestDetailsToList(actionContext, conItemReqLine, itemRequest, itemRequestRef);
			}
		}
		return conItemReqLine;
	}

	// Walks from the last index down so that remove(i) never shifts an unvisited element into an
	// index already checked. With lines [A, B, C] where only B is orphaned, index 2 keeps C, index
	// 1 removes B, and index 0 keeps A.
	private void clearRelatedItemRequestLinesIfNessecary(List<DTOConReqLine> requestsLines, List<DTOConRequests> requestLines) {
		for (int i = requestsLines.size()-1; i >= 0; i--) {
			if(!doesLineHaveCorrespondingItemRequest(requestsLines.get(i), requestLines)) {
				requestsLines.remove(i);
			}
		}
	}

	// Rows with an empty item request never match, so a line only survives through a row that
	// actually holds its request; the references are compared with ObjectChecker.areEqual.
	private boolean doesLineHaveCorrespondingItemRequest(DTOConReqLine conRequestLine, List<DTOConRequests> requests) {
		for (DTOConRequests requestsLine : requests) {
			if(ObjectChecker.isNotEmptyOrNull(requestsLine.getItemRequest()) && ObjectChecker.areEqual(conRequestLine.getItemRequest(), requestsLine.getItemRequest()))
				return true;
		}
		return false;
	}

	// Returns true for an empty list, so the first request is always expanded into an empty line
	// grid.
	private boolean itemRequestNotFound(List<DTOConReqLine> requestsLines, EntityReferenceData itemRequestRef) {
		for (DTOConReqLine conRequestLine : requestsLines) {
			if(ObjectChecker.areEqual(conRequestLine.getItemRequest(), itemRequestRef))
				return false;
		}

		return true;
	}

	// Converts each detail line of the request whose id is not yet a sourceLineId in the list and
	// appends it. The request's details list is iterated directly.
	private void addItemRequestDetailsToList(ActionContext actionContext, List<DTOConReqLine> conRequestsLines, DTOItemRequest itemRequest,
			EntityReferenceData itemRequestRef) {
		for (DTOItemRequestLine requestLine : itemRequest.getDetails()) {
			if (lineNotFoundInList(conRequestsLines, requestLine)) {
				DTOConReqLine ReqLine = createConRequestLineFromItemRequestLine(actionContext, requestLine, itemRequestRef, itemRequest);
				conRequestsLines.add(ReqLine);
			}
		}
	}

	// Matches on the detail line id against each line's sourceLineId; the detail line id must not
	// be null because equals is called on it.
	private boolean lineNotFoundInList(List<DTOConReqLine> conRequestsLines, DTOItemRequestLine requestLine) {
		for (DTOConReqLine conPurchaseLine : conRequestsLines) {
			if (requestLine.getId().equals(conPurchaseLine.getSourceLineId()))
				return false;
		}
		return true;
	}

	// Copies one item request detail line into a consolidated line and records its id as
	// sourceLineId, which later calls use to avoid duplicates.
	private DTOConReqLine createConRequestLineFromItemRequestLine(ActionContext actionContext, DTOItemRequestLine requestLine, EntityReferenceData itemReqRef,
			DTOItemRequest itemRequest) {
		DTOConReqLine conRequestLine = new DTOConReqLine();
		conRequestLine.setItem(requestLine.getItem());
		conRequestLine.setExpiryDate(requestLine.getExpiryDate());
		// The preferred supplier comes from the request header when one is set; otherwise the item
		// is loaded and its default supplier is used.
		if(ObjectChecker.isNotEmptyOrNull(itemRequest.getSupplier())) {
			conRequestLine.setPreferredSupplier(itemRequest.getSupplier());
		}else {
			EntityReferenceData item = requestLine.getItem().getItem();
			DTOInvItem dtoItem = ActionContextUtils.getReference(actionContext, item);
			conRequestLine.setPreferredSupplier(dtoItem.getDefaultSupplier());
		}		
		conRequestLine.setProductionDate(requestLine.getProductionDate());
		conRequestLine.setQuantity(requestLine.getQuantity());
		// Approved quantity starts as the requested prime quantity value, for example 12 when 12
		// units were requested, and the user can lower it afterwards.
		conRequestLine.setApprovedQty(requestLine.getQuantity().getQuantity().getPrimeQty().getValue());
		conRequestLine.setRemarks(requestLine.getRemarks());
		conRequestLine.setSpecificDimensions(requestLine.getSpecificDimensions());
		conRequestLine.setTransItemType(requestLine.getTransItemType());
		conRequestLine.setItemRequest(itemReqRef);
		conRequestLine.setSourceLineId(requestLine.getId());
		conRequestLine.setPriceClassifier1(requestLine.getPriceClassifier1());
		conRequestLine.setPriceClassifier2(requestLine.getPriceClassifier2());
		conRequestLine.setPriceClassifier3(requestLine.getPriceClassifier3());
		conRequestLine.setPriceClassifier4(requestLine.getPriceClassifier4());
		conRequestLine.setPriceClassifier5(requestLine.getPriceClassifier5());
		return conRequestLine;
	}
	
	// Limits the item request search in a conRequests cell to Initial requests not already used by
	// any row. For rows holding A, A and a blank, the ids are [A] and the clause is id not in [A].
	// The shared satisfied-quantity clause is then added for the search term and filtered type.
	@SearcherContext(fieldId = "conRequests.itemRequest", contextFields= {"conRequests"})
	public DTOCriteria filterUnprocessedRequests(ActionContext actionContext, List<DTOConRequests> requests) {
		DTOCriteriaBuilder criterBuilder = DTOCriteriaBuilder.create();
		DTOCriteriaBuilder.DTOExpressionBuilder builder = criterBuilder.new DTOExpressionBuilder();
		builder = builder.field("status").equal(ItemRequestStatus.Initial.toString());
		// Blank rows are filtered out before getId, and duplicates are removed with distinct;
		// requests must not be null because it is streamed.
		List<String> requestsIds = requests.stream().map(GeneratedDTOConRequests::getItemRequest).filter(ObjectChecker::isNotEmptyOrNull).map(EntityReferenceData::getId).distinct()
				.collect(Collectors.toList());
		// The notIn clause is added only when at least one id was found, so a grid with only blank
		// rows adds no exclusion.
		if (ObjectChecker.isNotEmptyOrNull(requestsIds)) {
			builder = builder.and().field("id").notIn(requestsIds);
		}
		builder = BasicSCDocumentPostActions.addSatisfiedQtyFieldCriteria(actionContext, actionContext.getTerm(), actionContext.getFilteredTypeForSearcherContext(),
				builder);
		return builder.build();
	}
	
	// An approved quantity edit changes only the totals, so only the "details" grid is rebuilt and
	// returned.
	@PostActor(value = "requestsLines.approvedQty"
			, contextFields = {"requestsLines", "legalEntity", "analysisSet", "branch", "department", "sector"})
	public ListOfGenericValues postApprovedQuantityActions(ActionContext actionContext, List<DTOConReqLine> requestsLines,
			EntityReferenceData legalEntity, EntityReferenceData analysisSet, EntityReferenceData branch, EntityReferenceData department, EntityReferenceData sector) {
		List<DTOConReqPurchaseLine> conLines = createSummaryLines(requestsLines, legalEntity, analysisSet, branch, department, sector);
		FlatObjectList flatSummaryPurchaseLines = FlatObjectUtilies.processCollection(conLines, "details");
		GenericValue summaryFieldsValues = new GenericValue("details", flatSummaryPurchaseLines);
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue(summaryFieldsValues);
		return listOfGenericValues;
	}
	
	// Sends the lines together with the header dimensions to the utility service, which returns
	// the consolidated summary lines. With no lines, or when the service reports a failure, an
	// empty list is returned, and callers send it as an empty "details" grid.
	private List<DTOConReqPurchaseLine> createSummaryLines(List<DTOConReqLine> requestsLines, EntityReferenceData legalEntity, EntityReferenceData analysisSet, EntityReferenceData branch, EntityReferenceData department, EntityReferenceData sector) {
		List<DTOConReqPurchaseLine> summaryLines = new ArrayList<>();
		DTOGenericDimensions  genericDimensions = new DTOGenericDimensions();
		genericDimensions.setLegalEntity(legalEntity);
		genericDimensions.setAnalysisSet(analysisSet);
		genericDimensions.setBranch(branch);
		genericDimensions.setDepartment(department);
		genericDimensions.setSector(sector);
		if(ObjectChecker.isEmptyOrNull(requestsLines))
			return summaryLines;
		SupplyChainUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		DTOConsolidateItemLinesRequest request = new DTOConsolidateItemLinesRequest();
		request.setGenericDimensions(genericDimensions);
		request.setLines(requestsLines);
		SendRequest<DTOConsolidateItemLinesRequest> sendRequest = new SendRequest<>(request );
		ListResult<DTOConReqPurchaseLine> response = utilityService.consolidateItemRequestLines(sendRequest );
		if (!response.getResult().isSucceded())
			return summaryLines;
		summaryLines = response.getList();
		return summaryLines;
	}
	

	// After a conRequests row is deleted, the deleted request's lines are pruned from
	// requestsLines, the summary is rebuilt, and both grids are returned.
	@GridActor(fieldId = "conRequests", actions = {GridAction.DeleteLine}, contextFields={"conRequests", "requestsLines", "legalEntity", "analysisSet", "branch", "department", "sector"})
	public ListOfGenericValues postRequestsLineGrid(ActionContext context, List<DTOConRequests> requests, List<DTOConReqLine> requestsLines,
			EntityReferenceData legalEntity, EntityReferenceData analysisSet, EntityReferenceData branch, EntityReferenceData department, EntityReferenceData sector) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		clearRelatedItemRequestLinesIfNessecary(requestsLines, requests);
		List<DTOConReqPurchaseLine> conLines = createSummaryLines(requestsLines, legalEntity, analysisSet, branch, department, sector);
		FlatObjectList flatSummaryPurchaseLines = FlatObjectUtilies.processCollection(conLines, "details");
		GenericValue summaryFieldsValues = new GenericValue("details", flatSummaryPurchaseLines);
		FlatObjectList flatConsolidatedPurchaseLines = FlatObjectUtilies.processCollection(requestsLines, "requestsLines");
		GenericValue consolidatedPurchaseLinesFields = new GenericValue("requestsLines", flatConsolidatedPurchaseLines);
		listOfGenericValues.addValue(consolidatedPurchaseLinesFields);
		listOfGenericValues.addValue(summaryFieldsValues);
		return listOfGenericValues;
	}
	
	// After a requestsLines row is deleted, only the summary is rebuilt; the request rows stay as
	// they are, so a request can remain listed with fewer lines than it holds.
	@GridActor(fieldId = "requestsLines", actions = {GridAction.DeleteLine}, contextFields={"conRequests", "requestsLines","legalEntity", "analysisSet", "branch", "department", "sector"})
	public ListOfGenericValues postConsolidatedPurchaseLineGrid(ActionContext context, List<DTOConRequests> requests, List<DTOConReqLine> conItemRequestsLines,
			EntityReferenceData legalEntity, EntityReferenceData analysisSet, EntityReferenceData branch, EntityReferenceData department, EntityReferenceData sector) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		List<DTOConReqPurchaseLine> conLines = createSummaryLines(conItemRequestsLines, legalEntity, analysisSet, branch, department, sector);
		FlatObjectList flatSummaryPurchaseLines = FlatObjectUtilies.processCollection(conLines, "details");
		GenericValue summaryFieldsValues = new GenericValue("details", flatSummaryPurchaseLines);
		listOfGenericValues.addValue(summaryFieldsValues);
		return listOfGenericValues;
	}
	
	// Requires a saved record. It asks the utility service to create a purchase order from this
	// requisition, copying its details, and opens the returned record as a new one.
	@GUIAction(id = "GeneratePurchaseOrder", mustBeSaved = true, contextFields={"id", "code"})
	public GUIActionResult generatePurchaseOrder(ActionContext actionContext, String id, String code) {
		SupplyChainUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		DTOCreateSCDocFromDocParams params = new DTOCreateSCDocFromDocParams();		
		params.setValueDate(actionContext.getValueDate());
		params.setLegalEntity(actionContext.getLegalEntity());
		// The reference to this document passes code both as the code and as the last argument.
		EntityReferenceData thisDocRef = new EntityReferenceData("ConsolidatedPurchaseReq", id, code, code);		
		params.setFromDoc(thisDocRef );
		params.setOriginType("PurchaseOrder");
		params.setForceCopyDetails(true);
		params.setEntityType(actionContext.getEntityType());
		SendRequest<DTOCreateSCDocFromDocParams> sendRequest = new SendRequest<>(params);
		GetResult<FlatObject> response = utilityService.generateDocFromDoc(sendRequest );
		return new GUIActionResult().newRecord(response.getData());
	}
	
	// Each listed line and summary field is disabled unconditionally, since the method returns
	// Disabled without checking the context.
	@PreValidators(value = { 
			@PreValidator("requestsLines.itemRequest"),
			@PreValidator("requestsLines.item.item"),
			@PreValidator("requestsLines.item.itemCode"),
			@PreValidator("requestsLines.quantity.quantity.primeQty.uom"),
			@PreValidator("requestsLines.quantity.quantity.primeQty.value"),
			@PreValidator("requestsLines.specificDimensions.color"),
			@PreValidator("requestsLines.quantity.measureQty"),
			@PreValidator("requestsLines.quantity.measures.height"),
			@PreValidator("requestsLines.quantity.measures.width"),
			@PreValidator("requestsLines.quantity.measures.length"),
			@PreValidator("requestsLines.quantity.measures.text"),
			@PreValidator("requestsLines.specificDimensions.revisionId"),
			@PreValidator("requestsLines.specificDimensions.size"),
			@PreValidator("requestsLines.preferredSupplier"),
			@PreValidator("requestsLines.remarks"),
			@PreValidator("details.item.itemCode"),
			@PreValidator("details.item.item"),
			@PreValidator("details.quantity.quantity.primeQty.uom"),
			@PreValidator("details.quantity.quantity.primeQty.value"),
			@PreValidator("details.specificDimensions.color"),
			@PreValidator("details.specificDimensions.size"),
			@PreValidator("details.quantity.measureQty"),
			@PreValidator("details.quantity.measures.height"),
			@PreValidator("details.quantity.measures.length"),
			@PreValidator("details.quantity.measures.width"),
			@PreValidator("details.quantity.measures.text"),
			@PreValidator("details.specificDimensions.revisionId"),
			@PreValidator("details.preferredSupplier"),
			@PreValidator("details.remarks")
	})
     public WidgetState prevalidateItemRequest(ActionContext actionContext) {
	        return WidgetState.Disabled;
	 }

	 // When a supplier is set or cleared on a supplierLines row, marks that row as selected or
	 // unselected and returns the whole list. The edited row comes in through the selected-line
	 // context field and is found by id. If no row has that id, get() throws
	 // NoSuchElementException, so the selected row must be present in supplierLines.
	 @PostActor(value = "supplierLines.supplier",
			 contextFields = {"____SELECTED_LINE___supplierLines", "supplierLines"})
			public ListOfGenericValues postSupplierAction(ActionContext actionContext, FlatObject selectedLine, List<DTOConReqSupplierLine> supplierLines) {
		 
		 ListOfGenericValues values = new ListOfGenericValues();
		 DTOConReqSupplierLine actualLine = supplierLines.stream().filter(l-> ObjectChecker.areEqual(l.getId(), Fields.id(selectedLine))).findFirst().get();
		 	// A non-empty supplier sets the flag to true and a cleared supplier sets it to false.
		 	actualLine.setSelectedLine(ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue()));
			FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(supplierLines, "supplierLines");
			values.addValue("supplierLines", flatObjectList);
		    return values;
	   }
}

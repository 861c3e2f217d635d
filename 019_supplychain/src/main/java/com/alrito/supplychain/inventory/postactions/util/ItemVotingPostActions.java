/*
 * Server-side GUI actions for the item voting file and item voting document screens. The
 * collectDocs action searches voting documents by optional ranges and writes a reference to each
 * into the "lines" grid. The collectDocLines action then reads that grid back through its context
 * fields and copies every chosen document's detail lines into the file's "details" grid. The
 * updateItems action passes the saved file to the supply-chain utility service. The other handlers
 * react to field edits: choosing a voting file fills a document's details, header warehouse and
 * locator values are pushed down to the detail dimensions, and searcher contexts narrow the
 * locator choices by warehouse.
 */
package com.alrito.supplychain.inventory.postactions.util;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.ItemVotingDocWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOItemVotingDocLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemVotingDocsLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemVotingFileLine;
import com.alrito.modules.supplychain.contracts.entities.DTOItemVotingDoc;
import com.alrito.modules.supplychain.contracts.entities.DTOItemVotingFile;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensions;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.InvItemPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;
import com.alrito.supplychain.inventory.postactions.LocatorsAndWareUtils;
import com.alrito.supplychain.inventory.postactions.PriceVotingDocFilePostActions;
import com.alrito.supplychain.inventory.postactions.SuggestItemCodeParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Both entity types are bound here, so any handler below can be invoked from either screen.
 */
@ActionsClass(entityTypes = { "ItemVotingFile", "ItemVotingDoc" })

public class ItemVotingPostActions {
	// The contextFields list lines up with the parameters after context, in the same order.
	@GUIAction(id = "collectDocs", mustBeSaved = true, contextFields = { "id", "fromBranch", "toBranch", "fromDate",
			"toDate", "fromItemVotingDoc", "toItemVotingDoc", "fromLegalEntity", "toLegalEntity" })
	public GUIActionResult collectDocs(ActionContext context, String id, EntityReferenceData fromBranch,
			EntityReferenceData toBranch, Date fromDate, Date toDate, EntityReferenceData fromItemVotingDoc,
			EntityReferenceData toItemVotingDoc, EntityReferenceData fromLegalEntity,
			EntityReferenceData toLegalEntity) {
		GUIActionResult result = new GUIActionResult();
		// Starting from a dummy expression lets every optional filter below be chained with and(),
		// whichever bounds are present.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		List<EntityReferenceData> dtoItemVotingDocs = getDtoItemVotingDocs(fromBranch, toBranch, fromDate, toDate,
				fromItemVotingDoc, toItemVotingDoc, fromLegalEntity, toLegalEntity, criteria);

		// Each matching reference becomes one line that holds only the document, so three matching
		// documents give three lines.
		List<DTOItemVotingDocsLine> lines = CollectionsUtility.convert(dtoItemVotingDocs, given -> {
			DTOItemVotingDocsLine line = new DTOItemVotingDocsLine();
			line.setItemVotingDoc(given);
			return line;
		});
		// The collection is flattened under the same "lines" key it is then written to, so the
		// whole grid is replaced.
		FlatObjectList flatList = FlatObjectUtilies.processCollection(lines, "lines");
		result.addUpdatedValues("lines", flatList);
		return result;

	}

	// Every bound is inclusive and optional; a null bound leaves that side of the range open.
	// Branch, document and legal entity are compared by code, so a range from "B01" to "B05"
	// includes "B03". Dates are compared as days.
	private List<EntityReferenceData> getDtoItemVotingDocs(EntityReferenceData fromBranch,
			EntityReferenceData toBranch, Date fromDate, Date toDate, EntityReferenceData fromItemVotingDoc,
			EntityReferenceData toItemVotingDoc, EntityReferenceData fromLegalEntity,
			EntityReferenceData toLegalEntity, DTOCriteriaBuilder.DTOExpressionBuilder criteria) {
		// Each non-null bound adds one and-clause. For example, fromBranch "B01" with a null
		// toBranch adds only branch.code >= "B01". Dates are first turned into the string form of
		// a Date field.
		if (fromDate != null) {
			criteria = criteria.and().field("valueDate").greaterThanOrEqual(FieldTypesUtils.toString(FieldType.Date, fromDate));
		}
		if (toDate != null) {
			criteria = criteria.and().field("valueDate").lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, toDate));
		}
		if (fromBranch != null) {
			criteria = criteria.and().field("branch.code").greaterThanOrEqual(fromBranch.getCode());
		}
		if (toBranch != null) {
			criteria = criteria.and().field("branch.code").lessThanOrEqual(toBranch.getCode());
		}
		if (fromItemVotingDoc != null) {
			criteria = criteria.and().field("code").greaterThanOrEqual(fromItemVotingDoc.getCode());
		}
		if (toItemVotingDoc != null) {
			criteria = criteria.and().field("code").lessThanOrEqual(toItemVotingDoc.getCode());
		}
		if (fromLegalEntity != null) {
			criteria = criteria.and().field("legalEntity.code").greaterThanOrEqual(fromLegalEntity.getCode());
		}
		if (toLegalEntity != null) {
			criteria = criteria.and().field("legalEntity.code").lessThanOrEqual(toLegalEntity.getCode());
		}
		// listPageMatchingRef returns references rather than full documents, which is all the
		// lines grid holds.
		ItemVotingDocWS ws = (ItemVotingDocWS) ServiceUtility.getServiceClient("ItemVotingDoc");
		return ws.listPageMatchingRef(new ListPageMatchingRequest("ItemVotingDoc", criteria.build())).getList();
	}

	@GUIAction(id = "collectDocLines", contextFields = { "id", "lines" })
	public GUIActionResult collectDocLines(ActionContext context, String id, List<DTOItemVotingDocsLine> docsLines) {
		GUIActionResult result = new GUIActionResult();
		ItemVotingDocWS ws = (ItemVotingDocWS) ServiceUtility.getServiceClient("ItemVotingDoc");
		List<DTOItemVotingDoc> collectedDocs = null;
		// With no documents chosen, fall back to all documents of this voting file
		if (docsLines.size() == 0 || (docsLines.size() == 1 && docsLines.get(0).getItemVotingDoc() == null)) {
			// This matches documents whose votingFile equals this file's id and returns full DTOs
			// with their details. It covers both an empty grid and a grid with one blank row.
			ListResult<DTOItemVotingDoc> listResult = ws.listPageMatching(new ListPageMatchingRequest(
					"ItemVotingDoc", DTOCriteriaBuilder.create().field("votingFile").equal(id).build()));
			collectedDocs = listResult.getList();
		} else
			collectedDocs = fetchDocsFromLines(context, docsLines);
		List<DTOItemVotingFileLine> appendedList = new ArrayList<>();
		// Only a list with no entries fails here. A list holding only null entries passes and
		// yields an empty details grid.
		if (collectedDocs.size() == 0) {
			return (new GUIActionResult()
					.failure(TranslationUtil.translatedText("There is no documents have voting lines on that file")));
		}
		// Lines of all documents are appended in document order, and repeated items are kept. A
		// document with 2 lines followed by one with 3 gives 5 detail lines.
		for (int i = 0; i < collectedDocs.size(); i++) {
			// Unresolved entries are skipped so the remaining documents still contribute their
			// lines.
			if (collectedDocs.get(i) == null)
				continue;
			List<DTOItemVotingDocLine> docLines = collectedDocs.get(i).getDetails();
			appendedList.addAll(convertLinesFromDocsToFiles(docLines));
		}
		FlatObjectList flatList = FlatObjectUtilies.processCollection(appendedList, "details");
		result.addUpdatedValues("details", flatList);
		return result;
	}

	// Each line's document reference is resolved through the action context into a full document,
	// one result per grid line, in grid order.
	private List<DTOItemVotingDoc> fetchDocsFromLines(ActionContext context, List<DTOItemVotingDocsLine> docsLines) {
		return CollectionsUtility.convert(docsLines,
				given -> ActionContextUtils.getReference(context, given.getItemVotingDoc()));
	}

	// Only the item dimensions and the data are carried from a document line into the new file
	// line.
	private List<DTOItemVotingFileLine> convertLinesFromDocsToFiles(List<DTOItemVotingDocLine> docLines) {
		return CollectionsUtility.convert(docLines, given -> {
			DTOItemVotingDocLine object = given;
			DTOItemVotingFileLine newLine = new DTOItemVotingFileLine();
			newLine.setItemDimensions(object.getItemDimensions());
			newLine.setData(object.getData());
			return newLine;
		});
	}

	// The work is done by the supply-chain utility service, keyed by the current entity type and
	// the id. Success is returned without inspecting any response.
	@GUIAction(id = "updateItems", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult updateItems(ActionContext context, String id) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		ws.updateItemVoting(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success();
	}
	
	// When a row is inserted into the details grid, its desirable and suggestedDiscsNOffers flags
	// start out true.
	@GridActor(fieldId = "details",actions = {GridAction.InsertLine})
	public ListOfGenericValues postComponentLinesGrid(ActionContext context) {
		ListOfGenericValues list = new ListOfGenericValues();
		list.addValue("details.data.desirable", true);
		list.addValue("details.data.suggestedDiscsNOffers", true);
		return list;
	}
	
	
	// The voting-file search reuses the status criteria built by the price voting helper.
	@SearcherContext(fieldId = "votingFile")
	public DTOCriteria filterVotingFile(ActionContext actionContext) {
		return PriceVotingDocFilePostActions.BuildStatusCriteria();
	}

	// Choosing a voting file on a document rebuilds the document's details from the file's detail
	// lines. If the reference does not resolve, no values are returned.
	@PostActor(value = "votingFile")
	public ListOfGenericValues postVotingFileAction(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData votingFileRef = (EntityReferenceData) actionContext.fieldValue();
		DTOItemVotingFile itemVotingFile = ActionContextUtils.getReference(actionContext, votingFileRef);
		if (itemVotingFile != null) {
			List<DTOItemVotingDocLine> itemVotingDocLines = CollectionsUtility
					.convert(itemVotingFile.getDetails(), given -> {
						DTOItemVotingFileLine itemVotingLine = given;
						DTOItemVotingDocLine line = new DTOItemVotingDocLine();
						// The default dimensions and the item set on them are replaced a few lines
						// later by the file line's own dimensions object. The net result carries
						// the file line's dimensions, opening request, data and suggested price.
						if (ObjectChecker.isEmptyOrNull(line.getItemDimensions())) {
							line.setItemDimensions(new DTOItemDimensions());
						}
						line.getItemDimensions().setItem(itemVotingLine.getItemDimensions().getItem());
						line.setData(itemVotingLine.getData());
						line.setItemDimensions(itemVotingLine.getItemDimensions());
						line.setItemOpiningRequest(itemVotingLine.getItemOpiningRequest());
						line.setSuggestedPrice(itemVotingLine.getSuggestedPrice());
						return line;
					});
			FlatObjectList flatObject = FlatObjectUtilies.processCollection(itemVotingDocLines, "details");
			values.addValue("details", flatObject);
		}
		return values;
	}
	// The item-code post action is delegated to the shared inventory helper, with null as its
	// second argument.
	@PostActor("details.itemCode")
	public ListOfGenericValues postDetailsItemCode(ActionContext context) {
		return InvItemPostActions.postDetailsByItemCode(context, null);
	}
	
	// The typed text filters the suggested codes. When the row already has an item, the
	// suggestions are limited to that single item id.
	@SuggestionProvider(fieldId = "details.itemCode", contextFields = { "details.itemDimensions.item" })
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData item) {
		SuggestItemCodeParams request = new SuggestItemCodeParams().setCode(context.fieldValueStr())
				.setContext(context);
		if (item != null)
			request = request.setLimitToItemIds(Collections.singletonList(item.getId()));
		return InvTransCommon.suggestItemCode2(request);
	}
	
	// A chosen header warehouse is copied into the detail dimensions' warehouse path. A blank
	// choice returns no values, so the details keep whatever they had.
	@PostActor("warehouse")
	public ListOfGenericValues postWarehouse(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData warehouseRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(warehouseRef)) {
			return values;
		}
		values.addValue("details.itemDimensions.specificDimensions.warehouse",warehouseRef);
		return values;
	}
	// This mirrors the warehouse handler: a non-blank header locator is pushed into the detail
	// dimensions, and a blank one changes nothing.
	@PostActor("locator")
	public ListOfGenericValues postLocator(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData locator = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(locator)) {
			return values;
		}
		values.addValue("details.itemDimensions.specificDimensions.locator",locator);
		return values;
	}
	
	@SearcherContext(fieldId = "details.itemDimensions.specificDimensions.locator", contextFields = {"details.itemDimensions.specificDimensions.warehouse","warehouse"})
	public static DTOCriteria filterDetailsLocator(ActionContext context,EntityReferenceData detailWarehouse,
			EntityReferenceData headerWarhose) {
		// The row's own warehouse takes precedence. The header warehouse is used only when the row
		// has none, so a row set to warehouse W2 under header W1 lists W2's locators.
		if (ObjectChecker.isEmptyOrNull(detailWarehouse))
			return LocatorsAndWareUtils.filterLocatorByWarehouse(headerWarhose, null, null, null, context);
		else
			return LocatorsAndWareUtils.filterLocatorByWarehouse(detailWarehouse, null, null, null, context);
	}
	
	@SearcherContext(fieldId = "locator", contextFields = {"warehouse"})
	public static DTOCriteria filterHeaderLocator(ActionContext context,EntityReferenceData headerWarhose) {
			// The header locator is always filtered by the header warehouse alone.
			return LocatorsAndWareUtils.filterLocatorByWarehouse(headerWarhose, null, null, null, context);
	}
}

/*
 * Serves the GUI callbacks behind the inventory item screens, the item opening request, sub-items
 * and the multi-item creator. The handlers are of five kinds: actions the user starts, post actors
 * that answer a field change with values to set, pre-validators that enable or disable a widget,
 * searcher contexts that build lookup filters, and suggestion providers. Post actors return a
 * ListOfGenericValues of field-path and value pairs, and many share helpers such as
 * addUnfoundUnits, fillValuesFromConfig, copyItemData and updateSupplierForBrandAnsSection. Bulk
 * actions hand the selected ids to SupplyChainUtilityWS or to an entity service and return a
 * GUIActionResult. The class has no fields, so each handler works only from its ActionContext and
 * the context fields bound to its parameters.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.ResultDTO;
import com.alrito.common.SequentialUUID;
import com.alrito.common.ServiceResponse;
import com.alrito.common.TaskTracker;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IDTOTask;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.ActionsUtil;
import com.alrito.erp.gui.utils.KeywordTemplateUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTOKeyWordFileLine;
import com.alrito.modules.basic.contracts.details.GeneratedDTOKeyWordFileLine;
import com.alrito.modules.basic.contracts.entities.DTOKeyWordFile;
import com.alrito.modules.basic.contracts.entities.DTOKeywordTemplate;
import com.alrito.modules.commonbasic.contracts.details.IDTOHasKeyword;
import com.alrito.modules.supplychain.contracts.ItemBrandWS;
import com.alrito.modules.supplychain.contracts.ItemSectionWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.UOMGroupWS;
import com.alrito.modules.supplychain.contracts.details.DTOItemBrandLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemCollectionRevisionLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemKeywordLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevision;
import com.alrito.modules.supplychain.contracts.details.DTOItemUOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemVotingFileLine;
import com.alrito.modules.supplychain.contracts.details.DTOPriceVotingLine;
import com.alrito.modules.supplychain.contracts.details.DTOPrimaryItemUOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchasePriceLine;
import com.alrito.modules.supplychain.contracts.details.DTOReqCustomerItemCode;
import com.alrito.modules.supplychain.contracts.details.DTOReqItemDimensionsDetail;
import com.alrito.modules.supplychain.contracts.details.DTOReqItemKeywordLine;
import com.alrito.modules.supplychain.contracts.details.DTOReqManufacturerItemCode;
import com.alrito.modules.supplychain.contracts.details.DTOReqPrimaryConversionLine;
import com.alrito.modules.supplychain.contracts.details.DTOReqSecondaryConversionLine;
import com.alrito.modules.supplychain.contracts.details.DTOReqSecondaryItemUOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOReqSizesAndColors;
import com.alrito.modules.supplychain.contracts.details.DTORequestItemRevision;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPriceListLine;
import com.alrito.modules.supplychain.contracts.details.DTOSecondaryItemUOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOSizeColorCollectionLine;
import com.alrito.modules.supplychain.contracts.details.DTOSizesAndColors;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOItemUOMLine;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOUOMGroupLine;
import com.alrito.modules.supplychain.contracts.dtos.DTOCopyItemRequest;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItemOpiningRequest;
import com.alrito.modules.supplychain.contracts.entities.DTOItemBrand;
import com.alrito.modules.supplychain.contracts.entities.DTOItemConfigurations;
import com.alrito.modules.supplychain.contracts.entities.DTOItemRevisionFile;
import com.alrito.modules.supplychain.contracts.entities.DTOItemSection;
import com.alrito.modules.supplychain.contracts.entities.DTOItemSizeColorCollection;
import com.alrito.modules.supplychain.contracts.entities.DTOItemVotingFile;
import com.alrito.modules.supplychain.contracts.entities.DTOPriceVotingFile;
import com.alrito.modules.supplychain.contracts.entities.DTOPurchasePriceList;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesPriceList;
import com.alrito.modules.supplychain.contracts.entities.DTOUOMGroup;
import com.alrito.modules.supplychain.contracts.entities.IDTOIsItemClass;
import com.alrito.modules.supplychain.contracts.entities.IDTOItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItermRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemUOM;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.modules.supplychain.enums.QualityListType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The entity types listed here are the screens these handlers serve; some handlers name a narrower
 * set of their own, such as MultiItemCreator or SubItem.
 */
@ActionsClass(entityTypes = { "InvItem", "InvItemOpiningRequest", "SubItem", "MultiItemCreator" })
public class InvItemPostActions {
	// The action is marked mustBeSaved and sends only the entity type and id, so the utility
	// service creates the items from the stored MultiItemCreator record rather than from unsaved
	// screen values. The screen is then refreshed so that the result shows.
	@GUIAction(id = "generateItems", entityTypes = {"MultiItemCreator"}, mustBeSaved = true)
	public GUIActionResult generateItems(ActionContext actionContext) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ws.createItemsFromMultiItemCreator(new ByIdRequest(actionContext.getEntityType(), actionContext.getEntityId()));
		return GUIActionResult.success().refresh();
	}

	// Sales Price List
	
	@GUIAction(id = "addItemToSalesPriceList", contextFields = { "id" }, questions = { "salesPriceList" }, questionsMetadata = {
			@GUIFields(fields = @GuiField(id = "salesPriceList", type = FieldType.Reference, referenceEntityType = "SalesPriceList", enabled = true, calculated = false)) })
	public GUIActionResult postItemToSalesPriceList(ActionContext actionContext, String itemId,
			EntityReferenceData salesPriceListRef) {
		GUIActionResult result = new GUIActionResult();
		EntityReferenceData itemRef = ActionContextUtils.findRefById("InvItem", itemId);
		DTOInvItem item = ActionContextUtils.getReference(actionContext, itemRef);
		DTOSalesPriceList salesPriceList = ActionContextUtils.getReference(actionContext, salesPriceListRef);
		// When either the item or the chosen list cannot be resolved, an empty result with no new
		// record is returned.
		if (ObjectChecker.isEmptyOrNull(item) || ObjectChecker.isEmptyOrNull(salesPriceList))
			return result;

		// Revisions are spread into separate lines only when both the item has revisions and the
		// list is set to spread them. For example, hasRevisions true with
		// spreadRevsWithItemSelection false gives false.
		Boolean considerRevisions = item.getHasRevisions() && salesPriceList.getSpreadRevsWithItemSelection();
		// Sizes and colors count when the item has either dimension and the list spreads sizes, so
		// an item with only a color still qualifies.
		Boolean considerSizesAndColors = (item.getHasSize() || item.getHasColor())
			&& salesPriceList.getSpreadSizesWithItemSelection();

		// The units flag depends on the price list alone, while the two flags above also need the
		// item to carry that dimension.
		Boolean considerUnits = salesPriceList.getSpreadUnitsWithItemSelection();

		// The spread lines are appended to the list's existing details in memory. Nothing is saved
		// here: the whole list is flattened and returned to the screen as a new record.
		salesPriceList.getDetails().addAll(spreadItemIntoSalesPriceListLines(actionContext, itemRef,
		considerRevisions, considerSizesAndColors, considerUnits));
		result.newRecord(FlatObjectUtilies.createFlatObject(salesPriceList));
		return result;
	}

	// The question id salesPriceList must match between the questions array and the GuiField
	// metadata. The reference it asks for here is a PurchasePriceList.
	@GUIAction(id = "addItemToPurchasePriceList", contextFields = { "id" }, questions = { "salesPriceList" }, questionsMetadata = {
			@GUIFields(fields = @GuiField(id = "salesPriceList", type = FieldType.Reference, referenceEntityType = "PurchasePriceList", enabled = true, calculated = false)) })
	public GUIActionResult addItemToPurchasePriceList(ActionContext actionContext, String itemId,
			EntityReferenceData purchasePriceListRef) {
		GUIActionResult result = new GUIActionResult();
		EntityReferenceData itemRef = ActionContextUtils.findRefById("InvItem", itemId);
		DTOPurchasePriceList purchasePriceList = ActionContextUtils.getReference(actionContext, purchasePriceListRef);
		// Only the item reference is checked here, not the item record, so the line is added
		// without loading the item.
		if (itemRef == null || ObjectChecker.isEmptyOrNull(purchasePriceList))
			return result;

		// Unlike the sales path, this adds one bare line holding a GUI-side UUID and the item
		// reference. It is not spread over revisions, sizes or units.
		DTOPurchasePriceLine line = new DTOPurchasePriceLine();
		line.setId(SequentialUUID.guiUUID());
		line.setItem(itemRef);
		purchasePriceList.getDetails().add(line);
		result.newRecord(FlatObjectUtilies.createFlatObject(purchasePriceList));
		return result;
	}

	// -------------------------------------------------------
	// Section
	// ItemClass
	// Brand
	@GUIAction(id = "updateSelectedItemsClassifications", contextFields = {
			"listViewSelectedIds" }, questions = { "section", "itemClass1", "itemClass2", "itemClass3", "itemClass4",
					"itemClass5", "itemClass6", "itemClass7", "itemClass8", "itemClass9", "itemClass10",
					"brand" }, questionsMetadata = {
							@GUIFields(fields = {
									@GuiField(id = "section", type = FieldType.Reference, referenceEntityType = "ItemSection", enabled = true, calculated = false),
									@GuiField(id = "itemClass1", type = FieldType.Reference, referenceEntityType = "ItemClass1", enabled = true, calculated = false),
									@GuiField(id = "itemClass2", type = FieldType.Reference, referenceEntityType = "ItemClass2", enabled = true, calculated = false),
									@GuiField(id = "itemClass3", type = FieldType.Reference, referenceEntityType = "ItemClass3", enabled = true, calculated = false),
									@GuiField(id = "itemClass4", type = FieldType.Reference, referenceEntityType = "ItemClass4", enabled = true, calculated = false),
									@GuiField(id = "itemClass5", type = FieldType.Reference, referenceEntityType = "ItemClass5", enabled = true, calculated = false),
									@GuiField(id = "itemClass6", type = FieldType.Reference, referenceEntityType = "ItemClass6", enabled = true, calculated = false),
									@GuiField(id = "itemClass7", type = FieldType.Reference, referenceEntityType = "ItemClass7", enabled = true, calculated = false),
									@GuiField(id = "itemClass8", type = FieldType.Reference, referenceEntityType = "ItemClass8", enabled = true, calculated = false),
									@GuiField(id = "itemClass9", type = FieldType.Reference, referenceEntityType = "ItemClass9", enabled = true, calculated = false),
									@GuiField(id = "itemClass10", type = FieldType.Reference, referenceEntityType = "ItemClass10", enabled = true, calculated = false),
									@GuiField(id = "brand", type = FieldType.Reference, referenceEntityType = "ItemBrand", enabled = true, calculated = false) }) })
	public GUIActionResult updateClassifications(ActionContext context, List<String> selectedIds,
			EntityReferenceData section, EntityReferenceData itemClass1, EntityReferenceData itemClass2, EntityReferenceData itemClass3, EntityReferenceData itemClass4,
			EntityReferenceData itemClass5, EntityReferenceData itemClass6, EntityReferenceData itemClass7, EntityReferenceData itemClass8,
			EntityReferenceData itemClass9, EntityReferenceData itemClass10, EntityReferenceData brand) {
		// With nothing selected, the user is asked to select rows and no task is registered.
		if (ObjectChecker.isEmptyOrNull(selectedIds))
			return GUIActionResult.pleaseSelectRows();
		// A task is registered so that progress and a kill request can be seen while the loop
		// runs. The finally block removes it whether the loop completes, throws, or is stopped.
		IDTOTask guiTask = TaskTracker
			.addTask(ServiceUtility.createTask("Bulk updateClassifications Of " + selectedIds.size() + " Items"));
		try {
			// The entity service is chosen by the screen's entity type, so the same loop works for
			// whichever item entity type the action runs on.
			EntityService<DTOAbsInvItem, EntityReferenceData> ws = ServiceUtility
				.getServiceClient(context.getEntityType());
			for (int i = 0; i < selectedIds.size(); i++) {
				// The kill flag is checked before each item. Items saved before the stop stay
				// saved, and the exception skips the success result.
				if (guiTask.isMarkedForKill())
					throw new NaMaServiceExcepption(ResultDTO.fail("Task was marked for kill"));
				// Progress counts from zero, so the first of three items reports "Saving item 0 of
				// 3".
				guiTask.updateProgress("Saving item " + i + " of " + selectedIds.size());
				// Each item is reloaded by id rather than taken from the list view. The request is
				// marked not to run SQL fields in factories, which matches the two save requests
				// below.
				DTOAbsInvItem item = ws.findByID(new FindByIDRequest(context.getEntityType(),
				selectedIds.get(i), true, null).markDoNotRunSqlFieldsInFactories()).getData();
				// setIfNotEmpty skips blank answers, so only the classifications the user filled
				// in are changed.
				setIfNotEmpty(item::setSection, section);
				setIfNotEmpty(item::setItemClass1, itemClass1);
				setIfNotEmpty(item::setItemClass2, itemClass2);
				setIfNotEmpty(item::setItemClass3, itemClass3);
				setIfNotEmpty(item::setItemClass4, itemClass4);
				setIfNotEmpty(item::setItemClass5, itemClass5);
				setIfNotEmpty(item::setItemClass6, itemClass6);
				setIfNotEmpty(item::setItemClass7, itemClass7);
				setIfNotEmpty(item::setItemClass8, itemClass8);
				setIfNotEmpty(item::setItemClass9, itemClass9);
				setIfNotEmpty(item::setItemClass10, itemClass10);
				setIfNotEmpty(item::setBrand, brand);
				
				// An item that was committed before is saved and committed again. An item never
				// committed is saved as a draft, so the bulk update keeps its draft state.
				if (item.isCommitedBefore()) {
					ws.saveAndCommit(new SaveDraftRequest(item).markDoNotRunSqlFieldsInFactories());
				} else {
					ws.saveDraft(new SaveDraftRequest(item).markDoNotRunSqlFieldsInFactories());
				}
			}
		} finally {
			TaskTracker.removeTask(guiTask);
		}
		// Success refreshes the view so that the new classifications show.
		return GUIActionResult.success().refresh();
	}

    // The setter is called only for a non-empty reference, so an empty or null answer never clears
    // a value already on the item.
    private void setIfNotEmpty(Consumer<EntityReferenceData> setter, EntityReferenceData value) {
        if (ObjectChecker.isEmptyOrNull(value))
            return;
        setter.accept(value);
    }
	// Item Voting File

	@GUIAction(id = "addItemToItemVotingFile", contextFields = { "id" }, questions = {
			"ItemVotingFile" }, questionsMetadata = {
					@GUIFields(fields = @GuiField(id = "ItemVotingFile", type = FieldType.Reference, referenceEntityType = "ItemVotingFile", enabled = true, calculated = false)) })
	public GUIActionResult addItemToItemVotingFile(ActionContext actionContext, String itemId,
			EntityReferenceData itemVotingFileRef) {
		GUIActionResult result = new GUIActionResult();
		// A missing voting-file answer ends the action before the item is looked up.
		if (itemVotingFileRef == null)
			return result;
		EntityReferenceData itemRef = ActionContextUtils.findRefById("InvItem", itemId);
		DTOInvItem item = ActionContextUtils.getReference(actionContext, itemRef);
		DTOItemVotingFile itemVotingFile = ActionContextUtils.getReference(actionContext, itemVotingFileRef);
		if (ObjectChecker.isEmptyOrNull(item) || ObjectChecker.isEmptyOrNull(itemVotingFile))
			return result;
		// The item is placed in the line through a new dimensions object that holds only the item
		// reference, with no size, color or revision. The voting file is returned as a new record
		// and is not saved here.
		DTOItemVotingFileLine line = new DTOItemVotingFileLine();
		DTOItemDimensions itemDimensions = new DTOItemDimensions();
		itemDimensions.setItem(itemRef);
		line.setItemDimensions(itemDimensions);
		itemVotingFile.getDetails().add(line);
		result.newRecord(FlatObjectUtilies.createFlatObject(itemVotingFile));
		return result;
	}
	
	// This has the same shape as the item voting action, except that the price voting line takes
	// the item reference directly rather than through a dimensions object.
	@GUIAction(id = "addItemToPriceVotingFile", contextFields = { "id" }, questions = {
			"PriceVotingFile" }, questionsMetadata = {
					@GUIFields(fields = @GuiField(id = "PriceVotingFile", type = FieldType.Reference, referenceEntityType = "PriceVotingFile", enabled = true, calculated = false)) })
	public GUIActionResult addItemToPriceVotingFile(ActionContext actionContext, String itemId,
			EntityReferenceData priceVotingFileRef) {
		GUIActionResult result = new GUIActionResult();
		if (priceVotingFileRef == null)
			return result;
		EntityReferenceData itemRef = ActionContextUtils.findRefById("InvItem", itemId);
		DTOInvItem item = ActionContextUtils.getReference(actionContext, itemRef);
		DTOPriceVotingFile priceVotingFile = ActionContextUtils.getReference(actionContext, priceVotingFileRef);
		if (ObjectChecker.isEmptyOrNull(item) || ObjectChecker.isEmptyOrNull(priceVotingFile))
			return result;
		DTOPriceVotingLine line = new DTOPriceVotingLine();
		
		line.setItem(itemRef);
		
		priceVotingFile.getDetails().add(line);
		result.newRecord(FlatObjectUtilies.createFlatObject(priceVotingFile));
		return result;
	}

	// This starts from a single line holding the item, and the shared spreading helper works on
	// that list in place. The returned list is the same one passed in, so it may hold several
	// lines afterwards. The helper takes its flags in a different order from this method: units
	// first, then revisions, then sizes and colors.
	private List<DTOSalesPriceListLine> spreadItemIntoSalesPriceListLines(ActionContext actionContext,
			EntityReferenceData itemRef, Boolean considerRevisions,
			Boolean considerSizesAndColors, Boolean considerUnits) {
		DTOSalesPriceListLine line = new DTOSalesPriceListLine();
		line.setItem(itemRef);
		List<DTOSalesPriceListLine> listToAddTo = new ArrayList<>();
		listToAddTo.add(line);
		SalesAndPurchasePriceListPostActions.spreadItemDetailInSalesPriceListLines(actionContext, listToAddTo,
				considerUnits, considerRevisions, considerSizesAndColors);
		return listToAddTo;
	}

	// Toggles the delete-on-save mark of every keyword line. A line marked true becomes false, and
	// any other value, null included, becomes true. All lines are flipped, not just a selection.
	@GUIAction(id = "reverseDeleteCase", contextFields = { "keywordLines" })
	public GUIActionResult reverseDeleteCase(ActionContext actionContext, List<DTOItemKeywordLine> keywordLines) {
		GUIActionResult result = new GUIActionResult();
		for (int i = 0; i < keywordLines.size(); i++) {
			DTOItemKeywordLine keywordLine = keywordLines.get(i);
			if (ObjectChecker.isTrue(keywordLine.getDeleteWithSave())) {
				keywordLine.setDeleteWithSave(Boolean.FALSE);
			} else {
				keywordLine.setDeleteWithSave(Boolean.TRUE);
			}

		}

		// The edited lines are flattened under the grid id keywordLines and returned as that
		// grid's updated value.
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(keywordLines, "keywordLines");
		result.addUpdatedValues("keywordLines", flatObjectList);

		return result;

	}

	// Suggests revision ids for a comma-separated allowed-revisions field. Only the text after the
	// last comma is matched, and the earlier segments are kept as a prefix. For example, typing
	// "R1,R" gives the match text "R" and the prefix "R1,", so revision R2 is offered as "R1,R2".
	// With no comma, the whole text is matched and nothing is prepended.
	@SuggestionProvider(fieldId = "sizesAndColors.allowedRevisions", contextFields = { "revisions" })
	public SuggestionList suggestAllowedRevision(ActionContext context, List<DTOItemRevision> dtoItemRevisions) {
		SuggestionList suggestionList = new SuggestionList();
		String valueToCheckFor = StringUtils.substringAfterLast(context.fieldValueStr(), ",");
		if (!context.fieldValueStr().contains(","))
			valueToCheckFor = context.fieldValueStr();
		String valueToAppend = StringUtils.substringBeforeLast(context.fieldValueStr(), ",");
		if (!context.fieldValueStr().contains(","))
			valueToAppend = "";
		else
			valueToAppend += ",";
		// Matching is a case-sensitive substring test on the revision id. Revisions with no id are
		// skipped, and the label falls back to the id when the revision name is empty.
		for (DTOItemRevision dtoItemRevision : dtoItemRevisions) {
			if (dtoItemRevision != null && ObjectChecker.isNotEmptyOrNull(dtoItemRevision.getRevisionId())
					&& dtoItemRevision.getRevisionId().contains(valueToCheckFor)) {
				String name = ObjectChecker
						.getFirstNotEmptyObj(dtoItemRevision.getRevisionName(), dtoItemRevision.getRevisionId());
				suggestionList.addItem(
						new SuggestionProvidedItem(valueToAppend + dtoItemRevision.getRevisionId(), name, name));
			}
		}
		return suggestionList;
	}

	// Copies the chosen size reference's code and first name into the plain text columns of the
	// same sizes-and-colors row. Clearing the size blanks both, so the text never outlives the
	// reference.
	@PostActor(value = "sizesAndColors.itemSize")
	public ListOfGenericValues postItemSize(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData size = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(size)) {
			values.addValue("sizesAndColors.size", size.getCode());
			values.addValue("sizesAndColors.sizeName", size.getName1());
		} else {
			values.addValue("sizesAndColors.size", "");
			values.addValue("sizesAndColors.sizeName", "");
		}
		return values;
	}

	// Prefers the reference's color code and falls back to its ordinary code when the color code
	// is empty. The rest mirrors postItemSize, including blanking both columns when the color is
	// cleared.
	@PostActor(value = "sizesAndColors.itemColor")
	public ListOfGenericValues postItemColor(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData color = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(color)) {
			values.addValue("sizesAndColors.color",
					ObjectChecker.getFirstNotEmptyObj(color.getColorCode(), color.getCode()));
			values.addValue("sizesAndColors.colorName", color.getName1());
		} else {
			values.addValue("sizesAndColors.color", "");
			values.addValue("sizesAndColors.colorName", "");
		}
		return values;
	}

	// Fills the revision id and name from the chosen revision file's code and first name, and
	// blanks both when the file is cleared.
	@PostActor(value = "revisions.revisionFile")
	public ListOfGenericValues postItemRevisionFile(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData revision = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(revision)) {
			values.addValue("revisions.revisionId", revision.getCode());
			values.addValue("revisions.revisionName", revision.getName1());
		} else {
			values.addValue("revisions.revisionId", "");
			values.addValue("revisions.revisionName", "");
		}
		return values;
	}

	// Replaces the sizes-and-colors grid with one row per line of the chosen collection. When the
	// item has revisions, the revisions grid is replaced too. A collection that cannot be resolved
	// returns an empty list, which leaves both grids untouched.
	@PostActor(value = "sizeColorCollection", contextFields = { "hasRevisions" })
	public ListOfGenericValues postColorCollection(ActionContext actionContext, Boolean hasRevisions) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOItemSizeColorCollection collection = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		if (ObjectChecker.isEmptyOrNull(collection))
			return new ListOfGenericValues();
		// Rows are built fresh, so rows already on the item are replaced rather than merged.
		List<DTOSizesAndColors> sizesAndColors = new ArrayList<>();
		List<DTOSizeColorCollectionLine> details = collection.getDetails();
		for (int i = 0; i < details.size(); i++) {
			DTOSizeColorCollectionLine dtoColorCollectionLine = details.get(i);
			DTOSizesAndColors line = new DTOSizesAndColors();
			updateLineDetails(dtoColorCollectionLine, line);
			sizesAndColors.add(line);
		}
		values.addValue(new GenericValue("sizesAndColors",
		FlatObjectUtilies.processCollection(sizesAndColors, "sizesAndColors")));

		// Revisions are copied only when hasRevisions is true; a null flag counts as false.
		if (ObjectChecker.isTrue(hasRevisions)) {
			List<DTOItemRevision> revisions = new ArrayList<>();
			for (DTOItemCollectionRevisionLine revision: collection.getRevisions()) {
				// Each revision line of the collection is resolved to its revision file. The
				// file's code becomes the revision id, and its two names are copied across.
				DTOItemRevisionFile revisionFile = ActionContextUtils.getReference(actionContext,
				revision.getItemRevisionFile());
				DTOItemRevision itemRevision = new DTOItemRevision();
				itemRevision.setRevisionId(revisionFile.getCode());
				itemRevision.setName1(revisionFile.getName1());
				itemRevision.setName2(revisionFile.getName2());
				revisions.add(itemRevision);
			}
			// The revisions grid is sent only when the collection has revision lines, so a
			// collection without revisions does not wipe revisions already entered.
			if (ObjectChecker.isNotEmptyOrNull(collection.getRevisions())) {
				values.addValue(new GenericValue("revisions",
				FlatObjectUtilies.processCollection(revisions, "revisions")));
			}
		}

		return values;
	}

	// Each reference is stored on the row, and its code and first name are copied into the text
	// columns. When the color or size is null, the reference is set to null and the matching text
	// columns keep the new row's defaults.
	private void updateLineDetails(DTOSizeColorCollectionLine collectionLine, DTOSizesAndColors currentLine) {
		currentLine.setItemColor(collectionLine.getColor());
		if (collectionLine.getColor() != null) {
			currentLine.setColor(collectionLine.getColor().getCode());
			currentLine.setColorName(collectionLine.getColor().getName1());
		}
		currentLine.setItemSize(collectionLine.getSize());
		if (collectionLine.getSize() != null) {
			currentLine.setSize(collectionLine.getSize().getCode());
			currentLine.setSizeName(collectionLine.getSize().getName1());
		}
	}

	// These post actors set no values. Each flag here is the context field of the pre-validators
	// for the fields listed beside it, which ties a flag change to those widgets. For example,
	// purchasable governs the two purchase lead-time fields and defaultSupplier.
	@PostActors({
			@PostActor(value = "hasSerial", fieldsToPrevalidate = { "warrantyPeriod.uom", "warrantyPeriod.value" }),
			@PostActor(value = "purchasable", fieldsToPrevalidate = {
					"purchaseLeadTime.value", "purchaseLeadTime.uom",
			"defaultSupplier" }),
			@PostActor(value = "manufacturable", fieldsToPrevalidate = {
					"manufactureLeadTime.uom", "manufactureLeadTime.value" }),
			@PostActor(value = "hasSecondUnit", fieldsToPrevalidate = {
					"secondUOMRequired",
					"secondaryUOM.baseUnit",
					"secondaryUOM.defaultPurchaseUnit",
					"secondaryUOM.defaultPurchaseUnit",
					"secondaryUOM.reportingUnit1",
					"secondaryUOM.reportingUnit2",
					"secondaryUOM.uomGroup",
					"secondaryUOM.defaultSalesUnit",
					"secondaryUnits", "secondConversionLines" }),
			@PostActor(value = "hasSize", fieldsToPrevalidate = { "sizesAndColors",
			"sizeColorCollection" }),
			@PostActor(value = "hasColor", fieldsToPrevalidate = { "sizesAndColors",
			"sizeColorCollection" }),
			@PostActor(value = "hasRevisions", fieldsToPrevalidate = { "revisions" }),
			@PostActor(value = "hasLot", fieldsToPrevalidate = { "hasExpiry" }) })
	public ListOfGenericValues nopPostActor(ActionContext context) {
		return new ListOfGenericValues();
	}
	// The collection picker stays enabled while any one of size, color or revisions is on. It is
	// disabled only when all three are off.
	@PreValidator(value = "sizeColorCollection", contextFields = { "hasSize", "hasColor", "hasRevisions" })
	public WidgetState prevalidateSizeColorCollection(ActionContext actionContext, boolean hasSize, boolean hasColor, boolean hasRevisions) {
		if (!hasColor && !hasSize && !hasRevisions) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}
	
	// Turning two serials on also sets hasSerial to true. Turning it off sends nothing, so
	// hasSerial keeps its current value.
	@PostActor(value = "hasTwoSerials", contextFields = { "hasSerial" })
	public ListOfGenericValues postTwoSerialAction(ActionContext context, Boolean hasSerial) {
		ListOfGenericValues values = new ListOfGenericValues();
		Boolean hasTwoSerial = (Boolean) context.fieldValue();
		if (ObjectChecker.isTrue(hasTwoSerial)) {
		
			values.addValue("hasSerial", Boolean.TRUE);
		}
		return values;
	}

	// Checks the selection and the chosen list, and shows a bilingual message if either is
	// missing. It then sends the ids with only the quality-check list set, passing null for the
	// assurance slot.
	@GUIAction(id = "UpdateQualityChackList", contextFields = { "listViewSelectedIds" }, questions = {
			"qualityCheckList" }, questionsMetadata = {
					@GUIFields(fields = @GuiField(id = "qualityCheckList", type = FieldType.Reference, referenceEntityType = "QualityCheckList", enabled = true, calculated = false)) })
	public GUIActionResult updateQualityCheckList(ActionContext context, List<String> lines,
	EntityReferenceData qualityCheckListRef) {
		GUIActionResult result = new GUIActionResult();
		// The service client is obtained before validation, so it is fetched even when the action
		// ends on a validation message.
		SupplyChainUtilityWS invItemsevece = ServiceUtility
		.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		if (ObjectChecker.isEmptyOrNull(lines)) {
			result.failure(ResultDTO.fail("الرجاء اختيار الاصناف لاتمام العملية", "Please select the Items"));
			return result;
		}
		if (ObjectChecker.isEmptyOrNull(qualityCheckListRef)) {
			result.failure(
			ResultDTO.fail("الرجاء اختيار قائمة تحقق الجودة", "Please select the quality check List"));
			return result;
		}
		DTOInvItermRequest request = makerequest(lines, qualityCheckListRef, null);
		ServiceResponse updateQualityCheckListResponse = invItemsevece
		.updateItemQualityList(new SendRequest(request));
		// On success a fresh success result is returned. On failure, the service's own result is
		// passed back in the failure.
		if (updateQualityCheckListResponse.succeded()) {
			return GUIActionResult.success();
		}
		return result.failure(updateQualityCheckListResponse.getResult());
	}

	// This mirrors the quality action with the same service call, but only the assurance list is
	// filled. Its question also references QualityCheckList, and the assuranceCheckList searcher
	// context below narrows that lookup to assurance-type lists.
	@GUIAction(id = "UpdateAssuranceChackList", contextFields = { "listViewSelectedIds" }, questions = {
			"assuranceCheckList" }, questionsMetadata = {
					@GUIFields(fields = @GuiField(id = "assuranceCheckList", type = FieldType.Reference, referenceEntityType = "QualityCheckList", enabled = true, calculated = false)) })
	public GUIActionResult updateAssuranceCheckList(ActionContext context, List<String> lines,
	EntityReferenceData qualityAssuranceCheckListRef) {
		GUIActionResult result = new GUIActionResult();
		SupplyChainUtilityWS invItemsevece = ServiceUtility
		.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		if (ObjectChecker.isEmptyOrNull(lines)) {
			result.failure(ResultDTO.fail("الرجاء اختيار الاصناف لاتمام العملية", "Please select the Items"));
			return result;
		}
		if (ObjectChecker.isEmptyOrNull(qualityAssuranceCheckListRef)) {
			result.failure(
			ResultDTO.fail("الرجاء اختيار قائمة تاكيد الجودة", "Please select the quality check List"));
			return result;
		}
		DTOInvItermRequest request = makerequest(lines, null, qualityAssuranceCheckListRef);
		ServiceResponse updateQualityCheckListResponse = invItemsevece
		.updateItemQualityList(new SendRequest(request));
		if (updateQualityCheckListResponse.succeded()) {
			return GUIActionResult.success();
		}
		return result.failure(updateQualityCheckListResponse.getResult());
	}

	// Builds the request shared by both list actions. Each list is set only when it is non-empty,
	// so a null argument leaves that field of the request unset. The ids list is set as given.
	public DTOInvItermRequest makerequest(List<String> lines, EntityReferenceData qualityCheckListRef,
	EntityReferenceData qualityAssuranceListRef) {
		DTOInvItermRequest request = new DTOInvItermRequest();
		request.setIds(lines);
		if (ObjectChecker.isNotEmptyOrNull(qualityCheckListRef))
			request.setQualityCheckList(qualityCheckListRef);
		if (ObjectChecker.isNotEmptyOrNull(qualityAssuranceListRef))
			request.setAssuranceCheckList(qualityAssuranceListRef);
		return request;

	}

	// When the flag is false or null, the formula is cleared. Switching the flag on sets nothing.
	@PostActor(value = "hasCalcFormula", fieldsToPrevalidate = "calcFormula")
	public ListOfGenericValues hasCalculationFormulaPostActor(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		Boolean enabled = (Boolean) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(enabled) || !enabled) {
			listOfGenericValues.addValue("calcFormula", null);
		}
		return listOfGenericValues;
	}

	// Turning measures off also turns the formula flag off and clears the formula. The formula
	// pre-validators below need measures on.
	@PostActor(value = "hasMeasures", fieldsToPrevalidate = { "measuresType",
			"hasCalcFormula", "calcFormula", "standardMeasures" })
	public ListOfGenericValues hasMeasuresPostActor(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		Boolean enabled = (Boolean) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(enabled) || !enabled) {
			listOfGenericValues.addValue("calcFormula", null);
			listOfGenericValues.addValue("hasCalcFormula", false);
		}
		return listOfGenericValues;
	}

	// Any item type other than Service, or no type at all, clears the formula and its flag. This
	// matches the pre-validators for calcFormula and hasCalcFormula, which enable those fields
	// only for Service.
	@PostActor(value = "itemType", fieldsToPrevalidate = {"hasCalcFormula", "calcFormula" })
	public ListOfGenericValues itemTypePostActor(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		String itemType = (String) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(itemType) || ObjectChecker.areNotEqual(itemType, ItemType.Service)) {
			listOfGenericValues.addValue("calcFormula", null);
			listOfGenericValues.addValue("hasCalcFormula", false);
		}
		return listOfGenericValues;
	}

	// ---------------Pre validators
	@PreValidators({ @PreValidator(value = "purchaseLeadTime.value", contextFields = {
			"purchasable" }),
		@PreValidator(value = "purchaseLeadTime.uom", contextFields = {
				"purchasable" }),
		@PreValidator(value = "defaultSupplier", contextFields = {
				"purchasable" }),

		@PreValidator(value = "manufactureLeadTime.uom", contextFields = {
				"manufacturable" }),
		@PreValidator(value = "manufactureLeadTime.value", contextFields = {
				"manufacturable" }),
		@PreValidator(value = "hasExpiry", contextFields = {
				"hasLot" }),
		@PreValidator(value = "secondaryUOM.baseUnit", contextFields = {
						"hasSecondUnit" }),
		@PreValidator(value = "secondUOMRequired", contextFields = {
						"hasSecondUnit" }),
		@PreValidator(value = "secondaryUOM.defaultPurchaseUnit", contextFields = {
						"hasSecondUnit" }),
		@PreValidator(value = "secondaryUOM.reportingUnit1", contextFields = {
						"hasSecondUnit" }),
		@PreValidator(value = "secondaryUOM.reportingUnit2", contextFields = {
						"hasSecondUnit" }),
		@PreValidator(value = "secondaryUOM.uomGroup", contextFields = {
						"hasSecondUnit" }),
		@PreValidator(value = "secondaryUOM.defaultSalesUnit", contextFields = {
						"hasSecondUnit" }),
		@PreValidator(value = "secondaryUnits", contextFields = {
						"hasSecondUnit" }),
		@PreValidator(value = "secondConversionLines", contextFields = {
						"hasSecondUnit" }),
						@PreValidator(value = "measuresType", contextFields = {
										"hasMeasures" }),
		@PreValidator(value = "standardMeasures", contextFields = {
										"hasMeasures" }),
		@PreValidator(value = "revisions", contextFields = {
												"hasRevisions" }),
		@PreValidator(value = "prefix", contextFields = {
														"manufacturable" }),
		@PreValidator(value = "suffixLength", contextFields = {
														"manufacturable" }),
		@PreValidator(value = "suffixFirstNumber", contextFields = {
																"manufacturable" }) })
	public WidgetState prevalidateWidgetsBasedOnFlag(ActionContext context, Boolean flag) {
		// One handler serves every field in the annotation above. Each entry binds its own
		// controlling flag as the single context field. For example, purchaseLeadTime.value is
		// enabled only while purchasable is true, and hasExpiry only while hasLot is true. A null
		// flag disables the widget.
		if (ObjectChecker.isTrue(flag))
			return WidgetState.Enabled;
		return WidgetState.Disabled;

	}
	
	
	
	// The grid opens when size or color is on. Unlike the collection picker, revisions alone do
	// not enable it.
	@PreValidator(value = "sizesAndColors", contextFields = { "hasSize",
			"hasColor" })
	public WidgetState prevalidate(ActionContext context,Boolean hasSize , Boolean hasColor) {
		if(!ObjectChecker.isTrue(hasSize)&&!ObjectChecker.isTrue(hasColor)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}
	
	
	// The expense item field is enabled only for Service items.
	@PreValidator(value = "expenseItemForServItem", contextFields = "itemType")
	public WidgetState prevalidateExpenseItem(ActionContext context, String type) {
		if (ObjectChecker.areEqual(type, ItemType.Service))
			return WidgetState.Enabled;
		return WidgetState.Disabled;

	}

	// --------Post actors
	@PostActors({
		// Both unit-group fields share this handler, and each binds its own units grid as the
		// context field.
		@PostActor(value = "primaryUOM.uomGroup", contextFields = "primaryUnits"),
		@PostActor(value = "secondaryUOM.uomGroup", contextFields = "secondaryUnits") })
	public ListOfGenericValues postUOMGroup(ActionContext context, List<DTOItemUOMLine> uoms) {
		ListOfGenericValues list = new ListOfGenericValues();
		EntityReferenceData groupRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(groupRef))
			return list;
		// The group is fetched through UOMGroupWS. A group with no units object is treated as one
		// whose units are all empty, so none of the unit fields below are set.
		DTOUOMGroup uomGroup = ActionContextUtils.getReference(context, groupRef, UOMGroupWS.class);
		DTOItemUOM uomUnits = uomGroup.getUnits();
		if (uomUnits == null)
			uomUnits = new DTOItemUOM();
		// Each preset unit that is set on the group is written to a primaryUOM unit field. A null
		// unit leaves that field as it was.
		if (uomUnits.getBaseUnit() != null)
			list.addValue("primaryUOM.baseUnit", uomUnits.getBaseUnit());
		if (uomUnits.getReportingUnit1() != null)
			list.addValue("primaryUOM.reportingUnit1", uomUnits.getReportingUnit1());
		if (uomUnits.getReportingUnit2() != null)
			list.addValue("primaryUOM.reportingUnit2", uomUnits.getReportingUnit2());
		if (uomUnits.getDefaultPurchaseUnit() != null)
			list.addValue("primaryUOM.defaultPurchaseUnit", uomUnits.getDefaultPurchaseUnit());
		if (uomUnits.getDefaultSalesUnit() != null)
			list.addValue("primaryUOM.defaultSalesUnit", uomUnits.getDefaultSalesUnit());
		// The changed field's id decides which grid is topped up and which line subclass
		// addUnfoundUnits creates.
		boolean isPrim = "primaryUOM.uomGroup".equals(context.getFieldId());
		List<EntityReferenceData> units = new ArrayList<>();
		// Every unit named in the group's lines is passed to addUnfoundUnits, which adds only
		// those not already in the grid.
		units.addAll(uomGroup.getGroupLines().stream().map(GeneratedDTOUOMGroupLine::getUom)
				.collect(Collectors.toList()));
		addUnfoundUnits(uoms, units, isPrim, list);
		return list;
	}

	// Tops up a units grid so that it holds every given unit, and sends the grid back only if a
	// row was added. It changes the list it is given: blank rows are removed from it in place
	// before new rows are appended. A null list starts empty.
	private void addUnfoundUnits(List<DTOItemUOMLine> uoms, List<EntityReferenceData> units, boolean isPrim,
			ListOfGenericValues list) {
		if (uoms == null)
			uoms = new ArrayList<>();
		List<String> currentUOMs = new ArrayList<>();
		// Walking backwards lets rows be removed by index without skipping the row that follows.
		// The ids of the kept rows are collected for the membership test below.
		for (int i = uoms.size() - 1; i >= 0; i--) {
			if (ObjectChecker.isEmptyOrNull(uoms.get(i).getUom()))
				uoms.remove(i);
			else
				currentUOMs.add(uoms.get(i).getUom() == null ? "" : uoms.get(i).getUom().getId());
		}
		boolean hasChanges = false;
		// For example, take a grid holding unit A and a blank row, with units A and B to ensure.
		// The blank row is removed, B is appended as a new line, and the grid goes back as two
		// rows. If only A were given, nothing would be sent.
		for (EntityReferenceData uom : units) {
			if (!currentUOMs.contains(uom.getId())) {
				DTOItemUOMLine o;
				// Primary and secondary grids use their own line subclasses, so each new row
				// matches the grid it is added to.
				if (isPrim) {
					o = new DTOPrimaryItemUOMLine();
				} else {
					o = new DTOSecondaryItemUOMLine();
				}
				o.setUom(uom);
				uoms.add(o);
				hasChanges = true;
			}
		}
		// The grid id comes from the same flag, primaryUnits or secondaryUnits, which matches the
		// context field the callers bind.
		if (hasChanges) {
			String detailId = isPrim ? "primaryUnits" : "secondaryUnits";
			list.addValue(detailId, FlatObjectUtilies.processCollection(uoms, detailId));
		}
	}

	@PostActors({
			// Both base-unit fields share this handler. Each binds the four other unit fields and
			// the units grid of its own block, in that order.
			@PostActor(value = "primaryUOM.baseUnit", contextFields = {
					"primaryUOM.defaultPurchaseUnit",
					"primaryUOM.defaultSalesUnit",
					"primaryUOM.reportingUnit1",
					"primaryUOM.reportingUnit2",
			"primaryUnits" }),
			@PostActor(value = "secondaryUOM.baseUnit", contextFields = {
					"secondaryUOM.defaultPurchaseUnit",
					"secondaryUOM.defaultSalesUnit",
					"secondaryUOM.reportingUnit1",
					"secondaryUOM.reportingUnit2",
			"secondaryUnits" }) })
	public ListOfGenericValues postBaseUnit(ActionContext context, EntityReferenceData defaultPurchaseUnit,
			EntityReferenceData defaultSalesUnit, EntityReferenceData reportingUnit1,
			EntityReferenceData reportingUnit2, List<DTOItemUOMLine> unitsUOM) {
		ListOfGenericValues list = new ListOfGenericValues();
		// Clearing the base unit returns nothing, so the other unit fields and the grid stay as
		// they are.
		EntityReferenceData baseUnit = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(baseUnit))
			return list;
		boolean isPrim = "primaryUOM.baseUnit".equals(context.getFieldId());
		// Each of the four other unit fields goes through ActionsUtil.addIfNotNull with its
		// current value and the new base unit. The key comes from the block whose base unit
		// changed.
		ActionsUtil.addIfNotNull(list, defaultPurchaseUnit, baseUnit,
				isPrim ? "primaryUOM.defaultPurchaseUnit" : "secondaryUOM.defaultPurchaseUnit");

		ActionsUtil.addIfNotNull(list, defaultSalesUnit, baseUnit,
				isPrim ? "primaryUOM.defaultSalesUnit" : "secondaryUOM.defaultSalesUnit");

		ActionsUtil.addIfNotNull(list, reportingUnit1, baseUnit,
				isPrim ? "primaryUOM.reportingUnit1" : "secondaryUOM.reportingUnit1");
		ActionsUtil.addIfNotNull(list, reportingUnit2, baseUnit,
				isPrim ? "primaryUOM.reportingUnit2" : "secondaryUOM.reportingUnit2");

		// The new base unit is then ensured in that block's units grid as a one-item list.
		addUnfoundUnits(unitsUOM, Arrays.asList(baseUnit), isPrim, list);

		return list;
	}

	// Picking any unit other than the base only makes sure it appears in its block's units grid.
	// The grid is primary when the field id starts with primaryUOM.
	@PostActors({ @PostActor(value = "primaryUOM.defaultPurchaseUnit", contextFields = {
			"primaryUnits" }),
		@PostActor(value = "primaryUOM.defaultSalesUnit", contextFields = {
				"primaryUnits" }),
		@PostActor(value = "primaryUOM.reportingUnit1", contextFields = {
				"primaryUnits" }),
		@PostActor(value = "primaryUOM.reportingUnit2", contextFields = {
				"primaryUnits" }),

		@PostActor(value = "secondaryUOM.defaultPurchaseUnit", contextFields = {
				"secondaryUnits" }),
		@PostActor(value = "secondaryUOM.defaultSalesUnit", contextFields = {
				"secondaryUnits" }),
		@PostActor(value = "secondaryUOM.reportingUnit1", contextFields = {
				"secondaryUnits" }),
		@PostActor(value = "secondaryUOM.reportingUnit2", contextFields = {
				"secondaryUnits" }) })
	public ListOfGenericValues postOtherUnits(ActionContext context, List<DTOItemUOMLine> unitsUOM) {
		ListOfGenericValues list = new ListOfGenericValues();
		EntityReferenceData unit = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(unit))
			return list;
		addUnfoundUnits(unitsUOM, Arrays.asList(unit), context.getFieldId().startsWith("primaryUOM"), list);
		return list;
	}

	@PreValidator(value = "calcFormula", contextFields = { "hasCalcFormula",
			"hasMeasures", "itemType" })
	public WidgetState prevalidateCalculationFormula(ActionContext actionContext, Boolean enabled, Boolean hasMeasures,
			String type) {
		// The formula field needs three things together: a Service item, the formula flag on, and
		// measures on. These are the same three conditions whose loss makes the post actors above
		// clear the formula.
		if (ObjectChecker.areEqual(type, ItemType.Service) && enabled && hasMeasures) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}
	}

	@PreValidator(value = "hasCalcFormula", contextFields = { "hasMeasures",
			"itemType" })
	public WidgetState prevalidateHasCalculationFormula(ActionContext actionContext, Boolean hasMeasures, String type) {
		// The formula flag itself is enabled for Service items that have measures on.
		if (ObjectChecker.areEqual(type, ItemType.Service) && hasMeasures) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}
	}

		// Choosing a configurations record copies its flags onto the item through
		// fillValuesFromConfig. A record that cannot be resolved sets nothing.
		@PostActor(value = "configurations")
		public ListOfGenericValues postItemConfigurations(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOItemConfigurations configurations = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		if (configurations == null)
			return values;

		fillValuesFromConfig(values, configurations);

		return values;
	}

	// Writes every flag from the configuration, null values included, so picking a configuration
	// overwrites the flags already on the item. Only the overdraft policy is skipped when the
	// configuration leaves it empty, which keeps the item's own policy.
	private void fillValuesFromConfig(ListOfGenericValues values, DTOItemConfigurations configurations) {
		values.addValue("hasLot", configurations.getHasLot());
		values.addValue("hasExpiry", configurations.getHasExpiry());
		values.addValue("hasPackages", configurations.getHasPackages());
		values.addValue("purchasable", configurations.getPurchasable());
		values.addValue("sellable", configurations.getSellable());
		values.addValue("manufacturable", configurations.getManufacturable());
		values.addValue("returnable", configurations.getReturnable());
		values.addValue("itemType", configurations.getItemType());
		values.addValue("hasColor", configurations.getHasColor());
		values.addValue("hasSize", configurations.getHasSize());
		values.addValue("hasRevisions", configurations.getHasRevisions());
		values.addValue("replaceable", configurations.getReplaceable());
		values.addValue("hasSerial", configurations.getHasSerial());
		values.addValue("hasTwoSerials", configurations.getHasTwoSerials());
		values.addValue("hasMeasures", configurations.getHasMeasures());
		values.addValue("hasSubItem", configurations.getHasSubItem());
		values.addValue("hasActivePercentage", configurations.getHasActivePercentage());
		values.addValue("hasInActivePercentage", configurations.getHasInActivePercentage());
		if(ObjectChecker.isNotEmptyOrNull(configurations.getOverDraftPolicy())){
			values.addValue("overDraftPolicy", configurations.getOverDraftPolicy());
		}
	}

	// Picking a section pushes its defaults onto the item: the slow-moving period, the five
	// categories, tax plan, configurations and their flags, group, both unit blocks and
	// replaceable. A default supplier is then taken from the brand and section. Most defaults are
	// sent only when the section sets them, so an empty default keeps the item's value, but
	// replaceable is always sent.
	@PostActor(value = "section", contextFields = "brand")
	public ListOfGenericValues postSection(ActionContext context, EntityReferenceData itemBrand) {
		ListOfGenericValues list = new ListOfGenericValues();
		EntityReferenceData sectionRef = (EntityReferenceData) context.fieldValue();
		// This lookup takes only the reference and the service class. A section that cannot be
		// loaded ends with an empty list and no supplier lookup.
		DTOItemSection section = ActionContextUtils.getReference(sectionRef, ItemSectionWS.class);
		if (section == null) {
			return list;
		}
		// The value and the unit of the period are copied separately, so a section with only a
		// unit set changes just the unit.
		DTOTimePeriod slowMovingPeriod = section.getSlowMovingPeriod();
		if (ObjectChecker.isNotEmptyOrNull(slowMovingPeriod)) {
			if (ObjectChecker.isNotEmptyOrNull(slowMovingPeriod.getValue())) {
				list.addValue("slowMovingPeriod.value", slowMovingPeriod.getValue());
			}
			if (ObjectChecker.isNotEmptyOrNull(slowMovingPeriod.getUom())) {
				list.addValue("slowMovingPeriod.uom", slowMovingPeriod.getUom());
			}
		}
		if (ObjectChecker.isNotEmptyOrNull(section.getDefaultCategory1())) {
			list.addValue("category1", section.getDefaultCategory1());
		}
		if (ObjectChecker.isNotEmptyOrNull(section.getDefaultCategory2())) {
			list.addValue("category2", section.getDefaultCategory2());
		}

		if (ObjectChecker.isNotEmptyOrNull(section.getDefaultCategory3())) {
			list.addValue("category3", section.getDefaultCategory3());
		}

		if (ObjectChecker.isNotEmptyOrNull(section.getDefaultCategory4())) {
			list.addValue("category4", section.getDefaultCategory4());
		}

		if (ObjectChecker.isNotEmptyOrNull(section.getDefaultCategory5())) {
			list.addValue("category5", section.getDefaultCategory5());
		}

		if (section.getTaxPlan() != null) {
			list.addValue("taxPlan", section.getTaxPlan());
		}
		// The configurations reference is sent and also resolved here, so its flags are filled in
		// the same pass, as they would be if the user had picked the configuration directly.
		if (ObjectChecker.isNotEmptyOrNull(section.getConfigurations())) {
			list.addValue("configurations", section.getConfigurations());
			DTOItemConfigurations config = ActionContextUtils.getReference(context,section.getConfigurations());
			if(ObjectChecker.isNotEmptyOrNull(config)){
				fillValuesFromConfig(list, config);
			}
		}
		if (ObjectChecker.isNotEmptyOrNull(section.getDefaultGroup())) {
			list.addValue("group", section.getDefaultGroup());
		}
		// The primary and secondary unit blocks are copied under their own prefixes, and a block
		// the section lacks is skipped.
		copyFromSectionUOM(section.getPrimaryUOM(), "primaryUOM", list);
		copyFromSectionUOM(section.getSecondaryUOM(), "secondaryUOM", list);
		list.addValue("replaceable", section.getReplaceable());
		updateFollowingCategory(list, context.getFieldId());
		// The supplier step adds to the same list and returns it, so its return value is the full
		// answer.
		return updateSupplierForBrandAnsSection(sectionRef, itemBrand, list);
	}

	// Copies each non-empty unit of the section's block under the prefix plus the field name, such
	// as primaryUOM.baseUnit. Empty units are not sent, so they do not clear the item's own.
	private void copyFromSectionUOM(DTOItemUOM sectionUOMs, String prefix, ListOfGenericValues list) {
		if (sectionUOMs == null)
			return;
		if (ObjectChecker.isNotEmptyOrNull(sectionUOMs.getUomGroup())) {
			list.addValue(prefix + ".uomGroup", sectionUOMs.getUomGroup());
		}

		if (ObjectChecker.isNotEmptyOrNull(sectionUOMs.getBaseUnit())) {
			list.addValue(prefix + ".baseUnit", sectionUOMs.getBaseUnit());
		}

		if (ObjectChecker.isNotEmptyOrNull(sectionUOMs.getReportingUnit1())) {
			list.addValue(prefix + ".reportingUnit1", sectionUOMs.getReportingUnit1());
		}

		if (ObjectChecker.isNotEmptyOrNull(sectionUOMs.getReportingUnit2())) {
			list.addValue(prefix + ".reportingUnit2", sectionUOMs.getReportingUnit2());
		}

		if (ObjectChecker.isNotEmptyOrNull(sectionUOMs.getDefaultSalesUnit())) {
			list.addValue(prefix + ".defaultSalesUnit", sectionUOMs.getDefaultSalesUnit());
		}

		if (ObjectChecker.isNotEmptyOrNull(sectionUOMs.getDefaultPurchaseUnit())) {
			list.addValue(prefix + ".defaultPurchaseUnit", sectionUOMs.getDefaultPurchaseUnit());
		}
	}

	// Changing the brand recomputes only the default supplier, using the section already on the
	// item.
	@PostActor(value = "brand", contextFields = "section")
	public ListOfGenericValues postBrand(ActionContext context, EntityReferenceData sectionRef) {
		ListOfGenericValues list = new ListOfGenericValues();
		EntityReferenceData brandRef = (EntityReferenceData) context.fieldValue();
		return updateSupplierForBrandAnsSection(sectionRef, brandRef, list);
	}

	// defaultSupplier is set only when a supplier is found; otherwise the current supplier is
	// kept.
	private ListOfGenericValues updateSupplierForBrandAnsSection(EntityReferenceData sectionRef,
			EntityReferenceData brandRef, ListOfGenericValues list) {
		EntityReferenceData supplier = findSupplierOfBrandAndSection(brandRef, sectionRef);
		if (ObjectChecker.isNotEmptyOrNull(supplier)) {
			list.addValue("defaultSupplier", supplier);
		}
		return list;
	}

	// Looks for the first brand line whose section equals the item's section and returns that
	// line's supplier. With no section, or no matching line, the brand's own supplier is used, and
	// with no brand there is no supplier. For example, brand lines S1 to X and S2 to Y give Y for
	// section S2 and the brand supplier for S3.
	private EntityReferenceData findSupplierOfBrandAndSection(EntityReferenceData brand,
			EntityReferenceData section) {
		if (ObjectChecker.isEmptyOrNull(brand)) {
			return null;
		}
		DTOItemBrand dtoBrand = ActionContextUtils.getReference(brand, ItemBrandWS.class);
		if (ObjectChecker.isNotEmptyOrNull(section)) {
			for (DTOItemBrandLine line: dtoBrand.getLines()) {
				if (ObjectChecker.areEqual(line.getSection(), section)) {
					return line.getSupplier();
				}
			}
		}
		return dtoBrand.getSupplier();
	}

	@PostActors({ @PostActor("category1"), @PostActor("category2"),
		@PostActor("category3"), @PostActor("category4"),
		@PostActor("category5") })
	public ListOfGenericValues postCategories(ActionContext context) {
		ListOfGenericValues list = new ListOfGenericValues();
		updateFollowingCategory(list, context.getFieldId());
		return list;
	}

	private void updateFollowingCategory(ListOfGenericValues list, String fieldId) {
		int start = 1;
		if (ObjectChecker.areNotEqual(fieldId, "section")) {
			start = Integer.parseInt("" + fieldId.charAt(fieldId.length() - 1));
		}
	}

	// ----------Searcher Context
	@SearcherContext(entityTypes = { "InvItem", "InvItemOpiningRequest",
	"Customer" }, fieldId = "taxPlan")
	public DTOCriteria filterTaxPlan(ActionContext context) {
		// Limits tax plan lookups to plans whose itemPlan field equals the string true.
		return DTOCriteriaBuilder.create().field("itemPlan").equal("true").build();
	}

	@SearcherContext(entityTypes = {"MultiItemCreator"}, fieldId = "itemGroup")
	public DTOCriteria filterItemGroup(ActionContext context) {
		// Item group lookups for the multi-item creator show only leaf groups defined for InvItem.
		return DTOCriteriaBuilder.create()
			.field("isLeaf").equal("true").and()
			.field("forType").equal("InvItem")
			.build();
	}

	@SearcherContexts({ @SearcherContext(fieldId = "category1", contextFields = "section"),
		@SearcherContext(fieldId = "category2", contextFields = "section"),
		@SearcherContext(fieldId = "category3", contextFields = "section"),
		@SearcherContext(fieldId = "category4", contextFields = "section"),
		@SearcherContext(fieldId = "category5", contextFields = "section") })
	public DTOCriteria categoriesSearchContext(ActionContext context, EntityReferenceData section) {
		// All five category lookups share one filter, with the field's own id used as the level.
		return createCategoryLevelCriteria(section, context.getFieldId());
	}

	// The level is the part of the field id after the last dot, so both lines.category2 and
	// category2 give category2. With a section, categories of that section or with no section
	// match. Without a section, every category of that level matches.
	public static DTOCriteria createCategoryLevelCriteria(EntityReferenceData itemSection, String level) {
		if (level.contains(".")) {
			level = level.substring(level.lastIndexOf('.') + 1);
		}
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create()
				.field("categoryLevel").equal(level);

		if (ObjectChecker.isNotEmptyOrNull(itemSection))
			expressionBuilder = expressionBuilder.and().openBraket()
					.field("section").equal(itemSection.getId()).or()
					.field("section").isNull().closeBraket();
		return expressionBuilder.build();
	}
	
	// Uses the same level rule, done here by splitting on dots. A department limits results to
	// categories of exactly that department, with no fallback for categories without one. A
	// department that DimensionsUtil treats as the null dimension adds no condition.
	public static DTOCriteria createCategoryLevelCriteriaForDepartment(EntityReferenceData department, String level) {
		level = CollectionsUtility.getLast(level.split("\\."));
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create()
				.field("categoryLevel").equal(level);

		if (ObjectChecker.isNotEmptyOrNull(department) && !DimensionsUtil.isNullDimension(department))
			expressionBuilder = expressionBuilder.and()
					.field("department").equal(department.getId());
		return expressionBuilder.build();
	}

	// The section variant has no fallback for categories without a section: only categories of
	// exactly that section match. The id is passed through toString here.
	public static DTOCriteria createCategoryLevelCriteriaForSection(EntityReferenceData section, String level) {
		level = CollectionsUtility.getLast(level.split("\\."));
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create()
				.field("categoryLevel").equal(level);

		if (ObjectChecker.isNotEmptyOrNull(section))
			expressionBuilder = expressionBuilder.and()
					.field("section").equal(section.getId().toString());
		return expressionBuilder.build();
	}



	@GUIAction(id = "recalcStandardCost", contextFields = { "listViewSelectedIds" })
	public GUIActionResult recalcStandardCost(ActionContext context, List<String> itemIds) {
		if (itemIds == null)
			return GUIActionResult.success();
		// The selected ids are joined into one string, each preceded by a comma, so ids a and b
		// become ",a,b". A null selection returns success without calling the service, while an
		// empty list still sends an empty string.
		String values = "";
		for (String id : itemIds) {
			values = values + "," + id;
		}
		SupplyChainUtilityWS suplyChainUtility = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
		"supplychain");
		ServiceResponse result = suplyChainUtility.recalculateStandardCost(new SendRequest(values));
		// Success needs a response whose result reports success. Any other outcome shows the
		// result's Arabic and English messages.
		if (result != null && result.getResult() != null && result.getResult().isSucceded())
			return GUIActionResult.success();
		return new GUIActionResult()
		.failure(NaMaText.text(result.getResult().getArabicMessage(), result.getResult().getEnglishMessage()));
	}

	@SearcherContext(fieldId = "qualityCheckList")
	public DTOCriteria filetrControlList(ActionContext context) {
		// The qualityCheckList lookup shows only control-type lists, and the assuranceCheckList
		// lookup below shows only assurance-type lists, even though both questions reference the
		// same entity.
		return DTOCriteriaBuilder.create()
		.field("type").equal(QualityListType.Control.toString()).build();
	}

	@SearcherContext(fieldId = "assuranceCheckList")
	public DTOCriteria filterAssuranceList(ActionContext context) {
		return DTOCriteriaBuilder.create()
		.field("type").equal(QualityListType.Assurance.toString()).build();
	}
	
	// The item reference bound through $this and the text typed so far are passed to
	// InvTransCommon, which is asked for the item's Primary units. This one handler serves the
	// unit fields of the price lines, customer codes and manufacturer codes.
	@SuggestionProviders({
		@SuggestionProvider(fieldId = "itemPriceLines.qty.uom", contextFields = { "$this" }),
		@SuggestionProvider(fieldId = "customerCodes.uom", contextFields = { "$this" }),
		@SuggestionProvider(fieldId = "manfCodes.uom", contextFields = { "$this" }),
	})
	public SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), ItemUnitType.Primary.toString(), context);
	}

	@PreValidators({
			@PreValidator(value = "itemPriceLines.itemDimensions.revisionId", contextFields = {
					"$this" }),
			@PreValidator(value = "itemPriceLines.itemDimensions.color", contextFields = {
					"$this" }),
			@PreValidator(value = "itemPriceLines.itemDimensions.lotId", contextFields = {
					"$this" }),
			@PreValidator(value = "itemPriceLines.itemDimensions.serialNumber", contextFields = {
					"$this" }),
			@PreValidator(value = "itemPriceLines.itemDimensions.size", contextFields = { "$this" }) })
	public WidgetState prevalidateSpecificDimensions(ActionContext actionContext, EntityReferenceData itemRef) {
		// The reference is looked up again by its type and id. If that lookup throws, the error is
		// logged and the reference as passed is kept.
		try {
			itemRef = ActionContextUtils.findRefById(itemRef.getEntityType(), itemRef.getId());
		} catch (Exception e) {
			NaMaLogger.error(e);
		}
		// The field is disabled when InvTransCommon reports that this dimension cannot be edited
		// for the item. The field id tells the helper which dimension is being checked.
		if (!InvTransCommon.canEditDimensionProperty(actionContext.getEntityType(), actionContext.getFieldId(), null,
				itemRef)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// Revision, color and size suggestions for the price, customer-code and manufacturer-code
	// grids all go to the same InvTransCommon helper. Only the property name differs: revisionId
	// here, then color, then size below.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "itemPriceLines.itemDimensions.revisionId", contextFields = { "$this" }),
			@SuggestionProvider(fieldId = "customerCodes.revisionId", contextFields = {
					"$this" }),
			@SuggestionProvider(fieldId = "manfCodes.revisionId", contextFields = {
					"$this" }) })
	public SuggestionList suggestItemRevesion(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "revisionId", context);
	}

	@SuggestionProviders({
			@SuggestionProvider(fieldId = "itemPriceLines.itemDimensions.color", contextFields = {
							"$this" }),
			@SuggestionProvider(fieldId = "customerCodes.color", contextFields = {
					"$this" }),
			@SuggestionProvider(fieldId = "manfCodes.color", contextFields = {
					"$this" }) })
	public SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "color", context);
	}

	@SuggestionProviders({
			@SuggestionProvider(fieldId = "itemPriceLines.itemDimensions.size", contextFields = { "$this" }),
			@SuggestionProvider(fieldId = "customerCodes.size", contextFields = {
					"$this" }),
			@SuggestionProvider(fieldId = "manfCodes.size", contextFields = {
					"$this" }) })
	public SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "size", context);
	}
	
	@PreValidators({
		@PreValidator(value = "itemPriceLines.qty.uom", contextFields = { "$this" }),
		@PreValidator(value = "itemPriceLines.qty.value", contextFields = { "$this" }),
		@PreValidator(value = "itemPriceLines.minPrice", contextFields = { "$this" }),
		@PreValidator(value = "itemPriceLines.maxPrice", contextFields = { "$this" }),
	})
	public WidgetState prevalidateItemDetails(ActionContext actionContext, EntityReferenceData itemRef) {
		// The quantity and price columns stay disabled until an item reference is present.
		if (ObjectChecker.isEmptyOrNull(itemRef)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}
	
	
		// When a price line is inserted, the line's department field is set from the department
		// value bound through the context field.
		@GridActor(fieldId = "itemPriceLines",actions = GridAction.InsertLine, contextFields = 
	{ "itemPriceLines.dimensions.department" })
	public ListOfGenericValues postComponentLinesGrid(ActionContext context, EntityReferenceData department) {
		ListOfGenericValues list = new ListOfGenericValues();
		list.addValue("itemPriceLines.dimensions.department", department);
		return list;
	}
	
	@PostActors({
		// Picking a class at any level fills in its ancestors and a section. The code walks up the
		// parent chain, writing each parent into the itemClass field one level below the current
		// class. For example, a level-3 class whose parent P2 has parent P1 sets itemClass2 to P2
		// and itemClass1 to P1.
		@PostActor(value = "itemClass1"),
		@PostActor(value = "itemClass2"),
		@PostActor(value = "itemClass3"),
		@PostActor(value = "itemClass4"),
		@PostActor(value = "itemClass5"),
		@PostActor(value = "itemClass6"),
		@PostActor(value = "itemClass7"),
		@PostActor(value = "itemClass8"),
		@PostActor(value = "itemClass9"),
		@PostActor(value = "itemClass10")
	})
	public static ListOfGenericValues postItemClass(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) context.fieldValue();
		if(ObjectChecker.isNotEmptyOrNull(ref)) {
			IDTOIsItemClass dto = ActionContextUtils.getReference(context, ref);
			boolean sectionWasSet = false;
			// The chosen class's own section takes precedence. A section found on an ancestor is
			// used only while none has been set.
			if(dto.fetchSection() != null) {
				sectionWasSet = true;
				values.addValue("section", dto.fetchSection());
			}
			// The walk stops at a class with no parent, or when a parent cannot be resolved.
			while(!isClassNullOrParentNull(dto)) {
				values.addValue("itemClass" + (dto.fetchLevel() - 1), dto.fetchParent());
				dto = ActionContextUtils.getReference(context, dto.fetchParent());
				if(!sectionWasSet && dto != null && dto.fetchSection() != null) {
					sectionWasSet = true;
					values.addValue("section", dto.fetchSection());
				}
			}
		}
		return values;
	}

	private static boolean isClassNullOrParentNull(IDTOIsItemClass itemClass) {
		return itemClass == null || itemClass.fetchParent() == null;
	}
	
	// Lookups for all ten class fields receive the section and the ten current class values, in
	// that order, and delegate to filterItemClass.
	@SearcherContext(fieldId = {
		"itemClass1",
		"itemClass2",
		"itemClass3",
		"itemClass4",
		"itemClass5",
		"itemClass6",
		"itemClass7",
		"itemClass8",
		"itemClass9",
		"itemClass10"
	}, contextFields = {
		"section",
		"itemClass1",
		"itemClass2",
		"itemClass3",
		"itemClass4",
		"itemClass5",
		"itemClass6",
		"itemClass7",
		"itemClass8",
		"itemClass9",
		"itemClass10"
	})
	public DTOCriteria filterItemClassBasedOnParentAndSection(ActionContext context, EntityReferenceData section, 
			EntityReferenceData c1, EntityReferenceData c2, EntityReferenceData c3,
			EntityReferenceData c4, EntityReferenceData c5, EntityReferenceData c6,
			EntityReferenceData c7, EntityReferenceData c8, EntityReferenceData c9,
			EntityReferenceData c10 ) {
		return filterItemClass(context, section, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10);
	}
	
	// Builds the candidate filter for the class field being edited. The level comes from the
	// digits after itemClass, and the parent is the class one level up. The section and the higher
	// classes narrow the list further, each also allowing candidates that leave that column empty.
	public static DTOCriteria filterItemClass(ActionContext actionContext, EntityReferenceData section, 
			EntityReferenceData c1, EntityReferenceData c2, EntityReferenceData c3,
			EntityReferenceData c4, EntityReferenceData c5, EntityReferenceData c6,
			EntityReferenceData c7, EntityReferenceData c8, EntityReferenceData c9,
			EntityReferenceData c10) {
		// A grid path such as lines.itemClass4 is reduced to itemClass4; without a dot, the whole
		// id is used.
		String fieldId = StringUtils.substringAfterLast(actionContext.getFieldId(), ".");
		if(ObjectChecker.isEmptyOrNull(fieldId))
			fieldId = actionContext.getFieldId();
		int level = Integer.parseInt(fieldId.substring("itemClass".length()));
		// The leading null makes index level minus one hold the class one level up: level 1 gets
		// null, and level 4 gets c3.
		List<EntityReferenceData> classes = Arrays.asList(null, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10);
		EntityReferenceData parent = classes.get(level - 1);
		// The dummy expression gives a starting point, so every condition below can begin with
		// and().
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		// Candidates must have the chosen parent or no parent at all.
		if(ObjectChecker.isNotEmptyOrNull(parent)) {
			builder = builder.and().openBraket()
				.field("parent").equal(parent.getId()).or()
				.field("parent").isNull()
				.closeBraket();
		}
		if(ObjectChecker.isNotEmptyOrNull(section)) {
			builder = builder.and().openBraket()
				.field("section").equal(section.getId()).or()
				.field("section").isNull()
				.closeBraket();
		}
		// Each set class adds a match on its own column only when it sits at least two levels
		// above the edited one; the parent test already covers the level directly above. For
		// example, when editing itemClass5 with c3 and c4 set, c4 is skipped and c3 adds
		// "itemClass3 is c3 or empty". c9 and c10 are never two levels above any of the ten
		// levels.
		builder = andItemClass(builder, level, c8);
		builder = andItemClass(builder, level, c7);
		builder = andItemClass(builder, level, c6);
		builder = andItemClass(builder, level, c5);
		builder = andItemClass(builder, level, c4);
		builder = andItemClass(builder, level, c3);
		builder = andItemClass(builder, level, c2);
		builder = andItemClass(builder, level, c1);
		return builder.build();
	}
	
	// The class level is parsed from the reference's entity type name, so ItemClass3 gives 3, not
	// from the field the value came from.
	private static DTOCriteriaBuilder.DTOExpressionBuilder andItemClass(DTOCriteriaBuilder.DTOExpressionBuilder builder, int level, EntityReferenceData itemClass) {
		if(ObjectChecker.isEmptyOrNull(itemClass))
			return builder;
		int classLevel = Integer.parseInt(itemClass.getEntityType().substring("ItemClass".length()));
		if(classLevel >= level - 1)
			return builder;
		return builder.and().openBraket()
			.field("itemClass" + classLevel).equal(itemClass.getId()).or()
			.field("itemClass" + classLevel).isNull()
			.closeBraket();
	}

	// With a section, brands match whose sectionsIds text contains the section id with dashes
	// removed, or whose sectionsIds is empty. Without a section, every brand is listed.
	@SearcherContext(fieldId = "brand", contextFields = { "section" })
		public DTOCriteria filterBrand(ActionContext context, EntityReferenceData section) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if(ObjectChecker.isNotEmptyOrNull(section)){
			builder = builder.and()
				.field("sectionsIds").contains(section.getId().replace("-", "")).or()
				.field("sectionsIds").equal("")
				;
		}
			return builder.build();
	}

	//Keyword Template Values
	@PostActor(value = "keywordTemplate", contextFields = "keywordLines")
	public ListOfGenericValues postKeywordTeplate(ActionContext actionContext,
																			  List<? extends IDTOHasKeyword> currentKeyWordLines) {
		// Picking a keyword template fetches the templates that
		// KeywordTemplateUtils.getParentsAndChildrenOf returns and merges their keywords into the
		// current lines as DTOItemKeywordLine rows. The keyword grid is then replaced with the
		// result. Clearing the template leaves the grid alone.
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(ref)) {
			List<DTOKeywordTemplate> parentLines = KeywordTemplateUtils.getParentsAndChildrenOf(actionContext, ref);
			List<IDTOHasKeyword> keywordLines = KeywordTemplateUtils.fillKeywordsFromParents(currentKeyWordLines, parentLines, DTOItemKeywordLine.class);
			FlatObjectList solidList = FlatObjectUtilies.processCollection(keywordLines, "keywordLines");
			genericValues.addValue("keywordLines", solidList);
		}
		return genericValues;
	}

	@SearcherContext(fieldId = "keywordLines.keyWordValue",
			contextFields = "keywordLines.keyWordFile")
	public DTOCriteria filterKeywordValue(ActionContext context, EntityReferenceData keyWordFileRef){
		// Keyword value lookups for a line are narrowed by its keyword file, and null is returned
		// when the file cannot be resolved.
		DTOKeyWordFile keyWordFile = ActionContextUtils.getReference(context, keyWordFileRef);
		if (keyWordFile == null) return null;
		List<DTOKeyWordFileLine> allowedValues = keyWordFile.getAllowedValues();
		if(allowedValues == null){
			allowedValues = new ArrayList<>();
		}
		// Null values are dropped and duplicate ids removed before the in-list test.
		List<String> keywordValueList = allowedValues.stream()
			.map(GeneratedDTOKeyWordFileLine::getKeyWordValue).filter(Objects::nonNull)
			.map(EntityReferenceData::getId).distinct().collect(Collectors.toList());
		// When the file lists allowed values, only those ids are shown. Otherwise, values whose
		// parent keyword is this file, or which have no parent, are shown.
		if (ObjectChecker.isNotEmptyOrNull(keywordValueList))
			return DTOCriteriaBuilder.create().field("id").in(keywordValueList).build();
		return DTOCriteriaBuilder.create()
			.field("parentKeyword").equal(keyWordFile.getId()).or()
			.field("parentKeyword").isNull().build();
	}

	@SuggestionProviders({
			@SuggestionProvider(fieldId = "keywordLines.keyword", contextFields = {"keywordLines.keyWordFile"}),
			@SuggestionProvider(fieldId = "keywordLines.englishKeyword", contextFields = {"keywordLines.keyWordFile"})
	})
	public SuggestionList suggestArabicAndEnglishKeyword(ActionContext context, EntityReferenceData keyWordFileRef) {
		SuggestionList suggestionList = new SuggestionList();
		DTOKeyWordFile keyWordFile = ActionContextUtils.getReference(context, keyWordFileRef);
		if (keyWordFile == null) return suggestionList;
		Function<DTOKeyWordFileLine, String> keywordGetter = GeneratedDTOKeyWordFileLine::getKeyword;
		if (context.getFieldId().contains("english")) keywordGetter = GeneratedDTOKeyWordFileLine::getEnglishKeyword;
		// Empty texts are dropped and distinct is applied to the items. The list is then filtered
		// by the text already in the field.
		List<SuggestionProvidedItem> list = keyWordFile.getAllowedValues().stream()
				.map(keywordGetter).filter(ObjectChecker::isNotEmptyOrNull)
				.map(SuggestionProvidedItem::new).distinct().collect(Collectors.toList());
		suggestionList.getSuggestions().addAll(list);
		suggestionList.filter(context.fieldValueStr());
		return suggestionList;
	}

	@SearcherContext(fieldId = "sizesAndColors.uom",
			contextFields = "primaryUnits")
	public DTOCriteria filterSizeAndColorUom(ActionContext context, List<DTOPrimaryItemUOMLine> primaryUnitUom) {
		if (primaryUnitUom == null) primaryUnitUom = new ArrayList<>();
		List<String> uomUnits = primaryUnitUom.stream()
				.map(GeneratedDTOItemUOMLine::getUom).filter(ObjectChecker::isNotEmptyOrNull)
				.map(EntityReferenceData::getId).distinct().collect(Collectors.toList());
		if (ObjectChecker.isEmptyOrNull(uomUnits)) return null;
		return DTOCriteriaBuilder.create().field("id").in(uomUnits).build();
	}
	
	// Color, size and revision-file lookups are narrowed by the item's classifications. For each
	// of section, the ten classes, the five categories and brand that is set, candidates must
	// match it or leave it empty, and unset ones add no condition. For example, with only section
	// S and brand B set, a color tied to S with no brand passes, while one tied to another section
	// fails.
	@SearcherContexts({
		@SearcherContext(fieldId = "sizesAndColors.itemColor",
			contextFields = {"itemClass1",
					"itemClass2", "itemClass3", "itemClass4", "itemClass5",
					"itemClass6", "itemClass7", "itemClass8", "itemClass9",
					"itemClass10",
					"category1", "category2", "category3", "category4",
					"category5",
					"section",
					"brand" }),
		@SearcherContext(fieldId = "sizesAndColors.itemSize",
			contextFields = {"itemClass1",
					"itemClass2", "itemClass3", "itemClass4", "itemClass5",
					"itemClass6", "itemClass7", "itemClass8", "itemClass9",
					"itemClass10",
					"category1", "category2", "category3", "category4",
					"category5",
					"section",
					"brand" }),
		@SearcherContext(fieldId = "revisions.revisionFile",
				contextFields = {"itemClass1",
						"itemClass2", "itemClass3", "itemClass4", "itemClass5",
						"itemClass6", "itemClass7", "itemClass8", "itemClass9",
						"itemClass10",
						"category1", "category2", "category3", "category4",
						"category5",
						"section",
						"brand" })
	})
	public DTOCriteria filterColorAndSizeAndRevision(ActionContext context,
			EntityReferenceData class1,
			EntityReferenceData class2, EntityReferenceData class3, EntityReferenceData class4, EntityReferenceData class5,
			EntityReferenceData class6, EntityReferenceData class7, EntityReferenceData class8, EntityReferenceData class9,
			EntityReferenceData class10,
			EntityReferenceData category1, EntityReferenceData category2, EntityReferenceData category3, EntityReferenceData category4,
			EntityReferenceData category5,
			EntityReferenceData section,
			EntityReferenceData brand
			) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		
		if (section != null)
			builder = builder.and().openBraket().field("section").equal(section.getId()).or().field("section").isNull()
					.closeBraket();
		
		if (class1 != null)
			builder = builder.and().openBraket().field("itemClass1").equal(class1.getId()).or().field("itemClass1").isNull()
					.closeBraket();
		if (class2 != null)
			builder = builder.and().openBraket().field("itemClass2").equal(class2.getId()).or().field("itemClass2").isNull()
					.closeBraket();
		
		if (class3 != null)
			builder = builder.and().openBraket().field("itemClass3").equal(class3.getId()).or().field("itemClass3").isNull()
					.closeBraket();
		
		if (class4 != null)
			builder = builder.and().openBraket().field("itemClass4").equal(class4.getId()).or().field("itemClass4").isNull()
					.closeBraket();

		if (class5 != null)
			builder = builder.and().openBraket().field("itemClass5").equal(class5.getId()).or().field("itemClass5").isNull()
					.closeBraket();
		if (class6 != null)
			builder = builder.and().openBraket().field("itemClass6").equal(class6.getId()).or().field("itemClass6").isNull()
					.closeBraket();
		if (class7 != null)
			builder = builder.and().openBraket().field("itemClass7").equal(class7.getId()).or().field("itemClass7").isNull()
					.closeBraket();
		if (class8 != null)
			builder = builder.and().openBraket().field("itemClass8").equal(class8.getId()).or().field("itemClass8").isNull()
					.closeBraket();
		if (class9 != null)
			builder = builder.and().openBraket().field("itemClass9").equal(class9.getId()).or().field("itemClass9").isNull()
					.closeBraket();
		if (class10 != null)
			builder = builder.and().openBraket().field("itemClass10").equal(class10.getId()).or().field("itemClass10").isNull()
					.closeBraket();
		
		if (category1 != null)
			builder = builder.and().openBraket().field("category1").equal(category1.getId()).or().field("category1").isNull()
					.closeBraket();
		if (category2 != null)
			builder = builder.and().openBraket().field("category2").equal(category2.getId()).or().field("category2").isNull()
					.closeBraket();
		
		if (category3 != null)
			builder = builder.and().openBraket().field("category3").equal(category3.getId()).or().field("category3").isNull()
					.closeBraket();
		
		if (category4 != null)
			builder = builder.and().openBraket().field("category4").equal(category4.getId()).or().field("category4").isNull()
					.closeBraket();
		if (category5 != null)
			builder = builder.and().openBraket().field("category5").equal(category5.getId()).or().field("category5").isNull()
					.closeBraket();
		// The brand value is matched against the itemBrand column.
		if (brand != null)
			builder = builder.and().openBraket().field("itemBrand").equal(brand.getId()).or().field("itemBrand").isNull()
					.closeBraket();
				
		return builder.build();

	}


	// Picking an opening request copies its header fields and each of its detail grids onto the
	// item, and each grid is sent whole under its own id. A cleared request sends nothing.
	@PostActor(value = "opiningRequest")
	public ListOfGenericValues postInvItemOpining(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(ref)) {

			DTOInvItemOpiningRequest request = ActionContextUtils.getReference(actionContext, ref);
			copyItemData(genericValues, request);
			copyRevisionsList(genericValues, request);
			copyKeywordLines(genericValues, request);
			copyDetails(genericValues, request);
			copySizesAndColors(genericValues, request);
			copyCustomerItemCode(genericValues, request);
			copyManufacturerItemCode(genericValues, request);
			copyPrimConversionLines(genericValues, request);
			copySecondaryConversionLines(genericValues, request);
			copyPrimaryUnits(genericValues, request);
			copySecondaryUnits(genericValues, request);
		}
		return genericValues;
	}

	// Copies header fields from any IDTOItem, so both the opening-request path and the SubItem
	// invItem path use it. Nested value objects are flattened first, while plain fields and
	// references are sent as they are, null values included.
	private void copyItemData(ListOfGenericValues genericValues, IDTOItem item) {
		DTOSupplyChainConfigurations configurations = ActionContextUtils.fetchModuleConfig(
				"supplychain", DTOSupplyChainConfigurations.class);
		genericValues.addValue("primaryUOM",
		FlatObjectUtilies.createFlatObject(item.getPrimaryUOM()));
		genericValues.addValue("secondaryUOM",
		FlatObjectUtilies.createFlatObject(item.getSecondaryUOM()));
		// The code is copied only when the supplychain module configuration is found and its
		// doNotCopyCodeWhenConvertToItem flag is false or null. With no configuration, the code is
		// not copied.
		if (ObjectChecker.isNotEmptyOrNull(configurations) && ObjectChecker.isFalseOrNull(configurations.getDoNotCopyCodeWhenConvertToItem())) {
			genericValues.addValue("code", item.getCode());
		}
		genericValues.addValue("overDraftPolicy", item.getOverDraftPolicy());
		genericValues.addValue("stockAgesPolicy", item.getStockAgesPolicy());
		genericValues.addValue("name1", item.getName1());
		genericValues.addValue("name2", item.getName2());
		genericValues.addValue("itemWeight", item.getItemWeight());
		genericValues.addValue("warrantyPeriod",
				FlatObjectUtilies.createFlatObject(item.getWarrantyPeriod()));
		genericValues.addValue("purchaseLeadTime",
				FlatObjectUtilies.createFlatObject(item.getPurchaseLeadTime()));
		genericValues.addValue("manufactureLeadTime",
				FlatObjectUtilies.createFlatObject(item.getManufactureLeadTime()));
		genericValues.addValue("defaultDetailData",
				FlatObjectUtilies.createFlatObject(item.getDefaultDetailData()));
		genericValues.addValue("configurations", item.getConfigurations());
		genericValues.addValue("taxPlan", item.getTaxPlan());
		genericValues.addValue("slowMovingPeriod",
				FlatObjectUtilies.createFlatObject(item.getSlowMovingPeriod()));
		genericValues.addValue("safetyStockCalCulationType", item.getSafetyStockCalCulationType());
		genericValues.addValue("hasWarrantyCode", item.getHasWarrantyCode());
		genericValues.addValue("secondUOMRequired", item.getSecondUOMRequired());
		genericValues.addValue("defaultLeadTime", item.getDefaultLeadTime());
		genericValues.addValue("qualityCheckList", item.getQualityCheckList());
		genericValues.addValue("assuranceCheckList", item.getAssuranceCheckList());
		genericValues.addValue("reTestPeriod",
				FlatObjectUtilies.createFlatObject(item.getReTestPeriod()));
		genericValues.addValue("keywordTemplate", item.getKeywordTemplate());
		genericValues.addValue("defaultLocationClass", item.getDefaultLocationClass());
		genericValues.addValue("maxPotency", item.getMaxPotency());
		genericValues.addValue("maxYield", item.getMaxYield());
		genericValues.addValue("itemClass1", item.getItemClass1());
		genericValues.addValue("itemClass2", item.getItemClass2());
		genericValues.addValue("itemClass3", item.getItemClass3());
		genericValues.addValue("itemClass4", item.getItemClass4());
		genericValues.addValue("itemClass5", item.getItemClass5());
		genericValues.addValue("itemClass6", item.getItemClass6());
		genericValues.addValue("itemClass7", item.getItemClass7());
		genericValues.addValue("itemClass8", item.getItemClass8());
		genericValues.addValue("itemClass9", item.getItemClass9());
		genericValues.addValue("itemClass10", item.getItemClass10());
		genericValues.addValue("category1", item.getCategory1());
		genericValues.addValue("category2", item.getCategory2());
		genericValues.addValue("category3", item.getCategory3());
		genericValues.addValue("category4", item.getCategory4());
		genericValues.addValue("category5", item.getCategory5());
		genericValues.addValue("section", item.getSection());
		genericValues.addValue("brand", item.getBrand());
		genericValues.addValue("model", item.getModel());
		genericValues.addValue("reservationType", item.getReservationType());
		genericValues.addValue("itemType", item.getItemType());
		genericValues.addValue("defaultSupplier", item.getDefaultSupplier());
		genericValues.addValue("hasLot", item.getHasLot());
		genericValues.addValue("hasExpiry", item.getHasExpiry());
		genericValues.addValue("hasSerial", item.getHasSerial());
		genericValues.addValue("hasTwoSerials", item.getHasTwoSerials());
		genericValues.addValue("hasPackages", item.getHasPackages());
		genericValues.addValue("hasColor", item.getHasColor());
		genericValues.addValue("hasSalesCoupons", item.getHasSalesCoupons());
		genericValues.addValue("hasRevisions", item.getHasRevisions());
		genericValues.addValue("hasSize", item.getHasSize());
		genericValues.addValue("purchasable", item.getPurchasable());
		genericValues.addValue("sellable", item.getSellable());
		genericValues.addValue("manufacturable", item.getManufacturable());
		genericValues.addValue("returnable", item.getReturnable());

		genericValues.addValue("measuresType", item.getMeasuresType());
		genericValues.addValue("standardMeasures", item.getStandardMeasures());

		genericValues.addValue("remarks", item.getRemarks());
		genericValues.addValue("remarks2", item.getRemarks2());
	}

	// Each request revision becomes a new item revision, copied field by field. When present, the
	// lead time is rebuilt as a new time period holding the same value and unit.
	private void copyRevisionsList(ListOfGenericValues genericValues, DTOInvItemOpiningRequest request) {
		genericValues.addValue("revisions",
				FlatObjectUtilies.processCollection(CollectionsUtility.convert(request.getRevisions(),
						value -> {
							DTORequestItemRevision object = value;
							DTOItemRevision line = new DTOItemRevision();
							line.setCode(object.getCode());
							line.setAltCode(object.getAltCode());
							line.setName1(object.getName1());
							line.setName2(object.getName2());
							line.setDefaultRevision(object.getDefaultRevision());
							line.setRevisionId(object.getRevisionId());
							line.setRevisionFile(object.getRevisionFile());
							line.setRevisionName(object.getRevisionName());
							line.setDefaultSupplier(object.getDefaultSupplier());
							if (ObjectChecker.isNotEmptyOrNull(object.getLeadTime())) {
								line.setLeadTime(new DTOTimePeriod());
								line.getLeadTime().setValue(object.getLeadTime().getValue());
								line.getLeadTime().setUom(object.getLeadTime().getUom());
							}
							line.setFromDate(object.getFromDate());
							line.setToDate(object.getToDate());
							line.setDefaultUOM(object.getDefaultUOM());
							line.setMinQuantity(object.getMinQuantity());
							line.setMaxQuantity(object.getMaxQuantity());
							line.setOrderLimit(object.getOrderLimit());
							line.setDefaultPrice(object.getDefaultPrice());
							return line;
						}),
						"revisions"));
	}

	// Primary units are converted by the line class's own copyFromReqLine, unlike the
	// field-by-field copies around it.
	private void copyPrimaryUnits(ListOfGenericValues genericValues, DTOInvItemOpiningRequest request) {
		genericValues.addValue("primaryUnits",
				FlatObjectUtilies.processCollection(CollectionsUtility.convert(request.getPrimaryUnits(),
						value -> DTOPrimaryItemUOMLine.copyFromReqLine(value)),
						"primaryUnits"));
	}

	// Secondary unit lines are rebuilt as DTOSecondaryItemUOMLine, carrying codes, prices, profit,
	// the rate to base and the sales quantity limits.
	private void copySecondaryUnits(ListOfGenericValues genericValues, DTOInvItemOpiningRequest request) {
		genericValues.addValue("secondaryUnits",
				FlatObjectUtilies.processCollection(CollectionsUtility.convert(request.getSecondaryUnits(),
				value -> {
							DTOReqSecondaryItemUOMLine object = value;
							DTOSecondaryItemUOMLine line = new DTOSecondaryItemUOMLine();
							line.setUom(object.getUom());
							line.setCode(object.getCode());
							line.setAltCode(object.getAltCode());
							line.setDefaultPrice(object.getDefaultPrice());
							line.setMinPrice(object.getMinPrice());
							line.setMinProfit(object.getMinProfit());
							line.setSecondaryUOM(object.getSecondaryUOM());
							line.setRateToBase(object.getRateToBase());
							line.setMinSalesQty(object.getMinSalesQty());
							line.setMinSalesMultiples(object.getMinSalesMultiples());

							return line;
						}),
						"secondaryUnits"));
	}

	// Conversion lines keep the request's line class; each is copied into a new instance with the
	// from and to units and values.
	private void copyPrimConversionLines(ListOfGenericValues genericValues, DTOInvItemOpiningRequest request) {
		genericValues.addValue("primConversionLines",
				FlatObjectUtilies.processCollection(CollectionsUtility.convert(request.getPrimConversionLines(),
						value -> {
							DTOReqPrimaryConversionLine object = (DTOReqPrimaryConversionLine) value;
							DTOReqPrimaryConversionLine line = new DTOReqPrimaryConversionLine();
							line.setFromUOM(object.getFromUOM());
							line.setToUOM(object.getToUOM());
							line.setFromValue(object.getFromValue());
							line.setToValue(object.getToValue());
							return line;
						}),
						"primConversionLines"));
	}

	private void copySecondaryConversionLines(ListOfGenericValues genericValues, DTOInvItemOpiningRequest request) {
		genericValues.addValue("secondConversionLines",
				FlatObjectUtilies.processCollection(CollectionsUtility.convert(request.getSecondConversionLines(),
						value -> {
							DTOReqSecondaryConversionLine object = (DTOReqSecondaryConversionLine) value;
							DTOReqSecondaryConversionLine line = new DTOReqSecondaryConversionLine();
							line.setFromUOM(object.getFromUOM());
							line.setToUOM(object.getToUOM());
							line.setFromValue(object.getFromValue());
							line.setToValue(object.getToValue());
							return line;
						}),
						"secondConversionLines"));
	}

	// Customer codes keep the request line type and carry the code, alternate code, owner and
	// owner group.
	private void copyCustomerItemCode(ListOfGenericValues genericValues, DTOInvItemOpiningRequest request) {
		genericValues.addValue("customerCodes",
				FlatObjectUtilies.processCollection(CollectionsUtility.convert(request.getCustomerCodes(),
						value -> {
							DTOReqCustomerItemCode object = value;
							DTOReqCustomerItemCode line = new DTOReqCustomerItemCode();
							line.setCode(object.getCode());
							line.setAltCode(object.getAltCode());
							line.setOwner(object.getOwner());
							line.setOwnerGroup(object.getOwnerGroup());
							return line;
						}),
						"customerCodes"));
	}

	// Manufacturer codes carry the same fields as customer codes, plus the lead time.
	private void copyManufacturerItemCode(ListOfGenericValues genericValues, DTOInvItemOpiningRequest request) {
		genericValues.addValue("manfCodes",
				FlatObjectUtilies.processCollection(CollectionsUtility.convert(request.getManfCodes(),
						value -> {
							DTOReqManufacturerItemCode object = value;
							DTOReqManufacturerItemCode line = new DTOReqManufacturerItemCode();
							line.setCode(object.getCode());
							line.setAltCode(object.getAltCode());
							line.setOwner(object.getOwner());
							line.setOwnerGroup(object.getOwnerGroup());
							line.setLeadTime(object.getLeadTime());
							return line;
						}),
						"manfCodes"));

	}

	// Sizes and colors keep the request line type and carry the references, text columns, allowed
	// revisions, default price and quantity limits.
	private void copySizesAndColors(ListOfGenericValues genericValues, DTOInvItemOpiningRequest request) {
		genericValues.addValue("sizesAndColors",
				FlatObjectUtilies.processCollection(CollectionsUtility.convert(request.getSizesAndColors(),
						value -> {
							DTOReqSizesAndColors object = value;
							DTOReqSizesAndColors line = new DTOReqSizesAndColors();
							line.setCode(object.getCode());
							line.setAltCode(object.getAltCode());
							line.setColor(object.getColor());
							line.setName1(object.getName1());
							line.setName2(object.getName2());
							line.setSize(object.getSize());
							line.setAllowedRevisions(object.getAllowedRevisions());
							line.setColorName(object.getColorName());
							line.setDefaultPrice(object.getDefaultPrice());
							line.setDefaultSizeAndColor(object.getDefaultSizeAndColor());
							line.setItemColor(object.getItemColor());
							line.setItemSize(object.getItemSize());
							line.setSizeName(object.getSizeName());
							line.setMinQuantity(object.getMinQuantity());
							line.setMaxQuantity(object.getMaxQuantity());
							line.setOrderLimit(object.getOrderLimit());
							return line;
						}),
						"sizesAndColors"));
	}

	@SearcherContext(fieldId = "details.itemDimensions.specificDimensions.locator",
			contextFields = "details.itemDimensions.specificDimensions.warehouse")
	public DTOCriteria filterLocator(ActionContext actionContext, EntityReferenceData wareHouseRef) {
		// Locators for a detail row are limited by the row's warehouse through
		// LocatorsAndWareUtils, with the other filter arguments passed as null.
		return LocatorsAndWareUtils.filterLocatorByWarehouse(wareHouseRef, null, null, null, actionContext);
	}

	// Each detail becomes a new line that is given the source's data and item dimensions objects.
	private void copyDetails(ListOfGenericValues genericValues, DTOInvItemOpiningRequest request) {
		genericValues.addValue("details",
				FlatObjectUtilies.processCollection(CollectionsUtility.convert(request.getDetails(),
						value -> {
							DTOReqItemDimensionsDetail object = (DTOReqItemDimensionsDetail) value;
							DTOReqItemDimensionsDetail line = new DTOReqItemDimensionsDetail();
							line.setData(object.getData());
							line.setItemDimensions(object.getItemDimensions());
							return line;
						}),
						"details"));
	}

	// New keyword lines carry the delete-on-save mark, both keyword texts, the keyword file and
	// the relative weight.
	private void copyKeywordLines(ListOfGenericValues genericValues, DTOInvItemOpiningRequest request) {
		genericValues.addValue("keywordLines",
				FlatObjectUtilies.processCollection(CollectionsUtility.convert(request.getKeywordLines(),
						value -> {
							DTOReqItemKeywordLine object = (DTOReqItemKeywordLine) value;
							DTOReqItemKeywordLine line = new DTOReqItemKeywordLine();
							line.setDeleteWithSave(object.getDeleteWithSave());
							line.setEnglishKeyword(object.getEnglishKeyword());
							line.setKeyword(object.getKeyword());
							line.setKeyWordFile(object.getKeyWordFile());
							line.setRelativeWeight(object.getRelativeWeight());
							return line;
						}),
						"keywordLines"));
	}

	@SearcherContext(fieldId = "limitToCustomer")
	public DTOCriteria filterLimitToCustomer(ActionContext context) {
		// This filter applies only when the lookup is for MasterGroup, where it shows only leaf
		// groups for Customer. For any other type, null is returned.
		if (ObjectChecker.areNotEqual(context.getFilteredTypeForSearcherContext(), "MasterGroup"))
			return null;
		return DTOCriteriaBuilder.create()
				.field("forType").equal("Customer")
				.and().field("isLeaf").equal(true)
				.build();
	}

	@SuggestionProvider(fieldId = "details.itemDimensions.specificDimensions.revisionId", contextFields = {
			"revisions"
	})
	public SuggestionList suggestRevision(ActionContext context, List<DTOItemRevision> revisions) {
		// Revision ids from the item's revisions grid are offered for detail rows, skipping rows
		// with no id, and filtered by the typed text.
		SuggestionList suggestionList = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(revisions)) {
			return suggestionList;
		}
		List<SuggestionProvidedItem> revisionsId = revisions.stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getRevisionId()))
				.map(l -> new SuggestionProvidedItem(l.getRevisionId())).collect(Collectors.toList());
		suggestionList.getSuggestions().addAll(revisionsId);
		suggestionList.filter(context.fieldValueStr());
		return suggestionList;
	}

	@SuggestionProvider(fieldId = "details.itemDimensions.specificDimensions.size", contextFields = {
		"sizesAndColors"
	})
	public SuggestionList suggestDetailsSize(ActionContext context, List<DTOSizesAndColors> sizesAndColors) {
		// Size texts from the item's sizes-and-colors grid are offered for detail rows, skipping
		// empty ones, and filtered by the typed text.
		SuggestionList suggestionList = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(sizesAndColors)) {
			return suggestionList;
		}
		List<SuggestionProvidedItem> sizes = sizesAndColors.stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getSize()))
			.map(l -> new SuggestionProvidedItem(l.getSize())).collect(Collectors.toList());
		suggestionList.getSuggestions().addAll(sizes);
		suggestionList.filter(context.fieldValueStr());
		return suggestionList;
	}

	@SuggestionProvider(fieldId = "details.itemDimensions.specificDimensions.color", contextFields = {
		"sizesAndColors"
	})
	public SuggestionList suggestDetailsColor(ActionContext context, List<DTOSizesAndColors> sizesAndColors) {
		// Color texts from the same grid are offered in the same way.
		SuggestionList suggestionList = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(sizesAndColors)) {
			return suggestionList;
		}
		List<SuggestionProvidedItem> colors = sizesAndColors.stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getColor()))
				.map(l -> new SuggestionProvidedItem(l.getColor())).collect(Collectors.toList());
		suggestionList.getSuggestions().addAll(colors);
		suggestionList.filter(context.fieldValueStr());
		return suggestionList;
	}

	@PostActor(value = "details.itemCode")
	public ListOfGenericValues postDetailsItemCode(ActionContext context) {
		// Runs the shared code lookup limited to this record's own id, so a code that belongs to
		// another item sets nothing.
		return postDetailsByItemCode(context, context.getEntityId());
	}

	// Resolves a typed item code to its code record and spreads the code's item and dimensions
	// into the detail row. With a limit id, the code must belong to that item and the item field
	// is left alone. Without one, the item field is filled from the code. Each dimension is sent
	// only when the code carries it.
	public static ListOfGenericValues postDetailsByItemCode(ActionContext context, String limitToItemId) {
		ListOfGenericValues values = new ListOfGenericValues();
		String itemCode = (String) context.fieldValue();

		if (ObjectChecker.isEmptyOrNull(itemCode)) {
			return values;
		}

		FindInvItemByCodeResult result = BasicSCDocumentPostActions.getInvItemByCode(context, itemCode);
		if (result == null) {
			return values;
		}
		DTOInvItemCode code = result.getInvItemCode();
		if (code == null) {
			return values;
		}
		if(ObjectChecker.isNotEmptyOrNull(limitToItemId)) {
			if(ObjectChecker.areNotEqual(limitToItemId, code.getItem().getId()))
				return values;
		} else {
			values.addValue("details.itemDimensions.item", code.getItem());
		}

		if(ObjectChecker.isNotEmptyOrNull(code.getColor()))
			values.addValue("details.itemDimensions.specificDimensions.color", code.getColor());
		if(ObjectChecker.isNotEmptyOrNull(code.getSize()))
			values.addValue("details.itemDimensions.specificDimensions.size", code.getSize());
		if(ObjectChecker.isNotEmptyOrNull(code.getRevisionId()))
			values.addValue("details.itemDimensions.specificDimensions.revisionId", code.getRevisionId());
		if(ObjectChecker.isNotEmptyOrNull(code.getSize()))
			values.addValue("details.itemDimensions.specificDimensions.size", code.getSize());
		if(ObjectChecker.isNotEmptyOrNull(code.getColor()))
			values.addValue("details.itemDimensions.specificDimensions.color", code.getColor());
		if(ObjectChecker.isNotEmptyOrNull(code.getBox()))
			values.addValue("details.itemDimensions.specificDimensions.box", code.getBox());
		if(ObjectChecker.isNotEmptyOrNull(code.getLotId()))
			values.addValue("details.itemDimensions.specificDimensions.lotId", code.getLotId());
		if(ObjectChecker.isNotEmptyOrNull(code.getFirstSerial()))
			values.addValue("details.itemDimensions.specificDimensions.serialNumber", code.getFirstSerial());
		if(ObjectChecker.isNotEmptyOrNull(code.getSecondSerial()))
			values.addValue("details.itemDimensions.specificDimensions.secondSerial", code.getSecondSerial());

		// BasicSCDocumentPostActions adds the size and color names under the details prefix,
		// working from the same lookup result.
		BasicSCDocumentPostActions.updateSizeAndColorNames(result, values, "details");
		return values;
	}

	@SuggestionProviders({
			@SuggestionProvider(fieldId = "itemPriceLines.itemCode"),
			@SuggestionProvider(fieldId = "details.itemCode"),
	})
	public SuggestionList suggestItemCode(ActionContext context) {
		// Code suggestions for both grids are limited to the current record's id.
		return InvTransCommon.suggestItemCode2(new SuggestItemCodeParams().setCode(context.fieldValueStr())
				.setContext(context).setLimitToItemIds(Collections.singletonList(context.getEntityId())));
	}

	// Uses the same lookup for price lines, but always requires the code's item to be this record.
	// The code's unit is also sent as the quantity unit.
	@PostActor(value = "itemPriceLines.itemCode")
	public ListOfGenericValues postItemCode(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		String itemCode = (String) context.fieldValue();

		if (ObjectChecker.isEmptyOrNull(itemCode)) {
			return values;
		}

		FindInvItemByCodeResult result = BasicSCDocumentPostActions.getInvItemByCode(context, itemCode);
		if (result == null) {
			return values;
		}
		DTOInvItemCode code = result.getInvItemCode();
		if (code == null) {
			return values;
		}
		if(ObjectChecker.areNotEqual(context.getEntityId(), code.getItem().getId()))
			return values;
		if(ObjectChecker.isNotEmptyOrNull(code.getUnit()))
			values.addValue("itemPriceLines.qty.uom", code.getUnit());
		if(ObjectChecker.isNotEmptyOrNull(code.getRevisionId()))
			values.addValue("itemPriceLines.itemDimensions.revisionId", code.getRevisionId());
		if(ObjectChecker.isNotEmptyOrNull(code.getSize()))
			values.addValue("itemPriceLines.itemDimensions.size", code.getSize());
		if(ObjectChecker.isNotEmptyOrNull(code.getColor()))
			values.addValue("itemPriceLines.itemDimensions.color", code.getColor());
		if(ObjectChecker.isNotEmptyOrNull(code.getBox()))
			values.addValue("itemPriceLines.itemDimensions.box", code.getBox());
		if(ObjectChecker.isNotEmptyOrNull(code.getLotId()))
			values.addValue("itemPriceLines.itemDimensions.lotId", code.getLotId());
		if(ObjectChecker.isNotEmptyOrNull(code.getFirstSerial()))
			values.addValue("itemPriceLines.itemDimensions.serialNumber", code.getFirstSerial());
		if(ObjectChecker.isNotEmptyOrNull(code.getSecondSerial()))
			values.addValue("itemPriceLines.itemDimensions.secondSerial", code.getSecondSerial());

		BasicSCDocumentPostActions.updateSizeAndColorNames(result, values, "itemPriceLines");
		return values;
	}

	@SearcherContext(entityTypes = {"SubItem"}, fieldId = "invItem")
	public DTOCriteria filterItemThatHasSubItems(ActionContext context) {
		// The parent-item lookup on a sub-item shows only items flagged hasSubItem.
		return DTOCriteriaBuilder.create()
				.field("hasSubItem").equal(true)
				.build();
	}

	@PostActor(entityTypes = "SubItem", value = "invItem")
	public ListOfGenericValues postInvItem(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Choosing the parent item copies its header data onto the sub-item through copyItemData,
		// which also reads the module configuration to decide whether to copy the code.
		DTOInvItem item = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if(item != null)
			copyItemData(values, item);
		return values;
	}

	// Each question is a yes-or-no switch, all defaulting to true, that chooses which fields to
	// copy. The switches and every selected id go in one request to the utility service.
	@GUIAction(mustBeSaved = true, id = "itemCopyItemConfigurationToItem", contextFields = "listViewSelectedIds", questions = {
			"copySerial",
			"copyTwoSerials",
			"copySubItem",
			"copyActivePercentage",
			"copyInActivePercentage",
			"copyLot",
			"copyExpiry",
			"copyReplaceable",
			"copyManufacturable",
			"copyPackages",
			"copyPurchasable",
			"copySellable",
			"copyReturnable",
			"copyOverDraftPolicy",
			"copyItemType"
	}, questionsMetadata = {
			@GUIFields(fields = {
					@GuiField(id = "copySerial", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copyTwoSerials", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copySubItem", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copyActivePercentage", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copyInActivePercentage", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copyLot", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copyExpiry", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copyReplaceable", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copyManufacturable", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copyPackages", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copyPurchasable", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copySellable", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copyReturnable", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copyOverDraftPolicy", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true"),
					@GuiField(id = "copyItemType", type = FieldType.Boolean, calculated = false, enabled = true, defaultValue = "true")
			})
	})
	public GUIActionResult copyDataToItem(ActionContext context, List<String> ids, Boolean copySerial, Boolean copyTwoSerials, Boolean copySubItem, Boolean copyActivePercentage,
			Boolean copyInActivePercentage, Boolean copyLot, Boolean copyExpiry, Boolean copyReplaceable, Boolean copyManufacturable, Boolean copyPackages,
			Boolean copyPurchasable, Boolean copySellable, Boolean copyReturnable, Boolean copyOverDraftPolicy, Boolean copyItemType) {
		// An empty selection shows the must-select-one-row message. Any non-empty number of ids is
		// accepted.
		if(ObjectChecker.isEmptyOrNull(ids))
			return GUIActionResult.mustSelectJustOneRow();

		DTOCopyItemRequest data = new DTOCopyItemRequest();

		data.setCopySerial(copySerial);
		data.setCopyTwoSerials(copyTwoSerials);
		data.setCopyTwoSerials(copyTwoSerials);
		data.setCopySubItem(copySubItem);
		data.setCopyActivePercentage(copyActivePercentage);
		data.setCopyInActivePercentage(copyInActivePercentage);
		data.setCopyLot(copyLot);
		data.setCopyExpiry(copyExpiry);
		data.setCopyReplaceable(copyReplaceable);
		data.setCopyManufacturable(copyManufacturable);
		data.setCopyPackages(copyPackages);
		data.setCopyPurchasable(copyPurchasable);
		data.setCopySellable(copySellable);
		data.setCopyReturnable(copyReturnable);
		data.setCopyOverDraftPolicy(copyOverDraftPolicy);
		data.setCopyItemType(copyItemType);
		data.setItemsIds(ids);

		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ws.copyItemDataFromConfig(new SendRequest(data));
		return GUIActionResult.success();
	}

	// The user is asked to confirm before all selected ids are sent, in a single list request, to
	// retry their stock-age tasks.
	@GUIAction(id = "retryProcessingStockAges", contextFields = "listViewSelectedIds", confirmationResourceId = "confirmContinueAction")
	public GUIActionResult retryProcessingStockAges(ActionContext context, List<String> selectedIds) {
		if (ObjectChecker.isEmptyOrNull(selectedIds)) {
			return GUIActionResult.pleaseSelectRows();
		}
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ws.retryStockAgesTasks(new SendListRequest(selectedIds));
		return GUIActionResult.success();
	}
}

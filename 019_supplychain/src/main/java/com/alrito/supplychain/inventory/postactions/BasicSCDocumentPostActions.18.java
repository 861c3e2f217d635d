package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.IGUIActionParameters;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.IGUIActionDefaultsProvider;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.srvcenter.contracts.details.DTOSubItemFilterLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSubItem;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.specialserialization.FlatObjectUtilies;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The action methods below apply to each document type listed here.
 */
@ActionsClass(bypassToSecondClassOnConflicts = true, entityTypes = {
        "NamaPOSCancelReservation", "InitialReceipt", "StockReceiptReq", "StockReceipt", "StockReceiptCancellation",
        "StockIssue", "ItemCuttingDoc", "StockIssueReq", "StockTransfer", "AssemblyRequest", "AssemblyDocument",
        "AggrAssemblyDocument", "PurchaseInvoice", "SIPurchaseInvoice", "PurchaseOrder", "SIPurchaseOrder",
        "FinishedProductPricing", "PurchaseReturn", "PurchaseQuotation", "ExecutiveBudgetItemRequest",
        "PurchaseQuotationRequest", "ItemRequest", "ContractingPurchaseRequest", "SalesInvoice", "SalesReplacement",
        "SalesReplacementReq", "SalesOrder", "CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesReturn",
        "SalesReturnRequest", "SalesQuotation", "SalesQuotationRequest", "StockTakingDetails", "StockTransferReq",
        "OpeningStockDocument", "SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "SrvcRawMaterialReturn",
        "LCProformaInvoice", "LCShipmentProformaInvoice", "CostRevaluation", "PurchaseForecast", "SalesForecast",
        "DeliveryDocument", "ReservationCancellationDoc", "ReservationDocument", "ContractingMaterialIssue",
        "ContractingPurchaseOrder", "ContractingMaterialIssueReq", "ContractingMaterialReturn",
        "ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn", "MCRawMaterialIssue",
        "RawMaterialIssue", "HMSPharmacyInvoice", "HMSPharmacyReturn", "HMSBloodBankInvoice", "HMSBloodBankReturn",
        "RawMaterialReturn", "RawMaterialIssueReq", "RawMaterialReturnReq", "PurchaseReturnReq", "NamaPOSSalesInvoice",
        "NamaPOSSalesReturn", "RackQuantities", "ProcessingDoc", "ScrapReceipt", "NamaPOSStockTransferReq",
        "NamaPOSStockTakingDetails", "HMSSurgeryType", "HMSPhysicalTherapyType", "HMSPhysicalTherapyInvoice",
        "HMSRadiologyType", "HMSLabTestType", "HMSSurgeryInvoice", "HMSRadiologyInvoice", "HMSLabTestInvoice",
        "FRMSalesReturn", "FRMPurchaseReturn", "MagentoPriceUpdaterDoc", "HMSSuppliesInvoice", "HMSSupplyReturn",
        "HMSServiceSupplyInvoice", "HMSServicesInvoice", "HMSMedicalService", "LoadingDocument",
        "LoadingCancellationDoc", "HMSFeedingType", "HMSFeedingIssue", "PackagingMethodFile", "SIAllocation",
        "SIAllocationCancel", "SIReceipt", "SIReceiptCancel", "SIFinalDelivery", "SIFinalDeliveryCancel", "SISalesOrder",
        "SISalesApproval", "SIProformaSalesInvoice", "SIProformaPurchaseInvoice", "SISalesOrderCancel",
        "SITrafficLetterReq", "SITrafficLetterReqCancel", "SISalesQuotation", "SISalesQuotationReq", "SITrafficLetter",
        "SITrafficLetterCancel",  "JOSalesQuotation", "JOSalesQuotationReq", "JOSalesOrder", "DeliveryCancellationDoc",
        "ReceiptInspection", "JOSalesInvoice", "JOCustomerDelivery", "JOTransportBetwenWarehouse",
        "JOOutSourceManufactureIssue", "JOOutSourcManufacturReceipt", "ProductDelivery", "QualityControlDoc",
        "CustomersReqsShortageDoc", "QualityAssuranceDoc", "NamaPOSOrderReservation", "JODamageDoc", "QualityControlReq",
        "SubItemAssemblyDocument", "GlassJobOrderReq", "ConsolidatedPurchaseReq", "ProductReturn", "GlassJobOrder",
        "PurchasePriceComparing", "SISalesInvoice", "CRTNSalesInvoice", "ProductReturnReq", "Tender",
        "NamaPOSSalesReplacement", "InvoiceReceiptDoc", "QualityAssuranceReq", "ProformaSalesInvoice",
        "ProformaPurchaseInvoice", "SIPurchaseReturn", "SISalesReturn",
        "NamaPOSStockReceipt", "NamaPOSShortfallsDoc", "PurgeStockReceipt", "WeightScalePreparationDoc",
        "NamaPOSScrapDoc", "NamaPOSHeldInvoice", "PurchaseDocumentUpdate", "CRTNMaterialIssue", "ReceiptStockTransfer",
        "IssueStockTransfer", "CouponsSalesOrderReturn", "ManufacturingStockTaking", "AggrStockTransferReq" })
public class BasicSCDocumentPostActions {

	// Item codes offered in the item selection dialog, keyed by entity id
	private static final ConcurrentHashMap<String, List<DTOInvItemCode>> ITEM_SELECTION_DIALOG = new ConcurrentHashMap<>();
	// Row index that the item selection dialog fills, keyed by entity id
	private static final ConcurrentHashMap<String, Integer> ITEM_SELECTION_DIALOG_INDEX = new ConcurrentHashMap<>();

	// Collects the statuses of the filter lines that fit this document. A line fits when its
	// entity type is empty or equal, its entity type list matches, and its book and term are null
	// or equal. Up to five statuses per line are taken, empty ones are dropped, and repeats
	// collapse in the set. An empty filter list gives an empty set.
	private static Set<String> findFilterStatuses(ActionContext context, List<DTOSubItemFilterLine> filters) {
		Set<String> statuses = filters.stream()
				.filter(l -> ObjectChecker.isEmptyOrNull(l.getEntityType())
						|| ObjectChecker.areEqual(l.getEntityType(), context.getEntityType()))
				.filter(l -> entityTypeListMatched(l.getEntityTypeList(), context.getEntityType()))
				.filter(l -> l.getBook() == null || ObjectChecker.areEqual(l.getBook(), context.getBook()))
				.filter(l -> l.getTerm() == null || ObjectChecker.areEqual(l.getTerm(), context.getTerm()))
				.flatMap(l -> Arrays.asList(
						l.getStatus1(),
						l.getStatus2(),
						l.getStatus3(),
						l.getStatus4(),
						l.getStatus5()
						).stream())
				.filter(ObjectChecker::isNotEmptyOrNull)
				.collect(Collectors.toSet());
		
		return statuses;
		
	}
	

	// The list's entity types are stored comma separated and wrapped in commas
	private static boolean entityTypeListMatched(EntityReferenceData entityTypeList, String entiyType) {
		// An empty list places no restriction, so every entity type matches.
		if(ObjectChecker.isEmptyOrNull(entityTypeList)) {
			return true;
		}
		// A list with no entity type text matches nothing.
		String types = (String) entityTypeList.get("lines.entityType");
		if(types == null) {
			return false;
		}
		// Searching with commas on both sides stops partial matches. For
		// ",StockIssue,SalesInvoice,", "StockIssue" matches, but "Stock" and "StockIssueReq" do
		// not.
		return types.contains(","+entiyType+",");
	}

	// Runs when a line's sub item changes. The line's prime quantity and unit come in as
	// arguments, so they can be kept after the item data is applied.
	@PostActor(value = "details.specificDimensions.subItem", contextFields = {
			"details.quantity.quantity.primeQty.value", "details.quantity.quantity.primeQty.uom" }, fieldsToPrevalidate = {
					"details.quantity.measureQty", "details.quantity.measures.text",
					"details.quantity.measures.length",
					"details.quantity.measures.width", "details.quantity.measures.height",
					"details.quantity.quantity.secondQty.uom", "details.quantity.quantity.secondQty.value",
					"details.quantity.quantity.primeQty.uom", "details.quantity.quantity.primeQty.value",
					"details.specificDimensions.revisionId", "details.specificDimensions.color",
					"details.specificDimensions.locator", "details.specificDimensions.lotId",
					"details.specificDimensions.serialNumber", "details.specificDimensions.secondSerial",
					"details.specificDimensions.size", "details.specificDimensions.warehouse", "details.expiryDate",
					"details.productionDate", "details.price.discount1.percentage",
					"details.price.discount1.value", "details.price.discount2.percentage",
					"details.price.discount2.value", "details.price.discount3.percentage",
					"details.price.discount3.value", "details.price.discount4.percentage",
					"details.price.discount4.value", "details.price.discount5.percentage",
					"details.price.discount5.value", "details.price.discount6.percentage",
					"details.price.discount6.value", "details.price.discount7.percentage",
					"details.price.discount7.value", "details.price.discount8.percentage",
					"details.price.discount8.value", "details.freeLine" })
	public ListOfGenericValues postSubItem(ActionContext context, BigDecimal primeQty, EntityReferenceData uom) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The new sub item reference; it is null when the field is cleared, and then no item
		// fields are filled.
		DTOSubItem subItem = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		EntityReferenceData itemRef = null;
		String itemCode = null;
		if (subItem != null) {
			itemRef = subItem.getInvItem();
			if (itemRef != null) {
				itemCode = itemRef.getCode();
				values.addValue("details.item.item", itemRef);
				values.addValue("details.item.itemCode", itemCode);
				values.addValue("details.item.itemName1", itemRef.getName1());
				values.addValue("details.item.itemName2", itemRef.getName2());
				// Line data is spread unless the term config turns it off. A missing setting
				// counts as spreading.
				boolean spreadLineData = ObjectChecker.isFalseOrNull(ActionContextUtils.getTermCachedField(context,
						"termConfig.doNotSpreadLineDataWhenSubItemOfFromDocAdded"));
				// The result is assigned back because the call returns the list that is used from
				// here on.
				values = callSpreadItemDataIfNeeded(itemCode, values, spreadLineData);
			}
		}
		copySubItemData(subItem, values, context);
		// The item post step runs even with no sub item, with a null item reference and code.
		values.updateValuesFrom(postInvItem(context, itemRef, itemCode,
				context.getValueDate(), null, null, null));
		// The line's prime quantity is put back after the item's values are merged in.
		values.addValue("details.quantity.quantity.primeQty.value", primeQty);

		Object baseUOM = null;
		if (itemRef != null) {
			baseUOM = itemRef.getExtraData().get("primaryUOM.baseUnit");
		}
		// The user's unit wins, and the item's base unit is used only when none was given. Both
		// are null when there is no item.
		values.addValue("details.quantity.quantity.primeQty.uom",
				ObjectChecker.getFirstNotNullObj(uom, baseUOM));
		return values;
	}

	// Copies the sub item's descriptive fields and price classifiers onto the line. It does
	// nothing when there is no sub item.
	private static void copySubItemData(DTOSubItem subItem, ListOfGenericValues values, ActionContext context) {
		if (subItem == null) {
			return;
		}
		values.addValue("details.subItemProperties.category1", subItem.getCategory1());
		values.addValue("details.subItemProperties.category2", subItem.getCategory2());
		values.addValue("details.subItemProperties.category3", subItem.getCategory3());
		values.addValue("details.subItemProperties.category4", subItem.getCategory4());
		values.addValue("details.subItemProperties.category5", subItem.getCategory5());
		values.addValue("details.subItemProperties.itemClass1", subItem.getItemClass1());
		values.addValue("details.subItemProperties.itemClass2", subItem.getItemClass2());
		values.addValue("details.subItemProperties.itemClass3", subItem.getItemClass3());
		values.addValue("details.subItemProperties.itemClass4", subItem.getItemClass4());
		values.addValue("details.subItemProperties.itemClass5", subItem.getItemClass5());
		values.addValue("details.subItemProperties.itemClass6", subItem.getItemClass6());
		values.addValue("details.subItemProperties.itemClass7", subItem.getItemClass7());
		values.addValue("details.subItemProperties.itemClass8", subItem.getItemClass8());
		values.addValue("details.subItemProperties.itemClass9", subItem.getItemClass9());
		values.addValue("details.subItemProperties.itemClass10", subItem.getItemClass10());
		values.addValue("details.subItemProperties.engineNumber", subItem.getEngineNumber());
		values.addValue("details.subItemProperties.gearBox", subItem.getGearBox());
		values.addValue("details.subItemProperties.bodyType", subItem.getBodyType());
		values.addValue("details.subItemProperties.numberOfPassengers", subItem.getNumberOfPassengers());
		// The warranty period is a value object, so it is sent as a flat object.
		values.addValue("details.subItemProperties.warrantyPeriod",
				FlatObjectUtilies.createFlatObject(subItem.getWarrantyPeriod()));
		values.addValue("details.subItemProperties.keyNumber", subItem.getKeyNumber());
		values.addValue("details.subItemProperties.slotNumber", subItem.getSlotNumber());
		values.addValue("details.subItemProperties.chassisNumber", subItem.getChassisNumber());
		values.addValue("details.priceClassifier1", subItem.getPriceClassifier1());
		values.addValue("details.priceClassifier2", subItem.getPriceClassifier2());
		values.addValue("details.priceClassifier3", subItem.getPriceClassifier3());
		values.addValue("details.priceClassifier4", subItem.getPriceClassifier4());
		values.addValue("details.priceClassifier5", subItem.getPriceClassifier5());
		// Tax percentages are copied only when the term flag is true. A false or missing flag
		// leaves the line's own tax untouched.
		if (ObjectChecker.isTrue(
				ActionContextUtils.getTermCachedField(context, "termConfig.copyTax1PercentageFromSubItem"))) {
			values.addValue("details.price.tax1.maxNormalPercent", subItem.getTax1Percentage());
		}
		if (ObjectChecker.isTrue(
				ActionContextUtils.getTermCachedField(context, "termConfig.copyTax2PercentageFromSubItem"))) {
			values.addValue("details.price.tax2.maxNormalPercent", subItem.getTax2Percentage());
		}
		if (ObjectChecker.isTrue(
				ActionContextUtils.getTermCachedField(context, "termConfig.copyTax3PercentageFromSubItem"))) {
			values.addValue("details.price.tax3.maxNormalPercent", subItem.getTax3Percentage());
		}
		if (ObjectChecker.isTrue(
				ActionContextUtils.getTermCachedField(context, "termConfig.copyTax4PercentageFromSubItem"))) {
			values.addValue("details.price.tax4.maxNormalPercent", subItem.getTax4Percentage());
		}
	}

	// The document must be saved first, because the service finds it by type and id.
	@GUIAction(id = "moveLinesToAutoGeneratedDoc", mustBeSaved = true)
	public GUIActionResult moveLinesToAutoGeneratedDoc(ActionContext context) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ws.moveLinesToAutoGeneratedDoc(new FindByIDRequest(context.getEntityType(), context.getEntityId()));
		// The form is refreshed because the service changes the document's lines outside this
		// form.
		return GUIActionResult.success().refresh();
	}

	@GUIAction(id = "restoreErrorLinesCausedByAutoGeneratedMechanism", contextFields = "details")
	public GUIActionResult restoreErrorLinesCausedByAutoGeneratedMechanism(ActionContext context,
			List<DTOBasicSCDocumentLine> details) {
		BasicSCDocumentsAsyncSaveUtils
				.restoreErrorLinesCausedByAutoGeneratedMechanism(EntityReferenceData.id(context.getEntityType(),
						context.getEntityId()), details);
		GUIActionResult result = GUIActionResult.success();
		// The restored lines replace the form's details, and the async error flag and count are
		// cleared to match.
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));
		result.addUpdatedValues("hasAsyncErrors", false);
		result.addUpdatedValues("asyncErrorsCount", 0);
		return result;
	}
	
	@GUIAction(id = "showDialogWithItemsStartsWithCode", questions = { "selectItemFromMultiItems" }, questionsMetadata = @GUIFields(fields = @GuiField(calculated = false, type = FieldType.Reference, referenceEntityType = "InvItem", id = "selectItemFromMultiItems", list = true, onListOkRunAction = true, onOkKeepSelectedItemsOnly = true)), defaultsProvider = DoSomethingActionDefault.class)
	public GUIActionResult showDialogWithItemsStartsWithCode(ActionContext context, String itemsStr) {
		GUIActionResult result = new GUIActionResult();
		// The row index is removed as it is read, so each stored index serves one dialog result. A
		// second run without a new index returns an empty result.
		Integer rowIndex = ITEM_SELECTION_DIALOG_INDEX.remove(context.getEntityId());
		if (rowIndex == null) {
			return result;
		}
		// The separator must match the one defaults() joins with, or the selection would not split
		// back into single references.
		List<String> itemsList = StringUtils.csvLineToList("@A=@X", itemsStr);
		List<EntityReferenceData> items = itemsList.stream().map(s -> {
			Object ref = FieldTypesUtils.parseString(s,
					FieldType.Reference, (date, periodType, amount) -> TimePeriodUtilsNormal
							.addTimePeriodToDate((Date) date, (TimePeriodType) periodType, (BigDecimal) amount));
			// The parsed value may come back as a flat object rather than a reference, so it is
			// converted before the cast.
			if (ref instanceof FlatObject fo) {
				return (EntityReferenceData) FlatObjectUtilies.toRealObject(fo, EntityReferenceData.class.getName());
			}
			return (EntityReferenceData) ref;
		}).toList();
		// Choosing more than one item is rejected, since one row can hold only one item code.
		if (itemsList.size() > 1) {
			return GUIActionResult.create().failure(NaMaText.resource("mustSelectJustOneItem"));
		}
		// The chosen code goes into the row that opened the dialog, not the current row.
		result = GUIActionResult.create().addUpdatedValuesAtRow("details.item.itemCode", items.get(0).getCode(),
				rowIndex);
		// The item code post actor is run for that row, so the line fills as if the code had been
		// typed there.
		result.getUpdateList().addCalledPostActor("details.item.itemCode", rowIndex);
		return result;
	}
	
	public static class RevisionSizesAndColors  {

		private String color;
		private String size;
		private String colorName;
		private String sizeName;
		private String revisionName;

		/**
		 * Fetches the revision, size and colour names for the given codes and writes them under
		 * detailsName.
		 */
		public static void updateNames(ActionContext context, EntityReferenceData itemRef, String detailsName, ListOfGenericValues values, String revision, String color, String size) {
			RevisionSizesAndColors data = new RevisionSizesAndColors();
			
			data.setRevisionName(fetchRevisionName(context, itemRef, revision));
			data.setSizeName(fetchSizeName(context, itemRef, size));
			data.setColorName(fetchColorName(context, itemRef, color));

			data.update(values, detailsName);
		}
		
		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getSize() {
			return size;
		}

		public void setSize(String size) {
			this.size = size;
		}

		public String getColorName() {
			return colorName;
		}

		public void setColorName(String colorName) {
			this.colorName = colorName;
		}

		public String getSizeName() {
			return sizeName;
		}

		public void setSizeName(String sizeName) {
			this.sizeName = sizeName;
		}

		public String getRevisionName() {
			return revisionName;
		}

		public void setRevisionName(String revisionName) {
			this.revisionName = revisionName;
		}

		public void update(ListOfGenericValues listOfGenericValues,
				String detailName) {
			// With or without a trailing dot the key comes out the same. Both "details" and
			// "details." give "details.revisionName".
			String dotIfNeeded = ".";
			if(detailName.endsWith(".")) {
				dotIfNeeded = "";
			}
			// Empty names are not written, so a missing name does not clear a value already on the
			// form.
			if(ObjectChecker.isNotEmptyOrNull(this.getRevisionName())) {
			listOfGenericValues.addValue(detailName + dotIfNeeded + "revisionName",  this.getRevisionName());
			}
			
			if(ObjectChecker.isNotEmptyOrNull(this.getSizeName())) {
				listOfGenericValues.addValue(detailName + dotIfNeeded + "sizeName",  this.getSizeName());
				}
			if(ObjectChecker.isNotEmptyOrNull(this.getColorName())) {
				listOfGenericValues.addValue(detailName + dotIfNeeded + "colorName",  this.getColorName());
				}
		}
		
		
	}
	
public static class DoSomethingActionDefault implements IGUIActionDefaultsProvider {

		@SuppressWarnings("rawtypes")
		@Override
		public List<DTOFilledQuestionField> defaults(IGUIActionParameters parameters) {
			List<DTOFilledQuestionField> values = new ArrayList<>();
			String id = (String) parameters.fetchContextFields().get("id").fieldValue();
			// The codes are removed as they are read, so each stored list fills one dialog. If
			// there is no list for this id, the dialog opens with no defaults.
			List<DTOInvItemCode> codes = ITEM_SELECTION_DIALOG.remove(id);
			if (ObjectChecker.isEmptyOrNull(codes)) {
				return values;
			}
			
			List<String> fieldValues = new ArrayList(codes.size());
			List<EntityReferenceData> refs = new ArrayList<>(codes.size());
			for (int i = 0; i < codes.size(); i++) {
				DTOInvItemCode ic = codes.get(i);
				refs.add(ic.getItem());
				// Code and alt code are set to the matched code, so the reference shows and
				// returns the code that was matched. This changes the stored DTOs in place.
				ic.getItem().setCode(ic.getCode());
				ic.getItem().setAltCode(ic.getCode());
				fieldValues.add(FieldTypesUtils.toString(FieldType.Reference, ic.getItem()));
			}			
			// This joins with the same separator that showDialogWithItemsStartsWithCode splits on.
			String val = StringUtils.toCSVLineWithSep("@A=@X", fieldValues);
			values.add(new DTOFilledQuestionField("selectItemFromMultiItems", val, refs));
			return values;
		}

	}
}

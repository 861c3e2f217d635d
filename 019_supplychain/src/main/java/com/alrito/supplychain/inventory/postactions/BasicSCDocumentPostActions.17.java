package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.details.DTOSubItemFilterLine;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.dtos.DTOSpreadAssemblyReq;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.GeneratedDTOItemSpecificDimensions;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The actions in this class are shared by every document type listed here, so each action relies
 * only on the common details and header fields named in its context fields.
 */
@ActionsClass(bypassToSecondClassOnConflicts = true
	, entityTypes = { 
			"NamaPOSCancelReservation",
			"InitialReceipt",
			"StockReceiptReq",
			"StockReceipt",
			"StockReceiptCancellation",
			"StockIssue",
			"ItemCuttingDoc",
			"StockIssueReq",
			"StockTransfer",
			"AssemblyRequest",
			"AssemblyDocument",
			"AggrAssemblyDocument",
			"PurchaseInvoice",
			"SIPurchaseInvoice",
			"PurchaseOrder",
			"SIPurchaseOrder",
			"FinishedProductPricing",
			"PurchaseReturn",
			"PurchaseQuotation",
			"ExecutiveBudgetItemRequest",
			"PurchaseQuotationRequest",
			"ItemRequest",
			"ContractingPurchaseRequest",
			"SalesInvoice",
			"SalesReplacement",
			"SalesReplacementReq",
			"SalesOrder",
			"CouponsSalesOrder",
			"RARentalInvoice",
			"RARentalRequest",
			"SalesReturn",
			"SalesReturnRequest",
			"SalesQuotation",
			"SalesQuotationRequest",
			"StockTakingDetails",
			"StockTransferReq",
			"OpeningStockDocument",
			"SrvCRawMaterialIssue",
			"SrvCRawMaterialIssueRequest",
			"SrvcRawMaterialReturn",
			"LCProformaInvoice",
			"LCShipmentProformaInvoice",
			"CostRevaluation",
			"PurchaseForecast",
			"SalesForecast",
			"DeliveryDocument",
			"ReservationCancellationDoc",
			"ReservationDocument",
			"ContractingMaterialIssue",
			"ContractingPurchaseOrder",
			"ContractingMaterialIssueReq",
			"ContractingMaterialReturn",
			"ContractorMaterialIssue",
			"ContractorMaterialIssueRequest",
			"ContractorMaterialReturn",
			"MCRawMaterialIssue",
			"RawMaterialIssue",
			"HMSPharmacyInvoice",
			"HMSPharmacyReturn",
			"HMSBloodBankInvoice",
			"HMSBloodBankReturn",
			"RawMaterialReturn",
			"RawMaterialIssueReq",
			"RawMaterialReturnReq",
			"PurchaseReturnReq",
			"NamaPOSSalesInvoice",
			"NamaPOSSalesReturn",
			"RackQuantities",
			"ProcessingDoc",
			"ScrapReceipt",
			"NamaPOSStockTransferReq",
			"NamaPOSStockTakingDetails",
			"HMSSurgeryType",
			"HMSPhysicalTherapyType",
			"HMSPhysicalTherapyInvoice",
			"HMSRadiologyType",
			"HMSLabTestType",
			"HMSSurgeryInvoice",
			"HMSRadiologyInvoice",
			"HMSLabTestInvoice",
			"FRMSalesReturn",
			"FRMPurchaseReturn",
			"MagentoPriceUpdaterDoc",
			"HMSSuppliesInvoice",
			"HMSSupplyReturn",
			"HMSServiceSupplyInvoice",
			"HMSServicesInvoice",
			"HMSMedicalService",
			"LoadingDocument",
			"LoadingCancellationDoc",
			"HMSFeedingType",
			"HMSFeedingIssue",
			"PackagingMethodFile",
			"SIAllocation",
			"SIAllocationCancel",
			"SIReceipt",
			"SIReceiptCancel",
			"SIFinalDelivery",
			"SIFinalDeliveryCancel",
			"SISalesOrder",
			"SISalesApproval",
			"SIProformaSalesInvoice",
			"SIProformaPurchaseInvoice",
			"SISalesOrderCancel",
			"SITrafficLetterReq",
			"SITrafficLetterReqCancel",
			"SISalesQuotation",
			"SISalesQuotationReq",
			"SITrafficLetter",
			"SITrafficLetterCancel",
			"JOSalesQuotation",
			"JOSalesQuotationReq",
			"JOSalesOrder",
			"DeliveryCancellationDoc",
			"ReceiptInspection",
			"JOSalesInvoice",
			"JOCustomerDelivery",
			"JOTransportBetwenWarehouse",
			"JOOutSourceManufactureIssue",
			"JOOutSourcManufacturReceipt",
			"ProductDelivery",
			"QualityControlDoc",
			"CustomersReqsShortageDoc",
			"QualityAssuranceDoc",
			"NamaPOSOrderReservation",
			"JODamageDoc",
			"QualityControlReq",
			"SubItemAssemblyDocument",
			"GlassJobOrderReq",
			"ConsolidatedPurchaseReq",
			"ProductReturn",
			"GlassJobOrder",
			"PurchasePriceComparing",
			"SISalesInvoice",
			"CRTNSalesInvoice",
			"ProductReturnReq",
			"Tender",
			"NamaPOSSalesReplacement",
			"InvoiceReceiptDoc",
			"QualityAssuranceReq",
			"ProformaSalesInvoice",
			"ProformaPurchaseInvoice",
			"SIPurchaseReturn",
			"SISalesReturn",
			"NamaPOSStockReceipt",
			"NamaPOSShortfallsDoc",
			"PurgeStockReceipt",
			"WeightScalePreparationDoc",
			"NamaPOSScrapDoc",
			"NamaPOSHeldInvoice",
			"PurchaseDocumentUpdate",
			"CRTNMaterialIssue",
			"ReceiptStockTransfer",
			"IssueStockTransfer",
			"CouponsSalesOrderReturn",
			"ManufacturingStockTaking",
			"AggrStockTransferReq"
	}
)
public class BasicSCDocumentPostActions {


	@GUIAction(id="spreadItemColorSizeRevisionsLines", 
			contextFields = {"details" ,"____SELECTED_LINE___details" })
	public GUIActionResult spreadItemColorSizeRevisionsLines(ActionContext  context,
			List<DTOBasicSCDocumentLine> lines,
			FlatObject selectedLine) {
		
		DTOBasicSCDocumentLine currentLine =  FlatObjectUtilies.toRealObject(selectedLine);
		
		if (currentLine == null) {
			return GUIActionResult.success();
		}
		
		DTOInvItemRef itemRef = currentLine.getItem();
		
		DTOInvItem item = null;
		
		if(itemRef != null) {
			item = ActionContextUtils.getReference(context,itemRef.getItem());
		}
		
		if (item == null) {
			return GUIActionResult.success();
		}
		
		
		// The selected line is cloned before spreading because the spread gives every line a new
		// id. currentLine keeps its id, which the lookup below needs.
		List<DTOBasicSCDocumentLine> list = spreadLine(FlatObjectUtilies.cloneObject(currentLine),
				                                       item, 
				                                      ObjectChecker.isTrue((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadItemRevisionLines")), 
				                                      ObjectChecker.isTrue((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadItemColorAnsSizeLines")));
		

		// The selected line is replaced in place by its spread copies, so the order of the other
		// lines is kept.
		if (ObjectChecker.isNotEmptyOrNull(list)) {
			DTOBasicSCDocumentLine line = lines.stream().filter(l -> ObjectChecker.areEqual(l.getId(), currentLine.getId())).findFirst().orElse(null);
			int index = lines.indexOf(line);
			lines.remove(line);
			lines.addAll(index, list);
		}
		
		GUIActionResult result = new GUIActionResult().addUpdatedValues("details", FlatObjectUtilies.processCollection(lines,"details") );

		// The term can name a field whose post action should run again once the details have been
		// spread.
		String callPostActionOf = (String) ActionContextUtils.getTermCachedField(context, "termConfig.callPostActionOfFieldAfterSpreadingRevisionsOrSizes");
		if(ObjectChecker.isNotEmptyOrNull(callPostActionOf)) {
			result.getUpdateList().addCalledPostActor(callPostActionOf);
		}
		
		return result;

	}

	// Spreads assembly components only when the term enables it and the chosen item has a
	// de-assembly BOM method. In every other case the values are returned unchanged.
	public static ListOfGenericValues callSpreadAssemblyComponentsGuiActionIfNeeded(ActionContext context,
			EntityReferenceData item, ListOfGenericValues values) {
		if (!ObjectChecker.isEmptyOrNull(item) && shouldSpreadAssemblyComponentsWithInsert(context)) {
			DTOInvItem invItem = ActionContextUtils.getReference(context, item);
			if (!ObjectChecker.isEmptyOrNull(invItem) && !ObjectChecker.isEmptyOrNull(invItem.getDeAssemblyBomMethod())) {
				return values.performGUIAction("spreadAssemblyComponents");
			}else {
				return values;
			}

		}else {
			return values;
		}
	}

	// This variant checks only the term flag and does not look at any item.
	public static ListOfGenericValues callSpreadAssemblyComponentsGuiActionIfNeeded(ActionContext context,
			ListOfGenericValues values) {
		if (!shouldSpreadAssemblyComponentsWithInsert(context)) {
			return values;
		}
		return values.performGUIAction("spreadAssemblyComponents");
	}

			 
    private static boolean shouldSpreadAssemblyComponentsWithInsert(ActionContext context) {
		return ObjectChecker.isTrue((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadAssemblyComponentsWithInsert"));
	}
	// All detail lines are sent to the supply chain service. The list it returns replaces the
	// whole details field, not just the selected line.
	@GUIAction(id="spreadAssemblyComponents",
	contextFields = {"details"})
	public GUIActionResult spreadAssemblyComponents(ActionContext  context ,
			List<DTOBasicSCDocumentLine> lines) {
		
		if(ObjectChecker.isEmptyOrNull(lines)) {
			return GUIActionResult.success();
		}
		
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		
		DTOSpreadAssemblyReq request = new DTOSpreadAssemblyReq();
		request.setDetails(FlatObjectUtilies.processCollection(lines,"details"));
		request.setTerm(context.getTerm());
		request.setEntityType(context.getEntityType());
		request.setValueDate(context.getValueDate());
		GetResult<FlatObjectList> wsResult = ws.spreadAssemblyBomComponents(request);
			
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("details", wsResult.getData());
		return result;
	}
	
	
	// Revisions are spread first and sizes and colors second, so both flags together give
	// revisions times size/color combinations. A matching code replaces the item code. With
	// neither flag set, the result is a list holding only the given line.
	public static List<DTOBasicSCDocumentLine> spreadLine(DTOBasicSCDocumentLine line, DTOInvItem item, Boolean spreadRevisions, Boolean spreadSizesAndColors) {
		List<DTOBasicSCDocumentLine> lines = CollectionsUtility.asList(line);
		if (ObjectChecker.isTrue(spreadRevisions) && ObjectChecker.isNotEmptyOrNull(item.getRevisions())) {
			spread(lines, item.getRevisions(), (r, l) -> {
				l.getSpecificDimensions().setRevisionId(r.getRevisionId());
				if (ObjectChecker.isNotEmptyOrNull(r.getCode()))
					l.getItem().setItemCode(r.getCode());
			});
		}
		if (ObjectChecker.isTrue(spreadSizesAndColors) && ObjectChecker.isNotEmptyOrNull(item.getSizesAndColors())) {
			spread(lines, item.getSizesAndColors(), (r, l) -> {
				l.getSpecificDimensions().setSize(r.getSize());
				l.getSpecificDimensions().setColor(r.getColor());
				if (ObjectChecker.isNotEmptyOrNull(r.getCode()))
					l.getItem().setItemCode(r.getCode());
			});
		}
		return lines;
	}
		
	// Lines are walked from last to first, and each is spread through a one-line subList view.
	// Growing a view inserts into the backing list right after that line, so lines not yet visited
	// keep their indexes. For example, a line already spread into revisions A1 and A2, then spread
	// over three sizes, gives A1S1, A1S2, A1S3, A2S1, A2S2, A2S3.
	private static <T> void spread(List<DTOBasicSCDocumentLine> lines, List<T> toSpread, BiConsumer<T, DTOBasicSCDocumentLine> copier) {
		for(int i = lines.size() - 1; i >= 0; i--) {
			_spread(lines.subList(i, i+1), toSpread, copier);			
		}

	}
	// grows the one-line view with clones of its line, one per value, then gives each copy a new id and its value
	private static <T> void _spread(List<DTOBasicSCDocumentLine> lines, List<T> toSpread, BiConsumer<T, DTOBasicSCDocumentLine> copier) {
		DTOBasicSCDocumentLine first = lines.get(0);
		// Every clone is taken from the first line before the copier runs, so all copies start
		// with the same values and differ only in what the copier sets.
		CollectionsUtility.makeSecondSameSize(toSpread, lines, () -> FlatObjectUtilies.cloneObject(first));
		for(int i = 0; i < lines.size(); i++) {
			// The original line gets a new id too, so its old id no longer appears among the
			// spread lines.
			lines.get(i).setId(SequentialUUID.guiUUID());
			copier.accept(toSpread.get(i), lines.get(i));
		}
	}
	
	public static ListOfGenericValues callSpreadItemDataIfNeeded(String itemCode, ListOfGenericValues values, Boolean spreadSelectedItemData) {
		// Nothing is spread when no item code is set or the flag is false.
		if (ObjectChecker.isEmptyOrNull(itemCode)) return values;
		if (ObjectChecker.isFalse(spreadSelectedItemData)) {
			return values;
		}
		return values.performGUIAction("spreadSelectedItemData");
	}
	
	@GUIAction(id="spreadSelectedItemData", 
	contextFields = {"fromDoc","details" ,"____SELECTED_LINE___details", "term", "warehouse", "code", "id", "entityType", "customer", "money", "taxable", "allowEditingHdrTaxInDetails"})
	public GUIActionResult spreadSelectedItemData(ActionContext context, EntityReferenceData fromDoc,
			List<DTOBasicSCDocumentLine> lines, FlatObject selectedLine, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType, EntityReferenceData customer,
			FlatObject flatMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails) {
		GUIActionResult result = new GUIActionResult();
		DTOBasicSCDocumentLine currentLine = FlatObjectUtilies.toRealObject(selectedLine);
		if (currentLine == null) {
			return GUIActionResult.success();
		}
		
		// An item-data source document on the line itself takes precedence over the header's
		// fromDoc.
		fromDoc = ObjectChecker.getFirstNotEmptyObj(currentLine.fetchDocToSpreadItemDataFrom(), fromDoc);
					
		if (fromDoc == null) {
			return GUIActionResult.success();
		}
		
		DTOCreateSCDocFromDocResult docFromDoc = createDocFromDoc(context, term, wareHouse, code, id, entityType,
				new ListOfGenericValues(), true, true, customer, fromDoc);
		
		if (docFromDoc == null) {
			return GUIActionResult.success();
		}
				
		List<DTOBasicSCDocumentLine> copiedLines = FlatObjectUtilies.toRealList(docFromDoc.getDetails());
		
		if (ObjectChecker.isEmptyOrNull(copiedLines)) {
			return GUIActionResult.success();
		}
		
		List<DTOBasicSCDocumentLine> matchedLines = copiedLines.stream().filter(calcSpreadedLinesFilter(currentLine)).collect(Collectors.toList());
	
		Boolean copyOneLineWithoutRepeat = ObjectChecker.isTrue((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.copyOneLineDetailsOfFromDocForItemWithoutRepeat"));

		 
		
		// With this term option, one source line is copied per call. It is the first matching line
		// whose source line id is not yet in the document, so repeated calls walk through the
		// source lines. When all of them are present, nothing is copied.
		if (ObjectChecker.isTrue(copyOneLineWithoutRepeat) && ObjectChecker.isNotEmptyOrNull(currentLine.fetchItem())) {
			DTOBasicSCDocumentLine firstNotFound = matchedLines.stream().filter(l -> !isLineInTheList(lines,l)
					).findFirst().orElse(null);
			
			if(firstNotFound == null) {
				matchedLines = List.of();
			}else {
				matchedLines = List.of(firstNotFound);
			}
		}
		
		// Source lines are converted to this entity's own details class before they are inserted
		// into its details.
		Class<DTOBasicSCDocumentLine> detailsKlass = DTOClassCalculator.calcDetailsClass(context.getEntityType(), "details");
		
		matchedLines = FlatObjectUtilies.convertListToAnotherType(matchedLines, detailsKlass);
		
	
		if (ObjectChecker.isEmptyOrNull(matchedLines)) {
			return GUIActionResult.success();
		}
		

		
		DTOBasicSCDocumentLine line = lines.stream().filter(l -> ObjectChecker.areEqual(l.getId(), currentLine.getId())).findFirst().orElse(null);
		int index = lines.indexOf(line);
		// If the selected line is still in the list, it is removed and its important data is
		// copied onto the new lines. If not, the new lines are appended at the end.
		if (index >= 0) {
			lines.remove(line);			
			line.copyImportantDataAfterSpreadSelectedItemDataTo(matchedLines);
		}else {			
			index = lines.size();
		}
			

		lines.addAll(index, matchedLines);
		
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney , false);
		// Prices and taxes are applied only to the inserted lines. The other lines keep their
		// amounts.
		DTOMoneyUtils.applyLinePricesInMoney(customer, result.getUpdateList(), matchedLines, null, money, false, taxable, allowEditingHdrTaxInDetails,context, TaxConfigUtil.findTaxPlan(term));
		return result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines,"details") );
	}


	// A sub-item on the selected line narrows the match to that sub-item. A line with no item
	// matches every source line. Otherwise the match is on the same item.
	private static Predicate<DTOBasicSCDocumentLine> calcSpreadedLinesFilter(DTOBasicSCDocumentLine currentLine) {
		
		if (ObjectChecker.isNotEmptyOrNull(currentLine.getSpecificDimensions()) && ObjectChecker.isNotEmptyOrNull(currentLine.getSpecificDimensions().getSubItem())) {
			return (l)-> (ObjectChecker.isNotEmptyOrNull(l.getSpecificDimensions()) && ObjectChecker.areEqual( l.getSpecificDimensions().getSubItem() , currentLine.getSpecificDimensions().getSubItem()));
		}else if(ObjectChecker.isEmptyOrNull(currentLine.fetchItem())) {
			return (l)-> true;
		}else {
			return (l)-> ObjectChecker.areEqual(l.fetchItem(), currentLine.fetchItem());
		}
		
	}

	// Lines are matched only by source line id. An existing line counts as copied when it came
	// from the same source line.
	private boolean isLineInTheList(List<DTOBasicSCDocumentLine> lines, DTOBasicSCDocumentLine line) {
		
		for (DTOBasicSCDocumentLine existedLine : lines) {
			if(ObjectChecker.areEqual(existedLine.getSourceLineId(), line.getSourceLineId()) ) {
				return true;
			}
		}
		return false;
	}

	@SearcherContext(fieldId = "details.specificDimensions.subItem" ,contextFields = {"details.item.item", "fromDoc"})
	public DTOCriteria filterSubItem(ActionContext context, EntityReferenceData itemRef, EntityReferenceData fromDocRef) {
		
		// Starts from a dummy expression so that each optional condition below can be chained with
		// and().
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		
		if(itemRef != null) {
			builder = builder.and().field("invItem.id").equal(itemRef.getId());
		}
		
		// Unless the term turns it off, sub-items are limited to those used on the lines of the
		// from-document. A from-document with no sub-items adds no limit.
		boolean filterSubItems = ObjectChecker.isFalseOrNull( (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.doNotFilterSubItemsByFromDocSubItems"));
		if(filterSubItems && fromDocRef != null) {
			BaseEntityDTO fromDoc = ActionContextUtils.getReference(context, fromDocRef);
			// Only supply chain documents carry sub-items on their lines. A from-document of any
			// other type leaves the criteria unchanged.
			if(fromDoc instanceof DTOBasicSCDocument sc) {
				List<String> fromDocSubItems = sc.fetchLines().stream().map(GeneratedDTOBasicSCDocumentLine :: getSpecificDimensions)
				  .filter(ObjectChecker :: isNotEmptyOrNull)
				  .map(GeneratedDTOItemSpecificDimensions :: getSubItem )
				  .filter(ObjectChecker :: isNotEmptyOrNull)
				  .map(EntityReferenceData :: getId)
				  .distinct()
				  .collect(Collectors.toList());
				
				if( ObjectChecker.isNotEmptyOrNull(fromDocSubItems) ) {
					builder = builder.and().field("id" ).in(fromDocSubItems);
				}
			}
		}
		
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		// The service returns the sub-item filters for the item. Only the statuses they yield
		// narrow the search, and none are added if the set is empty.
		List<DTOSubItemFilterLine> filters = ws.findSubItemFilters(new SendRequest(itemRef)).getList();
		
		if (ObjectChecker.isNotEmptyOrNull(filters)) {
			Set<String> statuses = findFilterStatuses(context, filters);
			
			if (ObjectChecker.isNotEmptyOrNull(statuses)) {
				builder = builder.and()
						.field("status")
						.in(statuses);
				
			}
			
		}
		
		// Sub-items marked preventSales are always excluded, whatever the other conditions are.
		builder = builder.and()
		.field("preventSales")
		.equal(false);
				
		return builder.build();
	}
	

	
	
}

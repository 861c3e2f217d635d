/*
 * Server-side field handlers for the header and line grids of the many supply-chain document types
 * listed in @ActionsClass. Post-actors answer a field change with a ListOfGenericValues of field
 * updates, searcher contexts return DTOCriteria for lookups, suggestion providers and
 * pre-validators return suggestion lists and widget states, and GUI actions return a
 * GUIActionResult. Line handlers address sibling fields through calcPrefixWithDot, so one handler
 * serves details, outputsMaterials and indirectMaterials alike. Item entry runs from
 * postInvItemCode or postInvItemItem through postInvItem and getItemAndUpdateLine into
 * getInvItemByCode and updateLine, which may then queue follow-up GUI actions by id. Lines are
 * copied from other documents through the createDocFromDoc overloads, and two static maps keyed by
 * entity id carry an item-code list and a row index from postInvItem to the item selection dialog.
 */
package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOContact;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOLocator;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemLot;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import com.alrito.common.SequentialUUID;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.modules.manufacturing.contracts.details.DTOCRTNOrderLine;
import com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvoiceLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOCRTNOrder;
import com.alrito.modules.manufacturing.contracts.entities.DTOCRTNSpecification;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemQtyRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLocatorCapacityInfoResponse;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnOrderSparePart;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.TrackQuantityFields;
import static com.alrito.common.utilities.ObjectChecker.*;
import com.alrito.common.constants.DateWrapper;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.crm.contracts.details.DTOServiceContractLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMServiceContract;
import com.alrito.modules.crm.contracts.entities.DTOMnAbsDocument;
import com.alrito.modules.crm.contracts.entities.IDTOMaintenanceDocument;
import com.alrito.modules.hms.contracts.entities.DTOHMSAbstractInvoice;
import com.alrito.modules.manufacturing.contracts.details.DTOAggProductionOrderLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductDeliveryLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductReturnLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOAggregatedProductionOrder;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductDelivery;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductReturn;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.supplychain.contracts.details.DTOAbsQualityLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPriceListLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockReceiptLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOQualityAssuranceDoc;
import com.alrito.modules.supplychain.contracts.entities.DTOQualityControlDoc;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesPriceList;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocParams;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLCDetailsRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLCDetailsResponse;
import com.alrito.specialserialization.ObjectCreatorUtil;
import java.util.Map.Entry;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.manufacturing.contracts.common.DTOManufacturingConfiguration;
import com.alrito.modules.manufacturing.contracts.details.DTOAbstractOrderBOMLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderComponentLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOAbsProdOrder;
import com.alrito.modules.manufacturing.enums.IssueType;
import com.alrito.modules.supplychain.contracts.DTOShortageDocReq;
import com.alrito.modules.supplychain.contracts.details.DTOCustomersReqShortageLine;
import com.alrito.modules.supplychain.contracts.dtos.DTOMergeSCLinesRequest;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReqDetail;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utils.ItemBarCodeParser.GS1DataMatrixParser;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.modules.supplychain.contracts.details.DTOPseudoInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeRequest;
import com.alrito.modules.supplychain.contracts.entities.DTOIssueDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsQty;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemRelationRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemRelationResponse;
import com.alrito.modules.supplychain.enums.ItemRelationType;
import com.alrito.supplychain.inventory.postactions.util.InvItemBarcodeParser;
import java.util.Optional;
import static com.alrito.common.utilities.ObjectChecker.NOTisAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.areAllEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areAllNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotNullObj;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.erp.gui.server.ActionContextUtils.getTermCachedField;
import com.alrito.common.utilities.InvItemRefEncoder;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.supplychain.contracts.UOMWS;
import com.alrito.modules.supplychain.contracts.entities.DTOUOM;
import com.alrito.modules.supplychain.enums.InvItemCodeType;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.joborder.postactions.JobOrderPostActions;
import java.util.Map;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utils.NamaScriptUtil;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import java.util.HashMap;
import com.alrito.modules.supplychain.contracts.StandardMeasuresWS;
import com.alrito.modules.supplychain.contracts.details.DTOStandardMeasuresLine;
import com.alrito.modules.supplychain.contracts.entities.DTOStandardMeasures;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSCBox;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.modules.supplychain.enums.TransLineItemType;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import com.alrito.common.Pair;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.modules.supplychain.contracts.StockTransferWS;
import com.alrito.modules.supplychain.contracts.details.DTOAbsStockTransferLine;
import com.alrito.modules.supplychain.contracts.details.DTOWarehouseLocatorFilterLine;
import com.alrito.modules.supplychain.contracts.dtos.DTOWareLocatorWithQtyFilterReq;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsStockTransfer;
import com.alrito.modules.supplychain.enums.WarehouseType;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.layout.edit.EditScreenList;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.PrintBarcodeData;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.ItemSerialNumberUtil;
import com.alrito.common.utilities.Converter;
import com.alrito.contracts.common.dtos.requests.CollectTaxesReq;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.supplychain.contracts.dtos.CollectTaxesResp;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOApplyOrCancelReservationReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsResponse;
import com.alrito.modules.supplychain.enums.SerialType;
import java.util.HashSet;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevision;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevisionFileColor;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevisionFileSize;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOItemRevisionFile;
import com.alrito.modules.supplychain.enums.InternalTransferType;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.equalsPredicate;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNegative;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.erp.gui.server.ActionContextUtils.adjustedNow;
import static com.alrito.specialserialization.ObjectCreatorUtil.creator;
import static com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions.fetchAssortmentFromUnitIfNeeded;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOEntityTypeLine;
import com.alrito.modules.supplychain.contracts.details.DTOComponentLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemAssortmentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyComponent;
import com.alrito.modules.supplychain.contracts.entities.DTOItemAssortment;
import com.alrito.modules.supplychain.enums.ReservationStatus;
import com.alrito.modules.supplychain.enums.WeightReadingTimeField;
import com.alrito.specialserialization.SimpleXMLMarshaller;
import java.text.SimpleDateFormat;
import com.alrito.common.ResultDTO;
import com.alrito.common.TaskTracker;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.DTOGUITask;
import com.alrito.common.flatobjects.IDTOTask;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.modules.supplychain.contracts.details.DTOEndStockTakingLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPreviewOnDateStockQtiesReq;
import java.util.function.BiConsumer;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.details.DTOSubItemFilterLine;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.dtos.DTOSpreadAssemblyReq;
import com.alrito.modules.supplychain.contracts.valueobjects.GeneratedDTOItemSpecificDimensions;
import java.util.Set;
import java.util.function.Predicate;
import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.IGUIActionParameters;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.erp.gui.actions.annotations.IGUIActionDefaultsProvider;
import com.alrito.modules.srvcenter.contracts.entities.DTOSubItem;

@ActionsClass(bypassToSecondClassOnConflicts = true, entityTypes = { "NamaPOSCancelReservation",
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
		"AggrStockTransferReq"})
public class BasicSCDocumentPostActions {
	// Entity types that isPurchasesDocument accepts; suggestItemMeasures offers an item's standard
	// measures only on these types (when an item is set) or on receipt documents.
	static List<String> purchaseDocuments = Arrays.asList(new String[] { "PurchaseInvoice", "PurchaseOrder",
			"FinishedProductPricing", "PurchaseQuotation", "ContractingPurchaseOrder", "ExecutiveBudgetItemRequest",
			"SIPurchaseInvoice", "PurchaseQuotationRequest", "ProformaPurchaseInvoice" });
	// Entity types that isReceiptDocument accepts; they enable the allocation-file locator filter
	// in filterLocatorsByAllocationFilesIfNeeded and the standard-measures suggestions in
	// suggestItemMeasures.
	static List<String> receiptDocuments = Arrays.asList(new String[] { "StockReceipt", "StockReceiptReq",
			"StockReceiptCancellation", "ReceiptInspection", "InitialReceipt" });
	// Item codes found by prefix in postInvItem, keyed by the document's entity id;
	// DoSomethingActionDefault removes the entry when it fills the selection dialog, so an entry
	// that is never read stays in this static map.
	private static final ConcurrentHashMap<String, List<DTOInvItemCode>> ITEM_SELECTION_DIALOG = new ConcurrentHashMap<>();
	// Row index of the line whose code opened the selection dialog, keyed by entity id;
	// showDialogWithItemsStartsWithCode removes it and returns an empty result when nothing is
	// stored.
	private static final ConcurrentHashMap<String, Integer> ITEM_SELECTION_DIALOG_INDEX = new ConcurrentHashMap<>();

	// Copies the revision, color and size names of a lookup result straight onto a line object; no
	// field updates are produced.
	public static void updateSizeAndColorNames(FindInvItemByCodeResult data, DTOBasicSCDocumentLine line) {
		updateSizeAndColorNames(data, line, null, null);

	}

	// Emits the three names as field updates under detailName, e.g. "details" or "details." both
	// give "details.sizeName".
	public static void updateSizeAndColorNames(FindInvItemByCodeResult data, ListOfGenericValues values, String detailName) {
		updateSizeAndColorNames(data, null, values, detailName);

	}

	// Shared worker for both public forms; either target may be null and is then skipped, and when
	// values is given every name is written, including null ones.
	private static void updateSizeAndColorNames(FindInvItemByCodeResult data, DTOBasicSCDocumentLine line, ListOfGenericValues values, String detailName) {
		if (line != null) {
			line.setRevisionName(data.getRevisionName());
			line.setColorName(data.getColorName());
			line.setSizeName(data.getSizeName());
		}

		if (values != null) {
			// The dot is added only when missing, so callers can pass either a grid name or the
			// calcPrefixWithDot output without producing "details..sizeName".
			String dotIfNeeded = ".";
			if (detailName.endsWith(".")) {
				dotIfNeeded = "";
			}
			values.addValue(detailName + dotIfNeeded + "sizeName", data.getSizeName());
			values.addValue(detailName + dotIfNeeded + "revisionName", data.getRevisionName());
			values.addValue(detailName + dotIfNeeded + "colorName", data.getColorName());

		}

	}

	// Restricts the contact lookup to contacts related to the header's party or related to nobody;
	// with neither customer nor supplier set it returns null.
	@SearcherContext(fieldId = "contact", contextFields = { "customer", "supplier" })
	public DTOCriteria filterContact(ActionContext context, EntityReferenceData customer,
			EntityReferenceData supplier) {
		// The customer is tried before the supplier, so a document with both filters contacts by
		// the customer.
		EntityReferenceData relatedTo = ObjectChecker
				.getFirstNotNullObj(new EntityReferenceData[] { customer, supplier });
		if (ObjectChecker.isEmptyOrNull(relatedTo)) {
			return null;
		}
		// Contacts whose relatedTo is empty stay selectable alongside those of the chosen party.
		return DTOCriteriaBuilder.create().field("relatedTo").equal(relatedTo.getId()).or()
				.field("relatedTo").isNull().build();
	}


	// Shows only the picking zones of the header warehouse; without a warehouse it returns null.
	@SearcherContext(fieldId = "pickingZone", contextFields = "warehouse")
	public DTOCriteria filterZone(ActionContext context, EntityReferenceData warehouse) {
		if (ObjectChecker.isEmptyOrNull(warehouse)) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("warehouse").equal(warehouse.getId())
				.build();
	}


	// The five price classifier fields of a line share one filter keyed by the line's item.
	@SearcherContexts({ @SearcherContext(fieldId = "details.priceClassifier1", contextFields = "details.item.item"),
			@SearcherContext(fieldId = "details.priceClassifier2", contextFields = "details.item.item"),
			@SearcherContext(fieldId = "details.priceClassifier3", contextFields = "details.item.item"),
			@SearcherContext(fieldId = "details.priceClassifier4", contextFields = "details.item.item"),
			@SearcherContext(fieldId = "details.priceClassifier5", contextFields = "details.item.item") })
	public DTOCriteria filterPriceClassifiers(ActionContext context, EntityReferenceData item) {
		if (ObjectChecker.isEmptyOrNull(item)) {
			return null;
		}
		// Classifiers bound to the line's item or to no item at all are allowed; with no item on
		// the line the method returns null.
		return DTOCriteriaBuilder.create().field("item.id").equal(item.getId()).or()
				.field("item.id").isNull().build();
	}

	// When a contact is chosen, fills the header customer or supplier from the contact's relatedTo
	// reference; other related entity types and contacts without relatedTo add nothing.
	@PostActor("contact")
	public ListOfGenericValues postContact(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData contactRef = (EntityReferenceData) actionContext.fieldValue();
		DTOContact dtoContact = ActionContextUtils.getReference(actionContext, contactRef);
		// getReference may yield nothing for a stale reference, so both the contact and its
		// relatedTo are checked before their entity type is read.
		if (ObjectChecker.isEmptyOrNull(dtoContact) || ObjectChecker.isEmptyOrNull(dtoContact.getRelatedTo())) {
			return values;
		}

		if (ObjectChecker.areEqual(dtoContact.getRelatedTo().getEntityType(), "Customer")) {
			values.addValue("customer", dtoContact.getRelatedTo());
		} else if (ObjectChecker.areEqual(dtoContact.getRelatedTo().getEntityType(), "Supplier")) {
			values.addValue("supplier", dtoContact.getRelatedTo());
		}
		return values;
	}

	// When a line's origin document is chosen, replaces that single line with the lines copied
	// from the origin document and sends the whole grid back.
	@PostActor(value = "details.orginDoc", contextFields = { "term", "warehouse", "code", "id", "entityType", "details", "customer" })
	public ListOfGenericValues postLineOriginDoc(ActionContext context, EntityReferenceData term, EntityReferenceData wareHouse, String code, String id, String entityType, List<DTOBasicSCDocumentLine> lines, EntityReferenceData customer) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		DTOBasicSCDocumentLine currentLine = lines.get(context.getObjectIndex());
		// A line that already carries a sub-item is not replaced; instead spreadSelectedItemData
		// is queued, and the literal code only serves to pass the non-empty check in
		// callSpreadItemDataIfNeeded.
		if (currentLine != null && currentLine.getSpecificDimensions() != null && ObjectChecker.isNotEmptyOrNull(currentLine.getSpecificDimensions().getSubItem())) {
			return callSpreadItemDataIfNeeded("any-code-to-force-call", listOfGenericValues, true);
		}
		List<DTOBasicSCDocumentLine> responseLines;
		// discardHeader is true here, so header values of the origin document are not copied by
		// the service path; the origin reference is the line field value read inside the overload.
		DTOCreateSCDocFromDocResult response = createDocFromDoc(context, term, wareHouse, code, id, entityType, listOfGenericValues, true, customer);
		if (response == null) {
			return listOfGenericValues;
		}

		if (ObjectChecker.isNotEmptyOrNull(response.getDetails())) {
			// The service returns flat objects; they are turned into real line objects of the
			// class named in the flat list so they can sit in the typed grid list.
			responseLines = (List<DTOBasicSCDocumentLine>) FlatObjectUtilies.toRealObject(response.getDetails(), response.getDetails().getActualClassName());
			// With the term option fetchOnlyLinesMatchingItemFromOriginDoc and an item on the
			// current line, only origin lines of that item survive.
			responseLines = filterResponseLinesIfNeeded(responseLines, context, lines.get(context.getObjectIndex()));
			// the origin document's lines replace the current line in place
			lines.remove(context.getObjectIndex().intValue());
			// remove(int) is reached through intValue because getObjectIndex is an Integer and
			// remove(Integer) would search for an equal element; e.g. lines A,B,C at index 1 with
			// copied X,Y become A,X,Y,C.
			lines.addAll(context.getObjectIndex(), responseLines);
		}
		// The full grid is returned even when the origin document yielded no lines, leaving the
		// grid as it was.
		listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return listOfGenericValues;
	}

	// Narrows copied lines to the current line's item when the term asks for it; returns the input
	// list unchanged when the line is null, has no item or the option is off.
	public static <T extends DTOBasicSCDocumentLine> List<T> filterResponseLinesIfNeeded(List<T> responseLines, ActionContext context, DTOBasicSCDocumentLine line) {
		if (line == null || ObjectChecker.isEmptyOrNull(line.fetchItem())) {
			return responseLines;
		}
		if (ObjectChecker.isFalseOrNull((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.fetchOnlyLinesMatchingItemFromOriginDoc"))) {
			return responseLines;
		}
		// equalsPredicate compares each copied line's fetchItem result with the current line's
		// item, e.g. only the two lines of item X out of five copied lines remain.
		responseLines = responseLines.stream().filter(ObjectChecker.equalsPredicate(line.fetchItem(), DTOBasicSCDocumentLine::fetchItem)).collect(Collectors.toList());
		return responseLines;
	}

	// Turns a field id into its grid prefix, e.g. "details.item.itemCode" gives "details." and
	// "outputsMaterials.quantity.measureQty" gives "outputsMaterials.", so updates land on the
	// same row's siblings.
	public static String calcPrefixWithDot(ActionContext context) {
		return StringUtils.substringBefore(context.getFieldId(), ".") + ".";
	}

	// Lot id entry for the three line grids: with an item already on the line only the lot dates
	// are filled, otherwise the lot id may be used to find the item itself.
	@PostActors({
			@PostActor(value = "details.specificDimensions.lotId", contextFields = { "details.item.item",
					"details.expiryDate", "details.productionDate", "locator", "warehouse", "details.genericDimensions", "details.specificDimensions" }),
			@PostActor(value = "indirectMaterials.specificDimensions.lotId", contextFields = { "indirectMaterials.item.item", "indirectMaterials.expiryDate", "indirectMaterials.productionDate", "locator", "warehouse", "indirectMaterials.genericDimensions", "indirectMaterials.specificDimensions" }, entityTypes = "ProcessingDoc"),
			@PostActor(value = "outputsMaterials.specificDimensions.lotId", entityTypes = "ProcessingDoc", contextFields = { "outputsMaterials.item.item", "outputsMaterials.expiryDate", "outputsMaterials.productionDate", "locator", "warehouse", "outputsMaterials.genericDimensions", "outputsMaterials.specificDimensions" }) })
	public ListOfGenericValues postLotIdAction(ActionContext context, EntityReferenceData itemRef, Date expiryDate,
			Date productionDate, EntityReferenceData headerLocator, EntityReferenceData headerWare, FlatObject genericDimensions, FlatObject itemSpecificDimensions) {
		ListOfGenericValues values = new ListOfGenericValues();
		// An item on the line means the lot belongs to that item, so only expiry and production
		// dates are looked up.
		if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
			postLotID(context, itemRef, expiryDate, productionDate, values);
			return values;
		}

		String lotId;
		List<DTOTabularResult> tabularResult;
		EntityReferenceData ref;
		lotId = context.fieldValueStr();
		List<String> columnsToget = new ArrayList<>();
		columnsToget.addAll(Arrays.asList("invItem", "id"));
		// Searching by lot is opt-in through the supply-chain configuration; with
		// searchOnItemByBoxOrLot off or unset nothing is returned.
		DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		Boolean searchOnItemByBoxOrLot = config.getSearchOnItemByBoxOrLot();
		if (ObjectChecker.isFalseOrNull(searchOnItemByBoxOrLot)) {
			return values;
		}
		DTOCriteria dtoCriteria = DTOCriteriaBuilder.create().field("lotId").equal(lotId).build();
		// Only one row is fetched, so when several items share a lot id the first row found
		// decides which item the line gets.
		tabularResult = ServiceUtility.searchFor("supplychain", DTOItemLot.class.getName(), columnsToget, dtoCriteria, 1);
		if (ObjectChecker.isEmptyOrNull(tabularResult)) {
			return values;
		}
		ref = (EntityReferenceData) tabularResult.get(0).get("invItem");
		// The context's field value is the typed lot id, so the first suggestion is the one
		// matching it; its fieldsToUpdate carry the lot's other dimensions.
		SuggestionList suggestionList = suggestItemLots(context, ref, genericDimensions, itemSpecificDimensions, headerWare, headerLocator, null);
		SuggestionProvidedItem first = CollectionsUtility.getFirst(suggestionList.getSuggestions());
		if(first != null && first.getFieldsToUpdate() != null) {
			values.addAll(first.getFieldsToUpdate().getDetails());
		}
		// The prefix is cut at the first dot without keeping it, which is why the keys below start
		// with a dot; e.g. "details.specificDimensions.lotId" gives "details".
		String prefix = context.getFieldId().substring(0, context.getFieldId().indexOf("."));
		values.addValue(prefix + ".item.item", ref);
		values.addValue(prefix + ".item.itemCode", ref.getCode());
		values.addValue(prefix + ".specificDimensions.lotId", lotId);
		// Dates are filled from the lot record of the item just found, after the item fields,
		// through the same code path as the item-known case.
		postLotID(context, ref, expiryDate, productionDate, values);
		// When prices depend on the lot, the prime quantity post-actor is asked to run so the
		// price is calculated again for the new lot.
		if (SalesOrderInvoicePostActions.shouldReCalcPricesWithLotId()) {
			values.addCalledPostActor("details.quantity.quantity.primeQty.value");
		}
		return values;
	}

	// Fills expiry and production dates of the current row from the lot record of the given item;
	// clearing the lot id clears both dates, and an unknown lot leaves them as they are.
	public static void postLotID(ActionContext context, EntityReferenceData itemRef, Date expiryDate, Date productionDate, ListOfGenericValues values) {
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
				List<String> columnsToget = Arrays.asList("expiryDate", "productionDate");
				// Both lot id and item must match, because the same lot id can exist for different
				// items.
				DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create()
						.field("lotId").equal(context.fieldValue().toString())
						.and().field("invItem").equal(itemRef.getId());
				List<DTOTabularResult> tabularResult = ServiceUtility.searchFor("supplychain",
						DTOItemLot.class.getName(), columnsToget, criteria.build(), 2);
				if (ObjectChecker.isNotEmptyOrNull(tabularResult)) {
					// Only the first row is used although up to two are fetched.
					values.addValue(calcPrefixWithDot(context) + "expiryDate",
							tabularResult.get(0).get("expiryDate"));
					values.addValue(calcPrefixWithDot(context) + "productionDate",
							tabularResult.get(0).get("productionDate"));
				}
			}
		} else {
			values.addValue(calcPrefixWithDot(context) + "expiryDate", null);
			values.addValue(calcPrefixWithDot(context) + "productionDate", null);
		}
	}


	// Builds the locator lookup for a line: the warehouse-based criteria come from
	// LocatorsAndWareUtils with the line's own warehouse, and on receipt documents they may be
	// narrowed to locators from the item's storage allocation files.
	@SearcherContext(fieldId = "details.specificDimensions.locator", contextFields = { "details.specificDimensions.warehouse", "warehouse", "subsidiary", "customer", "supplier", "details.item.item", "details.quantity.quantity.primeQty.value", "details.genericDimensions", "details.specificDimensions" })
	public static DTOCriteria filterDetailsLocator(ActionContext context, EntityReferenceData detailWarehouse,
												   EntityReferenceData headerWarhose, EntityReferenceData subsidiary, EntityReferenceData customer,
												   EntityReferenceData supplier, EntityReferenceData item, BigDecimal qtyValue, FlatObject flatGenericDimensions, FlatObject flatItemDimensions) {
		// The allocation-file lookup uses the line warehouse or, when it is empty, the header
		// warehouse.
		EntityReferenceData activeWarehouse = ObjectChecker.isEmptyOrNull(detailWarehouse) ? headerWarhose : detailWarehouse;
		DTOCriteria criteria = LocatorsAndWareUtils.filterLocatorByWarehouse(detailWarehouse, subsidiary, customer, supplier, context, item, flatGenericDimensions, flatItemDimensions);
		if (ObjectChecker.isEmptyOrNull(item)) {
			return criteria;
		}
		// A null list means no extra restriction applies, so the plain warehouse criteria are
		// returned.
		List<DTOLocator> list = filterLocatorsByAllocationFilesIfNeeded(context, item, qtyValue, activeWarehouse);
		if (list == null) {
			return criteria;
		}
		// The allocated locators are ANDed in by id, e.g. suggested L1 and L2 give criteria AND id
		// IN (L1, L2).
		return criteria.and(DTOCriteriaBuilder.create().field("id").in(list.stream().map(BaseEntityDTO::getId).collect(Collectors.toList())).build());
	}



	// Asks the utility service which locators the item's allocation files suggest for the quantity
	// in the warehouse; returns null for non-receipt documents and when the configuration flag is
	// false.
	private static List<DTOLocator> filterLocatorsByAllocationFilesIfNeeded(ActionContext context,
			EntityReferenceData item, BigDecimal qtyValue, EntityReferenceData warehouse) {
		if (!isReceiptDocument(context.getEntityType())) {
			return null;
		}

		DTOSupplyChainConfigurations scConfig = ActionContextUtils.fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		if (ObjectChecker.isFalse(scConfig.getEnableLocatorsFilteringByItemStorageAllocationFiles())) {
			return null;
		}

		SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		// Only the locator of each capacity response is kept; the capacity figures are dropped.
		return supplyChainUtilityWS
				.suggestItemsLocationsFromAllocationFiles(
						new SendRequest<DTOItemQtyRequest>(new DTOItemQtyRequest(item, warehouse, qtyValue, false)))
				.getList().stream().map(DTOLocatorCapacityInfoResponse::getLocator).collect(Collectors.toList());
	}
	
	// Header locator lookups: the main locator, and for ProcessingDoc the indirect-material and
	// receipt locators, each filtered by its own warehouse field.
	@SearcherContexts({
			@SearcherContext(fieldId = "locator", contextFields = { "warehouse", "subsidiary", "customer",
					"supplier" }),
			@SearcherContext(entityTypes = { "ProcessingDoc" }, fieldId = "indirectMaterialsLocator", contextFields = {
					"indirectMaterialWarehouse", "subsidiary", "customer", "supplier" }),
			@SearcherContext(entityTypes = { "ProcessingDoc" }, fieldId = "receiptLocator", contextFields = {
					"receiptWarehouse", "subsidiary", "customer", "supplier" })
				})
		public DTOCriteria filterHeaderLocator(ActionContext context,
				EntityReferenceData warehouse, EntityReferenceData subsidiary, EntityReferenceData customer, EntityReferenceData supplier) {
			
			return LocatorsAndWareUtils.filterLocatorByWarehouse(warehouse, subsidiary, customer, supplier, context);
		}

	// Typed item code on any line grid: forwards the code and the line's current item to
	// postInvItem, which compares them to decide between a full line reset and a code-only update.
	@PostActors({
			@PostActor(value = "details.item.itemCode", contextFields = { "details.item.item", "valueDate", "supplier",
					"warehouse", "details.specificDimensions.warehouse" },
					fieldsToPrevalidate = { "details.quantity.measureQty", "details.quantity.measures.text",
							"details.quantity.measures.length", "details.quantity.measures.width",
							"details.quantity.measures.height", "details.quantity.quantity.secondQty.uom",
							"details.quantity.quantity.secondQty.value", "details.quantity.quantity.primeQty.uom",
							"details.quantity.quantity.primeQty.value", "details.specificDimensions.revisionId",
							"details.specificDimensions.color", "details.specificDimensions.locator",
							"details.specificDimensions.lotId", "details.specificDimensions.serialNumber",
							"details.specificDimensions.secondSerial", "details.specificDimensions.size",
							"details.specificDimensions.warehouse", "details.expiryDate", "details.productionDate" }),
			@PostActor(entityTypes = { "ProcessingDoc" }, value = "outputsMaterials.item.itemCode", contextFields = { "outputsMaterials.item.item", "valueDate", "supplier",
					"warehouse", "outputsMaterials.specificDimensions.warehouse" },
					fieldsToPrevalidate = { "outputsMaterials.quantity.measureQty", "outputsMaterials.quantity.measures.text",
							"outputsMaterials.quantity.measures.length", "outputsMaterials.quantity.measures.width",
							"outputsMaterials.quantity.measures.height", "outputsMaterials.quantity.quantity.secondQty.uom",
							"outputsMaterials.quantity.quantity.secondQty.value", "outputsMaterials.quantity.quantity.primeQty.uom",
							"outputsMaterials.quantity.quantity.primeQty.value", "outputsMaterials.specificDimensions.revisionId",
							"outputsMaterials.specificDimensions.color", "outputsMaterials.specificDimensions.locator",
							"outputsMaterials.specificDimensions.lotId", "outputsMaterials.specificDimensions.serialNumber",
							"outputsMaterials.specificDimensions.secondSerial", "outputsMaterials.specificDimensions.size",
							"outputsMaterials.specificDimensions.warehouse", "outputsMaterials.expiryDate", "outputsMaterials.productionDate" }),
			@PostActor(entityTypes = { "ProcessingDoc" }, value = "indirectMaterials.item.itemCode", contextFields = { "indirectMaterials.item.item", "valueDate", "supplier",
					"warehouse", "indirectMaterials.specificDimensions.warehouse" },
					fieldsToPrevalidate = { "indirectMaterials.quantity.measureQty", "indirectMaterials.quantity.measures.text",
							"indirectMaterials.quantity.measures.length", "indirectMaterials.quantity.measures.width",
							"indirectMaterials.quantity.measures.height", "indirectMaterials.quantity.quantity.secondQty.uom",
							"indirectMaterials.quantity.quantity.secondQty.value", "indirectMaterials.quantity.quantity.primeQty.uom",
							"indirectMaterials.quantity.quantity.primeQty.value", "indirectMaterials.specificDimensions.revisionId",
							"indirectMaterials.specificDimensions.color", "indirectMaterials.specificDimensions.locator",
							"indirectMaterials.specificDimensions.lotId", "indirectMaterials.specificDimensions.serialNumber",
							"indirectMaterials.specificDimensions.secondSerial", "indirectMaterials.specificDimensions.size",
							"indirectMaterials.specificDimensions.warehouse", "indirectMaterials.expiryDate", "indirectMaterials.productionDate" }) }
	)

	public static ListOfGenericValues postInvItemCode(ActionContext context, EntityReferenceData currentItemRef,
	Date valueDate, EntityReferenceData supplier, EntityReferenceData headerWarehouse, EntityReferenceData detaileWarehouse) {
		String itemCode = (String) context.getFieldValue();
		return postInvItem(context, currentItemRef, itemCode, valueDate, supplier, headerWarehouse, detaileWarehouse);
	}

	// Item picked by reference on any line grid; uses the context's barcode mode and forwards to
	// the overload below.
	@PostActors({
			@PostActor(value = "details.item.item", fieldsToPrevalidate = { "details.quantity.measureQty",
					"details.quantity.measures.text", "details.quantity.measures.length",
					"details.quantity.measures.width", "details.quantity.measures.height",
					"details.quantity.quantity.secondQty.uom", "details.quantity.quantity.secondQty.value",
					"details.quantity.quantity.primeQty.uom", "details.quantity.quantity.primeQty.value",
					"details.specificDimensions.revisionId", "details.specificDimensions.color",
					"details.specificDimensions.locator", "details.specificDimensions.lotId",
					"details.specificDimensions.serialNumber", "details.specificDimensions.secondSerial",
					"details.specificDimensions.size", "details.specificDimensions.warehouse", "details.expiryDate", "details.productionDate" }, contextFields = { "valueDate",
							"supplier", "warehouse", "details.specificDimensions.warehouse" }),
					@PostActor(entityTypes = { "ProcessingDoc" }, value = "outputsMaterials.item.item", fieldsToPrevalidate = { "outputsMaterials.quantity.measureQty",
							"outputsMaterials.quantity.measures.text", "outputsMaterials.quantity.measures.length",
							"outputsMaterials.quantity.measures.width", "outputsMaterials.quantity.measures.height",
							"outputsMaterials.quantity.quantity.secondQty.uom", "outputsMaterials.quantity.quantity.secondQty.value",
							"outputsMaterials.quantity.quantity.primeQty.uom", "outputsMaterials.quantity.quantity.primeQty.value",
							"outputsMaterials.specificDimensions.revisionId", "outputsMaterials.specificDimensions.color",
							"outputsMaterials.specificDimensions.locator", "outputsMaterials.specificDimensions.lotId",
							"outputsMaterials.specificDimensions.serialNumber", "outputsMaterials.specificDimensions.secondSerial",
							"outputsMaterials.specificDimensions.size", "outputsMaterials.specificDimensions.warehouse", "outputsMaterials.expiryDate", "outputsMaterials.productionDate" }, contextFields = { "valueDate",
									"supplier", "warehouse", "outputsMaterials.specificDimensions.warehouse" }),
					@PostActor(entityTypes = { "ProcessingDoc" }, value = "indirectMaterials.item.item", fieldsToPrevalidate = { "indirectMaterials.quantity.measureQty",
							"indirectMaterials.quantity.measures.text", "indirectMaterials.quantity.measures.length",
							"indirectMaterials.quantity.measures.width", "indirectMaterials.quantity.measures.height",
							"indirectMaterials.quantity.quantity.secondQty.uom", "indirectMaterials.quantity.quantity.secondQty.value",
							"indirectMaterials.quantity.quantity.primeQty.uom", "indirectMaterials.quantity.quantity.primeQty.value",
							"indirectMaterials.specificDimensions.revisionId", "indirectMaterials.specificDimensions.color",
							"indirectMaterials.specificDimensions.locator", "indirectMaterials.specificDimensions.lotId",
							"indirectMaterials.specificDimensions.serialNumber", "indirectMaterials.specificDimensions.secondSerial",
									"indirectMaterials.specificDimensions.size", "indirectMaterials.specificDimensions.warehouse", "indirectMaterials.expiryDate", "indirectMaterials.productionDate" }, contextFields = { "valueDate",
											"supplier", "warehouse", "indirectMaterials.specificDimensions.warehouse" }) })

	public static ListOfGenericValues postInvItemItem(ActionContext context, Date valueDate,
			EntityReferenceData supplier, EntityReferenceData headerWarehouse, EntityReferenceData detaileWarehouse) {
		return postInvItemItem(context, valueDate, supplier, context.getBarcodeOn(), headerWarehouse,detaileWarehouse);
	}
	// Takes the chosen reference's code and runs the same lookup as a typed code, so picking and
	// typing share one path.
	public static ListOfGenericValues postInvItemItem(ActionContext context, Date valueDate,
			EntityReferenceData supplier, Boolean barcodeOn , EntityReferenceData headerWarehouse, EntityReferenceData detaileWarehouse) {
		if (ObjectChecker.isEmptyOrNull(context.getFieldValue())) {
			return new ListOfGenericValues();
		}
		EntityReferenceData ref = (EntityReferenceData) context.fieldValue();
		// The id is blanked before the lookup; updateLine compares the found item's id with this
		// reference's id, so with an empty id the full line update runs instead of the code-only
		// update.
		ref.setId("");
		String itemCode = ref.getCode();
		ListOfGenericValues list = postInvItem(context, ref, itemCode, valueDate, supplier, barcodeOn, headerWarehouse, detaileWarehouse);
		// The picked item's code is written back into the item code field because the user chose a
		// reference rather than typing the code.
		list.addValue(calcPrefixWithDot(context) + "item.itemCode", itemCode);
		return list;
	}

	// Header source-document fields (fromDoc, issueTransfer, issueStockTransfer) copy lines from
	// the chosen document into details.
	@PostActor(value = { "fromDoc", "issueTransfer", "issueStockTransfer" }, contextFields = { "term", "warehouse", "code", "id",
			"entityType", "customer", "details" })
	public ListOfGenericValues postFromDocument(ActionContext context, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType, EntityReferenceData customer,
			List<DTOBasicSCDocumentLine> lines) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// A ProcessingDoc copies lines only when its term has copyDetailsOfFromDoc set.
		if (doNotcopyDetailsWithProcessingDoc(context)) {
			return listOfGenericValues;
		}
		EntityReferenceData fromDocRef =  (EntityReferenceData) context.fieldValue();
		// Clearing the source document also clears each line's origin document.
		if(ObjectChecker.isEmptyOrNull(fromDocRef)) {
			listOfGenericValues.addValue("details.orginDoc", null);
		}

		// The items of the current lines go to the service as params.items, so it knows which
		// items the document already holds.
		List<EntityReferenceData> items = lines.stream().map(DTOBasicSCDocumentLine::fetchItem)
				.collect(Collectors.toList());
		DTOCreateSCDocFromDocResult response = createDocFromDoc(context, term, wareHouse, code, id, entityType,
				listOfGenericValues, false, false, customer, (EntityReferenceData) context.fieldValue(), items);
		if(response == null) {
			// With no source document, the lines' origin document, source line id and source type
			// are cleared.
			return setOriginDocAndSourceLineIdToNull(listOfGenericValues);
		}
		if (ObjectChecker.isNotEmptyOrNull(response.getDetails())) {
			// Existing lines stay when the copy produced no details.
			listOfGenericValues.addValue("details", response.getDetails());
		}
		return listOfGenericValues;
	}
	
	// Copies customer, sales man, tax plan and subsidiary from a carton order to the header;
	// currency and rate are copied only when the order has money data.
	private static void copyCRTNOrderHeader(DTOCRTNOrder order, ListOfGenericValues values) {
		values.addValue("customer", order.getCustomer());
		values.addValue("salesMan", order.getSalesMan());
		values.addValue("taxPlan", order.getTaxPlan());
		values.addValue("subsidiary", order.getSubsidiary());
		if(ObjectChecker.isNotEmptyOrNull(order.getMoney())) {
			values.addValue("money.currency", order.getMoney().getCurrency());
			values.addValue("money.currencyRate", order.getMoney().getCurrencyRate());
		}
	}

	// Builds one carton sales invoice line per order line with a fresh GUI id, keeping the order
	// line id as sourceLineId and the order as origin document.
	private static DTOCRTNSalesInvoiceLine toSalesInvoiceLineFromCRTNOrderLine(ActionContext context, EntityReferenceData fromDocRef, DTOCRTNOrderLine orderLine) {
		DTOCRTNSalesInvoiceLine invoiceLine = new DTOCRTNSalesInvoiceLine();
		invoiceLine.setId(SequentialUUID.guiUUID());
		invoiceLine.setSourceLineId(orderLine.getId());
		invoiceLine.setOrginDoc(fromDocRef);
		invoiceLine.setCartonSpecs(orderLine.getCartonSpecs());
		EntityReferenceData itemRef = fetchCRTNOrderLineItem(context, orderLine);
		invoiceLine.setItem(createInvItemRef(itemRef));
		// The order quantity is set as the prime quantity in the item's base unit, see
		// createQuantityInBaseUnit.
		invoiceLine.setQuantity(createQuantityInBaseUnit(context, itemRef, orderLine.getQuantity()));
		invoiceLine.setPrice(orderLine.getPrice());
		invoiceLine.setGenericDimensions(orderLine.getGenericDimensions());
		invoiceLine.setRemarks(orderLine.getRemarks());
		return invoiceLine;
	}

	// Item of a carton order line: the line's own item when set, else the item of its carton
	// specification.
	private static EntityReferenceData fetchCRTNOrderLineItem(ActionContext context, DTOCRTNOrderLine orderLine) {
		if(ObjectChecker.isNotEmptyOrNull(orderLine.getItem())) {
			return orderLine.getItem();
		} else if(!ObjectChecker.isEmptyOrNull(orderLine.getCartonSpecs())) {
			// Without an item on the line, the item is taken from the carton specification
			DTOCRTNSpecification cartonSpecs = (DTOCRTNSpecification) ActionContextUtils.getReference(context, orderLine.getCartonSpecs());
			return ObjectChecker.isEmptyOrNull(cartonSpecs) ? null : cartonSpecs.getItem();
		}
		// Reached when neither item nor carton specification is set; it returns the line's empty
		// item value.
		return orderLine.getItem();
	}
	
	// Wraps an item reference into an inventory item reference with code and both names; an empty
	// reference yields an empty wrapper.
	private static DTOInvItemRef createInvItemRef(EntityReferenceData itemRef) {
		DTOInvItemRef invItemRef = new DTOInvItemRef();
		if(ObjectChecker.isEmptyOrNull(itemRef)) {
			return invItemRef;
		}
		invItemRef.setItem(itemRef);
		invItemRef.setItemCode(itemRef.getCode());
		invItemRef.setItemName1(itemRef.getName1());
		invItemRef.setItemName2(itemRef.getName2());
		return invItemRef;
	}


	
	// Builds a user quantity whose prime quantity is the given value in the base unit of the
	// item's primary UOM; the unit stays null when the item or its primary UOM is missing.
	private static DTOUserQuantity createQuantityInBaseUnit(ActionContext context, EntityReferenceData itemRef, BigDecimal quantity) {
		DTORawQuantity primeQty = new DTORawQuantity();
		primeQty.setValue(quantity);
		if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
			// A referenced entity that is not a DTOInvItem throws ClassCastException at runtime.
			DTOInvItem item = (DTOInvItem) ActionContextUtils.getReference(context, itemRef);
			if (ObjectChecker.isNotEmptyOrNull(item) && ObjectChecker.isNotEmptyOrNull(item.getPrimaryUOM())) {
				primeQty.setUom(item.getPrimaryUOM().getBaseUnit());
			}
		}
		DTOUserQuantity userQuantity = new DTOUserQuantity();
		userQuantity.setQuantity(new DTOQuantity());
		userQuantity.getQuantity().setPrimeQty(primeQty);
		return userQuantity;
	}
	
	// True only for ProcessingDoc documents whose term does not set copyDetailsOfFromDoc, which
	// makes postFromDocument return without copying.
	private boolean doNotcopyDetailsWithProcessingDoc(ActionContext context) {
		if (ObjectChecker.areEqual(context.getEntityType(), "ProcessingDoc")) {
			Boolean copyDetails = (Boolean) ActionContextUtils.getTermCachedField(context,
					"termConfig.copyDetailsOfFromDoc");
			if (ObjectChecker.isFalseOrNull(copyDetails))
				return true;
		}
		return false;
	}
	
    // Clears the origin document, source line id and source type on the details grid and returns
    // the same list so calls can be chained.
    public static ListOfGenericValues setOriginDocAndSourceLineIdToNull(ListOfGenericValues listOfGenericValues) {
        listOfGenericValues.addValue("details.orginDoc", null);
        listOfGenericValues.addValue("details.sourceLineId", null);
        listOfGenericValues.addValue("details.sourceType", null);
        return listOfGenericValues;
    }
	
	// Shortest form: copies header and honours the copy-details option, using the current field
	// value as the source document.
	public static DTOCreateSCDocFromDocResult createDocFromDoc(ActionContext context, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType,
			ListOfGenericValues listOfGenericValues, EntityReferenceData customer) {
		return createDocFromDoc(context, term, wareHouse, code, id, entityType, listOfGenericValues, false, false,
				customer, (EntityReferenceData) context.fieldValue());
	}
	
	// As above but lets the caller drop the header values.
	public static DTOCreateSCDocFromDocResult createDocFromDoc(ActionContext context, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType,
			ListOfGenericValues listOfGenericValues, boolean discardHeader, EntityReferenceData customer) {
		return createDocFromDoc(context, term, wareHouse, code, id, entityType, listOfGenericValues, discardHeader,
				false, customer, (EntityReferenceData) context.fieldValue());
	}
	
	// Adds forceCopyDetails and an explicit source document; passes an empty item list.
	public static DTOCreateSCDocFromDocResult createDocFromDoc(ActionContext context, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType,
			ListOfGenericValues listOfGenericValues, boolean discardHeader, boolean forceCopyDetails,
			EntityReferenceData customer, EntityReferenceData fromDocRef) {
		return createDocFromDoc(context, term, wareHouse, code, id, entityType, listOfGenericValues, discardHeader,
				forceCopyDetails, customer, fromDocRef, new ArrayList());
	}
	
	// Order spare-part lines copy their unsatisfied quantity when it is known
	private static BigDecimal calcSparePartQtyToCopy(ActionContext context, EntityReferenceData term, DTOMnAbstractSparePartsLine sparePartLine) {
		if (sparePartLine instanceof DTOMnOrderSparePart) {
			DTOMnOrderSparePart orderLine = (DTOMnOrderSparePart) sparePartLine;
			Object relatedDocQtyFields = ActionContextUtils.getTermCachedField(context, term, "termConfig.relatedDocQtyFields");
			// On TrackInSecond the second-unit unsatisfied quantity is used; a null unsatisfied
			// quantity falls back to the line quantity, e.g. unsatisfied null and quantity 4 give
			// 4.
			BigDecimal unsatisfiedQty = ObjectChecker.areEqual(relatedDocQtyFields, TrackQuantityFields.TrackInSecond) ? orderLine.getUnsatisfiedQty2() : orderLine.getUnsatisfiedQty();
			return ObjectChecker.getFirstNotNullObj(new BigDecimal[]{unsatisfiedQty, sparePartLine.getQuantity()});
		}
		// Spare-part lines that are not order lines copy their full quantity.
		return sparePartLine.getQuantity();
	}


	// Main copy routine: returns null when no source document is given, builds lines locally for
	// the source types checked below in order, and otherwise asks the supply chain service; every
	// local branch returns before the header handling at the end, so header copying by the service
	// path only happens for the remaining types.
	public static DTOCreateSCDocFromDocResult createDocFromDoc(ActionContext context, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType,
			ListOfGenericValues listOfGenericValues, boolean discardHeader, boolean forceCopyDetails,
			EntityReferenceData customer, EntityReferenceData fromDocRef, List<EntityReferenceData> items) {
		if (ObjectChecker.isEmptyOrNull(fromDocRef))
			return null;
		SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		// These parameters are only sent by the service path at the end; the local branches read
		// the source document directly.
		var params = new DTOCreateSCDocFromDocParams();
		params.setValueDate(context.getValueDate());
		params.setLegalEntity(context.getLegalEntity());
		params.setFromDoc(fromDocRef);
		params.setOriginCode(code);
		params.setOriginId(id);
		params.setOriginType(entityType);
		params.setWarehouse(wareHouse);
		params.setTerm(term);
		params.setEntityType(context.getEntityType());
		params.setCustomer(customer);
		params.setForceCopyDetails(forceCopyDetails);
		params.setBranch(context.getBranch());
		params.setDepartment(context.getDepartment());
		params.setAnalysisSet(context.getAnalysisSet());
		params.setSector(context.getSector());
		params.setItems(items);
		String fromDocEntityType = fromDocRef.getEntityType();
		// For an assembly document the service names the line class of the entityType argument; an
		// instance is created once only to obtain its Class for conversion.
		if (isAnyEqualToFirst(fromDocEntityType, "AssemblyDocument")) {
			GetResult<String> className = supplyChainUtilityWS
					.getBasicSCDocumentLineClass(new SendRequest<String>(entityType));
			@SuppressWarnings("unchecked")
			Class<DTOBasicSCDocumentLine> dtoLineClass = (Class<DTOBasicSCDocumentLine>) ObjectCreatorUtil
					.creator(className.getData()).create().getClass();
			DTOAssemblyDocument assemblyDoc = ActionContextUtils.getReference(context, fromDocRef);
			// The co-product list is taken from the fetched document, and a line for the assembled
			// item itself is appended to it when the document has one.
			List<DTOAssemblyDocCoProdLine> assemblyLines = assemblyDoc.getCoProds();
			if (assemblyDoc.getAssemblyItem() != null) {
				DTOAssemblyDocCoProdLine line = new DTOAssemblyDocCoProdLine();
				AssemblyDocumentPostActions.copyAssemblyDocHeaderToLine(assemblyDoc, assemblyDoc.getAssemblyItem(),
						line);
				line.setOrginDoc(fromDocRef);
				assemblyLines.add(line);
			}
			List<DTOBasicSCDocumentLine> copiedLines = new ArrayList<>();
			for (DTOAssemblyDocCoProdLine line : assemblyLines) {
				// Each line is converted to the target class, gets a new GUI id and keeps the
				// source line's id as sourceLineId.
				DTOBasicSCDocumentLine salesInvoiceLine = FlatObjectUtilies
						.convertBetweenCompatibleTypes(line, dtoLineClass);
				salesInvoiceLine.setSourceLineId(line.getId());
				salesInvoiceLine.setId(SequentialUUID.guiUUID());
				salesInvoiceLine.setOrginDoc(fromDocRef);
				copiedLines.add(salesInvoiceLine);
			}
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(copiedLines, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Service contract: copies the customer to the header and makes one sales invoice line per
		// contract line with quantity 1, the contract net price as unit price and the contract
		// discount as first discount.
		if (isAnyEqualToFirst(fromDocEntityType, "CRMServiceContract")) {
			EntityReferenceData referenceData = fromDocRef;
			DTOCRMServiceContract dtoServiceContract = ActionContextUtils.getReference(context, referenceData);
			listOfGenericValues.addValue("customer", dtoServiceContract.getCustomer());
			List<DTOServiceContractLine> contrLines = dtoServiceContract.getDetails();
			List<DTOSalesInvoiceLine> salesLine = new ArrayList<>();
			for (int i = 0; i < contrLines.size(); i++) {
				DTOSalesInvoiceLine salesInvoiceLine = new DTOSalesInvoiceLine();
				salesInvoiceLine.setId(SequentialUUID.guiUUID());
				salesInvoiceLine.setItem(new DTOInvItemRef());
				salesInvoiceLine.getItem().setItem(contrLines.get(i).getProduct());
				salesInvoiceLine.getItem().setItemCode(contrLines.get(i).getProduct().getCode());
				DTOUserQuantity lineQty = new DTOUserQuantity();
				lineQty.setQuantity(new DTOQuantity());
				lineQty.getQuantity().setPrimeQty(new DTORawQuantity());
				// Quantity is always one unit per contract line; no unit of measure is set.
				lineQty.getQuantity().getPrimeQty().setValue(BigDecimal.ONE);
				salesInvoiceLine.setQuantity(lineQty);
				salesInvoiceLine.setPrice(new DTOInvoiceLineMoney());
				salesInvoiceLine.getPrice().setUnitPrice(contrLines.get(i).getPrice().getNetValue());
				salesInvoiceLine.getPrice().setDiscount1(new DTOMoneyEffectDetails());
				salesInvoiceLine.getPrice().getDiscount1().setValue(contrLines.get(i).getDiscount());
				salesInvoiceLine.setN1(contrLines.get(i).getN1());
				salesInvoiceLine.setN2(contrLines.get(i).getN2());
				salesInvoiceLine.setN3(contrLines.get(i).getN3());
				salesInvoiceLine.setText1(contrLines.get(i).getText1());
				salesInvoiceLine.setText2(contrLines.get(i).getText2());
				salesInvoiceLine.setText3(contrLines.get(i).getText3());
				salesInvoiceLine.setDate1(contrLines.get(i).getDate1());
				salesInvoiceLine.setRemaining(contrLines.get(i).getRemaining());
				salesLine.add(salesInvoiceLine);
			}
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(salesLine, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Production orders and their requests both go through
		// createLinesFromProductionOrderOrRequest.
		if (isAnyEqualToFirst(fromDocEntityType, "ProductionOrder", "ProductionOrderRequest")) {
			DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(context, fromDocRef);
			List<DTOBasicSCDocumentLine> lines = createLinesFromProductionOrderOrRequest(context, dtoProductionOrder);
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(lines, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Aggregated production order: concatenates the lines built for each production order it
		// lists; with no details this branch does not return and the later checks run.
		if (areEqual(fromDocEntityType, "AggregatedProductionOrder")) {
			DTOAggregatedProductionOrder aggProductionOrder = ActionContextUtils.getReference(context, fromDocRef);
			if (ObjectChecker.isNotEmptyOrNull(aggProductionOrder.getDetails())) {
				List<DTOBasicSCDocumentLine> details = new ArrayList<DTOBasicSCDocumentLine>();
				for (DTOAggProductionOrderLine line : aggProductionOrder.getDetails()) {
					DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(context,
							line.getProductionOrder());
					List<DTOBasicSCDocumentLine> list = createLinesFromProductionOrderOrRequest(context,
							dtoProductionOrder);
					details.addAll(list);
				}
				FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
				DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
				result.setDetails(flatdetails);
				return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context,
						forceCopyDetails);
			}
		}
		// Carton order: header values are copied unless discardHeader is set, then each order line
		// becomes a carton sales invoice line.
		if (areEqual(fromDocEntityType, "CRTNOrder")) {
			DTOCRTNOrder crtnOrder = ActionContextUtils.getReference(context, fromDocRef);
			if (!discardHeader)
				BasicSCDocumentPostActions.copyCRTNOrderHeader(crtnOrder, listOfGenericValues);
			List<DTOCRTNSalesInvoiceLine> lines = CollectionsUtility.convert(crtnOrder.getDetails(),
					orderLine -> toSalesInvoiceLineFromCRTNOrderLine(context, fromDocRef, orderLine));
			var result = new DTOCreateSCDocFromDocResult();
			var flatObjectList = FlatObjectUtilies.processCollection(lines, "details");
			result.setDetails(flatObjectList);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Product return: a single line is built from the return's item, specific dimensions and
		// quantity.
		if (isAnyEqualToFirst(fromDocEntityType, "ProductReturn")) {
			EntityReferenceData ref = fromDocRef;
			DTOProductReturn dtoProductReturn = ActionContextUtils.getReference(context, ref);
			List<DTOProductReturnLine> productReturnLines = dtoProductReturn.getDetails();
			List<DTOBasicSCDocumentLine> details = new ArrayList<>();
			DTOBasicSCDocumentLine line = new DTOBasicSCDocumentLine();
			details.add(line);
			DTOInvItemRef itemRef = new DTOInvItemRef();
			itemRef.setItem(dtoProductReturn.getInvItem());
			itemRef.setItemCode(dtoProductReturn.getInvItem().getCode());
			itemRef.setItemName1(dtoProductReturn.getInvItem().getName1());
			itemRef.setItemName2(dtoProductReturn.getInvItem().getName2());
			line.setItem(itemRef);
			line.setSpecificDimensions(dtoProductReturn.getSpecificDimensions());
			line.setQuantity(dtoProductReturn.getQuantity());
			setIntersectedElementsbetweenLists(productReturnLines);
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Product delivery: a single line is built from the delivery's item, specific dimensions
		// and quantity.
		if (isAnyEqualToFirst(fromDocEntityType, "ProductDelivery")) {
			EntityReferenceData ref = fromDocRef;
			DTOProductDelivery dtoProductDelivery = ActionContextUtils.getReference(context, ref);
			List<DTOProductDeliveryLine> productDeliveryLines = dtoProductDelivery.getDetails();
			List<DTOBasicSCDocumentLine> details = new ArrayList<>();
			DTOBasicSCDocumentLine line = new DTOBasicSCDocumentLine();
			details.add(line);
			DTOInvItemRef itemRef = new DTOInvItemRef();
			itemRef.setItem(dtoProductDelivery.getInvItem());
			itemRef.setItemCode(dtoProductDelivery.getInvItem().getCode());
			itemRef.setItemName1(dtoProductDelivery.getInvItem().getName1());
			itemRef.setItemName2(dtoProductDelivery.getInvItem().getName2());
			line.setItem(itemRef);
			line.setSpecificDimensions(dtoProductDelivery.getSpecificDimensions());
			line.setQuantity(dtoProductDelivery.getQuantity());
			setIntersectedElementsbetweenLists(productDeliveryLines);
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Letters of credit and their shipments: the service calculates the lines for the target
		// entity type, and the supplier goes to the header.
		if (isAnyEqualToFirst(fromDocEntityType, "LetterOfCredit", "LCShipment")) {
			DTOLCDetailsRequest request = new DTOLCDetailsRequest();
			request.setFromDoc(fromDocRef);
			request.setCopyToType(context.getEntityType());
			GetResult<DTOLCDetailsResponse> calcFromDocLCDetails = supplyChainUtilityWS
					.calcFromDocLCDetails(new SendRequest<DTOLCDetailsRequest>(request));
			DTOLCDetailsResponse data = calcFromDocLCDetails.getData();
			listOfGenericValues.addValue("supplier", data.getSupplier());
			FlatObjectList flatdetails = data.getLinesList();
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Maintenance documents: copies customer and technician to the header and turns spare-part
		// lines into lines of the current entity's details class.
		if (DTOClassCalculator.isEntitySubclassOf(fromDocRef.getEntityType(), IDTOMaintenanceDocument.class)) {
			EntityReferenceData ref = fromDocRef;
			DTOMnAbsDocument dtoMnDocument = ActionContextUtils.getReference(context, ref);
			listOfGenericValues.addValue("customer", dtoMnDocument.getCustomer());
			listOfGenericValues.addValue("technician", dtoMnDocument.getTechnician());
			List<? extends DTOMnAbstractSparePartsLine> spareParts = dtoMnDocument.fetchSparePartLines();
			if (spareParts == null) {
				spareParts = new ArrayList<>();
			}
			List<DTOBasicSCDocumentLine> details = new ArrayList<>();
			var creator = ObjectCreatorUtil
					.<DTOBasicSCDocumentLine>creator(DTOClassCalculator.calcDetailsClass(context.getEntityType(), "details"));
			for (int i = 0; i < spareParts.size(); i++) {
				DTOMnAbstractSparePartsLine sparePartLine = spareParts.get(i);
				// Lines whose quantity to copy is zero or negative are skipped, e.g. a fully
				// satisfied order line with unsatisfied 0; a null quantity is still copied.
				BigDecimal qtyToCopy = calcSparePartQtyToCopy(context, term, sparePartLine);
				if (qtyToCopy != null && isNegativeOrZero(qtyToCopy))
					continue;
				DTOBasicSCDocumentLine line = creator.create();
				line.setSourceLineId(sparePartLine.getId());
				line.setOrginDoc(fromDocRef);
				DTOInvItemRef itemRef = new DTOInvItemRef();
				if (isNotEmptyOrNull(sparePartLine.getSparePart())) {
					itemRef.setItem(sparePartLine.getSparePart());
					itemRef.setItemCode(sparePartLine.getSparePart().getCode());
					itemRef.setItemName1(sparePartLine.getSparePart().getName1());
					itemRef.setItemName2(sparePartLine.getSparePart().getName2());
					line.setItem(itemRef);
				}
				// The quantity is set in the spare part's own unit, and warehouse and location
				// become the line's specific dimensions.
				line.updatePrimaryQty(qtyToCopy, sparePartLine.getUom());
				DTOItemSpecificDimensions specificDimensions = new DTOItemSpecificDimensions();
				specificDimensions.setWarehouse(sparePartLine.getWarehouse());
				specificDimensions.setLocator(sparePartLine.getLocation());
				line.setSpecificDimensions(specificDimensions);
				details.add(line);
			}
			FlatObjectList flatDetails = FlatObjectUtilies.processCollection(details, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatDetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Sales price list: one line per price-list line with its dimensions, size and revision
		// names, quantity when the list gives one and, on invoice lines, the default price as unit
		// price.
		if (areEqual(fromDocEntityType, "SalesPriceList")) {
			EntityReferenceData ref = fromDocRef;
			DTOSalesPriceList dtoSalesPriceList = ActionContextUtils.getReference(context, ref);
			List<DTOSalesPriceListLine> salesPriceListLines = dtoSalesPriceList.getDetails();
			List<DTOBasicSCDocumentLine> details = new ArrayList<>();
			var creator = ObjectCreatorUtil
					.<DTOBasicSCDocumentLine>creator(DTOClassCalculator.calcDetailsClass(context.getEntityType(), "details"));
			for (int i = 0; i < salesPriceListLines.size(); i++) {
				DTOBasicSCDocumentLine line = creator.create();
				DTOSalesPriceListLine priceListLine = salesPriceListLines.get(i);
				line.setSourceLineId(priceListLine.getId());
				DTOInvItemRef itemRef = new DTOInvItemRef();
				line.setSpecificDimensions(priceListLine.getItemDimensions());
				line.setSizeName(priceListLine.getSizeName());
				line.setRevisionName(priceListLine.getRevisionName());
				if (isNotEmptyOrNull(priceListLine.getItem())) {
					itemRef.setItem(priceListLine.getItem());
					itemRef.setItemCode(priceListLine.getItemCode());
					itemRef.setItemName1(priceListLine.getItem().getName1());
					itemRef.setItemName2(priceListLine.getItem().getName2());
					line.setItem(itemRef);
				}
				if (isNotEmptyOrNull(priceListLine.getQty())) {
					if (line.getQuantity() == null)
						line.setQuantity(new DTOUserQuantity());
					// updateNulls fills the quantity's inner objects so the prime quantity can be
					// set without null checks.
					line.getQuantity().updateNulls();
					line.getQuantity().getQuantity().getPrimeQty().setValue(priceListLine.getQty().getValue());
					line.getQuantity().getQuantity().getPrimeQty().setUom(priceListLine.getQty().getUom());
				}
				line.setSpecificDimensions(priceListLine.getItemDimensions());
				if (line instanceof IDTOInvoiceLine) {
					((IDTOInvoiceLine) line).setPrice(new DTOInvoiceLineMoney());
					((IDTOInvoiceLine) line).getPrice().setUnitPrice(priceListLine.getDefaultPrice());
				}
				line.setId(SequentialUUID.guiUUID());
				details.add(line);
			}
			FlatObjectList flatDetails = FlatObjectUtilies.processCollection(details, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatDetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Hospital invoices: copies warehouse, subsidiary and remarks to the header and converts
		// each supply-chain line to the current details class with a new id.
		if (DTOHMSAbstractInvoice.class.isAssignableFrom(DTOClassCalculator.getDTOClassFor(fromDocEntityType))) {
			List<DTOBasicSCDocumentLine> details = new ArrayList<>();
			DTOHMSAbstractInvoice dtoHMSAbstractInvoice = ActionContextUtils.getReference(context, fromDocRef);
			listOfGenericValues.addValue("warehouse", dtoHMSAbstractInvoice.getWarehouse());
			listOfGenericValues.addValue("subsidiary", dtoHMSAbstractInvoice.getSubsidiary());
			listOfGenericValues.addValue("remarks", dtoHMSAbstractInvoice.getRemarks());
			var detailsClass = DTOClassCalculator.calcDetailsClass(context.getEntityType(), "details");
			for (DTOBasicSCDocumentLine detail : dtoHMSAbstractInvoice.fetchSupplyChainDetails()) {
				var line = (DTOBasicSCDocumentLine) FlatObjectUtilies.convertBetweenCompatibleTypes(detail, detailsClass);
				line.setId(SequentialUUID.guiUUID());
				details.add(line);
			}
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Quality control or assurance documents copied into a stock receipt or stock transfer
		// request: each quality line with an item becomes a receipt line carrying the accepted
		// quantity.
		if (isAnyEqualToFirst(entityType, "StockReceipt", "StockTransferReq") &&
				isAnyEqualToFirst(fromDocEntityType, "QualityControlDoc", "QualityAssuranceDoc")) {
			List<? extends DTOAbsQualityLine> details = new ArrayList<>();
			List<DTOBasicSCDocumentLine> receiptLines = new ArrayList<>();
			if (areEqual(fromDocEntityType, "QualityControlDoc")) {
				DTOQualityControlDoc controlDoc = ActionContextUtils.getReference(context, fromDocRef);
				details = controlDoc.getDetails();
			}
			if (areEqual(fromDocEntityType, "QualityAssuranceDoc")) {
				DTOQualityAssuranceDoc assurDoc = ActionContextUtils.getReference(context, fromDocRef);
				details = assurDoc.getDetails();
			}
			for (DTOAbsQualityLine qualityLine : details) {
				// Quality lines without an item are skipped.
				if (!isNotEmptyOrNull(qualityLine.fetchItem()))
					continue;
				DTOStockReceiptLine line = new DTOStockReceiptLine();
				receiptLines.add(line);
				line.setItem(qualityLine.getItem());
				if (qualityLine.getQuantity() == null)
					qualityLine.setQuantity(new DTOUserQuantity());
				qualityLine.getQuantity().updateNulls();
				// The prime value is overwritten with the accepted quantity, e.g. 10 inspected and
				// 8 accepted gives a receipt line of 8; the quality line's own quantity object
				// receives this value and is then set on the receipt line.
				qualityLine.getQuantity().getQuantity().getPrimeQty().setValue(qualityLine.getAcceptedQty());
				line.setQuantity(qualityLine.getQuantity());
				line.setSpecificDimensions(qualityLine.getSpecificDimensions());
				line.setText1(qualityLine.getText1());
				line.setText2(qualityLine.getText2());
				line.setText3(qualityLine.getText3());
				line.setProductionDate(qualityLine.getProductionDate());
				line.setExpiryDate(qualityLine.getExpiryDate());
				line.setRetestDate(qualityLine.getRetestDate());
			}
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(receiptLines, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Every other source type is handled by the service, which returns header values, lines,
		// schedule lines, terms and extra grids.
		DTOCreateSCDocFromDocResult response = supplyChainUtilityWS
				.createSCDocFromDoc(new SendRequest<DTOCreateSCDocFromDocParams>(params)).getData();
		if (isNotEmptyOrNull(response.getHeader()) && !discardHeader) {
			for (Entry<String, Object> entry : response.getHeader().entrySet()) {
				Object value = entry.getValue();
				// Dates come back wrapped in DateWrapper and are unwrapped before becoming field
				// updates.
				if (value != null && value instanceof DateWrapper) {
					value = ((DateWrapper) value).toDate();
				}
				// Every header key except money is copied as a field update of the same name.
				if (areNotEqual(entry.getKey(), "money")) {
					listOfGenericValues.addValue(entry.getKey(), value);
					continue;
				}
				// Money is expanded into individual money fields; a null currency and zero or
				// empty rates, fees and header discounts produce no update, so the document keeps
				// its own values for them.
				if (areEqual(entry.getKey(), "money") && entry.getValue() instanceof FlatObject) {
					DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies
							.toRealObject((FlatObject) entry.getValue());
					if (money.getCurrency() != null) {
						listOfGenericValues.addValue("money.currency", money.getCurrency());
					}
					if (isNotEmptyOrZero(money.getCurrencyRate())) {
						listOfGenericValues.addValue("money.currencyRate", money.getCurrencyRate());
					}
					if (isNotEmptyOrZero(money.getService1Fees())) {
						listOfGenericValues.addValue("money.service1Fees", money.getService1Fees());
					}
					if (isNotEmptyOrZero(money.getService2Fees())) {
						listOfGenericValues.addValue("money.service2Fees", money.getService2Fees());
					}
					if (isNotEmptyOrZero(money.getService3Fees())) {
						listOfGenericValues.addValue("money.service3Fees", money.getService3Fees());
					}
					if (isNotEmptyOrZero(money.getService4Fees())) {
						listOfGenericValues.addValue("money.service4Fees", money.getService4Fees());
					}
					if (isNotEmptyOrNull(money.getHeaderDiscount())) {
						listOfGenericValues.addValue("money.headerDiscount.value",
								money.getHeaderDiscount().getValue());
						listOfGenericValues.addValue("money.headerDiscount.maxNormalPercent",
								money.getHeaderDiscount().getMaxNormalPercent());
						listOfGenericValues.addValue("money.headerDiscount.percentage",
								money.getHeaderDiscount().getPercentage());
					}
				}
			}
		}
		// Installment schedule lines are copied unless the term sets
		// doNotCopyInstallmentsLinesOfFromDoc.
		Boolean doNotCopyInstallmentsLinesOfFromDoc = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.doNotCopyInstallmentsLinesOfFromDoc");
		if (isNotEmptyOrNull(response.getScheduleLines()) && isFalseOrNull(doNotCopyInstallmentsLinesOfFromDoc)) {
			listOfGenericValues.addValue("scheduleLines", response.getScheduleLines());
		}
		if (isNotEmptyOrNull(response.getTerms())) {
			listOfGenericValues.addValue("terms", response.getTerms());
		}
		// Each extra grid of the response is copied under its own key.
		if (isNotEmptyOrNull(response.getExtraDetails())) {
			for (Entry<String, FlatObjectList> extraDetail : response.getExtraDetails().entrySet()) {
				listOfGenericValues.addValue(extraDetail.getKey(), extraDetail.getValue());
			}
		}
		// Here the response is returned as received; its lines do not pass through
		// collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption.
		return response;
	}


    // Builds lines from a production order: by default one line per component to issue, or, with
    // insertFinishedProductInFromDocOrOriginDoc, a single line for the finished product.
    private static List<DTOBasicSCDocumentLine> createLinesFromProductionOrderOrRequest(ActionContext context, DTOAbsProdOrder order) {
	List<? extends DTOAbstractOrderBOMLine> componentLines = order.fetchComponents();
	List<DTOBasicSCDocumentLine> details = new ArrayList<>();
	DTOManufacturingConfiguration config = ActionContextUtils.fetchModuleConfig("manufacturing",
		DTOManufacturingConfiguration.class);
	if (ObjectChecker.isFalseOrNull(config.getInsertFinishedProductInFromDocOrOriginDoc())) {
	    for (int i = 0; i < componentLines.size(); i++) {
		DTOBasicSCDocumentLine bscLine = new DTOBasicSCDocumentLine();
		DTOAbstractOrderBOMLine componentLine = componentLines.get(i);
		// Components of issue type NonIssuedSupplies never produce a line.
		if (!ObjectChecker.areEqual(componentLine.getIssueType(), IssueType.NonIssuedSupplies)) {
		    boolean notManualIssue = ObjectChecker.areNotEqual(componentLine.getIssueType(), IssueType.Manual);
		    // With copyOnlyManualLinesWhenFromDocProductionOrder on, only manual-issue components
		    // pass this test.
		    if (!ObjectChecker
			    .isTrue(config.getCopyOnlyManualLinesWhenFromDocProductionOrder() && notManualIssue)) {
			boolean rawMaterialIssueOrReq = ObjectChecker.isAnyEqualToFirst(context.getEntityType(),
				"RawMaterialIssue", "RawMaterialIssueReq");
			// On RawMaterialIssue and RawMaterialIssueReq only manual-issue components are copied;
			// other document types take every component that passed the checks above, e.g. a
			// backflush component appears in a stock issue but not in a raw material issue.
			if (!notManualIssue || !rawMaterialIssueOrReq) {
			    bscLine.setItem(DTOInvItemRef.fromItem(componentLine.getItem()));
			    DTORawQuantity qty = componentLine.getFinalCalcQty();
			    // Order component lines take the prime quantity of their own quantity instead of
			    // the final calculated quantity.
			    if (componentLine instanceof DTOOrderComponentLine) {
				qty = ((DTOOrderComponentLine) componentLine).fetchQuantity().getQuantity()
					.getPrimeQty();
			    }
			    if (ObjectChecker.isNotEmptyOrNull(qty)) {
				DTORawQuantity finalCalcQty = qty;
				DTOUserQuantity dtoUserQuantity = new DTOUserQuantity();
				dtoUserQuantity.setQuantity(new DTOQuantity());
				dtoUserQuantity.getQuantity().setPrimeQty(finalCalcQty);
				bscLine.setQuantity(dtoUserQuantity);
			    }
			    bscLine.setSpecificDimensions(componentLine.getSpecificDimensions());
			    bscLine.setExpiryDateLine(componentLine.getExpiryDate());
			    bscLine.setProductionDate(componentLine.getProductionDate());
			    bscLine.setRetestDate(componentLine.getRetestDate());
			    // The component line id is kept as sourceLineId.
			    bscLine.setSourceLineId(componentLine.getId());
			    details.add(bscLine);
			}
		    }
		}
	    }
	} else {
	    // Finished-product mode: one line with the order's item, quantity, dimensions and dates;
	    // the retest date exists only on DTOProductionOrder.
	    DTOBasicSCDocumentLine bscLine = new DTOBasicSCDocumentLine();
	    bscLine.setItem(DTOInvItemRef.fromItem(order.getInvItem()));
	    DTOUserQuantity dtoUserQuantity = new DTOUserQuantity();
	    dtoUserQuantity.setQuantity(new DTOQuantity());
	    dtoUserQuantity.getQuantity().setPrimeQty(order.getQuantity());
	    bscLine.setQuantity(dtoUserQuantity);
	    bscLine.setSpecificDimensions(order.getSpecificDimensions());
	    bscLine.setExpiryDateLine(order.getExpiryDate());
	    bscLine.setProductionDate(order.getProductionDate());
		if (order instanceof DTOProductionOrder)
			bscLine.setRetestDate(((DTOProductionOrder) order).getRetestDate());
	    details.add(bscLine);
	}
	return details;
    }

    // Applies two term options to copied lines: copyDetailsOfFromDoc false empties the details
    // unless copying is forced, and collectSimilarFromDocLines true asks the service to merge
    // similar lines.
    private static DTOCreateSCDocFromDocResult collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(DTOCreateSCDocFromDocResult result,
	    ActionContext context, boolean forceCopyDetails) {
	Boolean collectSimilarFromDocLines = (Boolean) ActionContextUtils.getTermCachedField(context,
		"termConfig.collectSimilarFromDocLines");
	Boolean copyDetails = (Boolean) ActionContextUtils.getTermCachedField(context,
		"termConfig.copyDetailsOfFromDoc");
	// Header values set earlier remain in the caller's list even when the details are emptied
	// here.
	if (!forceCopyDetails && ObjectChecker.isFalse(copyDetails)) {
	    result.setDetails(FlatObjectUtilies.processCollection(new ArrayList<>(), "details"));
	} else {
	    if (ObjectChecker.isTrue(collectSimilarFromDocLines)) {
		SupplyChainUtilityWS ws = ServiceUtility
			.getUtilityServiceClient(SupplyChainUtilityWS.class);
		DTOMergeSCLinesRequest request = new DTOMergeSCLinesRequest();
		request.setDetails(result.getDetails());
		request.setTerm(context.getTerm());
		// The merged list from the service replaces the copied details, e.g. two lines of the same
		// item may come back as one.
		result.setDetails(ws.mergeSCLines(request).getData());
	    }
	}
	return result;
    }

    public static <T extends DTOBasicSCDocumentLine> void setIntersectedElementsbetweenLists(List<T> returnReciptlines) {
	for (int i = 0; i < returnReciptlines.size(); i++) {
	    DTOBasicSCDocumentLine line = new DTOBasicSCDocumentLine();
	    T returnReciptLine = returnReciptlines.get(i);
	    if (ObjectChecker.isNotEmptyOrNull(returnReciptLine.getItem())) {
		line.setItem(returnReciptLine.getItem());
	    }
	    if (ObjectChecker.isNotEmptyOrNull(returnReciptLine.getQuantity())) {
		line.setQuantity(returnReciptLine.getQuantity());
	    }
	    if (ObjectChecker.isNotEmptyOrNull(returnReciptLine.getGenericDimensions())) {
		line.setGenericDimensions(returnReciptLine.getGenericDimensions());
	    }
	    if (ObjectChecker.isNotEmptyOrNull(returnReciptLine.getSpecificDimensions())) {
		line.setSpecificDimensions(returnReciptLine.getSpecificDimensions());
	    }
	    returnReciptlines.add(returnReciptLine);
	}
    }

    // Short form using the context's barcode mode.
    public static <T extends DTOBasicSCDocumentLine> ListOfGenericValues postInvItem(ActionContext context, EntityReferenceData currentItemRef,
	    String itemCode, Date valueDate, EntityReferenceData supplier, EntityReferenceData headerWarehouse, EntityReferenceData detailWarehouse) {
	return postInvItem(context, currentItemRef, itemCode, valueDate, supplier, context.getBarcodeOn(), headerWarehouse, detailWarehouse);
    }

    // Core item entry: an empty code clears the line; otherwise the code is resolved and the line
    // filled, or, when not found, an item selection dialog may be offered or the line cleared; a
    // found item may queue spreading, substitute and free-item actions.
    public static <T extends DTOBasicSCDocumentLine> ListOfGenericValues postInvItem(ActionContext context, EntityReferenceData currentItemRef,
	    String itemCode, Date valueDate, EntityReferenceData supplier, Boolean barcodeOn,
	    EntityReferenceData headerWarehouse, EntityReferenceData detailWarehouse) {
	ListOfGenericValues retValue = new ListOfGenericValues();
	if (ObjectChecker.isEmptyOrNull(itemCode)) {
	    clearLine(context, retValue);
	    return retValue;
	}
	// Receives values parsed out of a barcode; getItemAndUpdateLine uses them and they are not
	// read here afterwards.
	ListOfGenericValues parsedValuesFromBarcode = new ListOfGenericValues();
	EntityReferenceData item = getItemAndUpdateLine(context, currentItemRef, itemCode, supplier, barcodeOn,
		headerWarehouse, detailWarehouse, retValue, parsedValuesFromBarcode, false);
	DTOSupplyChainConfigurations scConfig = ActionContextUtils
		.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
	if (item == null) {
	    // With showItemSelectionDialogIfBarcodeDoesNotExist, codes starting with the typed text
	    // are stored for the dialog under the entity id together with the row index, and the
	    // dialog action is queued instead of clearing the line.
	    if (ObjectChecker.isTrue(scConfig.getShowItemSelectionDialogIfBarcodeDoesNotExist())) {
		SupplyChainUtilityWS ws = ServiceUtility
			.getUtilityServiceClient(SupplyChainUtilityWS.class);
		List<DTOInvItemCode> items = ws.findItemCodesStartingWith(new SendRequest(itemCode)).getList();
		if (ObjectChecker.isNotEmptyOrNull(items)) {
		    ITEM_SELECTION_DIALOG.put(context.getEntityId(), items);
		    ITEM_SELECTION_DIALOG_INDEX.put(context.getEntityId(), context.getObjectIndex());
		    retValue.performGUIAction("showDialogWithItemsStartsWithCode");
		    return retValue;
		}
	    }
	    // Without a match the line is cleared unless the term allows a code and name without an
	    // item.
	    if (ObjectChecker.isFalseOrNull((Boolean) ActionContextUtils.getTermCachedField(context,
		    "termConfig.allowItemCodeAndNameWithoutAnItem"))) {
		clearLine(context, retValue);
	    }
	    return retValue;
	}
	// Spreading source-document data for the item is queued only when the term sets
	// spreadSelectedItemDataWhenItemOfFromDocAdded.
	Boolean spreadSelectedItemData = ObjectChecker.isTrue((Boolean) ActionContextUtils
		.getTermCachedField(context, "termConfig.spreadSelectedItemDataWhenItemOfFromDocAdded"));
	retValue = callSpreadItemDataIfNeeded(itemCode, retValue, spreadSelectedItemData);
	retValue = callSpreadRevisionColorAndSizeGuiActionIfNeeded(context, item, retValue);
	showItemSubstituteIfNoQty(retValue, context, item, headerWarehouse, detailWarehouse, valueDate);
	// On sales documents with applyFreeItemsAutomaticallyWithoutAction, the service is asked
	// whether manual free items exist for the item on this date and dimensions; if so
	// guessFreeItemsOffer is queued.
	if (DTOSalesDocument.class.isAssignableFrom(DTOClassCalculator.getDTOClassFor(context.getEntityType()))
		&& ObjectChecker.isTrue(scConfig.getApplyFreeItemsAutomaticallyWithoutAction())) {
	    SupplyChainUtilityWS ws = ServiceUtility
		    .getUtilityServiceClient(SupplyChainUtilityWS.class);
	    DTOItemSalesPriceReq dtoReq = new DTOItemSalesPriceReq();
	    dtoReq.setValueDate(valueDate);
	    dtoReq.setDetails(new ArrayList<>());
	    DTOItemSalesPriceReqDetail reqDetail = new DTOItemSalesPriceReqDetail();
	    reqDetail.setItem(item);
	    dtoReq.getDetails().add(reqDetail);
	    dtoReq.setDimensions(new DTOGenericDimensions());
	    dtoReq.getDimensions().setLegalEntity(context.getLegalEntity());
	    dtoReq.getDimensions().setSector(context.getSector());
	    dtoReq.getDimensions().setBranch(context.getBranch());
	    dtoReq.getDimensions().setAnalysisSet(context.getAnalysisSet());
	    dtoReq.getDimensions().setDepartment(context.getDepartment());
	    GetResult<Boolean> freeItemsExist = ws.checkIfManualFreeItemsExist(new SendRequest(dtoReq));
	    if (freeItemsExist.getData()) {
		retValue.performGUIAction("guessFreeItemsOffer");
	    }
	}
	// Job-order sales documents take unit price and minimum sales quantity from the item's first
	// primary unit.
	if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "JOSalesOrder", "JOSalesInvoice")) {
	    DTOInvItem invItem = (DTOInvItem) ActionContextUtils.getReference(context, item);
	    if (ObjectChecker.isNotEmptyOrNull(invItem)) {
		retValue.addValue(calcPrefixWithDot(context) + "price.unitPrice",
			invItem.getPrimaryUnits().get(0).getDefaultPrice());
		retValue.addValue(calcPrefixWithDot(context) + "minSalesQty",
			invItem.getPrimaryUnits().get(0).getMinSalesQty());
	    }
	}

	return retValue;
    }

    // Sends the selected line to the customers' shortage document: the line is converted to a
    // shortage line with a new id, the customer and this document as creator, and the service adds
    // it.
    @GUIAction(id = "addCurrentLineToShortageDoc", contextFields = { "$this", "____SELECTED_LINE___details", "customer" })
    public GUIActionResult addCurrentLineToShortageDoc(ActionContext context, EntityReferenceData $this, FlatObject line,
	    EntityReferenceData customer) {
	SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
	DTOShortageDocReq req = new DTOShortageDocReq();
	req.setTerm(context.getTerm());
	req.setForEntityType(context.getEntityType());
	DTOCustomersReqShortageLine shortageLine = FlatObjectUtilies
		.convertBetweenCompatibleTypes(line, DTOCustomersReqShortageLine.class);
	shortageLine.setId(SequentialUUID.guiUUID());
	shortageLine.setCustomer(customer);
	shortageLine.setCreatedFromDoc($this);
	req.setLine(shortageLine);
	req.setDate(context.getValueDate());
	req.setSource($this);
	ws.addSelectedLineToShortageDoc(new SendRequest(req));
	return GUIActionResult.success();
    }





	// Offers free items for the selected sales line, using the line directly above it as the
	// previous line.
	@GUIAction(entityTypes = { "SalesInvoice", "SISalesInvoice", "SIProformaSalesInvoice",
			"SalesReplacement", "SalesReplacementReq", "SalesOrder",
			"CouponsSalesOrder", "ProformaSalesInvoice",
			"RARentalInvoice", "RARentalRequest", "SalesQuotation",
			"SalesQuotationRequest","SalesReturn","SISalesReturn"}, id = "guessFreeItemsOffer", contextFields = {
					"____SELECTED_LINE___details", "details", "customer", "valueDate", "invoiceClassification",
					"fromDoc", "salesMan", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "term", "subsidiary" })
	public GUIActionResult guessFreeItemsOffer(ActionContext actionContext, FlatObject line,
			List<DTOSalesLine> details, EntityReferenceData customer, Date valueDate,
			EntityReferenceData invoiceClassification, EntityReferenceData fromDoc, EntityReferenceData salesMan,
			EntityReferenceData priceClass1, EntityReferenceData priceClass2, EntityReferenceData priceClass3,
			EntityReferenceData priceClass4, EntityReferenceData priceClass5, EntityReferenceData term,
			EntityReferenceData subsidiary) {
		GUIActionResult result = new GUIActionResult();
		DTOSalesLine lineVal = (DTOSalesLine) FlatObjectUtilies.toRealObject(line);

		// The selected line is matched by id in the typed details list so its position can be
		// found.
		Optional<DTOSalesLine> findFirst = details.stream().filter(l -> ObjectChecker.areEqual(lineVal.getId(), l.getId())).findFirst();
		if (findFirst.isEmpty()) {
			return result;
		}
		DTOSalesLine dtoSalesLine = findFirst.get();
		
		int indexOfRow = details.indexOf(dtoSalesLine);
		// The first line and a line not found have no previous line, so nothing is done; e.g.
		// selecting the third line passes the second as previous.
		if (indexOfRow <= 0)
			return result;

		DTOSalesLine previousLine = details.get(indexOfRow - 1);
		
		return SalesInvoicePostActions.addFreeItemManually(actionContext, customer, valueDate, invoiceClassification, fromDoc, salesMan,
				priceClass1, priceClass2, priceClass3, priceClass4, priceClass5, term, 
				dtoSalesLine, result, previousLine, details, null, subsidiary,
				SalesInvoicePostActions.shouldConsiderFromDocValueDate(actionContext));
	}



	// Resolves a code, possibly a barcode, to an item and writes the row's updates into retValue;
	// returns the item reference, or null when the lookup returned nothing.
	public static EntityReferenceData getItemAndUpdateLine(ActionContext context, EntityReferenceData currentItemRef,
			String itemCode, EntityReferenceData customer, Boolean barcodeOn, EntityReferenceData headerWarehouse,
			EntityReferenceData detailWarehouse, ListOfGenericValues retValue,
			ListOfGenericValues parsedValuesFromBarcode, boolean replaceWithSubtitute) {
		String origionalItemCode = itemCode;
		// The barcode parser returns the item code part and puts other parsed values into
		// parsedValuesFromBarcode, e.g. lot or quantity parts.
		itemCode = InvItemBarcodeParser.parseBarcode(itemCode, parsedValuesFromBarcode);
		FindInvItemByCodeResult data = getInvItemByCode(context, itemCode, customer, headerWarehouse, detailWarehouse);
		if (data == null || !data.getResult().isSucceded()) {
			boolean clearIfNotFound = isFalseOrNull((Boolean) getTermCachedField(context, "termConfig.allowItemCodeAndNameWithoutAnItem"));
			if (clearIfNotFound) {
				clearLine(context,retValue);
			}
		} else {
			// The warehouse written to the line is the line warehouse or, when empty, the header
			// warehouse.
			updateLine(context, data, retValue, context.getEntityType(), currentItemRef, replaceWithSubtitute,
					getFirstNotNullObj(detailWarehouse, headerWarehouse));
			// When the original text is recognised by looksLikeGS1, the item code field shows the
			// parsed code instead of the scanned string.
			if (GS1DataMatrixParser.looksLikeGS1(origionalItemCode)) {
				retValue.addValue(calcPrefixWithDot(context) + "item.itemCode",
						itemCode);
			}	
		}
		// If the parsed values did not already trigger their own post-actor, the quantity is set
		// here.
		if (!InvItemBarcodeParser.handleCalledPostActor(retValue, parsedValuesFromBarcode)) {
			// In barcode mode each scan adds quantity 1, runs the quantity post-actor and moves to
			// the next row.
			if (isTrue(barcodeOn)) {
				retValue.addValue(calcPrefixWithDot(context) + "quantity.quantity.primeQty.value",
						new BigDecimal(1));
				retValue.addCalledPostActor(calcPrefixWithDot(context) + "quantity.quantity.primeQty.value");
				retValue.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
			} else {
				// Otherwise the quantity is reset to zero, except on raw material issue/return
				// documents, their requests and carton material issues, which keep theirs.
				if(NOTisAnyEqualToFirst(context.getEntityType() ,"RawMaterialIssue", "RawMaterialIssueReq", "RawMaterialReturn", "RawMaterialReturnReq",  "CRTNMaterialIssue")) {
					retValue.addValue(calcPrefixWithDot(context) + "quantity.quantity.primeQty.value", BigDecimal.ZERO);
				}
			}
		}

		if (data == null) {
			return null;
		}
		return data.getInvItemCode().getItem();
	}

	// Queues processItemSubstitutes when a sales or issue document gets an item with no available
	// stock that has substitutes, and the configuration enables showItemSubstituteIfNoQty.
	private static void showItemSubstituteIfNoQty(ListOfGenericValues retValue, ActionContext context, EntityReferenceData item,
			EntityReferenceData headerWarehouse, EntityReferenceData detailWarehouse, Date valueDate) {
		if (!isSalesOrIssueDocument(context.getEntityType())) {
			return;
		}
		DTOSupplyChainConfigurations supplyChainGConfig = (DTOSupplyChainConfigurations) ActionContextUtils.fetchModuleConfig("supplychain",
				null);
		if (isFalseOrNull(supplyChainGConfig.getShowItemSubstituteIfNoQty())) {
			return;
		}
		if (isItemHasQty(item, headerWarehouse, detailWarehouse)) {
			return;
		}
		GetResult<DTOItemRelationResponse> response = itemHasSubtitutes(context, item, valueDate);
		if(response.getData() == null || isEmptyOrNull(response.getData().getRelatedItems())) {
			return;
		}
		retValue.performGUIAction("processItemSubstitutes");
	}

	// Substitute relations of the item on the value date.
	private static GetResult<DTOItemRelationResponse> itemHasSubtitutes(ActionContext context, EntityReferenceData item, Date valueDate) {
		return findRelations(context, item, valueDate, ItemRelationType.Substitute);
	}

	// Asks the service for items related to the given item by relation type name on the value date
	// and legal entity.
	public static GetResult<DTOItemRelationResponse> findRelations(ActionContext context, EntityReferenceData item, Date valueDate,
			ItemRelationType relationShipType) {
		DTOItemRelationRequest relatedItemRequest = new DTOItemRelationRequest();
		relatedItemRequest.setInvItem(item);
		relatedItemRequest.setValueDate(valueDate);
		relatedItemRequest.setLegalEntity(context.getLegalEntity());
		relatedItemRequest.setRelationType(relationShipType.name());
		SupplyChainUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain"); 
		return utilityService.findRelatedItems(new SendRequest<DTOItemRelationRequest>(relatedItemRequest));
	}

	// True when the entity type's DTO class extends the issue document or sales document class.
	private static boolean isSalesOrIssueDocument(String string) {
		Class<BaseEntityDTO> dtoClassFor = DTOClassCalculator.getDTOClassFor(string);
		return DTOIssueDocument.class.isAssignableFrom(dtoClassFor) || 
				DTOSalesDocument.class.isAssignableFrom(dtoClassFor) ;
    		
	}

	// Answers the substitute question: when accepted, the line is filled with the first substitute
	// that has stock.
	@GUIAction(id = "processItemSubstitutes", contextFields = { "____SELECTED_LINE___details", "valueDate",
			"warehouse","customer" }, questions = { "showSubstitute" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "showSubstitute", type = FieldType.Boolean)
			}))
	public GUIActionResult processItemSubstitutes(ActionContext context, FlatObject line, Date valueDate,
			EntityReferenceData headerWarehouse, EntityReferenceData customer, Boolean substitute) {
		GUIActionResult result = new GUIActionResult();
		if(!substitute) {
			return result;
		}
		DTOBasicSCDocumentLine lineVal = (DTOBasicSCDocumentLine) FlatObjectUtilies.toRealObject(line);
		GetResult<DTOItemRelationResponse> response = itemHasSubtitutes(context, lineVal.fetchItem(), valueDate);
		if(response.getResult().isFailed() || response.getData() == null || isEmptyOrNull(response.getData().getRelatedItems())) {
			return result;
		}
		// The field id becomes "details" so calcPrefixWithDot inside getItemAndUpdateLine gives
		// "details." and the updates address the selected row.
		context.setFieldId("details");
		ListOfGenericValues values = new ListOfGenericValues();
		for (DTOPseudoInvoiceLine detail : response.getData().getRelatedItems()) {
			EntityReferenceData lineWarehouse = lineVal.getSpecificDimensions().getWarehouse();
			if (isItemHasQty(detail.fetchItem(), headerWarehouse, lineWarehouse )) {
				// replaceWithSubtitute true also writes the substitute's code into the item code
				// field; the loop stops at the first substitute with stock.
				getItemAndUpdateLine(context, detail.fetchItem(), detail.getItem().getItemCode(), customer,
						context.getBarcodeOn(), headerWarehouse, lineWarehouse, values, new ListOfGenericValues(), true);
				break;
			}
		}
		if (lineVal.getItem() != null)
			values = callSpreadRevisionColorAndSizeGuiActionIfNeeded(context, lineVal.fetchItem(), values);
		result.updateList(values);
		return result;
	}
	
	// True when some dimension quantity row of the item has a net quantity after reservations
	// above zero, in the line warehouse, else the header warehouse, else any warehouse.
	private static boolean isItemHasQty(EntityReferenceData item, EntityReferenceData headerWarehouse,
			EntityReferenceData detailWarehouse) {
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create()
				.field("dimensions.item")
				.equal(item.getId())
				.and()
				.field("data.netWithReservation")
					.greaterThan(BigDecimal.ZERO.toString());
		EntityReferenceData ware = getFirstNotNullObj(detailWarehouse,headerWarehouse);
		if(isNotEmptyOrNull(ware)) {
			expressionBuilder = expressionBuilder
					.and()
					.field("dimensions.specificDimensions.warehouse")
					.equal(ware.getId());
		}
		List<DTOTabularResult> result = ServiceUtility.searchFor("supplychain",
				DTOItemDimensionsQty.class.getName(), Arrays.asList("dimensions.item"),
				expressionBuilder.build(), -1);
		return isNotEmptyOrNull(result);
	}
	
	
	// Inserts the item's related items as lines right after the given index and returns the whole
	// details grid as one update; nothing is done when the service fails or finds none.
	public static <T extends DTOBasicSCDocumentLine> void addRelatedItems(ActionContext context,
			List<T> detailsList, EntityReferenceData itemRef, ListOfGenericValues retValue, Date valueDate, int index) {
		SupplyChainUtilityWS utilityService = ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain"); 
		DTOItemRelationRequest relatedItemRequest = new DTOItemRelationRequest();
		relatedItemRequest.setInvItem(itemRef);
		relatedItemRequest.setValueDate(valueDate);
		relatedItemRequest.setLegalEntity(context.getLegalEntity());
		SendRequest<DTOItemRelationRequest> sendRequest = new SendRequest<DTOItemRelationRequest>(relatedItemRequest);
		GetResult<DTOItemRelationResponse> response = utilityService.findRelatedItems(sendRequest);
		if(!response.getResult().isSucceded() || (response.getData() == null) || (isEmptyOrNull(response.getData().getRelatedItems()))){
			return;
		}
		List<DTOPseudoInvoiceLine> relatedItems = response.getData().getRelatedItems();
		addRelatedItemsToDetails(relatedItems, detailsList,index);
		FlatObjectList flatdetails = FlatObjectUtilies.processCollection(detailsList, "details");
		GenericValue detailsGenericValues = new GenericValue("details", flatdetails);
		retValue.addValue(detailsGenericValues);
	}

	// Inserts each related line after the previous one and returns the last index used, e.g. index
	// 2 with two related items inserts at 3 and 4 and returns 4.
	private static <T extends DTOBasicSCDocumentLine> int addRelatedItemsToDetails(
			List<DTOPseudoInvoiceLine> relatedItems, List<T> detailsList, int index) {
		for (DTOPseudoInvoiceLine relatedItemLine : relatedItems) {
			detailsList.add(index+1, (T) relatedItemLine);
			index++;
		}
		return index;
	}

	public static FindInvItemByCodeResult getInvItemByCode(ActionContext context, String itemCode) {
		return getInvItemByCode(context, itemCode, null, null, null);
	}

	public static FindInvItemByCodeResult getInvItemByCode(ActionContext context, String itemCode,
			EntityReferenceData supplier) {
		return getInvItemByCode(context, itemCode, supplier, null, null);
	}

	// Looks up an item by code through the service for this entity type, supplier, legal entity
	// and value date, optionally limited to one warehouse.
	public static FindInvItemByCodeResult getInvItemByCode(ActionContext context, String itemCode,
			EntityReferenceData supplier, EntityReferenceData headerWarhouse, EntityReferenceData deatileWarehouse) {
		SupplyChainUtilityWS utilityService = ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		// Traced through both steps, a warehouse is sent only when the header warehouse was given
		// and the line warehouse was empty; a line warehouse alone is first copied to the header
		// variable and then dropped by the both-present test.
		if (isEmptyOrNull(headerWarhouse) && isNotEmptyOrNull(deatileWarehouse))
			headerWarhouse = deatileWarehouse;
		// the warehouse is only sent when exactly one of the two was given
		if (areAllEmptyOrNull(headerWarhouse, deatileWarehouse)
				|| areAllNotEmptyOrNull(headerWarhouse, deatileWarehouse))
			headerWarhouse = null;
		FindInvItemByCodeRequest findRequest = FindInvItemByCodeRequest.createRequest(itemCode, context.getEntityType(),
				supplier, headerWarhouse, context.getLegalEntity(), context.getValueDate(), context.getEntityType());
		SendRequest<FindInvItemByCodeRequest> sendRequest = new SendRequest<FindInvItemByCodeRequest>(findRequest);
		// The request carries the document's legal entity and asks not to take the login
		// dimensions.
		sendRequest.getDimensionsIds().setLegalEntity(context.getLegalEntity());
		sendRequest.setDoNotRememberLoginDimensions(true);
		return utilityService.findInvItemByCode(sendRequest);
	}


    // Blanks the current row's item, units, dimensions, measures and tax percentages, then clears
    // the remaining item columns.
    public static void clearLine(ActionContext context, ListOfGenericValues retValue) {
        retValue.addValue(calcPrefixWithDot(context) + "item.itemCode", null);
        retValue.addValue(calcPrefixWithDot(context) + "item.item", null);
        retValue.addValue(calcPrefixWithDot(context) + "item.itemName1", null);
        retValue.addValue(calcPrefixWithDot(context) + "item.itemName2", null);
        retValue.addValue(calcPrefixWithDot(context) + "quantity.quantity.primeQty.uom", null);
        retValue.addValue(calcPrefixWithDot(context) + "quantity.quantity.secondQty.uom", null);
        retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.color", null);
        retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.revisionId", null);
        retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.size", null);
        retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.locator", null);
        retValue.addValue(calcPrefixWithDot(context) + "quantity.measures.length", BigDecimal.ZERO);
        retValue.addValue(calcPrefixWithDot(context) + "quantity.measures.height", BigDecimal.ZERO);
        retValue.addValue(calcPrefixWithDot(context) + "quantity.measures.width", BigDecimal.ZERO);
        retValue.addValue(calcPrefixWithDot(context) + "quantity.measures.text", "");
        retValue.addValue(calcPrefixWithDot(context) + "quantity.measureQty", BigDecimal.ZERO);
        retValue.addValue(calcPrefixWithDot(context) + "price.tax1.maxNormalPercent", BigDecimal.ZERO);
        retValue.addValue(calcPrefixWithDot(context) + "price.tax2.maxNormalPercent", BigDecimal.ZERO);

        clearItemColumns(context, retValue);
    }

    // Clears further columns only when retValue has no update for them yet, so values set earlier
    // in the same response, such as a serial from the item code, are kept.
    private static void clearItemColumns(ActionContext context, ListOfGenericValues retValue) {
        if (retValue.findGenericValue(calcPrefixWithDot(context) + "expiryDate") == null)
            retValue.addValue(calcPrefixWithDot(context) + "expiryDate", null);

        if (retValue.findGenericValue(calcPrefixWithDot(context) + "productionDate") == null)
            retValue.addValue(calcPrefixWithDot(context) + "productionDate", null);

        if (retValue.findGenericValue(calcPrefixWithDot(context) + "quantity.quantity.secondQty.value") == null)
            retValue.addValue(calcPrefixWithDot(context) + "quantity.quantity.secondQty.value", null);

        if (retValue.findGenericValue(calcPrefixWithDot(context) + "specificDimensions.lotId") == null)
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.lotId", "");

        if (retValue.findGenericValue(calcPrefixWithDot(context) + "specificDimensions.serialNumber") == null)
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.serialNumber", "");

        if (retValue.findGenericValue(calcPrefixWithDot(context) + "specificDimensions.secondSerial") == null)
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.secondSerial", "");

        if (retValue.findGenericValue(calcPrefixWithDot(context) + "specificDimensions.warehouse") == null)
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.warehouse", null);

        if (retValue.findGenericValue(calcPrefixWithDot(context) + "transItemType") == null)
            retValue.addValue(calcPrefixWithDot(context) + "transItemType", null);
    }

    // Fills a row from a successful code lookup: units, names, dimensions, locator, assortment,
    // base unit, rate, taxes and generic dimensions; when the code belongs to the row's current
    // item only the code-related columns change.
    public static void updateLine(ActionContext context, FindInvItemByCodeResult data,
                                  ListOfGenericValues retValue, String entityType,
                                  EntityReferenceData currentItemRef, boolean replaceWithSubtitute,
                                  EntityReferenceData detailWarehouse) {
        DTOInvItemCode invItemCodeData = data.getInvItemCode();
        EntityReferenceData itemRef = invItemCodeData.getItem();
        EntityReferenceData primaryUOM = data.getFirstUnit();
        EntityReferenceData baseUOM = data.getBaseUnit();
        BigDecimal rate = data.getBaseRate();
        EntityReferenceData secondary = data.getSecondUnit();
        String codeType = invItemCodeData.getType();
        // A unit-type code or one carrying a unit overrides the primary or secondary unit, e.g. a
        // box barcode flagged as secondary sets the second unit to box.
        if (ObjectChecker.areEqual(InvItemCodeType.UOM, codeType) || (invItemCodeData.getUnit() != null)) {
            if (invItemCodeData.getFromSecondaryUOM())
                secondary = invItemCodeData.getUnit();
            else
                primaryUOM = invItemCodeData.getUnit();
        }
        updateNames(context, retValue, invItemCodeData, itemRef, replaceWithSubtitute);

        // Same item as before: only unit, color, size, revision and serials from the code change,
        // so quantities and prices typed on the row stay.
        if (itemRef != null && currentItemRef != null && ObjectChecker.areEqual(itemRef.getId(), currentItemRef.getId())) {
            updateCodeRelatedColumnOnly(context, retValue, invItemCodeData, itemRef, entityType);
            return;
        }

        boolean notSpreadSelectedWithFromDoc = ObjectChecker.isFalseOrNull((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadSelectedItemDataWhenItemOfFromDocAdded"));
        // A new item breaks the row's link to its source line unless the term keeps
        // source-document data for newly added items.
        if (notSpreadSelectedWithFromDoc) {
            retValue.updateValuesFrom(setOriginDocAndSourceLineIdToNull(retValue));
        }

        retValue.addValue(calcPrefixWithDot(context) + "item.item", itemRef);
        retValue.addValue(calcPrefixWithDot(context) + "quantity.quantity.primeQty.uom", primaryUOM);
        retValue.addValue(calcPrefixWithDot(context) + "quantity.quantity.secondQty.uom", secondary);

        // This argument already holds the line warehouse or, when empty, the header warehouse.
        retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.warehouse", detailWarehouse);

        if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getColor()))
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.color", invItemCodeData.getColor());
        if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getSize()))
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.size", invItemCodeData.getSize());

        if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getRevisionId()))
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.revisionId", invItemCodeData.getRevisionId());

        if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getFirstSerial()))
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.serialNumber", invItemCodeData.getFirstSerial());

        if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getSecondSerial()))
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.secondSerial", invItemCodeData.getSecondSerial());

        if (ObjectChecker.isNotEmptyOrNull(data.getLocator()))
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.locator", data.getLocator());

        // Written even when null, which clears an assortment left from the previous item.
        retValue.addValue(calcPrefixWithDot(context) + "quantity.itemAssortment", data.getDefaultAssortment());

        updateSizeAndColorNames(data, retValue, calcPrefixWithDot(context));

        // for base UOM
        retValue.addValue(calcPrefixWithDot(context) + "quantity.baseQty.uom", baseUOM);

        // Rate between the entered unit and the base unit, as returned by the lookup.
        retValue.addValue(calcPrefixWithDot(context) + "quantity.uomRate", rate);
        retValue.addValue(calcPrefixWithDot(context) + "price.tax1.maxNormalPercent", data.getTax1());
        retValue.addValue(calcPrefixWithDot(context) + "price.tax2.maxNormalPercent", data.getTax2());

        // getting default assortment in details lines
        if (data.getDefaultAssortment() != null && expandAssortmentInEntity(context.getEntityType()))
            retValue.addCalledPostActor(calcPrefixWithDot(context) + "quantity.itemAssortment");


        // Only sales invoices get the item's calculation formula on the row.
        if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), new String[]{"SalesInvoice", "SISalesInvoice", "SIProformaSalesInvoice"})) {
            retValue.addValue(calcPrefixWithDot(context) + "calculationFormula", JobOrderPostActions.getItemCalculationFormula(itemRef));
        }
        SCInvoicesUtils.updateItemDimensions(retValue, context, data.getGenericDimensions(), calcPrefixWithDot(context) + "genericDimensions");

        // Run last so that only columns not set above are cleared.
        clearItemColumns(context, retValue);
    }

    // Replaces the row's measures with a new object built from the arguments; the row must already
    // have a quantity object.
    public static <T extends DTOBasicSCDocumentLine> void setMeasuresInLine(T line, String measuresText, BigDecimal measureQty, BigDecimal length, BigDecimal width, BigDecimal height) {
        line.getQuantity().setMeasureQty(measureQty);
        line.getQuantity().setMeasures(new DTOMeasures());
        line.getQuantity().getMeasures().setLength(length);
        line.getQuantity().getMeasures().setWidth(width);
        line.getQuantity().getMeasures().setHeight(height);
        line.getQuantity().getMeasures().setText(measuresText);
    }

    // Rounds a total to the decimal places of the given unit; without a unit the value is returned
    // unchanged, e.g. a unit with 2 places rounds 12.3456 to two decimals.
    private static BigDecimal roundAccordingToUOM(BigDecimal total, EntityReferenceData baseUnit) {
        if (ObjectChecker.isEmptyOrNull(baseUnit)) return total;
        DTOUOM uom = (DTOUOM) ActionContextUtils.getReference(baseUnit, UOMWS.class);
        Integer fraction = uom.getFractionDecimalPlaces();
        return NaMaMath.round(total, fraction);
    }

    // True when the current item is a service item with measures and the preceding item also has
    // measures.
    public static boolean criteriaPassed(EntityReferenceData currentItem, EntityReferenceData precedenceItem) {
        if (
                ObjectChecker.areEqual(currentItem.get("itemType"), ItemType.Service)
                        &&
                        InvItemRefEncoder.hasTheProperty(currentItem, "hasMeasures")
                        &&
                        InvItemRefEncoder.hasTheProperty(precedenceItem, "hasMeasures")
        )
            return true;
        return false;
    }

    // Script parameters l, w and h; empty or zero dimensions become 1 so they do not zero the
    // formula, e.g. length 2 and width 0 give l=2 and w=1.
    private static void prepareCalculationsFormaulaParams(Map<String, Object> parameters, BigDecimal length, BigDecimal width, BigDecimal height) {
        parameters.put("l", NaMaMath.oneIfEmptyOrZero(length));
        parameters.put("w", NaMaMath.oneIfEmptyOrZero(width));
        parameters.put("h", NaMaMath.oneIfEmptyOrZero(height));
    }

    // Code-only update for a row whose item did not change: unit, color, size, revision and
    // serials from the code are written when present.
    private static void updateCodeRelatedColumnOnly(ActionContext context, ListOfGenericValues retValue, DTOInvItemCode invCodeData, EntityReferenceData itemRef, String entityType) {
        String codeType = invCodeData.getType();
        if (ObjectChecker.areEqual(InvItemCodeType.UOM, codeType) || (invCodeData.getUnit() != null)) {
            if (invCodeData.getFromSecondaryUOM())
                retValue.addValue(calcPrefixWithDot(context) + "quantity.quantity.secondQty.uom", invCodeData.getUnit());
            else
                retValue.addValue(calcPrefixWithDot(context) + "quantity.quantity.primeQty.uom", invCodeData.getUnit());
        }
        if (ObjectChecker.isNotEmptyOrNull(invCodeData.getColor()))
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.color", invCodeData.getColor());

        if (ObjectChecker.isNotEmptyOrNull(invCodeData.getSize()))
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.size", invCodeData.getSize());

        if (ObjectChecker.isNotEmptyOrNull(invCodeData.getRevisionId()))
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.revisionId", invCodeData.getRevisionId());

        if (ObjectChecker.isNotEmptyOrNull(invCodeData.getFirstSerial()))
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.serialNumber", invCodeData.getFirstSerial());

        if (ObjectChecker.isNotEmptyOrNull(invCodeData.getSecondSerial()))
            retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.secondSerial", invCodeData.getSecondSerial());
    }

    // Writes both item names; when a substitute replaces the item, its code is written as well.
    private static void updateNames(ActionContext context, ListOfGenericValues retValue, DTOInvItemCode invItemCodeData, EntityReferenceData itemRef, boolean replaceWithSubtitute) {
        updateName1(context, retValue, invItemCodeData, itemRef);
        updateName2(context, retValue, invItemCodeData, itemRef);
        if (replaceWithSubtitute)
            retValue.addValue(calcPrefixWithDot(context) + "item.itemCode", itemRef.getCode());
    }

    // The code's own second name wins over the item's; the chosen name is also stored on the
    // reference so it travels with the item value.
    private static void updateName2(ActionContext context, ListOfGenericValues retValue, DTOInvItemCode invItemCodeData, EntityReferenceData itemRef) {
        String name = invItemCodeData.getName2();
        if (ObjectChecker.isEmptyOrNull(name))
            name = itemRef.getName2();
        retValue.addValue(calcPrefixWithDot(context) + "item.itemName2", name);
        itemRef.setName2(name);
    }

    // Any measure field change on a line recalculates the prime quantity from measures.
    @PostActors(value = {
            @PostActor(
                    value = "details.quantity.measureQty",
                    contextFields = {"details.item.item", "details.quantity.measures", "details.quantity.measureQty", "details.quantity.quantity.primeQty.uom", "details.calculationFormula"}
            ),
            @PostActor(
                    value = "details.quantity.measures.text",
                    contextFields = {"details.item.item", "details.quantity.measures", "details.quantity.measureQty", "details.quantity.quantity.primeQty.uom", "details.calculationFormula"}
            ),
            @PostActor(
                    value = "details.quantity.measures.length",
                    contextFields = {"details.item.item", "details.quantity.measures", "details.quantity.measureQty", "details.quantity.quantity.primeQty.uom", "details.calculationFormula"}
            ),
            @PostActor(
                    value = "details.quantity.measures.width",
                    contextFields = {"details.item.item", "details.quantity.measures", "details.quantity.measureQty", "details.quantity.quantity.primeQty.uom", "details.calculationFormula"}
            ),
            @PostActor(
                    value = "details.quantity.measures.height",
                    contextFields = {"details.item.item", "details.quantity.measures", "details.quantity.measureQty", "details.quantity.quantity.primeQty.uom", "details.calculationFormula"}
            ),
            @PostActor(
                    value = "details.calculationFormula",
                    contextFields = {"details.item.item", "details.quantity.measures", "details.quantity.measureQty", "details.quantity.quantity.primeQty.uom", "details.calculationFormula"}
            ),
            @PostActor(
                    value = "outputsMaterials.quantity.measureQty",
                    contextFields = {"outputsMaterials.item.item", "outputsMaterials.quantity.measures", "outputsMaterials.quantity.measureQty", "outputsMaterials.quantity.quantity.primeQty.uom", "outputsMaterials.calculationFormula"},
                    entityTypes = "ProcessingDoc"
            ),
            @PostActor(
                    value = "indirectMaterials.quantity.measureQty",
                    contextFields = {"indirectMaterials.item.item", "indirectMaterials.quantity.measures", "indirectMaterials.quantity.measureQty", "indirectMaterials.quantity.quantity.primeQty.uom", "indirectMaterials.calculationFormula"},
                    entityTypes = "ProcessingDoc"
            )
    })
    public static ListOfGenericValues postMeasuresText(ActionContext actionContext, EntityReferenceData itemRef, FlatObject flatMeasures, BigDecimal qty, EntityReferenceData uom, EntityReferenceData calculationFormula) {

        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        // The total is written as the prime quantity and the prime quantity post-actor is asked to
        // run, so price and totals follow.
        BigDecimal totalQty = calcTotalMeasuresQty(itemRef, flatMeasures, qty, uom, calculationFormula, actionContext.getEntityType());
        listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.quantity.primeQty.value", totalQty);
        return listOfGenericValues.addCalledPostActor(calcPrefixWithDot(actionContext) + "quantity.quantity.primeQty.value");
    }




	// Flat form; empty measures are treated as an empty measures object.
	public static BigDecimal calcTotalMeasuresQty(EntityReferenceData itemRef, FlatObject flatMeasures, BigDecimal qty,
			EntityReferenceData uom, EntityReferenceData calcFormula, String entityType) {
		DTOMeasures measures = new DTOMeasures();
		if (isNotEmptyOrNull(flatMeasures)) {
			measures = (DTOMeasures) FlatObjectUtilies.toRealObject(flatMeasures, DTOMeasures.class.getName());
		}
		return calcTotalMeasuresQty(itemRef, measures, qty, uom, calcFormula, entityType);
	}

	// Quantity from measures: starts from qty, multiplies by a formula or by the dimensions the
	// unit does not ignore, subtracts clipped parts, then applies the configured factor and unit
	// rounding.
	public static BigDecimal calcTotalMeasuresQty(EntityReferenceData itemRef, DTOMeasures measures, BigDecimal qty,
			EntityReferenceData uom, EntityReferenceData calcFormula, String entityType) {
		BigDecimal result = BigDecimal.ZERO;
		// Without measures the result is zero.
		if (measures == null) {
			return result;
		}
		if (uom == null) {
			// A missing unit becomes an empty reference, so none of its ignore flags are set and
			// every dimension counts.
			uom = new EntityReferenceData();
		}
		BigDecimal length = measures.getLength();
		BigDecimal width = measures.getWidth();
		BigDecimal height = measures.getHeight();
		if (isNotEmptyOrNull(qty)) {
			result = qty;
		}
		// With a system formula the script result multiplies the quantity, e.g. qty 2 and a
		// formula giving 6.0 yield 12 before factor and rounding.
		if (!isEmptyOrNull(calcFormula) && !isEmptyOrNull((String) calcFormula.get("systemFormula"))) {
			HashMap<String, Object> parameters = new HashMap<String, Object>();
			prepareCalculationsFormaulaParams(parameters, length, width, height);
			Double calculated = (Double) NamaScriptUtil.runScript((String) calcFormula.get("systemFormula"), parameters,
					false);
			result = result.multiply(new BigDecimal(calculated));
		} else {
			// Each non-zero dimension not ignored by the unit multiplies the result, e.g. qty 2,
			// length 3, width 4, no height gives 24.
			if (isFalseOrNull((Boolean) uom.get("ignoreLength")) && isNotEmptyOrZero(length)) {
				result = result.multiply(length);
			}
			if (isFalseOrNull((Boolean) uom.get("ignoreWidth")) && isNotEmptyOrZero(width)) {
				result = result.multiply(width);
			}
			if (isFalseOrNull((Boolean) uom.get("ignoreHeight")) && isNotEmptyOrZero(height)) {
				result = result.multiply(height);
			}
			// The clipped parts are subtracted from the total quantity
			BigDecimal clippedQty1 = qty;
			boolean clipped1HasData = false;
			// Each clipped part is qty times its own clipped dimensions, e.g. qty 2 with clipped
			// length 1 and width 2 removes 4, turning 24 into 20; a part with no clipped dimension
			// removes nothing.
			if (isFalseOrNull((Boolean) uom.get("ignoreHeight")) && isNotEmptyOrZero(measures.fetchClippedHeight1())) {
				clipped1HasData = true;
				clippedQty1 = clippedQty1.multiply(measures.fetchClippedHeight1());
			}
			if (isFalseOrNull((Boolean) uom.get("ignoreLength")) && isNotEmptyOrZero(measures.fetchClippedLength1())) {
				clipped1HasData = true;
				clippedQty1 = clippedQty1.multiply(measures.fetchClippedLength1());
			}
			if (isFalseOrNull((Boolean) uom.get("ignoreWidth")) && isNotEmptyOrZero(measures.fetchClippedWidth1())) {
				clipped1HasData = true;
				clippedQty1 = clippedQty1.multiply(measures.fetchClippedWidth1());
			}
			BigDecimal clippedQty2 = qty;
			boolean clipped2HasData = false;
			if (isFalseOrNull((Boolean) uom.get("ignoreHeight")) && isNotEmptyOrZero(measures.fetchClippedHeight2())) {
				clipped2HasData = true;
				clippedQty2 = clippedQty2.multiply(measures.fetchClippedHeight2());
			}
			if (isFalseOrNull((Boolean) uom.get("ignoreLength")) && isNotEmptyOrZero(measures.fetchClippedLength2())) {
				clipped2HasData = true;
				clippedQty2 = clippedQty2.multiply(measures.fetchClippedLength2());
			}
			if (isFalseOrNull((Boolean) uom.get("ignoreWidth")) && isNotEmptyOrZero(measures.fetchClippedWidth2())) {
				clipped2HasData = true;
				clippedQty2 = clippedQty2.multiply(measures.fetchClippedWidth2());
			}
			BigDecimal clippedQty = BigDecimal.ZERO;
			if (clipped1HasData) {
				clippedQty = clippedQty.add(clippedQty1);
			}
			if (clipped2HasData) {
				clippedQty = clippedQty.add(clippedQty2);
			}
			result = result.subtract(clippedQty);
		}
		result = calcResultWithFactor(result, itemRef, uom, entityType);
		return result;
	}

	// Items without the hasMeasures property are only rounded; items with it, or no item, are
	// multiplied by the configured factor for the entity type and unit, then rounded, e.g. factor
	// 0.5 on 20 gives 10.
	private static BigDecimal calcResultWithFactor(BigDecimal result, EntityReferenceData item,
			EntityReferenceData uom, String entityType) {
		if (isNotEmptyOrNull(item) && !InvItemRefEncoder.hasTheProperty(item, "hasMeasures"))
			return roundAccordingToUOM(result, uom);
		DTOSupplyChainConfigurations config = ActionContextUtils
				.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		BigDecimal factor = BigDecimal.ONE;
		if (config != null)
			factor = config.calcMeasuresFactorForEntityType(entityType, uom);
		result = result.multiply(factor);
		result = roundAccordingToUOM(result, uom);
		return result;
	}

	// The code's own first name wins over the item's; the chosen name is also stored on the
	// reference.
	private static void updateName1(ActionContext context, ListOfGenericValues retValue,
			DTOInvItemCode invItemCodeData, EntityReferenceData itemRef) {
		String name = invItemCodeData.getName1();
		if (isEmptyOrNull(name))
			name = itemRef.getName1();
		retValue.addValue(calcPrefixWithDot(context) + "item.itemName1", name);
		itemRef.setName1(name);
	}

	// Revision suggestions for the three line grids, filtered by the typed text and the row's
	// stock dimensions.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.specificDimensions.revisionId", contextFields = {
					"details.item.item", "details.genericDimensions", "details.specificDimensions", "warehouse",
					"locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "outputsMaterials.specificDimensions.revisionId", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator",
					"outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "indirectMaterials.specificDimensions.revisionId", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator",
					"indirectMaterials.quantity.quantity.primeQty.uom" }) })
	public static SuggestionList suggestItemRevesion(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "revisionId", genericDimensions,
				itemSpecificDimensions, hdrWarehouse,hdrLocator, uom, context);
	}

	// Color suggestions, delegated like revisions with property "color".
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.specificDimensions.color", contextFields = {
					"details.item.item", "details.genericDimensions", "details.specificDimensions", "warehouse",
					"locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "outputsMaterials.specificDimensions.color", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator",
					"outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "indirectMaterials.specificDimensions.color", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator",
					"indirectMaterials.quantity.quantity.primeQty.uom" }) })
	public static SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "color", genericDimensions,
				itemSpecificDimensions, hdrWarehouse,hdrLocator, uom, context);
	}

	// Measures suggestions, delegated with property "measures".
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.specificDimensions.measures", contextFields = {
					"details.item.item", "details.genericDimensions", "details.specificDimensions", "warehouse",
					"locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "outputsMaterials.specificDimensions.measures", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator",
					"outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "indirectMaterials.specificDimensions.measures", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator",
					"indirectMaterials.quantity.quantity.primeQty.uom" }) })
	public static SuggestionList suggestMeasures(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "measures", genericDimensions,
				itemSpecificDimensions, hdrWarehouse,hdrLocator, uom, context);
	}

	// Size suggestions, delegated with property "size".
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.specificDimensions.size", contextFields = {
					"details.item.item", "details.genericDimensions", "details.specificDimensions", "warehouse",
					"locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "outputsMaterials.specificDimensions.size", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator",
					"outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "indirectMaterials.specificDimensions.size", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator",
					"indirectMaterials.quantity.quantity.primeQty.uom" }) })
	public static SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "size", genericDimensions,
				itemSpecificDimensions, hdrWarehouse,hdrLocator, uom, context);
	}

	// Box and lot fields stay enabled while the row has no item, so a box or lot can be typed to
	// find the item; with an item and searchOnItemByBoxOrLot on, they follow the item's dimension
	// rules.
	@PreValidators({ @PreValidator(value = "details.specificDimensions.box", contextFields = {
					"details.transItemType", "details.item.item" }),
			@PreValidator(value = "details.specificDimensions.lotId", contextFields = {
					"details.transItemType", "details.item.item" }) })
	public WidgetState prevalidateLot(ActionContext actionContext, String transItemType,
			EntityReferenceData itemRef) {
		DTOSupplyChainConfigurations config = ActionContextUtils
				.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);

		boolean searchOnItemByBoxOrLot = config.getSearchOnItemByBoxOrLot();
		if (isTrue(searchOnItemByBoxOrLot)) {
			if (ObjectChecker.isEmptyOrNull(itemRef)) {
				return WidgetState.Enabled;
			}
			if (!InvTransCommon.canEditDimensionProperty(actionContext.getEntityType(), actionContext.getFieldId(),
					transItemType, itemRef))
				return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}


	// Box entry on a row without an item: finds the item owning the box, applies the first box
	// suggestion, fills box, item and code, and runs the prime quantity post-actor.
	@PostActor(contextFields = { "details.item.item", "warehouse", "locator", "details.genericDimensions",
			"details.specificDimensions" }, value = "details.specificDimensions.box")
	public ListOfGenericValues postBox(ActionContext actionContext, EntityReferenceData itemRef,
			EntityReferenceData headerWare, EntityReferenceData headerLocator,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions) {
		ListOfGenericValues values = new ListOfGenericValues();
		// With an item already on the row nothing happens here.
		if (ObjectChecker.isNotEmptyOrNull(itemRef))
			return values;
		String box = actionContext.fieldValueStr();
		List<String> columnsToget = new ArrayList<>();
		columnsToget.addAll(Arrays.asList("invItem"));

		DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		Boolean searchOnItemByBoxOrLot = config.getSearchOnItemByBoxOrLot();
		// Lookup by box is opt-in through searchOnItemByBoxOrLot.
		if (ObjectChecker.isFalseOrNull(searchOnItemByBoxOrLot))
			return values;

		DTOCriteria dtoCriteria = DTOCriteriaBuilder.create().field("box").equal(box).build();
		// One box row is fetched; its item becomes the row's item.
		List<DTOTabularResult> tabularResult = ServiceUtility.searchFor("supplychain",
				DTOSCBox.class.getName(), columnsToget, dtoCriteria, 1);

		if (ObjectChecker.isEmptyOrNull(tabularResult))
			return values;
		EntityReferenceData ref = (EntityReferenceData) tabularResult.get(0).get("invItem");
		SuggestionList suggestionList = suggestBox(actionContext, ref, genericDimensions, itemSpecificDimensions,
				headerWare, headerLocator, null);
		SuggestionProvidedItem first = CollectionsUtility.getFirst(suggestionList.getSuggestions());
		if (first != null && first.getFieldsToUpdate() != null) {
			values.addAll(first.getFieldsToUpdate().getDetails());
		}
		// Prefix without the trailing dot, e.g. "details", hence the leading dots below.
		String prefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().indexOf("."));
		values.addValue(prefix + ".specificDimensions.box", box);
		values.addValue(prefix + ".item.item", ref);
		values.addValue(prefix + ".item.itemCode", ref.getCode());
		values.addCalledPostActor(prefix + ".quantity.quantity.primeQty.value");
		return values;
	}

	// Box suggestions for the three line grids.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.specificDimensions.box", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions", "warehouse", "locator",
					"details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "outputsMaterials.specificDimensions.box", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator",
					"outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "indirectMaterials.specificDimensions.box", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator",
					"indirectMaterials.quantity.quantity.primeQty.uom" }) 
	})
	public static SuggestionList suggestBox(ActionContext context, EntityReferenceData itemRef, FlatObject genericDimensions,
			FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "box", genericDimensions, itemSpecificDimensions,
				hdrWarehouse, hdrLocator, uom, context);
	}

	// Serial suggestions for first and second serial fields of the three grids.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.specificDimensions.serialNumber", contextFields = {
					"details.item.item", "details.genericDimensions", "details.specificDimensions",
						"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "details.specificDimensions.secondSerial", contextFields = {
					"details.item.item", "details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "outputsMaterials.specificDimensions.serialNumber", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator", "outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "outputsMaterials.specificDimensions.secondSerial", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator", "outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "indirectMaterials.specificDimensions.serialNumber", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator", "indirectMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "indirectMaterials.specificDimensions.secondSerial", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator", "indirectMaterials.quantity.quantity.primeQty.uom" })
	})
	public static SuggestionList suggestSerial(ActionContext context, EntityReferenceData itemRef, FlatObject genericDimensions,
			FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData uom) {
		// The property name is the last segment of the field id, "serialNumber" or "secondSerial".
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, context.fieldValueStr(),
				StringUtils.substringAfterLast(context.getFieldId(), "."), genericDimensions, itemSpecificDimensions,
				hdrWarehouse,
				hdrLocator, uom, context);
	}

	// Primary unit suggestions for the line grids and for the assembled unit of an assembly item.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.quantity.quantity.primeQty.uom", contextFields = { "details.item.item" }),
			@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "outputsMaterials.quantity.quantity.primeQty.uom", contextFields = { "outputsMaterials.item.item" }),
			@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "indirectMaterials.quantity.quantity.primeQty.uom", contextFields = { "indirectMaterials.item.item" }),
			@SuggestionProvider(fieldId = "details.assembledUOM", contextFields="assemblyItem")

	})
	public static SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), ItemUnitType.Primary.toString(), context);
	}

	// Unit lookup filtered by the item; field ids containing "secondQty" get the item's secondary
	// units, the rest its primary units.
	@SearcherContexts({
			@SearcherContext(fieldId = { "details.quantity.quantity.primeQty.uom" }, contextFields = { "details.item.item" }),
			@SearcherContext(fieldId = { "details.quantity.quantity.secondQty.uom" }, contextFields = { "details.item.item" })
	})
	public DTOCriteria filterDetailsUOM(ActionContext context, EntityReferenceData item) {
		return AssemblyBOMPostActions.staticFilterUOM(context , item ,
				context.getFieldId().contains("secondQty") ? ItemUnitType.Secondary : ItemUnitType.Primary);
	}

	// Secondary unit suggestions for the three line grids.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.quantity.quantity.secondQty.uom", contextFields = { "details.item.item" }),
			@SuggestionProvider(fieldId = "outputsMaterials.quantity.quantity.secondQty.uom", contextFields = {
					"outputsMaterials.item.item" }),
			@SuggestionProvider(fieldId = "indirectMaterials.quantity.quantity.secondQty.uom", contextFields = {
					"indirectMaterials.item.item" })
	})
	public static SuggestionList suggestSecondaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), ItemUnitType.Secondary.toString(), context);
	}

	// Measure field suggestions: on purchase documents with an item, and on receipt documents, the
	// item's standard measures are offered; otherwise generic measures suggestions are filtered by
	// the typed value.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.quantity.measures.length", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "details.quantity.measures.width", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "details.quantity.measures.height", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "details.issueMeasures.length", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "details.issueMeasures.width", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "details.issueMeasures.height", contextFields = { "details.item.item",
					"details.genericDimensions", "details.specificDimensions",
					"warehouse", "locator", "details.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "outputsMaterials.quantity.measures.length", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator",
					"outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "outputsMaterials.quantity.measures.width", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator",
					"outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "outputsMaterials.quantity.measures.height", contextFields = {
					"outputsMaterials.item.item", "outputsMaterials.genericDimensions",
					"outputsMaterials.specificDimensions", "warehouse", "locator",
					"outputsMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "indirectMaterials.quantity.measures.length", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator",
					"indirectMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "indirectMaterials.quantity.measures.width", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator",
					"indirectMaterials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "indirectMaterials.quantity.measures.height", contextFields = {
					"indirectMaterials.item.item", "indirectMaterials.genericDimensions",
					"indirectMaterials.specificDimensions", "warehouse", "locator",
					"indirectMaterials.quantity.quantity.primeQty.uom" })
	})
	public static SuggestionList suggestItemMeasures(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		SuggestionList suggestionList = new SuggestionList();
		String entityType = context.getEntityType();
		if ((ObjectChecker.isNotEmptyOrNull(itemRef) && isPurchasesDocument(entityType))
				|| isReceiptDocument(entityType)) {
			DTOInvItem item = ActionContextUtils.getReference(context, itemRef);
			if (ObjectChecker.isNotEmptyOrNull(item.getStandardMeasures())) {
				DTOStandardMeasures standardMeasures = ActionContextUtils
						.getReference(item.getStandardMeasures(), StandardMeasuresWS.class);
				for (DTOStandardMeasuresLine line : standardMeasures.getDetails()) {
					// A standard measures line matches when its text contains the typed value,
					// ignoring case.
					if (line.getMeasures().getText().toLowerCase().contains(context.fieldValue().toString().toLowerCase())) {
						suggestionList.addItem(measuresToSuggestionItem(context, line.getMeasures(), context.getFieldId()));
					}
				}
				// Once the item has standard measures, only they are suggested.
				return suggestionList;
			}
		}
		String txt = "";
		if (ObjectChecker.isNotEmptyOrNull(context.getFieldValue())) {
			if (context.getFieldValue() instanceof String) {
				txt = context.fieldValueStr();
			} else {
				// Numeric input becomes plain text without trailing zeros, e.g. 2.500 gives "2.5";
				// zero gives an empty filter.
				BigDecimal v = (BigDecimal) context.fieldValue();
				if (ObjectChecker.isNotEmptyOrZero(v)) {
					txt = v.stripTrailingZeros().toPlainString();
				}
			}
		}
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, txt, "measures",
				genericDimensions, itemSpecificDimensions, hdrWarehouse, hdrLocator, uom, context);
	}

	// One suggestion per standard measure: the value is the dimension of the field being edited
	// and the other two dimensions are filled, e.g. editing length with 2x3x4 gives "2" and sets
	// width 3 and height 4.
	private static SuggestionProvidedItem measuresToSuggestionItem(ActionContext context, DTOMeasures measures, String field) {
		List<String> measuresFields = CollectionsUtility.asList(calcPrefixWithDot(context)+"quantity.measures.length",
				calcPrefixWithDot(context)+"quantity.measures.width",calcPrefixWithDot(context)+"quantity.measures.height");
		measuresFields.remove(field);
		return new SuggestionProvidedItem(ObjectChecker.toStringOrEmpty(getMeasuresField(measures, field)), measures.getText(), measures.getText())
				.addFieldToUpdate(new GenericValue(measuresFields.get(0), getMeasuresField(measures, measuresFields.get(0))))
				.addFieldToUpdate(new GenericValue(measuresFields.get(1), getMeasuresField(measures, measuresFields.get(1))));
	}

	// Picks a dimension by the field id's suffix; unknown fields give zero.
	private static BigDecimal getMeasuresField(DTOMeasures measures, String field) {
		if (field.contains(".length"))
			return measures.getLength();
		else if (field.contains(".width"))
			return measures.getWidth();
		else if (field.contains(".height"))
			return measures.getHeight();
		return new BigDecimal(0);
		}



    // Lot id suggestions for the three line grids.
    @SuggestionProviders({
            @SuggestionProvider(fieldId = "details.specificDimensions.lotId", contextFields = {
                    "details.item.item", "details.genericDimensions", "details.specificDimensions", "warehouse",
                    "locator", "details.quantity.quantity.primeQty.uom" }),
            @SuggestionProvider(fieldId = "outputsMaterials.specificDimensions.lotId", contextFields = {
                    "outputsMaterials.item.item", "outputsMaterials.genericDimensions", "outputsMaterials.specificDimensions", "warehouse",
                    "locator", "outputsMaterials.quantity.quantity.primeQty.uom" }),
            @SuggestionProvider(fieldId = "indirectMaterials.specificDimensions.lotId", contextFields = {
                    "indirectMaterials.item.item", "indirectMaterials.genericDimensions", "indirectMaterials.specificDimensions", "warehouse",
                    "locator", "indirectMaterials.quantity.quantity.primeQty.uom" })
    })
    public static SuggestionList suggestItemLots(ActionContext context,
            EntityReferenceData itemRef,
            FlatObject genericDimensions,
            FlatObject itemSpecificDimensions,
            EntityReferenceData hdrWarehouse,
            EntityReferenceData hdrLocator,
            EntityReferenceData uom) {
        return InvTransCommon.suggestPropertyListOfItem(
                context.getEntityType(),
                itemRef,
                (String) context.getFieldValue(),
                "lotId",
                genericDimensions,
                itemSpecificDimensions,
                hdrWarehouse,
                hdrLocator,
                uom,
                context);
    }

    // One provider for the line locator and the line warehouse; the property is chosen by whether
    // the field id contains "locator".
    @SuggestionProviders({
            @SuggestionProvider(fieldId = "details.specificDimensions.locator", contextFields = {
                    "details.item.item", "details.genericDimensions", "details.specificDimensions", "warehouse",
                    "locator", "details.quantity.quantity.primeQty.uom" }),
            @SuggestionProvider(fieldId = "details.specificDimensions.warehouse", contextFields = {
                    "details.item.item", "details.genericDimensions", "details.specificDimensions", "warehouse",
                    "locator", "details.quantity.quantity.primeQty.uom" })

    })
    public static SuggestionList suggestItemLocatorsOrWarehouse(ActionContext context,
            EntityReferenceData itemRef,
            FlatObject genericDimensions,
            FlatObject itemSpecificDimensions,
            EntityReferenceData hdrWarehouse,
            EntityReferenceData hdrLocator,
            EntityReferenceData uom) {
        String fieldId;
        if (context.getFieldId().contains("locator")) {
            fieldId = "locator";
        } else {
            fieldId = "warehouse";
        }
        return InvTransCommon.suggestPropertyListOfItem(
                context.getEntityType(),
                itemRef,
                (String) context.getFieldValue(),
                fieldId,
                genericDimensions,
                itemSpecificDimensions,
                hdrWarehouse,
                hdrLocator,
                uom,
                context);
    }

    // Primary unit is editable only when InvTransCommon allows normal properties for this row's
    // item type.
    @PreValidators({
            @PreValidator(value = "details.quantity.quantity.primeQty.uom", // The primary UOM field
                    contextFields = { "details.transItemType", "details.item.item" }),

            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "outputsMaterials.quantity.quantity.primeQty.uom", // The primary UOM field
                    contextFields = { "outputsMaterials.transItemType", "outputsMaterials.item.item" }),

            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "indirectMaterials.quantity.quantity.primeQty.uom", // The primary UOM field
                    contextFields = { "indirectMaterials.transItemType", "indirectMaterials.item.item" })
    })
    public static WidgetState prevalidePrimaryUOM(ActionContext context, String transItemType, EntityReferenceData itRef) {
        if (!InvTransCommon.canEditNormalProperty(transItemType, itRef))
            return WidgetState.Disabled;
        else
            return WidgetState.Enabled;
    }

    // Disables the prime quantity for free item lines, reservation and delivery cancellation
    // documents, service items with a calculation formula and items with measures, whose quantity
    // postMeasuresText derives.
    @PreValidators({
            @PreValidator(value = "details.quantity.quantity.primeQty.value", // The primary UOM Quantity field
                    contextFields = { "details.transItemType", "details.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "outputsMaterials.quantity.quantity.primeQty.value", // The primary UOM Quantity field
                    contextFields = { "outputsMaterials.transItemType", "outputsMaterials.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "indirectMaterials.quantity.quantity.primeQty.value", // The primary UOM Quantity field
                    contextFields = { "indirectMaterials.transItemType", "indirectMaterials.item.item" })
    })
    public static WidgetState prevalidePrimaryValue(ActionContext context, String transItemType, EntityReferenceData itRef) {
        if (ObjectChecker.areEqual(transItemType, TransLineItemType.FreeItem))
            return WidgetState.Disabled;
        if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "ReservationCancellationDoc",
                "DeliveryCancellationDoc"))
            return WidgetState.Disabled;
        if (ObjectChecker.isNotEmptyOrNull(itRef)) {
            if (isServiceItem(itRef) && ObjectChecker.isTrue((Boolean) itRef.get("hasCalcFormula")))
                return WidgetState.Disabled;
            if (ObjectChecker.isTrue((Boolean) itRef.get("hasMeasures")))
                return WidgetState.Disabled;
        }
        return WidgetState.Enabled;
    }

    private static boolean isServiceItem(EntityReferenceData itRef) {
        return ObjectChecker.areEqual(itRef.get("itemType"), ItemType.Service);
    }

    // Second quantity is locked only on free item lines.
    @PreValidators({
            @PreValidator(value = "details.quantity.quantity.secondQty.value", // The Second UOM Quantity field
                    contextFields = { "details.transItemType", "details.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "outputsMaterials.quantity.quantity.secondQty.value", // The Second UOM Quantity field
                    contextFields = { "outputsMaterials.transItemType", "outputsMaterials.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "indirectMaterials.quantity.quantity.secondQty.value", // The Second UOM Quantity field
                    contextFields = { "indirectMaterials.transItemType", "indirectMaterials.item.item" })
    })
    public static WidgetState prevalideSecondaryValue(ActionContext context, String transItemType, EntityReferenceData itRef) {
        if (ObjectChecker.areEqual(transItemType, TransLineItemType.FreeItem))
            return WidgetState.Disabled;

        return WidgetState.Enabled;
    }

    // A changed second quantity may recalculate measures and prime quantity for the row's second
    // unit.
    @PostActors({
            @PostActor(value = "details.quantity.quantity.secondQty.value", // The Second UOM Quantity field
                    contextFields = { "details.item.item", "details.quantity.quantity.secondQty.uom",
                            "details.calculationFormula" }),
            @PostActor(entityTypes = "ProcessingDoc",
                    value = "outputsMaterials.quantity.quantity.secondQty.value", // The Second UOM Quantity field
                    contextFields = { "outputsMaterials.item.item", "outputsMaterials.quantity.quantity.secondQty.uom",
                            "outputsMaterials.calculationFormula" }),
            @PostActor(entityTypes = "ProcessingDoc",
                    value = "indirectMaterials.quantity.quantity.secondQty.value", // The Second UOM Quantity field
                    contextFields = { "indirectMaterials.item.item", "indirectMaterials.quantity.quantity.secondQty.uom",
                            "indirectMaterials.calculationFormula" })
    })
    public static ListOfGenericValues postSecondUOMValue(ActionContext actionContext,
            EntityReferenceData itemRef,
            EntityReferenceData secUOMRef,
            EntityReferenceData calcFormula) {
        return updatePrimaryUOMMeasuresAndValue(
                actionContext,
                secUOMRef,
                (BigDecimal) actionContext.fieldValue(),
                itemRef,
                calcFormula,
                actionContext.getEntityType());
    }

    // A changed second unit triggers the same recalculation with the row's second quantity.
    @PostActors({
            @PostActor(value = "details.quantity.quantity.secondQty.uom", // The Second UOM field
                    contextFields = { "details.item.item", "details.quantity.quantity.secondQty.value",
                            "details.calculationFormula" }),
            @PostActor(entityTypes = "ProcessingDoc",
                    value = "outputsMaterials.quantity.quantity.secondQty.uom", // The Second UOM field
                    contextFields = { "outputsMaterials.item.item", "outputsMaterials.quantity.quantity.secondQty.value",
                            "outputsMaterials.calculationFormula" }),
            @PostActor(entityTypes = "ProcessingDoc",
                    value = "indirectMaterials.quantity.quantity.secondQty.uom", // The Second UOM field
                    contextFields = { "indirectMaterials.item.item", "indirectMaterials.quantity.quantity.secondQty.value",
                            "indirectMaterials.calculationFormula" })
    })
    public static ListOfGenericValues postSecondUOMAction(ActionContext actionContext,
            EntityReferenceData itemRef,
            BigDecimal secQty,
            EntityReferenceData calcFormula) {
        return updatePrimaryUOMMeasuresAndValue(
                actionContext,
                (EntityReferenceData) actionContext.fieldValue(),
                secQty,
                itemRef,
                calcFormula,
                actionContext.getEntityType());
    }

    // For a non-zero second quantity in a unit used with measures: measure quantity, dimensions,
    // prime unit and prime quantity are derived from the unit and the prime quantity post-actor
    // runs; otherwise nothing changes.
    private static ListOfGenericValues updatePrimaryUOMMeasuresAndValue(ActionContext actionContext,
            EntityReferenceData secUOMRef,
            BigDecimal secQty,
            EntityReferenceData itemRef,
            EntityReferenceData calcFormula,
            String entityType) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        if (ObjectChecker.isNotEmptyOrNull(secQty) && secQty.compareTo(BigDecimal.ZERO) != 0
                && ObjectChecker.isNotEmptyOrNull(secUOMRef)) {
            DTOUOM secUOM = ActionContextUtils.getReference(secUOMRef, UOMWS.class);
            if (ObjectChecker.isTrue(secUOM.getUseWithMeasures())) {
                // The unit's quantity is taken as an int, so 3 packs of a unit with quantity 10
                // give measure quantity 30, and a unit quantity of 2.5 counts as 2.
                BigDecimal measuresQty = secQty.multiply(BigDecimal.valueOf(secUOM.getQty().intValue()));
                listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.measureQty",
                        measuresQty);
                listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.measures.length",
                        secUOM.getMeasures().getLength());
                listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.measures.width",
                        secUOM.getMeasures().getWidth());
                listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.measures.height",
                        secUOM.getMeasures().getHeight());
                // The total uses the unit's own measures and its primary unit, e.g. 30 with length
                // 2 and width 0.5 gives 30 before factor and rounding.
                BigDecimal totalPrimQty = calcTotalMeasuresQty(itemRef, secUOM.getMeasures(), measuresQty, secUOM.getPrimaryUOM(), calcFormula, entityType);
                listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.quantity.primeQty.uom",
                        secUOM.getPrimaryUOM());
                listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.quantity.primeQty.value",
                        totalPrimQty);
                return listOfGenericValues
                        .addCalledPostActor(calcPrefixWithDot(actionContext) + "quantity.quantity.primeQty.value");
            }
        }
        return listOfGenericValues;
    }

    // Second unit editable only for items with hasSecondUnit.
    @PreValidators({
            @PreValidator(value = "details.quantity.quantity.secondQty.uom", // The Second UOM field
                    contextFields = { "details.transItemType", "details.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "outputsMaterials.quantity.quantity.secondQty.uom", // The Second UOM field
                    contextFields = { "outputsMaterials.transItemType", "outputsMaterials.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "indirectMaterials.quantity.quantity.secondQty.uom", // The Second UOM field
                    contextFields = { "indirectMaterials.transItemType", "indirectMaterials.item.item" })
    })
    public static WidgetState prevalideSeconderyUOM(ActionContext context, String transItemType, EntityReferenceData itRef) {

        return preValidateItemNormalProp(transItemType, itRef, "hasSecondUnit");
    }

    // Expiry and production dates editable only for items with hasExpiry.
    @PreValidators({
            @PreValidator(value = "details.expiryDate", // The expiryDate field
                    contextFields = { "details.transItemType", "details.item.item" }),
            @PreValidator(value = "details.productionDate", // The productionDate field
                    contextFields = { "details.transItemType", "details.item.item" }),

            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "outputsMaterials.expiryDate", // The expiryDate field
                    contextFields = { "outputsMaterials.transItemType", "outputsMaterials.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "outputsMaterials.productionDate", // The productionDate field
                    contextFields = { "outputsMaterials.transItemType", "outputsMaterials.item.item" }),

            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "indirectMaterials.expiryDate", // The expiryDate field
                    contextFields = { "indirectMaterials.transItemType", "indirectMaterials.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "indirectMaterials.productionDate", // The productionDate field
                    contextFields = { "indirectMaterials.transItemType", "indirectMaterials.item.item" })
    })
    public static WidgetState prevalideBatchDates(ActionContext context, String transItemType, EntityReferenceData itRef) {
        return preValidateItemNormalProp(transItemType, itRef, "hasExpiry");
    }

    // Measure fields except height are editable only for items with hasMeasures.
    @PreValidators({
            @PreValidator(value = "details.quantity.measureQty", contextFields = { "details.transItemType", "details.item.item" }),
            @PreValidator(value = "details.quantity.measures.text", contextFields = { "details.transItemType", "details.item.item" }),
            @PreValidator(value = "details.quantity.measures.width", contextFields = { "details.transItemType", "details.item.item" }),
            @PreValidator(value = "details.quantity.measures.length", contextFields = { "details.transItemType", "details.item.item" }),

            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "outputsMaterials.quantity.measureQty", contextFields = { "outputsMaterials.transItemType",
                            "outputsMaterials.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "outputsMaterials.quantity.measures.text", contextFields = { "outputsMaterials.transItemType",
                            "outputsMaterials.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "outputsMaterials.quantity.measures.width", contextFields = { "outputsMaterials.transItemType",
                            "outputsMaterials.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "outputsMaterials.quantity.measures.length", contextFields = { "outputsMaterials.transItemType",
                            "outputsMaterials.item.item" }),

            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "indirectMaterials.quantity.measureQty", contextFields = { "indirectMaterials.transItemType",
                            "indirectMaterials.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "indirectMaterials.quantity.measures.text", contextFields = { "indirectMaterials.transItemType",
                            "indirectMaterials.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "indirectMaterials.quantity.measures.width", contextFields = { "indirectMaterials.transItemType",
                            "indirectMaterials.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "indirectMaterials.quantity.measures.length", contextFields = { "indirectMaterials.transItemType",
                            "indirectMaterials.item.item" }) })
    public static WidgetState prevalidateemeasures(ActionContext context, String transItemType, EntityReferenceData itRef) {
        return preValidateItemNormalProp(transItemType, itRef, "hasMeasures");
    }

    // Height has its own pre-validator; after its first check it applies the same hasMeasures rule
    // as the other measure fields.
    @PreValidators({
            @PreValidator(value = "details.quantity.measures.height",
                    contextFields = { "details.transItemType", "details.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "outputsMaterials.quantity.measures.height",
                    contextFields = { "outputsMaterials.transItemType", "outputsMaterials.item.item" }),
            @PreValidator(entityTypes = "ProcessingDoc",
                    value = "indirectMaterials.quantity.measures.height",
                    contextFields = { "indirectMaterials.transItemType", "indirectMaterials.item.item" })
    })
    public static WidgetState prevalidateMeasuresHeight(ActionContext context, String transItemType, EntityReferenceData itRef) {
        if (ObjectChecker.isEmptyOrNull(itRef) && InvItemRefEncoder.hasTheProperty(itRef, "measuresType"))
            return WidgetState.Disabled;
        return preValidateItemNormalProp(transItemType, itRef, "hasMeasures");
    }



  // Disabled when InvTransCommon forbids normal properties for this row; otherwise enabled only
  // when the item reference has the named property set to true.
  public static WidgetState preValidateItemNormalProp(String transItemType, EntityReferenceData itRef, String fieldId) {
    if (!InvTransCommon.canEditNormalProperty(transItemType, itRef))
      return WidgetState.Disabled;
    Boolean hasPRoperty = InvItemRefEncoder.hasTheProperty(itRef, fieldId);
    if (hasPRoperty != null && hasPRoperty)
      return WidgetState.Enabled;
    return WidgetState.Disabled;
  }

  // Revision, color, size and serial fields follow the item's dimension rules; the details lot id
  // is not listed because prevalidateLot covers it.
  @PreValidators({ @PreValidator(value = "details.specificDimensions.revisionId", contextFields = { "details.transItemType", "details.item.item" }),
      @PreValidator(value = "details.specificDimensions.color", contextFields = { "details.transItemType", "details.item.item" }),
      @PreValidator(value = "details.specificDimensions.serialNumber", contextFields = { "details.transItemType", "details.item.item" }),
      @PreValidator(value = "details.specificDimensions.secondSerial", contextFields = { "details.transItemType", "details.item.item" }),
      @PreValidator(value = "details.specificDimensions.size", contextFields = { "details.transItemType", "details.item.item" }),
      @PreValidator(entityTypes = { "ProcessingDoc" }, value = "outputsMaterials.specificDimensions.revisionId", contextFields = { "outputsMaterials.transItemType", "outputsMaterials.item.item" }),
      @PreValidator(entityTypes = { "ProcessingDoc" }, value = "outputsMaterials.specificDimensions.color", contextFields = { "outputsMaterials.transItemType", "outputsMaterials.item.item" }),
      @PreValidator(entityTypes = { "ProcessingDoc" }, value = "outputsMaterials.specificDimensions.lotId", contextFields = { "outputsMaterials.transItemType", "outputsMaterials.item.item" }),
      @PreValidator(entityTypes = { "ProcessingDoc" }, value = "outputsMaterials.specificDimensions.serialNumber", contextFields = { "outputsMaterials.transItemType", "outputsMaterials.item.item" }),
      @PreValidator(entityTypes = { "ProcessingDoc" }, value = "outputsMaterials.specificDimensions.secondSerial", contextFields = { "outputsMaterials.transItemType", "outputsMaterials.item.item" }),
      @PreValidator(entityTypes = { "ProcessingDoc" }, value = "outputsMaterials.specificDimensions.size", contextFields = { "outputsMaterials.transItemType", "outputsMaterials.item.item" }),
      @PreValidator(entityTypes = { "ProcessingDoc" }, value = "indirectMaterials.specificDimensions.revisionId", contextFields = { "indirectMaterials.transItemType", "indirectMaterials.item.item" }),
      @PreValidator(entityTypes = { "ProcessingDoc" }, value = "indirectMaterials.specificDimensions.color", contextFields = { "indirectMaterials.transItemType", "indirectMaterials.item.item" }),
      @PreValidator(entityTypes = { "ProcessingDoc" }, value = "indirectMaterials.specificDimensions.lotId", contextFields = { "indirectMaterials.transItemType", "indirectMaterials.item.item" }),
      @PreValidator(entityTypes = { "ProcessingDoc" }, value = "indirectMaterials.specificDimensions.serialNumber", contextFields = { "indirectMaterials.transItemType", "indirectMaterials.item.item" }),
      @PreValidator(entityTypes = { "ProcessingDoc" }, value = "indirectMaterials.specificDimensions.secondSerial", contextFields = { "indirectMaterials.transItemType", "indirectMaterials.item.item" }),
      @PreValidator(entityTypes = { "ProcessingDoc" }, value = "indirectMaterials.specificDimensions.size", contextFields = { "indirectMaterials.transItemType", "indirectMaterials.item.item" }) })
  public static WidgetState prevalidateSpecificDimensions(ActionContext actionContext, String transItemType, EntityReferenceData itRef) {
    if (!InvTransCommon.canEditDimensionProperty(actionContext.getEntityType(), actionContext.getFieldId(), transItemType, itRef))
      return WidgetState.Disabled;
    return WidgetState.Enabled;
  }

  // Warehouse lookup on lines: always restricted to one warehouse type, and, when a configured
  // filter line covers this entity type for warehouses, to the warehouse ids the service returns
  // for the item.
  @SearcherContexts({ @SearcherContext(fieldId = "details.specificDimensions.warehouse", contextFields = { "details.item.item", "details.genericDimensions", "details.specificDimensions" }),
      @SearcherContext(fieldId = "outputsMaterials.specificDimensions.warehouse", contextFields = { "outputsMaterials.item.item", "outputsMaterials.genericDimensions",
          "outputsMaterials.specificDimensions" }),
      @SearcherContext(fieldId = "indirectMaterials.specificDimensions.warehouse", contextFields = { "indirectMaterials.item.item", "indirectMaterials.genericDimensions",
          "indirectMaterials.specificDimensions" }) })
  public static DTOCriteria filterWarehouse(ActionContext context, EntityReferenceData item, FlatObject flatGenericDimensions, FlatObject flatItemDimensions) {
    DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
    String applicapleWareTypes = getApplicapleWareTypes(context.getEntityType());
    if (isNotEmptyOrNull(applicapleWareTypes)) {
      // getApplicapleWareTypes always returns a type, so this criteria replaces the dummy start.
      criteria = DTOCriteriaBuilder.create().field("warehouseType").equal(applicapleWareTypes);
    }
    DTOWarehouseLocatorFilterLine filterLine = filterLineForWarehouseLocator(context.getEntityType());
    if (filterLine != null && filterLine.forWarehouse()) {
      SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
      DTOWareLocatorWithQtyFilterReq req = new DTOWareLocatorWithQtyFilterReq();
      req.setFilterWarehouseByQty(filterLine.getShowWarehousesWithAvailableQtyOnly());
      req.setFilterRelatedWarehouses(filterLine.getShowWarehousesRelatedToItemOnly());
      req.setInvItem(item);
      DTOGenericDimensions genericDimensions = (DTOGenericDimensions) FlatObjectUtilies.toRealObject(flatGenericDimensions, DTOGenericDimensions.class.getName());
      DTOItemSpecificDimensions itemDimensions = (DTOItemSpecificDimensions) FlatObjectUtilies.toRealObject(flatItemDimensions, DTOItemSpecificDimensions.class.getName());
      req.setDimensions(genericDimensions);
      // The legal entity is set on the generic dimensions object already placed on the request.
      genericDimensions.setLegalEntity(context.getLegalEntity());
      req.setItemDimensions(itemDimensions);
      List<String> ids = ws.fetchWareLocatorsWithQuantities(new SendRequest<>(req)).getList();
      // An empty id list from the service leaves the type criteria alone.
      if (isNotEmptyOrNull(ids)) {
        criteria = criteria.and().field("id").in(ids);
      }
    }
    return criteria.build();
  }

  // First configured warehouse/locator filter line that is general (no type and no type list) or
  // names this entity type; order matters, so an earlier general line shadows later specific ones.
  public static DTOWarehouseLocatorFilterLine filterLineForWarehouseLocator(String entityType) {
    DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
    List<DTOWarehouseLocatorFilterLine> filters = config.getWarehouseLocatorFilters();
    if (ObjectChecker.isEmptyOrNull(filters))
      return null;
    return filters.stream()
        .filter(
            f -> areAllEmptyOrNull(f.getForType(), f.getEntityTypeList()) || areEqual(f.getForType(), entityType) || entityTypeListMatched(f.getEntityTypeList(), entityType))
        .findFirst().orElse(null);
  }

  // ReceiptInspection uses inspection warehouses; every other type uses storage warehouses.
  public static String getApplicapleWareTypes(String entityType) {
    if (areEqual(entityType, "ReceiptInspection")) {
      return WarehouseType.Inspection.name();
    }
    return WarehouseType.Storage.name();
  }



  private static boolean isPurchasesDocument(String entityType) {
    return purchaseDocuments.contains(entityType);

  }

  private static boolean isReceiptDocument(String entityType) {
    return receiptDocuments.contains(entityType);
  }

  // Generates a document of the chosen type from this one; with no type chosen the action fails.
  @GUIAction(id = "genDoc", contextFields = { "id", "code", "warehouse" }, questions = "fromDocEntity", questionsMetadata = @GUIFields(fields = {
      @GuiField(id = "fromDocEntity", type = FieldType.EntityType, allowedValues = { "StockIssue", "StockReceipt", "StockTransfer", "PurchaseInvoice", "PurchaseReturn",
          "SIPurchaseReturn", "SalesInvoice", "SISalesInvoice" }, defaultValue = "SalesInvoice") }))
  public GUIActionResult genStockDocsFromTargetEntity(ActionContext actionContext, String id, String code, EntityReferenceData warehouse, String targetEntity) {
    if (targetEntity == null)
      return new GUIActionResult().failure(NaMaText.resource("Failure"));
    return generateStockDocument(actionContext, id, code, targetEntity, null);
  }

  // Creates the reversing document of a saved document: stock transfers are duplicated and
  // mirrored locally, other mapped types are generated by the service.
  @GUIAction(id = "reverseDocument", mustBeSaved = true, contextFields = { "id", "code", "warehouse" })
  public GUIActionResult reverseDocument(ActionContext actionContext, String id, String code, EntityReferenceData warehouse) {

    String targetEntity = getTargetEntity(actionContext.getEntityType());
    if (targetEntity == null)
      return new GUIActionResult().failure(NaMaText.resource("Failure"));

    if (isAnyEqualToFirst(targetEntity, "StockTransfer", "IssueStockTransfer", "ReceiptStockTransfer")) {
      return generateReverseOfStockTransfer(new Pair<>(targetEntity, id));
    }
    return generateStockDocument(actionContext, id, code, targetEntity, warehouse);

  }

  // Duplicates the transfer through the service of its entity type, clears the dimension fields,
  // book and code, and swaps source and target warehouses, generic dimensions and, on each line,
  // warehouse and locator.
  private GUIActionResult generateReverseOfStockTransfer(Pair<String, String> pair) {
    StockTransferWS stockTransferWS = ServiceUtility.getServiceClient(pair.getX());
    DTOAbsStockTransfer duplicate = stockTransferWS.duplicate(new ByIdRequest(pair.getX(), pair.getY())).getData();
    duplicate.setBranch(null);
    duplicate.setSector(null);
    duplicate.setAnalysisSet(null);
    duplicate.setDepartment(null);

    EntityReferenceData oldToWarehouse = duplicate.getToWarehouse();
    EntityReferenceData oldFromWarehouse = duplicate.getWarehouse();

    DTOGenericDimensions oldFromDimensions = duplicate.getFromDimensions();
    duplicate.setFromDimensions(duplicate.getToDimensions());
    duplicate.setToDimensions(oldFromDimensions);

    duplicate.setWarehouse(oldToWarehouse);
    duplicate.setToWarehouse(oldFromWarehouse);
    duplicate.setBook(null);
    duplicate.setCode("");

    if (duplicate != null && duplicate.fetchLines() != null) {
      List<DTOAbsStockTransferLine> lines = duplicate.fetchLines();
      for (DTOAbsStockTransferLine line : lines) {
        EntityReferenceData oldToLineLocator = line.getToLocator();
        EntityReferenceData oldToLineWarehouse = line.getToWarehouse();
        EntityReferenceData oldFromLineWarehouse = line.getSpecificDimensions().getWarehouse();
        EntityReferenceData oldFromLineLocator = line.getSpecificDimensions().getLocator();

        line.setToLocator(oldFromLineLocator);
        line.setToWarehouse(oldFromLineWarehouse);

        line.getSpecificDimensions().setWarehouse(oldToLineWarehouse);
        line.getSpecificDimensions().setLocator(oldToLineLocator);

      }
    }

    // The mirrored copy is returned as a new unsaved record.
    return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(duplicate));
  }

  // Asks the service to build a document of targetEntity from this saved document, forcing line
  // copy and using default value templates; a failed result gives a "Failure" message.
  private GUIActionResult generateStockDocument(ActionContext actionContext, String id, String code, String targetEntity, EntityReferenceData warehouse) {
    SupplyChainUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
    DTOCreateSCDocFromDocParams params = new DTOCreateSCDocFromDocParams();
    params.setValueDate(actionContext.getValueDate());
    params.setLegalEntity(actionContext.getLegalEntity());
    // This document is referenced by entity type, id and code, the code serving as both names.
    EntityReferenceData thisDocRef = new EntityReferenceData(actionContext.getEntityType(), id, code, code);
    params.setFromDoc(thisDocRef);
    params.setOriginType(targetEntity);
    params.setWarehouse(warehouse);
    params.setForceCopyDetails(true);
    params.setEntityType(actionContext.getEntityType());
    params.setUseDefaultValueTemplatesIfNeeded(true);

    SendRequest<DTOCreateSCDocFromDocParams> sendRequest = new SendRequest<>(params);
    GetResult<FlatObject> response = utilityService.generateDocFromDoc(sendRequest);
    if (!response.getResult().isSucceded()) {
      return new GUIActionResult().failure(NaMaText.resource("Failure"));
    }
    return new GUIActionResult().newRecord(response.getData());
  }

  // Reversal pairs, e.g. StockIssue to StockReceipt, SalesInvoice to SalesReturn; StockTransfer
  // maps to itself and unknown types give null.
  private String getTargetEntity(String entityType) {

    switch (entityType) {
    case "StockIssue":
      return "StockReceipt";
    case "StockReceipt":
      return "StockIssue";
    case "StockTransfer":
      return "StockTransfer";
      case "IssueStockTransfer":
      return "ReceiptStockTransfer";
      case "ReceiptStockTransfer":
      return "IssueStockTransfer";
    case "SalesReturn":
      return "SalesInvoice";
    case "PurchaseInvoice":
      return "PurchaseReturn";
    case "SalesInvoice":
      return "SalesReturn";
    case "SISalesReturn":
      return "SISalesInvoice";
    case "SIPurchaseReturn":
      return "SIPurchaseInvoice";
    case "SISalesInvoice":
      return "SISalesReturn";
    case "SIPurchaseInvoice":
      return "SIPurchaseReturn";
    default:
      return null;

    }
  }


	// Derives the delivery period from the value date and the delivery date when both are set.
	@PostActor(entityTypes = { "PurchaseOrder", "FinishedProductPricing", "SalesInvoice", "SISalesInvoice",
			"SIProformaSalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder", "CouponsSalesOrder",
			"SIProformaPurchaseInvoice", "RARentalInvoice", "RARentalRequest", "SalesQuotation",
			"SalesQuotationRequest", "ContractingPurchaseOrder", "ContractingPurchaseRequest", "SalesReturn",
			"ProformaSalesInvoice", "ProformaPurchaseInvoice",
			"SISalesReturn" }, value = "deliveryDate", contextFields = { "valueDate", "deliveryDate",
					"deliveryPeriod.value", "deliveryPeriod.uom" })
	public ListOfGenericValues postDeliveryDate(ActionContext context, Date valuedDate, Date deliveryDate,
			BigDecimal value, String uom) {
		ListOfGenericValues list = new ListOfGenericValues();
		if (ObjectChecker.areAllNotEmptyOrNull(valuedDate, deliveryDate)) {
			SimpleEntry<BigDecimal, String> period = TimePeriodUtils.guessPeriod(valuedDate, deliveryDate);
			list.addValue("deliveryPeriod.value", period.getKey());
			list.addValue("deliveryPeriod.uom", period.getValue());
		}
		return list;
	}

	// Derives the delivery date, or the expected delivery date for the info fields, from the value
	// date plus the period, e.g. 1 March plus 10 of unit Day gives 11 March.
	@PostActors({
			@PostActor(entityTypes = { "PurchaseOrder", "FinishedProductPricing", "SalesInvoice", "SISalesInvoice",
					"SIProformaSalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder",
					"CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesQuotation",
					"SalesQuotationRequest", "SalesReturn", "ContractingPurchaseOrder", "SalesReturnRequest",
					"ProformaSalesInvoice", "ProformaPurchaseInvoice",
					"SISalesReturn" }, value = "deliveryPeriod.uom", contextFields = { "valueDate",
							"deliveryPeriod.value", "deliveryPeriod.uom" }),
			@PostActor(entityTypes = { "PurchaseOrder", "FinishedProductPricing", "SalesInvoice", "SISalesInvoice",
					"SIProformaSalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder",
					"CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesQuotation",
					"SalesQuotationRequest", "SalesReturn", "ContractingPurchaseOrder", "SalesReturnRequest",
					"ProformaSalesInvoice", "ProformaPurchaseInvoice",
					"SISalesReturn" }, value = "deliveryPeriod.value", contextFields = { "valueDate",
							"deliveryPeriod.value", "deliveryPeriod.uom" }),
			@PostActor(entityTypes = { "ProformaPurchaseInvoice", "PurchaseOrder" }, value = "info.expectedDeliveryPeriod.uom", contextFields = {
					"valueDate", "info.expectedDeliveryPeriod.value", "info.expectedDeliveryPeriod.uom" }),
			@PostActor(entityTypes = { "ProformaPurchaseInvoice", "PurchaseOrder" }, value = "info.expectedDeliveryPeriod.value", contextFields = {
					"valueDate", "info.expectedDeliveryPeriod.value", "info.expectedDeliveryPeriod.uom" }) })
	public ListOfGenericValues postDeliveryPeriod(ActionContext context, Date valuedDate, BigDecimal value,
			String uom) {
		ListOfGenericValues list = new ListOfGenericValues();
		// All three values are needed; the unit must be a TimePeriodType name.
		if (ObjectChecker.areAllNotEmptyOrNull(valuedDate, uom, value))
			if (context.getFieldId().contains("info.expectedDeliveryPeriod"))
				list.addValue("info.expectedDeliveryDate",
						TimePeriodUtils.addTimePeriodToDate(valuedDate, TimePeriodType.valueOf(uom), value));
			else
				list.addValue("deliveryDate",
						TimePeriodUtils.addTimePeriodToDate(valuedDate, TimePeriodType.valueOf(uom), value));
		return list;
	}

	// Opens the item quantity summary for the selected line's item; fails with pleaseSelectRows
	// when it has none.
	@GUIAction(id = "viewAvailableQuantities", contextFields = "____SELECTED_LINE___details.item.item")
	public GUIActionResult viewAvailableQuantities(ActionContext actionContext, EntityReferenceData item) {
		GUIActionResult guiActionResult = new GUIActionResult();
		if (ObjectChecker.isEmptyOrNull(item)) {
			guiActionResult.failure(NaMaText.resource("pleaseSelectRows"));
			return guiActionResult;
		}
		guiActionResult.popupListView(new EditScreenList().questionFieldId("item")
				.sourceField("____SELECTED_LINE___details.item.item").listViewEntityType("InvItem")
				.listViewId("itemQtySummary").collapsible().title(NaMaText.resource("itemQtySummary")));
		return guiActionResult;
	}

	// Prints barcodes for the line items with their prime quantities.
	@GUIAction(id = "printBarcodeForLines", contextFields = { "details.item.item",
			"details.quantity.quantity.primeQty.value" })
	public GUIActionResult printBarcodeForLines(ActionContext actionContext, List<GenericValue> items,
			List<GenericValue> qties) {
		GUIActionResult guiActionResult = new GUIActionResult();
		if (ObjectChecker.isEmptyOrNull(items)) {
			guiActionResult.failure(NaMaText.resource("pleaseSelectRows"));
			return guiActionResult;
		}
		guiActionResult.printBarcode(PrintBarcodeData.createFromGenericValues(items, qties));
		return guiActionResult;
	}

	// Flags every line for deletion on save and sends the grid back.
	@GUIAction(id = "selectAllToDelete", contextFields = "details")
	public GUIActionResult selectAllToDelete(ActionContext actionContext, List<DTOBasicSCDocumentLine> details) {
		GUIActionResult result = new GUIActionResult();
		for (DTOBasicSCDocumentLine line : details) {
			line.setDeleteOnSave(true);
		}
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(details, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}

	// Removes the delete-on-save flag from every line.
	@GUIAction(id = "unSelectAllToDelete", contextFields = "details")
	public GUIActionResult unSelectAllToDelete(ActionContext actionContext, List<DTOBasicSCDocumentLine> details) {
		GUIActionResult result = new GUIActionResult();
		for (DTOBasicSCDocumentLine line : details) {
			line.setDeleteOnSave(false);
		}
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(details, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}

	// Collects available quantities into lines by the chosen dimension; an empty choice fails.
	@GUIAction(id = "collectAvailableQuantites", questions = { "collectBy",
			"clearExistingData" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "collectBy", type = FieldType.Enum, allowedValues = { "box", "color", "size",
							"revisionId", "lotId" }, defaultValue = "box"),
					@GuiField(id = "clearExistingData", type = FieldType.Boolean) }), contextFields = { "details",
							"warehouse", "locator" })
	public GUIActionResult collectQuantites(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, String searchBy,
			Boolean clearExistingData) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isEmptyOrNull(searchBy)) {
			return result.failure(TranslationUtil.translatedText("You must enter collect by dimension"));
		}
		return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, searchBy, null,
				clearExistingData);
	}

	// Collects available quantities by sub-item.
	@GUIAction(id = "collectAvailableQuantitesOfSubItem", questions = {
			"clearExistingData" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "clearExistingData", type = FieldType.Boolean) }), contextFields = { "details",
							"warehouse", "locator" })
	public GUIActionResult collectQuantitesOfSubItem(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, Boolean clearExistingData) {
		return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, "subItem", null,
				clearExistingData);
	}

	// Collects lots, by best-fit quantity when the term says so, else by lot id.
	@GUIAction(id = "CollectLots", questions = "clearExistingData", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "clearExistingData", type = FieldType.Boolean) }), contextFields = { "details",
					"warehouse", "locator", "term" })
	public GUIActionResult collectLotIds(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData termRef,
			Boolean clearExistingData) {
		if (shouldCollectLotsByBestFitQty(actionContext, termRef)) {
			return CollectLotUtil.collectLotIdsByBestFitQty(actionContext, details, hdrWarehouse, hdrLocator,
					clearExistingData);
		}
		return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, "lotId", null,
				clearExistingData);
	}

	// Reads the "collect lots by best fit quantity" flag from the document term's configuration
	private static boolean shouldCollectLotsByBestFitQty(ActionContext actionContext, EntityReferenceData termRef) {
		if (ObjectChecker.isEmptyOrNull(termRef)) {
			return false;
		}
		DTODocumentTerm term = (DTODocumentTerm) ActionContextUtils.getReference(actionContext, termRef,
				DocumentTermWS.class);
		if (term == null || term.getTermConfig() == null) {
			return false;
		}
		// Read from the loaded term's own config object rather than through getTermCachedField,
		// after Fields.removeTermConfig adjusts the path.
		return ObjectChecker.isTrue(term.getTermConfig()
				.getFieldValue_Boolean(Fields.removeTermConfig("termConfig.collectLotsByBestFitQty")));
	}

	// Same as CollectLots without the question; existing data is not cleared.
	@GUIAction(id = "CollectLotsWithoutQuestions", contextFields = { "details", "warehouse", "locator", "term" })
	public GUIActionResult collectLotIds(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData termRef) {
		if (shouldCollectLotsByBestFitQty(actionContext, termRef)) {
			return CollectLotUtil.collectLotIdsByBestFitQty(actionContext, details, hdrWarehouse, hdrLocator,
					false);
		}
		return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, "lotId", null,
				false);
	}

	// Collects available quantities by box.
	@GUIAction(id = "CollectBoxs", questions = "clearExistingData", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "clearExistingData", type = FieldType.Boolean) }), contextFields = { "details", "warehouse",
					"locator", "term" })
	public GUIActionResult collectBoxs(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData termRef,
			Boolean clearExistingData) {
		return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, "box", null,
				clearExistingData);
	}

	// Same as CollectBoxs without the question; existing data is not cleared.
	@GUIAction(id = "CollectBoxsWithoutQuestions", contextFields = { "details", "warehouse", "locator", "term" })
	public GUIActionResult collectBoxs(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData termRef) {
		return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, "box", null,
				false);
	}

	// Restores item tax percentages on invoice lines and recomputes the money totals; fails when
	// the document is not taxable or its tax is not modifiable.
	public static GUIActionResult restoreTaxes(ActionContext actionContext, EntityReferenceData customerOrSupplier,
			List<IDTOInvoiceLine> details, FlatObject flatMoney, Boolean taxable, Boolean allowEditingHdrTax,
			Boolean modifiableTax, EntityReferenceData termRef) {
		if (ObjectChecker.isFalse(taxable))
			return GUIActionResult.create().failure(NaMaText.resource("documentNotTaxable"));
		if (ObjectChecker.isFalse(modifiableTax))
			return GUIActionResult.create().failure(NaMaText.resource("documentTaxNotModifiable"));

		if (resetTaxPercentages(actionContext, details)) {
			ListOfGenericValues genericValues = new ListOfGenericValues();
			DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
			DTOMoneyUtils.applyLinePricesInMoney(customerOrSupplier, genericValues, details, null, money, false,
					taxable, allowEditingHdrTax, actionContext, TaxConfigUtil.findTaxPlan(termRef));

			return GUIActionResult.success().updateList(genericValues);
		} else {
			return GUIActionResult.success();
		}

	}



	// Sets each line's tax 1 and tax 2 percentages to the item's legal-entity taxes on the value
	// date; returns false when there are no lines or no items.
	public static boolean resetTaxPercentages(ActionContext actionContext, List<IDTOInvoiceLine> details) {
		if (ObjectChecker.isEmptyOrNull(details) || !(details.get(0) instanceof IDTOInvoiceLine))
			return false;

		List<EntityReferenceData> items = CollectionsUtility.convert(details,
				new Converter<IDTOInvoiceLine, EntityReferenceData>() {
					@Override
					public EntityReferenceData convert(IDTOInvoiceLine object) {
						if (object != null && ((DTOBasicSCDocumentLine) object).getItem() != null)
							return ((DTOBasicSCDocumentLine) object).fetchItem();
						return null;
					}
				});

		// Items are deduplicated and nulls dropped, so the service gets one entry per item.
		HashSet<EntityReferenceData> uniqueItems = new HashSet<>(items);
		uniqueItems.remove(null);
		items = new ArrayList<>(uniqueItems);

		if (ObjectChecker.isEmptyOrNull(items))
			return false;

		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");

		CollectTaxesResp taxes = ws
				.collectItemTaxes(
						new SendRequest<CollectTaxesReq>(new CollectTaxesReq(items, actionContext.getLegalEntity(),
								actionContext.getValueDate(), actionContext.getEntityType())))
				.getData();

		for (IDTOInvoiceLine line : details) {
			if (line != null && ((DTOBasicSCDocumentLine) line).getItem() != null
					&& ((DTOBasicSCDocumentLine) line).fetchItem() != null) {

				DTOLegalEntityTax tax = taxes.getTaxes().get(((DTOBasicSCDocumentLine) line).fetchItem());

				// Items without a tax record get zero for both taxes.
				if (tax == null) {
					tax = new DTOLegalEntityTax();
					tax.setTax1(BigDecimal.ZERO);
					tax.setTax2(BigDecimal.ZERO);
				}

				if (line.getPrice() == null)
					line.setPrice(new DTOInvoiceLineMoney());

				line.getPrice().updateNulls();
				line.getPrice().getTax1().setMaxNormalPercent(tax.getTax1());
				line.getPrice().getTax2().setMaxNormalPercent(tax.getTax2());
			}
		}

		return true;
	}

	// First and second serial changes on detail lines.
	@PostActors({
			@PostActor(value = { "details.specificDimensions.serialNumber" }, contextFields = { "____ALL_LINE___details" }),
			@PostActor(value = { "details.specificDimensions.secondSerial" }, contextFields = { "____ALL_LINE___details" }), })
	public static ListOfGenericValues postSerial(ActionContext context, FlatObject line) {
		ListOfGenericValues list = new ListOfGenericValues();
		return postSerialNumber(context, line, list);
	}

	// For a serial entry: may set the quantity to the number of serials entered, then fills the
	// line's other dimensions from the serial's stored dimensions.
	public static ListOfGenericValues postSerialNumber(ActionContext context, FlatObject line,
			ListOfGenericValues list) {
		DTOBasicSCDocumentLine dto = (DTOBasicSCDocumentLine) FlatObjectUtilies.toRealObject(line);
		SupplyChainUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		DTOItemDimensionsRequest request = new DTOItemDimensionsRequest();
		// The serial type follows the field id; any field other than the first serial is treated
		// as the second.
		boolean firstSerial = context.getFieldId().equals("details.specificDimensions.serialNumber");
		request.setSerialType(firstSerial ? SerialType.First.name() : SerialType.Second.name());
		request.setItem(dto.fetchItem());
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValueStr())
				&& ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.calcQtyFromSerialWithEntry"))) {
			int qty = ItemSerialNumberUtil.unZipSerials(context.fieldValueStr()).size();
			list.addValue("details.quantity.quantity.primeQty.value", BigDecimal.valueOf(qty));
			list.addCalledPostActor("details.quantity.quantity.primeQty.value");
		}
		DTOItemSpecificDimensions sDimensions = dto.getSpecificDimensions();
		request.setItemDimensions(sDimensions);
		request.setSerialNumber((String) context.fieldValue());
		SendRequest<DTOItemDimensionsRequest> sendRequest = new SendRequest<DTOItemDimensionsRequest>(request);
		GetResult<DTOItemDimensionsResponse> response = utilityService.getItemDimensionsFromSerials(sendRequest);
		if (!response.getResult().isSucceded())
			return list;
		DTOItemDimensionsResponse data = response.getData();
		DTOItemSpecificDimensions itemDimensions = data.getItemDimensions();
		if (ObjectChecker.isNotEmptyOrNull(itemDimensions)) {
			// Box, revision, lot, color and size are overwritten whenever the serial provides
			// them.
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getBox())) {
				dto.getSpecificDimensions().setBox(itemDimensions.getBox());
				list.addValue("details.specificDimensions.box", itemDimensions.getBox());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getRevisionId())) {
				dto.getSpecificDimensions().setRevisionId(itemDimensions.getRevisionId());
				list.addValue("details.specificDimensions.revisionId", itemDimensions.getRevisionId());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getLotId())) {
				dto.getSpecificDimensions().setLotId(itemDimensions.getLotId());
				list.addValue("details.specificDimensions.lotId", itemDimensions.getLotId());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getColor())) {
				dto.getSpecificDimensions().setColor(itemDimensions.getColor());
				list.addValue("details.specificDimensions.color", itemDimensions.getColor());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getSize())) {
				dto.getSpecificDimensions().setSize(itemDimensions.getSize());
				list.addValue("details.specificDimensions.size", itemDimensions.getSize());
			}
			// Second serial, first serial, active and inactive percentages and sub-item are filled
			// only when the line has none yet.
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getSecondSerial())
					&& ObjectChecker.isEmptyOrNull(dto.getSpecificDimensions().getSecondSerial())) {
				dto.getSpecificDimensions().setSecondSerial(itemDimensions.getSecondSerial());
				list.addValue("details.specificDimensions.secondSerial", itemDimensions.getSecondSerial());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getSerialNumber())
					&& ObjectChecker.isEmptyOrNull(dto.getSpecificDimensions().getSerialNumber())) {
				dto.getSpecificDimensions().setSerialNumber(itemDimensions.getSerialNumber());
				list.addValue("details.specificDimensions.serialNumber", itemDimensions.getSerialNumber());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getActivePerc()) && ObjectChecker.isEmptyOrNull(dto.getSpecificDimensions().getActivePerc())) {
				dto.getSpecificDimensions().setActivePerc(itemDimensions.getActivePerc());
				list.addValue("details.specificDimensions.activePerc", itemDimensions.getActivePerc());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getInactivePerc()) && ObjectChecker.isEmptyOrNull(dto.getSpecificDimensions().getInactivePerc())) {
				dto.getSpecificDimensions().setInactivePerc(itemDimensions.getInactivePerc());
				list.addValue("details.specificDimensions.inactivePerc", itemDimensions.getInactivePerc());
			}
			if (ObjectChecker.isNotEmptyOrNull(itemDimensions.getSubItem()) && ObjectChecker.isEmptyOrNull(dto.getSpecificDimensions().getSubItem())) {
				dto.getSpecificDimensions().setSubItem(itemDimensions.getSubItem());
				list.addValue("details.specificDimensions.subItem", itemDimensions.getSubItem());
			}
		}
		return list;
	}

	// Cancels the saved document's reservations through the service and refreshes on success;
	// otherwise shows the service message in both languages.
	@GUIAction(id = "cancelReservation", mustBeSaved = true, contextFields = { "id", "entityType" })
	public GUIActionResult cancelReservation(ActionContext actionContext, String id, String entityType) {
		GUIActionResult result = new GUIActionResult();
		DTOApplyOrCancelReservationReq reservationReq = new DTOApplyOrCancelReservationReq();
		reservationReq.setDocId(id);
		reservationReq.setEntityType(entityType);
		SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		ServiceResponse cancelReservation = supplyChainUtilityWS
				.cancelReservation(new SendRequest<DTOApplyOrCancelReservationReq>(reservationReq));
		if(cancelReservation.getResult() != null && cancelReservation.getResult().isSucceded()) {
			result.refresh();
			return result.success(NaMaText.resource("operationSuccessfull"));
		}
		return result.failure(NaMaText.text(cancelReservation.getResult().getArabicMessage(), cancelReservation.getResult().getEnglishMessage()));
	}

	// Applies the saved document's reservations, with the same success and failure handling as
	// cancelReservation.
	@GUIAction(id = "applyReservation", mustBeSaved = true, contextFields = { "id", "entityType" })
	public GUIActionResult applyReservation(ActionContext actionContext, String id, String entityType) {
		GUIActionResult result = new GUIActionResult();
		DTOApplyOrCancelReservationReq reservationReq = new DTOApplyOrCancelReservationReq();
		reservationReq.setDocId(id);
		reservationReq.setEntityType(entityType);
		SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		ServiceResponse applyReservation = supplyChainUtilityWS
				.applyReservation(new SendRequest<DTOApplyOrCancelReservationReq>(reservationReq));
		if(applyReservation.getResult() != null && applyReservation.getResult().isSucceded()) {
			result.refresh();
			return result.success(NaMaText.resource("operationSuccessfull"));
		}
		return result.failure(NaMaText.text(applyReservation.getResult().getArabicMessage(), applyReservation.getResult().getEnglishMessage()));
	}

	// Source-document lookups from the header.
	@SearcherContexts({ @SearcherContext(fieldId = "fromDoc", contextFields = { "term", "customer", "supplier", "subsidiary" }), 
				@SearcherContext(fieldId = "issueTransfer", entityTypes = "StockTransfer", contextFields = { "term", "customer", "supplier", "subsidiary" }),
				@SearcherContext(fieldId = "issueStockTransfer", entityTypes = "ReceiptStockTransfer", contextFields = { "term", "customer", "supplier", "subsidiary" }) })
	public static DTOCriteria filterFromDocFromHeader(ActionContext actionContext, EntityReferenceData term,
			EntityReferenceData customerRef, EntityReferenceData supplierRef,
			EntityReferenceData subsidiary) {
		return filterFromDoc(actionContext, term, customerRef, supplierRef, subsidiary, null);
	}

	// Source-document lookup from a line, which can also narrow by the line's item.
	@SearcherContext(fieldId = "details.orginDoc", contextFields = { "term", "customer", "supplier", "subsidiary",
			"____ALL_LINE___details" })
	public static DTOCriteria filterFromDocFromLine(ActionContext actionContext, EntityReferenceData term,
			EntityReferenceData customerRef, EntityReferenceData supplierRef,
			EntityReferenceData subsidiary, FlatObject currentLineFlat) {
		DTOBasicSCDocumentLine currentLine = (DTOBasicSCDocumentLine) FlatObjectUtilies.toRealObject(currentLineFlat);
		return filterFromDoc(actionContext, term, customerRef, supplierRef, subsidiary, currentLine);
	}



	// Builds the source-document lookup from rules for the searched type and the current type,
	// customer filters, satisfied-quantity options and visibility in stock documents; results are
	// distinct.
	public static DTOCriteria filterFromDoc(ActionContext actionContext, EntityReferenceData term,
			EntityReferenceData customerRef, EntityReferenceData supplierRef, EntityReferenceData subsidiary,
			DTOBasicSCDocumentLine currentLine) {
		String fromDocType = actionContext.getFilteredTypeForSearcherContext();
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();

		DTOSupplyChainConfigurations config = fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);

		if (areEqual(fromDocType, "StockReceipt")
				&& isAnyEqualToFirst(actionContext.getEntityType(), "PurchaseInvoice", "SIPurchaseInvoice", "SIProformaPurchaseInvoice")) {
			// Purchase invoices see stock receipts that were not generated as final and have no
			// invoice yet.
			builder = builder.and().field("generationType").notEqual("GeneratedFinal").and().field("invoice")
					.isNull();
		}
		if (areEqual(fromDocType, "StockIssue") && areEqual(actionContext.getEntityType(), "SalesInvoice")) {
			builder = builder.and().field("generationType").notEqual("GeneratedFinal");
		}
		if (areEqual(fromDocType, "StockTransfer") && areEqual(actionContext.getEntityType(), "StockTransfer")) {
			String internalTransferType = (String) getTermCachedField(actionContext, "termConfig.internalTransferType");
			// An issue transfer term searches receipt transfers and a receipt transfer term
			// searches issue transfers.
			if (isAnyEqualToFirst(internalTransferType, InternalTransferType.IssueTransfer,
					InternalTransferType.ReceiptTransfer)) {
				builder = builder.and().field("internalTransferType").equal(
						areEqual(internalTransferType, InternalTransferType.IssueTransfer)
								? InternalTransferType.ReceiptTransfer.name()
								: InternalTransferType.IssueTransfer.name());
			}
		}
		if (areEqual(actionContext.getEntityType(), "ReceiptStockTransfer")
				&& areEqual(fromDocType, "IssueStockTransfer")) {
			builder = builder.and().field("internalTransferType").equal(InternalTransferType.IssueTransfer.name());
		}
		builder = SalesInvoicePostActions.addCustomerFilterToFromDocIfneeded(actionContext, customerRef, supplierRef, subsidiary, builder);

		builder = addSatisfiedQtyFieldCriteria(actionContext, term, fromDocType, builder);
		builder = addUnsatisfiedOrdersInFromDocCriteria(actionContext, term, fromDocType, currentLine, builder);
		
		// Invoices and returns shown in stock issues and receipts exclude those flagged
		// doNotShowInStockDocs; a null flag counts as shown.
		if (isAnyEqualToFirst(fromDocType, "PurchaseInvoice","SalesInvoice","PurchaseReturn","SalesReturn","SIPurchaseInvoice","SISalesInvoice","SIPurchaseReturn","SISalesReturn")
				&& isAnyEqualToFirst(actionContext.getEntityType(), "StockIssue","StockReceipt")) {
			builder = builder.and().openBraket().field("doNotShowInStockDocs").equal(false)
				.or().field("doNotShowInStockDocs").isNull()
				.closeBraket();
		}

		return builder.distinct().build();
	}

	// With a term and a supply-chain source type, considerSatisfiedQtiesInFromDoc keeps only
	// documents with unsatisfied quantity above zero, in the second unit for TrackInSecond.
	public static DTOExpressionBuilder addSatisfiedQtyFieldCriteria(ActionContext actionContext,
															   EntityReferenceData term,
															   String fromDocType,
															   DTOExpressionBuilder builder) {
		if (isEmptyOrNull(term)){
			return builder;
		}

		if (!DTOBasicSCDocument.class.isAssignableFrom(DTOClassCalculator.getDTOClassFor(fromDocType))){
			return builder;
		}

		Boolean considerSatisfiedQtiesInFromDoc = (Boolean)getTermCachedField(actionContext, term, "termConfig.considerSatisfiedQtiesInFromDoc");
		if (isTrue(considerSatisfiedQtiesInFromDoc)){
			Object qtyFields = getTermCachedField(actionContext, term, "termConfig.considerSatisfiedQtiesInFromDocFields");
			String unsatisfiedQtyField = areEqual(qtyFields, TrackQuantityFields.TrackInSecond) ? "totalUnsatisfiedQty2" : "totalUnsatisfiedQty";
			builder = builder.and().field(unsatisfiedQtyField).greaterThan(BigDecimal.ZERO.toString());
		}

		return builder;
	}

	// With showOnlyOrdersWithUnsatisfiedQtyInFromDoc, keeps documents having a line with
	// unsatisfied quantity above zero, and of the current line's item when it has one.
	public static DTOExpressionBuilder addUnsatisfiedOrdersInFromDocCriteria(ActionContext actionContext,
														EntityReferenceData term,
														String fromDocType,
														DTOBasicSCDocumentLine currentLine,
														DTOExpressionBuilder builder) {
		if (isEmptyOrNull(term)){
			return builder;
		}

		if (!DTOBasicSCDocument.class.isAssignableFrom(DTOClassCalculator.getDTOClassFor(fromDocType))){
			return builder;
		}

		Boolean showOnlyOrdersWithUnsatisfiedQty = (Boolean)getTermCachedField(actionContext, term, "termConfig.showOnlyOrdersWithUnsatisfiedQtyInFromDoc");

		if (!isTrue(showOnlyOrdersWithUnsatisfiedQty)){
			return builder;
		}
		String itemId = null;
		if (isNotEmptyOrNull(currentLine)
				&& isNotEmptyOrNull(currentLine.getItem())
				&& isNotEmptyOrNull(currentLine.getItem().getItem())) {
			itemId = currentLine.getItem().getItem().getId();
		}

		builder = builder.and().field("details.unsatisfiedQty")
								.greaterThan(BigDecimal.ZERO.toString());
		if (isNotEmptyOrNull(itemId)) {
			builder = builder.and().field("details.item.item").equal(itemId);
		}
		return builder;
	}

	// Generates the stock document of a saved invoice: purchase invoices give stock receipts,
	// sales invoices give stock issues.
	@GUIAction(id = "generateStockDoc", entityTypes = { "PurchaseInvoice", "SIPurchaseInvoice", "SalesInvoice",
			"SISalesInvoice" }, contextFields = { "id", "code", "warehouse" })
	public GUIActionResult genStockDocsInInvoice(ActionContext actionContext, String id, String code,
			EntityReferenceData warehouse) {
		String targetEntity = "StockIssue";
		if (isAnyEqualToFirst(actionContext.getEntityType(), "PurchaseInvoice", "SIPurchaseInvoice")) {
			targetEntity = "StockReceipt";
		}
		return generateStockDocument(actionContext, id, code, targetEntity, null);
	}

	// Generates an invoice from an order or quotation: types starting with "Sales" give
	// SalesInvoice, e.g. SalesOrder, while PurchaseOrder gives PurchaseInvoice.
	@GUIAction(id = "generateInvoice", entityTypes = { "SalesQuotation","SalesQuotationRequest","SalesOrder", "CouponsSalesOrder", "RARentalInvoice","RARentalRequest",
			"PurchaseOrder", "FinishedProductPricing", "ContractingPurchaseOrder", "PurchaseQuotation", 
			"ProformaSalesInvoice" , "ProformaPurchaseInvoice"}, contextFields = {
					"id", "code", "warehouse" })
	public GUIActionResult genInvoice(ActionContext actionContext, String id, String code,
			EntityReferenceData warehouse) {
		String targetEntity = "PurchaseInvoice";
		if (actionContext.getEntityType().startsWith("Sales")) {
			targetEntity = "SalesInvoice";
		}
		return generateStockDocument(actionContext, id, code, targetEntity, null);
	}

	// ===============================Post actions===============================

	@PostActor(
			value = "details.specificDimensions.revisionId",
			contextFields = { "details.item.item","details.specificDimensions.color", "details.specificDimensions.size"})
	public static ListOfGenericValues postRevisionId(ActionContext context, EntityReferenceData item, String color, String size) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		RevisionSizesAndColors sizeAndColor = fetchDefaultSizeAndColorForRevision(context, context.fieldValueStr(), size, color , item);
		if (sizeAndColor != null) {
			listOfGenericValues.addValue("details.specificDimensions.size", sizeAndColor.getSize());
			listOfGenericValues.addValue("details.specificDimensions.color", sizeAndColor.getColor());
			sizeAndColor.update(listOfGenericValues, "details");
		}else{
			RevisionSizesAndColors.updateNames(context, item, "details", listOfGenericValues, context.fieldValueStr(), color, size);
		}
		return listOfGenericValues;
	}

	// Size or color change updates only the names; the revision name is not looked up.
	@PostActors ({
			@PostActor(value = "details.specificDimensions.size", contextFields = {"details.item.item",
					"details.specificDimensions.color", "details.specificDimensions.size"} ),
			@PostActor(value = "details.specificDimensions.color", contextFields = {"details.item.item",
					"details.specificDimensions.color", "details.specificDimensions.size"} )
			})
	public static ListOfGenericValues postSizeAndColor(ActionContext context, EntityReferenceData item, String color, String size) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		RevisionSizesAndColors.updateNames(context, item, "details", listOfGenericValues, "", color, size);
		return listOfGenericValues;
	}

	// Default size and color for a revision; returns null unless the field is a revision field, a
	// revision is given, size or color is still missing, the item has revisions, a revision file
	// exists and the item has sizes and colors.
	public static RevisionSizesAndColors fetchDefaultSizeAndColorForRevision(ActionContext context, String revisionId, String currentSize, String currentColor,
			EntityReferenceData itemRef) {

		if (!context.getFieldId().contains("revisionId")) {
			return null;
		}
		if (isEmptyOrNull(revisionId)) {
			return null;
		}
		if (areAllNotEmptyOrNull(currentSize, currentColor)) {
			return null;
		}
		if (!InvTransCommon.canEditDimensionProperty(context.getEntityType(), "hasRevisions", "", itemRef)) {
			return null;
		}
		DTOInvItem item = getReference(context, itemRef);
		if (isEmptyOrNull(item)) {
			return null;
		}
		DTOItemRevisionFile revisionFile = getItemRevisionFile(context, revisionId, item);
		if (isEmptyOrNull(revisionFile)) {
			return null;
		}
		if (isEmptyOrNull(item.getSizesAndColors())) {
			return null;
		}

		// Current values win; only a missing size or color takes the revision file's default.
		String color = getDefaultColor(revisionFile, currentColor);
		String size = getDefaultSize(revisionFile, currentSize);
		
		RevisionSizesAndColors data = new RevisionSizesAndColors();
		data.setColor(color);
		data.setSize(size);
		
		data.setRevisionName(fetchRevisionName(context,itemRef,revisionId));
		data.setSizeName(fetchSizeName(context,itemRef,size));
		data.setColorName(fetchColorName(context,itemRef,color));
		
		return data;
	}
	
	// Revision name only when configured with addRevisionName and the item exists; otherwise "".
	private static String fetchRevisionName(ActionContext context, EntityReferenceData itemRef, String revisionId) {
		if(ObjectChecker.isEmptyOrNull(revisionId))
			return "";
		
		DTOSupplyChainConfigurations config = fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		if(isFalseOrNull(config.getAddRevisionName())){
			return "";
		}
		DTOInvItem item = getReference(context, itemRef);
		if(item == null)
			return "";
		
		return item.fetchRevisionName(revisionId);
	}
	// Size name only when configured with addSizeName; otherwise "".
	private static String fetchSizeName(ActionContext context, EntityReferenceData itemRef, String size) {
		if(ObjectChecker.isEmptyOrNull(size))
			return "";
		DTOSupplyChainConfigurations config = fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		if(isFalseOrNull(config.getAddSizeName())){
			return "";
		}
		DTOInvItem item = getReference(context, itemRef);
		if(item == null)
			return "";
		
		return item.fetchSizeName(size);
	}
	// Color name only when configured with addColorName; otherwise "".
	private static String fetchColorName(ActionContext context, EntityReferenceData itemRef, String color) {
		if(ObjectChecker.isEmptyOrNull(color))
			return "";

		DTOSupplyChainConfigurations config = fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		if(isFalseOrNull(config.getAddColorName())){
			return "";
		}
		
		DTOInvItem item = getReference(context, itemRef);
		if(item == null)
			return "";
		
		return item.fetchColorName(color);
	}

	// The first color line flagged as default; "" when none.
	private static String getDefaultColor(DTOItemRevisionFile revisionFile, String currentColor) {
		if (isNotEmptyOrNull(currentColor)) {
			return currentColor;
		}
		if (isNotEmptyOrNull(revisionFile.getColorLines())) {
			for (DTOItemRevisionFileColor colorLine : revisionFile.getColorLines()) {
				if (isTrue(colorLine.getDefaultSizeAndColor())) {
					return colorLine.getColor();
				}
			}
		}
		return "";
	}

	// The first size line flagged as default; "" when none.
	private static String getDefaultSize(DTOItemRevisionFile revisionFile, String currentSize) {
		if (isNotEmptyOrNull(currentSize)) {
			return currentSize;
		}
		if (isNotEmptyOrNull(revisionFile.getSizeLines())) {
			for (DTOItemRevisionFileSize sizeLine : revisionFile.getSizeLines()) {
				if (isTrue(sizeLine.getDefaultSizeAndColor())) {
					return sizeLine.getSize();
				}
			}
		}
		return "";
	}

	// Revision file of the item revision whose id matches; null when none matches.
	private static DTOItemRevisionFile getItemRevisionFile(ActionContext context, String revisionId, DTOInvItem item) {
		for (DTOItemRevision revisionLine : item.getRevisions()) {
			if (areEqual(revisionId, revisionLine.getRevisionId())) {
				return getReference(context, revisionLine.getRevisionFile());
			}
		}
		return null;
	}

	// Empty handler; the annotation ties grid validation of details to the prime quantity field.
	@PostActor(value = "details", gridValidationField = "details.quantity.quantity.primeQty.value")
	public ListOfGenericValues postDetails(ActionContext context) {
		return new ListOfGenericValues();
	}

	// Gross weight changes set the quantity to net weight and stamp the configured text field with
	// the reading time.
	@PostActor(value = "details.grossWeight", contextFields = { "details.grossWeight", "details.emptyWeight" })
	public static ListOfGenericValues postGrossWeight(ActionContext context, BigDecimal grossWeight,
			BigDecimal emptyWeight) {
		ListOfGenericValues values = postGrossAndEmptyWeights(context, grossWeight, emptyWeight);
		DTOSupplyChainConfigurations config = fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		addWeightReadingTime(values,config.getGrossWeightTimeField(),grossWeight);
		return values;
	}



	@PostActor(value = "details.emptyWeight", contextFields = { "details.grossWeight", "details.emptyWeight" })
	public static ListOfGenericValues postEmptyWeight(ActionContext context, BigDecimal grossWeight, BigDecimal emptyWeight) {
		ListOfGenericValues values = postGrossAndEmptyWeights(context, grossWeight, emptyWeight);
		DTOSupplyChainConfigurations config = fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		addWeightReadingTime(values, config.getEmptyWeightTimeField(), emptyWeight);
		return values;
	}

	// The configured text field gets the current time as text; a zero or empty weight clears it,
	// and no configured field means no stamp.
	private static void addWeightReadingTime(ListOfGenericValues values, String timeField, BigDecimal weight) {
		String lineFieldId = weightReadingTimeLineFieldId(timeField);
		if (lineFieldId == null) {
			return;
		}
		String time = isEmptyOrZero(weight) ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(adjustedNow());
		values.addValue("details." + lineFieldId, time);
	}

	// Maps the configured weight time field to the line text field; any other value gives null.
	private static String weightReadingTimeLineFieldId(String timeField) {
		if (areEqual(timeField, WeightReadingTimeField.Text1.name())) {
			return "text1";
		} else if (areEqual(timeField, WeightReadingTimeField.Text2.name())) {
			return "text2";
		} else if (areEqual(timeField, WeightReadingTimeField.Text3.name())) {
			return "text3";
		}
		return null;
	}

	// Quantity is gross minus empty weight, e.g. 1200 and 200 give 1000 and run the quantity
	// post-actor; a negative result changes nothing.
	public static ListOfGenericValues postGrossAndEmptyWeights(ActionContext context, BigDecimal grossWeight, BigDecimal emptyWeight) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal qty = SafeBigDecimal.n(grossWeight).subtract(emptyWeight).v();
		if (isNegative(qty)) {
			return values;
		}
		values.addValue("details.quantity.quantity.primeQty.value", qty);
		values.addCalledPostActor("details.quantity.quantity.primeQty.value");
		return values;
	}

	// When the prime quantity of a line with an item changes, accessories of the item become slave
	// lines of that line on configured document types.
	@PostActor(value = "details.quantity.quantity.primeQty.value", contextFields = { "valueDate", "____ALL_LINE___details" })
	public static ListOfGenericValues postPrimeQtyValue(ActionContext actionContext, Date valueDate, FlatObject flatLine) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOBasicSCDocumentLine line = FlatObjectUtilies.toRealObject(flatLine);
		line.updateNulls();
		if (line.fetchItem() != null && !isEmptyOrZero(line.getQuantity().getQuantity().getPrimeQty().getValue())) {
			DTOSupplyChainConfigurations configurations = fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
			List<DTOEntityTypeLine> docs = configurations.getActivateRelationshipsOfItemsInNextDocs();
			if (isEmptyOrNull(docs)) {
				return values;
			}
			String entityType = actionContext.getEntityType();
			boolean entityIncluded = docs.stream().filter(equalsPredicate(entityType, DTOEntityTypeLine::getEntityType)).findAny().isPresent();
			if (!entityIncluded)return values;
			GetResult<DTOItemRelationResponse> relations = findRelations(actionContext, line.fetchItem(), valueDate, ItemRelationType.ItemAccessories);
			if (isEmptyOrNull(relations) || isEmptyOrNull(relations.getData().getRelatedItems())) return values;
			// Related accessories are added as slave lines, their quantities scaled by this line's quantity
			for (DTOPseudoInvoiceLine l : relations.getData().getRelatedItems()) {
				// Each accessory's quantity is multiplied by the line's quantity, e.g. 2 per unit
				// and a line of 3 give 6, and it is linked to the line by masterRowId.
				l.getQuantity().getQuantity().getPrimeQty().setValue(l.getQuantity().getQuantity().getPrimeQty().getValue().multiply(line.getQuantity().getQuantity().getPrimeQty().getValue()));
				l.setMasterRowId(line.getId());
			}
			// Slave lines get the line's own class name so they match the grid's line type.
			FlatObjectList slaves = FlatObjectUtilies.processCollection(relations.getData().getRelatedItems(), "details").updateActualClassNameOfDetails(flatLine.getActualClassName());
			values.addSlaveFields("details", line.getId(), slaves);
		}
		return values;
	}
		
	// A chosen assortment sets the row's unit to the assortment's unit and, on configured types,
	// splits the row into one line per assortment detail.
	@PostActors({
		@PostActor(entityTypes = "ProcessingDoc", value = "outputsMaterials.quantity.itemAssortment", contextFields = "outputsMaterials"),
		@PostActor(entityTypes = "ProcessingDoc", value = "indirectMaterials.quantity.itemAssortment", contextFields = "indirectMaterials"),
		@PostActor(value = "details.quantity.itemAssortment", contextFields = { "details" })
	})
	public ListOfGenericValues itemAssortmentPostAction(ActionContext context, List<DTOBasicSCDocumentLine> lines) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData assortmentRef = (EntityReferenceData) context.fieldValue();
		if (isEmptyOrNull(assortmentRef)) {
			return values;
		}
		DTOItemAssortment assortment = getReference(context, assortmentRef);
		values.addValue(calcPrefixWithDot(context) + "quantity.quantity.primeQty.uom", assortment.getCorrospondingUnit());
		if (!expandAssortmentInEntity(context.getEntityType())) {
			return values;
		}
		if (assortment == null) {
			return values;
		}
		// The row is cloned so later changes to the grid lines do not alter the template.
		DTOBasicSCDocumentLine original = SimpleXMLMarshaller.getInstance().clone(lines.get(context.getObjectIndex()));
		if (original.getSpecificDimensions() == null) {
			original.setSpecificDimensions(new DTOItemSpecificDimensions());
		}
		if (original.getQuantity() == null) {
			original.setQuantity(new DTOUserQuantity());
		}
		original.getQuantity().updateNulls();
		// The template has no assortment, so none of the lines built from it carry one.
		original.getQuantity().setItemAssortment(null);
		// One line per assortment detail: the current line plus inserted clones after it
		for (int i = 1; i < assortment.getDetails().size(); i++) {
			DTOBasicSCDocumentLine clone = SimpleXMLMarshaller.getInstance().clone(original);
			clone.setId(SequentialUUID.guiUUID());
			lines.add(context.getObjectIndex() + i, clone);
		}
		EntityReferenceData disassembleUnit = assortment.getDisassembleUnit();
		DTOInvItem item = getReference(context, original.fetchItem());
		// Without a disassemble unit the item's base unit is used.
		if (isEmptyOrNull(disassembleUnit)) {
			disassembleUnit = item.getPrimaryUOM().getBaseUnit();
		}
		for (int i = 0; i < assortment.getDetails().size(); i++) {
			DTOBasicSCDocumentLine clone = lines.get(i + context.getObjectIndex());
			DTOItemAssortmentLine assrtLine = assortment.getDetails().get(i);
			DTOItemSpecificDimensions dims = clone.getSpecificDimensions();
			if (isNotEmptyOrNull(assrtLine.getRevision())) {
				dims.setRevisionId(assrtLine.getRevision());
			}
			if (isNotEmptyOrNull(assrtLine.getColor())) {
				dims.setColor(item.fetchColor(assrtLine.getColor()));
			}
			if (isNotEmptyOrNull(assrtLine.getSize())) {
				dims.setSize(item.fetchSize(assrtLine.getSize()));
			}
			DTOUserQuantity quantity = clone.getQuantity();
			quantity.getQuantity().getPrimeQty().setUom(disassembleUnit);
			BigDecimal assrtLineQty = assrtLine.getQuantity();
			// An empty or zero row quantity counts as 1, e.g. detail quantity 4 then gives 4.
			if (isEmptyOrZero(original.getQuantity().getQuantity().getPrimeQty().getValue())) {
				original.getQuantity().getQuantity().getPrimeQty().setValue(BigDecimal.ONE);
			}
			// Each line's quantity is detail quantity times row quantity, e.g. row 2 with details
			// 3 and 5 gives 6 and 10.
			BigDecimal qty = assrtLineQty.multiply(toZeroIfNull(original.getQuantity().getQuantity().getPrimeQty().getValue()));
			quantity.getQuantity().getPrimeQty().setValue(qty);
			quantity.setItemAssortment(null);
		}
		// The grid key is the field id's first segment, so processing-document grids get their own
		// key.
		values.addValue(StringUtils.substringBefore(context.getFieldId(), "."), FlatObjectUtilies.processCollection(lines, StringUtils.substringBefore(context.getFieldId(), ".")));
		return values;
	}

	// True when the supply-chain configuration lists this entity type for assortment expansion.
	public static boolean expandAssortmentInEntity(String entityType) {
		DTOSupplyChainConfigurations configurations = fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		if (isEmptyOrNull(configurations.getExpandItemAssortmentInDocuments())) {
			return false;
		}
		return configurations.getExpandItemAssortmentInDocuments().stream().filter(equalsPredicate(entityType, DTOEntityTypeLine::getEntityType)).findAny().isPresent();
	}

	// A unit change may fetch the assortment linked to that unit.
	@PostActor(value = "details.quantity.quantity.primeQty.uom", contextFields = "details.item.item")
	public ListOfGenericValues postItemUom(ActionContext context, EntityReferenceData itemRef) {
		return fetchAssortmentFromUnitIfNeeded(context, itemRef, (EntityReferenceData) context.fieldValue());
	}

	// A reserved quantity change recomputes unreserved quantity and status against the prime
	// quantity; nulls count as zero.
	@PostActor(value = "details.reservedQty", contextFields = "details.quantity.quantity.primeQty.value")
	public ListOfGenericValues postReservedQuantity(ActionContext actionContext, BigDecimal qtyValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal reservedQty = zeroIfNull((BigDecimal) actionContext.fieldValue());
		qtyValue = zeroIfNull(qtyValue);
		postReservationQuantity(reservedQty, qtyValue, values);		
		return values;
	}

	// Unreserved is prime minus reserved; status is None for zero, PartialyReserved below the
	// prime quantity and Reserved when equal, e.g. 10 and 4 give 6 and PartialyReserved; more than
	// the prime quantity leaves the status unchanged.
	public static void postReservationQuantity(BigDecimal reservedQty, BigDecimal primeQty, ListOfGenericValues values) {
		values.addValue("details.unReservedQty", primeQty.subtract(reservedQty));
		if (isEmptyOrZero(reservedQty)) {
			values.addValue("details.reservationStatus", ReservationStatus.None.name());
		} else if (reservedQty.compareTo(primeQty) <= -1) {
			values.addValue("details.reservationStatus", ReservationStatus.PartialyReserved.name());
		} else if (reservedQty.compareTo(primeQty) == 0) {
			values.addValue("details.reservationStatus", ReservationStatus.Reserved.name());
		}
	}

	// A reservation date after the value date marks the line PostReserved; earlier or equal dates
	// change nothing.
	@PostActor(value = "details.reservationDate", contextFields = "valueDate")
	public ListOfGenericValues postReservationDate(ActionContext actionContext, Date valueDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date reservationDate = (Date) actionContext.fieldValue();
		if (isAnyEmptyOrNull(reservationDate, valueDate)) {
			return values;
		}
		if (reservationDate.compareTo(valueDate) > 0) {
			values.addValue("details.reservationStatus", ReservationStatus.PostReserved.name());
		}
		return values;
	}

	// A chosen assembly component replaces the row with one line per component line, carrying
	// item, unit, default quantity, measures, color, size and revision.
	@PostActor(value = "details.comp", contextFields = "details")
	public ListOfGenericValues postComponent(ActionContext context, List lines) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		DTOAssemblyComponent component = getReference(context, (EntityReferenceData) context.fieldValue());
		if (component == null) {
			return listOfGenericValues;
		}
		Class detailClass = DTOClassCalculator.calcDetailsClass(context.getEntityType(), StringUtils.substringBefore(context.getFieldId(), "."));
		ObjectCreator<DTOBasicSCDocumentLine> creator = creator(detailClass);
		List<DTOBasicSCDocumentLine> createdLines = new ArrayList<DTOBasicSCDocumentLine>();
		for (DTOComponentLine line : component.getDetails()) {
			DTOBasicSCDocumentLine copy = creator.create();
			copy.setSourceLineId(line.getId());
			copy.setComp((EntityReferenceData) context.fieldValue());
			copy.updateNulls();
			copy.getItem().setItem(line.getItem());
			copy.getItem().setItemCode(line.getItem().getCode());
			copy.setQuantity(new DTOUserQuantity());
			copy.getQuantity().updateNulls();
			copy.getQuantity().getQuantity().getPrimeQty().setUom(line.getQuantities().getUom());
			copy.getQuantity().getQuantity().getPrimeQty().setValue(line.getQuantities().getDefaultQty());
			copy.getQuantity().setMeasures(line.getMeasures());
			copy.setSpecificDimensions(new DTOItemSpecificDimensions());
			copy.getSpecificDimensions().setColor(line.getColor());
			copy.getSpecificDimensions().setSize(line.getSize());
			copy.getSpecificDimensions().setRevisionId(line.getRevisionId());
			createdLines.add(copy);
		}
		// Replace the component line with the lines of its details
		if (isNotEmptyOrNull(createdLines)) {
			lines.remove(context.getObjectIndex().intValue());
			lines.addAll(context.getObjectIndex(), createdLines);
		}
		listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return listOfGenericValues;
	}
	


	// Fills details with stock quantities of the warehouse for the chosen item classes and
	// section, on the day after the document's value date, e.g. 5 May gives 6 May.
	@GUIAction(id = "collectQuantitiesFromWarehouseOnDate", //
			questionsMetadata = @GUIFields(fields = { //
					@GuiField(id = "ItemClass1", type = FieldType.Reference, referenceEntityType = "ItemClass1"), //
					@GuiField(id = "ItemClass2", type = FieldType.Reference, referenceEntityType = "ItemClass2"), //
					@GuiField(id = "ItemClass3", type = FieldType.Reference, referenceEntityType = "ItemClass3"), //
					@GuiField(id = "ItemClass4", type = FieldType.Reference, referenceEntityType = "ItemClass4"), //
					@GuiField(id = "ItemClass5", type = FieldType.Reference, referenceEntityType = "ItemClass5"), //
					@GuiField(id = "ItemClass6", type = FieldType.Reference, referenceEntityType = "ItemClass6"), //
					@GuiField(id = "ItemClass7", type = FieldType.Reference, referenceEntityType = "ItemClass7"), //
					@GuiField(id = "ItemClass8", type = FieldType.Reference, referenceEntityType = "ItemClass8"), //
					@GuiField(id = "ItemClass9", type = FieldType.Reference, referenceEntityType = "ItemClass9"), //
					@GuiField(id = "ItemClass10", type = FieldType.Reference, referenceEntityType = "ItemClass10"), //
					@GuiField(id = "ItemSection", type = FieldType.Reference, referenceEntityType = "ItemSection"), //
			}), questions = { //
					"ItemClass1", "ItemClass2", "ItemClass3", "ItemClass4", "ItemClass5", //
					"ItemClass6", "ItemClass7", "ItemClass8", "ItemClass9", "ItemClass10", "ItemSection" //
			}, contextFields = { "warehouse", "locator" })
	public GUIActionResult collectQuantitiesFromWarehouseOnDate(ActionContext context, //
			EntityReferenceData warehouse, //
			EntityReferenceData locator, //
			EntityReferenceData class1, //
			EntityReferenceData class2, //
			EntityReferenceData class3, //
			EntityReferenceData class4, //
			EntityReferenceData class5, //
			EntityReferenceData class6, //
			EntityReferenceData class7, //
			EntityReferenceData class8, //
			EntityReferenceData class9, //
			EntityReferenceData class10, //
			EntityReferenceData itemSection) {
		Date valueDate = TimePeriodUtilsNormal.addTimePeriodToDate(context.getValueDate(), TimePeriodType.Day,
				new BigDecimal(1));
		return collectQuantitiesFromWarehouseOnDate(context, warehouse, locator, class1, class2, class3, class4, class5,
				class6, class7, class8, class9, class10, itemSection, valueDate);
	}

	// Same with a date asked from the user; without a date nothing is done.
	@GUIAction(id = "collectQuantitiesFromWarehouseOnChosenDate", //
			questions = { //
					"ItemClass1", "ItemClass2", "ItemClass3", "ItemClass4", "ItemClass5", //
					"ItemClass6", "ItemClass7", "ItemClass8", "ItemClass9", "ItemClass10", "ItemSection", "date" //
			}, questionsMetadata = @GUIFields(fields = { //
					@GuiField(id = "ItemClass1", type = FieldType.Reference, referenceEntityType = "ItemClass1"), //
					@GuiField(id = "ItemClass2", type = FieldType.Reference, referenceEntityType = "ItemClass2"), //
					@GuiField(id = "ItemClass3", type = FieldType.Reference, referenceEntityType = "ItemClass3"), //
					@GuiField(id = "ItemClass4", type = FieldType.Reference, referenceEntityType = "ItemClass4"), //
					@GuiField(id = "ItemClass5", type = FieldType.Reference, referenceEntityType = "ItemClass5"), //
					@GuiField(id = "ItemClass6", type = FieldType.Reference, referenceEntityType = "ItemClass6"), //
					@GuiField(id = "ItemClass7", type = FieldType.Reference, referenceEntityType = "ItemClass7"), //
					@GuiField(id = "ItemClass8", type = FieldType.Reference, referenceEntityType = "ItemClass8"), //
					@GuiField(id = "ItemClass9", type = FieldType.Reference, referenceEntityType = "ItemClass9"), //
					@GuiField(id = "ItemClass10", type = FieldType.Reference, referenceEntityType = "ItemClass10"), //
					@GuiField(id = "ItemSection", type = FieldType.Reference, referenceEntityType = "ItemSection"), //
					@GuiField(id = "date", type = FieldType.Date), //
			}), contextFields = { "warehouse", "locator" })
	public GUIActionResult collectQuantitiesFromWarehouseOnChosenDate(ActionContext context, //
			EntityReferenceData warehouse, //
			EntityReferenceData locator, //
			EntityReferenceData class1, //
			EntityReferenceData class2, //
			EntityReferenceData class3, //
			EntityReferenceData class4, //
			EntityReferenceData class5, //
			EntityReferenceData class6, //
			EntityReferenceData class7, //
			EntityReferenceData class8, //
			EntityReferenceData class9, //
			EntityReferenceData class10, //
			EntityReferenceData itemSection, //
			Date date) {
		if (ObjectChecker.isEmptyOrNull(date)) {
			return new GUIActionResult();
		}
		return collectQuantitiesFromWarehouseOnDate(context, warehouse, locator, class1, class2, class3, class4, class5,
				class6, class7, class8, class9, class10, itemSection, date);

	}

	// Waits until no quantity requests are pending, asks the service for the quantities on the
	// date and replaces the details with one line per result in the item's base unit.
	private static GUIActionResult collectQuantitiesFromWarehouseOnDate(ActionContext context, //
			EntityReferenceData warehouse, //
			EntityReferenceData locator, //
			EntityReferenceData class1, //
			EntityReferenceData class2, //
			EntityReferenceData class3, //
			EntityReferenceData class4, //
			EntityReferenceData class5, //
			EntityReferenceData class6, //
			EntityReferenceData class7, //
			EntityReferenceData class8, //
			EntityReferenceData class9, //
			EntityReferenceData class10, //
			EntityReferenceData itemSection, //
			Date valueDate) {

		GUIActionResult result = new GUIActionResult();
		SupplyChainUtilityWS ws = ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class);
		DTOPreviewOnDateStockQtiesReq req = new DTOPreviewOnDateStockQtiesReq();
		req.setDimensions(new DTOGenericDimensions());
		req.getDimensions().updateDimensionsIfNull(context);
		req.setLocator(locator);
		req.setWarehouse(warehouse);

		req.setItemSection(itemSection);
		req.setItemClass1(class1);
		req.setItemClass2(class2);
		req.setItemClass3(class3);
		req.setItemClass4(class4);
		req.setItemClass5(class5);
		req.setItemClass6(class6);
		req.setItemClass7(class7);
		req.setItemClass8(class8);
		req.setItemClass9(class9);
		req.setItemClass10(class10);

		req.setValueDate(valueDate);

		// wait for all qties to finish processing to get accurate results
		waitUntilAllQtyIsProcessed(ws, null);

		// forceUsingNormalEndLines is set on the request before the service call.
		req.setForceUsingNormalEndLines(true);
		List<DTOEndStockTakingLine> list = ws.listQuantitiesOnDate(new SendRequest(req)).getList();
		Class detailClass = DTOClassCalculator.calcDetailsClass(context.getEntityType(), "details");
		ObjectCreator<DTOBasicSCDocumentLine> creator = ObjectCreatorUtil.creator(detailClass);
		List<DTOBasicSCDocumentLine> createdLines = new ArrayList<>();
		for (DTOEndStockTakingLine line : list) {
			DTOBasicSCDocumentLine copy = creator.create();
			copy.setSourceLineId(line.getId());
			copy.setRetestDate(line.getRetestDate());
			copy.setExpiryDate(line.getExpiryDate());
			copy.updateNulls();
			// The item code is taken from the returned dimensions' item, and the database serials
			// replace those in the copied dimensions.
			copy.getItem().setItem(line.getDimensions().getItem());
			copy.getItem().setItemCode(line.getDimensions().getItem().getCode());
			copy.setSpecificDimensions(line.getDimensions().getSpecificDimensions());
			copy.getSpecificDimensions().setSerialNumber(line.getDbSerialNumber());
			copy.getSpecificDimensions().setSecondSerial(line.getDbSecondSerialNumber());
			copy.setGenericDimensions(line.getDimensions().getGenericDimensions());
			copy.updatePrimaryQty(line.getSystemStockQty());
			DTOInvItem item = ActionContextUtils.getReference(context, line.getDimensions().getItem());
			copy.getQuantity().getQuantity().getPrimeQty().setUom(item.getPrimaryUOM().getBaseUnit());
			createdLines.add(copy);
		}
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(createdLines, "details"));
		return result;
	}

	// Runs lot collection on the server for each selected document, as a tracked task that can be
	// killed between records.
	@GUIAction(id = "CollectLotsOnServer", contextFields = "listViewSelectedIds")
	public GUIActionResult collectLotsForSelectedDocs(ActionContext actionContext, List<String> idLines) {
		if (ObjectChecker.isEmptyOrNull(idLines)) {
			return GUIActionResult.pleaseSelectRows();
		}
		IDTOTask guiTask = TaskTracker
				.addTask(ServiceUtility.createTask("CollectLotsOnServer for " + idLines.size() + " records ("
						+ actionContext.getEntityType() + ")"));
		try {
			SupplyChainUtilityWS ws = ServiceUtility
					.getUtilityServiceClient(SupplyChainUtilityWS.class);
			for (int i = 0; i < idLines.size(); i++) {

				if (guiTask.isMarkedForKill()) {
					throw new NaMaServiceExcepption(ResultDTO.fail("Task was marked for kill"));
				}
				int finalI = i;
				// Progress text shows the pending request count, number of checks and which record
				// is processing.
				BiConsumer<Long, Integer> progressHandler = (lastCount, checksCount) -> guiTask.updateProgress(
						"Waiting for qty transactions to finish processing, found " + lastCount
								+ " unfinished requests, and checked " + checksCount + " times, " + "processing "
								+ (finalI + 1) + " of " + idLines.size() + " record");

				// wait for all qties to finish processing to get accurate results
				waitUntilAllQtyIsProcessed(ws, progressHandler);

				String id = idLines.get(i);
				ws.collectLotOnServer(new ByIdRequest(actionContext.getEntityType(), id));
			}
			GUIActionResult ret = new GUIActionResult();
			return GUIActionResult.success();
		} finally {
			TaskTracker.removeTask(guiTask);
		}

	}

	// Polls the service once a second until no inventory transaction requests remain unprocessed;
	// the task is registered only when no progress handler is given, and it is always removed at
	// the end.
	public static void waitUntilAllQtyIsProcessed(SupplyChainUtilityWS ws, BiConsumer<Long, Integer> progressHandler) {
		// wait for all qties to finish processing to get accurate results
		DTOGUITask task = ServiceUtility.createTask("waitUntilAllQtyIsProcessed");
		try {
			if (progressHandler == null) {
				progressHandler = (lastCount1, checksCount1) -> task.updateProgress(
						"Cheked " + checksCount1 + " times, there are " + lastCount1 + " Unprocessed quantity "
								+ "transactions");
				TaskTracker.addTask(task);
			}
			long lastCount;
			int checksCount = 0;
			do {
				// A kill request on this method's own task aborts the wait with a service
				// exception.
				if (task.isMarkedForKill()) {
					throw new NaMaServiceExcepption(ResultDTO.fail("Task was marked for kill"));
				}
				lastCount = (long) ws.countUnprocessedInvTransReqsInQty(new ServiceRequest()).getData();
				if (lastCount > 0) {
					checksCount++;
					if (progressHandler != null) {
						progressHandler.accept(lastCount, checksCount);
					}
					try {
						Thread.sleep(1_000);
					} catch (InterruptedException e) {
						// Interruption while sleeping is rethrown as an unchecked exception.
						throw new RuntimeException(e);
					}
				}
			} while (lastCount > 0);
		} finally {
			TaskTracker.removeTask(task);
		}
	}

	// Shows quantity transactions owned by this document.
	@GUIAction(id = "ownerTrackingTransaction")
	public GUIActionResult viewOwnerQuantityTransactionEntries(ActionContext context) {
		GUIActionResult guiActionResult = new GUIActionResult();

		guiActionResult.popupListView(new EditScreenList()//
				.questionFieldId("id")//
				.listViewEntityType("DocumentBook")//
				.listViewId("ownerTrackingTransaction")//
				.collapsible()//
				.title(NaMaText.resource("ownerTrackingTransaction")));

		return guiActionResult;

	}

	// Shows root quantity transactions of this document.
	@GUIAction(id = "rootTrackingTransaction")
	public GUIActionResult viewRootQuantityTransactionEntries(ActionContext context) {
		GUIActionResult guiActionResult = new GUIActionResult();

		guiActionResult.popupListView(new EditScreenList()//
				.questionFieldId("id")//
				.listViewEntityType("DocumentBook")//
				.listViewId("rootTrackingTransaction")//
				.collapsible()//
				.title(NaMaText.resource("rootTrackingTransaction")));

		return guiActionResult;

	}

	// Queues spreadItemColorSizeRevisionsLines when the term spreads revisions and the item has
	// revisions, or spreads colors and sizes and the item has color or size.
	public static ListOfGenericValues callSpreadRevisionColorAndSizeGuiActionIfNeeded(ActionContext context,
			EntityReferenceData item, ListOfGenericValues values) {
		if (ObjectChecker.isEmptyOrNull(item)) {
			return values;
		}
		Boolean spreadItemRevision = ObjectChecker.isTrue(
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadItemRevisionLines"))
				&& InvItemRefEncoder.hasTheProperty(item, "hasRevisions");

		Boolean spreadItemColorAnsSize = ObjectChecker.isTrue(
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadItemColorAnsSizeLines"))
				&& (InvItemRefEncoder.hasTheProperty(item, "hasColor")
						|| InvItemRefEncoder.hasTheProperty(item, "hasSize"));

		if (ObjectChecker.isFalse(spreadItemRevision) && ObjectChecker.isFalse(spreadItemColorAnsSize)) {
			return values;
		}
		return values.performGUIAction("spreadItemColorSizeRevisionsLines");
	}




	// Replaces the selected line with copies, one per revision and/or size-color combination of
	// its item, then may run the post-actor named by the term.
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
		
		
		// A copy of the line is spread, leaving the selected line object as the lookup key.
		List<DTOBasicSCDocumentLine> list = spreadLine(FlatObjectUtilies.cloneObject(currentLine),
				                                       item, 
				                                      ObjectChecker.isTrue((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadItemRevisionLines")), 
				                                      ObjectChecker.isTrue((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadItemColorAnsSizeLines")));
		

		if (ObjectChecker.isNotEmptyOrNull(list)) {
			// The selected line is found by id; the spread lines take its position.
			DTOBasicSCDocumentLine line = lines.stream().filter(l -> ObjectChecker.areEqual(l.getId(), currentLine.getId())).findFirst().orElse(null);
			int index = lines.indexOf(line);
			lines.remove(line);
			lines.addAll(index, list);
		}
		
		GUIActionResult result = new GUIActionResult().addUpdatedValues("details", FlatObjectUtilies.processCollection(lines,"details") );

		String callPostActionOf = (String) ActionContextUtils.getTermCachedField(context, "termConfig.callPostActionOfFieldAfterSpreadingRevisionsOrSizes");
		if(ObjectChecker.isNotEmptyOrNull(callPostActionOf)) {
			result.getUpdateList().addCalledPostActor(callPostActionOf);
		}
		
		return result;

	}

	// Queues spreadAssemblyComponents when the term enables it and the item has a disassembly BOM
	// method.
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

	// Queues spreadAssemblyComponents whenever the term enables it.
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
	// Sends the lines to the service, which spreads assembly BOM components, and returns its lines
	// as the new details.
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
	
	
	// Spreads revisions first, then size-color combinations of each result, e.g. 2 revisions and 3
	// combinations give 6 lines; a value with its own code replaces the item code.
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
		
	// Walks backwards so each one-line view only grows the list after positions not yet visited,
	// keeping the lower indices valid.
	private static <T> void spread(List<DTOBasicSCDocumentLine> lines, List<T> toSpread, BiConsumer<T, DTOBasicSCDocumentLine> copier) {
		for(int i = lines.size() - 1; i >= 0; i--) {
			_spread(lines.subList(i, i+1), toSpread, copier);			
		}

	}
	// grows the one-line view with clones of its line, one per value, then gives each copy a new id and its value
	private static <T> void _spread(List<DTOBasicSCDocumentLine> lines, List<T> toSpread, BiConsumer<T, DTOBasicSCDocumentLine> copier) {
		DTOBasicSCDocumentLine first = lines.get(0);
		// makeSecondSameSize fills the view with clones of its first line until it matches the
		// number of values.
		CollectionsUtility.makeSecondSameSize(toSpread, lines, () -> FlatObjectUtilies.cloneObject(first));
		for(int i = 0; i < lines.size(); i++) {
			// Every line, the original included, gets a new GUI id before its value is applied.
			lines.get(i).setId(SequentialUUID.guiUUID());
			copier.accept(toSpread.get(i), lines.get(i));
		}
	}
	
	// Queues spreadSelectedItemData when a code is given and spreading is not set to false.
	public static ListOfGenericValues callSpreadItemDataIfNeeded(String itemCode, ListOfGenericValues values, Boolean spreadSelectedItemData) {
		if (ObjectChecker.isEmptyOrNull(itemCode)) return values;
		if (ObjectChecker.isFalse(spreadSelectedItemData)) {
			return values;
		}
		return values.performGUIAction("spreadSelectedItemData");
	}
	
	// Replaces the selected line with the source document's lines for the same item or sub-item,
	// then recalculates prices and totals.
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
		
		// The line's own source document wins over the header source document.
		fromDoc = ObjectChecker.getFirstNotEmptyObj(currentLine.fetchDocToSpreadItemDataFrom(), fromDoc);
					
		if (fromDoc == null) {
			return GUIActionResult.success();
		}
		
		// Header values are discarded and line copy is forced, whatever the term's copy option.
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

		 
		
		// With copyOneLineDetailsOfFromDocForItemWithoutRepeat, only the first matching source
		// line not yet in the grid is used, compared by source line id.
		if (ObjectChecker.isTrue(copyOneLineWithoutRepeat) && ObjectChecker.isNotEmptyOrNull(currentLine.fetchItem())) {
			DTOBasicSCDocumentLine firstNotFound = matchedLines.stream().filter(l -> !isLineInTheList(lines,l)
					).findFirst().orElse(null);
			
			if(firstNotFound == null) {
				matchedLines = List.of();
			}else {
				matchedLines = List.of(firstNotFound);
			}
		}
		
		Class<DTOBasicSCDocumentLine> detailsKlass = DTOClassCalculator.calcDetailsClass(context.getEntityType(), "details");
		
		matchedLines = FlatObjectUtilies.convertListToAnotherType(matchedLines, detailsKlass);
		
	
		if (ObjectChecker.isEmptyOrNull(matchedLines)) {
			return GUIActionResult.success();
		}
		

		
		DTOBasicSCDocumentLine line = lines.stream().filter(l -> ObjectChecker.areEqual(l.getId(), currentLine.getId())).findFirst().orElse(null);
		int index = lines.indexOf(line);
		// The current line passes important data to the new lines before being removed; if it is
		// not in the grid, the new lines are appended.
		if (index >= 0) {
			lines.remove(line);			
			line.copyImportantDataAfterSpreadSelectedItemDataTo(matchedLines);
		}else {			
			index = lines.size();
		}
			

		lines.addAll(index, matchedLines);
		
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney , false);
		// Money is recalculated only for the inserted lines, with the term's tax plan.
		DTOMoneyUtils.applyLinePricesInMoney(customer, result.getUpdateList(), matchedLines, null, money, false, taxable, allowEditingHdrTaxInDetails,context, TaxConfigUtil.findTaxPlan(term));
		return result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines,"details") );
	}


	// Matching rule for copied lines: same sub-item when the line has one, else same item, else
	// all lines.
	private static Predicate<DTOBasicSCDocumentLine> calcSpreadedLinesFilter(DTOBasicSCDocumentLine currentLine) {
		
		if (ObjectChecker.isNotEmptyOrNull(currentLine.getSpecificDimensions()) && ObjectChecker.isNotEmptyOrNull(currentLine.getSpecificDimensions().getSubItem())) {
			return (l)-> (ObjectChecker.isNotEmptyOrNull(l.getSpecificDimensions()) && ObjectChecker.areEqual( l.getSpecificDimensions().getSubItem() , currentLine.getSpecificDimensions().getSubItem()));
		}else if(ObjectChecker.isEmptyOrNull(currentLine.fetchItem())) {
			return (l)-> true;
		}else {
			return (l)-> ObjectChecker.areEqual(l.fetchItem(), currentLine.fetchItem());
		}
		
	}

	// True when a grid line has the same source line id.
	private boolean isLineInTheList(List<DTOBasicSCDocumentLine> lines, DTOBasicSCDocumentLine line) {
		
		for (DTOBasicSCDocumentLine existedLine : lines) {
			if(ObjectChecker.areEqual(existedLine.getSourceLineId(), line.getSourceLineId()) ) {
				return true;
			}
		}
		return false;
	}

	// Sub-item lookup filtered by the line's item, the source document's sub-items, status filters
	// from the service and preventSales false.
	@SearcherContext(fieldId = "details.specificDimensions.subItem" ,contextFields = {"details.item.item", "fromDoc"})
	public DTOCriteria filterSubItem(ActionContext context, EntityReferenceData itemRef, EntityReferenceData fromDocRef) {
		
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		
		if(itemRef != null) {
			builder = builder.and().field("invItem.id").equal(itemRef.getId());
		}
		
		// Filtering by the source document's sub-items is on unless the term sets
		// doNotFilterSubItemsByFromDocSubItems.
		boolean filterSubItems = ObjectChecker.isFalseOrNull( (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.doNotFilterSubItemsByFromDocSubItems"));
		if(filterSubItems && fromDocRef != null) {
			BaseEntityDTO fromDoc = ActionContextUtils.getReference(context, fromDocRef);
			if(fromDoc instanceof DTOBasicSCDocument sc) {
				// Distinct ids of the sub-items on the source document's lines; an empty list adds
				// no condition.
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
		List<DTOSubItemFilterLine> filters = ws.findSubItemFilters(new SendRequest(itemRef)).getList();
		
		if (ObjectChecker.isNotEmptyOrNull(filters)) {
			// Statuses from matching filter lines restrict the status field.
			Set<String> statuses = findFilterStatuses(context, filters);
			
			if (ObjectChecker.isNotEmptyOrNull(statuses)) {
				builder = builder.and()
						.field("status")
						.in(statuses);
				
			}
			
		}
		
		builder = builder.and()
		.field("preventSales")
		.equal(false);
				
		return builder.build();
	}
	

	
	



	// Statuses 1 to 5 of the filter lines that match this entity type, book and term; empty
	// conditions match any.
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
		if(ObjectChecker.isEmptyOrNull(entityTypeList)) {
			return true;
		}
		String types = (String) entityTypeList.get("lines.entityType");
		if(types == null) {
			return false;
		}
		// e.g. ",SalesInvoice,SalesOrder," matches "SalesOrder" but not "Sales"; no stored value
		// gives false.
		return types.contains(","+entiyType+",");
	}

	// A chosen sub-item fills the row's item and sub-item properties, runs item entry and keeps
	// the row's quantity and unit.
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
				boolean spreadLineData = ObjectChecker.isFalseOrNull(ActionContextUtils.getTermCachedField(context,
						"termConfig.doNotSpreadLineDataWhenSubItemOfFromDocAdded"));
				// Spreading source data is queued unless the term sets
				// doNotSpreadLineDataWhenSubItemOfFromDocAdded.
				values = callSpreadItemDataIfNeeded(itemCode, values, spreadLineData);
			}
		}
		copySubItemData(subItem, values, context);
		// Item entry results are merged in; it may reset the quantity, which is why the row's own
		// quantity is added again next.
		values.updateValuesFrom(postInvItem(context, itemRef, itemCode,
				context.getValueDate(), null, null, null));
		values.addValue("details.quantity.quantity.primeQty.value", primeQty);

		Object baseUOM = null;
		if (itemRef != null) {
			baseUOM = itemRef.getExtraData().get("primaryUOM.baseUnit");
		}
		// The row's unit wins; otherwise the item's primary base unit from the reference's extra
		// data.
		values.addValue("details.quantity.quantity.primeQty.uom",
				ObjectChecker.getFirstNotNullObj(uom, baseUOM));
		return values;
	}

	// Copies categories, classes, vehicle properties, warranty and price classifiers of the
	// sub-item; each tax percentage only when its term option is on.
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

	// Moves the saved document's lines to the automatically generated document and refreshes.
	@GUIAction(id = "moveLinesToAutoGeneratedDoc", mustBeSaved = true)
	public GUIActionResult moveLinesToAutoGeneratedDoc(ActionContext context) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ws.moveLinesToAutoGeneratedDoc(new FindByIDRequest(context.getEntityType(), context.getEntityId()));
		return GUIActionResult.success().refresh();
	}

	// Restores the lines and clears the async error flag and count.
	@GUIAction(id = "restoreErrorLinesCausedByAutoGeneratedMechanism", contextFields = "details")
	public GUIActionResult restoreErrorLinesCausedByAutoGeneratedMechanism(ActionContext context,
			List<DTOBasicSCDocumentLine> details) {
		BasicSCDocumentsAsyncSaveUtils
				.restoreErrorLinesCausedByAutoGeneratedMechanism(EntityReferenceData.id(context.getEntityType(),
						context.getEntityId()), details);
		GUIActionResult result = GUIActionResult.success();
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));
		result.addUpdatedValues("hasAsyncErrors", false);
		result.addUpdatedValues("asyncErrorsCount", 0);
		return result;
	}
	
	// Answers the item selection dialog: exactly one item is required; its code is written to the
	// stored row and the code post-actor runs on that row.
	@GUIAction(id = "showDialogWithItemsStartsWithCode", questions = { "selectItemFromMultiItems" }, questionsMetadata = @GUIFields(fields = @GuiField(calculated = false, type = FieldType.Reference, referenceEntityType = "InvItem", id = "selectItemFromMultiItems", list = true, onListOkRunAction = true, onOkKeepSelectedItemsOnly = true)), defaultsProvider = DoSomethingActionDefault.class)
	public GUIActionResult showDialogWithItemsStartsWithCode(ActionContext context, String itemsStr) {
		GUIActionResult result = new GUIActionResult();
		// The row index is removed as it is read, so the stored entry is used once.
		Integer rowIndex = ITEM_SELECTION_DIALOG_INDEX.remove(context.getEntityId());
		if (rowIndex == null) {
			return result;
		}
		// The answer is a list of reference strings joined with the "@A=@X" separator used by the
		// defaults provider.
		List<String> itemsList = StringUtils.csvLineToList("@A=@X", itemsStr);
		List<EntityReferenceData> items = itemsList.stream().map(s -> {
			Object ref = FieldTypesUtils.parseString(s,
					FieldType.Reference, (date, periodType, amount) -> TimePeriodUtilsNormal
							.addTimePeriodToDate(date, periodType, amount));
			if (ref instanceof FlatObject fo) {
				return (EntityReferenceData) FlatObjectUtilies.toRealObject(fo, EntityReferenceData.class.getName());
			}
			return (EntityReferenceData) ref;
		}).toList();
		if (itemsList.size() > 1) {
			return GUIActionResult.create().failure(NaMaText.resource("mustSelectJustOneItem"));
		}
		result = GUIActionResult.create().addUpdatedValuesAtRow("details.item.itemCode", items.get(0).getCode(),
				rowIndex);
		result.getUpdateList().addCalledPostActor("details.item.itemCode", rowIndex);
		return result;
	}
	
	// Holds a revision's default size and color and the three display names.
	public static class RevisionSizesAndColors  {

		private String color;
		private String size;
		private String colorName;
		private String sizeName;
		private String revisionName;

		/**
		 * Looks up the three names and writes them to the grid, skipping empty ones.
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

		/**
		 * Writes only names that are not empty, so existing names stay.
		 */
		public void update(ListOfGenericValues listOfGenericValues,
				String detailName) {
			String dotIfNeeded = ".";
			if(detailName.endsWith(".")) {
				dotIfNeeded = "";
			}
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
	
// Fills the dialog with the item codes stored by postInvItem.
public static class DoSomethingActionDefault implements IGUIActionDefaultsProvider {

		@SuppressWarnings("rawtypes")
		@Override
		public List<DTOFilledQuestionField> defaults(IGUIActionParameters parameters) {
			List<DTOFilledQuestionField> values = new ArrayList<>();
			// The "id" context field must match the entity id used as key in postInvItem; the
			// entry is removed as it is read.
			String id = (String) parameters.fetchContextFields().get("id").fieldValue();
			List<DTOInvItemCode> codes = ITEM_SELECTION_DIALOG.remove(id);
			if (ObjectChecker.isEmptyOrNull(codes)) {
				return values;
			}
			
			List<String> fieldValues = new ArrayList(codes.size());
			List<EntityReferenceData> refs = new ArrayList<>(codes.size());
			for (int i = 0; i < codes.size(); i++) {
				DTOInvItemCode ic = codes.get(i);
				refs.add(ic.getItem());
				// Each item reference shows the matched code as code and alternative code.
				ic.getItem().setCode(ic.getCode());
				ic.getItem().setAltCode(ic.getCode());
				fieldValues.add(FieldTypesUtils.toString(FieldType.Reference, ic.getItem()));
			}			
			// Codes are joined with the same separator that showDialogWithItemsStartsWithCode
			// splits on.
			String val = StringUtils.toCSVLineWithSep("@A=@X", fieldValues);
			values.add(new DTOFilledQuestionField("selectItemFromMultiItems", val, refs));
			return values;
		}

	}
}

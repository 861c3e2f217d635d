package com.alrito.supplychain.inventory.postactions;

import static com.alrito.common.utilities.ObjectChecker.areAllEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;

import com.alrito.common.Pair;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.InvItemRefEncoder;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.StockTransferWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOAbsStockTransferLine;
import com.alrito.modules.supplychain.contracts.details.DTOWarehouseLocatorFilterLine;
import com.alrito.modules.supplychain.contracts.dtos.DTOWareLocatorWithQtyFilterReq;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsStockTransfer;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocParams;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.WarehouseType;
import com.alrito.specialserialization.FlatObjectUtilies;
import java.util.Arrays;
import java.util.List;

@ActionsClass(bypassToSecondClassOnConflicts = true, entityTypes = {
    "NamaPOSCancelReservation", "InitialReceipt", "StockReceiptReq", "StockReceipt", "StockReceiptCancellation", "StockIssue",
    "ItemCuttingDoc",
    "StockIssueReq", "StockTransfer", "AssemblyRequest", "AssemblyDocument", "AggrAssemblyDocument", "PurchaseInvoice",
    "SIPurchaseInvoice", "PurchaseOrder",
    "SIPurchaseOrder", "FinishedProductPricing", "PurchaseReturn", "PurchaseQuotation", "ExecutiveBudgetItemRequest",
    "PurchaseQuotationRequest", "ItemRequest",
    "ContractingPurchaseRequest", "SalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder", "CouponsSalesOrder",
    "RARentalInvoice", "RARentalRequest",
    "SalesReturn", "SalesReturnRequest", "SalesQuotation", "SalesQuotationRequest", "StockTakingDetails", "StockTransferReq",
    "OpeningStockDocument",
    "SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "SrvcRawMaterialReturn", "LCProformaInvoice",
    "LCShipmentProformaInvoice", "CostRevaluation", "PurchaseForecast",
    "SalesForecast", "DeliveryDocument", "ReservationCancellationDoc", "ReservationDocument", "ContractingMaterialIssue",
    "ContractingPurchaseOrder", "ContractingMaterialIssueReq",
    "ContractingMaterialReturn", "ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
    "MCRawMaterialIssue", "RawMaterialIssue", "HMSPharmacyInvoice", "HMSPharmacyReturn", "HMSBloodBankInvoice", "HMSBloodBankReturn", "RawMaterialReturn", "RawMaterialIssueReq", "RawMaterialReturnReq", "PurchaseReturnReq",
    "NamaPOSSalesInvoice", "NamaPOSSalesReturn", "RackQuantities", "ProcessingDoc", "ScrapReceipt", "NamaPOSStockTransferReq", "NamaPOSStockTakingDetails",
    "HMSSurgeryType", "HMSPhysicalTherapyType", "HMSPhysicalTherapyInvoice", "HMSRadiologyType",
    "HMSLabTestType", "HMSSurgeryInvoice", "HMSRadiologyInvoice", "HMSLabTestInvoice", "FRMSalesReturn", "FRMPurchaseReturn","MagentoPriceUpdaterDoc","HMSSuppliesInvoice",
    "HMSSupplyReturn", "HMSServiceSupplyInvoice", "HMSServicesInvoice", "HMSMedicalService", "LoadingDocument", "LoadingCancellationDoc",
    "HMSFeedingType", "HMSFeedingIssue", "PackagingMethodFile","SIAllocation", "SIAllocationCancel" , "SIReceipt", "SIReceiptCancel", "SIFinalDelivery", "SIFinalDeliveryCancel",
    "SISalesOrder","SISalesApproval", "SIProformaSalesInvoice", "SIProformaPurchaseInvoice","SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel",
    "SISalesQuotation","SISalesQuotationReq","SITrafficLetter", "SITrafficLetterCancel","JOSalesQuotation", "JOSalesQuotationReq", "JOSalesOrder",
    "DeliveryCancellationDoc", "ReceiptInspection","JOSalesInvoice", "JOCustomerDelivery","JOTransportBetwenWarehouse","JOOutSourceManufactureIssue",
    "JOOutSourcManufacturReceipt","ProductDelivery","QualityControlDoc", "CustomersReqsShortageDoc","QualityAssuranceDoc","NamaPOSOrderReservation","JODamageDoc",
    "QualityControlReq", "SubItemAssemblyDocument", "GlassJobOrderReq","ConsolidatedPurchaseReq","ProductReturn","GlassJobOrder","PurchasePriceComparing","SISalesInvoice",
     "CRTNSalesInvoice","ProductReturnReq","Tender","NamaPOSSalesReplacement","InvoiceReceiptDoc","QualityAssuranceReq","ProformaSalesInvoice",
     "ProformaPurchaseInvoice", "SIPurchaseReturn" , "SISalesReturn", "NamaPOSStockReceipt","NamaPOSShortfallsDoc" , "PurgeStockReceipt", "WeightScalePreparationDoc",
     "NamaPOSScrapDoc","NamaPOSHeldInvoice","PurchaseDocumentUpdate","CRTNMaterialIssue","ReceiptStockTransfer","IssueStockTransfer", "CouponsSalesOrderReturn", "ManufacturingStockTaking", "AggrStockTransferReq" })
public class BasicSCDocumentPostActions {

  // The field is enabled only when the transaction item type allows editing and the item reference
  // reports having the property. A null answer from hasTheProperty counts as not having it.
  public static WidgetState preValidateItemNormalProp(String transItemType, EntityReferenceData itRef, String fieldId) {
    if (!InvTransCommon.canEditNormalProperty(transItemType, itRef))
      return WidgetState.Disabled;
    Boolean hasPRoperty = InvItemRefEncoder.hasTheProperty(itRef, fieldId);
    if (hasPRoperty != null && hasPRoperty)
      return WidgetState.Enabled;
    return WidgetState.Disabled;
  }

  // The outputsMaterials and indirectMaterials validators apply to ProcessingDoc only. Those two
  // collections include lotId, while the details validators do not.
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
    // The field id is passed on so each dimension field is decided on its own for the current
    // entity type.
    if (!InvTransCommon.canEditDimensionProperty(actionContext.getEntityType(), actionContext.getFieldId(), transItemType, itRef))
      return WidgetState.Disabled;
    return WidgetState.Enabled;
  }

  // The same warehouse filter serves the details, outputsMaterials and indirectMaterials
  // collections. Each one passes its own item and dimensions.
  @SearcherContexts({ @SearcherContext(fieldId = "details.specificDimensions.warehouse", contextFields = { "details.item.item", "details.genericDimensions", "details.specificDimensions" }),
      @SearcherContext(fieldId = "outputsMaterials.specificDimensions.warehouse", contextFields = { "outputsMaterials.item.item", "outputsMaterials.genericDimensions",
          "outputsMaterials.specificDimensions" }),
      @SearcherContext(fieldId = "indirectMaterials.specificDimensions.warehouse", contextFields = { "indirectMaterials.item.item", "indirectMaterials.genericDimensions",
          "indirectMaterials.specificDimensions" }) })
  public static DTOCriteria filterWarehouse(ActionContext context, EntityReferenceData item, FlatObject flatGenericDimensions, FlatObject flatItemDimensions) {
    // The dummy expression gives a starting point that later and() calls can chain onto.
    DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
    String applicapleWareTypes = getApplicapleWareTypes(context.getEntityType());
    if (isNotEmptyOrNull(applicapleWareTypes)) {
      // This replaces the dummy instead of adding to it. getApplicapleWareTypes always returns a
      // non-empty enum name, so the warehouse type condition is always present.
      criteria = DTOCriteriaBuilder.create().field("warehouseType").equal(applicapleWareTypes);
    }
    DTOWarehouseLocatorFilterLine filterLine = filterLineForWarehouseLocator(context.getEntityType());
    // The quantity and item-related lookup runs only when a filter line matches this entity type
    // and is marked for warehouses.
    if (filterLine != null && filterLine.forWarehouse()) {
      SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
      DTOWareLocatorWithQtyFilterReq req = new DTOWareLocatorWithQtyFilterReq();
      req.setFilterWarehouseByQty(filterLine.getShowWarehousesWithAvailableQtyOnly());
      req.setFilterRelatedWarehouses(filterLine.getShowWarehousesRelatedToItemOnly());
      req.setInvItem(item);
      DTOGenericDimensions genericDimensions = (DTOGenericDimensions) FlatObjectUtilies.toRealObject(flatGenericDimensions, DTOGenericDimensions.class.getName());
      DTOItemSpecificDimensions itemDimensions = (DTOItemSpecificDimensions) FlatObjectUtilies.toRealObject(flatItemDimensions, DTOItemSpecificDimensions.class.getName());
      req.setDimensions(genericDimensions);
      genericDimensions.setLegalEntity(context.getLegalEntity());
      req.setItemDimensions(itemDimensions);
      List<String> ids = ws.fetchWareLocatorsWithQuantities(new SendRequest<>(req)).getList();
      // If the lookup returns no ids, no id restriction is added. Every warehouse of the
      // applicable type is then offered, not none.
      if (isNotEmptyOrNull(ids)) {
        criteria = criteria.and().field("id").in(ids);
      }
    }
    return criteria.build();
  }

  // Returns the first configured filter line that applies, so the order of lines in the
  // configuration decides which one wins. A line with neither forType nor an entity type list
  // matches every type. Returns null when no filter lines are configured.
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

  // ReceiptInspection searches Inspection warehouses. Every other entity type searches Storage
  // warehouses.
  public static String getApplicapleWareTypes(String entityType) {
    if (areEqual(entityType, "ReceiptInspection")) {
      return WarehouseType.Inspection.name();
    }
    return WarehouseType.Storage.name();
  }

  static List<String> purchaseDocuments = Arrays.asList("PurchaseInvoice", "PurchaseOrder", "FinishedProductPricing", "PurchaseQuotation", "ContractingPurchaseOrder",
      "ExecutiveBudgetItemRequest", "SIPurchaseInvoice", "PurchaseQuotationRequest", "ProformaPurchaseInvoice");

  static List<String> receiptDocuments = Arrays.asList("StockReceipt", "StockReceiptReq", "StockReceiptCancellation", "ReceiptInspection", "InitialReceipt");

  private static boolean isPurchasesDocument(String entityType) {
    return purchaseDocuments.contains(entityType);

  }

  private static boolean isReceiptDocument(String entityType) {
    return receiptDocuments.contains(entityType);
  }

  @GUIAction(id = "genDoc", contextFields = { "id", "code", "warehouse" }, questions = "fromDocEntity", questionsMetadata = @GUIFields(fields = {
      @GuiField(id = "fromDocEntity", type = FieldType.EntityType, allowedValues = { "StockIssue", "StockReceipt", "StockTransfer", "PurchaseInvoice", "PurchaseReturn",
          "SIPurchaseReturn", "SalesInvoice", "SISalesInvoice" }, defaultValue = "SalesInvoice") }))
  public GUIActionResult genStockDocsFromTargetEntity(ActionContext actionContext, String id, String code, EntityReferenceData warehouse, String targetEntity) {
    // No target entity was chosen in the question, so nothing is generated.
    if (targetEntity == null)
      return new GUIActionResult().failure(NaMaText.resource("Failure"));
    // A null warehouse is passed here, unlike reverseDocument, which passes the current document's
    // warehouse.
    return generateStockDocument(actionContext, id, code, targetEntity, null);
  }

  // The document must be saved first because the reversal is built from its stored id.
  @GUIAction(id = "reverseDocument", mustBeSaved = true, contextFields = { "id", "code", "warehouse" })
  public GUIActionResult reverseDocument(ActionContext actionContext, String id, String code, EntityReferenceData warehouse) {

    String targetEntity = getTargetEntity(actionContext.getEntityType());
    // Any entity type without a mapping in getTargetEntity ends here with a generic failure.
    if (targetEntity == null)
      return new GUIActionResult().failure(NaMaText.resource("Failure"));

    // All three transfer types go through duplicate-and-swap, not generateDocFromDoc. The pair
    // holds the target entity type and this document's id.
    if (isAnyEqualToFirst(targetEntity, "StockTransfer", "IssueStockTransfer", "ReceiptStockTransfer")) {
      return generateReverseOfStockTransfer(new Pair<>(targetEntity, id));
    }
    return generateStockDocument(actionContext, id, code, targetEntity, warehouse);

  }

  // Builds the reverse of a stock transfer on this side instead of through the server generator.
  // It duplicates the record named by the pair (entity type, id), swaps the from and to sides on
  // the header and every line, and returns it as an unsaved new record.
  private GUIActionResult generateReverseOfStockTransfer(Pair<String, String> pair) {
    StockTransferWS stockTransferWS = ServiceUtility.getServiceClient(pair.getX());
    DTOAbsStockTransfer duplicate = stockTransferWS.duplicate(new ByIdRequest(pair.getX(), pair.getY())).getData();
    // The duplicate does not carry over the source's branch, sector, analysis set or department.
    // These are left empty for the new record.
    duplicate.setBranch(null);
    duplicate.setSector(null);
    duplicate.setAnalysisSet(null);
    duplicate.setDepartment(null);

    // Both header warehouses are read before either setter runs. Otherwise the second assignment
    // would copy back the value the first one just wrote, and the two warehouses would end up
    // equal.
    EntityReferenceData oldToWarehouse = duplicate.getToWarehouse();
    EntityReferenceData oldFromWarehouse = duplicate.getWarehouse();

    // The source dimensions are held aside so the swap keeps both sides. For example, a transfer
    // from A to B becomes one from B to A.
    DTOGenericDimensions oldFromDimensions = duplicate.getFromDimensions();
    duplicate.setFromDimensions(duplicate.getToDimensions());
    duplicate.setToDimensions(oldFromDimensions);

    duplicate.setWarehouse(oldToWarehouse);
    duplicate.setToWarehouse(oldFromWarehouse);
    // The book is cleared and the code is set to empty, so the reversal does not take the source
    // document's book or code.
    duplicate.setBook(null);
    duplicate.setCode("");

    // When the duplicate has no lines, only the header is reversed.
    if (duplicate != null && duplicate.fetchLines() != null) {
      List<DTOAbsStockTransferLine> lines = duplicate.fetchLines();
      for (DTOAbsStockTransferLine line : lines) {
        // All four line values are read before any is written, for the same reason as the header
        // swap. The line's from side lives in its specific dimensions, while the to side lives on
        // the line itself.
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

    return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(duplicate));
  }

  private GUIActionResult generateStockDocument(ActionContext actionContext, String id, String code, String targetEntity, EntityReferenceData warehouse) {
    SupplyChainUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
    DTOCreateSCDocFromDocParams params = new DTOCreateSCDocFromDocParams();
    params.setValueDate(actionContext.getValueDate());
    params.setLegalEntity(actionContext.getLegalEntity());
    // The code is used both as the code and as the name of the source reference.
    EntityReferenceData thisDocRef = new EntityReferenceData(actionContext.getEntityType(), id, code, code);
    params.setFromDoc(thisDocRef);
    params.setOriginType(targetEntity);
    params.setWarehouse(warehouse);
    // These flags are always set for documents generated from another document, whichever target
    // is used.
    params.setForceCopyDetails(true);
    params.setEntityType(actionContext.getEntityType());
    params.setUseDefaultValueTemplatesIfNeeded(true);

    SendRequest<DTOCreateSCDocFromDocParams> sendRequest = new SendRequest<>(params);
    GetResult<FlatObject> response = utilityService.generateDocFromDoc(sendRequest);
    // Any unsuccessful result is reported only as the generic "Failure" text. The server's own
    // result is not passed on.
    if (!response.getResult().isSucceded()) {
      return new GUIActionResult().failure(NaMaText.resource("Failure"));
    }
    return new GUIActionResult().newRecord(response.getData());
  }

  // Maps a document type to the type that reverses it. Issue maps to receipt, invoice maps to
  // return, and the reverse holds for each. StockTransfer maps to itself. Any other type gives
  // null, which callers report as failure. entityType must not be null, because a switch on a null
  // String throws NullPointerException.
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
}

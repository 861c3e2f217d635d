package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.InvItemRefEncoder;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.UOMWS;
import com.alrito.modules.supplychain.contracts.entities.DTOUOM;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.modules.supplychain.enums.TransLineItemType;
import java.math.BigDecimal;

/**
 * Post-actions, pre-validators and suggestion providers for supply chain documents.
 */
@ActionsClass(bypassToSecondClassOnConflicts = true,
        entityTypes = { "NamaPOSCancelReservation",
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
                "NamaPOSSalesReplacement", "InvoiceReceiptDoc",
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

        })
public class BasicSCDocumentPostActions {

    // Lot suggestions apply to all three grids for every listed entity type. The contextFields are
    // listed in the same order as the parameters that follow the context, so keep the two aligned
    // when adding a field.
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
        // The text typed so far is passed as the filter. The field value must be a String or null,
        // or the cast fails.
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

    // Locator and warehouse suggestions exist only for the details grid. They take the same
    // context fields, in the same order as the parameters, as the lot suggestions.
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
        // Any field id containing "locator" asks for locators. Every other id, which here means
        // only the warehouse field, asks for warehouses.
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

    // The details rule applies to every listed entity type. The outputsMaterials and
    // indirectMaterials rules apply only to ProcessingDoc.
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
        // The primary UOM is editable exactly when canEditNormalProperty allows it for this line
        // type and item.
        if (!InvTransCommon.canEditNormalProperty(transItemType, itRef))
            return WidgetState.Disabled;
        else
            return WidgetState.Enabled;
    }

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
        // Free-item lines never allow the primary quantity to be edited.
        if (ObjectChecker.areEqual(transItemType, TransLineItemType.FreeItem))
            return WidgetState.Disabled;
        // In these two cancellation documents the primary quantity is always locked, whatever the
        // item is.
        if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "ReservationCancellationDoc",
                "DeliveryCancellationDoc"))
            return WidgetState.Disabled;
        // With no item chosen, the item checks are skipped and the field stays enabled.
        if (ObjectChecker.isNotEmptyOrNull(itRef)) {
            // A service item with a calculation formula gets its quantity from that formula. The
            // attribute must be a Boolean or null, or the cast fails.
            if (isServiceItem(itRef) && ObjectChecker.isTrue((Boolean) itRef.get("hasCalcFormula")))
                return WidgetState.Disabled;
            // For items with measures, the primary quantity is set from the second quantity and
            // its UOM when either of them changes, so it is not typed in directly.
            if (ObjectChecker.isTrue((Boolean) itRef.get("hasMeasures")))
                return WidgetState.Disabled;
        }
        return WidgetState.Enabled;
    }

    private static boolean isServiceItem(EntityReferenceData itRef) {
        // The raw itemType attribute is compared to the enum constant, so an item reference
        // without that attribute is not a service.
        return ObjectChecker.areEqual(itRef.get("itemType"), ItemType.Service);
    }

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
        // Unlike the primary quantity, the second quantity is locked only for free items. The
        // cancellation documents and the item's flags do not lock it.
        if (ObjectChecker.areEqual(transItemType, TransLineItemType.FreeItem))
            return WidgetState.Disabled;

        return WidgetState.Enabled;
    }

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
        // Runs when the second quantity changes. The new quantity comes from the edited field and
        // the UOM comes from the line.
        return updatePrimaryUOMMeasuresAndValue(
                actionContext,
                secUOMRef,
                (BigDecimal) actionContext.fieldValue(),
                itemRef,
                calcFormula,
                actionContext.getEntityType());
    }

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
        // Runs when the second UOM changes. The new UOM comes from the edited field and the
        // quantity comes from the line. Both paths share one computation, so either edit gives the
        // same result.
        return updatePrimaryUOMMeasuresAndValue(
                actionContext,
                (EntityReferenceData) actionContext.fieldValue(),
                secQty,
                itemRef,
                calcFormula,
                actionContext.getEntityType());
    }

    // Returns an empty list unless the line has a non-zero second quantity with a second UOM that
    // is used with measures. Otherwise it fills in the measure quantity, the measures, the primary
    // UOM and the total primary quantity.
    private static ListOfGenericValues updatePrimaryUOMMeasuresAndValue(ActionContext actionContext,
            EntityReferenceData secUOMRef,
            BigDecimal secQty,
            EntityReferenceData itemRef,
            EntityReferenceData calcFormula,
            String entityType) {
        // Starts empty, and stays empty on every path that does not reach the measures branch.
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        // Nothing is written back unless there is a second quantity and a second UOM. A null,
        // empty or zero quantity, or a missing UOM, returns the empty list and leaves the line
        // unchanged. compareTo is used so that a zero with any scale, such as 0.00, still counts
        // as zero.
        if (ObjectChecker.isNotEmptyOrNull(secQty) && secQty.compareTo(BigDecimal.ZERO) != 0
                && ObjectChecker.isNotEmptyOrNull(secUOMRef)) {
            DTOUOM secUOM = ActionContextUtils.getReference(secUOMRef, UOMWS.class);
            // Only a second UOM flagged for use with measures fills in measures and the primary
            // quantity. For any other UOM the empty list is returned.
            if (ObjectChecker.isTrue(secUOM.getUseWithMeasures())) {
                // The unit quantity goes through intValue(), so any fraction in it is dropped
                // before multiplying. Example: secQty 3 with a unit qty of 4 gives measureQty 12,
                // and a unit qty of 2.5 counts as 2, giving 6.
                BigDecimal measuresQty = secQty.multiply(BigDecimal.valueOf(secUOM.getQty().intValue()));
                // Every key takes the current grid's prefix, so the same code fills details,
                // outputsMaterials or indirectMaterials lines.
                listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.measureQty",
                        measuresQty);
                // Length, width and height come straight from the second UOM's measures and
                // overwrite what the line held.
                listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.measures.length",
                        secUOM.getMeasures().getLength());
                listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.measures.width",
                        secUOM.getMeasures().getWidth());
                listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.measures.height",
                        secUOM.getMeasures().getHeight());
                // The total primary quantity is worked out from the UOM's own measures, the
                // measure quantity just computed and the UOM's primary UOM. These are the same
                // values written into the line just above and below, so the line stays consistent
                // with the total.
                BigDecimal totalPrimQty = calcTotalMeasuresQty(itemRef, secUOM.getMeasures(), measuresQty, secUOM.getPrimaryUOM(), calcFormula, entityType);
                // The line's primary UOM is replaced by the second UOM's primary UOM, so the total
                // below is expressed in that unit.
                listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.quantity.primeQty.uom",
                        secUOM.getPrimaryUOM());
                listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.quantity.primeQty.value",
                        totalPrimQty);
                // The primary quantity value field is named in the result's called-post-actor
                // list, next to the value set for it.
                return listOfGenericValues
                        .addCalledPostActor(calcPrefixWithDot(actionContext) + "quantity.quantity.primeQty.value");
            }
        }
        return listOfGenericValues;
    }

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

        // Edit state follows the item's hasSecondUnit flag.
        return preValidateItemNormalProp(transItemType, itRef, "hasSecondUnit");
    }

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
        // Expiry and production dates both follow the item's hasExpiry flag.
        return preValidateItemNormalProp(transItemType, itRef, "hasExpiry");
    }

    // Height is left out here because it has its own pre-validator with an extra check.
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
        // Measure quantity and measure fields follow the item's hasMeasures flag.
        return preValidateItemNormalProp(transItemType, itRef, "hasMeasures");
    }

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
        // This check runs before the general hasMeasures rule. When it holds, the height field is
        // disabled whatever the item's flags are.
        if (ObjectChecker.isEmptyOrNull(itRef) && InvItemRefEncoder.hasTheProperty(itRef, "measuresType"))
            return WidgetState.Disabled;
        // Otherwise height follows hasMeasures, like the other measure fields.
        return preValidateItemNormalProp(transItemType, itRef, "hasMeasures");
    }

}

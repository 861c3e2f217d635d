package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.InvItemRefEncoder;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.supplychain.contracts.UOMWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOUOM;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.enums.InvItemCodeType;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.joborder.postactions.JobOrderPostActions;
import java.math.BigDecimal;
import java.util.Map;

/**
 * These post actions are shared by every supply-chain document type listed here.
 */
@ActionsClass(
        entityTypes = {"NamaPOSCancelReservation", "InitialReceipt", "StockReceiptReq", "StockReceipt",
                "StockReceiptCancellation", "StockIssue", "ItemCuttingDoc", "StockIssueReq", "StockTransfer",
                "AssemblyRequest", "AssemblyDocument", "AggrAssemblyDocument", "PurchaseInvoice", "SIPurchaseInvoice",
                "PurchaseOrder", "SIPurchaseOrder", "FinishedProductPricing", "PurchaseReturn", "PurchaseQuotation",
                "ExecutiveBudgetItemRequest", "PurchaseQuotationRequest", "ItemRequest", "ContractingPurchaseRequest",
                "SalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder", "CouponsSalesOrder",
                "RARentalInvoice", "RARentalRequest", "SalesReturn", "SalesReturnRequest", "SalesQuotation",
                "SalesQuotationRequest", "StockTakingDetails", "StockTransferReq", "OpeningStockDocument",
                "SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "SrvcRawMaterialReturn", "LCProformaInvoice",
                "LCShipmentProformaInvoice", "CostRevaluation", "PurchaseForecast", "SalesForecast", "DeliveryDocument",
                "ReservationCancellationDoc", "ReservationDocument", "ContractingMaterialIssue",
                "ContractingPurchaseOrder", "ContractingMaterialIssueReq", "ContractingMaterialReturn",
                "ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
                "MCRawMaterialIssue", "RawMaterialIssue", "HMSPharmacyInvoice", "HMSPharmacyReturn",
                "HMSBloodBankInvoice", "HMSBloodBankReturn", "RawMaterialReturn", "RawMaterialIssueReq",
                "RawMaterialReturnReq", "PurchaseReturnReq", "NamaPOSSalesInvoice", "NamaPOSSalesReturn",
                "RackQuantities", "ProcessingDoc", "ScrapReceipt", "NamaPOSStockTransferReq",
                "NamaPOSStockTakingDetails", "HMSSurgeryType", "HMSPhysicalTherapyType", "HMSPhysicalTherapyInvoice",
                "HMSRadiologyType", "HMSLabTestType", "HMSSurgeryInvoice", "HMSRadiologyInvoice", "HMSLabTestInvoice",
                "FRMSalesReturn", "FRMPurchaseReturn", "MagentoPriceUpdaterDoc", "HMSSuppliesInvoice",
                "HMSSupplyReturn", "HMSServiceSupplyInvoice", "HMSServicesInvoice", "HMSMedicalService",
                "LoadingDocument", "LoadingCancellationDoc", "HMSFeedingType", "HMSFeedingIssue", "PackagingMethodFile",
                "SIAllocation", "SIAllocationCancel", "SIReceipt", "SIReceiptCancel", "SIFinalDelivery",
                "SIFinalDeliveryCancel", "SISalesOrder", "SISalesApproval", "SIProformaSalesInvoice",
                "SIProformaPurchaseInvoice", "SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel",
                "SISalesQuotation", "SISalesQuotationReq", "SITrafficLetter", "SITrafficLetterCancel",
                "JOSalesQuotation", "JOSalesQuotationReq", "JOSalesOrder", "DeliveryCancellationDoc",
                "ReceiptInspection", "JOSalesInvoice", "JOCustomerDelivery", "JOTransportBetwenWarehouse",
                "JOOutSourceManufactureIssue", "JOOutSourcManufacturReceipt", "ProductDelivery", "QualityControlDoc",
                "CustomersReqsShortageDoc", "QualityAssuranceDoc", "NamaPOSOrderReservation", "JODamageDoc",
                "QualityControlReq", "SubItemAssemblyDocument", "GlassJobOrderReq", "ConsolidatedPurchaseReq",
                "ProductReturn", "GlassJobOrder", "PurchasePriceComparing", "SISalesInvoice", "CRTNSalesInvoice",
                "ProductReturnReq", "Tender", "NamaPOSSalesReplacement", "InvoiceReceiptDoc", "QualityAssuranceReq",
                "ProformaSalesInvoice", "ProformaPurchaseInvoice", "SIPurchaseReturn", "SISalesReturn",
                "NamaPOSStockReceipt", "NamaPOSShortfallsDoc", "PurgeStockReceipt", "WeightScalePreparationDoc",
                "NamaPOSScrapDoc", "NamaPOSHeldInvoice", "PurchaseDocumentUpdate", "CRTNMaterialIssue",
                "ReceiptStockTransfer", "IssueStockTransfer", "CouponsSalesOrderReturn", "ManufacturingStockTaking",
                "AggrStockTransferReq"},
        bypassToSecondClassOnConflicts = true
)
public class BasicSCDocumentPostActions {
    // This blanks every item-derived field on the line. References and texts become null, measures
    // and tax percents become zero, and the measure text becomes an empty string.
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

    private static void clearItemColumns(ActionContext context, ListOfGenericValues retValue) {
        // Each column here is reset only if nothing earlier in this same retValue already set it.
        // Values written by updateLine or the dimension update before this call are therefore
        // kept, and only the untouched ones are blanked.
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

    // This fills a document line from a resolved inventory item code. The code's unit and
    // dimensions take precedence over the item's defaults.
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
        // A code of type UOM, or any code that carries its own unit, overrides the item's default
        // unit. It replaces the second unit when the code is flagged as coming from the secondary
        // UOM, and the first unit otherwise.
        if (ObjectChecker.areEqual(InvItemCodeType.UOM, codeType) || (invItemCodeData.getUnit() != null)) {
            if (invItemCodeData.getFromSecondaryUOM())
                secondary = invItemCodeData.getUnit();
            else
                primaryUOM = invItemCodeData.getUnit();
        }
        updateNames(context, retValue, invItemCodeData, itemRef, replaceWithSubtitute);

        // When the scanned code resolves to the item already on the line, only the code-specific
        // columns (unit, color, size, revision, serials) are changed and the method returns early.
        // Quantities, warehouse, rate, taxes and assortment stay as they are. The names were
        // already refreshed above.
        if (itemRef != null && currentItemRef != null && ObjectChecker.areEqual(itemRef.getId(), currentItemRef.getId())) {
            updateCodeRelatedColumnOnly(context, retValue, invItemCodeData, itemRef, entityType);
            return;
        }

        // A missing term setting is treated the same as false, so the values from
        // setOriginDocAndSourceLineIdToNull are merged in unless the term explicitly enables
        // spreading selected item data.
        boolean notSpreadSelectedWithFromDoc = ObjectChecker.isFalseOrNull((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadSelectedItemDataWhenItemOfFromDocAdded"));
        if (notSpreadSelectedWithFromDoc) {
            retValue.updateValuesFrom(setOriginDocAndSourceLineIdToNull(retValue));
        }

        retValue.addValue(calcPrefixWithDot(context) + "item.item", itemRef);
        retValue.addValue(calcPrefixWithDot(context) + "quantity.quantity.primeQty.uom", primaryUOM);
        retValue.addValue(calcPrefixWithDot(context) + "quantity.quantity.secondQty.uom", secondary);

        // The warehouse is always overwritten, even with null, unlike the dimension fields below.
        retValue.addValue(calcPrefixWithDot(context) + "specificDimensions.warehouse", detailWarehouse);

        // The dimension fields are written only when the code supplies a non-empty value, so an
        // empty code field leaves whatever the line already holds.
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

        retValue.addValue(calcPrefixWithDot(context) + "quantity.itemAssortment", data.getDefaultAssortment());

        updateSizeAndColorNames(data, retValue, calcPrefixWithDot(context));

        // for base UOM
        retValue.addValue(calcPrefixWithDot(context) + "quantity.baseQty.uom", baseUOM);

        retValue.addValue(calcPrefixWithDot(context) + "quantity.uomRate", rate);
        retValue.addValue(calcPrefixWithDot(context) + "price.tax1.maxNormalPercent", data.getTax1());
        retValue.addValue(calcPrefixWithDot(context) + "price.tax2.maxNormalPercent", data.getTax2());

        // getting default assortment in details lines
        if (data.getDefaultAssortment() != null && expandAssortmentInEntity(context.getEntityType()))
            retValue.addCalledPostActor(calcPrefixWithDot(context) + "quantity.itemAssortment");


        // The calculation formula is copied from the item only for these sales invoice types.
        if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), new String[]{"SalesInvoice", "SISalesInvoice", "SIProformaSalesInvoice"})) {
            retValue.addValue(calcPrefixWithDot(context) + "calculationFormula", JobOrderPostActions.getItemCalculationFormula(itemRef));
        }
        SCInvoicesUtils.updateItemDimensions(retValue, context, data.getGenericDimensions(), calcPrefixWithDot(context) + "genericDimensions");

        // This must stay last. clearItemColumns only blanks columns that no earlier step in this
        // method has set, so calling it sooner would let it null values that are set afterwards.
        clearItemColumns(context, retValue);
    }

    // A new DTOMeasures replaces any existing one, so fields of the old measures object not set
    // here are dropped.
    public static <T extends DTOBasicSCDocumentLine> void setMeasuresInLine(T line, String measuresText, BigDecimal measureQty, BigDecimal length, BigDecimal width, BigDecimal height) {
        line.getQuantity().setMeasureQty(measureQty);
        line.getQuantity().setMeasures(new DTOMeasures());
        line.getQuantity().getMeasures().setLength(length);
        line.getQuantity().getMeasures().setWidth(width);
        line.getQuantity().getMeasures().setHeight(height);
        line.getQuantity().getMeasures().setText(measuresText);
    }

    // The total is rounded to the fraction decimal places of the base unit. If that unit has 2
    // places, the result keeps two decimals. With no base unit, the total is returned unrounded.
    private static BigDecimal roundAccordingToUOM(BigDecimal total, EntityReferenceData baseUnit) {
        if (ObjectChecker.isEmptyOrNull(baseUnit)) return total;
        DTOUOM uom = (DTOUOM) ActionContextUtils.getReference(baseUnit, UOMWS.class);
        Integer fraction = uom.getFractionDecimalPlaces();
        return NaMaMath.round(total, fraction);
    }

    // This is true only when the current item is a Service and both items have the hasMeasures
    // property.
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

    // An empty or zero dimension becomes 1 so it does not wipe out a product of dimensions. For
    // example, with length 2, width 0 and height empty, the parameters are l=2, w=1, h=1, and
    // l*w*h gives 2 instead of 0.
    private static void prepareCalculationsFormaulaParams(Map<String, Object> parameters, BigDecimal length, BigDecimal width, BigDecimal height) {
        parameters.put("l", NaMaMath.oneIfEmptyOrZero(length));
        parameters.put("w", NaMaMath.oneIfEmptyOrZero(width));
        parameters.put("h", NaMaMath.oneIfEmptyOrZero(height));
    }

    // The unit rule here is the same as in updateLine, but the chosen unit is written straight to
    // the line instead of into local variables.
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

    private static void updateNames(ActionContext context, ListOfGenericValues retValue, DTOInvItemCode invItemCodeData, EntityReferenceData itemRef, boolean replaceWithSubtitute) {
        updateName1(context, retValue, invItemCodeData, itemRef);
        updateName2(context, retValue, invItemCodeData, itemRef);
        // With substitution, the line's item code is replaced by the resolved item's own code
        // rather than the code that was entered.
        if (replaceWithSubtitute)
            retValue.addValue(calcPrefixWithDot(context) + "item.itemCode", itemRef.getCode());
    }

    // The code's own second name wins. The item's name is used only when the code has none. The
    // chosen name is also written back into itemRef, so anyone holding that reference sees the
    // same name as the line.
    private static void updateName2(ActionContext context, ListOfGenericValues retValue, DTOInvItemCode invItemCodeData, EntityReferenceData itemRef) {
        String name = invItemCodeData.getName2();
        if (ObjectChecker.isEmptyOrNull(name))
            name = itemRef.getName2();
        retValue.addValue(calcPrefixWithDot(context) + "item.itemName2", name);
        itemRef.setName2(name);
    }

    // This runs whenever a measure field, the measure quantity or the formula of a detail line
    // changes. For ProcessingDoc it also runs on the measure quantity of outputsMaterials and
    // indirectMaterials lines.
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
        // The measures, quantity, unit and formula are combined into a total, and that total
        // becomes the line's primary quantity. Calling the primeQty.value post actor afterwards
        // makes anything that depends on the primary quantity recalculate as if the user had typed
        // it.
        BigDecimal totalQty = calcTotalMeasuresQty(itemRef, flatMeasures, qty, uom, calculationFormula, actionContext.getEntityType());
        listOfGenericValues.addValue(calcPrefixWithDot(actionContext) + "quantity.quantity.primeQty.value", totalQty);
        return listOfGenericValues.addCalledPostActor(calcPrefixWithDot(actionContext) + "quantity.quantity.primeQty.value");
    }


}

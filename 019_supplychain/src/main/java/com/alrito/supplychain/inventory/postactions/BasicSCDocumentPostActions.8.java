package com.alrito.supplychain.inventory.postactions;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.InvItemRefEncoder;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.NamaScriptUtil;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.specialserialization.FlatObjectUtilies;
import java.math.BigDecimal;
import java.util.HashMap;

@ActionsClass(entityTypes = { "NamaPOSCancelReservation", "InitialReceipt",
		"StockReceiptReq", "StockReceipt", "StockReceiptCancellation", "StockIssue", "ItemCuttingDoc", "StockIssueReq",
		"StockTransfer", "AssemblyRequest", "AssemblyDocument", "AggrAssemblyDocument", "PurchaseInvoice",
		"SIPurchaseInvoice", "PurchaseOrder", "SIPurchaseOrder", "FinishedProductPricing", "PurchaseReturn",
		"PurchaseQuotation", "ExecutiveBudgetItemRequest", "PurchaseQuotationRequest", "ItemRequest",
		"ContractingPurchaseRequest", "SalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder",
		"CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesReturn", "SalesReturnRequest",
		"SalesQuotation", "SalesQuotationRequest", "StockTakingDetails", "StockTransferReq", "OpeningStockDocument",
		"SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "SrvcRawMaterialReturn", "LCProformaInvoice",
		"LCShipmentProformaInvoice", "CostRevaluation", "PurchaseForecast", "SalesForecast", "DeliveryDocument",
		"ReservationCancellationDoc", "ReservationDocument", "ContractingMaterialIssue", "ContractingPurchaseOrder",
		"ContractingMaterialIssueReq", "ContractingMaterialReturn", "ContractorMaterialIssue",
		"ContractorMaterialIssueRequest", "ContractorMaterialReturn", "MCRawMaterialIssue", "RawMaterialIssue",
		"HMSPharmacyInvoice", "HMSPharmacyReturn", "HMSBloodBankInvoice", "HMSBloodBankReturn", "RawMaterialReturn",
		"RawMaterialIssueReq", "RawMaterialReturnReq", "PurchaseReturnReq", "NamaPOSSalesInvoice", "NamaPOSSalesReturn",
		"RackQuantities", "ProcessingDoc", "ScrapReceipt", "NamaPOSStockTransferReq", "NamaPOSStockTakingDetails",
		"HMSSurgeryType", "HMSPhysicalTherapyType", "HMSPhysicalTherapyInvoice", "HMSRadiologyType", "HMSLabTestType",
		"HMSSurgeryInvoice", "HMSRadiologyInvoice", "HMSLabTestInvoice", "FRMSalesReturn", "FRMPurchaseReturn",
		"MagentoPriceUpdaterDoc", "HMSSuppliesInvoice", "HMSSupplyReturn", "HMSServiceSupplyInvoice",
		"HMSServicesInvoice", "HMSMedicalService", "LoadingDocument", "LoadingCancellationDoc", "HMSFeedingType",
		"HMSFeedingIssue", "PackagingMethodFile", "SIAllocation", "SIAllocationCancel", "SIReceipt", "SIReceiptCancel",
		"SIFinalDelivery", "SIFinalDeliveryCancel", "SISalesOrder", "SISalesApproval", "SIProformaSalesInvoice",
		"SIProformaPurchaseInvoice", "SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel",
		"SISalesQuotation", "SISalesQuotationReq", "SITrafficLetter", "SITrafficLetterCancel", "JOSalesQuotation",
		"JOSalesQuotationReq", "JOSalesOrder", "DeliveryCancellationDoc", "ReceiptInspection", "JOSalesInvoice",
		"JOCustomerDelivery", "JOTransportBetwenWarehouse", "JOOutSourceManufactureIssue",
		"JOOutSourcManufacturReceipt", "ProductDelivery", "QualityControlDoc", "CustomersReqsShortageDoc",
		"QualityAssuranceDoc", "NamaPOSOrderReservation", "JODamageDoc", "QualityControlReq", "SubItemAssemblyDocument",
		"GlassJobOrderReq", "ConsolidatedPurchaseReq", "ProductReturn", "GlassJobOrder", "PurchasePriceComparing",
		"SISalesInvoice", "CRTNSalesInvoice", "ProductReturnReq", "Tender", "NamaPOSSalesReplacement",
		"InvoiceReceiptDoc", "QualityAssuranceReq", "ProformaSalesInvoice", "ProformaPurchaseInvoice",
		"SIPurchaseReturn", "SISalesReturn", "NamaPOSStockReceipt", "NamaPOSShortfallsDoc", "PurgeStockReceipt",
		"WeightScalePreparationDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice", "PurchaseDocumentUpdate",
		"CRTNMaterialIssue", "ReceiptStockTransfer", "IssueStockTransfer", "CouponsSalesOrderReturn",
		"ManufacturingStockTaking", "AggrStockTransferReq" }, bypassToSecondClassOnConflicts = true)
public class BasicSCDocumentPostActions {

	public static BigDecimal calcTotalMeasuresQty(EntityReferenceData itemRef, FlatObject flatMeasures, BigDecimal qty,
			EntityReferenceData uom, EntityReferenceData calcFormula, String entityType) {
		DTOMeasures measures = new DTOMeasures();
		// An empty flat object becomes a fresh DTOMeasures instead of null. The call below then
		// still reaches the factor and rounding step instead of stopping at the null check.
		if (isNotEmptyOrNull(flatMeasures)) {
			measures = (DTOMeasures) FlatObjectUtilies.toRealObject(flatMeasures, DTOMeasures.class.getName());
		}
		return calcTotalMeasuresQty(itemRef, measures, qty, uom, calcFormula, entityType);
	}

	// Returns the line quantity scaled by the item's measures, then by the module factor, then
	// rounded to the UOM. An empty qty starts from zero, so the result is zero whichever path
	// runs.
	public static BigDecimal calcTotalMeasuresQty(EntityReferenceData itemRef, DTOMeasures measures, BigDecimal qty,
			EntityReferenceData uom, EntityReferenceData calcFormula, String entityType) {
		BigDecimal result = BigDecimal.ZERO;
		// No measures at all yields zero, even when a quantity was given.
		if (measures == null) {
			return result;
		}
		// An empty reference lets the ignore flags be read without a null check. The same
		// substitute is passed on to the factor and rounding step.
		if (uom == null) {
			uom = new EntityReferenceData();
		}
		BigDecimal length = measures.getLength();
		BigDecimal width = measures.getWidth();
		BigDecimal height = measures.getHeight();
		if (isNotEmptyOrNull(qty)) {
			result = qty;
		}
		// When the formula reference carries a systemFormula, the script result replaces the
		// per-dimension product. The UOM ignore flags and the clipped parts are then not applied
		// at all. The script must return a Double, or the cast fails.
		if (!isEmptyOrNull(calcFormula) && !isEmptyOrNull((String) calcFormula.get("systemFormula"))) {
			HashMap<String, Object> parameters = new HashMap<String, Object>();
			prepareCalculationsFormaulaParams(parameters, length, width, height);
			Double calculated = (Double) NamaScriptUtil.runScript((String) calcFormula.get("systemFormula"), parameters,
					false);
			result = result.multiply(new BigDecimal(calculated));
		} else {
			// A zero or empty dimension is skipped rather than multiplied in. With qty 5, length 2
			// and width 0 the result is 10, not 0.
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
			// A clipped part is subtracted only if at least one of its dimensions applied.
			// Otherwise clippedQty1 or clippedQty2 would still equal qty and would wipe out the
			// whole quantity.
			BigDecimal clippedQty = BigDecimal.ZERO;
			if (clipped1HasData) {
				clippedQty = clippedQty.add(clippedQty1);
			}
			if (clipped2HasData) {
				clippedQty = clippedQty.add(clippedQty2);
			}
			result = result.subtract(clippedQty);
		}
		// Both branches, formula and dimensions, go through the factor and rounding step.
		result = calcResultWithFactor(result, itemRef, uom, entityType);
		return result;
	}

	// The measures factor applies only when no item is given or the item reference has the
	// hasMeasures property. Other items are only rounded.
	private static BigDecimal calcResultWithFactor(BigDecimal result, EntityReferenceData item,
			EntityReferenceData uom, String entityType) {
		if (isNotEmptyOrNull(item) && !InvItemRefEncoder.hasTheProperty(item, "hasMeasures"))
			return roundAccordingToUOM(result, uom);
		DTOSupplyChainConfigurations config = (DTOSupplyChainConfigurations) ActionContextUtils
				.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		BigDecimal factor = BigDecimal.ONE;
		// Without a supply chain configuration the factor stays 1, so the value is only rounded.
		if (config != null)
			factor = config.calcMeasuresFactorForEntityType(entityType, uom);
		result = result.multiply(factor);
		// Rounding comes after the factor, so the factor works on the unrounded product.
		result = roundAccordingToUOM(result, uom);
		return result;
	}

	// Falls back to the item reference's name when the item code has none. The chosen name is both
	// returned to the form and written back into itemRef.
	private static void updateName1(ActionContext context, ListOfGenericValues retValue,
			DTOInvItemCode invItemCodeData, EntityReferenceData itemRef) {
		String name = invItemCodeData.getName1();
		if (isEmptyOrNull(name))
			name = itemRef.getName1();
		retValue.addValue(calcPrefixWithDot(context) + "item.itemName1", name);
		itemRef.setName1(name);
	}

	// The contextFields order must match the parameter order after the context: item, generic
	// dimensions, specific dimensions, warehouse, locator, uom. The ProcessingDoc entries repeat
	// the same lookup for its outputsMaterials and indirectMaterials lines.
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
		// The suggestion providers differ only in the property name passed here. The text typed so
		// far is the field value.
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "revisionId", genericDimensions,
				itemSpecificDimensions, hdrWarehouse,hdrLocator, uom, context);
	}

	// Same field wiring as the revision suggestion, for color.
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

	// Same field wiring as the revision suggestion, for measures.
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

	// Same field wiring as the revision suggestion, for size.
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

	// One rule serves both the box and the lot field of a detail line.
	@PreValidators({ @PreValidator(value = "details.specificDimensions.box", contextFields = {
					"details.transItemType", "details.item.item" }),
			@PreValidator(value = "details.specificDimensions.lotId", contextFields = {
					"details.transItemType", "details.item.item" }) })
	public WidgetState prevalidateLot(ActionContext actionContext, String transItemType,
			EntityReferenceData itemRef) {
		DTOSupplyChainConfigurations config = (DTOSupplyChainConfigurations) ActionContextUtils
				.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);

		boolean searchOnItemByBoxOrLot = config.getSearchOnItemByBoxOrLot();
		// The fields are restricted only when the configuration searches items by box or lot.
		// Otherwise they are always enabled.
		if (isTrue(searchOnItemByBoxOrLot)) {
			// With no item chosen yet the fields stay open.
			if (ObjectChecker.isEmptyOrNull(itemRef)) {
				return WidgetState.Enabled;
			}
			// Disabled only when InvTransCommon reports that this dimension property cannot be
			// edited for the line's item and transaction item type.
			if (!InvTransCommon.canEditDimensionProperty(actionContext.getEntityType(), actionContext.getFieldId(),
					transItemType, itemRef))
				return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}
}

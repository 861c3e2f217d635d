package com.alrito.supplychain.inventory.postactions;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnOrderSparePart;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.TrackQuantityFields;
import java.math.BigDecimal;
import java.util.ArrayList;

@ActionsClass(bypassToSecondClassOnConflicts = true, entityTypes = {"NamaPOSCancelReservation", "InitialReceipt",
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
        "ManufacturingStockTaking", "AggrStockTransferReq"})

public class BasicSCDocumentPostActions {
	
	// Builds a user quantity holding only a prime quantity in the item's base unit. The value is
	// set even when the unit cannot be resolved, and a null quantity passes through unchanged.
	private static DTOUserQuantity createQuantityInBaseUnit(ActionContext context, EntityReferenceData itemRef, BigDecimal quantity) {
		DTORawQuantity primeQty = new DTORawQuantity();
		primeQty.setValue(quantity);
		if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
			// The cast through Object compiles whatever the declared return type is, but a
			// referenced entity that is not a DTOInvItem still throws ClassCastException at
			// runtime.
			DTOInvItem item = (DTOInvItem) (Object) ActionContextUtils.getReference(context, itemRef);
			// Without an item or a primary UOM the unit stays unset, so the caller must accept a
			// quantity with no unit.
			if (ObjectChecker.isNotEmptyOrNull(item) && ObjectChecker.isNotEmptyOrNull(item.getPrimaryUOM())) {
				primeQty.setUom(item.getPrimaryUOM().getBaseUnit());
			}
		}
		DTOUserQuantity userQuantity = new DTOUserQuantity();
		userQuantity.setQuantity(new DTOQuantity());
		userQuantity.getQuantity().setPrimeQty(primeQty);
		return userQuantity;
	}
	
	// True only for ProcessingDoc, and only when its term leaves copyDetailsOfFromDoc false or
	// unset; an unset value counts as "do not copy". Every other entity type gets false.
	private boolean doNotcopyDetailsWithProcessingDoc(ActionContext context) {
		if (ObjectChecker.areEqual(context.getEntityType(), "ProcessingDoc")) {
			Boolean copyDetails = (Boolean) ActionContextUtils.getTermCachedField(context,
					"termConfig.copyDetailsOfFromDoc");
			if (ObjectChecker.isFalseOrNull(copyDetails))
				return true;
		}
		return false;
	}
	
    // Mutates the given list and returns that same list, so a null argument throws
    // NullPointerException. The field name orginDoc is kept as spelled, since the key must match
    // exactly.
    public static ListOfGenericValues setOriginDocAndSourceLineIdToNull(ListOfGenericValues listOfGenericValues) {
        listOfGenericValues.addValue("details.orginDoc", null);
        listOfGenericValues.addValue("details.sourceLineId", null);
        listOfGenericValues.addValue("details.sourceType", null);
        return listOfGenericValues;
    }
	
	// Defaults to keeping the header and not forcing detail copy. The source document is read from
	// context.fieldValue(), which must hold an EntityReferenceData or the cast fails.
	public static DTOCreateSCDocFromDocResult createDocFromDoc(ActionContext context, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType,
			ListOfGenericValues listOfGenericValues, EntityReferenceData customer) {
		return createDocFromDoc(context, term, wareHouse, code, id, entityType, listOfGenericValues, false, false,
				customer, (EntityReferenceData) context.fieldValue());
	}
	
	// Same source-document rule as the shorter overload, but the caller chooses whether the header
	// is discarded.
	public static DTOCreateSCDocFromDocResult createDocFromDoc(ActionContext context, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType,
			ListOfGenericValues listOfGenericValues, boolean discardHeader, EntityReferenceData customer) {
		return createDocFromDoc(context, term, wareHouse, code, id, entityType, listOfGenericValues, discardHeader,
				false, customer, (EntityReferenceData) context.fieldValue());
	}
	
	public static DTOCreateSCDocFromDocResult createDocFromDoc(ActionContext context, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType,
			ListOfGenericValues listOfGenericValues, boolean discardHeader, boolean forceCopyDetails,
			EntityReferenceData customer, EntityReferenceData fromDocRef) {
		// Starts with a new empty list for the final argument, so callers of this overload share
		// no list between calls.
		return createDocFromDoc(context, term, wareHouse, code, id, entityType, listOfGenericValues, discardHeader,
				forceCopyDetails, customer, fromDocRef, new ArrayList());
	}
	
	// Order spare-part lines copy their unsatisfied quantity when it is known
	private static BigDecimal calcSparePartQtyToCopy(ActionContext context, EntityReferenceData term, DTOMnAbstractSparePartsLine sparePartLine) {
		if (sparePartLine instanceof DTOMnOrderSparePart) {
			DTOMnOrderSparePart orderLine = (DTOMnOrderSparePart) sparePartLine;
			Object relatedDocQtyFields = ActionContextUtils.getTermCachedField(context, term, "termConfig.relatedDocQtyFields");
			// Terms configured with TrackInSecond take the second unsatisfied quantity; any other
			// setting, including none, takes the first.
			BigDecimal unsatisfiedQty = ObjectChecker.areEqual(relatedDocQtyFields, TrackQuantityFields.TrackInSecond) ? orderLine.getUnsatisfiedQty2() : orderLine.getUnsatisfiedQty();
			// The line quantity is used only when the unsatisfied value is null, so a zero
			// unsatisfied quantity copies zero rather than the full line quantity.
			return (BigDecimal) ObjectChecker.getFirstNotNullObj(new BigDecimal[]{unsatisfiedQty, sparePartLine.getQuantity()});
		}
		return sparePartLine.getQuantity();
	}

}

package com.alrito.supplychain.sales.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.entities.DTODiscountCoupon;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.entities.DTOLocator;
import com.alrito.modules.supplychain.contracts.entities.DTOWarehouse;
import com.alrito.modules.supplychain.enums.ReservationStatus;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "NamaPOSCancelReservation", "SalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder", "CouponsSalesOrder",
		"RARentalInvoice", "RARentalRequest", "SalesQuotation", "SalesQuotationRequest", "SalesReturn", "SalesReturnRequest", "SalesForecast", "Tender",
		"SrvcRawMaterialReturn", "SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc", "LoadingDocument", "LoadingCancellationDoc",
		"ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn", "SIAllocation", "SIAllocationCancel", "SIFinalDelivery",
		"SIFinalDeliveryCancel", "SISalesOrder", "SISalesApproval", "SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel", "SITrafficLetter",
		"SITrafficLetterCancel", "SISalesQuotation", "SISalesQuotationReq", "JOSalesQuotationReq", "JOSalesOrder", "JOSalesQuotation", "JOSalesInvoice",
		"JOCustomerDelivery", "ReservationCancellationDoc", "NamaPOSSalesReplacement", "DeliveryDocument", "JOTransportBetwenWarehouse",
		"NamaPOSOrderReservation", "JOOutSourceManufactureIssue", "NamaPOSSalesReturn", "JOOutSourcManufacturReceipt", "DeliveryCancellationDoc",
		"NamaPOSSalesInvoice", "JODamageDoc", "CustomersReqsShortageDoc", "ReservationDocument", "InvoiceReceiptDoc", "SISalesInvoice", "CRTNSalesInvoice",
		"SIProformaSalesInvoice", "ProformaSalesInvoice", "SISalesReturn", "NamaPOSShortfallsDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice",
		"CouponsSalesOrderReturn" })
public class SalesOrderInvoicePostActions {

	// The handler parameters follow contextFields in order and then sums in order. For example,
	// the three _FORCE_SINGLE_COLUMN_ entries bind to refs, qtys and uoms, and headerDicount.value
	// and afterValue bind to headerDiscount and sumHeaderDiscount. When adding a field, keep the
	// annotation order and the parameter order in step.
	@PostActor(excludeEntities = {"JOSalesQuotationReq","JOSalesQuotation","JOSalesOrder", "JOSalesInvoice","JOCustomerDelivery","SalesForecast" }, value = "details.item.item",
			sums = {"details.price.price",
					"details.price.discount1.afterValue",
					"details.price.discount2.afterValue",
					"details.price.discount3.afterValue",
					"details.price.discount4.afterValue",
					"details.price.discount5.afterValue",
					"details.price.discount6.afterValue",
					"details.price.discount7.afterValue",
					"details.price.discount8.afterValue",
					"details.price.headerDicount.value",
					"details.price.headerDicount.afterValue",
					"details.price.netValue",
					"details.price.tax2.afterValue",
					"details.price.tax4.afterValue",
					"details.price.discount1.value",
					"details.price.discount2.value",
					"details.price.discount3.value",
					"details.price.discount4.value",
					"details.price.discount5.value",
					"details.price.discount6.value",
					"details.price.discount7.value",
					"details.price.discount8.value",
					"details.price.tax1.value",
					"details.price.tax2.value",
					"details.price.tax3.value",
					"details.price.tax4.value",

			}, fieldsToPrevalidate = { "details.quantity.measureQty", "details.quantity.measures.text",
					"details.quantity.measures.length", "details.quantity.measures.width", "details.quantity.measures.height",
					"details.quantity.quantity.secondQty.uom", "details.quantity.quantity.secondQty.value",
					"details.quantity.quantity.primeQty.uom", "details.quantity.quantity.primeQty.value",
					"details.specificDimensions.revisionId", "details.specificDimensions.color", "details.specificDimensions.locator",
					"details.specificDimensions.lotId", "details.specificDimensions.serialNumber", "details.specificDimensions.secondSerial",
					"details.specificDimensions.size", "details.specificDimensions.warehouse",
					"details.expiryDate", "details.productionDate",
					 "details.price.discount1.percentage", "details.price.discount1.value",
					"details.price.discount2.percentage", "details.price.discount2.value",
					"details.price.discount3.percentage", "details.price.discount3.value",
					"details.price.discount4.percentage", "details.price.discount4.value",
					"details.price.discount5.percentage", "details.price.discount5.value",
					"details.price.discount6.percentage", "details.price.discount6.value",
					"details.price.discount7.percentage", "details.price.discount7.value",
					"details.price.discount8.percentage", "details.price.discount8.value",
					"details.freeLine"},
			contextFields = { "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "salesMan",
					"details.quantity.measures.height", "details.quantity.measures.length", "details.quantity.measures.width",
					"warehouse", "locator",
					"customer", "contractorContract", "valueDate",
					"_FORCE_SINGLE_COLUMN__details.item.item",
					"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
					"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom",
					
					"____ALL_LINE___details",
					"money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails", "fromDoc", "term", "details.specificDimensions.warehouse", "details.freeItemGroup", "subsidiary"})
	public ListOfGenericValues postInvItemItem(ActionContext context,
			EntityReferenceData priceClass1,
			EntityReferenceData priceClass2,
			EntityReferenceData priceClass3,
			EntityReferenceData priceClass4,
			EntityReferenceData priceClass5,
			EntityReferenceData salesMan,
			BigDecimal height,
			BigDecimal length,
			BigDecimal width,
			EntityReferenceData warehouseRef, EntityReferenceData locatorRef,
			EntityReferenceData customer,
			EntityReferenceData contract,
			Date valueDate,
			List refs,
			List qtys,
			List uoms,
			FlatObject line,
			FlatObject flatMoney,
			EntityReferenceData invoiceClassification, Boolean taxable,

			Boolean allowEditingHdrTaxInDetails, EntityReferenceData fromDoc, EntityReferenceData term, EntityReferenceData warehouseLine, EntityReferenceData freeItemGroup, EntityReferenceData subsidairy,
			BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4, BigDecimal sumDiscount5,
			BigDecimal sumDiscount6, BigDecimal sumDiscount7, BigDecimal sumDiscount8, BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal aftertax2,
			BigDecimal aftertax4, BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5, BigDecimal sumD6, BigDecimal sumD7, BigDecimal sumD8,
			BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3, BigDecimal sumT4) {

		ListOfGenericValues values = BasicSCDocumentPostActions.postInvItemItem(context, valueDate, customer, false, warehouseRef, warehouseLine);
		
		// The line is read into a DTO before barcode mode copies the new values into it. The price
		// classifiers taken from the DTO therefore reflect the line as it was when the item was
		// posted.
		DTOSalesLine dto = prepareLine(line);
		// The posted field is the line item, so the reference passed here is the item just picked.
		// Reservation fields are filled only when that item's "reservationType" flag is true; a
		// missing or null flag counts as not reserved.
		calcReservationDetails(context, (EntityReferenceData) context.fieldValue(), warehouseRef, locatorRef, values);
		if(ObjectChecker.isNotEmptyOrNull(freeItemGroup)) {
			values.addValue("details.quantity.quantity.primeQty.value",new BigDecimal(1));
		}
		// In barcode mode each scan adds one unit and runs the prime-quantity logic immediately,
		// because the quantity is set here rather than entered by the user.
		if (context.getBarcodeOn()) {
			values.addValue("details.quantity.quantity.primeQty.value",new BigDecimal(1));
			for (GenericValue genericValue : values.getDetails()) {
				if(genericValue.getFieldId().startsWith("details")) {
					
					// Each "details." field computed above is copied into the line with the prefix
					// removed, so the line matches the new values before quantity handling runs.
					// For example, "details.quantity.quantity.primeQty.value" becomes
					// "quantity.quantity.primeQty.value" with value 1.
					line.setFieldValue(genericValue.getFieldId().replace("details.", ""), genericValue.calcFieldValue());
				}
			}
			postPrimeQtyValue(context, customer,valueDate, refs, qtys, uoms, line, flatMoney, invoiceClassification,
					taxable, allowEditingHdrTaxInDetails,
					sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6,
					sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, aftertax2, aftertax4, values, sumD1, sumD2, sumD3,
					sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4, fromDoc,height,length, width, salesMan,
					ObjectChecker.getFirstNotNullObj(priceClass1, dto.getPriceClassifier1()),
					ObjectChecker.getFirstNotNullObj(priceClass2, dto.getPriceClassifier2()),
					ObjectChecker.getFirstNotNullObj(priceClass3, dto.getPriceClassifier3()),
					ObjectChecker.getFirstNotNullObj(priceClass4, dto.getPriceClassifier4()),
					ObjectChecker.getFirstNotNullObj(priceClass5, dto.getPriceClassifier5()),
					TaxConfigUtil.findTaxPlan(term),contract,subsidairy);
		}

		// The returned list comes from this call, so every value must already be added to "values"
		// before it.
		return BasicSCDocumentPostActions.callSpreadRevisionColorAndSizeGuiActionIfNeeded(context, (EntityReferenceData) context.fieldValue(), values);

	}

	private void calcReservationDetails(ActionContext context, EntityReferenceData itemRef, EntityReferenceData warehouseRef, EntityReferenceData locatorRef,
			ListOfGenericValues values) {
		if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
			// The flag is read from the item reference's carried values, not from a loaded item
			// entity.
			boolean isReserve = ObjectChecker.isTrue((Boolean) itemRef.get("reservationType"));
			if (isReserve) {
				values.addValue("details.reservationStatus", ReservationStatus.Reserved.toString());
				if (ObjectChecker.isNotEmptyOrNull(warehouseRef)) {
					DTOWarehouse warehouse = ActionContextUtils.getReference(context, warehouseRef);
					
					if (ObjectChecker.isNotEmptyOrNull(warehouse.getReservationWareHouse())) {
						values.addValue("details.reservationWareHouse", warehouse.getReservationWareHouse());
					} else
						values.addValue("details.reservationWareHouse", warehouseRef);
					// There is no fallback here. A warehouse without a reservation locator adds
					// nothing, leaving any locator-based value from below as the only one.
					if (ObjectChecker.isNotEmptyOrNull(warehouse.getReservationLocator()))
						values.addValue("details.reservationLocator", warehouse.getReservationLocator());
					
				}
				// This runs after the warehouse block, so when both a warehouse and a locator are
				// given, the locator's reservation locator is added last. Unlike the warehouse
				// branch, a locator without its own reservation locator falls back to itself.
				if (ObjectChecker.isNotEmptyOrNull(locatorRef)) {
					DTOLocator locator = ActionContextUtils.getReference(context, locatorRef);
					if (ObjectChecker.isNotEmptyOrNull(locator.getReservationLocator()))
						values.addValue("details.reservationLocator", locator.getReservationLocator());
					else
						values.addValue("details.reservationLocator", locatorRef);
				}
			}
		}
	}

	// Sales returns are excluded, so changing the classification there leaves line prices
	// untouched.
	@PostActor(value = "invoiceClassification", contextFields = { "valueDate", "details", "customer", "contractorContract", "money", "invoiceClassification", "fromDoc",
			"salesMan", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "fromApplyOffersAction",
			"fromApplyCouponsAction", "_WHOLE_ENTITY__", "subsidiary", "discountCoupon", "term" },
			fieldsToPrevalidate = {"details.item.item", "details.item.itemCode", "details.quantity.quantity.primeQty.value","details.freeLine"},excludeEntities = {"SalesReturn","SalesReturnRequest","SISalesReturn"})
	public ListOfGenericValues postInvoiceClassification(ActionContext context, Date valueDate, List details, EntityReferenceData customer, EntityReferenceData contract, FlatObject flatMoney, EntityReferenceData invoiceClassififcation, EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, Boolean fromApplyOffersAction, Boolean fromApplyCouponsAction,
			FlatObject flatDoc, EntityReferenceData subsidiary, EntityReferenceData discountCoupon, EntityReferenceData term) {
		// Changing the invoice classification reruns the full term logic with the current term. It
		// is excluded for return documents, as the term post actor is.
		return postTerm(context, valueDate, details, customer, contract, flatMoney, invoiceClassififcation, fromDoc, salesMan, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, fromApplyOffersAction, fromApplyCouponsAction, flatDoc, subsidiary, discountCoupon, term);
	}
	
    @PostActor(value = "subsidiary", contextFields = { "valueDate", "details", "money","invoiceClassification", "taxable", "allowEditingHdrTaxInDetails",
            "salesMan", "fromDoc", "term", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5","customer"})
    public ListOfGenericValues postSubsidiary(ActionContext context, Date valueDate, List details, FlatObject flatMoney, EntityReferenceData invoiceClassififcation, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
            EntityReferenceData salesMan, EntityReferenceData fromDoc, EntityReferenceData term, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
            EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData customer) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        // With no lines there is nothing to reprice, so the empty list is returned and no
        // header-discount update is requested.
        if (ObjectChecker.isEmptyOrNull(details)) {
            return listOfGenericValues;
        }
        EntityReferenceData subsidiary = (EntityReferenceData) context.getFieldValue();
        DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
        // This is the total of line prices, where a line with no price object counts as zero. For
        // example, lines priced 10, none and 5 give 15.
        BigDecimal totalize = CollectionsUtility.totalize(details,l->((IDTOInvoiceLine) l).getPrice()==null?BigDecimal.ZERO:((IDTOInvoiceLine) l).getPrice().getPrice());
        // The header-discount update flag goes out together with the repriced lines whenever the
        // subsidiary changes and lines exist.
        listOfGenericValues.addValue("updateHeaderDiscount",true);
        updateAllLinesPrices(context, listOfGenericValues, details, money, valueDate, customer, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails, fromDoc,
                salesMan, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,TaxConfigUtil.findTaxPlan(term),totalize,null, subsidiary);
        return listOfGenericValues;
    }
    
	@GUIAction(id = "applyOffers")
	public GUIActionResult applyOffers(ActionContext actionContext) {
		GUIActionResult result = new GUIActionResult();
		ListOfGenericValues values = new ListOfGenericValues();
		// Applying offers does no pricing here. It sets the flag that the term post actor reads
		// from its context fields and then asks for that post actor to run.
		values.addValue("fromApplyOffersAction", true);
		values.addCalledPostActor("term");
		result.updateList(values);
		return result;
	}
	@GUIAction(id = "applyCoupons")
	public GUIActionResult applyCoupon(ActionContext actionContext) {
		GUIActionResult result = new GUIActionResult();
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("fromApplyCouponsAction", true);
		// This mirrors applyOffers. The coupon flag reaches postTerm through the
		// "fromApplyCouponsAction" context field.
		values.addCalledPostActor("term");
		result.updateList(values);
		return result;
	}
	@PostActor("discountCoupon")
	public ListOfGenericValues postDiscountCoupon(ActionContext context) {
		DTODiscountCoupon coupon = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		ListOfGenericValues values = new ListOfGenericValues();
		if (coupon == null) {
			return values;
		}
		// A coupon that is not marked for use as an invoice discount triggers nothing. An empty or
		// unresolved coupon reference also returns an empty list.
		if (ObjectChecker.isFalseOrNull(coupon.getUseAsDiscountInInvoices())) {
			return values;
		}
		// Choosing a usable coupon reruns the same term logic as the applyCoupons action.
		values.addValue("fromApplyCouponsAction", true);
		values.addCalledPostActor("term");
		return values;
	}

	@GUIAction(id = "applyOffersAndCoupons")
	public GUIActionResult applyOffersAndCoupons(ActionContext actionContext) {
		GUIActionResult result = new GUIActionResult();
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("fromApplyOffersAction", true);
		values.addValue("fromApplyCouponsAction", true);
		// Both flags are set before one term run, so offers and coupons are handled in a single
		// pass.
		values.addCalledPostActor("term");
		result.updateList(values);
		return result;
	}

	@PostActor(value = "term", contextFields = { "valueDate", "details", "customer", "contractorContract", "money", "invoiceClassification",
			"fromDoc", "salesMan", "priceClassifier1", "priceClassifier2",
			"priceClassifier3", "priceClassifier4", "priceClassifier5", "fromApplyOffersAction", "fromApplyCouponsAction", "_WHOLE_ENTITY__", "subsidiary",
			"discountCoupon"}, fieldsToPrevalidate = {"details.item.item", "details.item.itemCode", "details.quantity.quantity.primeQty.value","details.freeLine"},excludeEntities = {"SalesReturn","SalesReturnRequest","SISalesReturn"})
	public ListOfGenericValues postTermValue(ActionContext context, Date valueDate, List details, EntityReferenceData customer, EntityReferenceData contract,
			FlatObject flatMoney, EntityReferenceData invoiceClassififcation, EntityReferenceData fromDoc,
			EntityReferenceData salesMan, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, Boolean fromApplyOffersAction, Boolean fromApplyCouponsAction,
			FlatObject document, EntityReferenceData subsidiary, EntityReferenceData discountCoupon) {
		// The posted field here is the term itself, so its new value is passed as the term
		// argument.
		return postTerm(context, valueDate, details, customer, contract, flatMoney, invoiceClassififcation, fromDoc, salesMan, priceClassifier1,
				priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, fromApplyOffersAction, fromApplyCouponsAction, document, subsidiary, discountCoupon, (EntityReferenceData) context.fieldValue());
	}
	
}

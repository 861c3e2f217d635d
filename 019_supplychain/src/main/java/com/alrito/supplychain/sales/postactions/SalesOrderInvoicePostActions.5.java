package com.alrito.supplychain.sales.postactions;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.CustomerWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import java.math.BigDecimal;
import java.util.List;

/**
 * These post actors run for every document type listed here, so any change to a handler affects
 * all of them.
 */
@ActionsClass(entityTypes= {  "NamaPOSCancelReservation", "SalesInvoice","SalesReplacement",
		"SalesReplacementReq", "SalesOrder", "CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesQuotation", "SalesQuotationRequest",
		"SalesReturn", "SalesReturnRequest","SalesForecast", "Tender", "SrvcRawMaterialReturn", "SrvCRawMaterialIssue"
	, "SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc","LoadingDocument", "LoadingCancellationDoc", "ContractorMaterialIssue",
	"ContractorMaterialIssueRequest", "ContractorMaterialReturn"
	
	, "SIAllocation", "SIAllocationCancel", "SIFinalDelivery", "SIFinalDeliveryCancel", "SISalesOrder"
	, "SISalesApproval", "SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel", "SITrafficLetter"
	, "SITrafficLetterCancel", "SISalesQuotation", "SISalesQuotationReq"
	
	,"JOSalesQuotationReq", "JOSalesOrder", "JOSalesQuotation", "JOSalesInvoice", "JOCustomerDelivery"
		,"ReservationCancellationDoc",
		
		"NamaPOSSalesReplacement", "DeliveryDocument", "JOTransportBetwenWarehouse", "NamaPOSOrderReservation", "JOOutSourceManufactureIssue", "NamaPOSSalesReturn", "JOOutSourcManufacturReceipt",
		"DeliveryCancellationDoc",
		"NamaPOSSalesInvoice", "JODamageDoc", "CustomersReqsShortageDoc", "ReservationDocument", "InvoiceReceiptDoc", "SISalesInvoice", "CRTNSalesInvoice", "SIProformaSalesInvoice",
		"ProformaSalesInvoice", "SISalesReturn", "NamaPOSShortfallsDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice", "CouponsSalesOrderReturn" })

public class SalesOrderInvoicePostActions {

	private static void updateCutomerAddress(ActionContext context, EntityReferenceData customerRefrence,
			ListOfGenericValues values) {
		// When there is no customer, both addresses are blanked. Region is set to null because it
		// is a reference, and the text fields are set to empty strings.
		if (ObjectChecker.isEmptyOrNull(customerRefrence)) {
			values.addValue("billingAddress.region", null);
			values.addValue("billingAddress.country" , "");
			values.addValue("billingAddress.city" , "");
			values.addValue("billingAddress.state" , "");
			values.addValue("billingAddress.area" , "");
			values.addValue("billingAddress.street" , "");
			values.addValue("billingAddress.address1" , "");
			values.addValue("billingAddress.address2" , "");
			values.addValue("shippingAddress.region", null);
			values.addValue("shippingAddress.country" , "");
			values.addValue("shippingAddress.city" , "");
			values.addValue("shippingAddress.state" , "");
			values.addValue("shippingAddress.area" , "");
			values.addValue("shippingAddress.street" , "");
			values.addValue("shippingAddress.address1" , "");
			values.addValue("shippingAddress.address2" , "");
		} else {
		// The customer is loaded through CustomerWS. Both getBillingAddress() and
		// getShippingAddress() are dereferenced without a null check.
		DTOCustomer customer = ActionContextUtils.getReference(context, customerRefrence, CustomerWS.class);
		values.addValue("billingAddress.region", customer.getBillingAddress().getRegion());		
		values.addValue("billingAddress.country" , customer.getBillingAddress().getCountry());
		values.addValue("billingAddress.city" , customer.getBillingAddress().getCity());
		values.addValue("billingAddress.countryCode" , customer.getBillingAddress().getCountryCode());
		values.addValue("billingAddress.buildingNumber" , customer.getBillingAddress().getBuildingNumber());
		values.addValue("billingAddress.district" , customer.getBillingAddress().getDistrict());
		values.addValue("billingAddress.landPlotNumber" , customer.getBillingAddress().getLandPlotNumber());
		values.addValue("billingAddress.postalCode" , customer.getBillingAddress().getPostalCode());
		values.addValue("billingAddress.state" , customer.getBillingAddress().getState());
		values.addValue("billingAddress.area" , customer.getBillingAddress().getArea());
		values.addValue("billingAddress.street" , customer.getBillingAddress().getStreet());
		values.addValue("billingAddress.address1" ,customer.getBillingAddress().getAddress1());
		values.addValue("billingAddress.address2" ,customer.getBillingAddress().getAddress2());
		
		// The shipping address is copied field by field in the same way as the billing address
		// above.
		values.addValue("shippingAddress.region", customer.getShippingAddress().getRegion());
		values.addValue("shippingAddress.country" , customer.getShippingAddress().getCountry());
		values.addValue("shippingAddress.city" , customer.getShippingAddress().getCity());
		values.addValue("shippingAddress.countryCode" , customer.getShippingAddress().getCountryCode());
		values.addValue("shippingAddress.buildingNumber" , customer.getShippingAddress().getBuildingNumber());
		values.addValue("shippingAddress.district" , customer.getShippingAddress().getDistrict());
		values.addValue("shippingAddress.landPlotNumber" , customer.getShippingAddress().getLandPlotNumber());
		values.addValue("shippingAddress.postalCode" , customer.getShippingAddress().getPostalCode());
		values.addValue("shippingAddress.state" , customer.getShippingAddress().getState());
		values.addValue("shippingAddress.area" , customer.getShippingAddress().getArea());
		values.addValue("shippingAddress.street" , customer.getShippingAddress().getStreet());
		values.addValue("shippingAddress.address1" ,customer.getShippingAddress().getAddress1());
		values.addValue("shippingAddress.address2" ,customer.getShippingAddress().getAddress2());
		}
	}
	
	@PostActor(value = "money.headerDiscount.value", contextFields = {"details", "customer", "money", "taxable",
			"allowEditingHdrTaxInDetails", "term"})
	public ListOfGenericValues postHeaderDiscountValue(ActionContext context, List lines,
			EntityReferenceData customer, FlatObject headerMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			EntityReferenceData termRef) {
		// The document is treated as taxable if either its own flag or the term's cached
		// termConfig.taxable is true.
		taxable = ObjectChecker.isAnyTrue(taxable ,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		// A cleared discount field is treated as zero, not null.
		BigDecimal discountValue = NaMaMath.zeroIfNull((BigDecimal) context.getFieldValue());
		// The work is delegated to SCInvoicesUtils, which returns the recalculated values for all
		// lines.
		return SCInvoicesUtils.postHeaderDiscountValue(customer, lines, headerMoney, discountValue, taxable,
				allowEditingHdrTaxInDetails, context, TaxConfigUtil.findTaxPlan(termRef));
	}

	@PostActor(value = "money.headerDiscount.percentage", contextFields = {"details", "customer", "money", "taxable",
			"allowEditingHdrTaxInDetails", "term"})
	public ListOfGenericValues postHeaderDiscountPercent(ActionContext context, List lines,
			EntityReferenceData customer, FlatObject headerMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			EntityReferenceData termRef) {
		// The same taxable rule applies as in the other post actors: the document flag or the
		// term's cached taxable setting.
		taxable = ObjectChecker.isAnyTrue(taxable ,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues values = new ListOfGenericValues();
		// With no lines there is nothing to spread the percentage over, so an empty result is
		// returned and no recalculation takes place.
		if (ObjectChecker.isEmptyOrNull(lines)) {
			return values;
		}
		// line prices
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(headerMoney, true);

		// All lines are recalculated against the header money, and the changed values are
		// collected into values. The tax plan comes from the term.
		DTOMoneyUtils.applyLinePricesInMoney(customer, values, lines, null, money, false, taxable,
				allowEditingHdrTaxInDetails, context, TaxConfigUtil.findTaxPlan(termRef));

		return values;
	}

	// "____ALL_LINE___details" delivers the single changed line as a FlatObject. The remaining
	// context fields map by position to customer, headerMoney, taxable,
	// allowEditingHdrTaxInDetails and termRef.
	@PostActor(value = "details.freeLine", contextFields = { "____ALL_LINE___details", "customer",
			"money", "taxable", "allowEditingHdrTaxInDetails", "term" }, sums = {
					"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
					"details.price.discount3.afterValue", "details.price.discount4.afterValue",
					"details.price.discount5.afterValue", "details.price.discount6.afterValue",
					"details.price.discount7.afterValue", "details.price.discount8.afterValue",
					"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
					"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
					"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
					"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
					"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
					"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }, fieldsToPrevalidate = {
							"details.item.item", "details.item.itemCode", "details.price.discount1.percentage",
							"details.price.discount1.value", "details.price.discount2.percentage",
							"details.price.discount2.value", "details.price.discount3.percentage",
							"details.price.discount3.value", "details.price.discount4.percentage",
							"details.price.discount4.value", "details.price.discount5.percentage",
							"details.price.discount5.value", "details.price.discount6.percentage",
							"details.price.discount6.value", "details.price.discount7.percentage",
							"details.price.discount7.value", "details.price.discount8.percentage",
							"details.price.discount8.value", })
	public static ListOfGenericValues postFreeItem(ActionContext context, FlatObject line,
			EntityReferenceData customer, FlatObject headerMoney, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails, EntityReferenceData termRef,
			BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2,
			BigDecimal sumDiscount3, BigDecimal sumDiscount4, BigDecimal sumDiscount5, BigDecimal sumDiscount6,
			BigDecimal sumDiscount7, BigDecimal sumDiscount8, BigDecimal headerDiscount,
			BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal aftertax2, BigDecimal aftertax4,
			BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5, BigDecimal sumD6,
			BigDecimal sumD7, BigDecimal sumD8, BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3,
			BigDecimal sumT4) {
		// The term's cached taxable setting can switch taxation on even when the document flag is
		// false or null.
		taxable = ObjectChecker.isAnyTrue(taxable ,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues genericValues = new ListOfGenericValues();
		DTOBasicSCDocumentLine dtoLine = (DTOBasicSCDocumentLine) FlatObjectUtilies.toRealObject(line);
		// The changed field value is unboxed directly, so it must not be null or the unboxing
		// throws.
		Boolean freeLine = (Boolean) context.getFieldValue();
		if (freeLine) {
			genericValues.addValue("details.namaStyle", "dataGridFreeLine");
		} else {
			// A non-free line with a master row is styled as a slave line. Any other non-free line
			// has its style cleared with an empty string.
			if (ObjectChecker.isNotEmptyOrNull(dtoLine.getMasterRowId())) {
				genericValues.addValue("details.namaStyle",
						"dataGridSlaveLine");
			} else {
				genericValues.addValue("details.namaStyle",
						"");
			}
		}

		return postFreeItem(customer, freeLine, line, headerMoney, taxable, allowEditingHdrTaxInDetails,
				sumPrice,
				sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6,
				sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, aftertax2,
				aftertax4, genericValues, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8,
				sumT1, sumT2, sumT3, sumT4, context, TaxConfigUtil.findTaxPlan(termRef));
	}

	private static ListOfGenericValues postFreeItem(EntityReferenceData customer, Boolean freeLine, FlatObject line,
			FlatObject headerMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails, BigDecimal sumPrice,
			BigDecimal sumDiscount1,
			BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4, BigDecimal sumDiscount5,
			BigDecimal sumDiscount6,
			BigDecimal sumDiscount7, BigDecimal sumDiscount8, BigDecimal headerDiscount, BigDecimal sumHeaderDiscount,
			BigDecimal sumNetValue, BigDecimal aftertax2, BigDecimal aftertax4, ListOfGenericValues genericValues,
			BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5, BigDecimal sumD6,
			BigDecimal sumD7, BigDecimal sumD8, BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3,
			BigDecimal sumT4,
			ActionContext context, EntityReferenceData headerTaxPlanRef) {
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(headerMoney, false);
		// The accumulated sums arrive in the same order as the sums list on the public
		// postFreeItem annotation, and headerDiscount is the sum of
		// details.price.headerDicount.value. Adding, removing or reordering an entry there means
		// changing both signatures and this call in step.
		money.setAccumulatingData(sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5,
				sumDiscount6,
				sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, aftertax2, aftertax4, sumD1,
				sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4);
		DTOSalesLine salesLine = (DTOSalesLine) FlatObjectUtilies.toRealObject(line);
		// Nulls are filled in first, so getPrice() can be dereferenced below.
		salesLine.updateNulls();
		// The unit price is read before resetMoney(false), so it survives the reset. It is then
		// put back on the line and into the returned values, so the recalculation starts from the
		// original unit price.
		BigDecimal unitPrice = salesLine.getPrice().getUnitPrice();
		salesLine.getPrice().resetMoney(false);
		// When a line is unmarked as free, its prime quantity is set back to zero. Marking a line
		// free leaves the quantity unchanged.
		if (ObjectChecker.isFalse(freeLine)) {
			genericValues.addValue("details.quantity.quantity.primeQty.value", BigDecimal.ZERO);
		}
		genericValues.addValue("details.price.unitPrice", unitPrice);
		salesLine.getPrice().setUnitPrice(unitPrice);
		// Only this one line is recalculated, using the money accumulated from all lines. Its
		// results are added to the values that already hold the style and the unit price.
		DTOMoneyUtils.applyLinePricesInMoney(customer, genericValues,
				CollectionsUtility.toList(new DTOSalesLine[] { salesLine }), null, money, true, taxable,
				allowEditingHdrTaxInDetails, context, headerTaxPlanRef);
		return genericValues;
	}

}

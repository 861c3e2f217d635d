package com.alrito.supplychain.sales.postactions;

import static com.alrito.common.utilities.ObjectChecker.areAllTrue;
import static com.alrito.common.utilities.ObjectChecker.isAnyTrue;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;
import static com.alrito.specialserialization.FlatObjectUtilies.createFlatObject;
import static com.alrito.specialserialization.ReflectionUtils.setProperty;
import static com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions.resetTaxPercentages;
import static com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil.findTaxPlan;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GenericPostActions;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.requests.DTOSalesManValuesRequest;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGlobalConfigInfo;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.dtos.DTOItemCountOfferResponse;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCouponsSalesOrderTermConfig;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.SalesInvoicePostActions;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "NamaPOSCancelReservation", "SalesInvoice", "SalesReplacement", "SalesReplacementReq",
		"SalesOrder", "CouponsSalesOrder",
		"RARentalInvoice", "RARentalRequest", "SalesQuotation", "SalesQuotationRequest",
		"SalesReturn", "SalesReturnRequest", "SalesForecast", "Tender",
		"SrvcRawMaterialReturn", "SrvCRawMaterialIssue",
		"SrvCRawMaterialIssueRequest",
		"MagentoPriceUpdaterDoc",
		"LoadingDocument", "LoadingCancellationDoc",
		"ContractorMaterialIssue", "ContractorMaterialIssueRequest",
		"ContractorMaterialReturn",
		"SIAllocation", "SIAllocationCancel",
		"SIFinalDelivery", "SIFinalDeliveryCancel",
		"SISalesOrder", "SISalesApproval", "SISalesOrderCancel",
		"SITrafficLetterReq", "SITrafficLetterReqCancel",
		"SITrafficLetter", "SITrafficLetterCancel",
		"SISalesQuotation", "SISalesQuotationReq",
		"JOSalesQuotationReq",
		"JOSalesOrder", "JOSalesQuotation", "JOSalesInvoice", "JOCustomerDelivery",
		"ReservationCancellationDoc", "NamaPOSSalesReplacement", "DeliveryDocument", "JOTransportBetwenWarehouse",
		"NamaPOSOrderReservation", "JOOutSourceManufactureIssue", "NamaPOSSalesReturn",
		"JOOutSourcManufacturReceipt", "DeliveryCancellationDoc", "NamaPOSSalesInvoice", "JODamageDoc",
		"CustomersReqsShortageDoc", "ReservationDocument", "InvoiceReceiptDoc",
		"SISalesInvoice", "CRTNSalesInvoice", "SIProformaSalesInvoice", "ProformaSalesInvoice", "SISalesReturn",
		"NamaPOSShortfallsDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice", "CouponsSalesOrderReturn" })
public class SalesOrderInvoicePostActions {

	// Builds the values to push back after the term changes. The offers and coupons flags always
	// come back false, and the invoice type, taxable and payment fields are set before any early
	// exit.
	private ListOfGenericValues postTerm(ActionContext context, Date valueDate, List details, EntityReferenceData customer, EntityReferenceData contract,
			FlatObject flatMoney, EntityReferenceData invoiceClassififcation, EntityReferenceData fromDoc,
			EntityReferenceData salesMan, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			Boolean fromApplyOffersAction, Boolean fromApplyCouponsAction, FlatObject document,
			EntityReferenceData subsidiary, EntityReferenceData discountCoupon, EntityReferenceData term) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Set first so that every early return still clears both action flags on the form.
		listOfGenericValues.addValue("fromApplyOffersAction", false);
		listOfGenericValues.addValue("fromApplyCouponsAction", false);
		// With no term, only the two cleared flags come back.
		if (ObjectChecker.isEmptyOrNull(term))
			return listOfGenericValues;
		DTODocumentTerm documentTerm = (DTODocumentTerm) ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		// Only CouponsSalesOrder reads a coupon coding method; a null config or an empty method
		// adds nothing.
		if (ObjectChecker.areEqual(context.getEntityType(), "CouponsSalesOrder")) {
			DTOCouponsSalesOrderTermConfig dtoCouponsSalesOrderTermConfig = (DTOCouponsSalesOrderTermConfig) FlatObjectUtilies.toRealObject(config,
					DTOCouponsSalesOrderTermConfig.class.getName());
			if (dtoCouponsSalesOrderTermConfig != null)
				if (ObjectChecker.isNotEmptyOrNull(dtoCouponsSalesOrderTermConfig.getSalesCouponsCodingMethod()))
					listOfGenericValues.addValue("salesCouponsCodingMethod", dtoCouponsSalesOrderTermConfig.getSalesCouponsCodingMethod());
		}
		String invoiceType = config.getFieldValue("invoiceType");
		listOfGenericValues.addValue("invoiceType", invoiceType);

		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
		SCInvoicesUtils.updateTaxable(config, context.getLegalEntity(), listOfGenericValues, money);
		updateContractPaymentFieldsFromTerm(listOfGenericValues, config);
		// Header values are already filled in at this point, so an empty details list skips only
		// the line repricing.
		if (ObjectChecker.isEmptyOrNull(details))
			return listOfGenericValues;
		Boolean updatePricesAfterTerm = ActionContextUtils.getTermCachedField(context, "termConfig.doNotUpdatePricesAfterTerm");
		// The flag read is doNotUpdatePricesAfterTerm. When it is true, a plain term change keeps
		// the current prices, but an offers or coupons action still reprices.
		if (ObjectChecker.areAllFalseOrNull(fromApplyOffersAction, fromApplyCouponsAction) && ObjectChecker.isTrue(updatePricesAfterTerm))
			return listOfGenericValues;

		// Before offers are applied, each invoice line gets its nulls filled and its price money
		// reset, and the header discount is cleared, so offers start from fresh prices. Entries
		// that are not invoice lines are skipped.
		if (ObjectChecker.isTrue(fromApplyOffersAction)) {
			for (Object d : details) {
				if (!(d instanceof IDTOInvoiceLine))
					continue;
				IDTOInvoiceLine l = (IDTOInvoiceLine) d;
				l.updateNulls();
				l.getPrice().resetMoney(false);
			}
			money.getHeaderDiscount().resetMoney();
		}

		// apply tax plan
		Boolean taxable = config.getFieldValue_Boolean("taxable");
		config.getFieldValue_Boolean("termConfig.considerValueDateFromFromDocInPricingAndOffers");
		Boolean allowEditingHdrTaxInDetails = config.getFieldValue_Boolean("allowEditingHdrTaxInDetails");
		// Tax percentages on the lines are reset only when the term is taxable.
		if (isTrue(taxable))
			resetTaxPercentages(context, details);
		// Sums the line prices, counting a line without a price as zero; prices 10, none and 5
		// give 15. Every entry must be an IDTOInvoiceLine here, or the cast throws.
		BigDecimal totalize = CollectionsUtility.totalize(details,
				l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO : ((IDTOInvoiceLine) l).getPrice().getPrice());
		listOfGenericValues.addValue("updateHeaderDiscount", true);

		updateAllLinesPrices(context, listOfGenericValues, details, money, valueDate, customer, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails,
				fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, findTaxPlan(term), totalize,
				contract, subsidiary, fromApplyOffersAction);
		// offers update
		DTOSupplyChainConfigurations scConfig = fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		// Free-item offers need both the module setting and the offers action; coupons need only
		// their action flag.
		boolean applyOffers = areAllTrue(scConfig.getActivateFreeItemsOnInvoiceOffers(), fromApplyOffersAction);
		boolean applyCoupons = isTrue(fromApplyCouponsAction);
		boolean applyOffersOnItemsCount = isTrue(scConfig.getActivateInvoiceItemsCountOffers());
		if (isAnyTrue(applyCoupons, applyOffers)) {
			// The flat document is rebuilt from the current money, details and coupon so the
			// service sees the edits. The flags are put on the returned object because the rebuild
			// replaces it.
			document = updateSalesDocumentIfNeeded(document, discountCoupon, money, details);
			document.getValuesMap().put("fromOffers", applyOffers);
			document.getValuesMap().put("fromCoupons", applyCoupons);
			applyOffersOrCouponsIfNeeded(document, listOfGenericValues);
		}
		// When item-count offers are off, invoice offers are calculated here instead. This can run
		// after the free-item pass above and write into the same values.
		if (!applyOffersOnItemsCount && isTrue(fromApplyOffersAction))
			SalesInvoicePostActions.calculateInvoiceOffers(context, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
					salesMan, "id", context.getAnalysisSet(), context.getBranch(), context.getDepartment(), context.getSector(),
					context.getLegalEntity(), details, customer, valueDate, flatMoney, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails, fromDoc,
					term, subsidiary, listOfGenericValues);

		return listOfGenericValues;
	}

	@SuppressWarnings("unchecked")
	private FlatObject updateSalesDocumentIfNeeded(FlatObject document, EntityReferenceData discountCoupon, DTOInvoiceMoney money, List details) {
		// Documents that are not DTOSalesDocument go back unchanged, without the money, coupon or
		// details.
		Object object = FlatObjectUtilies.toRealObject(document);
		if (!(object instanceof DTOSalesDocument))
			return document;
		DTOSalesDocument invoice = (DTOSalesDocument) object;
		// Money totals are recalculated before they are attached to the invoice.
		money.updateInvoiceMoney();
		invoice.setMoney(money);
		invoice.setDiscountCoupon(discountCoupon);
		setProperty(object, "details", details);
		// A new flat object is returned, so callers must use the result and not the argument.
		document = createFlatObject(object);
		return document;
	}

	private void applyOffersOrCouponsIfNeeded(FlatObject document, ListOfGenericValues values) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		GetResult<DTOItemCountOfferResponse> result = ws.applyOfferOnItemCountOrCoupons(new SendRequest<FlatObject>(document));
		DTOItemCountOfferResponse response = result.getData();
		FlatObjectList details = response.getDetails();
		// An empty details result leaves the values untouched; neither details nor money is sent
		// back.
		if (isEmptyOrNull(details))
			return;
		values.addValue("details", details);
		values.addValue("money", response.getMoney());
	}

	private void updateContractPaymentFieldsFromTerm(ListOfGenericValues values, FlatObject config) {
		// Copied as they are, nulls included, so a term without these fields clears them.
		values.addValue("paymentMethod", config.getFieldValue("paymentMethod"));
		values.addValue("paymentPercent", config.getFieldValue("paymentPercent"));
		values.addValue("paymentValue", config.getFieldValue("paymentValue"));
		values.addValue("contractingCondition", config.getFieldValue("contractingCondition"));
	}

	@PostActor(value = "valueDate",
			contextFields = { "details", "customer", "contractorContract", "money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails",
					"fromDoc", "term", "salesMan", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" })
	public ListOfGenericValues postValueDate(ActionContext context, List details, EntityReferenceData customer, EntityReferenceData contract, FlatObject flatMoney,
			EntityReferenceData invoiceClassififcation, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData fromDoc,
			EntityReferenceData term, EntityReferenceData salesMan, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidiary) {
		// Treated as taxable when either the field or the term's cached config says so.
		taxable = isAnyTrue(taxable, ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		Date valueDate = context.getFieldValue();
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Generic value-date results are always included, even on the early returns below.
		listOfGenericValues.addAll(GenericPostActions.postValueDate(context, valueDate).getDetails());
		// This holds doNotUpdatePricesAfterValueDate; when it is true, prices are kept.
		Boolean updatePricesAfterValueDate = ActionContextUtils.getTermCachedField(context, "termConfig.doNotUpdatePricesAfterValueDate");
		if (isTrue(updatePricesAfterValueDate))
			return listOfGenericValues;
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
		// A cleared date or empty details returns without repricing.
		if (isEmptyOrNull(valueDate))
			return listOfGenericValues;
		if (isEmptyOrNull(details))
			return listOfGenericValues;
		BigDecimal totalize = CollectionsUtility.totalize(details,
				l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO : ((IDTOInvoiceLine) l).getPrice().getPrice());
		listOfGenericValues.addValue("updateHeaderDiscount", true);

		updateAllLinesPrices(context, listOfGenericValues, details, money, valueDate, customer, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails,
				fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, findTaxPlan(term), totalize,
				contract, subsidiary);

		return listOfGenericValues;
	}

	@PostActor(value = "customer", contextFields = { "valueDate", "details", "money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails",
			"salesMan", "fromDoc", "term", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" })
	public ListOfGenericValues postCustomer(ActionContext context, Date valueDate, List details, FlatObject flatMoney, EntityReferenceData invoiceClassififcation,
			Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData salesMan, EntityReferenceData fromDoc, EntityReferenceData term,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary) {
		// Same taxable rule as for the value date.
		taxable = isAnyTrue(taxable, ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// A cleared customer returns empty values, so the address, salesman and pay date stay as
		// they are.
		EntityReferenceData customer = context.getFieldValue();
		if (isNotEmptyOrNull(customer)) {
			updateCutomerAddress(context, customer, listOfGenericValues);
			DTOCustomer dtoCustomer = (DTOCustomer) ActionContextUtils.getReference(context, customer);
			// A nonzero payment period sets payDate that many days after the value date; a period
			// of 30 gives 30 days later. Any fraction is dropped by intValue.
			if (ObjectChecker.isNotEmptyOrZero(dtoCustomer.getPaymentPeriod())) {
				Date dueDate = TimePeriodUtils.addTimePeriodToDate(valueDate, TimePeriodType.Day, BigDecimal.valueOf(dtoCustomer.getPaymentPeriod().intValue()));
				listOfGenericValues.addValue("payDate", dueDate);
			}
			// Only these JO document types copy the tax registration number, and only when the
			// customer has tax info.
			if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "JOSalesQuotation", "JOSalesQuotationReq", "JOSalesOrder")) {
				if (dtoCustomer.getTaxInfo() != null)
					listOfGenericValues.addValue("taxRegNo", dtoCustomer.getTaxInfo().getTaxRegNo());
			}
			DTOGlobalConfig globalConfig = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
			DTOGlobalConfigInfo configInfo = globalConfig.getInfo();
			EntityReferenceData employee = null;
			// The salesman search service is tried first. When it is off or returns null, the
			// customer's own salesman is used.
			if (isTrue(configInfo.getSalesManSearch())) {
				SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
				DTOSalesManValuesRequest request = new DTOSalesManValuesRequest();
				request.setCustomerId(customer.getId());
				request.setValueDate(context.getValueDate());
				if (context.getLegalEntity() != null)
					request.setLegalEntityId(context.getLegalEntity().getId());
				employee = (EntityReferenceData) ws.calcCustomerSalesMan(new SendRequest<DTOSalesManValuesRequest>(request)).getData();
			}
			if (employee == null)
				employee = dtoCustomer.getSalesMan();
			// The salesman is replaced unless the global config forbids it and one is already set.
			// The local variable is updated so that repricing below uses the new salesman.
			if (employee != null && (isFalseOrNull(globalConfig.getInfo().getDoNotOverrideSalesManWithCustomer()) || salesMan == null)) {
				listOfGenericValues.addValue("salesMan", employee);
				salesMan = employee;
			}
			Boolean doNotEmptySubsidiaryWithSupplierOrCustomer = ActionContextUtils.getTermCachedField(context, term,
					"termConfig.doNotEmptySubsidiaryWithSupplierOrCustomer");
			// The subsidiary is cleared unless the term says to keep it.
			if (isFalseOrNull(doNotEmptySubsidiaryWithSupplierOrCustomer))
				listOfGenericValues.addValue("subsidiary", null);
			DTOSupplyChainConfigurations scConfig = fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
			// Repricing after a customer change is opt-in through the module config, and it runs
			// without a contract.
			if (isTrue(scConfig.getUpdatePriceAfterUpdatingCustomer())) {
				DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
				// The customer-derived values added above are still returned when there are no
				// lines.
				if (isEmptyOrNull(details))
					return listOfGenericValues;
				BigDecimal totalize = CollectionsUtility.totalize(details,
						l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO : ((IDTOInvoiceLine) l).getPrice().getPrice());
				listOfGenericValues.addValue("updateHeaderDiscount", true);

				updateAllLinesPrices(context, listOfGenericValues, details, money, valueDate, customer, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails,
						fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, findTaxPlan(term), totalize,
						null, subsidiary);
			}
		}
		return listOfGenericValues;
	}
}

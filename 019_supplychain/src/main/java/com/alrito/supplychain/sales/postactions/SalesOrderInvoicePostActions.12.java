package com.alrito.supplychain.sales.postactions;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.ListProcessingTask;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.GeneratedDTODiscountCouponBookPercentageTierLine;
import com.alrito.modules.basic.contracts.entities.DTODiscountCoupon;
import com.alrito.modules.basic.contracts.entities.DTODiscountCouponBook;
import com.alrito.modules.basic.enums.DiscountCouponCalcType;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.SalesPriceReqType;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.CollectLotUtil;
import com.alrito.supplychain.inventory.postactions.SalesInvoicePostActions;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Post actions and searcher filters shared by all sales, rental, POS and related document types
 * listed here.
 */
@ActionsClass(entityTypes = {"NamaPOSCancelReservation",
    "SalesInvoice",
    "SalesReplacement",
    "SalesReplacementReq",
    "SalesOrder",
    "CouponsSalesOrder",
    "RARentalInvoice",
    "RARentalRequest",
    "SalesQuotation",
    "SalesQuotationRequest",
    "SalesReturn",
    "SalesReturnRequest",
    "SalesForecast",
    "Tender",
    "SrvcRawMaterialReturn",
    "SrvCRawMaterialIssue",
    "SrvCRawMaterialIssueRequest",
    "MagentoPriceUpdaterDoc",
    "LoadingDocument",
    "LoadingCancellationDoc",
    "ContractorMaterialIssue",
    "ContractorMaterialIssueRequest",
    "ContractorMaterialReturn",
    "SIAllocation",
    "SIAllocationCancel",
    "SIFinalDelivery",
    "SIFinalDeliveryCancel",
    "SISalesOrder",
    "SISalesApproval",
    "SISalesOrderCancel",
    "SITrafficLetterReq",
    "SITrafficLetterReqCancel",
    "SITrafficLetter",
    "SITrafficLetterCancel",
    "SISalesQuotation",
    "SISalesQuotationReq",
    "JOSalesQuotationReq",
    "JOSalesOrder",
    "JOSalesQuotation",
    "JOSalesInvoice",
    "JOCustomerDelivery",
    "ReservationCancellationDoc",
    "NamaPOSSalesReplacement",
    "DeliveryDocument",
    "JOTransportBetwenWarehouse",
    "NamaPOSOrderReservation",
    "JOOutSourceManufactureIssue",
    "NamaPOSSalesReturn",
    "JOOutSourcManufacturReceipt",
    "DeliveryCancellationDoc",
    "NamaPOSSalesInvoice",
    "JODamageDoc",
    "CustomersReqsShortageDoc",
    "ReservationDocument",
    "InvoiceReceiptDoc",
    "SISalesInvoice",
    "CRTNSalesInvoice",
    "SIProformaSalesInvoice",
    "ProformaSalesInvoice",
    "SISalesReturn",
    "NamaPOSShortfallsDoc",
    "NamaPOSScrapDoc",
    "NamaPOSHeldInvoice",
    "CouponsSalesOrderReturn",
})
public class SalesOrderInvoicePostActions {
    // The parameters after actionContext follow contextFields and then questions, in the same
    // order. Keep both lists aligned when adding a field.
    @GUIAction(id = "SalesCollectAvailableQuantites",
	questions = {"collectBy", "clearExistingData"},
	questionsMetadata = @GUIFields(
		fields = {
		    @GuiField(id = "collectBy", type = FieldType.Enum, allowedValues = {
			"box",
			"color",
			"size",
			"revisionId",
			"lotId"
		    }, defaultValue = "box"),
		    @GuiField(id = "clearExistingData", type = FieldType.Boolean)
		}), contextFields = {"details",
	    "warehouse",
	    "locator",
	    "valueDate",
	    "customer",
	    "money",
	    "invoiceClassification",
	    "fromDoc",
	    "salesMan",
	    "term",
	    "priceClassifier1",
	    "priceClassifier2",
	    "priceClassifier3",
	    "priceClassifier4",
	    "priceClassifier5",
	    "subsidiary"
	})
    public GUIActionResult salesCollectQuantites(ActionContext actionContext, List<DTOBasicSCDocumentLine> details, EntityReferenceData hdrWarehouse,
	    EntityReferenceData hdrLocator, Date valueDate, EntityReferenceData customer, FlatObject flatMoney, EntityReferenceData invoiceClassififcation,
	    EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData term, EntityReferenceData priceClassifier1,
	    EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
	    EntityReferenceData priceClassifier5, EntityReferenceData subsidiary, String searchBy, Boolean clearExistingData) {
	// The collectBy answer arrives as searchBy. Collection needs a dimension, so an empty answer
	// fails before anything is collected.
	if (ObjectChecker.isEmptyOrNull(searchBy)) {
	    return GUIActionResult.create().failure(TranslationUtil.translatedText("You must enter collect by dimension"));
	}
	return CollectLotUtil.collectLotids(actionContext, (List) details, hdrWarehouse, hdrLocator, searchBy,
		createCollectLotCallback(actionContext, valueDate, customer, flatMoney, invoiceClassififcation, fromDoc, salesMan, term, priceClassifier1,
			priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary),
		clearExistingData);
    }

    @GUIAction(id = "SalesCollectLots",
	questions = {"clearExistingData"},
	questionsMetadata = @GUIFields(
		fields = @GuiField(id = "clearExistingData", type = FieldType.Boolean)),
	contextFields = {"details",
	    "warehouse",
	    "locator",
	    "valueDate",
	    "customer",
	    "money",
	    "invoiceClassification",
	    "fromDoc",
	    "salesMan",
	    "term",
	    "priceClassifier1",
	    "priceClassifier2",
	    "priceClassifier3",
	    "priceClassifier4",
	    "priceClassifier5",
	    "subsidiary"
	})
    public GUIActionResult salesCollectLotIds(ActionContext actionContext, List<DTOBasicSCDocumentLine> details, EntityReferenceData hdrWarehouse,
	    EntityReferenceData hdrLocator, Date valueDate, EntityReferenceData customer, FlatObject flatMoney, EntityReferenceData invoiceClassififcation,
	    EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData term, EntityReferenceData priceClassifier1,
	    EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
	    EntityReferenceData priceClassifier5, EntityReferenceData subsidiary, Boolean clearExistingData) {

	// Same as SalesCollectAvailableQuantites with the dimension fixed to lotId.
	return CollectLotUtil.collectLotids(actionContext, (List) details, hdrWarehouse, hdrLocator, "lotId",
		createCollectLotCallback(actionContext, valueDate, customer, flatMoney, invoiceClassififcation, fromDoc, salesMan, term, priceClassifier1,
			priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary),
		clearExistingData);

    }

    @GUIAction(id = "CollectLotsWithoutQuestions",
	contextFields = {"details",
	    "warehouse",
	    "locator",
	    "valueDate",
	    "customer",
	    "money",
	    "invoiceClassification",
	    "fromDoc",
	    "salesMan",
	    "term",
	    "priceClassifier1",
	    "priceClassifier2",
	    "priceClassifier3",
	    "priceClassifier4",
	    "priceClassifier5",
	    "subsidiary"
	})
    public GUIActionResult salesCollectLotIdsWithoutQuestions(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
	    EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, Date valueDate, EntityReferenceData customer, FlatObject flatMoney,
	    EntityReferenceData invoiceClassififcation, EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData term,
	    EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
	    EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidiary) {

	// Never asks questions, so existing data is always kept.
	return CollectLotUtil.collectLotids(actionContext, (List) details, hdrWarehouse, hdrLocator, "lotId",
		createCollectLotCallback(actionContext, valueDate, customer, flatMoney, invoiceClassififcation, fromDoc, salesMan, term, priceClassifier1,
			priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary),
		false);

    }

    private CollectLotUtil.CollectLotCallback createCollectLotCallback(ActionContext actionContext, Date valueDate, EntityReferenceData customer, FlatObject flatMoney,
	    EntityReferenceData invoiceClassififcation, EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData term,
	    EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
	    EntityReferenceData priceClassifier5, EntityReferenceData subsidiary) {
	// When lot-based repricing is off, no callback is returned and collected lines keep their
	// prices.
	if (!shouldReCalcPricesWithLotId()) {
	    return null;
	}
	return (result, collectedDetails, detailsId) -> {
	    DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
	    DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
	    FlatObject config = documentTerm.getTermConfig();
	    Boolean taxable = config.getFieldValue_Boolean("taxable");
	    Boolean allowEditingHdrTaxInDetails = config.getFieldValue_Boolean("allowEditingHdrTaxInDetails");
	    // Tax percentages on collected lines are reset only for taxable terms.
	    if (ObjectChecker.isTrue(taxable)) {
		BasicSCDocumentPostActions.resetTaxPercentages(actionContext, collectedDetails);
	    }
	    // Same total as in calcDiscountsFromOffers: unit prices summed, missing prices counted as
	    // zero.
	    BigDecimal totalize = CollectionsUtility.totalize(collectedDetails, l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO : ((IDTOInvoiceLine) l).getPrice().getPrice());
	    // Any pending updateHeaderDiscount entry is dropped from the update list before the
	    // collected lines are repriced.
	    result.getUpdateList().remove("updateHeaderDiscount");
	    updateAllLinesPrices(actionContext, result.getUpdateList(), collectedDetails, money, valueDate, customer, invoiceClassififcation, taxable,
		    allowEditingHdrTaxInDetails, fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
		    TaxConfigUtil.findTaxPlan(term), totalize, null, subsidiary);
	};
    }
    
    // True only when updatePricesAccordingToLotId is set to true; a null flag means false.
    public static boolean shouldReCalcPricesWithLotId() {
	DTOSupplyChainConfigurations configurations = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
	if (ObjectChecker.isTrue(configurations.getUpdatePricesAccordingToLotId())) {
	    return true;
	}
	return false;
    }

    @GUIAction(id = "calcDiscountsFromOffers",
	contextFields = {"customer",
	    "contractorContract",
	    "details",
	    "valueDate",
	    "money",
	    "invoiceClassification",
	    "fromDoc",
	    "salesMan",
	    "priceClassifier1",
	    "priceClassifier2",
	    "priceClassifier3",
	    "priceClassifier4",
	    "priceClassifier5",
	    "taxPlan",
	    "term",
	    "subsidiary"
	})
    public GUIActionResult calcDiscountsFromOffers(ActionContext context, EntityReferenceData customer, EntityReferenceData contract, List<? extends DTOBasicSCDocumentLine> details, Date valueDate,
	    FlatObject flatMoney, EntityReferenceData invoiceClassification, EntityReferenceData fromDoc, EntityReferenceData salesMan,
	    EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
	    EntityReferenceData priceClassifier5, EntityReferenceData headerTaxPlan, EntityReferenceData termRef, EntityReferenceData subsidiary) {
	GUIActionResult result = new GUIActionResult();
	DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
	// Offer-based discounts run only when enabled in the supply chain configuration; a null flag
	// counts as off.
	if (ObjectChecker.isFalseOrNull(config.getActivateInvDiscountCalculationFromOffers())) {
	    result.failure(TranslationUtil.translatedText("Activate invoice discount from offers option from supply chain configuration"));
	    return result;
	}
	// Drops lines without an item before pricing. This changes the details list passed in.
	details.removeIf(l -> ObjectChecker.isEmptyOrNull(l.getItem()));
	ListOfGenericValues values = new ListOfGenericValues();
	DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);
	// Sums each line's unit price, counting a missing price as zero; quantities are not applied.
	// For example, lines priced 10 and without price total 10.
	BigDecimal totalize = CollectionsUtility.totalize(details, l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO
		: ((IDTOInvoiceLine) l).getPrice().getPrice());
	// The three empty lists and the All request type ask for a full price lookup. Only the header
	// discount of the response is used below.
	DTOItemSalesPriceRes detailsPrices = findItemSalesPrice(context, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), customer,
		details, valueDate, money, invoiceClassification, SalesPriceReqType.All, fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3,
		priceClassifier4, priceClassifier5, headerTaxPlan, totalize, contract, subsidiary,
		SalesInvoicePostActions.shouldConsiderFromDocValueDate(context));
	// Nothing is returned to update when no prices are found.
	if (ObjectChecker.isEmptyOrNull(detailsPrices)) {
	    return result;
	}
	values.addValue("money.headerDiscount.percentage", detailsPrices.getHeaderDiscount());
	// Marks the header discount percentage as called, so its own post actor runs after the value
	// is set.
	values.addCalledPostActor("money.headerDiscount.percentage");
	result.updateList(values);
	return result;
    }

    @SearcherContexts(value = {
	@SearcherContext(fieldId = "discountCoupon", contextFields = {"customer", "subsidiary"}),
	@SearcherContext(fieldId = "paymentLines.discountCoupon", contextFields = {"customer", "subsidiary"})
    })
    public DTOCriteria filterDiscountCoupon(ActionContext actionContext, EntityReferenceData customer, EntityReferenceData subsidiary) {
	// Starts from dummy() so that filterDiscount can begin every condition with and().
	DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
	return filterDiscount(actionContext, customer, subsidiary, builder).build();
    }

    public static DTOCriteriaBuilder.DTOExpressionBuilder filterDiscount(ActionContext actionContext, EntityReferenceData customer, EntityReferenceData subsidiary,
	    DTOCriteriaBuilder.DTOExpressionBuilder builder) {
	// A coupon qualifies only if it is usable in invoices, has a remaining value above zero, and
	// is not redeemed (false or null both count). It must also not be expired on the action's
	// value date. A null toDate means the coupon never expires.
	builder = builder.and().field("useAsDiscountInInvoices").equal(true).and().field("remaining").greaterThan(BigDecimal.ZERO.toString())
		.and().openBraket().field("redeemed").equal(false)
		.or().field("redeemed").isNull().closeBraket()
		.and().openBraket().field("toDate").greaterThanOrEqual(DateFieldUtils.serializedDate(actionContext.getValueDate()))
		.or().field("toDate").isNull().closeBraket();
	Set<String> customerIds = new HashSet<>();
	if (ObjectChecker.isNotEmptyOrNull(customer)) {
	    customerIds.add(customer.getId());
	}
	// The subsidiary counts as a coupon target only when it is itself a Customer. The set keeps a
	// single entry when it is the same record as the customer.
	if (ObjectChecker.isNotEmptyOrNull(subsidiary) && ObjectChecker.areEqual(subsidiary.getEntityType(), "Customer")) {
	    customerIds.add(subsidiary.getId());
	}
	// With no customer ids, no target condition is added, so coupons are not narrowed by target.
	// Otherwise, coupons aimed at these customers and untargeted coupons both match.
	if (ObjectChecker.isNotEmptyOrNull(customerIds)) {
	    builder = builder.and().openBraket().
		    field("target.id").in(customerIds)
		    .or().field("target.id").isNull()
		    .closeBraket();
	}
	return builder;
    }

    @GUIAction(id = "reReadOrderFromEcommerceSite",
	mustBeSaved = true,
	contextFields = {"listViewSelectedIds"})
    public GUIActionResult reReadOrdersFromEcommerceSite(ActionContext context, List<String> selectedIds) {
	// Uses the open record's id or the list view selection. Without either, the user is asked to
	// select rows.
	selectedIds = context.entityIdOrSelectedIds(selectedIds);
	if (ObjectChecker.isEmptyOrNull(selectedIds)) {
	    return GUIActionResult.pleaseSelectRows();
	}
	SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
	// Duplicate ids are removed, so each order is re-read once.
	List<EntityReferenceData> refList = selectedIds.stream().map(id -> EntityReferenceData.id(context.getEntityType(), id)).distinct().collect(Collectors.toList());
	ListProcessingTask<EntityReferenceData> runner = new ListProcessingTask<EntityReferenceData>(refList)
		.setVoidRunner(ref -> {
		    // Each order is sent in its own request, so the task handles and reports orders one at
		    // a time.
		    ws.reReadOrdersFromEcommerceSite(new SendListRequest(List.of(ref)));
		}).setTitlePrefix("reReadOrderFromEcommerceSite");
	return runner.run();
    }

    @SearcherContext(fieldId = "paymentLines.paymentMethod", contextFields = {"paymentLines.discountCoupon"})
    public DTOCriteria filterPaymentMethods(ActionContext context, EntityReferenceData couponRef) {
	DTODiscountCoupon coupon = ActionContextUtils.getReference(context, couponRef);
	if (coupon == null) {
	    return null;
	}
	// Restricts payment methods to those whose requireRewardDiscountCoupon matches whether the
	// chosen coupon carries a reward points config. Without a coupon, no criteria are returned.
	return DTOCriteriaBuilder.create().field("requireRewardDiscountCoupon").equal(coupon.getRewardPointsConfig() != null).build();
    }

    @PostActor(value = "paymentLines.discountCoupon", contextFields = {"money"})
    public ListOfGenericValues postPaymentMethods(ActionContext context, FlatObject flatMoney) {
	ListOfGenericValues values = new ListOfGenericValues();

	// The field value here is the coupon reference just entered on the payment line.
	DTODiscountCoupon coupon = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
	if (coupon == null) {
	    return values;
	}
	BigDecimal finalCouponValue = null;
	// A percentage coupon is worth a share of the invoice net value, capped at the coupon's
	// maximum. For example, a computed value of 150 against a maximum of 100 gives 100.
	if (ObjectChecker.areEqual(DiscountCouponCalcType.Percentage, coupon.getDiscountCouponType())) {
	    DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);
	    BigDecimal percentage = couponPercentageForInvoiceValue(context, coupon, money);
	    BigDecimal valueOfCoupon = NaMaMath.calcPercentageValue(money.getNetValue(), percentage);
	    finalCouponValue = NaMaMath.getMin(valueOfCoupon, coupon.getMaxCouponValue());
	} else if (coupon.getCouponValue() != null) {
	    finalCouponValue = coupon.getCouponValue().getAmount();
	}
	if (finalCouponValue != null) {
	    values.addValue("paymentLines.paymentValue", finalCouponValue);
	}
	return values;
    }

    // Chooses the coupon percentage from the coupon book's tiers. If the book can't be resolved or
    // has no tiers, the coupon's own percentage is used. Otherwise the first tier in list order
    // that matches the invoice value and has a percentage wins, so tier order matters when ranges
    // overlap. If no tier qualifies, it falls back to the coupon's percentage.
    private static BigDecimal couponPercentageForInvoiceValue(ActionContext context, DTODiscountCoupon coupon, DTOInvoiceMoney money) {
	DTODiscountCouponBook couponBook = ActionContextUtils.getReference(context, coupon.getDiscountCouponBook());
	if (couponBook == null || ObjectChecker.isEmptyOrNull(couponBook.getPercentageTiers())) {
	    return coupon.getPercentage();
	}
	BigDecimal invoiceValue = invoiceValueToApplyCouponOn(couponBook, money);
	return couponBook.getPercentageTiers().stream()
		.filter(tier -> tierMatchesInvoiceValue(tier, invoiceValue))
		.map(GeneratedDTODiscountCouponBookPercentageTierLine::getDiscountPercentage)
		.filter(ObjectChecker::isNotEmptyOrNull)
		.findFirst()
		.orElse(coupon.getPercentage());
    }

}

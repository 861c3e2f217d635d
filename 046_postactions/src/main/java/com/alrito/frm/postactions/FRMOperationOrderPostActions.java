/*
 * Drives the field behaviour and actions of operation-order records: annotated hooks enable
 * fields, clear or recompute dependent values when a field changes, suggest addresses, and build
 * related documents. Field hooks return a ListOfGenericValues that maps field ids to new values,
 * while actions return a GUIActionResult. The Update*Data actions share one path: they build a
 * criteria expression, query sales or purchase price-list elements valid on the sailing date, and
 * turn each match into a grid row through updateOperationLine. ignoreUpdate then puts back earlier
 * flagged rows before the grid is flattened and replaced. Service-provider hooks reuse the same
 * criteria builders with a page size of one to fill prices into a single row.
 */
package com.alrito.frm.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.DTOHasContactInfo;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.GUIActionResultType;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOCustomerContactInfo;
import com.alrito.modules.commonbasic.contracts.details.GeneratedDTOAbsCustomerContactInfo;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.frm.contracts.FRMBillOfLadingWS;
import com.alrito.modules.frm.contracts.FRMOperationOrderWS;
import com.alrito.modules.frm.contracts.FRMPPriceListElementWS;
import com.alrito.modules.frm.contracts.FRMPurchaseInvoiceWS;
import com.alrito.modules.frm.contracts.FRMSPriceListElementWS;
import com.alrito.modules.frm.contracts.FRMUtilityWS;
import com.alrito.modules.frm.contracts.common.DTOFRMConfiguration;
import com.alrito.modules.frm.contracts.details.DTOFRMAbsOperationLine;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMOOCourierLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOCustomClearanceLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOGensetLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOLoadingPointsLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOOceanFreightLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOOtherLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOTruckingLine;
import com.alrito.modules.frm.contracts.details.DTOFRMPurchaseInvoiceLine;
import com.alrito.modules.frm.contracts.details.GeneratedDTOFRMOOLoadingPointsLine;
import com.alrito.modules.frm.contracts.entities.DTOFRMBillOfLading;
import com.alrito.modules.frm.contracts.entities.DTOFRMOperationOrder;
import com.alrito.modules.frm.contracts.entities.DTOFRMPPriceListElement;
import com.alrito.modules.frm.contracts.entities.DTOFRMPurchaseInvoice;
import com.alrito.modules.frm.contracts.entities.DTOFRMSPriceListElement;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMPriceListLine;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMQuantity;
import com.alrito.modules.frm.enums.FRMPriceListType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The annotations tie each public method to a field id or an action id of FRMOperationOrder
 * records. The class keeps no fields, so all state arrives through the ActionContext, the method
 * arguments and the service clients. Among the public methods, only updateAllServices calls other
 * public methods directly.
 */
@ActionsClass(entityTypes = "FRMOperationOrder")
public class FRMOperationOrderPostActions {

    /**
     * One validator serves two fields. collectNo is gated by the isCollect flag and prepaidNo by
     * the isPrepaid flag, each arriving here as the Boolean argument. WidgetState.fromBoolean
     * turns that flag into the widget state.
     */
    @PreValidators({ @PreValidator(value = "collectNo", contextFields = "isCollect"),
            @PreValidator(value = "prepaidNo", contextFields = "isPrepaid"), })
    public WidgetState validateCollectPrepaid(ActionContext c, Boolean isCollectPrepaid) {

        // The widget state follows the flag alone; the current value of the gated field is not
        // consulted.
        return WidgetState.fromBoolean(isCollectPrepaid);
    }

    /**
     * When isCollect changes, collectNo is listed in fieldsToPrevalidate so its state is rechecked
     * against the new flag. If the flag was turned off, the stale count is cleared as well.
     */
    @PostActor(value = "isCollect", fieldsToPrevalidate = "collectNo")
    public ListOfGenericValues postIsCollect(ActionContext c) {
        ListOfGenericValues values = new ListOfGenericValues();

        // The value is unboxed into a primitive boolean, so this handler expects the flag to carry
        // true or false, never null.
        boolean isCollect = c.fieldValue();
        // addNulls sends an explicit empty value, so the client clears the field rather than
        // leaving it untouched.
        if (!isCollect)
            values.addNulls("collectNo");

        return values;
    }

    /**
     * Mirrors the collect handler for the prepaid side. Turning isPrepaid off rechecks prepaidNo
     * and clears it.
     */
    @PostActor(value = "isPrepaid", fieldsToPrevalidate = "prepaidNo")
    public ListOfGenericValues postIsPrepaid(ActionContext c) {
        ListOfGenericValues values = new ListOfGenericValues();

        boolean isPrepaid = c.fieldValue();
        if (!isPrepaid)
            values.addNulls("prepaidNo");

        return values;
    }

    /**
     * Registered on both counts, and both arrive as context values, so whichever side changed, the
     * sum is taken from the current pair.
     */
    @PostActors({ @PostActor(value = "collectNo", contextFields = { "collectNo", "prepaidNo" }),
            @PostActor(value = "prepaidNo", contextFields = { "collectNo", "prepaidNo" }), })
    public ListOfGenericValues postTotalContainerNo(ActionContext c, BigDecimal collectNo, BigDecimal prepaidNo) {
        ListOfGenericValues values = new ListOfGenericValues();

        // totalContainerNo is collectNo plus prepaidNo, with a missing count read as zero. For
        // example, collect 3 with prepaid empty gives 3, and collect 3 with prepaid 2 gives 5.
        values.addValue("totalContainerNo",
                ObjectChecker.toZeroIfNull(collectNo).add(ObjectChecker.toZeroIfNull(prepaidNo)));

        return values;
    }

    /**
     * The shippingLine field is gated by the isShippingLine flag, using the same flag-to-state
     * mapping as the collect and prepaid validators.
     */
    @PreValidator(value = "shippingLine", contextFields = "isShippingLine")
    public WidgetState validateShippingLine(ActionContext context, Boolean isShippingLine) {

        return WidgetState.fromBoolean(isShippingLine);
    }

    /**
     * Turning isShippingLine off rechecks shippingLine and clears it. Turning the flag on leaves
     * shippingLine as it was.
     */
    @PostActor(value = "isShippingLine", fieldsToPrevalidate = "shippingLine")
    public ListOfGenericValues postIsShippingLine(ActionContext c) {
        ListOfGenericValues values = new ListOfGenericValues();
        boolean isShippingLine = c.fieldValue();
        if (!isShippingLine)
            values.addNulls("shippingLine");
        return values;
    }
    
    /**
     * The agent field is gated by the isAgent flag.
     */
    @PreValidator(value = "agent", contextFields = "isAgent")
    public WidgetState validateAgent(ActionContext context, Boolean isAgent) {

        return WidgetState.fromBoolean(isAgent);
    }

    /**
     * Turning isAgent off rechecks agent and clears it. Clearing agent this way does not touch the
     * otherDetails rows that postAgent may have added earlier.
     */
    @PostActor(value = "isAgent", fieldsToPrevalidate = "agent")
    public ListOfGenericValues postIsAgent(ActionContext c) {
        ListOfGenericValues values = new ListOfGenericValues();
        boolean isAgent = c.fieldValue();
        if (!isAgent)
            values.addNulls("agent");
        return values;
    }

    /**
     * One handler serves eight currency fields: the priceListLine.currency of seven detail grids
     * and commodityDetails.currency. For each registration, the last two context values are the
     * rate field and the amount field of the grid that fired. In the price-list grids that amount
     * is purchasePrice, while for commodityDetails it is invoiceValue.
     */
    @PostActors({
            @PostActor(value = "oceanFreightDetails.priceListLine.currency", contextFields = { "legalEntity", "fiscalYear",
                    "fiscalPeriod", "valueDate", "oceanFreightDetails.priceListLine.rate",
                    "oceanFreightDetails.priceListLine.purchasePrice" }),
            @PostActor(value = "customClearanceDetails.priceListLine.currency", contextFields = { "legalEntity",
                    "fiscalYear", "fiscalPeriod", "valueDate", "customClearanceDetails.priceListLine.rate",
                    "customClearanceDetails.priceListLine.purchasePrice" }),
            @PostActor(value = "truckingDetails.priceListLine.currency", contextFields = { "legalEntity", "fiscalYear",
                    "fiscalPeriod", "valueDate", "truckingDetails.priceListLine.rate",
                    "truckingDetails.priceListLine.purchasePrice" }),
            @PostActor(value = "transportDetails.priceListLine.currency", contextFields = { "legalEntity", "fiscalYear",
                    "fiscalPeriod", "valueDate", "transportDetails.priceListLine.rate",
                    "transportDetails.priceListLine.purchasePrice" }),
            @PostActor(value = "gensetDetails.priceListLine.currency", contextFields = { "legalEntity", "fiscalYear",
                    "fiscalPeriod", "valueDate", "gensetDetails.priceListLine.rate",
                    "gensetDetails.priceListLine.purchasePrice" }),
            @PostActor(value = "courierDetails.priceListLine.currency", contextFields = { "legalEntity", "fiscalYear",
                    "fiscalPeriod", "valueDate", "courierDetails.priceListLine.rate",
                    "courierDetails.priceListLine.purchasePrice" }),
            @PostActor(value = "otherDetails.priceListLine.currency", contextFields = { "legalEntity", "fiscalYear",
                    "fiscalPeriod", "valueDate", "otherDetails.priceListLine.rate",
                    "otherDetails.priceListLine.purchasePrice" }),
            @PostActor(value = "commodityDetails.currency", contextFields = { "legalEntity", "fiscalYear",
                    "fiscalPeriod", "valueDate", "commodityDetails.currencyRate", "commodityDetails.invoiceValue" }) })
    public ListOfGenericValues postCurrency(ActionContext c, EntityReferenceData legalEntity,
            EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, BigDecimal currencyRate,
            BigDecimal invoiceValue) {

        // Chooses the field that receives the rate. It defaults to the commodity rate, and for a
        // price-list grid ".currency" becomes ".rate", so "truckingDetails.priceListLine.currency"
        // writes to "truckingDetails.priceListLine.rate".
        String fieldId = "commodityDetails.currencyRate";
        if (c.getFieldId().contains("priceListLine")) {
            fieldId = c.getFieldId().replace(".currency", ".rate");
        }
        ListOfGenericValues values = new ListOfGenericValues();

        // A cleared currency resets the rate to 1. Otherwise the rate is looked up for the chosen
        // currency using the legal entity, fiscal year, fiscal period and value date of the
        // record.
        if (ObjectChecker.isEmptyOrNull(c.fieldValue())) {
            currencyRate = BigDecimal.ONE;
            values.addValue(fieldId, currencyRate);
        } else {
            currencyRate = CurrencyUtils.getCurrencyRate(c.fieldValue(), legalEntity,
                    fiscalYear, fiscalPeriod, valueDate);
            values.addValue(fieldId, currencyRate);
        }
        // Only the commodity currency derives a local amount, and only when both the rate and the
        // invoice value are present. A rate equal to 1 copies the invoice value unchanged. Any
        // other rate multiplies it, so rate 1.5 with invoice 200 gives 300.
        if (ObjectChecker.areEqual(c.getFieldId(), "commodityDetails.currency")
                && ObjectChecker.areAllNotEmptyOrNull(currencyRate, invoiceValue)) {
            values.addValue("commodityDetails.localAmount",
                    ObjectChecker.areEqual(currencyRate, BigDecimal.ONE) ? invoiceValue
                            : CurrencyUtils.getCurrencyRate(c.fieldValue(), legalEntity, fiscalYear,
                                    fiscalPeriod, valueDate).multiply(invoiceValue));
        }
        return values;
    }

    /**
     * Picking an agent adds an otherDetails row whose price-list line names that agent as service
     * provider. The whole grid is then sent back under "otherDetails". A cleared agent returns no
     * values and leaves the grid as it is.
     */
    @PostActor(value = "agent", contextFields = { "otherDetails" })
    public ListOfGenericValues postAgent(ActionContext c, List<DTOFRMOOOtherLine> lines) {
        ListOfGenericValues values = new ListOfGenericValues();
        if (ObjectChecker.isEmptyOrNull(c.fieldValue()))
            return values;
        // A grid that is empty, or that holds one row without a price-list line, is swapped for a
        // new list. The agent row then replaces that blank row instead of being added after it.
        if (ObjectChecker.isEmptyOrNull(lines) || (lines.size() == 1 && ObjectChecker.isEmptyOrNull(lines.get(0).getPriceListLine())))
            lines = new ArrayList<DTOFRMOOOtherLine>();
        DTOFRMOOOtherLine line = new DTOFRMOOOtherLine();
        line.setPriceListLine(new DTOFRMPriceListLine());
        line.getPriceListLine().setServiceProvider(c.fieldValue());
        lines.add(line);
        // processCollection turns the typed rows into the grid form expected for the
        // "otherDetails" field id.
        values.addValue("otherDetails", FlatObjectUtilies.processCollection(lines, "otherDetails"));
        return values;
    }

    /**
     * courierNotes is enabled or disabled from the isCourier flag.
     */
    @PreValidator(value = "courierNotes", contextFields = "isCourier")
    public WidgetState validateCourierNotes(ActionContext context, Boolean isCourier) {
        return WidgetState.fromBoolean(isCourier);
    }

    /**
     * The courierDetails grid is gated by the same isCourier flag as courierNotes.
     */
    @PreValidator(value = "courierDetails", contextFields = "isCourier")
    public WidgetState validateCourierDetails(ActionContext context, Boolean isCourier) {
        return WidgetState.fromBoolean(isCourier);
    }

    /**
     * Turning isCourier off rechecks both courier fields and clears the notes and the whole
     * courier grid.
     */
    @PostActor(value = "isCourier", fieldsToPrevalidate = { "courierNotes", "courierDetails" })
    public ListOfGenericValues postIsCourier(ActionContext c) {
        ListOfGenericValues values = new ListOfGenericValues();
        boolean isCourier = c.fieldValue();
        if (!isCourier) {
            values.addNulls("courierNotes");
            values.addNulls("courierDetails");
        }
        return values;
    }

    /**
     * The sales price list column of these three grids is disabled without condition. It is filled
     * only by code, through updateOperationLine during the Update actions and by
     * postRTSalesElement for trucking rows.
     */
    @PreValidators({ @PreValidator("oceanFreightDetails.salesPriceList"),
            @PreValidator("customClearanceDetails.salesPriceList"),
            @PreValidator("truckingDetails.salesPriceList") })
    public WidgetState validateSalesPriceList(ActionContext actionContext) {
        return WidgetState.Disabled;
    }

    /**
     * Needs a saved record. A bill-of-lading template from the service's createNew is filled with
     * the parties, voyage and cargo data of the operation order. It is returned as a new record
     * shown in a popup, and this method does not save it.
     */
    @GUIAction(id = "CreateBillOfLading", mustBeSaved = true, contextFields = { "$this" })
    public GUIActionResult createBillOfLading(ActionContext c, EntityReferenceData $this) {
        FRMBillOfLadingWS webservice = ServiceUtility.getServiceClient("FRMBillOfLading");
        DTOFRMBillOfLading doc = webservice.createNew(new CreateNewRequest("FRMBillOfLading")).getData();
        DTOFRMOperationOrder operation = ActionContextUtils.getReference(c, $this);

        // Each party is loaded and kept only if it carries contact info. A party of any other type
        // gives null here, so it gets no address below, but its reference is still copied to the
        // bill.
        DTOHasContactInfo shipper = ActionContextUtils.getReferenceIfInstanceOf(c, operation.getShipper(),
                DTOHasContactInfo.class);
        DTOHasContactInfo consignee = ActionContextUtils.getReferenceIfInstanceOf(c, operation.getConsignee(),
                DTOHasContactInfo.class);
        DTOHasContactInfo notify = ActionContextUtils.getReferenceIfInstanceOf(c, operation.getNotify(),
                DTOHasContactInfo.class);
        DTOHasContactInfo notify2 = ActionContextUtils.getReferenceIfInstanceOf(c, operation.getNotify2(),
                DTOHasContactInfo.class);

        // fromDoc links the bill back to the operation order that produced it.
        doc.setFromDoc($this);
        doc.setShipper(operation.getShipper());
        doc.setConsignee(operation.getConsignee());
        doc.setNotify(operation.getNotify());
        doc.setNotify2(operation.getNotify2());

        // Only address1 is copied, and only when the party, its contact info and its address are
        // all present. Otherwise the address field keeps what createNew gave it.
        if (ObjectChecker.isNotEmptyOrNull(shipper)
                && ObjectChecker.isNotEmptyOrNull(shipper.getContactInfo())
                && ObjectChecker.isNotEmptyOrNull(shipper.getContactInfo().getAddress()))
            doc.setShipperAddress(shipper.getContactInfo().getAddress().getAddress1());
        if (ObjectChecker.isNotEmptyOrNull(consignee)
                && ObjectChecker.isNotEmptyOrNull(consignee.getContactInfo())
                && ObjectChecker.isNotEmptyOrNull(consignee.getContactInfo().getAddress()))
            doc.setConsigneeAddress(consignee.getContactInfo().getAddress().getAddress1());
        if (ObjectChecker.isNotEmptyOrNull(notify)
                && ObjectChecker.isNotEmptyOrNull(notify.getContactInfo())
                && ObjectChecker.isNotEmptyOrNull(notify.getContactInfo().getAddress()))
            doc.setNotifyAddress(notify.getContactInfo().getAddress().getAddress1());
        if (ObjectChecker.isNotEmptyOrNull(notify2)
                && ObjectChecker.isNotEmptyOrNull(notify2.getContactInfo())
                && ObjectChecker.isNotEmptyOrNull(notify2.getContactInfo().getAddress()))
            doc.setNotify2Address(notify2.getContactInfo().getAddress().getAddress1());

        doc.setVoyage(operation.getVoyage());
        doc.setTemperature(operation.getTemperature());
        doc.setVentilation(operation.getVentilation());
        doc.setHumidity(operation.getHumidity());
        doc.setBillOfLadingType(operation.getBillOfLadingType());
        doc.setPortOfLoading(operation.getPortOfLoading());
        doc.setCommodity(operation.getCommodity());
        doc.setPortOfDischarge(operation.getPortOfDischarge());
        doc.setCarrierBookingNo(operation.getCarrierBookingNo());
        doc.setOceanVessel(operation.getOceanVessel());
        doc.setActualSailingDate(operation.getActualDateSailing());

        // The estimated arrival date is the actual sailing date plus sailingDays; sailing on the
        // 10th with 14 sailing days gives the 24th. sailingDays must be set, since intValue is
        // called on it.
        doc.setEstimatedArrivalDate(DateFieldUtils.addDaysToDate(operation.getSailingDays().intValue(),
                operation.getActualDateSailing()));

        // The filled DTO is flattened into the generic record form the GUI receives.
        return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(doc));
    }
    
    /**
     * Builds a purchase invoice from the rows ticked as selected on their price-list line, taken
     * across six detail grids: ocean freight, custom clearance, trucking, genset, courier and
     * other. It returns the invoice as a new record in a popup, linked to this operation order.
     */
    @GUIAction(id = "CreatePurchaseInvoice", contextFields = { "$this", "oceanFreightDetails", "customClearanceDetails",
	"truckingDetails", "gensetDetails", "courierDetails", "otherDetails" })
    public GUIActionResult createPurchaseInvoice(ActionContext c, EntityReferenceData $this,
        List<DTOFRMOOOceanFreightLine> oceanFreightDetails, List<DTOFRMOOCustomClearanceLine> customClearanceDetails,
        List<DTOFRMOOTruckingLine> truckingDetails, List<DTOFRMOOGensetLine> gensetDetails,
        List<DTOFRMOOCourierLine> courierDetails, List<DTOFRMOOOtherLine> otherDetails) {
	FRMPurchaseInvoiceWS webservice = ServiceUtility.getServiceClient("FRMPurchaseInvoice");
	DTOFRMPurchaseInvoice doc = webservice.createNew(new CreateNewRequest("FRMPurchaseInvoice")).getData();
	DTOFRMOperationOrder operation = ActionContextUtils.getReference(c, $this);

	doc.setOperationOrder($this);
	doc.setActualDateSailing(operation.getActualDateSailing());
	// The six grids are combined into one list of the common line type, so the filtering and
	// mapping below handle every kind of line the same way.
	List<DTOFRMAbsOperationLine> details = CollectionsUtility.join(oceanFreightDetails, customClearanceDetails,
		truckingDetails, gensetDetails, courierDetails, otherDetails);
	// A row counts as selected only if it has a price-list line and its selected flag is true. A
	// row with no price-list line is dropped before its flag is read.
	List<DTOFRMAbsOperationLine> selectedLines = details.stream()
		.filter(l -> ObjectChecker.isNotEmptyOrNull(l.getPriceListLine()))
		.filter(l -> ObjectChecker.isTrue(l.getPriceListLine().getSelected())).collect(Collectors.toList());
	// With no selected rows, the action fails with the YouShouldSelectSomeLines text and creates
	// nothing.
	if (ObjectChecker.isEmptyOrNull(selectedLines))
	    return new GUIActionResult().failure(NaMaText.resource("YouShouldSelectSomeLines"));
	// Both header values come from the first selected row that has a sales price list. Both
	// streams use the same filter, so they read the same row. If no selected row has a sales price
	// list, the header keeps the provider and money from createNew.
	EntityReferenceData serviceProvider = selectedLines.stream()
		.filter(l -> ObjectChecker.isNotEmptyOrNull(l.getSalesPriceList()))
		.map(l -> l.getPriceListLine().getServiceProvider()).findFirst().orElse(null);
	EntityReferenceData currency = selectedLines.stream()
		.filter(l -> ObjectChecker.isNotEmptyOrNull(l.getSalesPriceList()))
		.map(l -> l.getPriceListLine().getCurrency()).findFirst().orElse(null);
	if (ObjectChecker.isNotEmptyOrNull(serviceProvider))
	    doc.setServiceProvider(serviceProvider);
	if (ObjectChecker.isNotEmptyOrNull(currency)) {
	    // A new DTOInvoiceMoney replaces whatever money object createNew supplied, and then only
	    // its currency is set.
	    doc.setMoney(new DTOInvoiceMoney());
	    doc.getMoney().setCurrency(currency);
	}
	List<DTOFRMPurchaseInvoiceLine> invoiceLines = new ArrayList<DTOFRMPurchaseInvoiceLine>();

	// Each selected row becomes one invoice line carrying its service item, quantity and unit,
	// unit price, rate and remark. The line price is unit price times quantity, and
	// priceDifference is unit price minus actual price, with a missing actual price read as zero.
	// Purchase price 50, quantity 4 and pricing cost 45 give price 200 and difference 5.
	for (DTOFRMAbsOperationLine line : selectedLines) {
	    DTOFRMPurchaseInvoiceLine invoiceLine = new DTOFRMPurchaseInvoiceLine();
	    invoiceLine.setFrmServiceItem(line.getPriceListLine().getFrmServiceItem());

	    // A row without a quantity leaves the invoice quantity and unit unset. The price
	    // multiplication below needs both the purchase price and the quantity.
	    if (ObjectChecker.isNotEmptyOrNull(line.getPriceListLine().getQty())) {
		invoiceLine.setQuantity(line.getPriceListLine().getQty().getValue());
		invoiceLine.setPrimQtyUom(line.getPriceListLine().getQty().getUom());
	    }
	    invoiceLine.setPrice(new DTOInvoiceLineMoney());
	    invoiceLine.getPrice().setUnitPrice(line.getPriceListLine().getPurchasePrice());
	    invoiceLine.setActualPrice(line.getPriceListLine().getPricingCost());
	    invoiceLine.getPrice().setPrice(invoiceLine.getPrice().getUnitPrice().multiply(invoiceLine.getQuantity()));
	    invoiceLine.setPriceDifference(invoiceLine.getPrice().getUnitPrice().subtract(ObjectChecker.toZeroIfNull(invoiceLine.getActualPrice())));
	    invoiceLine.setCurrency(line.getPriceListLine().getCurrency());
	    invoiceLine.setRate(line.getPriceListLine().getRate());
	    invoiceLine.setRemarks(line.getRemark());
	    invoiceLines.add(invoiceLine);
	}
	doc.setDetails(invoiceLines);

	return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(doc));
    }

    /**
     * Rebuilds the ocean freight grid from OceanFreight sales price-list elements that are valid
     * on the sailing date. Elements are matched on shipper, shipping line as service provider,
     * both ports and commodity, and filtered by the collect and prepaid flags. The new grid
     * replaces the old one in the result.
     */
    @GUIAction(id = "UpdateOFData", contextFields = { "actualDateSailing", "isCollect", "isPrepaid", "collectNo", "prepaidNo",
	    "totalContainerNo", "shipper", "shippingLine", "portOfLoading", "portOfDischarge", "oceanFreightDetails",
	    "commodity" })
    public GUIActionResult updateOFData(ActionContext c, Date actualDateSailing, Boolean isCollect, Boolean isPrepaid,
	    BigDecimal collectNo, BigDecimal prepaidNo, BigDecimal totalContainerNo, EntityReferenceData shipper,
	    EntityReferenceData shippingLine, EntityReferenceData portOfLoading, EntityReferenceData portOfDischarge,
	    List<DTOFRMAbsOperationLine> oceanFreightDetails, EntityReferenceData commodity) {
	GUIActionResult result = new GUIActionResult();
	// The four references are required because they narrow the sales query. Without them the
	// action fails before any query runs.
	if (ObjectChecker.isAnyEmptyOrNull(shipper, shippingLine, portOfLoading, portOfDischarge))
	    return result.failure(
		    TranslationUtil.translatedText("Shipper, shipping line, port of loading and port of discharge are required"));

	List<DTOFRMAbsOperationLine> operationLinesList = new ArrayList<DTOFRMAbsOperationLine>();

	List<DTOFRMSPriceListElement> elementsList = fetchSalesElementsList(actualDateSailing, isCollect, isPrepaid, shipper,
		portOfLoading, FRMPriceListType.OceanFreight, shippingLine, portOfDischarge, null, null, commodity, null,
		true, false, false, false, null);

	// With both flags set, the query returns elements flagged collect or prepaid. A collect
	// element gets collectNo as its quantity, and otherwise a prepaid element gets prepaidNo, so
	// with collect 2 and prepaid 3 the two kinds of row show 2 and 3. An element with neither flag
	// gives no row. With at most one flag set, every element gets totalContainerNo.
	for (DTOFRMSPriceListElement element : elementsList) {
	    if (ObjectChecker.isTrue(isCollect) && ObjectChecker.isTrue(isPrepaid)) {
		DTOFRMAbsOperationLine line = new DTOFRMOOOceanFreightLine();
		if (element.getIsCollect()) {
		    updateOperationLine(operationLinesList, element, line, collectNo, result);
		} else if (element.getIsPrepaid()) {
		    updateOperationLine(operationLinesList, element, line, prepaidNo, result);
		}
	    } else {
		DTOFRMAbsOperationLine operationLine = new DTOFRMOOOceanFreightLine();
		updateOperationLine(operationLinesList, element, operationLine, totalContainerNo, result);
	    }
	}

	// Earlier rows flagged ignoreUpdate take the place of new rows with the same sales element.
	// The grid is then sent whole under "oceanFreightDetails", replacing its previous content.
	ignoreUpdate(oceanFreightDetails, operationLinesList);
	result.addUpdatedValues("oceanFreightDetails", FlatObjectUtilies.processCollection(operationLinesList, "oceanFreightDetails"));
	return result;
    }

    /**
     * Rebuilds the custom clearance grid from CustomClearance sales elements for shipper, port of
     * loading and commodity on the sailing date, with no collect or prepaid filter.
     * totalContainerNo must still be present, but custom clearance rows keep the quantity from
     * their price-list line, as updateOperationLine shows.
     */
    @GUIAction(id = "UpdateCCData", contextFields = { "actualDateSailing", "totalContainerNo", "shipper", "portOfLoading",
	    "commodity", "customClearanceDetails" })
    public GUIActionResult updateCCData(ActionContext c, Date actualDateSailing, BigDecimal totalContainerNo,
	    EntityReferenceData shipper, EntityReferenceData portOfLoading, EntityReferenceData commodity,
	    List<DTOFRMAbsOperationLine> customClearanceDetails) {
	GUIActionResult result = new GUIActionResult();
	if (ObjectChecker.isAnyEmptyOrNull(shipper, portOfLoading, commodity))
	    return result.failure(TranslationUtil.translatedText("Shipper, port of loading and commodity are required"));

	List<DTOFRMAbsOperationLine> operationLinesList = new ArrayList<DTOFRMAbsOperationLine>();

	List<DTOFRMSPriceListElement> elementsList = fetchSalesElementsList(actualDateSailing, null, null, shipper, portOfLoading,
		FRMPriceListType.CustomClearance, null, null, null, null, commodity, null, false, false, false, false, null);

	for (DTOFRMSPriceListElement element : elementsList) {
	    DTOFRMAbsOperationLine operationLine = new DTOFRMOOCustomClearanceLine();
	    updateOperationLine(operationLinesList, element, operationLine, totalContainerNo, result);
	}

	ignoreUpdate(customClearanceDetails, operationLinesList);
	result.addUpdatedValues("customClearanceDetails",
		FlatObjectUtilies.processCollection(operationLinesList, "customClearanceDetails"));
	return result;
    }
    
    /**
     * Rebuilds the trucking grid. When the module config enables multiple loading points, one
     * query matches any row of loadingPointsDetails. Otherwise the header gate-in port, gate-out
     * port and loading point are required and used as single filters.
     */
    @GUIAction(id = "UpdateTRData", contextFields = { "actualDateSailing", "totalContainerNo", "shipper", "gateInPort",
	    "gateOutPort", "loadingPoint", "truckingDetails", "loadingPointsDetails" })
    public GUIActionResult updateTRData(ActionContext c, Date actualDateSailing, BigDecimal totalContainerNo,
	    EntityReferenceData shipper, EntityReferenceData gateInPort, EntityReferenceData gateOutPort,
	    EntityReferenceData loadingPoint, List<DTOFRMAbsOperationLine> truckingDetails,
	    List<DTOFRMOOLoadingPointsLine> loadingPointsDetails) {
	GUIActionResult result = new GUIActionResult();
	if (ObjectChecker.isEmptyOrNull(shipper))
	    return result.failure(TranslationUtil.translatedText("Shipper is required"));

	// The module config is read on each call, so a change to the multiple-loading-points setting
	// applies from the next action onward.
	DTOFRMConfiguration config = ActionContextUtils.fetchModuleConfig("frm",
		DTOFRMConfiguration.class);
	List<DTOFRMSPriceListElement> elementsList;

	// In this mode the loading-point grid is passed as the filter source, and the header gate and
	// loading-point fields are not checked or used.
	if (ObjectChecker.isTrue(config.getMultiLoadingPoints())) {
	    elementsList = fetchSalesElementsList(actualDateSailing, null, null, shipper, null, FRMPriceListType.Trucking, null,
		    null, null, null, null, null, false, true, false, true, loadingPointsDetails);
	} else {
	    if (ObjectChecker.isAnyEmptyOrNull(gateInPort, gateOutPort, loadingPoint))
		return result.failure(
			TranslationUtil.translatedText("Gate in port, gate out port and loading point are required"));

	    elementsList = fetchSalesElementsList(actualDateSailing, null, null, shipper, null, FRMPriceListType.Trucking, null,
		    null, gateInPort, gateOutPort, null, loadingPoint, false, true, false, false, null);
	}

	// createOperationLinesList builds one trucking row for each element and can take a row's
	// quantity from the matching loading-point row.
	List<DTOFRMAbsOperationLine> operationLinesList = createOperationLinesList(elementsList, loadingPointsDetails,
		ObjectCreatorUtil.creator(DTOFRMOOTruckingLine.class), totalContainerNo, result);

	ignoreUpdate(truckingDetails, operationLinesList);
	result.addUpdatedValues("truckingDetails", FlatObjectUtilies.processCollection(operationLinesList, "truckingDetails"));
	return result;
    }

    /**
     * Gives precedence to rows from the previous grid that carry the ignoreUpdate flag. Each such
     * row replaces, at the same index, the first new row that has the same sales element. Old rows
     * without the flag are not carried over, so the new grid then holds only freshly built rows
     * for those elements.
     */
    private void ignoreUpdate(List<DTOFRMAbsOperationLine> oldOperationLines,
	    List<? extends DTOFRMAbsOperationLine> operationLines) {
	for (int i = 0; i < oldOperationLines.size(); i++) {
	    DTOFRMAbsOperationLine oldLine = oldOperationLines.get(i);
	    // A false or null flag skips the old row. Rows built by updateOperationLine are flagged
	    // true, so a rerun puts back rows that an earlier run produced.
	    if (ObjectChecker.isFalseOrNull(oldLine.getIgnoreUpdate()))
		continue;

	    // Matching is by sales element reference. Only the first new row with that element is
	    // replaced, even if several rows share it.
	    DTOFRMAbsOperationLine firstMatchingNewLine = operationLines.stream()
		    .filter(l -> ObjectChecker.areEqual(oldLine.getSalesElement(), l.getSalesElement())).findFirst()
		    .orElse(null);
	    if (firstMatchingNewLine != null) {
		((List) operationLines).set(operationLines.indexOf(firstMatchingNewLine), oldLine);
		operationLines.remove(firstMatchingNewLine);
	    }
	}
    }

    /**
     * Rebuilds the genset grid along the same two paths as trucking, with the Genset list type and
     * genset rows. In the multiple-loading-points query, each group filters on gate-in and
     * gate-out ports only, because createSalesElementCriteria drops the loading-point clause when
     * isGensetDetails is true.
     */
    @GUIAction(id = "UpdateGTData", contextFields = { "actualDateSailing", "totalContainerNo", "shipper", "gateInPort",
	    "gateOutPort", "loadingPoint", "gensetDetails", "loadingPointsDetails" })
    public GUIActionResult updateGTData(ActionContext c, Date actualDateSailing, BigDecimal totalContainerNo,
	    EntityReferenceData shipper, EntityReferenceData gateInPort, EntityReferenceData gateOutPort,
	    EntityReferenceData loadingPoint, List<DTOFRMAbsOperationLine> gensetDetails,
	    List<DTOFRMOOLoadingPointsLine> loadingPointsDetails) {
	GUIActionResult result = new GUIActionResult();
	if (ObjectChecker.isEmptyOrNull(shipper))
	    return result.failure(TranslationUtil.translatedText("Shipper is required"));

	DTOFRMConfiguration config = ActionContextUtils.fetchModuleConfig("frm",
		DTOFRMConfiguration.class);
	List<DTOFRMSPriceListElement> elementsList;

	if (ObjectChecker.isTrue(config.getMultiLoadingPoints())) {
	    elementsList = fetchSalesElementsList(actualDateSailing, null, null, shipper, null, FRMPriceListType.Genset, null,
		    null, null, null, null, null, false, false, true, true, loadingPointsDetails);
	} else {
	    if (ObjectChecker.isAnyEmptyOrNull(gateInPort, gateOutPort, loadingPoint))
		return result
			.failure(TranslationUtil.translatedText("Gate in port, gate out port and loading point are required"));

	    elementsList = fetchSalesElementsList(actualDateSailing, null, null, shipper, null, FRMPriceListType.Genset, null,
		    null, gateInPort, gateOutPort, null, loadingPoint, false, false, true, false, null);
	}

	List<DTOFRMAbsOperationLine> operationLinesList = createOperationLinesList(elementsList, loadingPointsDetails,
		ObjectCreatorUtil.creator(DTOFRMOOGensetLine.class), totalContainerNo, result);

	ignoreUpdate(gensetDetails, operationLinesList);
	result.addUpdatedValues("gensetDetails", FlatObjectUtilies.processCollection(operationLinesList, "gensetDetails"));
	return result;
    }

    /**
     * Shared by trucking and genset. The creator decides the concrete row type, so
     * updateDefaultServices can choose the right default service item. loadingPointsDetails must
     * not be null, since it is streamed for every element that produces a price-list line.
     */
    private List<DTOFRMAbsOperationLine> createOperationLinesList(List<DTOFRMSPriceListElement> elementsList,
	    List<DTOFRMOOLoadingPointsLine> loadingPointsDetails,
	    ObjectCreator<? extends DTOFRMAbsOperationLine> creator, BigDecimal totalContainerNo,
	    GUIActionResult result) {
	List<DTOFRMAbsOperationLine> operationLinesList = new ArrayList<DTOFRMAbsOperationLine>();
	for (DTOFRMSPriceListElement element : elementsList) {
	    // A row starts empty and is filled from the element by updateOperationLine, which also
	    // adds it to the list that is returned.
	    DTOFRMAbsOperationLine operationLine = creator.create();
	    updateOperationLine(operationLinesList, element, operationLine, totalContainerNo, result);
	    
	    // When a loading-point row has the same gate-in port, gate-out port and loading point as
	    // the element's price line, the row's whole quantity object replaces the one
	    // updateOperationLine set. This applies to the value and the unit alike.
	    if (ObjectChecker.isNotEmptyOrNull(operationLine.getPriceListLine())) {
		DTOFRMOOLoadingPointsLine matchingLine = loadingPointsDetails.stream()
			.filter(l -> ObjectChecker.areEqual(l.getGateInPort(), element.getPriceListLine().getGateInPort())
				&& ObjectChecker.areEqual(l.getGateOutPort(),
					operationLine.getPriceListLine().getGateOutPort())
				&& ObjectChecker.areEqual(l.getLoadingPoint(),
					element.getPriceListLine().getLoadingPoint()))
			.findFirst().orElse(null);
		if (matchingLine != null)
		    operationLine.getPriceListLine().setQty(matchingLine.getQty());
	    }
	}
	return operationLinesList;
    }

    /**
     * Courier rows come from purchase price-list elements, not sales ones. They are matched on
     * shipping line as service provider and on country, valid on the sailing date. With no sales
     * element on these rows, ignoreUpdate matches them by their empty sales element reference.
     */
    @GUIAction(id = "UpdateCRData", contextFields = { "actualDateSailing", "totalContainerNo", "shippingLine", "country",
	    "courierDetails" })
    public GUIActionResult updateCRData(ActionContext c, Date actualDateSailing, BigDecimal totalContainerNo,
	    EntityReferenceData shippingLine, EntityReferenceData country, List<DTOFRMAbsOperationLine> courierDetails) {
	GUIActionResult result = new GUIActionResult();
	if (ObjectChecker.isAnyEmptyOrNull(shippingLine, country))
	    return result.failure(TranslationUtil.translatedText("Shipping line and country are required"));

	List<DTOFRMAbsOperationLine> operationLinesList = new ArrayList<DTOFRMAbsOperationLine>();

	List<DTOFRMPPriceListElement> elementsList = fetchPurchaseElementsList(actualDateSailing, null, FRMPriceListType.Courier,
		shippingLine, null, null, null, null, null, country);

	for (DTOFRMPPriceListElement element : elementsList) {
	    DTOFRMAbsOperationLine operationLine = new DTOFRMOOCourierLine();
	    updateOperationLine(operationLinesList, element, operationLine, totalContainerNo, result);
	}
	ignoreUpdate(courierDetails, operationLinesList);
	result.addUpdatedValues("courierDetails", FlatObjectUtilies.processCollection(operationLinesList, "courierDetails"));
	return result;
    }

    /**
     * Runs each update whose service flag is set, in the order ocean freight, custom clearance,
     * trucking, genset, courier. The first failing sub-result is returned as it is, and grid
     * updates gathered so far are dropped. The other grid has no flag here and is not rebuilt.
     */
    @GUIAction(id = "UpdateAllServices", contextFields = { "actualDateSailing", "isOceanFreight", "isCustomClearance",
	    "isTrucking", "isGenset", "isCourier", "isCollect", "isPrepaid", "collectNo", "prepaidNo", "totalContainerNo",
	    "shipper", "shippingLine", "portOfLoading", "portOfDischarge", "gateInPort", "gateOutPort", "commodity", "loadingPoint",
	    "country", "oceanFreightDetails", "customClearanceDetails", "truckingDetails", "loadingPointsDetails", "gensetDetails",
	    "courierDetails" })
    public GUIActionResult updateAllServices(ActionContext c, Date actualDateSailing, Boolean isOceanFreight,
	    Boolean isCustomClearance, Boolean isTrucking, Boolean isGenset, Boolean isCourier, Boolean isCollect,
	    Boolean isPrepaid, BigDecimal collectNo, BigDecimal prepaidNo, BigDecimal totalContainerNo,
	    EntityReferenceData shipper, EntityReferenceData shippingLine, EntityReferenceData portOfLoading,
	    EntityReferenceData portOfDischarge, EntityReferenceData gateInPort, EntityReferenceData gateOutPort,
	    EntityReferenceData commodity, EntityReferenceData loadingPoint, EntityReferenceData country,
	    List<DTOFRMAbsOperationLine> oceanFreightDetails, List<DTOFRMAbsOperationLine> customClearanceDetails,
	    List<DTOFRMAbsOperationLine> truckingDetails, List<DTOFRMOOLoadingPointsLine> loadingPointsDetails,
	    List<DTOFRMAbsOperationLine> gensetDetails, List<DTOFRMAbsOperationLine> courierDetails) {
	GUIActionResult result = new GUIActionResult();
	// Shipper is checked once up front, because every sales-based sub-update needs it. The
	// sub-updates still run their own required-field checks after this.
	if (ObjectChecker.isEmptyOrNull(shipper))
	    return result.failure(TranslationUtil.translatedText("Shipper is required"));
	GUIActionResult ofResult;
	GUIActionResult trResult;
	GUIActionResult gtResult;
	GUIActionResult crResult;
	// The UpdateList type lets one result carry the replaced grids of several sub-updates, each
	// added under its own field id.
	result.setType(GUIActionResultType.UpdateList);
	if (ObjectChecker.isTrue(isOceanFreight)) {
	    ofResult = updateOFData(c, actualDateSailing, isCollect, isPrepaid, collectNo, prepaidNo, totalContainerNo,
		    shipper, shippingLine, portOfLoading, portOfDischarge, oceanFreightDetails, commodity);
	    // A sub-result fails when its required fields are missing or when updateOperationLine
	    // found an empty count.
	    if (ofResult.failed())
		return ofResult;
	    result.getUpdateList().addAll(ofResult.getUpdateList().getDetails());
	}
	if (ObjectChecker.isTrue(isCustomClearance)) {
	    GUIActionResult ccResult = updateCCData(c, actualDateSailing, totalContainerNo, shipper, portOfLoading,
		    commodity, customClearanceDetails);
	    if (ccResult.failed())
		return ccResult;
	    result.getUpdateList().addAll(ccResult.getUpdateList().getDetails());
	}
	if (ObjectChecker.isTrue(isTrucking)) {
	    trResult = updateTRData(c, actualDateSailing, totalContainerNo, shipper, gateInPort, gateOutPort, loadingPoint,
		    truckingDetails, loadingPointsDetails);
	    if (trResult.failed())
		return trResult;
	    result.getUpdateList().addAll(trResult.getUpdateList().getDetails());
	}
	if (ObjectChecker.isTrue(isGenset)) {
	    gtResult = updateGTData(c, actualDateSailing, totalContainerNo, shipper, gateInPort, gateOutPort, loadingPoint,
		    gensetDetails, loadingPointsDetails);
	    if (gtResult.failed())
		return gtResult;
	    result.getUpdateList().addAll(gtResult.getUpdateList().getDetails());
	}
	if (ObjectChecker.isTrue(isCourier)) {
	    crResult = updateCRData(c, actualDateSailing, totalContainerNo, shippingLine, country, courierDetails);
	    if (crResult.failed())
		return crResult;
	    result.getUpdateList().addAll(crResult.getUpdateList().getDetails());
	}

	return result;
    }

    /**
     * Fills one grid row from a purchase price-list element. The row gets the purchase price list,
     * the element reference, the element's price-list line data, a default service item when none
     * is set, the count as quantity, and the total sales price. The row is then flagged
     * ignoreUpdate and added to ooLinesList. An empty count marks result as failed and adds no
     * row.
     */
    private GUIActionResult updateOperationLine(List<DTOFRMAbsOperationLine> ooLinesList, DTOFRMPPriceListElement element,
	    DTOFRMAbsOperationLine operationLine, BigDecimal collectPrePaidNo, GUIActionResult result) {
	if (ObjectChecker.isEmptyOrNull(collectPrePaidNo))
	    return result.failure(NaMaText.resource("collectPrepaidNumberMustNotBeZero"));
	if (ObjectChecker.isEmptyOrNull(operationLine.getPriceListLine()))
	    operationLine.setPriceListLine(new DTOFRMPriceListLine());
	EntityReferenceData purchasePriceList = element.getPurchasePriceList();
	operationLine.setPurchasePriceList(purchasePriceList);
	operationLine.setPurchaseElement(element.toRef());
	operationLine.setPriceListLine(element.getPriceListLine().cloneData());
	updateDefaultServices(operationLine);
	// A price line without a quantity object gets an empty one, so the value can be set below.
	if (ObjectChecker.isEmptyOrNull(operationLine.getPriceListLine().getQty()))
	    operationLine.getPriceListLine().setQty(new DTOFRMQuantity());
	// Custom clearance rows keep the quantity from the element's price line, while every other row
	// type takes the passed count.
	if (!(operationLine instanceof DTOFRMOOCustomClearanceLine))
	    operationLine.getPriceListLine().getQty().setValue(collectPrePaidNo);
	// totalSalesPrice is quantity times sales price; quantity 4 at a sales price of 25 gives 100.
	operationLine.getPriceListLine().setTotalSalesPrice(operationLine.getPriceListLine().getQty().getValue()
		.multiply(operationLine.getPriceListLine().getSalesPrice()));
	operationLine.setRemark(element.getRemarks());
	// The flag lets ignoreUpdate put this row back in place of its regenerated twin the next time
	// an Update action runs.
	operationLine.setIgnoreUpdate(true);
	ooLinesList.add(operationLine);
	return result;
    }

    /**
     * Fills in a missing service item from the frm module config, chosen by the concrete row type.
     * The config is fetched only when an item is missing, and a row that already has a service
     * item keeps it.
     */
    private void updateDefaultServices(DTOFRMAbsOperationLine operationLine) {
	if (ObjectChecker.isEmptyOrNull(operationLine.getPriceListLine().getFrmServiceItem())) {
	    DTOFRMConfiguration config = ActionContextUtils.fetchModuleConfig("frm",
		    DTOFRMConfiguration.class);
	    if (operationLine instanceof DTOFRMOOOceanFreightLine) {
		operationLine.getPriceListLine().setFrmServiceItem(config.getDefaultOceanFreight());
	    } else if (operationLine instanceof DTOFRMOOCustomClearanceLine) {
		operationLine.getPriceListLine().setFrmServiceItem(config.getDefaultCustomClearance());
	    } else if (operationLine instanceof DTOFRMOOTruckingLine) {
		operationLine.getPriceListLine().setFrmServiceItem(config.getDefaultTrucking());
	    } else if (operationLine instanceof DTOFRMOOGensetLine) {
		operationLine.getPriceListLine().setFrmServiceItem(config.getDefaultGenset());
	    } else if (operationLine instanceof DTOFRMOOOtherLine) {
		operationLine.getPriceListLine().setFrmServiceItem(config.getDefaultOther());
	    } else if (operationLine instanceof DTOFRMOOCourierLine) {
		operationLine.getPriceListLine().setFrmServiceItem(config.getDefaultCourier());
	    }
	}
    }

    /**
     * The sales-element twin of the purchase overload. It sets the sales price list and sets the
     * sales element to this element's own reference. The purchase element is taken from the
     * purchase element linked on the sales element, not from this element. Apart from that, the
     * steps, failure on an empty count and ignoreUpdate flag are the same.
     */
    private GUIActionResult updateOperationLine(List<DTOFRMAbsOperationLine> ooLinesList, DTOFRMSPriceListElement element,
	    DTOFRMAbsOperationLine operationLine, BigDecimal collectPrePaidNo, GUIActionResult result) {
	if (ObjectChecker.isEmptyOrNull(collectPrePaidNo))
	    return result.failure(NaMaText.resource("collectPrepaidNumberMustNotBeZero"));
	if (ObjectChecker.isEmptyOrNull(operationLine.getPriceListLine()))
	    operationLine.setPriceListLine(new DTOFRMPriceListLine());
	EntityReferenceData salesPriceList = element.getSalesPriceList();
	operationLine.setSalesPriceList(salesPriceList);
	operationLine.setSalesElement(element.toRef());
	operationLine.setPurchaseElement(element.getPurchaseElement());
	operationLine.setPriceListLine(element.getPriceListLine().cloneData());
	updateDefaultServices(operationLine);
	if (ObjectChecker.isEmptyOrNull(operationLine.getPriceListLine().getQty()))
	    operationLine.getPriceListLine().setQty(new DTOFRMQuantity());
	if (!(operationLine instanceof DTOFRMOOCustomClearanceLine))
	    operationLine.getPriceListLine().getQty().setValue(collectPrePaidNo);
	operationLine.getPriceListLine().setTotalSalesPrice(operationLine.getPriceListLine().getQty().getValue()
		.multiply(operationLine.getPriceListLine().getSalesPrice()));
	operationLine.setRemark(element.getRemarks());
	operationLine.setIgnoreUpdate(true);
	ooLinesList.add(operationLine);
	return result;
    }

    /**
     * Returns the list the sales price-list service sends back for the criteria built by
     * createSalesElementCriteria. No page size is set here, unlike the single-element lookup.
     */
    private List<DTOFRMSPriceListElement> fetchSalesElementsList(Date actualDateSailing, Boolean isCollect, Boolean isPrepaid,
	    EntityReferenceData shipper, EntityReferenceData portOfLoading, FRMPriceListType priceListType,
	    EntityReferenceData shippingLine, EntityReferenceData portOfDischarge, EntityReferenceData gateInPort,
	    EntityReferenceData gateOutPort, EntityReferenceData commodity, EntityReferenceData loadingPoint,
	    Boolean isOceanFreightDetails, Boolean isTruckingDetails, Boolean isGensetDetails, Boolean isMultiLoadingPoints,
	    List<DTOFRMOOLoadingPointsLine> multiLoadingPointsDetails) {
	FRMSPriceListElementWS ws = (FRMSPriceListElementWS) ServiceUtility.getServiceClient("FRMSPriceListElement");
	DTOExpressionBuilder builder = createSalesElementCriteria(actualDateSailing, isCollect, isPrepaid, shipper, portOfLoading,
		priceListType, shippingLine, portOfDischarge, gateInPort, gateOutPort, commodity, loadingPoint,
		isOceanFreightDetails, isTruckingDetails, isGensetDetails, isMultiLoadingPoints, multiLoadingPointsDetails);
	return ws.listPageMatching(new ListPageMatchingRequest("FRMSPriceListElement", builder.build())).getList();
    }

    /**
     * Purchase-side list lookup. The serviceProvider argument fills the criteria's shippingLine
     * slot, which filters on priceListLine.serviceProvider.id. No id-list filters are passed.
     */
    private List<DTOFRMPPriceListElement> fetchPurchaseElementsList(Date actualDateSailing, EntityReferenceData portOfLoading,
	    FRMPriceListType priceListType, EntityReferenceData serviceProvider, EntityReferenceData portOfDischarge,
	    EntityReferenceData gateInPort, EntityReferenceData gateOutPort, EntityReferenceData commodity,
	    EntityReferenceData loadingPoint, EntityReferenceData country) {
	FRMPPriceListElementWS ws = (FRMPPriceListElementWS) ServiceUtility.getServiceClient("FRMPPriceListElement");
	DTOExpressionBuilder builder = createPurchaseElementCriteria(actualDateSailing, portOfLoading, priceListType,
		serviceProvider, portOfDischarge, gateInPort, gateOutPort, commodity, loadingPoint, country, false, null, null,
		null);
	return ws.listPageMatching(new ListPageMatchingRequest("FRMPPriceListElement", builder.build())).getList();
    }

    /**
     * Same criteria as the list lookup, but with the multiple-loading-points and genset switches
     * left null. It asks for a page of one and returns that element, or null when nothing matches.
     */
    private DTOFRMSPriceListElement fetchSalesElement(Date actualDateSailing, Boolean isCollect, Boolean isPrepaid,
	    EntityReferenceData shipper, EntityReferenceData portOfLoading, FRMPriceListType priceListType,
	    EntityReferenceData shippingLine, EntityReferenceData portOfDischarge, EntityReferenceData gateInPort,
	    EntityReferenceData gateOutPort, EntityReferenceData commodity, EntityReferenceData loadingPoint,
	    Boolean isOceanFreightDetails) {
	FRMSPriceListElementWS ws = (FRMSPriceListElementWS) ServiceUtility.getServiceClient("FRMSPriceListElement");
	DTOExpressionBuilder builder = createSalesElementCriteria(actualDateSailing, isCollect, isPrepaid, shipper, portOfLoading,
		priceListType, shippingLine, portOfDischarge, gateInPort, gateOutPort, commodity, loadingPoint,
		isOceanFreightDetails, false, null, null, null);
	ListPageMatchingRequest request = new ListPageMatchingRequest("FRMSPriceListElement", builder.build());
	request.setPageSize(1);
	return ws.listPageMatching(request).getList().stream().findFirst().orElse(null);
    }

    /**
     * Single purchase-element lookup with a page size of one, returning null when nothing matches.
     * The id lists reach createPurchaseElementCriteria, which uses them only when
     * isTruckingDetails is true.
     */
    private DTOFRMPPriceListElement fetchPurchaseElement(Date actualDateSailing, EntityReferenceData portOfLoading,
	    FRMPriceListType priceListType, EntityReferenceData serviceProvider, EntityReferenceData portOfDischarge,
	    EntityReferenceData gateInPort, EntityReferenceData gateOutPort, EntityReferenceData commodity,
	    EntityReferenceData loadingPoint, EntityReferenceData country, Boolean isTruckingDetails,
	    List<String> gateInPortList, List<String> gateOutPortList, List<String> loadingPointList) {
	FRMPPriceListElementWS ws = (FRMPPriceListElementWS) ServiceUtility.getServiceClient("FRMPPriceListElement");
	DTOExpressionBuilder builder = createPurchaseElementCriteria(actualDateSailing, portOfLoading, priceListType,
		serviceProvider, portOfDischarge, gateInPort, gateOutPort, commodity, loadingPoint, country, isTruckingDetails,
		gateInPortList, gateOutPortList, loadingPointList);
	ListPageMatchingRequest request = new ListPageMatchingRequest("FRMPPriceListElement", builder.build());
	request.setPageSize(1);
	return ws.listPageMatching(request).getList().stream().findFirst().orElse(null);
    }

    /**
     * Builds the sales-element filter as a chain of AND clauses. It starts from dummy() so that
     * each clause can begin with and(). The list type and the validity window (frmValidFrom ≤
     * sailing date ≤ frmValidTo, with the date formatted as a Date field string) are always
     * included. Every other filter is added only for a non-null argument.
     */
    private DTOExpressionBuilder createSalesElementCriteria(Date actualDateSailing, Boolean isCollect, Boolean isPrepaid,
	    EntityReferenceData shipper, EntityReferenceData portOfLoading, FRMPriceListType priceListType,
	    EntityReferenceData shippingLine, EntityReferenceData portOfDischarge, EntityReferenceData gateInPort,
	    EntityReferenceData gateOutPort, EntityReferenceData commodity, EntityReferenceData loadingPoint,
	    Boolean isOceanFreightDetails, Boolean isTruckingDetails, Boolean isGensetDetails, Boolean isMultiLoadingPoints,
	    List<DTOFRMOOLoadingPointsLine> multiLoadingPointsDetails) {
	DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
	builder = builder.and().field("priceListType").equal(priceListType).and().field("priceListLine.frmValidFrom")
		.lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, actualDateSailing)).and()
		.field("priceListLine.frmValidTo")
		.greaterThanOrEqual(FieldTypesUtils.toString(FieldType.Date, actualDateSailing));
	// The collect and prepaid flags filter ocean freight only. Both true gives (isCollect or
	// isPrepaid), and both false or null requires both flags false. Exactly one true requires that
	// flag and leaves the other flag open.
	if (ObjectChecker.isTrue(isOceanFreightDetails)) {
	    if (ObjectChecker.isTrue(isCollect) && ObjectChecker.isTrue(isPrepaid)) {
		builder = builder.and().openBraket().field("isCollect").equal(true).or().field("isPrepaid").equal(true)
			.closeBraket();
	    } else if (ObjectChecker.isFalseOrNull(isCollect) && ObjectChecker.isFalseOrNull(isPrepaid)) {
		builder = builder.and().field("isCollect").equal(false).and().field("isPrepaid").equal(false);
	    } else {
		if (ObjectChecker.isTrue(isCollect))
		    builder = builder.and().field("isCollect").equal(true);
		if (ObjectChecker.isTrue(isPrepaid))
		    builder = builder.and().field("isPrepaid").equal(true);
	    }
	}
	// References are matched by id on the element's fields. The shipper is checked against the
	// element's customer, and the shipping line against the price line's service provider.
	if (shipper != null) {
	    builder = builder.and().field("customer.id").equal(shipper.getId());
	}
	if (shippingLine != null)
	    builder = builder.and().field("priceListLine.serviceProvider.id").equal(shippingLine.getId());
	if (portOfLoading != null) {
	    builder = builder.and().field("priceListLine.portOfLoading.id").equal(portOfLoading.getId());
	}
	if (portOfDischarge != null) {
	    builder = builder.and().field("priceListLine.portOfDischarge.id").equal(portOfDischarge.getId());
	}
	// For trucking or genset with multiple loading points, each loadingPointsDetails row becomes a
	// bracketed group, and the groups are joined with OR. Two rows, A→B at L1 and C→D at L2, give
	// (gateIn A, gateOut B, loading point L1) or (gateIn C, gateOut D, loading point L2). Genset
	// groups leave out the loading point.
	if (ObjectChecker.isTrue(isMultiLoadingPoints)
		&& (ObjectChecker.isTrue(isTruckingDetails) || ObjectChecker.isTrue(isGensetDetails))) {
	    builder = builder.and().openBraket();
	    for (int i = 0; i < multiLoadingPointsDetails.size(); i++) {
		DTOFRMOOLoadingPointsLine pointsLine = multiLoadingPointsDetails.get(i);
		builder = builder.openBraket();
		if (pointsLine != null && pointsLine.getGateInPort() != null)
		    builder = builder.and().field("priceListLine.gateInPort.id")
			    .equal(pointsLine.getGateInPort().getId());
		if (pointsLine != null && pointsLine.getGateOutPort() != null)
		    builder = builder.and().field("priceListLine.gateOutPort.id")
			    .equal(pointsLine.getGateOutPort().getId());
		if (ObjectChecker.isFalseOrNull(isGensetDetails) && pointsLine != null
			&& pointsLine.getLoadingPoint() != null)
		    builder = builder.and().field("priceListLine.loadingPoint.id")
			    .equal(pointsLine.getLoadingPoint().getId());
		builder = builder.closeBraket();
		// OR is placed only between groups, so no connector trails the last group before the
		// closing bracket.
		if (i < multiLoadingPointsDetails.size() - 1)
		    builder = builder.or();
	    }
	    builder = builder.closeBraket();
	} else {
	    // Without multiple loading points, each of the gate-in port, gate-out port and loading
	    // point that is present adds a plain equality filter.
	    if (gateInPort != null)
		builder = builder.and().field("priceListLine.gateInPort.id").equal(gateInPort.getId());
	    if (gateOutPort != null) {
		builder = builder.and().field("priceListLine.gateOutPort.id").equal(gateOutPort.getId());
	    }
	    if (loadingPoint != null) {
		builder = builder.and().field("priceListLine.loadingPoint.id").equal(loadingPoint.getId());
	    }
	}
	if (commodity != null) {
	    builder = builder.and().field("priceListLine.commodity.id").equal(commodity.getId());
	}
	return builder;
    }

    /**
     * Builds the purchase-element filter on the same base as the sales filter. Its shippingLine
     * argument filters the price line's service provider, and there is no shipper or
     * collect/prepaid filter. Country filters on the element's own country.id, not on the price
     * line.
     */
    private DTOExpressionBuilder createPurchaseElementCriteria(Date actualDateSailing, EntityReferenceData portOfLoading,
	    FRMPriceListType priceListType, EntityReferenceData shippingLine, EntityReferenceData portOfDischarge,
	    EntityReferenceData gateInPort, EntityReferenceData gateOutPort, EntityReferenceData commodity,
	    EntityReferenceData loadingPoint, EntityReferenceData country, Boolean isTruckingDetails,
	    List<String> gateInPortList, List<String> gateOutPortList, List<String> loadingPointList) {
	DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
	builder = builder.and().field("priceListType").equal(priceListType).and().field("priceListLine.frmValidFrom")
		.lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, actualDateSailing)).and()
		.field("priceListLine.frmValidTo")
		.greaterThanOrEqual(FieldTypesUtils.toString(FieldType.Date, actualDateSailing));
	if (shippingLine != null)
	    builder = builder.and().field("priceListLine.serviceProvider.id").equal(shippingLine.getId());
	if (portOfLoading != null) {
	    builder = builder.and().field("priceListLine.portOfLoading.id").equal(portOfLoading.getId());
	}
	if (portOfDischarge != null) {
	    builder = builder.and().field("priceListLine.portOfDischarge.id").equal(portOfDischarge.getId());
	}
	// For trucking, a non-empty id list becomes an IN filter. For example, the list [G1, G2]
	// matches elements whose gate-in port is either of them. Otherwise the single reference, if
	// present, is used instead.
	if (ObjectChecker.isTrue(isTruckingDetails) && ObjectChecker.isNotEmptyOrNull(gateInPortList)) {
	    builder = builder.and().field("priceListLine.gateInPort.id").in(gateInPortList);

	} else if (gateInPort != null)
	    builder = builder.and().field("priceListLine.gateInPort.id").equal(gateInPort.getId());
	if (ObjectChecker.isTrue(isTruckingDetails) && ObjectChecker.isNotEmptyOrNull(gateOutPortList)) {
	    builder = builder.and().field("priceListLine.gateOutPort.id").in(gateOutPortList);

	} else if (gateOutPort != null) {
	    builder = builder.and().field("priceListLine.gateOutPort.id").equal(gateOutPort.getId());
	}
	if (ObjectChecker.isTrue(isTruckingDetails) && ObjectChecker.isNotEmptyOrNull(loadingPointList)) {
	    builder = builder.and().field("priceListLine.loadingPoint.id").in(loadingPointList);

	} else if (loadingPoint != null) {
	    builder = builder.and().field("priceListLine.loadingPoint.id").equal(loadingPoint.getId());
	}
	if (commodity != null) {
	    builder = builder.and().field("priceListLine.commodity.id").equal(commodity.getId());
	}
	if (country != null)
	    builder = builder.and().field("country.id").equal(country.getId());
	return builder;
    }

    /**
     * Picking a service provider in an ocean freight row defaults its quantity to totalContainerNo
     * when the quantity is empty or zero. It then fills prices once shipper, provider and both
     * ports are set. A shipper-specific sales element is tried first, and a general purchase
     * element is the fallback. With no match at all, only the quantity default is sent.
     */
    @PostActor(value = "oceanFreightDetails.priceListLine.serviceProvider", contextFields = { "actualDateSailing",
	    "totalContainerNo", "oceanFreightDetails.priceListLine.qty.value", "isCollect", "isPrepaid", "shipper",
	    "oceanFreightDetails.priceListLine.portOfLoading", "oceanFreightDetails.priceListLine.portOfDischarge" })
    public ListOfGenericValues postOFServiceProvider(ActionContext c, Date actualDateSailing, BigDecimal totalContainerNo,
	    BigDecimal qtyValue, Boolean isCollect, Boolean isPrepaid, EntityReferenceData shipper,
	    EntityReferenceData portOfLoading, EntityReferenceData portOfDischarge) {
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData serviceProviderRef = c.fieldValue();
	// The quantity default is sent even when the price lookup below is skipped because a required
	// reference is missing.
	if (ObjectChecker.isEmptyOrZero(qtyValue))
	    values.addValue("oceanFreightDetails.priceListLine.qty.value", totalContainerNo);

	if (ObjectChecker.isAnyEmptyOrNull(shipper, serviceProviderRef, portOfLoading, portOfDischarge))
	    return values;
	else {
	    DTOFRMSPriceListElement salesElement = fetchSalesElement(actualDateSailing, isCollect, isPrepaid, shipper,
		    portOfLoading, FRMPriceListType.OceanFreight, serviceProviderRef, portOfDischarge, null, null, null, null,
		    true);

	    if (salesElement != null) {
		// The purchase price goes to both priceListLine.purchasePrice and price.unitPrice, so the
		// row's two price fields start out equal.
		values.addValue("oceanFreightDetails.priceListLine.purchasePrice",
			salesElement.getPriceListLine().getPurchasePrice());
		values.addValue("oceanFreightDetails.price.unitPrice", salesElement.getPriceListLine().getPurchasePrice());
		values.addValue("oceanFreightDetails.priceListLine.salesPrice",
			salesElement.getPriceListLine().getSalesPrice());
	    } else {
		DTOFRMPPriceListElement purchaseElement = fetchPurchaseElement(actualDateSailing, portOfLoading,
			FRMPriceListType.OceanFreight, serviceProviderRef, portOfDischarge, null, null, null, null, null,
			false, null, null, null);
		if (purchaseElement != null) {
		    values.addValue("oceanFreightDetails.priceListLine.purchasePrice",
			    purchaseElement.getPriceListLine().getPurchasePrice());
		    values.addValue("oceanFreightDetails.price.unitPrice",
			    purchaseElement.getPriceListLine().getPurchasePrice());
		    values.addValue("oceanFreightDetails.priceListLine.salesPrice",
			    purchaseElement.getPriceListLine().getSalesPrice());
		}
	    }
	}
	return values;
    }

    /**
     * Picking a custom clearance provider defaults the quantity like the ocean freight handler.
     * When provider, port of loading and commodity are all set, it fills the purchase price and
     * unit price from the first matching CustomClearance purchase element. No sales price is
     * filled.
     */
    @PostActor(value = "customClearanceDetails.priceListLine.serviceProvider", contextFields = { "actualDateSailing",
	    "totalContainerNo", "customClearanceDetails.priceListLine.qty.value",
	    "customClearanceDetails.priceListLine.portOfLoading", "customClearanceDetails.priceListLine.commodity" })
    public ListOfGenericValues postCCServiceProvider(ActionContext c, Date actualDateSailing, BigDecimal totalContainerNo,
	    BigDecimal qtyValue, EntityReferenceData portOfLoading, EntityReferenceData commodity) {
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData serviceProviderRef = c.fieldValue();
	if (ObjectChecker.isEmptyOrZero(qtyValue))
	    values.addValue("customClearanceDetails.priceListLine.qty.value", totalContainerNo);

	if (ObjectChecker.isAnyEmptyOrNull(serviceProviderRef, portOfLoading, commodity))
	    return values;
	else {
	    DTOFRMPPriceListElement element = fetchPurchaseElement(actualDateSailing, portOfLoading,
		    FRMPriceListType.CustomClearance, serviceProviderRef, null, commodity, null, null, null, null, false,
		    null, null, null);
	    if (ObjectChecker.isNotEmptyOrNull(element) && ObjectChecker.isNotEmptyOrNull(element.getPriceListLine())) {
		values.addValue("customClearanceDetails.priceListLine.purchasePrice",
			element.getPriceListLine().getPurchasePrice());
		values.addValue("customClearanceDetails.price.unitPrice", element.getPriceListLine().getPurchasePrice());
	    }
	}
	return values;
    }

    /**
     * Picking a trucking provider defaults the quantity, then looks up one Trucking purchase
     * element to fill the purchase price and unit price. The module config chooses between the
     * loading-point grid and the row's own gate and loading-point fields. A missing input in
     * either mode returns only the quantity default.
     */
    @PostActor(value = "truckingDetails.priceListLine.serviceProvider", contextFields = { "actualDateSailing", "totalContainerNo",
	    "truckingDetails.priceListLine.qty.value", "truckingDetails.priceListLine.gateInPort",
	    "truckingDetails.priceListLine.gateOutPort", "truckingDetails.priceListLine.loadingPoint", "loadingPointsDetails" })
    public ListOfGenericValues postTRServiceProvider(ActionContext c, Date actualDateSailing, BigDecimal totalContainerNo,
	    BigDecimal qtyValue, EntityReferenceData gateInPort, EntityReferenceData gateOutPort,
	    EntityReferenceData loadingPoint, List<DTOFRMOOLoadingPointsLine> loadingPointsDetails) {
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData serviceProviderRef = c.fieldValue();
	if (ObjectChecker.isEmptyOrZero(qtyValue))
	    values.addValue("truckingDetails.priceListLine.qty.value", totalContainerNo);

	if (ObjectChecker.isEmptyOrNull(serviceProviderRef))
	    return values;
	else {
	    DTOFRMConfiguration config = ActionContextUtils.fetchModuleConfig("frm",
		    DTOFRMConfiguration.class);
	    DTOFRMPPriceListElement element;
	    // Collects the ids of every loading point, gate-in port and gate-out port named in the
	    // loading-point grid, skipping empty references. Rows [A→B at L1, C→D at L2] give [L1,
	    // L2], [A, C] and [B, D]. The grid must not be null.
	    List<String> loadingPointList = loadingPointsDetails.stream()
		    .map(GeneratedDTOFRMOOLoadingPointsLine::getLoadingPoint).filter(ObjectChecker::isNotEmptyOrNull)
		    .map(EntityReferenceData::getId).collect(Collectors.toList());
	    List<String> gateInPortList = loadingPointsDetails.stream()
		    .map(GeneratedDTOFRMOOLoadingPointsLine::getGateInPort).filter(ObjectChecker::isNotEmptyOrNull)
		    .map(EntityReferenceData::getId).collect(Collectors.toList());
	    List<String> gateOutPortList = loadingPointsDetails.stream()
		    .map(GeneratedDTOFRMOOLoadingPointsLine::getGateOutPort).filter(ObjectChecker::isNotEmptyOrNull)
		    .map(EntityReferenceData::getId).collect(Collectors.toList());
	    if (ObjectChecker.isTrue(config.getMultiLoadingPoints())) {
		// Multiple-loading-points mode needs at least one id in each of the three lists before it
		// runs the IN-filtered lookup.
		if (ObjectChecker.isAnyEmptyOrNull(loadingPointList, gateInPortList, gateOutPortList))
		    return values;
		element = fetchPurchaseElement(actualDateSailing, null, FRMPriceListType.Trucking, serviceProviderRef, null,
			null, null, null, null, null, true, gateInPortList, gateOutPortList, loadingPointList);
	    } else {
		if (ObjectChecker.isAnyEmptyOrNull(gateInPort, gateOutPort, loadingPoint))
		    return values;
		element = fetchPurchaseElement(actualDateSailing, null, FRMPriceListType.Trucking, serviceProviderRef, null,
			gateInPort, gateOutPort, null, loadingPoint, null, true, gateInPortList, gateOutPortList,
			loadingPointList);
	    }

	    if (ObjectChecker.isNotEmptyOrNull(element) && ObjectChecker.isNotEmptyOrNull(element.getPriceListLine())) {
		values.addValue("truckingDetails.priceListLine.purchasePrice",
			element.getPriceListLine().getPurchasePrice());
		values.addValue("truckingDetails.price.unitPrice", element.getPriceListLine().getPurchasePrice());
	    }
	}
	return values;
    }

    /**
     * Same shape as the trucking handler, but with the Genset list type and isTruckingDetails set
     * to false. The collected id lists are therefore never turned into IN filters by
     * createPurchaseElementCriteria.
     */
    @PostActor(value = "gensetDetails.priceListLine.serviceProvider", contextFields = { "actualDateSailing", "totalContainerNo",
	    "gensetDetails.priceListLine.qty.value", "gensetDetails.priceListLine.gateInPort",
	    "gensetDetails.priceListLine.gateOutPort", "gensetDetails.priceListLine.loadingPoint", "loadingPointsDetails" })
    public ListOfGenericValues postGTServiceProvider(ActionContext c, Date actualDateSailing, BigDecimal totalContainerNo,
	    BigDecimal qtyValue, EntityReferenceData gateInPort, EntityReferenceData gateOutPort,
	    EntityReferenceData loadingPoint, List<DTOFRMOOLoadingPointsLine> loadingPointsDetails) {
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData serviceProviderRef = c.fieldValue();
	if (ObjectChecker.isEmptyOrZero(qtyValue))
	    values.addValue("gensetDetails.priceListLine.qty.value", totalContainerNo);

	if (ObjectChecker.isEmptyOrNull(serviceProviderRef))
	    return values;
	else {
	    DTOFRMConfiguration config = ActionContextUtils.fetchModuleConfig("frm",
		    DTOFRMConfiguration.class);
	    DTOFRMPPriceListElement element;
	    List<String> loadingPointList = loadingPointsDetails.stream()
		    .map(GeneratedDTOFRMOOLoadingPointsLine::getLoadingPoint).filter(ObjectChecker::isNotEmptyOrNull)
		    .map(EntityReferenceData::getId).collect(Collectors.toList());
	    List<String> gateInPortList = loadingPointsDetails.stream()
		    .map(GeneratedDTOFRMOOLoadingPointsLine::getGateInPort).filter(ObjectChecker::isNotEmptyOrNull)
		    .map(EntityReferenceData::getId).collect(Collectors.toList());
	    List<String> gateOutPortList = loadingPointsDetails.stream()
		    .map(GeneratedDTOFRMOOLoadingPointsLine::getGateOutPort).filter(ObjectChecker::isNotEmptyOrNull)
		    .map(EntityReferenceData::getId).collect(Collectors.toList());
	    if (ObjectChecker.isTrue(config.getMultiLoadingPoints())) {
		if (ObjectChecker.isAnyEmptyOrNull(loadingPointList, gateInPortList, gateOutPortList))
		    return values;
		element = fetchPurchaseElement(actualDateSailing, null, FRMPriceListType.Genset, serviceProviderRef, null,
			null, null, null, null, null, false, gateInPortList, gateOutPortList, loadingPointList);
	    } else {
		if (ObjectChecker.isAnyEmptyOrNull(gateInPort, gateOutPort, loadingPoint))
		    return values;
		element = fetchPurchaseElement(actualDateSailing, null, FRMPriceListType.Genset, serviceProviderRef, null,
			gateInPort, gateOutPort, null, loadingPoint, null, false, gateInPortList, gateOutPortList,
			loadingPointList);
	    }

	    if (ObjectChecker.isNotEmptyOrNull(element) && ObjectChecker.isNotEmptyOrNull(element.getPriceListLine())) {
		values.addValue("gensetDetails.priceListLine.purchasePrice",
			element.getPriceListLine().getPurchasePrice());
		values.addValue("gensetDetails.price.unitPrice", element.getPriceListLine().getPurchasePrice());
	    }
	}
	return values;
    }

    /**
     * Other rows have no price lookup. Picking a provider only sets a quantity of 1 when the
     * quantity is empty or zero.
     */
    @PostActor(value = "otherDetails.priceListLine.serviceProvider", contextFields = "otherDetails.priceListLine.qty.value")
    public ListOfGenericValues postOTServiceProvider(ActionContext c, BigDecimal qtyValue) {
	ListOfGenericValues values = new ListOfGenericValues();
	if (ObjectChecker.isEmptyOrZero(qtyValue))
	    values.addValue("otherDetails.priceListLine.qty.value", BigDecimal.ONE);
	return values;
    }

    /**
     * Runs when either the courier provider or the country changes and both are set. It fills
     * purchase price, unit price, pricing cost, sales price, currency and remark from the first
     * Courier purchase element valid on the sailing date. It does not set a quantity default.
     */
    @PostActors({ @PostActor(value = "courierDetails.priceListLine.serviceProvider", contextFields = { "actualDateSailing",
	    "courierDetails.country", "courierDetails.priceListLine.serviceProvider" }),
	    @PostActor(value = "courierDetails.country", contextFields = { "actualDateSailing", "courierDetails.country",
		    "courierDetails.priceListLine.serviceProvider" }) })
    public ListOfGenericValues postCRServiceProvider(ActionContext c, Date actualDateSailing, EntityReferenceData country,
	    EntityReferenceData serviceProviderRef) {
	ListOfGenericValues values = new ListOfGenericValues();
	if (ObjectChecker.isAnyEmptyOrNull(serviceProviderRef, country))
	    return values;
	DTOFRMPPriceListElement element = fetchPurchaseElement(actualDateSailing, null, FRMPriceListType.Courier,
		serviceProviderRef, null, null, null, null, null, country, false, null, null, null);
	if (ObjectChecker.isNotEmptyOrNull(element) && ObjectChecker.isNotEmptyOrNull(element.getPriceListLine())) {
	    values.addValue("courierDetails.priceListLine.purchasePrice", element.getPriceListLine().getPurchasePrice());
	    values.addValue("courierDetails.price.unitPrice", element.getPriceListLine().getPurchasePrice());
	    values.addValue("courierDetails.priceListLine.pricingCost", element.getPriceListLine().getPricingCost());
	    values.addValue("courierDetails.priceListLine.salesPrice", element.getPriceListLine().getSalesPrice());
	    values.addValue("courierDetails.priceListLine.currency", element.getPriceListLine().getCurrency());
	    values.addValue("courierDetails.remark", element.getRemarks());
	}
	return values;
    }
    
    /**
     * Needs a saved record. The service creates the duplicate from the record id, and the
     * voyage-specific fields are then reset so the copy does not carry booking, vessel, dates,
     * voyage or cut-off. The copy is returned as a new record.
     */
    @GUIAction(id = "DuplicateOperation", mustBeSaved = true, contextFields = { "id" })
    public GUIActionResult duplicateOperation(ActionContext c, String id) {
	FRMOperationOrderWS ws = ServiceUtility.getServiceClient(FRMOperationOrderWS.class);
	DTOFRMOperationOrder duplicate = ws
		.duplicate(new ByIdRequest("FRMOperationOrder", id)).getData();
	
	// A null duplicate skips the reset and is passed on to createFlatObject unchanged.
	if(duplicate != null) {
	    duplicate.setCarrierBookingNo("");
	    duplicate.setOceanVessel(null);
	    duplicate.setEstimatedDatePOL(null);
	    duplicate.setEstimatedDatePOD(null);
	    duplicate.setEstimatedDateDeparture(null);
	    duplicate.setVoyage("");
	    duplicate.setCutOffTime(null);
	}
	
	return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(duplicate));
    }
    
    /**
     * Creates a follow-on order from a duplicate of this one. Its code is this code plus "-" and a
     * serial, it links back through fromDoc, and all seven detail grids start empty. The book is
     * cleared on the copy.
     */
    @GUIAction(id = "ShortShipment", contextFields = { "id", "code" })
    public GUIActionResult shortShipment(ActionContext c, String id, String code) {
	FRMOperationOrderWS ws = ServiceUtility.getServiceClient(FRMOperationOrderWS.class);
	DTOFRMOperationOrder duplicate = ws
		.duplicate(new ByIdRequest("FRMOperationOrder", id)).getData();
	
	if(duplicate != null) {
	    Integer serial = 1;
	    // The serial comes from existing orders whose code contains this code. The text after the
	    // last "-" in the last code of the returned list is read as a number. If that list ends
	    // with "OP100-2", the serial is 3 and the new code is "OP100-3". Text that does not parse
	    // leaves the serial at 1.
	    ListPageMatchingRequest request = new ListPageMatchingRequest("FRMOperationOrder", DTOCriteriaBuilder.create().field("code").contains(code).build());
	    List<EntityReferenceData> operationsList = ws.listPageMatchingRef(request).getList();
	    String last = StringUtils.substringAfterLast(CollectionsUtility.getLast(operationsList.stream().map(EntityReferenceData::getCode).collect(Collectors.toList())), "-");
	    if(ObjectChecker.isNotEmptyOrNull(ObjectChecker.tryParseInt(last))) {
		serial = Integer.parseInt(last);
		serial++;
	    }

	    duplicate.setCode(code + "-" + serial);
	    duplicate.setBook(null);
	    // fromDoc is built from the id and code arguments, so the follow-on order points at the
	    // order the action ran on.
	    duplicate.setFromDoc(new EntityReferenceData("FRMOperationOrder", id, code));
	    duplicate.setOceanFreightDetails(new ArrayList<DTOFRMOOOceanFreightLine>());
	    duplicate.setCustomClearanceDetails(new ArrayList<DTOFRMOOCustomClearanceLine>());
	    duplicate.setTruckingDetails(new ArrayList<DTOFRMOOTruckingLine>());
	    duplicate.setTransportDetails(new ArrayList<>());
	    duplicate.setGensetDetails(new ArrayList<DTOFRMOOGensetLine>());
	    duplicate.setOtherDetails(new ArrayList<DTOFRMOOOtherLine>());
	    duplicate.setCourierDetails(new ArrayList<DTOFRMOOCourierLine>());
	}
	
	return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(duplicate));
    }

    /**
     * Picking a purchase element in one of five grids copies that element's whole price-list line,
     * flattened, into the row's priceListLine, and its remarks into the row's remark. The target
     * ids come from swapping the suffix, so "truckingDetails.purchaseElement" writes
     * "truckingDetails.priceListLine". Courier rows are not registered.
     */
    @PostActors({ @PostActor("oceanFreightDetails.purchaseElement"),
	    @PostActor("customClearanceDetails.purchaseElement"), @PostActor("truckingDetails.purchaseElement"),
	    @PostActor("gensetDetails.purchaseElement"), @PostActor("otherDetails.purchaseElement") })
    public ListOfGenericValues postPurchaseElement(ActionContext c) {
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData purchaseElementRef = c.fieldValue();
	if (ObjectChecker.isEmptyOrNull(purchaseElementRef))
	    return values;
	// The element is loaded from its reference, and nothing is sent when it has no price-list
	// line.
	DTOFRMPPriceListElement purchaseElement = ActionContextUtils.getReference(c, purchaseElementRef);
	if (ObjectChecker.isNotEmptyOrNull(purchaseElement.getPriceListLine())) {
	    values.addValue(c.getFieldId().replace(".purchaseElement", ".priceListLine"),
		    FlatObjectUtilies.createFlatObject(purchaseElement.getPriceListLine()));
	    values.addValue(c.getFieldId().replace(".purchaseElement", ".remark"), purchaseElement.getRemarks());
	}
	return values;
    }

    /**
     * Used in the frm config entry form. The search for the default ocean freight service item
     * lists only items flagged isOceanFreight. The three searchers that follow do the same for
     * custom clearance, trucking and genset, and there is none for the other or courier defaults.
     */
    @SearcherContext(entityTypes = ("ConfigEntry"), fieldId = "value.defaultOceanFreight")
    public DTOCriteria filterDefaultOceanFreight(ActionContext c) {
	return DTOCriteriaBuilder.create().field("isOceanFreight").equal(true).build();
    }

    @SearcherContext(entityTypes = ("ConfigEntry"), fieldId = "value.defaultCustomClearance")
    public DTOCriteria filterDefaultCustomClearance(ActionContext c) {
	return DTOCriteriaBuilder.create().field("isCustomClearance").equal(true).build();
    }

    @SearcherContext(entityTypes = ("ConfigEntry"),fieldId = "value.defaultTrucking")
    public DTOCriteria filterDefaultTrucking(ActionContext c) {
	return DTOCriteriaBuilder.create().field("isTrucking").equal(true).build();
    }

    @SearcherContext(entityTypes = ("ConfigEntry"), fieldId = "value.defaultGenset")
    public DTOCriteria filterDefaultGenset(ActionContext c) {
	return DTOCriteriaBuilder.create().field("isGenset").equal(true).build();
    }

    /**
     * Suggests the shipper customer's contact addresses for the trucking address field. They are
     * gathered into a Set, so duplicate addresses appear once and their order is not kept. Nothing
     * is suggested only when both the typed text and the shipper are empty.
     */
    @SuggestionProvider(fieldId = "truckingDetails.truckingAddress.address1", contextFields = "shipper")
    public SuggestionList suggestTruckingAddress(ActionContext c, EntityReferenceData shipper) {
	SuggestionList list = new SuggestionList();
	if (ObjectChecker.areAllEmptyOrNull(c.fieldValue(), shipper))
	    return list;
	
	DTOCustomer customer = ActionContextUtils.getReferenceIfInstanceOf(c, shipper,
		DTOCustomer.class);
	
	List<String> addressesList = new ArrayList<String>();
	// The shipper must load as a DTOCustomer with a contacts list, since getContacts is streamed
	// directly.
	Set<String> addresses = customer.getContacts().stream().map(GeneratedDTOAbsCustomerContactInfo::getAddress).collect(Collectors.toSet());
	addressesList.addAll(addresses);
	list.addItems(addressesList);
	return list;
    }

    /**
     * Choosing a trucking address looks for the first shipper contact whose address equals the
     * chosen text. If one is found, its loading point goes into the row's
     * priceListLine.loadingPoint. With no matching contact, nothing changes.
     */
    @PostActor(value = "truckingDetails.truckingAddress.address1", contextFields = "shipper")
    public ListOfGenericValues postTruckingAddress(ActionContext c, EntityReferenceData shipper) {
	ListOfGenericValues values = new ListOfGenericValues();
	if (ObjectChecker.areAllEmptyOrNull(c.fieldValue(), shipper))
	    return values;
	
	DTOCustomer customer = ActionContextUtils.getReferenceIfInstanceOf(c, shipper, DTOCustomer.class);
	DTOCustomerContactInfo contactInfoLine = customer.getContacts().stream().filter(contact -> ObjectChecker.areEqual(contact.getAddress(), c.fieldValue())).findFirst().orElse(null);
	if(contactInfoLine != null) {
	    values.addValue("truckingDetails.priceListLine.loadingPoint", contactInfoLine.getLoadingPoint());
	}
	return values;
    }
    
    /**
     * Gives the same address suggestions as the trucking field, but for the address field of the
     * loading-point grid.
     */
    @SuggestionProvider(fieldId = "loadingPointsDetails.truckingAddress.address1", contextFields = "shipper")
    public SuggestionList suggestLoadingPointsAddress(ActionContext c, EntityReferenceData shipper) {
	SuggestionList list = new SuggestionList();
	if (ObjectChecker.areAllEmptyOrNull(c.fieldValue(), shipper))
	    return list;
	
	DTOCustomer customer = ActionContextUtils.getReferenceIfInstanceOf(c, shipper,
		DTOCustomer.class);
	
	List<String> addressesList = new ArrayList<String>();
	Set<String> addresses = customer.getContacts().stream().map(GeneratedDTOAbsCustomerContactInfo::getAddress).collect(Collectors.toSet());
	addressesList.addAll(addresses);
	list.addItems(addressesList);
	return list;
    }

    /**
     * Same as the trucking address handler, but it fills the loading-points row.
     */
    @PostActor(value = "loadingPointsDetails.truckingAddress.address1", contextFields = "shipper")
    public ListOfGenericValues postLoadingPointsAddress(ActionContext c, EntityReferenceData shipper) {
	ListOfGenericValues values = new ListOfGenericValues();
	if (ObjectChecker.areAllEmptyOrNull(c.fieldValue(), shipper))
	    return values;
	
	DTOCustomer customer = ActionContextUtils.getReferenceIfInstanceOf(c, shipper, DTOCustomer.class);
	DTOCustomerContactInfo contactInfoLine = customer.getContacts().stream().filter(contact -> ObjectChecker.areEqual(contact.getAddress(), c.fieldValue())).findFirst().orElse(null);
	if(contactInfoLine != null) {
	    // The loading point goes straight onto the loading-point row, not under a priceListLine as
	    // in the trucking handler.
	    values.addValue("loadingPointsDetails.loadingPoint", contactInfoLine.getLoadingPoint());
	}
	return values;
    }

    /**
     * A new quantity recomputes totalSalesPrice as sales price times quantity and price.price as
     * purchase price times quantity, with a missing price read as zero. For
     * "gensetDetails.priceListLine.qty.value" the prefix "gensetDetails" replaces
     * "oceanFreightDetails" in each template id. Quantity 3 with sales price 40 and purchase price
     * 30 gives 120 and 90.
     */
    @PostActors({
	    @PostActor(value = "oceanFreightDetails.priceListLine.qty.value", contextFields = {
		    "oceanFreightDetails.priceListLine.salesPrice",
		    "oceanFreightDetails.priceListLine.purchasePrice" }),
	    @PostActor(value = "customClearanceDetails.priceListLine.qty.value", contextFields = {
		    "customClearanceDetails.priceListLine.salesPrice",
		    "customClearanceDetails.priceListLine.purchasePrice" }),
	    @PostActor(value = "truckingDetails.priceListLine.qty.value", contextFields = {
		    "truckingDetails.priceListLine.salesPrice", "truckingDetails.priceListLine.purchasePrice" }),
	    @PostActor(value = "gensetDetails.priceListLine.qty.value", contextFields = {
		    "gensetDetails.priceListLine.salesPrice", "gensetDetails.priceListLine.purchasePrice" }),
	    @PostActor(value = "otherDetails.priceListLine.qty.value", contextFields = {
		    "otherDetails.priceListLine.salesPrice", "otherDetails.priceListLine.purchasePrice" }) })
    public ListOfGenericValues postQuantityValue(ActionContext c, BigDecimal salesPrice, BigDecimal purchasePrice) {
	ListOfGenericValues values = new ListOfGenericValues();
	// An empty quantity sends nothing, so both totals keep their last values.
	if (ObjectChecker.isEmptyOrNull(c.fieldValue()))
	    return values;
	BigDecimal qty = c.fieldValue();
	BigDecimal totalSalesPrice = ObjectChecker.toZeroIfNull(salesPrice).multiply(qty);
	BigDecimal price = ObjectChecker.toZeroIfNull(purchasePrice).multiply(qty);
	values.addValue("oceanFreightDetails.priceListLine.totalSalesPrice".replace("oceanFreightDetails",
		StringUtils.substringBefore(c.getFieldId(), ".")), totalSalesPrice);
	values.addValue("oceanFreightDetails.price.price".replace("oceanFreightDetails",
		StringUtils.substringBefore(c.getFieldId(), ".")), price);

	return values;
    }

    /**
     * A new sales price updates totalSalesPrice only when both the price and the quantity are
     * non-empty and non-zero. Clearing or zeroing either one leaves the previous total in place.
     * Sales price 25 with quantity 4 gives 100.
     */
    @PostActors({
	    @PostActor(value = "oceanFreightDetails.priceListLine.salesPrice", contextFields = "oceanFreightDetails.priceListLine.qty.value"),
	    @PostActor(value = "customClearanceDetails.priceListLine.salesPrice", contextFields = "customClearanceDetails.priceListLine.qty.value"),
	    @PostActor(value = "truckingDetails.priceListLine.salesPrice", contextFields = "truckingDetails.priceListLine.qty.value"),
	    @PostActor(value = "gensetDetails.priceListLine.salesPrice", contextFields = "gensetDetails.priceListLine.qty.value"),
	    @PostActor(value = "otherDetails.priceListLine.salesPrice", contextFields = "otherDetails.priceListLine.qty.value") })
    public ListOfGenericValues postSalesPrice(ActionContext c, BigDecimal qty) {
	ListOfGenericValues values = new ListOfGenericValues();
	BigDecimal salesPrice = c.fieldValue();
	if (ObjectChecker.areAllNotEmptyOrZero(salesPrice, qty))
	    values.addValue(
		    "oceanFreightDetails.priceListLine.totalSalesPrice".replace("oceanFreightDetails",
			    StringUtils.substringBefore(c.getFieldId(), ".")),
		    salesPrice.multiply(qty));
	return values;
    }

    /**
     * A new purchase price sets the row's unit price when it is non-zero, and sets price.price to
     * purchase price times quantity whenever the quantity is non-zero. A cleared purchase price
     * therefore sets price.price to zero but leaves the old unit price. Courier rows are included
     * here, unlike the quantity and sales-price handlers.
     */
    @PostActors({
	    @PostActor(value = "oceanFreightDetails.priceListLine.purchasePrice", contextFields = "oceanFreightDetails.priceListLine.qty.value"),
	    @PostActor(value = "customClearanceDetails.priceListLine.purchasePrice", contextFields = "customClearanceDetails.priceListLine.qty.value"),
	    @PostActor(value = "truckingDetails.priceListLine.purchasePrice", contextFields = "truckingDetails.priceListLine.qty.value"),
	    @PostActor(value = "gensetDetails.priceListLine.purchasePrice", contextFields = "gensetDetails.priceListLine.qty.value"),
	    @PostActor(value = "courierDetails.priceListLine.purchasePrice", contextFields = "courierDetails.priceListLine.qty.value"),
	    @PostActor(value = "otherDetails.priceListLine.purchasePrice", contextFields = "otherDetails.priceListLine.qty.value") })
    public ListOfGenericValues postPurchasePrice(ActionContext c, BigDecimal qty) {
	ListOfGenericValues values = new ListOfGenericValues();
	BigDecimal purchasePrice = c.fieldValue();
	if (ObjectChecker.isNotEmptyOrZero(purchasePrice))
	    values.addValue(
		    "oceanFreightDetails.price.unitPrice".replace("oceanFreightDetails",
			    StringUtils.substringBefore(c.getFieldId(), ".")),
		    purchasePrice);
	if (ObjectChecker.isNotEmptyOrZero(qty))
	    values.addValue(
		    "oceanFreightDetails.price.price".replace("oceanFreightDetails",
			    StringUtils.substringBefore(c.getFieldId(), ".")),
		    ObjectChecker.toZeroIfNull(purchasePrice).multiply(qty));
	return values;
    }

    /**
     * Picking a sales element in a trucking row copies its sales price list and remark. It also
     * copies the price-line fields one by one: provider, service item, ports, loading point,
     * container, quantity, prices, total and currency. Only trucking rows are registered for this.
     */
    @PostActor("truckingDetails.salesElement")
    public ListOfGenericValues postRTSalesElement(ActionContext c) {
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData salesElementRef = c.fieldValue();
	if (ObjectChecker.isEmptyOrNull(salesElementRef))
	    return values;
	DTOFRMSPriceListElement salesElement = ActionContextUtils.getReference(c, salesElementRef);
	values.addValue("truckingDetails.salesPriceList", salesElement.getSalesPriceList());
	values.addValue("truckingDetails.remark", salesElement.getRemarks());
	if (ObjectChecker.isNotEmptyOrNull(salesElement.getPriceListLine())) {
	    values.addValue("truckingDetails.priceListLine.serviceProvider",
		    salesElement.getPriceListLine().getServiceProvider());
	    values.addValue("truckingDetails.priceListLine.frmServiceItem",
		    salesElement.getPriceListLine().getFrmServiceItem());
	    values.addValue("truckingDetails.priceListLine.gateInPort", salesElement.getPriceListLine().getGateInPort());
	    values.addValue("truckingDetails.priceListLine.gateOutPort",
		    salesElement.getPriceListLine().getGateOutPort());
	    values.addValue("truckingDetails.priceListLine.loadingPoint",
		    salesElement.getPriceListLine().getLoadingPoint());
	    values.addValue("truckingDetails.priceListLine.container", salesElement.getPriceListLine().getContainer());
	    // The quantity fields are sent only when the element's price line has a quantity object,
	    // so otherwise the row keeps its own quantity.
	    if (ObjectChecker.isNotEmptyOrNull(salesElement.getPriceListLine().getQty())) {
		values.addValue("truckingDetails.priceListLine.qty.uom",
			salesElement.getPriceListLine().getQty().getUom());
		values.addValue("truckingDetails.priceListLine.qty.value",
			salesElement.getPriceListLine().getQty().getValue());
	    }
	    values.addValue("truckingDetails.priceListLine.purchasePrice",
		    salesElement.getPriceListLine().getPurchasePrice());
	    values.addValue("truckingDetails.priceListLine.pricingCost",
		    salesElement.getPriceListLine().getPricingCost());
	    values.addValue("truckingDetails.priceListLine.salesPrice", salesElement.getPriceListLine().getSalesPrice());
	    values.addValue("truckingDetails.priceListLine.totalSalesPrice",
		    salesElement.getPriceListLine().getTotalSalesPrice());
	    values.addValue("truckingDetails.priceListLine.currency", salesElement.getPriceListLine().getCurrency());
	}
	return values;
    }

    /**
     * A list-view action over the selected order ids. Each id is sent to the frm utility service,
     * which marks it as telex released. With no selection it asks for rows, and a failed service
     * call passes the service's own result message through.
     */
    @GUIAction(id = "TelexReleased", mustBeSaved=true, contextFields = "listViewSelectedIds")
    public GUIActionResult telexReleased(ActionContext context, List<String> ids) {
	GUIActionResult result = new GUIActionResult();
	if (ObjectChecker.isEmptyOrNull(ids)) {
	    return GUIActionResult.pleaseSelectRows();
	}
	FRMUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");

	ServiceResponse serviceResponse = utilityWS.markOperationOrderAsTelexReleased(new SendListRequest(ids));

	if (!serviceResponse.succeded()) {
	    return result.failure(serviceResponse.getResult());
	}

	return GUIActionResult.success();
    }
    
    /**
     * Choosing a source operation copies a long set of header fields from it into the current
     * record under the same field ids, including parties, routing, dates, flags, counts, climate
     * settings and status. The detail grids are not among them. An unresolved source returns no
     * values.
     */
    @PostActor("fromDoc")
    public ListOfGenericValues postFromDoc(ActionContext context) {
	// The changed field value is cast to EntityReferenceData, so fromDoc is expected to hold a
	// reference.
	DTOFRMOperationOrder operation = ActionContextUtils.getReference(context, (EntityReferenceData) context.getFieldValue());
	if(operation == null)
	    return new ListOfGenericValues();
	
	ListOfGenericValues values = new ListOfGenericValues();
	values.addValue("subsidiary", operation.getSubsidiary());
	values.addValue("money", operation.getMoney()); 
	values.addValue("taxPlan", operation.getTaxPlan());
	values.addValue("shipper", operation.getShipper()); 
	values.addValue("careOf", operation.getCareOf());
	values.addValue("currentOperator", operation.getCurrentOperator());
	values.addValue("shippingLine", operation.getShippingLine());
	values.addValue("consignee", operation.getConsignee());
	values.addValue("agent", operation.getAgent());
	values.addValue("notify", operation.getNotify());
	values.addValue("notify2", operation.getNotify2());
	values.addValue("carrierBookingNo", operation.getCarrierBookingNo());
	values.addValue("oceanVessel", operation.getOceanVessel());
	values.addValue("voyage", operation.getVoyage());
	values.addValue("portOfLoading", operation.getPortOfLoading());
	values.addValue("portOfDischarge", operation.getPortOfDischarge());
	values.addValue("loadingPoint", operation.getLoadingPoint());
	values.addValue("portOfFinalDestination", operation.getPortOfFinalDestination());
	values.addValue("gateInPort", operation.getGateInPort());
	values.addValue("gateOutPort", operation.getGateOutPort());
	values.addValue("estimatedDatePOL", operation.getEstimatedDatePOL());
	values.addValue("estimatedDatePOD", operation.getEstimatedDatePOD());
	values.addValue("actualDateSailing", operation.getActualDateSailing());
	values.addValue("estimatedDateDeparture", operation.getEstimatedDateDeparture());
	values.addValue("sailingDays", operation.getSailingDays());
	values.addValue("cutOffTime", operation.getCutOffTime());
	values.addValue("isImport", operation.getIsImport());
	values.addValue("isExport", operation.getIsExport());
	values.addValue("commodity", operation.getCommodity());
	values.addValue("billOfLadingType", operation.getBillOfLadingType());
	values.addValue("shippingType", operation.getShippingType());
	values.addValue("isAgent", operation.getIsAgent());
	values.addValue("isShippingLine", operation.getIsShippingLine());
	values.addValue("container", operation.getContainer());
	values.addValue("isCollect", operation.getIsCollect());
	values.addValue("isPrepaid", operation.getIsPrepaid());
	values.addValue("collectNo", operation.getCollectNo());
	values.addValue("prepaidNo", operation.getPrepaidNo());
	values.addValue("containerNumber", operation.getContainerNumber());
	values.addValue("totalContainerNo", operation.getTotalContainerNo());
	values.addValue("isOceanFreight", operation.getIsOceanFreight());
	values.addValue("isCustomClearance", operation.getIsCustomClearance());
	values.addValue("isTrucking", operation.getIsTrucking());
	values.addValue("isGenset", operation.getIsGenset());
	values.addValue("isCourier", operation.getIsCourier());
	values.addValue("isOther", operation.getIsOther());
	values.addValue("temperature", operation.getTemperature());
	values.addValue("humidity", operation.getHumidity());
	values.addValue("ventilation", operation.getVentilation());
	values.addValue("operationStatus", operation.getOperationStatus());
	values.addValue("serviceContractType", operation.getServiceContractType());
	values.addValue("country", operation.getCountry());
	values.addValue("courierNotes", operation.getCourierNotes());
	values.addValue("isTelexReleased", operation.getIsTelexReleased());

	values.addValue("capacity", operation.getCapacity());
	
	// The fields b1 to b20 are copied one to one under the same ids.
	values.addValue("b1", operation.getB1());
	values.addValue("b2", operation.getB2());
	values.addValue("b3", operation.getB3());
	values.addValue("b4", operation.getB4());
	values.addValue("b5", operation.getB5());
	values.addValue("b6", operation.getB6());
	values.addValue("b7", operation.getB7());
	values.addValue("b8", operation.getB8());
	values.addValue("b9", operation.getB9());
	values.addValue("b10", operation.getB10());
	values.addValue("b11", operation.getB11());
	values.addValue("b12", operation.getB12());
	values.addValue("b13", operation.getB13());
	values.addValue("b14", operation.getB14());
	values.addValue("b15", operation.getB15());
	values.addValue("b16", operation.getB16());
	values.addValue("b17", operation.getB17());
	values.addValue("b18", operation.getB18());
	values.addValue("b19", operation.getB19());
	values.addValue("b20", operation.getB20());
	
	// text1 to text10 are copied the same way, which ends the list of fields taken from the source
	// operation.
	values.addValue("text1", operation.getText1());
	values.addValue("text2", operation.getText2());
	values.addValue("text3", operation.getText3());
	values.addValue("text4", operation.getText4());
	values.addValue("text5", operation.getText5());
	values.addValue("text6", operation.getText6());
	values.addValue("text7", operation.getText7());
	values.addValue("text8", operation.getText8());
	values.addValue("text9", operation.getText9());
	values.addValue("text10", operation.getText10());
	
	return values;
    }
    
}

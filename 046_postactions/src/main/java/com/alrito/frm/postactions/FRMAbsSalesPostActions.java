/*
 * Server-side GUI actions for freight sales invoices, sales returns and sales orders: field
 * post-actors, a grid actor and buttons, each returning field values for the client to apply. When
 * an operation order is picked or the header currency changes, the details grid is rebuilt from
 * that order's lines whose currency matches. The path is updateOperationDetails to
 * createInvoiceLines to createInvoiceLine. It produces one priced line per service, plus extra
 * ENS/CDD and ISPS lines for ocean freight lines. UpdateData reruns that build and recomputes the
 * header money, and other actions copy another sales document, gather bill-of-lading containers,
 * and fill line currency, price and tax. No state is kept between calls; every method works only
 * from its context and parameters.
 */
package com.alrito.frm.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.frm.contracts.FRMBillOfLadingWS;
import com.alrito.modules.frm.contracts.common.DTOFRMConfiguration;
import com.alrito.modules.frm.contracts.details.DTOFRMAbsOperationLine;
import com.alrito.modules.frm.contracts.details.DTOFRMAbsSalesInvoiceLine;
import com.alrito.modules.frm.contracts.details.DTOFRMBillOfLadingLine;
import com.alrito.modules.frm.contracts.details.DTOFRMInvoicedBillOfLadingLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOOceanFreightLine;
import com.alrito.modules.frm.contracts.details.IDTOFRMAbsSalesInvoice;
import com.alrito.modules.frm.contracts.entities.DTOFRMBillOfLading;
import com.alrito.modules.frm.contracts.entities.DTOFRMOperationOrder;
import com.alrito.modules.frm.contracts.entities.DTOFRMServiceItem;
import com.alrito.modules.frm.enums.FRMENSQtyCalcMethod;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One set of actions serves all three entity types, but the GUIAction buttons below exclude
 * FRMSalesOrder through excludeEntities.
 */
@ActionsClass(entityTypes = {"FRMSalesInvoice", "FRMSalesReturn", "FRMSalesOrder"})
public class FRMAbsSalesPostActions {

    // Runs when operationOrder changes and receives the header currency as context. It returns the
    // shipper as customer, the sailing date and a freshly built details list. An order reference
    // that does not resolve yields an empty result, so the client keeps its current values.
    @PostActor(value = "operationOrder", contextFields = "money.currency")
    public ListOfGenericValues postOperationOrder(ActionContext context, EntityReferenceData currencyData) {
        ListOfGenericValues out = new ListOfGenericValues();
        DTOFRMOperationOrder order = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        if (order == null)
            return out;

        // Holds only the lines built from the order; the lines already in the client grid are
        // never read here.
        List<DTOFRMAbsSalesInvoiceLine> detailsList = new ArrayList<>();

        updateOperationDetails(context, currencyData, detailsList, order.allDetails());

        //customer
        out.addValue("customer", order.getShipper());

        //sales man
        DTOCustomer customer = ActionContextUtils.getReferenceIfInstanceOf(
                context,
                order.getShipper(),
                DTOCustomer.class);
        // The shipper may not be a customer; getReferenceIfInstanceOf then gives null and no
        // salesMan value is sent.
        if (customer != null) {
            out.addValue("salesMan", customer.getSalesMan());
        }

        out.addValue("actualDateSailing", order.getActualDateSailing());
        // processCollection flattens the typed lines under the "details" prefix so they can travel
        // in the generic value list.
        out.addValue("details", FlatObjectUtilies.processCollection(detailsList, "details"));
        return out;
    }

    // Copies lines and header data from another document chosen in fromDoc. Only sources
    // implementing IDTOFRMAbsSalesInvoice are copied; anything else, including an unresolved
    // reference, returns an empty result.
    @PostActor("fromDoc")
    public ListOfGenericValues postFromDoc(ActionContext context) {
        ListOfGenericValues out = new ListOfGenericValues();
        BaseEntityDTO dto = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        if (!(dto instanceof IDTOFRMAbsSalesInvoice sourceInvoice))
            return out;

        // The line class comes from the entity being edited, not from the source. This lets a
        // return copy an invoice's lines into its own line type.
        Class detailClass = DTOClassCalculator.calcDetailsClass(context.getEntityType(), "details");
        List<DTOFRMAbsSalesInvoiceLine> details = FlatObjectUtilies.convertListToAnotherType(sourceInvoice.fetchDetails(), detailClass);
        // Each copied line gets a fresh id so the new document's lines do not share ids with the
        // source lines.
        for (DTOFRMAbsSalesInvoiceLine detail : details) {
            detail.setId(SequentialUUID.guiUUID());
        }

        out.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
        out.addValue("serviceProvider", sourceInvoice.getServiceProvider());
        out.addValue("subsidiary", sourceInvoice.getSubsidiary());
        // Money is sent as one flattened object, so every money field of the source replaces the
        // current one.
        out.addValue("money", FlatObjectUtilies.createFlatObject(sourceInvoice.getMoney()));
        out.addValue("salesMan", sourceInvoice.getSalesMan());
        out.addValue("customer", sourceInvoice.getCustomer());
        out.addValue("actualDateSailing", sourceInvoice.getActualDateSailing());

        return out;
    }


    // Resolves the selected reference as a DTOCustomer and returns that customer's sales man.
    // Nothing is returned when the customer cannot be found.
    @PostActor("customer")
    public ListOfGenericValues postCustomer(ActionContext context) {
        ListOfGenericValues out = new ListOfGenericValues();
        EntityReferenceData er = (EntityReferenceData) context.fieldValue();
        DTOCustomer customer = ActionContextUtils.getReferenceIfInstanceOf(context,
                er,
                DTOCustomer.class);
        if (customer != null) {
            out.addValue("salesMan", customer.getSalesMan());
        }
        return out;

    }

    // On a currency change, first sets the header rate. A cleared currency gives a rate of 1;
    // otherwise the rate is looked up for the legal entity, fiscal year, fiscal period and value
    // date. Without an operation order only the rate is returned.
    @PostActor(value = "money.currency", contextFields = {"operationOrder", "legalEntity", "fiscalYear", "fiscalPeriod", "valueDate"})
    public ListOfGenericValues postCurrency(ActionContext context, EntityReferenceData order, EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate) {
        ListOfGenericValues out = new ListOfGenericValues();
        EntityReferenceData currency = (EntityReferenceData) context.fieldValue();
        if (ObjectChecker.isEmptyOrNull(currency)) {
            out.addValue("money.currencyRate", BigDecimal.ONE);
        } else {
            out.addValue("money.currencyRate", CurrencyUtils.getCurrencyRate(currency, legalEntity, fiscalYear, fiscalPeriod, valueDate));
        }

        DTOFRMOperationOrder operationOrder = ActionContextUtils.getReference(context, order);
        if (operationOrder == null)
            return out;

        List<DTOFRMAbsSalesInvoiceLine> detailsList = new ArrayList<>();

        // The details are rebuilt so that only order lines matching the new currency remain in the
        // grid.
        updateOperationDetails(context, currency, detailsList, operationOrder.allDetails());
        out.addValue("details", FlatObjectUtilies.processCollection(detailsList, "details"));

        return out;

    }

    // Reads the ENS quantity setting once per call and reuses it for every line. Order lines pass
    // through in their original order, and each line that passes currencyMatched appends one to
    // three invoice lines to detailsList.
    private void updateOperationDetails(ActionContext context, EntityReferenceData currency, List<? extends DTOFRMAbsSalesInvoiceLine> detailsList, List<? extends DTOFRMAbsOperationLine> allDetails) {
        boolean ensQtyIsFixedOne = isENSQtyFixedOne(context);
        allDetails.stream()
                .filter(l -> l.currencyMatched(currency))
                .forEach(l -> createInvoiceLines(context, detailsList, l, ensQtyIsFixedOne));
    }

    // Every order line gives a main line from its price-list line. Ocean freight lines can add an
    // ENS/CDD line and an ISPS line, each only when its amount is non-zero. Example: a freight
    // line with container qty 3, ENS amount 25 and ISPS 0 under FixedOne gives a main line of qty
    // 3 and an ENS line of qty 1 at 25. No ISPS line is added. Without FixedOne, the ENS quantity
    // would be 3.
    private void createInvoiceLines(ActionContext context, List<? extends DTOFRMAbsSalesInvoiceLine> detailsList, DTOFRMAbsOperationLine l, boolean ensQtyIsFixedOne) {
        //ensQtyCalcMethod ContainersQuantity
        BigDecimal containersCount = l.getPriceListLine().getQty().getValue();
        createInvoiceLine(context, detailsList, l, l.getPriceListLine().getFrmServiceItem(), l.getPriceListLine().getSalesPrice(), containersCount);
        // Lines other than ocean freight stop after the main line, so the module configuration is
        // only fetched when it is needed.
        if (!(l instanceof DTOFRMOOOceanFreightLine)) return;
        // The configuration supplies the default service items used for the extra ENS/CDD and ISPS
        // lines.
        DTOFRMConfiguration config = ActionContextUtils.fetchModuleConfig("frm", DTOFRMConfiguration.class);
        if (ObjectChecker.isNotEmptyOrZero(l.fetchAmountENSCDD())) {
            createInvoiceLine(context, detailsList, l, config.getDefaultENSCDD(), l.fetchAmountENSCDD(), ensQtyIsFixedOne ? BigDecimal.ONE : containersCount);
        }
        if (ObjectChecker.isNotEmptyOrZero(l.fetchAmountISPS())) {
            createInvoiceLine(context, detailsList, l, config.getDefaultISPS(), l.fetchAmountISPS(), containersCount);
        }
    }

    // Compares the string form of the term's cached ensQtyCalcMethod with the FixedOne enum name.
    // A missing value becomes an empty string, giving false, so containers quantity is then used.
    private boolean isENSQtyFixedOne(ActionContext context) {
        Object ensQtyCalcMethod = ActionContextUtils.getTermCachedField(context, "termConfig.ensQtyCalcMethod");
        return ObjectChecker.areEqual(ObjectChecker.toStringOrEmpty(ensQtyCalcMethod), FRMENSQtyCalcMethod.FixedOne.name());
    }

    // Builds one invoice line and appends it to detailsList. The quantity and unit price come from
    // the caller, while ports, container, commodity, unit and currency come from the order line's
    // price-list line.
    private <T extends DTOFRMAbsSalesInvoiceLine> void createInvoiceLine(ActionContext context, List<T> detailsList, DTOFRMAbsOperationLine l, EntityReferenceData serviceItemRef, BigDecimal unitSalesPrice, BigDecimal qty) {
        // A blank document of the current entity type is created only to obtain its line creator,
        // so the new line has the class that document expects.
        IDTOFRMAbsSalesInvoice dto = (IDTOFRMAbsSalesInvoice) ObjectCreatorUtil.creator(DTOClassCalculator.getDTOClassFor(context.getEntityType())).create();
        ObjectCreator<T> detailCreator = dto.fetchDTOInvoiceLineCreator();
        // The service item may not resolve; findServiceItemTaxPlan then returns null and the tax
        // percents are left unset.
        DTOFRMServiceItem serviceItem = ActionContextUtils.getReference(context, serviceItemRef);

        //Load the tax percents from the service item's tax plan if one exists
        DTOLegalEntityTax ldTax = findServiceItemTaxPlan(context, serviceItem);

        T newDetail = detailCreator.create();
        newDetail.setSourceLineId(l.getId());
        newDetail.setFrmServiceItem(serviceItemRef);
        newDetail.setQuantity(qty);
        newDetail.setPrice(new DTOInvoiceLineMoney());
        // updateNulls runs before getTax1 and getTax2 are dereferenced below.
        newDetail.getPrice().updateNulls();
        newDetail.getPrice().setUnitPrice(unitSalesPrice);
        if (ldTax != null) {
            newDetail.getPrice().getTax1().setMaxNormalPercent(ldTax.getTax1());
            newDetail.getPrice().getTax2().setMaxNormalPercent(ldTax.getTax2());
        }
        newDetail.setPrimQtyUom(l.getPriceListLine().getQty().getUom());
        newDetail.setCurrency(l.getPriceListLine().getCurrency());
        // The current rate for the line currency is preferred. If that lookup gives empty or zero,
        // the rate stored on the price-list line is used.
        newDetail.setRate(ObjectChecker.getFirstNotEmptyOrZero(CurrencyUtils.getCurrencyRate(context, newDetail.getCurrency()), l.getPriceListLine().getRate()));
        newDetail.setPortOfLoading(l.getPriceListLine().getPortOfLoading());
        newDetail.setPortOfDischarge(l.getPriceListLine().getPortOfDischarge());
        newDetail.setLoadingPoint(l.getPriceListLine().getLoadingPoint());
        newDetail.setGateInPort(l.getPriceListLine().getGateInPort());
        newDetail.setGateOutPort(l.getPriceListLine().getGateOutPort());
        newDetail.setContainer(l.getPriceListLine().getContainer());
        newDetail.setCommodity(l.getPriceListLine().getCommodity());
        detailsList.add(newDetail);
    }

    // Returns the service item's tax-plan entry for the context legal entity. It returns null when
    // the item is empty or its tax plan does not resolve.
    private DTOLegalEntityTax findServiceItemTaxPlan(ActionContext context, DTOFRMServiceItem serviceItem) {
        if (ObjectChecker.isEmptyOrNull(serviceItem)) return null;
        DTOTaxPlan ldpTax = ActionContextUtils.getReference(context, serviceItem.getTaxPlan());
        if (ObjectChecker.isNotEmptyOrNull(ldpTax))
            return ldpTax.findPlan(context.getLegalEntity());
        return null;
    }

    // Fills billDetails with one row per container from every bill of lading raised from the
    // chosen operation order. The result replaces the existing rows, and the action fails with a
    // translated message when no order is set.
    @GUIAction(
            id = "CollectBillOfLadings",
            contextFields = {"id", "operationOrder"},
            excludeEntities = "FRMSalesOrder"
    )
    public GUIActionResult collectBillOfLadings(ActionContext context, String id, EntityReferenceData operationOrder) {
        GUIActionResult guiResult = new GUIActionResult();
        if (operationOrder == null) {
            return guiResult.failure(TranslationUtil.translatedText("Operation Order Is Required"));
        }
        List<DTOFRMInvoicedBillOfLadingLine> lines = new ArrayList<>();
        FRMBillOfLadingWS client = (FRMBillOfLadingWS) ServiceUtility.getServiceClient("FRMBillOfLading");
        // Matches bills whose fromDoc is the order and excludes a bill whose id equals the current
        // document's id.
        DTOCriteria criteria = DTOCriteriaBuilder.create().field("fromDoc").equal(operationOrder.getId()).and().field("id").notEqual(id).build();
        List<DTOFRMBillOfLading> billOfLadings = client.listPageMatching(new ListPageMatchingRequest("FRMBillOfLading", criteria)).getList();
        for (DTOFRMBillOfLading bill : billOfLadings) {
            for (DTOFRMBillOfLadingLine billLine : bill.getDetails()) {
                DTOFRMInvoicedBillOfLadingLine newLine = new DTOFRMInvoicedBillOfLadingLine();
                newLine.setBillOfLadingCode(bill.toRef());
                newLine.setBillOfLadingNumber(bill.getBillOfLadingNumber());
                newLine.setContainerNumber(billLine.getContainerNumber());
                lines.add(newLine);
            }
        }
        guiResult.addUpdatedValues("billDetails", FlatObjectUtilies.processCollection(lines, "billDetails"));
        return guiResult;
    }

    @GUIAction(
            id = "DeleteUnRelatedLines",
            contextFields = {"billDetails"},
            excludeEntities = "FRMSalesOrder"
    )
    public GUIActionResult deleteUnRelatedLines(ActionContext context, List<DTOFRMInvoicedBillOfLadingLine> billsDetails) {
        GUIActionResult guiResult = new GUIActionResult();
        // Rows whose selected flag is false or null are dropped. The received list is changed in
        // place and sent back as the new billDetails.
        billsDetails.removeIf(l -> ObjectChecker.isFalseOrNull(l.getSelected()));
        guiResult.addUpdatedValues("billDetails", FlatObjectUtilies.processCollection(billsDetails, "billDetails"));
        return guiResult;
    }

    // Recomputes lines and totals from the operation order. It fails when there is no order or the
    // details grid is empty, but the grid's contents are otherwise not used. The lines are rebuilt
    // for the current currency, and DTOMoneyUtils.applyLinePricesInMoney then works on them with
    // the reset money, customer, taxable flags and the term's tax plan. Results go back through
    // out together with the rebuilt details.
    @GUIAction(id = "UpdateData", contextFields = {"operationOrder", "details", "customer", "money", "taxable", "allowEditingHdrTaxInDetails", "term", "money.currency"})
    public GUIActionResult updateData(ActionContext context, EntityReferenceData operationOrder, List details, EntityReferenceData customer, FlatObject flatMoney, Boolean oldTaxableValue, Boolean allowEditingHdrTaxInDetails, EntityReferenceData term, EntityReferenceData currency) {
        GUIActionResult resultAction = new GUIActionResult();
        ListOfGenericValues out = new ListOfGenericValues();
        DTOFRMOperationOrder order = ActionContextUtils.getReference(context, operationOrder);
        if (order == null)
            return resultAction.failure(TranslationUtil.translatedText("Operation Order Is Required"));
        if (ObjectChecker.isEmptyOrNull(details)) {
            return resultAction.failure(NaMaText.resource("details must be filled"));
        }
        //Load current operation detail lines (those lines are unified by currency as imported into invoice)
        List<DTOFRMAbsSalesInvoiceLine> operationDetailList = new ArrayList<>();
        updateOperationDetails(context, currency, operationDetailList, order.allDetails());
        //prepare the money to be updated after match the price
        DTOInvoiceMoney money = prepareAndResetMoney(flatMoney);
        DTOMoneyUtils.applyLinePricesInMoney(customer, out, operationDetailList, money, false, oldTaxableValue, allowEditingHdrTaxInDetails, context, findTaxPlan(term));
        out.addValue("details", FlatObjectUtilies.processCollection(operationDetailList, "details"));
        resultAction.updateList(out);
        return resultAction;
    }

    // Turns the client's flat money into a DTOInvoiceMoney, or starts a new one when the
    // conversion gives null. It then fills nulls and clears the accumulating values.
    private DTOInvoiceMoney prepareAndResetMoney(FlatObject flatMoney) {
        DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney, DTOInvoiceMoney.class.getName());


        if (money == null) {
            money = new DTOInvoiceMoney();
        }
        money.updateNulls();
        money.resetAccumualtingValues();
        return money;
    }

    // Finds the taxPlan field in the document term's termConfig and converts it back to a
    // reference. It returns null when no term is given or the term does not resolve.
    private EntityReferenceData findTaxPlan(EntityReferenceData term) {
        if (ObjectChecker.isEmptyOrNull(term)) {
            return null;
        }
        DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
        if (documentTerm == null) {
            return null;
        }
        return (EntityReferenceData) FlatObjectUtilies.toRealObject((FlatObject) documentTerm.getTermConfig().getFieldValue("taxPlan"));

    }

    // A newly inserted details row takes the header currency and rate. Each value is sent only
    // when present, so an empty header value leaves the row's own value unchanged.
    @GridActor(
            actions = GridAction.InsertLine,
            fieldId = "details",
            contextFields = {"money.currency", "money.currencyRate"}
    )
    public ListOfGenericValues postInsertCurrencyAndRate(ActionContext context, EntityReferenceData currency, BigDecimal rate) {
        ListOfGenericValues result = new ListOfGenericValues();
        if (ObjectChecker.isNotEmptyOrNull(currency))
            result.addValue("details.currency", currency);
        if (ObjectChecker.isNotEmptyOrNull(rate))
            result.addValue("details.rate", rate);
        return result;
    }

    // On a quantity change, the line price is set to quantity times unit price when both are
    // non-empty and non-zero; for example, 4 × 12.50 gives 50.00. Otherwise nothing is sent and
    // the existing price stays.
    @PostActor(value = "details.quantity", contextFields = {"details.price.unitPrice"})
    public ListOfGenericValues postPrice(ActionContext context, BigDecimal unitPrice) {
        ListOfGenericValues result = new ListOfGenericValues();
        if (ObjectChecker.areAllNotEmptyOrZero(((BigDecimal) context.fieldValue()), unitPrice))
            result.addValue("details.price.price", unitPrice.multiply(((BigDecimal) context.fieldValue())));
        return result;
    }

    // When a service item is picked on a line, its tax-plan percents for the current legal entity
    // are copied into the line's tax1 and tax2.
    @PostActor(value = "details.frmServiceItem")
    public ListOfGenericValues postServiceItem(ActionContext context) {
        ListOfGenericValues out = new ListOfGenericValues();
        //process tax plan linked to selected service item if already exist
        EntityReferenceData serviceData = (EntityReferenceData) context.fieldValue();
        DTOFRMServiceItem serviceItem = ActionContextUtils.getReference(context, serviceData);
        if (ObjectChecker.isEmptyOrNull(serviceItem)) return out;
        findServiceItemTaxPlan(context, out, serviceItem);
        return out;
    }

    // Returns quietly when the tax plan or the legal entity's entry is missing, so the line keeps
    // its previous tax percents.
    private void findServiceItemTaxPlan(ActionContext context, ListOfGenericValues out, DTOFRMServiceItem serviceItem) {
        DTOTaxPlan ldpTax = ActionContextUtils.getReference(context, serviceItem.getTaxPlan());
        if (ObjectChecker.isEmptyOrNull(ldpTax)) return;
        DTOLegalEntityTax ldTax = ldpTax.findPlan(context.getLegalEntity());
        if (ObjectChecker.isEmptyOrNull(ldTax)) return;
        out.addValue("details.price.tax1.maxNormalPercent", ldTax.getTax1());
        out.addValue("details.price.tax2.maxNormalPercent", ldTax.getTax2());
    }


}

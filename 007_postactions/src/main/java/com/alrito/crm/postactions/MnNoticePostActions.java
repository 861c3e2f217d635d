/*
 * Server-side form hooks for the MnNotice entity. Post actors run after a field changes and return
 * field/value pairs to write back into the form. Searcher contexts build criteria that narrow a
 * lookup field's choices, and a suggestion provider offers free-text choices. Most post actors
 * resolve the edited reference through ActionContextUtils.getReference and copy related fields
 * from it. The pricing hooks hand their work to static helpers in MnOrderPostActions and
 * MnOrderAndContractPostActions. Contract terms link trouble level and trouble description both
 * ways, so picking either one fills the other. No state is kept between calls.
 */
package com.alrito.crm.postactions;

import static com.alrito.common.criteria.DTOCriteriaBuilder.create;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnContractTermLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOMnContractTermLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOMnDysfunctionProposedSolutionLine;
import com.alrito.modules.crm.contracts.details.IDTOMnPriceLine;
import com.alrito.modules.crm.contracts.entities.DTOMnContract;
import com.alrito.modules.crm.contracts.entities.DTOMnDysfunction;
import com.alrito.modules.crm.contracts.entities.DTOMnFloor;
import com.alrito.modules.crm.contracts.entities.DTOMnMachine;
import com.alrito.modules.crm.contracts.entities.DTOMnRoom;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Methods here are found through their annotations, not called directly. In every method, the
 * parameters after ActionContext line up one-to-one, in order, with the contextFields listed in
 * its annotation, so any edit to one list must be mirrored in the other.
 */
@ActionsClass(entityTypes = "MnNotice")
public class MnNoticePostActions {

    /**
     * Fires when the machine of a row in the machines grid changes and fills the rest of that row.
     */
    @PostActor("machines.machine")
    public ListOfGenericValues postMachineInGrid(ActionContext context) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        // The static helper fills the given list in place, so an empty list comes back when the
        // machine reference does not resolve.
        MnNoticePostActions.postLineMachine(context, listOfGenericValues);
        return listOfGenericValues;
    }

    /**
     * One method serves three lookup fields, and each one is narrowed by the notice's customer.
     */
    @SearcherContexts(value = {
            @SearcherContext(fieldId = "building", contextFields = "customer"),
            @SearcherContext(fieldId = "floor", contextFields = "customer"),
            @SearcherContext(fieldId = "room", contextFields = "customer") })
    public DTOCriteria filterMnPlace(ActionContext context, EntityReferenceData customer) {
        // Starting from dummy() lets the customer condition be appended with and() only when a
        // customer is set. Otherwise the criteria are built from the dummy start alone.
        DTOExpressionBuilder expressionBuilder = create().dummy();
        if (ObjectChecker.isNotEmptyOrNull(customer)) {
            expressionBuilder = expressionBuilder.and().field("customer").equal(customer.getId());
        }
        return expressionBuilder.build();
    }

    /**
     * Choosing a contract copies that contract's customer onto the notice.
     */
    @PostActor("mnContract")
    public ListOfGenericValues postContract(ActionContext context) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        // A cleared contract field returns an empty list, so no customer value is written and
        // getReference is never reached with an empty value.
        if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
            return listOfGenericValues;
        }
        // The cast relies on the field holding an EntityReferenceData whose target loads as a
        // DTOMnContract.
        DTOMnContract mnContract = (DTOMnContract) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        listOfGenericValues.addValue("customer", mnContract.getCustomer());
        return listOfGenericValues;
    }

    /**
     * Choosing a room fills the building and floor stored on that room, keeping the three place
     * fields consistent.
     */
    @PostActor("room")
    public ListOfGenericValues postRoom(ActionContext context) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
            return listOfGenericValues;
        }
        DTOMnRoom mnRoom = (DTOMnRoom) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        listOfGenericValues.addValue("building", mnRoom.getBuilding());
        listOfGenericValues.addValue("floor", mnRoom.getFloor());
        return listOfGenericValues;
    }

    /**
     * Choosing a floor fills only its building. The room is left as it was.
     */
    @PostActor("floor")
    public ListOfGenericValues postFloor(ActionContext context) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
            return listOfGenericValues;
        }
        DTOMnFloor mnFloor = (DTOMnFloor) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        listOfGenericValues.addValue("building", mnFloor.getBuilding());
        return listOfGenericValues;
    }

    /**
     * Copies serial number, warranty, odometer, location and classification data from the chosen
     * machine into the current grid row's fields, all prefixed with "machines.".
     */
    public static void postLineMachine(ActionContext context, ListOfGenericValues listOfGenericValues) {
        DTOMnMachine machine = (DTOMnMachine) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        // A reference that resolves to null leaves the list untouched, so no row field is changed.
        if (machine == null)
            return;
        listOfGenericValues.addValue("machines.serialNumber", machine.getSerialNumber());
        // Each nested warranty value is null-guarded. A machine with no warranty document or
        // period still gets the key added, with a null value, instead of throwing.
        listOfGenericValues.addValue("machines.warrantyDoc.issue", machine.getWarrantyDoc() == null ? null : machine.getWarrantyDoc().getIssue());
        listOfGenericValues.addValue("machines.warrantyPeriod.uom", machine.getWarrantyPeriod() == null ? null : machine.getWarrantyPeriod().getUom());
        listOfGenericValues.addValue("machines.warrantyPeriod.value", machine.getWarrantyPeriod() == null ? null : machine.getWarrantyPeriod().getValue());
        listOfGenericValues.addValue("machines.warrantyDoc.end", machine.getWarrantyDoc() == null ? null : machine.getWarrantyDoc().getEnd());
        // The machine's current odometer reading and its date become the row's last odometer
        // values.
        listOfGenericValues.addValue("machines.lastOdometer", machine.getCurrentOdometer());
        listOfGenericValues.addValue("machines.lastOdometerDate", machine.getCurrentOdometerDate());
        listOfGenericValues.addValue("machines.building", machine.getBuilding());
        listOfGenericValues.addValue("machines.floor", machine.getFloor());
        listOfGenericValues.addValue("machines.room", machine.getRoom());
        listOfGenericValues.addValue("machines.classification1", machine.getClassification1());
        listOfGenericValues.addValue("machines.classification2", machine.getClassification2());
        listOfGenericValues.addValue("machines.classification3", machine.getClassification3());
        listOfGenericValues.addValue("machines.classification4", machine.getClassification4());
        listOfGenericValues.addValue("machines.classification5", machine.getClassification5());
    }

    /**
     * Fires on changes to spare-part quantity, discount or tax. The unit price is looked up again
     * from the sales price list before the line totals are recomputed. The unit price field itself
     * is not a trigger here; the handler below covers it.
     */
    @PostActor(value = {
            "spareParts.quantity", "spareParts.price.discount1.percentage", "spareParts.price.discount1.value",
            "spareParts.price.tax1.maxNormalPercent",
            "spareParts.price.tax2.maxNormalPercent", "spareParts.price.tax2.value",
            "spareParts.price.tax1.value", "spareParts.price.tax3.maxNormalPercent", "spareParts.price.tax3.value",
            "spareParts.price.tax4.maxNormalPercent", "spareParts.price.tax4.value" }, contextFields = {
                    "spareParts.price.unitPrice", "spareParts.quantity", "spareParts.price.discount1.percentage",
                    "spareParts.price.discount1.value", "____ALL_LINE___spareParts",
                    "customer", "money",
                    "fromDoc", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
                    "spMoney",
                    "spareParts", "spareParts.price.tax1.maxNormalPercent", "spareParts.price.tax1.value",
                    "spareParts.price.tax2.maxNormalPercent", "spareParts.price.tax2.value",
                    "spareParts.price.tax3.maxNormalPercent", "spareParts.price.tax3.value",
                    "spareParts.price.tax4.maxNormalPercent", "spareParts.price.tax4.value", "rspMoney", "srvMoney" })
    public ListOfGenericValues postUnitPriceQtyAndDiscPercent(ActionContext context, BigDecimal unitPrice,
            BigDecimal quantity, BigDecimal discPercentage1, BigDecimal discValue1, FlatObject spLine, EntityReferenceData customer,
            FlatObject moneyObj,
            EntityReferenceData fromDoc, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
            EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
            FlatObject spMoneyObj,
            List<DTOMnAbstractSparePartsLine> sparePartsLines, BigDecimal tax1Perc, BigDecimal tax1Value,
            BigDecimal tax2Perc, BigDecimal tax2Value, BigDecimal tax3Perc, BigDecimal tax3Value, BigDecimal tax4Perc,
            BigDecimal tax4Value, FlatObject rspMoneyObj, FlatObject srvMoneyObj) {
        // The price-list helper takes a DTOInvoiceMoney, so the flat money object is turned into
        // its real type first. The flat form is still passed on later.
        DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(moneyObj);
        // The lookup is keyed on the context's value date, the customer, the currency, the source
        // document, the edited line and the five price classifiers.
        IDTOMnPriceLine lines = MnOrderPostActions.calcUnitPriceFromSalesPriceList(context, context.getValueDate(), customer, money, fromDoc,
                spLine,
                priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5);
        // If the price list yields nothing, the unit price already on the line is kept. For
        // example, a line holding 10 whose price list gives 12 is recomputed with 12; with no
        // match it stays at 10.
        if (lines != null) {
            unitPrice = lines.fetchPrice().getUnitPrice();
        }
        // BigDecimal.ZERO fills the helper's slot right after quantity for every notice spare-part
        // line.
        return MnOrderAndContractPostActions.postSpQtyDiscValueAndDiscPercent(context, unitPrice, quantity, BigDecimal.ZERO,
                discPercentage1, discValue1, spLine, customer, moneyObj, fromDoc, priceClassifier1, priceClassifier2, priceClassifier3,
                priceClassifier4, priceClassifier5, spMoneyObj,
                sparePartsLines, tax1Perc, tax1Value, tax2Perc, tax2Value, tax3Perc, tax3Value, tax4Perc, tax4Value, rspMoneyObj,
                srvMoneyObj);
    }

    /**
     * A unit price typed by hand goes straight to the totals helper without a price-list lookup,
     * so the entered value is not replaced.
     */
    @PostActor(value = "spareParts.price.unitPrice", contextFields = { "spareParts.price.unitPrice",
            "spareParts.quantity", "spareParts.price.discount1.percentage", "spareParts.price.discount1.value", "spMoney",
            "spareParts", "spareParts.price.tax1.maxNormalPercent", "spareParts.price.tax1.value",
            "spareParts.price.tax2.maxNormalPercent", "spareParts.price.tax2.value", "spareParts.price.tax3.maxNormalPercent",
            "spareParts.price.tax3.value", "spareParts.price.tax4.maxNormalPercent", "spareParts.price.tax4.value", "rspMoney",
            "srvMoney", "money" })
    public ListOfGenericValues postUnitPrice(ActionContext context, BigDecimal unitPrice, BigDecimal quantity, BigDecimal discPercentage1,
            BigDecimal discValue1, FlatObject spMoneyObj,
            List<DTOMnAbstractSparePartsLine> sparePartsLines, BigDecimal tax1Perc, BigDecimal tax1Value, BigDecimal tax2Perc,
            BigDecimal tax2Value, BigDecimal tax3Perc, BigDecimal tax3Value, BigDecimal tax4Perc, BigDecimal tax4Value,
            FlatObject rspMoneyObj, FlatObject srvMoneyObj,
            FlatObject moneyObj) {
        // Same ZERO argument after quantity as in the spare-part handler above, so both paths
        // compute with the same value.
        return MnOrderAndContractPostActions.postSpUnitPrice(context, unitPrice, quantity, BigDecimal.ZERO, discPercentage1, discValue1,
                spMoneyObj, sparePartsLines, tax1Perc, tax1Value, tax2Perc, tax2Value, tax3Perc, tax3Value, tax4Perc, tax4Value,
                rspMoneyObj, srvMoneyObj, moneyObj);
    }

    /**
     * Service lines have one handler for quantity, unit price, discount and tax changes. The
     * price-list lookup and totals are left entirely to the shared helper.
     */
    @PostActor(value = {
            "services.quantity", "services.price.unitPrice", "services.price.discount1.percentage",
            "services.price.discount1.value", "services.price.tax1.maxNormalPercent", "services.price.tax1.value",
            "services.price.tax2.maxNormalPercent", "services.price.tax2.value", "services.price.tax3.maxNormalPercent",
            "services.price.tax3.value", "services.price.tax4.maxNormalPercent", "services.price.tax4.value" }, contextFields = {
                    "services.price.unitPrice", "services.quantity", "services.soldQuantity",
                    "services.price.discount1.percentage", "services.price.discount1.value",
                    "srvMoney", "services", "services.price.tax1.maxNormalPercent", "services.price.tax1.value",
                    "services.price.tax2.maxNormalPercent", "services.price.tax2.value", "services.price.tax3.maxNormalPercent",
                    "services.price.tax3.value", "services.price.tax4.maxNormalPercent", "services.price.tax4.value",
                    "____ALL_LINE___services",
                    "customer", "money",
                    "fromDoc",
                    "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "spMoney",
                    "rspMoney" })
    public ListOfGenericValues postServicesUnitPriceQtyAndDiscPercent(ActionContext actionContext, BigDecimal unitPrice,
            Integer quantity, BigDecimal soldQuantity, BigDecimal discPercentage1, BigDecimal discValue1, FlatObject srvMoneyObj,
            List<DTOMnAbsServiceLine> serviceLines, BigDecimal tax1Perc, BigDecimal tax1Value, BigDecimal tax2Perc, BigDecimal tax2Value,
            BigDecimal tax3Perc, BigDecimal tax3Value, BigDecimal tax4Perc, BigDecimal tax4Value, FlatObject srvl,
            EntityReferenceData customer, FlatObject moneyObj,
            EntityReferenceData fromDoc, EntityReferenceData prc1, EntityReferenceData prc2, EntityReferenceData prc3,
            EntityReferenceData prc4, EntityReferenceData prc5, FlatObject spMoneyObj, FlatObject rspMoneyObj) {
        // Quantity arrives as an Integer here, unlike the BigDecimal quantity of spare parts, and
        // is passed unchanged together with soldQuantity.
        return MnOrderAndContractPostActions.postSrvUnitPriceQtyAndDiscPercent(actionContext, unitPrice, quantity, soldQuantity,
                discPercentage1, discValue1, srvMoneyObj, serviceLines, tax1Perc, tax1Value, tax2Perc, tax2Value, tax3Perc, tax3Value,
                tax4Perc, tax4Value, srvl, customer, moneyObj,
                fromDoc, prc1, prc2, prc3, prc4, prc5, spMoneyObj, rspMoneyObj);
    }

    /**
     * Offers the proposed solutions stored on the dysfunction chosen in the same row.
     */
    @SuggestionProvider(fieldId = "dysfunctions.proposedSolution", contextFields = "dysfunctions.dysfunction")
    public SuggestionList suggestProposedSolutions(ActionContext context, EntityReferenceData dysfunction) {
        DTOMnDysfunction dysfunctionDTO = (DTOMnDysfunction) ActionContextUtils.getReference(context, dysfunction);
        SuggestionList suggestionList = new SuggestionList();
        // An unresolved dysfunction, or one with no proposed solutions, gives an empty list.
        if (dysfunctionDTO == null || ObjectChecker.isEmptyOrNull(dysfunctionDTO.getProposedSolutions())) {
            return suggestionList;
        }
        // Blank or null solution texts are dropped, so only usable entries are suggested.
        suggestionList.addItems(dysfunctionDTO.getProposedSolutions().stream().map(GeneratedDTOMnDysfunctionProposedSolutionLine::getProposedSolution).filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.toList()));
        // The list is narrowed to entries matching the text already typed in the field.
        return suggestionList.filter(context.fieldValueStr());
    }

    /**
     * Limits trouble levels to those named in the selected contract's terms.
     */
    @SearcherContext(fieldId = "troubleLevel", contextFields = "mnContract")
    public DTOCriteria filterTroubleLevel(ActionContext context, EntityReferenceData mnContract) {
        DTOExpressionBuilder expressionBuilder = create().dummy();
        DTOMnContract dtoMnContract = (DTOMnContract) ActionContextUtils.getReference(context, mnContract);
        // With no contract, the criteria come from the dummy start alone and no level condition is
        // added.
        if (ObjectChecker.isEmptyOrNull(dtoMnContract))
            return expressionBuilder.build();

        // Terms with no trouble level are skipped, and repeated levels are collapsed. Terms with
        // levels A, A and B yield the ids [A, B].
        List<String> levelIds = dtoMnContract.getContractTerms().stream()
                .map(GeneratedDTOMnContractTermLine::getTroubleLevel).filter(ObjectChecker::isNotEmptyOrNull)
                .map(EntityReferenceData::getId).distinct().collect(Collectors.toList());
        // If no term names a level, no id condition is added, rather than an empty in() list.
        if (ObjectChecker.isNotEmptyOrNull(levelIds)) {
            expressionBuilder = expressionBuilder.and().field("id").in(levelIds);
        }
        return expressionBuilder.build();
    }

    /**
     * Fires when troubleDescription changes and fills the matching term's level, response time and
     * both remarks.
     */
    @PostActor(value = "troubleDescription", contextFields = "mnContract")
    public ListOfGenericValues postTroubleLevel(ActionContext context, EntityReferenceData mnContract) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        DTOMnContract dtoMnContract = (DTOMnContract) ActionContextUtils.getReference(context, mnContract);
        if (dtoMnContract == null)
            return listOfGenericValues;

        // When several terms share the same description, only the first in the contract's order is
        // used.
        DTOMnContractTermLine contractTermLine = dtoMnContract.getContractTerms().stream().filter(
                l -> ObjectChecker.areEqual(l.getTroubleDescription(), context.fieldValue())).findFirst().orElse(null);
        // If no term matches, nothing is written and the other fields keep their values.
        if (contractTermLine != null) {
            listOfGenericValues.addValue("troubleLevel", contractTermLine.getTroubleLevel());
            listOfGenericValues.addValue("responseTime", contractTermLine.getResponseTime());
            listOfGenericValues.addValue("remarks1", contractTermLine.getRemarks1());
            listOfGenericValues.addValue("remarks2", contractTermLine.getRemarks2());
        }
        return listOfGenericValues;
    }

    /**
     * Mirror of the handler above. Fires when troubleLevel changes and fills the matching term's
     * description, response time and remarks.
     */
    @PostActor(value = "troubleLevel", contextFields = "mnContract")
    public ListOfGenericValues postTroubleDescription(ActionContext context, EntityReferenceData mnContract) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        DTOMnContract dtoMnContract = (DTOMnContract) ActionContextUtils.getReference(context, mnContract);
        if (dtoMnContract == null)
            return listOfGenericValues;

        // The first term whose level equals the new value wins. Levels that repeat across terms
        // map to the earliest such term.
        DTOMnContractTermLine contractTermLine = dtoMnContract.getContractTerms().stream()
                .filter(l -> ObjectChecker.areEqual(l.getTroubleLevel(), context.fieldValue())).findFirst().orElse(null);
        if (contractTermLine != null) {
            listOfGenericValues.addValue("troubleDescription", contractTermLine.getTroubleDescription());
            listOfGenericValues.addValue("responseTime", contractTermLine.getResponseTime());
            listOfGenericValues.addValue("remarks1", contractTermLine.getRemarks1());
            listOfGenericValues.addValue("remarks2", contractTermLine.getRemarks2());
        }
        return listOfGenericValues;
    }

    /**
     * Limits contract lookups to the notice's customer.
     */
    @SearcherContext(fieldId = "mnContract", contextFields = "customer")
    public DTOCriteria filterMnContract(ActionContext context, EntityReferenceData customer) {
        // With no customer this returns null, unlike the other filters here, which return
        // dummy-based criteria.
        if (ObjectChecker.isEmptyOrNull(customer))
            return null;
        return create().field("customer").equal(customer.getId()).build();
    }

    /**
     * Limits trouble descriptions to those named in the selected contract's terms, the same way
     * filterTroubleLevel limits levels.
     */
    @SearcherContext(fieldId = "troubleDescription", contextFields = "mnContract")
    public DTOCriteria filterTroubleDescription(ActionContext context, EntityReferenceData mnContract) {
        DTOExpressionBuilder expressionBuilder = create().dummy();
        DTOMnContract dtoMnContract = (DTOMnContract) ActionContextUtils.getReference(context, mnContract);
        if (ObjectChecker.isEmptyOrNull(dtoMnContract))
            return expressionBuilder.build();

        // Empty descriptions are skipped and duplicate ids removed, so the in() list holds each
        // description once.
        List<String> decriptionIds = dtoMnContract.getContractTerms().stream()
                .map(GeneratedDTOMnContractTermLine::getTroubleDescription).filter(ObjectChecker::isNotEmptyOrNull)
                .map(EntityReferenceData::getId).distinct().collect(Collectors.toList());
        // An empty id list adds no condition, so the criteria come from the dummy start alone.
        if (ObjectChecker.isNotEmptyOrNull(decriptionIds)) {
            expressionBuilder = expressionBuilder.and().field("id").in(decriptionIds);
        }
        return expressionBuilder.build();
    }

}

/*
 * Server-side form handlers for the MnSrvNotice entity. Methods marked as post actors return a
 * ListOfGenericValues of field names and values to fill in other fields, searcher contexts build a
 * DTOCriteria that narrows a lookup, and the suggestion provider offers text choices. Each handler
 * reads the current field value from the ActionContext and resolves references to full DTOs
 * through getReference. Spare-part pricing is looked up through MnOrderPostActions and then handed
 * to MnOrderAndContractPostActions. The class keeps no fields, so handlers share no state between
 * calls.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvContractTermLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOMnDysfunctionProposedSolutionLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOMnSrvContractTermLine;
import com.alrito.modules.crm.contracts.details.IDTOMnPriceLine;
import com.alrito.modules.crm.contracts.entities.DTOMnDysfunction;
import com.alrito.modules.crm.contracts.entities.DTOMnFloor;
import com.alrito.modules.crm.contracts.entities.DTOMnRoom;
import com.alrito.modules.crm.contracts.entities.DTOMnService;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvContract;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;

/**
 * The annotation binds every handler below to MnSrvNotice forms; each handler depends only on its
 * ActionContext and the context-field parameters passed to it.
 */
@ActionsClass(entityTypes = {"MnSrvNotice"})
public class MnSrvNoticePostActions {



    // Runs when a service is picked on a srvServices grid line and delegates to postLineService,
    // so the result holds that line's building, floor and room, or nothing when the service
    // reference resolves to null.
    @PostActor(value = {"srvServices.service"})
    public ListOfGenericValues postServiceInGrid(ActionContext actionContext){
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        postLineService(actionContext, listOfGenericValues);


        return listOfGenericValues;
    }


    // One method serves three lookups (building, floor, room), each narrowed to the selected
    // customer. Builder starts from dummy() so and() can be chained conditionally; with no
    // customer, only the dummy start is built and the customer condition is left out.
    @SearcherContexts({
            @SearcherContext(fieldId = "building", contextFields = "customer"),
            @SearcherContext(fieldId = "floor", contextFields = "customer"),
            @SearcherContext(fieldId = "room", contextFields = "customer")
    })
    public DTOCriteria filterSrvPlace(ActionContext actionContext, EntityReferenceData customer)
    {
        DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
        if (isNotEmptyOrNull(customer))
            expressionBuilder = expressionBuilder.and().field("customer").equal(customer.getId());
        return expressionBuilder.build();
    }

    // Copies the customer of the chosen service contract into the notice's customer field. When
    // the contract field is empty, an empty list is returned, so no value is written back.
    @PostActor(value = {"srvContract"})
    public ListOfGenericValues postContract(ActionContext actionContext)
    {
        ListOfGenericValues values = new ListOfGenericValues();
        if(isEmptyOrNull(actionContext.fieldValue()))
            return values;
       // The field value is cast to EntityReferenceData and the resolved reference is cast to
       // DTOMnSrvContract, so the srvContract field must hold a reference to that entity type.
       DTOMnSrvContract srvContract = (DTOMnSrvContract)getReference(actionContext, (EntityReferenceData)actionContext.fieldValue());

       values.addValue("customer", srvContract.getCustomer());
        return values;

    }


    // Fills building and floor from the chosen room; an empty room field yields an empty list.
    @PostActor(value = {"room"})
    public ListOfGenericValues postRoom(ActionContext actionContext)
    {
        ListOfGenericValues values = new ListOfGenericValues();
        if(isEmptyOrNull(actionContext.fieldValue()))
            return values;

        DTOMnRoom mnRoom = (DTOMnRoom)getReference(actionContext, (EntityReferenceData)actionContext.fieldValue());
        values.addValue("building", mnRoom.getBuilding());
        values.addValue("floor", mnRoom.getFloor());
        return values;

    }

    // Fills building from the chosen floor; an empty floor field yields an empty list.
    @PostActor(value = {"floor"})
    public ListOfGenericValues postFloor(ActionContext actionContext)
    {
        ListOfGenericValues values = new ListOfGenericValues();
        if(isEmptyOrNull(actionContext.fieldValue()))
            return values;

        DTOMnFloor mnFloor = (DTOMnFloor)getReference(actionContext, (EntityReferenceData)actionContext.fieldValue());
        values.addValue("building", mnFloor.getBuilding());
        return values;

    }


    // Static so other handlers can reuse it; it adds to the caller's list rather than creating
    // one. Keys carry the srvServices. prefix so the values land on the same grid line as the
    // changed service. A null resolved service adds nothing.
    public static void postLineService(ActionContext context, ListOfGenericValues values) {
        DTOMnService mnService = (DTOMnService) ActionContextUtils.getReference(context,
                (EntityReferenceData) context.fieldValue());
        if (mnService == null)
            return;
        values.addValue("srvServices.building",  mnService.getBuilding());
        values.addValue("srvServices.floor", mnService.getFloor());
        values.addValue("srvServices.room", mnService.getRoom());
    }


    // Recalculates a spare-part line when its quantity or discount changes. The method parameters
    // after actionContext follow the contextFields entries one for one and in the same order (25
    // of each): ____ALL_LINE___spareParts becomes spareLine, and spareParts becomes
    // sparePartsLines. Keep both lists aligned when changing either.
    @PostActors({
            @PostActor(
                    value = {
                            "spareParts.quantity",
                            "spareParts.price.discount1.percentage",
                            "spareParts.price.discount1.value"},
                    contextFields = {
                            "spareParts.price.unitPrice",//1
                            "spareParts.quantity",
                            "spareParts.price.discount1.percentage",
                            "spareParts.price.discount1.value",
                            "____ALL_LINE___spareParts",
                            "customer",
                            "money",
                            "fromDoc",
                            "priceClassifier1",
                            "priceClassifier2",
                            "priceClassifier3",
                            "priceClassifier4",
                            "priceClassifier5",
                            "spMoney",
                            "spareParts",
                            "spareParts.price.tax1.maxNormalPercent",
                            "spareParts.price.tax1.value",
                            "spareParts.price.tax2.maxNormalPercent",
                            "spareParts.price.tax2.value",
                            "spareParts.price.tax3.maxNormalPercent",
                            "spareParts.price.tax3.value",
                            "spareParts.price.tax4.maxNormalPercent",
                            "spareParts.price.tax4.value",
                            "rspMoney",
                            "srvMoney"
                    }
            )
    })
    public ListOfGenericValues postUnitPriceQtyAndDiscPercent(ActionContext actionContext,
                                                              BigDecimal unitPrice,
                                                              BigDecimal quantity,
                                                              BigDecimal discountPercentLine,
                                                              BigDecimal discountValueLine,
                                                              FlatObject spareLine,
                                                              EntityReferenceData customer,
                                                              FlatObject money,
                                                              EntityReferenceData fromDoc,
                                                              EntityReferenceData priceClassifier1,
                                                              EntityReferenceData priceClassifier2,
                                                              EntityReferenceData priceClassifier3,
                                                              EntityReferenceData priceClassifier4,
                                                              EntityReferenceData priceClassifier5,
                                                              FlatObject flatSpMoney,
                                                              List<? extends DTOMnAbstractSparePartsLine> sparePartsLines,
                                                              BigDecimal tax1Percent,
                                                              BigDecimal tax1Value,
                                                              BigDecimal tax2Percent,
                                                              BigDecimal tax2Value,
                                                              BigDecimal tax3Percent,
                                                              BigDecimal tax3Value,
                                                              BigDecimal tax4Percent,
                                                              BigDecimal tax4Value,
                                                              FlatObject flatRspMoney,
                                                              FlatObject flatSrvMoney
    ) {

        // The money context arrives as a FlatObject; the price lookup needs the typed
        // DTOInvoiceMoney, while the later call still receives the original FlatObject.
        DTOInvoiceMoney neededMoney = FlatObjectUtilies.toRealObject(money);
        // Looks up a price for this line from the sales price list, using the action's value date,
        // customer, money, source document and the five price classifiers.
        IDTOMnPriceLine mnPriceLine = MnOrderPostActions.calcUnitPriceFromSalesPriceList(actionContext,
                actionContext.getValueDate(),
                customer,
                neededMoney,
                fromDoc,
                spareLine,
                priceClassifier1,
                priceClassifier2,
                priceClassifier3,
                priceClassifier4,
                priceClassifier5);

        // A found price line overrides the unit price already on the line; otherwise the existing
        // value is kept. For example, if the line shows 10 and the lookup returns a line priced
        // 12, then 12 is passed on.
        if (mnPriceLine != null)
            unitPrice = mnPriceLine.fetchPrice().getUnitPrice();

        // All other inputs are forwarded unchanged, so only unitPrice can differ from what the
        // form sent. A fixed BigDecimal.ZERO fills the argument slot after quantity.
        return MnOrderAndContractPostActions.postSpQtyDiscValueAndDiscPercent(actionContext,
                unitPrice,
                quantity,
                BigDecimal.ZERO,
                discountPercentLine,
                discountValueLine,
                spareLine,
                customer,
                money,
                fromDoc,
                priceClassifier1,
                priceClassifier2,
                priceClassifier3,
                priceClassifier4,
                priceClassifier5,
                flatSpMoney,
                sparePartsLines,
                tax1Percent,
                tax1Value,
                tax2Percent,
                tax2Value,
                tax3Percent,
                tax3Value,
                tax4Percent,
                tax4Value,
                flatRspMoney,
                flatSrvMoney);
    }


    // Offers proposed solutions for the dysfunction chosen on the same row. A null dysfunction or
    // one without proposed solutions gives an empty list, and empty entries are dropped before
    // filtering.
    @SuggestionProvider(fieldId = "dysfunctions.proposedSolution", contextFields = {"dysfunctions.dysfunction"})
    public SuggestionList suggestProposedSolutions(ActionContext actionContext, EntityReferenceData dysfunctionRef) {
        DTOMnDysfunction dysfunction = (DTOMnDysfunction) getReference(actionContext, dysfunctionRef);
        SuggestionList suggestionList = new SuggestionList();
        if (dysfunction == null || ObjectChecker.isEmptyOrNull(dysfunction.getProposedSolutions()))
            return suggestionList;
        suggestionList.addItems(dysfunction.getProposedSolutions().stream()
                .map(GeneratedDTOMnDysfunctionProposedSolutionLine::getProposedSolution)
                .filter(ObjectChecker::isNotEmptyOrNull)
                .collect(Collectors.toList()));
        // Narrows the suggestions by the text currently typed in the field.
        return suggestionList.filter(actionContext.fieldValueStr());
    }
    // Limits the troubleLevel lookup to levels that appear in the chosen contract's terms. If the
    // contract is missing, the criteria are built from the dummy start only. For example, terms
    // with levels A, A and B give id in (A, B) after distinct().
    @SearcherContext(fieldId = "troubleLevel", contextFields = "srvContract")
    public DTOCriteria filterTroubleLevel(ActionContext actionContext, EntityReferenceData srvContract) {
        DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
        DTOMnSrvContract mnSrvContract = (DTOMnSrvContract) getReference(actionContext, srvContract);
        if (ObjectChecker.isEmptyOrNull(mnSrvContract))
            return builder.build();
        List<String> troubleLevelIds =
                mnSrvContract.getContractTerms()
                        .stream()
                        .map(GeneratedDTOMnSrvContractTermLine::getTroubleLevel)
                        .filter(ObjectChecker::isNotEmptyOrNull)
                        .map(EntityReferenceData::getId)
                        .distinct()
                        .collect(Collectors.toList());

        // If no term has a level, the id restriction is skipped rather than built with an empty
        // list.
        if (ObjectChecker.isNotEmptyOrNull(troubleLevelIds))
            builder = builder.and().field("id").in(troubleLevelIds);
        return builder.build();
    }

    // Despite its name, this runs when troubleDescription changes and fills troubleLevel, response
    // time and both remarks from the matching contract term. A null contract gives an empty list.
    @PostActor(value = "troubleDescription", contextFields = "srvContract")
    public ListOfGenericValues postTroubleLevel(ActionContext actionContext, EntityReferenceData mnContractDTO) {
        ListOfGenericValues values = new ListOfGenericValues();
        DTOMnSrvContract raw = (DTOMnSrvContract) getReference(actionContext, mnContractDTO);
        if (raw == null)
            return values;
        // Only the first term whose description equals the new field value is used, so when
        // several terms share a description, the earliest one in list order wins.
        DTOMnSrvContractTermLine dtoMnSrvContractTermLine = raw
                .getContractTerms()
                .stream()
                .filter(l -> ObjectChecker.areEqual(l.getTroubleDescription(), actionContext.fieldValue()))
                .findFirst()
                .orElse(null);
        // With no matching term, nothing is returned and the dependent fields get no values.
        if (dtoMnSrvContractTermLine != null) {
            values.addValue("troubleLevel", dtoMnSrvContractTermLine.getTroubleLevel());
            values.addValue("responseTime", dtoMnSrvContractTermLine.getResponseTime());
            values.addValue("remarks1", dtoMnSrvContractTermLine.getRemarks1());
            values.addValue("remarks2", dtoMnSrvContractTermLine.getRemarks2());

        }
        return values;
    }


    // Mirror of postTroubleLevel: runs when troubleLevel changes and fills troubleDescription,
    // response time and remarks from the first term with that level.
    @PostActor(value = "troubleLevel", contextFields = "srvContract")
    public ListOfGenericValues postTroubleDescription(ActionContext actionContext, EntityReferenceData mnContractDTO) {
        ListOfGenericValues values = new ListOfGenericValues();
        DTOMnSrvContract raw = (DTOMnSrvContract) getReference(actionContext, mnContractDTO);
        if (raw == null)
            return values;
        DTOMnSrvContractTermLine dtoMnSrvContractTermLine = raw
                .getContractTerms()
                .stream()
                .filter(l -> ObjectChecker.areEqual(l.getTroubleLevel(), actionContext.fieldValue()))
                .findFirst()
                .orElse(null);
        // With no term carrying the chosen level, the returned list stays empty.
        if (dtoMnSrvContractTermLine != null) {
            values.addValue("troubleDescription", dtoMnSrvContractTermLine.getTroubleDescription());
            values.addValue("responseTime", dtoMnSrvContractTermLine.getResponseTime());
            values.addValue("remarks1", dtoMnSrvContractTermLine.getRemarks1());
            values.addValue("remarks2", dtoMnSrvContractTermLine.getRemarks2());
        }
        return values;
    }

    // Restricts contract choices to the selected customer's contracts. Unlike the other searchers,
    // it returns null rather than dummy-based criteria when no customer is set.
    @SearcherContext(fieldId = "srvContract", contextFields = "customer")
    public DTOCriteria filterSrvContract(ActionContext actionContext, EntityReferenceData customer) {
        if (ObjectChecker.isEmptyOrNull(customer))
            return null;
        return DTOCriteriaBuilder.create().field("customer").equal(customer.getId()).build();
    }

    // Limits the troubleDescription lookup to descriptions referenced by the chosen contract's
    // terms. Ids are de-duplicated, and the id restriction is added only when at least one term
    // has a description.
    @SearcherContext(fieldId = "troubleDescription", contextFields = "srvContract")
    public DTOCriteria filterTroubleDescription(ActionContext actionContext, EntityReferenceData srvContract) {
        DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
        DTOMnSrvContract mnSrvContract = (DTOMnSrvContract) getReference(actionContext, srvContract);
        if (ObjectChecker.isEmptyOrNull(mnSrvContract))
            return builder.build();
        List<String> troubleDescriptinIds =
                mnSrvContract.getContractTerms()
                        .stream()
                        .map(GeneratedDTOMnSrvContractTermLine::getTroubleDescription)
                        .filter(ObjectChecker::isNotEmptyOrNull)
                        .map(EntityReferenceData::getId)
                        .distinct()
                        .collect(Collectors.toList());

        if (ObjectChecker.isNotEmptyOrNull(troubleDescriptinIds))
            builder = builder.and().field("id").in(troubleDescriptinIds);
        return builder.build();
    }
}

/*
 * Builds the lines of an aggregate real-estate collection document from the unpaid instalments of
 * rent contracts, and helps the user pick and fill an instalment code on a single line.
 * collectRentContracts turns the owner, buyer and site-dimension ranges into one query through
 * createCriteria and addFromAndTo. It runs that query against both regular and opening rent
 * contracts, filters each contract's instalments by due date, paid flag and optional earlier use,
 * and returns the result as the new value of details. The suggestion provider and the post actor
 * work on one details row through its rentContract reference. The class has no fields, so calls
 * share nothing but the action context.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.REOpeningRentContractWS;
import com.alrito.modules.realestate.contracts.RERentContractWS;
import com.alrito.modules.realestate.contracts.RealestateUtilityWs;
import com.alrito.modules.realestate.contracts.details.DTOAggrRECollectDocLine;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOREReservationLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.entities.DTOAbsRERentContract;
import com.alrito.modules.realestate.contracts.entities.DTOREInitialSalesContract;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;
import com.alrito.modules.realestate.contracts.valueobjects.DTOValidateContractInstalmentCodesReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.alrito.common.utilities.ObjectChecker.areAllEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;

/**
 * The annotation binds every action here to the AggrRECollectDoc entity; with no instance state,
 * each call depends only on its arguments and the action context.
 */
@ActionsClass(entityTypes = "AggrRECollectDoc")
public class AggrRECollectDocPostActions {

    /**
     * The context fields map in order onto the parameters after actionContext, and any of them may
     * be empty, which leaves that bound open.
     */
    @GUIAction(id = "collectRERentContracts", contextFields = {
            "fromOwner",
            "toOwner",
            "fromBuyer",
            "toBuyer",
            "fromSite",
            "toSite",
            "fromDate",
            "toDate"

    })
    public GUIActionResult collectRentContracts(
            ActionContext actionContext,
            EntityReferenceData fromOwner,
            EntityReferenceData toOwner,
            EntityReferenceData fromBuyer,
            EntityReferenceData toBuyer,
            FlatObject fromSite,
            FlatObject toSite,
            Date fromDate,
            Date toDate) {
        GUIActionResult result = new GUIActionResult();

        DTOExpressionBuilder criteria = createCriteria(fromOwner, toOwner, fromBuyer, toBuyer, fromSite, toSite);
        RERentContractWS ws = ServiceUtility.getServiceClient("RERentContract");
        REOpeningRentContractWS ows = ServiceUtility.getServiceClient("REOpeningRentContract");
        List<DTOAbsRERentContract> rentContracts = new ArrayList<>();
        // One criteria builder serves both services, and build() is called once per query, so
        // regular and opening contracts match the same filter; regular contracts come first in the
        // merged list and so first in the lines.
        rentContracts.addAll(ws.listPageMatching(new ListPageMatchingRequest("RERentContract", criteria.build())).getList());
        rentContracts.addAll(ows.listPageMatching(new ListPageMatchingRequest("REOpeningRentContract", criteria.build())).getList());
        List<DTOAggrRECollectDocLine> lines = new ArrayList<>();
        for (DTOAbsRERentContract contract : rentContracts) {
            // This setting is read again for every contract; when it is on, each contract costs
            // one extra service call.
            boolean excludeInstallmentsPreviouslyAddedToAggrCollectDoc =  ObjectChecker.isTrue_b((Boolean) ActionContextUtils.
                    getTermCachedField(actionContext, "termConfig.excludeInstallmentsPreviouslyAddedToAggrCollectDoc"));
            // When exclusion is off this stays an empty list, and the filter below never indexes
            // it, because the exclusion test short-circuits first.
            List<Boolean> results= new ArrayList<>();
            if (excludeInstallmentsPreviouslyAddedToAggrCollectDoc) {
                RealestateUtilityWs realEstateWS = ServiceUtility.getUtilityServiceClient(
                        RealestateUtilityWs.class ,"realestate");
                DTOValidateContractInstalmentCodesReq  req = new DTOValidateContractInstalmentCodesReq();
                req.setContractId(contract.getId());
                // A contract without details sends a request with no details set.
                if(contract.fetchDetails()!=null){
                req.setDetails(FlatObjectUtilies.convertListToAnotherType(contract.fetchDetails(),DTOREReservationLine.class));
                }
                // The filter reads results.get(i) for instalment i, so it relies on the service
                // answering one flag per detail in the same order.
                ListResult<Boolean>  listResult = realEstateWS.validateContractInstallmentCodesIfUsedBefore(new SendRequest<>(req));
                 results = listResult.getList();
            }
            // Details are fetched again on each pass, and null details yield no lines for that
            // contract.
            for (int i = 0; contract.fetchDetails() != null && i < contract.fetchDetails().size(); i++) {
                // A line is made only for an instalment that is not marked paid, passes the
                // due-date rules and, with exclusion on, was not flagged by the service. For
                // example, with no dates and value date 10 May, an unpaid instalment due 1 May is
                // taken and one due 20 May is not; with toDate 31 May, both are taken.
                DTOREPaymentLine instalmentLine = contract.fetchDetails().get(i);
                // without a date range only installments already due at the value date are collected
                if (!isTrue(instalmentLine.getPayed()) && (!areAllEmptyOrNull(fromDate, toDate) || instalmentLine.getDueDate().compareTo(actionContext.getValueDate()) <= 0)
                        && (isDateMatched(fromDate, toDate, instalmentLine.getDueDate()))
                && (!excludeInstallmentsPreviouslyAddedToAggrCollectDoc || !isTrue(results.get(i)))) {
                    DTOAggrRECollectDocLine line = new DTOAggrRECollectDocLine();
                    line.setRentContract(contract.toRef());
                    line.setInstallmentCode(instalmentLine.getInstallmentCode());
                    line.setNetValue(instalmentLine.getNetValue());
                    // The paid value is filled from the instalment's remaining value, not its net
                    // value, so a part-paid instalment contributes only what is still open.
                    line.setPaidValue(instalmentLine.getRemainingValue());
                    line.setType(instalmentLine.getType());
                    line.setDueDate(instalmentLine.getDueDate());
                    line.setFinancialPaper(instalmentLine.getFinancialPaper());
                    line.setReExpenseType(instalmentLine.getExpenseType());
                    lines.add(line);
                }
            }
        }

        // The lines are flattened into rows of the details collection and returned as an updated
        // value, not saved here.
        FlatObjectList flatList = FlatObjectUtilies.processCollection(lines, "details");
        result.addUpdatedValues("details", flatList);
        return result;
    }

    /**
     * Both bounds are inclusive and a null bound is open; dueDate must be non-null, since before
     * and after are called on it. For example, fromDate 1 March with due date 1 March is not
     * before, so it matches.
     */
    private boolean isDateMatched(Date fromDate, Date toDate, Date dueDate) {
        if (fromDate != null && dueDate.before(fromDate)) {
            return false;
        }
        if (toDate != null && dueDate.after(toDate)) {
            return false;
        }
        return true;
    }

    /**
     * Missing site filters become empty dimension objects so that their getters can be called
     * without null checks; a range with neither bound set adds no condition.
     */
    private DTOExpressionBuilder createCriteria(EntityReferenceData fromOwner, EntityReferenceData toOwner,
                                                EntityReferenceData fromBuyer, EntityReferenceData toBuyer, FlatObject flatFromSite, FlatObject flatToSite) {
        DTOSiteDimensions fromSite = FlatObjectUtilies.toRealObject(flatFromSite, DTOSiteDimensions.class.getName());
        if (fromSite == null) {
            fromSite = new DTOSiteDimensions();
        }
        DTOSiteDimensions toSite = FlatObjectUtilies.toRealObject(flatToSite, DTOSiteDimensions.class.getName());
        if (toSite == null) {
            toSite = new DTOSiteDimensions();
        }


        // Every query starts with cancelled equal to false, so cancelled contracts are never
        // collected, whatever the ranges.
        DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("cancelled").equal(false);
        criteria = addFromAndTo(fromOwner, toOwner, "owner", criteria);
        criteria = addFromAndTo(fromBuyer, toBuyer, "buyer", criteria);
        criteria = addFromAndTo(fromSite.getBlock(), toSite.getBlock(), "block", criteria);
        criteria = addFromAndTo(fromSite.getProject(), toSite.getProject(), "project", criteria);
        criteria = addFromAndTo(fromSite.getSquare(), toSite.getSquare(), "square", criteria);
        criteria = addFromAndTo(fromSite.getUnit(), toSite.getUnit(), "unit", criteria);
        criteria = addFromAndTo(fromSite.getBuilding(), toSite.getBuilding(), "building", criteria);
        criteria = addFromAndTo(fromSite.getFloor(), toSite.getFloor(), "floor", criteria);
        return criteria;
    }

    /**
     * Each set bound adds an inclusive comparison on the code of the referenced field, joined with
     * and. For example, owner from A10 to A20 yields owner.code greater than or equal to A10 and
     * owner.code less than or equal to A20, and with only a from bound, only the lower comparison
     * is added.
     */
    private DTOExpressionBuilder addFromAndTo(EntityReferenceData from, EntityReferenceData to, String fieldId,
                                              DTOExpressionBuilder criteria) {
        if (isNotEmptyOrNull(from)) {
            criteria = criteria.and().field(fieldId + ".code").greaterThanOrEqual(from.getCode());
        }

        if (isNotEmptyOrNull(to)) {
            criteria = criteria.and().field(fieldId + ".code").lessThanOrEqual(to.getCode());
        }
        return criteria;
    }

    /**
     * Resolves the row's contract reference and offers its instalment codes, filtered by the text
     * typed in the field; an unresolved reference gives an empty list.
     */
    @SuggestionProvider(fieldId = "details.installmentCode", contextFields = "details.rentContract")
    public SuggestionList suggestInstallmentCodeBasedOnFromDoc(ActionContext actionContext, EntityReferenceData contractRef) {
        IDTOContract contract = (IDTOContract) ActionContextUtils.getReference(actionContext, contractRef);
        if (contract != null) {
            return DTOREInitialSalesContract.fetchInstallmentCodeList(contract.fetchInstallmentLines())
                    .filter(actionContext.fieldValueStr());
        }
        return new SuggestionList();
    }

    /**
     * After an instalment code is entered, fills the other values of the same details row from the
     * referenced contract by reusing the single-document post action; an empty code returns no
     * values.
     */
    @PostActor(value = "details.installmentCode", contextFields = "details.rentContract")
    public ListOfGenericValues postInstallmentCode(ActionContext actionContext, EntityReferenceData contractRef) {
        ListOfGenericValues values = new ListOfGenericValues();
        String installmentCode = (String) actionContext.fieldValue();
        IDTOContract contract = (IDTOContract) ActionContextUtils.getReference(actionContext, contractRef);
        if (isNotEmptyOrNull(installmentCode)) {
            RECollectDocPostActions.postDataBasedOnInstallmentCodeFromLines(values, contract, installmentCode, null, "details");
        }
        return values;
    }
}

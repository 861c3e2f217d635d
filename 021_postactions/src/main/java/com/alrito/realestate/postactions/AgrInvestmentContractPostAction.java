/*
 * Provides three GUI hooks for investment contract forms. The first gives each installment info
 * line a start date and hands installment generation to RESalesDocPostActions. The second builds
 * the search filter for picking a contract to edit. The third copies a picked contract's header
 * fields and unpaid lines into the form. Installment start dates are chained: a running date
 * passes from one info line to the next. Copied unpaid lines get fresh GUI ids, and their origin
 * links are rewired so each detail still points at its copied info line.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.realestate.contracts.common.REDTOUtils;
import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAgrInvestmentContrInstInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAgrInvestmentContractLine;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.GeneratedDTOAgrInvestmentContractLine;
import com.alrito.modules.realestate.contracts.details.GeneratedDTOREPaymentLine;
import com.alrito.modules.realestate.contracts.entities.DTOAgrInvestmentContract;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;
import com.alrito.modules.realestate.enums.AgrInvestmentContractType;
import com.alrito.modules.realestate.enums.PeriodType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "AgrInvestmentContract")
public class AgrInvestmentContractPostAction {

    @GUIAction(id = "SInstallments", contextFields = { "installmentInfoLines", "details", "contractValue", "installmentsStartIn" })
    public GUIActionResult createInstallments(ActionContext context,
                                              List<? extends DTOAbsInstallmentInfoLine> installmentInfoLines, List<? extends DTOREPaymentLine> details,
                                              BigDecimal contractValue, Date installmentsStartIn) {
        // The contract value is wrapped in a sales-doc price object because the shared installment
        // routine takes the price in flat-object form.
        DTORESalesDocPrice price = new DTORESalesDocPrice();
        price.updateNulls();
        price.setPrice(contractValue);
        // With no start date, no info line gets a date and the lines go unchanged to the shared
        // routine.
        if (ObjectChecker.isNotEmptyOrNull(installmentsStartIn)) {
            // List order matters here: each line starts where the previous line's periods ended,
            // so a maintenance shift on one line also shifts every line after it.
            for (DTOAbsInstallmentInfoLine installmentInfoLine : installmentInfoLines) {
                DTOInstallmentInfo info = installmentInfoLine.getInstallmentInfo();
                // Lines without installment info are skipped and do not advance the running date.
                if (info == null) {
                    continue;
                }
                // The maintenance period is added only when its unit is set, and a null value
                // counts as zero. The unit must match a TimePeriodType constant name, or valueOf
                // throws IllegalArgumentException.
                if (ObjectChecker.isNotEmptyOrNull(info.getMaintenancePeriod().getUom())) {
                    installmentsStartIn = TimePeriodUtils.addTimePeriodToDate(installmentsStartIn, TimePeriodType.valueOf(info.getMaintenancePeriod().getUom()), ObjectChecker.toZeroIfNull(info.getMaintenancePeriod().getValue()));
                }
                info.setInstallmentStartDate(installmentsStartIn);
                // The running date moves one installment period past this line's start, ready for
                // the next line.
                installmentsStartIn = calcNextInstallmentInfoStartDate(installmentsStartIn, info);
            }
        }
        // The info lines now carry their start dates and go with the existing details to the
        // shared routine, which builds the action result.
        return RESalesDocPostActions.createInstallments(context, context.getValueDate(), FlatObjectUtilies.createFlatObject(price), null, null, false, installmentInfoLines, details, new ArrayList<>());
    }

    /**
     * Turns the info's installment period name into a PeriodType, or null when it is empty. It
     * gets that type's month count from REDTOUtils and moves the date forward by that many
     * Gregorian months. A period name that is not a PeriodType constant makes valueOf throw.
     */
    private Date calcNextInstallmentInfoStartDate(Date installmentsStartIn, DTOInstallmentInfo info) {
        PeriodType periodType = ObjectChecker.isEmptyOrNull(info.getInstallmentPeriod()) ? null : PeriodType.valueOf(info.getInstallmentPeriod());
        int periodMonths = REDTOUtils.getNumberOFMonthsForRentType(periodType);
        installmentsStartIn = DTORESalesDocPrice.moveToNextGregorianDate(installmentsStartIn, periodMonths);
        return installmentsStartIn;
    }

    /**
     * When the type is NewContract, the criteria restrict the lookup to records with a null id.
     * Otherwise they exclude the current contract and any contract that already has editByContract
     * set. They also narrow by buyer and category when those fields are filled.
     */
    @SearcherContext(fieldId = "editedContract", contextFields = { "id",
            "buyer", "contractCategory",
            "type" })
    public DTOCriteria filterContract(ActionContext context, String id, EntityReferenceData buyer, EntityReferenceData category, String type) {
        if (ObjectChecker.areEqual(type, AgrInvestmentContractType.NewContract)) {
            return DTOCriteriaBuilder.create().field("id").isNull().build();
        }
        DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create()
                .field("id").notEqual(id)
                .and().field("editByContract").isNull();
        // A null buyer or category leaves that field out of the filter instead of matching on
        // null.
        if (buyer != null) {
            builder = builder.and().field("buyer").equal(buyer.getId());
        }
        if (category != null) {
            builder = builder.and().field("contractCategory").equal(category.getId());
        }
        return builder.build();
    }


    /**
     * Runs after editedContract is set. It resolves the chosen reference to the full contract and
     * returns an empty value list when nothing resolves.
     */
    @PostActor("editedContract")
    public ListOfGenericValues postEditedContract(ActionContext context) {
        DTOAgrInvestmentContract contract = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());

        if (ObjectChecker.isEmptyOrNull(contract))
            return new ListOfGenericValues();

        ListOfGenericValues values = new ListOfGenericValues();
        values.updateValue("buyer", contract.getBuyer());
        values.updateValue("contractCategory", contract.getContractCategory());
        values.updateValue("contractValue", contract.getContractValue());
        values.updateValue("estate", contract.getEstate());
        values.updateValue("contractPeriod", contract.getContractPeriod());

        // Keeps lines whose payed flag is not true, so lines with a false payed flag are kept as
        // unpaid.
        List<DTOAgrInvestmentContractLine> unPaidDetails = contract.getDetails().stream().filter(ObjectChecker.notEqualPredicate(true, GeneratedDTOREPaymentLine::getPayed)).collect(Collectors.toList());
        // When every line is paid, only the header fields are returned, and the form's details and
        // installment info lines are not updated.
        if (ObjectChecker.isEmptyOrNull(unPaidDetails)) {
            return values;
        }
        // Each copied detail gets a new GUI id, so no copied row keeps the source contract's line
        // id.
        for (DTOAgrInvestmentContractLine unPaidDetail : unPaidDetails) {
            unPaidDetail.setId(SequentialUUID.guiUUID());
        }

        // Only info lines referenced by at least one unpaid detail are copied. Details with a null
        // origin line id refer to no info line.
        Set<String> installmentsInfoLinesIds = unPaidDetails.stream().map(GeneratedDTOAgrInvestmentContractLine::getOriginLineId).filter(Objects::nonNull).collect(Collectors.toSet());
        List<DTOAgrInvestmentContrInstInfoLine> unPaidInstallmentInfoLines = contract.getInstallmentInfoLines().stream().filter(l -> installmentsInfoLinesIds.contains(l.getId())).collect(Collectors.toList());
        for (DTOAgrInvestmentContrInstInfoLine unPaidInstallmentInfoLine : unPaidInstallmentInfoLines) {
            // The old id is kept so matching details can be rewired. For example, details whose
            // origin is A are switched to new id B before the info line itself becomes B.
            String oldId = unPaidInstallmentInfoLine.getId();
            String newId = SequentialUUID.guiUUID();
            for (DTOAgrInvestmentContractLine unPaidDetail : unPaidDetails) {
                if (ObjectChecker.areEqual(unPaidDetail.getOriginLineId(), oldId)) {
                    unPaidDetail.setOriginLineId(newId);
                }
            }
            unPaidInstallmentInfoLine.setId(newId);
        }
        // Both collections are flattened under the form's own field names, so they fill those
        // grids directly.
        values.updateValue("details", FlatObjectUtilies.processCollection(unPaidDetails, "details"));
        values.updateValue("installmentInfoLines", FlatObjectUtilies.processCollection(unPaidInstallmentInfoLines, "installmentInfoLines"));

        return values;
    }


}

/*
 * Supplies form actions for course contracts and their cancellations. When a course is picked, its
 * sales price fills the line unit price. When a contract is picked on a cancellation, its header
 * fields and all three line collections are copied over as cancellation lines. Each action returns
 * a ListOfGenericValues of field paths and values rather than editing the form itself. For
 * cancellations it also suggests installment codes from the chosen contract's schedule lines, and
 * keeps schedule payment value and date disabled.
 */
package com.alrito.education.postactions.util;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.education.contracts.details.DTOEDCourCancelScheduledPayLine;
import com.alrito.modules.education.contracts.details.DTOEDCourseCancelPaymentLine;
import com.alrito.modules.education.contracts.details.DTOEDCourseCancellingLine;
import com.alrito.modules.education.contracts.details.DTOEDCourseContractPaymentLine;
import com.alrito.modules.education.contracts.details.DTOEDCourseContractStudentLine;
import com.alrito.modules.education.contracts.details.DTOEDCourseScheduledPayLine;
import com.alrito.modules.education.contracts.details.GeneratedDTOAbsEDPaymentScheduleLine;
import com.alrito.modules.education.contracts.entities.DTOEDCourse;
import com.alrito.modules.education.contracts.entities.DTOEDCourseContract;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The post actors here apply to both entity types; the methods that name their own entity types
 * narrow this to cancellations.
 */
@ActionsClass(entityTypes = {"EDCourseContract", "EDCourseContractCancel"})
public class EDCourseContractPostActions {


    @PostActor("course")
    public ListOfGenericValues sumUpMarks(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        // The edited field holds a reference that is resolved into the full course; if the result
        // is empty or null, no values are returned and the current price stays.
        DTOEDCourse dtoCourse = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
        if (ObjectChecker.isEmptyOrNull(dtoCourse))
            return values;

        // Only the unit price path is set, e.g. a course with sales price 150 puts 150 into
        // details.price.unitPrice.
        values.addValue("details.price.unitPrice", dtoCourse.getSalesPrice());
        return values;
    }

    @PostActor("courseContract")
    public ListOfGenericValues postCourseContract(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        DTOEDCourseContract courseContract = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
        if (ObjectChecker.isEmptyOrNull(courseContract))
            return values;

        // Header fields are copied first; money goes through createFlatObject so it is sent in
        // flat form like the line collections below.
        values.addValue("subsidiary", courseContract.getSubsidiary());
        values.addValue("money", FlatObjectUtilies.createFlatObject(courseContract.getMoney()));
        values.addValue("totalCost", courseContract.getTotalCost());
        values.addValue("remarks", courseContract.getRemarks());


        List<DTOEDCourseCancellingLine> contractCancelLines = new ArrayList<>();
        DTOEDCourseCancellingLine cancellingLine;
        for (DTOEDCourseContractStudentLine line : courseContract.getDetails()) {
            // Each student line is converted to the compatible cancellation line type and then
            // given a fresh GUI id, replacing whatever id the conversion left.
            cancellingLine = (DTOEDCourseCancellingLine) FlatObjectUtilies.convertBetweenCompatibleTypes(line, DTOEDCourseCancellingLine.class);
            cancellingLine.setId(SequentialUUID.guiUUID());
            contractCancelLines.add(cancellingLine);
        }

        // The list is flattened under the same path it is stored in; a contract with no lines
        // still sends an empty list.
        values.addValue("details", FlatObjectUtilies.processCollection(contractCancelLines, "details"));

        List<DTOEDCourseCancelPaymentLine> paymentLines = new ArrayList<>();
        DTOEDCourseCancelPaymentLine cancelPaymentLine;
        // Payment lines go through the same convert, re-id and flatten steps.
        for (DTOEDCourseContractPaymentLine line : courseContract.getPaymentLines()) {
            cancelPaymentLine = (DTOEDCourseCancelPaymentLine) FlatObjectUtilies.convertBetweenCompatibleTypes(line, DTOEDCourseCancelPaymentLine.class);
            cancelPaymentLine.setId(SequentialUUID.guiUUID());
            paymentLines.add(cancelPaymentLine);

        }
        values.addValue("paymentLines", FlatObjectUtilies.processCollection(paymentLines, "paymentLines"));

        List<DTOEDCourCancelScheduledPayLine> contractScheduledLines = new ArrayList<>();
        DTOEDCourCancelScheduledPayLine scheduledPayLine;
        // Schedule lines likewise; these copies are the rows the two methods below act on.
        for (DTOEDCourseScheduledPayLine line : courseContract.getScheduleLines()) {
            scheduledPayLine = (DTOEDCourCancelScheduledPayLine) FlatObjectUtilies.convertBetweenCompatibleTypes(line, DTOEDCourCancelScheduledPayLine.class);
            scheduledPayLine.setId(SequentialUUID.guiUUID());
            contractScheduledLines.add(scheduledPayLine);
        }
        values.addValue("scheduleLines", FlatObjectUtilies.processCollection(contractScheduledLines, "scheduleLines"));

        return values;
    }

    // The contract named in the courseContract context field arrives as the contract argument.
    @SuggestionProvider(entityTypes = "EDCourseContractCancel", fieldId = "scheduleLines.installmentCode", contextFields = "courseContract")
    public SuggestionList suggestInstallmentCodes(ActionContext actionContext, EntityReferenceData contract) {
        SuggestionList list = new SuggestionList();
        DTOEDCourseContract courseContract = ActionContextUtils.getReference(actionContext, contract);

        if (ObjectChecker.isEmptyOrNull(courseContract))
            return list;

        // Codes are taken in schedule order with no filtering, so duplicate or null codes reach
        // the suggestions as they are.
        List<String> codes = courseContract.getScheduleLines().stream()
                .map(GeneratedDTOAbsEDPaymentScheduleLine::getInstallmentCode)
                .collect(Collectors.toList());
        list.addItems(codes);
        return list;
    }

    // Returns Disabled on every call, so payment value and date on cancellation schedule lines
    // cannot be edited by hand.
    @PreValidators({@PreValidator(entityTypes = "EDCourseContractCancel", value = "scheduleLines.paymentValue"),
            @PreValidator(entityTypes = "EDCourseContractCancel", value = "scheduleLines.paymentDate")})
    public WidgetState preValidatePaymentValueAndDate(ActionContext actionContext) {
        return WidgetState.Disabled;
    }


}

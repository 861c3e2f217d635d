/*
 * Supports the closing invoice of a patient admission. collectHMSInvoices lists the admission's
 * invoices of every invoice type through
 * HMSChangePatientPricePlanPostActions.collectInvoicesMatchingCriteria and turns each into a
 * dated, signed value line of the details grid. postPercentAndValue keeps each tax, fee and
 * discount percent in step with its value against the total. filterPatientAdmission limits the
 * admission searcher to admissions not yet tied to a closing invoice.
 */
package com.alrito.hms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.hms.contracts.details.DTOHMSClosingInvoiceLine;
import com.alrito.modules.hms.contracts.entities.IDTOHMSInvoice;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "HMSClosingInvoice")
public class HMSClosingInvoicePostActions {

    @GUIAction(id = "CollectHMSInvoices", contextFields = { "patientAdmission" })
    public GUIActionResult collectHMSInvoices(ActionContext actionContext, EntityReferenceData patientAdmission) {
        GUIActionResult result = new GUIActionResult();
        // No date range is offered here, so the admission alone decides which invoices are
        // collected.
        if (ObjectChecker.isEmptyOrNull(patientAdmission)) {
            return result.failure(NaMaText.resource("PatientAdmissionIsRequired"));
        }
        DTOCriteria criteria = DTOCriteriaBuilder.create().field("patientAdmission").equal(patientAdmission.getId())
                .build();
        List<IDTOHMSInvoice> invoices = HMSChangePatientPricePlanPostActions
                .collectInvoicesMatchingCriteria(criteria);
        List<DTOHMSClosingInvoiceLine> lines = new ArrayList<>();
        for (IDTOHMSInvoice invoice : invoices) {
            DTOHMSClosingInvoiceLine line = new DTOHMSClosingInvoiceLine();
            line.setInvoice(invoice.toRef());
            line.setOnDate(invoice.getValueDate());
            // Return invoices count against the total: a return with a net price of 150 is stored
            // as -150, while an ordinary invoice of 150 stays 150.
            line.setValue(invoice.isReturn() ? invoice.fetchNetPrice().negate() : invoice.fetchNetPrice());
            lines.add(line);
        }
        FlatObjectList flatList = FlatObjectUtilies.processCollection(lines, "details");
        result.addUpdatedValues("details", flatList);
        return result;
    }

    /**
     * Percent and value fields are paired by name, and every one of them receives the totalValues
     * field as the base amount.
     */
    @PostActors({ @PostActor(value = "tax1Percent", contextFields = "totalValues"),
            @PostActor(value = "tax1Value", contextFields = "totalValues"),
            @PostActor(value = "tax2Percent", contextFields = "totalValues"),
            @PostActor(value = "tax2Value", contextFields = "totalValues"),
            @PostActor(value = "fees1Percent", contextFields = "totalValues"),
            @PostActor(value = "fees1Value", contextFields = "totalValues"),
            @PostActor(value = "fees2Percent", contextFields = "totalValues"),
            @PostActor(value = "fees2Value", contextFields = "totalValues"),
            @PostActor(value = "discount1Percent", contextFields = "totalValues"),
            @PostActor(value = "discount1Value", contextFields = "totalValues"),
            @PostActor(value = "discount2Percent", contextFields = "totalValues"),
            @PostActor(value = "discount2Value", contextFields = "totalValues") })
    public ListOfGenericValues postPercentAndValue(ActionContext context, BigDecimal total) {
        ListOfGenericValues values = new ListOfGenericValues();
        // A percent edit recomputes the paired value and a value edit recomputes the paired
        // percent; for example, editing fees1Percent writes fees1Value, and editing discount2Value
        // writes discount2Percent. The result holds only that one paired field.
        if (context.getFieldId().contains("Percent")) {
            values.addValue(context.getFieldId().replace("Percent", "Value"),
                    NaMaMath.calcPercentageValue(total, (BigDecimal) context.fieldValue()));
        } else {
            values.addValue(context.getFieldId().replace("Value", "Percent"),
                    NaMaMath.calcPercentage(total, (BigDecimal) context.fieldValue()));
        }
        return values;
    }

    /**
     * Only admissions whose closingInvoice is empty are offered, so an admission that already has
     * a closing invoice is not listed.
     */
    @SearcherContext(fieldId = "patientAdmission", contextFields = "patient")
    public DTOCriteria filterPatientAdmission(ActionContext actionContext, EntityReferenceData patient) {
        DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("closingInvoice").isNull();
        // Without a patient the searcher lists unclosed admissions of all patients.
        if (ObjectChecker.isEmptyOrNull(patient)) {
            return builder.build();
        } else {
            builder = builder.and().field("patient").equal(patient.getId());
        }
        return builder.build();
    }

}

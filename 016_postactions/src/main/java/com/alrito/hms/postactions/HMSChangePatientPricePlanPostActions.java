/*
 * Collects a patient's invoices into the details table of the price-plan change form, and keeps
 * the recorded old values read-only. collectHMSInvoices checks its inputs and builds criteria from
 * the patient plus an optional value-date range and admission. It hands that criteria to
 * collectInvoicesMatchingCriteria, which queries every HMS invoice type. Each invoice becomes a
 * details line holding its current five price classifiers and net price, returned as the updated
 * "details" value. The pre-validator returns Disabled for those six old-value columns.
 */
package com.alrito.hms.postactions;

import com.alrito.common.constants.CommonConstants;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.hms.contracts.details.DTOHMSChangePricePlanLine;
import com.alrito.modules.hms.contracts.entities.IDTOHMSInvoice;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "HMSChangePatientPricePlan")
public class HMSChangePatientPricePlanPostActions {

    @GUIAction(id = "CollectHMSInvoices", contextFields = { "patient", "patientAdmission", "fromDate", "toDate" })
    public GUIActionResult collectHMSInvoices(ActionContext actionContext, EntityReferenceData patient,
            EntityReferenceData patientAdmission, Date fromDate, Date toDate) {
        GUIActionResult result = new GUIActionResult();
        // The check fails only when all three are empty, so one date alone is accepted; for
        // example, only fromDate gives an open-ended range starting on that day.
        if (ObjectChecker.areAllEmptyOrNull(fromDate, toDate, patientAdmission)) {
            return result.failure(
                    TranslationUtil.translatedText("Patient Admission or From Date and To Date is Required"));
        }
        if (ObjectChecker.isEmptyOrNull(patient)) {
            return result.failure(TranslationUtil.translatedText("Patient is required"));
        }
        // The patient always filters the results, and each later condition is joined with AND, so
        // every extra input narrows the match.
        DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("patient")
                .equal(patient.getId());
        // Dates are serialized with DateFieldUtils before comparison, and both bounds are
        // inclusive.
        if (fromDate != null) {
            builder = builder.and().field("valueDate")
                    .greaterThanOrEqual(DateFieldUtils.serializedDate(fromDate));
        }
        if (toDate != null) {
            builder = builder.and().field("valueDate").lessThanOrEqual(DateFieldUtils.serializedDate(toDate));
        }
        // Giving an admission restricts the results to that admission's invoices, on top of any
        // date range.
        if (patientAdmission != null) {
            builder = builder.and().field("patientAdmission").equal(patientAdmission.getId());
        }
        DTOCriteria criteria = builder.build();
        List<IDTOHMSInvoice> invoices = collectInvoicesMatchingCriteria(criteria);
        List<DTOHMSChangePricePlanLine> lines = new ArrayList<>();
        // Each invoice's current classifiers and net price are stored as the "old" values, so the
        // form shows what the invoice had before any plan change.
        for (IDTOHMSInvoice invoice : invoices) {
            DTOHMSChangePricePlanLine line = new DTOHMSChangePricePlanLine();
            line.setInvoice(invoice.toRef());
            line.setOldPriceClassifier1(invoice.getPriceClassifier1());
            line.setOldPriceClassifier2(invoice.getPriceClassifier2());
            line.setOldPriceClassifier3(invoice.getPriceClassifier3());
            line.setOldPriceClassifier4(invoice.getPriceClassifier4());
            line.setOldPriceClassifier5(invoice.getPriceClassifier5());
            line.setOldInvoiceTotal(invoice.fetchNetPrice());
            lines.add(line);
        }
        // The lines are flattened under the "details" key and sent back as that field's updated
        // value.
        FlatObjectList flatList = FlatObjectUtilies.processCollection(lines, "details");
        result.addUpdatedValues("details", flatList);
        return result;
    }

    /**
     * Runs the same criteria against the service of each type in HMS_INVOICE_TYPES and appends the
     * results in type order. The fields used in the criteria (patient, valueDate,
     * patientAdmission) must exist on every invoice type.
     */
    public static List<IDTOHMSInvoice> collectInvoicesMatchingCriteria(DTOCriteria criteria) {
        List<IDTOHMSInvoice> invoices = new ArrayList<>();
        for (String type : CommonConstants.HMS_INVOICE_TYPES) {
            EntityService service = (EntityService) ServiceUtility.getServiceClient(type);
            invoices.addAll(service.listPageMatching(new ListPageMatchingRequest(type, criteria)).getList());
        }
        return invoices;
    }

    /**
     * All six old-value columns of the details lines get the Disabled state, whatever the context.
     */
    @PreValidators({ @PreValidator("details.oldPriceClassifier1"), @PreValidator("details.oldPriceClassifier2"),
            @PreValidator("details.oldPriceClassifier3"), @PreValidator("details.oldPriceClassifier4"),
            @PreValidator("details.oldPriceClassifier5"), @PreValidator("details.oldInvoiceTotal") })
    public WidgetState disablePriceClassifiersAndTotal(ActionContext actionContext) {
        return WidgetState.Disabled;
    }

}

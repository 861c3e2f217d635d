/*
 * Provides server-side post actions and a search filter for two hospital invoice entity types.
 * They run when a user edits a service line's medical service or one of its five price
 * classifiers. Each annotation names the triggering field and lists the context fields, whose
 * values arrive as the parameters after the ActionContext, in the listed order. Each post action
 * creates an empty ListOfGenericValues, passes it to shared helpers in HMSCommonPostActions and
 * HMSSurgeryInvoicePostActions that add to it, and returns it. The searcher narrows medical
 * service lookups by specialty and by service category.
 */
package com.alrito.hms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.hms.contracts.details.DTOAbsInvoiceOverheadItem;
import com.alrito.modules.hms.contracts.details.DTOHMSAbsMedicalSuppliesLine;
import com.alrito.modules.hms.contracts.details.IDTOHMSInvoiceLine;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;

import java.util.Date;
import java.util.List;

/**
 * The same handlers are registered for both listed entity types, so a change here affects both
 * kinds of invoice.
 */
@ActionsClass(entityTypes = {"HMSServicesInvoice", "HMSServiceSupplyInvoice"})
public class HMSServicesInvoicePostActions {

    // The parameters follow the order of contextFields: the whole edited line comes as flatLine,
    // and details and overheadItems arrive as supplyDetails and overhead.
    @PostActor(value = "servicesLines.medicalService", contextFields = {"valueDate", "doctor", "patient", "patientAdmission", "insuranceClass",
            "medicalInsuranceCompany", "hmsDocCategory", "____ALL_LINE___servicesLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
            "priceClassifier4", "priceClassifier5", "subsidiary", "details", "overheadItems"})
    public ListOfGenericValues postMedicalService(ActionContext context, Date date, EntityReferenceData docRef, EntityReferenceData patientRef2,
                                                  EntityReferenceData admissionRef, EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef, EntityReferenceData hmsDocCategory,
                                                  FlatObject flatLine, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
                                                  EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidaryRef,
                                                  List<DTOHMSAbsMedicalSuppliesLine> supplyDetails, List<DTOAbsInvoiceOverheadItem> overhead) {

        // The helpers below fill this one list in place, so each call adds to what the earlier
        // calls put there.
        ListOfGenericValues actionResult = new ListOfGenericValues();
        // If converting the flat line yields null, the empty result is returned and no helper
        // runs.
        IDTOHMSInvoiceLine line = (IDTOHMSInvoiceLine) FlatObjectUtilies.toRealObject(flatLine);
        if (line == null)
            return actionResult;
        // When the triggering field is details.item.item, the list is replaced by the inventory
        // item post action's result before anything else is added. That call gets only the context
        // and date, with the other three arguments null.
        if (ObjectChecker.areEqual(context.getFieldId(), "details.item.item"))
            actionResult = BasicSCDocumentPostActions.postInvItemItem(context, date, null, null, null);
        // requestFromLine receives the untyped flat line, the header references and the overhead
        // items, and writes its values into actionResult.
        HMSCommonPostActions.requestFromLine(context, date, docRef, patientRef2, admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory,
                flatLine, actionResult, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidaryRef, overhead);
        // Supply details are worked out from the typed line's medical service, with the document's
        // current supply lines passed in alongside.
        HMSSurgeryInvoicePostActions.getSupplyDetailsFromType(context, line.fetchMedicalService(), supplyDetails, actionResult, date, docRef, patientRef2, admissionRef,
                insuranceRef, medicalInsuranceRef, hmsDocCategory, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidaryRef, line);
        return actionResult;
    }

    @SearcherContext(fieldId = "serviceLines.medicalService", contextFields = {"medicalSpecialty", "serviceLines.medicalSpecialty",
            "serviceLines.serviceCategory"})
    public DTOCriteria filterMedicalService(ActionContext context, EntityReferenceData medicalSpecialty, EntityReferenceData lineSpecialty,
                                            EntityReferenceData serviceCategoryRef) {
        // dummy() gives the expression a starting point, so each optional condition below can be
        // joined with and() whether or not an earlier one was added.
        DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
        // The line's specialty takes precedence; the header specialty is used only when the line
        // has none.
        EntityReferenceData specialty = ObjectChecker.getFirstNotEmptyObj(lineSpecialty, medicalSpecialty);
        // The bracketed or isNull branch keeps services that have no specialty selectable
        // alongside those that match it.
        if (specialty != null) {
            expressionBuilder = expressionBuilder.and().openBraket().field("medicalSpecialty").equal(specialty.getId()).or()
                    .field("medicalSpecialty").isNull().closeBraket();
        }
        // The category condition uses the same pattern: a service passes if its category matches
        // or it has none.
        if (serviceCategoryRef != null) {
            expressionBuilder = expressionBuilder.and().openBraket().field("serviceCategory").equal(serviceCategoryRef.getId()).or()
                    .field("serviceCategory").isNull().closeBraket();
        }
        return expressionBuilder.build();
    }

    // One actor is declared for each of the five classifier fields, all with identical context
    // fields, so a change to any classifier runs the same method. Unlike the medical service
    // actor, no details or overhead items are requested.
    @PostActors({@PostActor(value = "serviceLines.priceClassifier1", contextFields = {"valueDate", "doctor", "patient", "patientAdmission",
            "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory", "____ALL_LINE___serviceLines", "priceClassifier1", "priceClassifier2",
            "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary",}),
            @PostActor(value = "serviceLines.priceClassifier2", contextFields = {"valueDate", "doctor", "patient", "patientAdmission",
                    "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory", "____ALL_LINE___serviceLines", "priceClassifier1", "priceClassifier2",
                    "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary",}),
            @PostActor(value = "serviceLines.priceClassifier3", contextFields = {"valueDate", "doctor", "patient", "patientAdmission", "insuranceClass",
                    "medicalInsuranceCompany", "hmsDocCategory", "____ALL_LINE___serviceLines", "priceClassifier1", "priceClassifier2", "priceClassifier3",
                    "priceClassifier4", "priceClassifier5", "subsidiary",}),
            @PostActor(value = "serviceLines.priceClassifier4", contextFields = {"valueDate", "doctor", "patient", "patientAdmission",
                    "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory", "____ALL_LINE___serviceLines", "priceClassifier1", "priceClassifier2",
                    "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary",}),
            @PostActor(value = "serviceLines.priceClassifier5", contextFields = {"valueDate", "doctor", "patient", "patientAdmission",
                    "insuranceClass", "medicalInsuranceCompany", "hmsDocCategory", "____ALL_LINE___serviceLines", "priceClassifier1", "priceClassifier2",
                    "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary",}),})
    public ListOfGenericValues postPriceClassifiers(ActionContext context, Date date, EntityReferenceData docRef, EntityReferenceData patientRef2,
                                                    EntityReferenceData admissionRef, EntityReferenceData insuranceRef, EntityReferenceData medicalInsuranceRef,
                                                    EntityReferenceData hmsDocCategory, FlatObject flatLine, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
                                                    EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
                                                    EntityReferenceData subsidaryRef) {

        ListOfGenericValues actionResult = new ListOfGenericValues();
        // The flat line is not converted or null-checked here. It goes unchanged to the shared
        // helper, together with the field id serviceLines.price.
        HMSSurgeryInvoicePostActions.postClassifiersInInvoicesLines(context, date, docRef, patientRef2, admissionRef, insuranceRef, medicalInsuranceRef, hmsDocCategory,
                flatLine, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidaryRef, actionResult, "serviceLines.price");
        return actionResult;
    }

}

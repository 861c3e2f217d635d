/*
 * Fills in and filters fields on the evacuation party document and starts creation of its approval
 * documents. When a source document is chosen in "fromDoc", the searcher limits candidates by
 * return date, and the post actor copies the vacation data back into the form. Two buttons share
 * one helper that calls the human resource utility service, differing only in whether the approval
 * documents are saved as drafts.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.entities.DTOAbstractAggregateVacation;
import com.alrito.modules.humanresource.contracts.entities.DTOAbstractVacationDocument;
import com.alrito.modules.humanresource.requests.DTOEvacuationApprovalCreatorReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass( // NOSONAR
        entityTypes = { "EvacuationPartyDocument" }) // NOSONAR
public class EvacuationPartyDocumentPostActions { // NOSONAR

    // Builds the "fromDoc" searcher filter from the form's value date, but only for source types
    // that carry a return date.
    @SearcherContext(fieldId = "fromDoc", contextFields = { "valueDate", })
    public DTOCriteria filterDocs(ActionContext actionContext, Date valuDate) {

        final String entityType = actionContext.getFilteredTypeForSearcherContext();

        final Class<?> fromDocCLass = DTOClassCalculator.getDTOClassFor(entityType);

        // Vacation documents and aggregated vacations match by DTO class, while "MultiEmpVacation"
        // matches only by its entity type name.
        final boolean classHasReturnDate =
                DTOAbstractVacationDocument.class.isAssignableFrom(fromDocCLass) || DTOAbstractAggregateVacation.class.isAssignableFrom(fromDocCLass)
                        || ObjectChecker.areEqual(entityType, "MultiEmpVacation");
        if (!classHasReturnDate) {
            // No criteria is returned for source types without a return date, because the
            // "returnDate" condition below would not apply to them.
            return null;
        }

        // Keeps only sources whose return date is on or after the value date, so a vacation that
        // ended before the value date cannot be picked; the date is serialized as a Date field
        // value.
        return DTOCriteriaBuilder.create().field("returnDate").greaterThanOrEqual(FieldTypesUtils.toString(FieldType.Date, valuDate)).build();
    }

    @PostActor("fromDoc")
    public ListOfGenericValues postFromDoc(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData erd = (EntityReferenceData) context.fieldValue();
        Object fromDoc = ActionContextUtils.getReference(context, erd);
        // The two vacation shapes expose the same getters but share no type here, so each gets its
        // own branch into copyVacationInfo.
        if (fromDoc instanceof DTOAbstractVacationDocument vacation) {
            copyVacationInfo(values, vacation.getEmployee(), vacation.getStartDate(), vacation.getReturnDate(), vacation.getVacationPeriod(), vacation.getContInfoDuringVacat());
        } else if (fromDoc instanceof DTOAbstractAggregateVacation aggregated) {
            copyVacationInfo(values, aggregated.getEmployee(), aggregated.getStartDate(), aggregated.getReturnDate(), aggregated.getVacationPeriod(),
                    aggregated.getContInfoDuringVacat());
        } else {
            // Covers an empty selection and any other source type: the copied fields are cleared
            // and the period is reset to zero rather than null, while contact info is left out of
            // the values.
            values.addValue("employee", null);
            values.addValue("startDate", null);
            values.addValue("returnDate", null);
            values.addValue("vacationPeriod", BigDecimal.ZERO);
        }
        return values;
    }

    private static void copyVacationInfo(ListOfGenericValues values, EntityReferenceData employee, Date startDate, Date returnDate, BigDecimal vacationPeriod,
            DTOContactInfo contactInfoDuringVacation) {
        values.addValue("employee", employee);
        values.addValue("startDate", startDate);
        values.addValue("returnDate", returnDate);
        values.addValue("vacationPeriod", vacationPeriod);
        // Contact info is flattened only when present, so a source without it adds no
        // "contInfoDuringVacat" entry.
        if (contactInfoDuringVacation != null) {
            values.addValue("contInfoDuringVacat", FlatObjectUtilies.createFlatObject(contactInfoDuringVacation));
        }
    }

    @GUIAction(id = "generateApprovalDocs", mustBeSaved = true, contextFields = { "id", "approvalSettings" })
    public GUIActionResult generateApprovalDocs(ActionContext actionContext, String docId, EntityReferenceData settings) {
        // Saved (non-draft) approval documents.
        return generateDocs(settings, false, docId);
    }

    // Only checks that approval settings exist; the settings themselves are not put on the
    // request, so the service works from the document id alone.
    private static GUIActionResult generateDocs(EntityReferenceData settings, boolean saveAsDraft, String docId) {
        if (ObjectChecker.isEmptyOrNull(settings)) {
            return new GUIActionResult().failure(NaMaText.resource("PleaseDefineApprovalSettings"));
        }
        HRUtilityWS client = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
        DTOEvacuationApprovalCreatorReq req = new DTOEvacuationApprovalCreatorReq();
        req.setSaveAsDraft(saveAsDraft);
        req.setEvacuationPartyId(docId);
        client.createEvacuationApprovalDocs(new SendRequest(req));
        return new GUIActionResult();
    }

    @GUIAction(id = "generateDraftApprovalDocs", mustBeSaved = true, contextFields = { "id", "approvalSettings" })
    public GUIActionResult generateDraftApprovalDocs(ActionContext actionContext, String docId, EntityReferenceData settings) {
        // Same path as generateApprovalDocs, with saveAsDraft set to true.
        return generateDocs(settings, true, docId);
    }

}

/*
 * Fills in firing-document and firing-request fields in the GUI and builds a dues liquidation
 * document from a saved firing document. The two post actors are tied to the employee and fromDoc
 * fields: each resolves the chosen reference through ActionContextUtils and returns values keyed
 * by field id, or an empty list when the field is empty. The genDuesLiqDoc action loads the firing
 * document through FiringDocumentWS, copies employee and end-of-work data into a new
 * DuesLiquidationDoc, and hands it back as a new record.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.hr.postactions.gulf.DuesLiquidationDocPostActions;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.humanresource.contracts.FiringDocumentWS;
import com.alrito.modules.humanresource.contracts.entities.DTODuesLiquidationDoc;
import com.alrito.modules.humanresource.contracts.entities.DTOFiringDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOFiringRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOTerminationLiquDaysInfo;
import com.alrito.specialserialization.FlatObjectUtilies;

/**
 * Both entity types share the employee post actor; postFromDoc opts out of FiringRequest through
 * excludeEntities, so it applies to FiringDocument only.
 */
@ActionsClass(entityTypes = { "FiringDocument", "FiringRequest" })
public class FiringPostActions {

    @PostActor(value = "employee")
    public ListOfGenericValues postEmpAction(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData empRef = (EntityReferenceData) context.fieldValue();
        // An empty or null reference yields an empty value list, so no employee is looked up.
        if (!ObjectChecker.isNotEmptyOrNull(empRef)) {
            return values;
        }
        DTOEmployee dtoEmployee = (DTOEmployee) ActionContextUtils.getReference(context, empRef);
        // The addValue keys are the target field ids; the employee's commencement date becomes
        // workStartDate.
        values.addValue("workStartDate", dtoEmployee.getCommencementDate());
        values.addValue("organizationPosition", dtoEmployee.getOrganizationPosition());
        return values;
    }

    @PostActor(value = "fromDoc", excludeEntities = "FiringRequest")
    public ListOfGenericValues postFromDoc(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData fromRef = (EntityReferenceData) context.fieldValue();
        if (!ObjectChecker.isNotEmptyOrNull(fromRef)) {
            return values;
        }
        // On a firing document, fromDoc points to a firing request, whose dates, employee,
        // position and reason are copied under the same field ids.
        DTOFiringRequest dtoFiringRequest = (DTOFiringRequest) ActionContextUtils.getReference(context, fromRef);
        values.addValue("workStartDate", dtoFiringRequest.getWorkStartDate());
        values.addValue("workEndDate", dtoFiringRequest.getWorkEndDate());
        values.addValue("employee", dtoFiringRequest.getEmployee());
        values.addValue("organizationPosition", dtoFiringRequest.getOrganizationPosition());
        values.addValue("firingReason", dtoFiringRequest.getFiringReason());
        return values;
    }

    // The id context field lets the stored firing document be loaded by id, and mustBeSaved is set
    // so that the action works on a saved record.
    @GUIAction(id = "genDuesLiqDoc", mustBeSaved = true, contextFields = "id", relatedToEntity = "DuesLiquidationDoc")
    public GUIActionResult generateDuesLiqDoc(ActionContext actionContext, String id) {
        GUIActionResult result = new GUIActionResult();
        FiringDocumentWS ws = ServiceUtility.getServiceClient(FiringDocumentWS.class);
        // The entity type comes from the action context, so the lookup uses the current document's
        // own type with the given id.
        DTOFiringDocument fireDoc = ws.findByID(new FindByIDRequest(EntityReferenceData.id(actionContext.getEntityType(), id))).getData();
        DTODuesLiquidationDoc duesDoc = (DTODuesLiquidationDoc) ActionContextUtils.createEntity("DuesLiquidationDoc");
        EntityReferenceData employee = fireDoc.getEmployee();
        duesDoc.setEmployee(employee);
        // fromDoc links the new liquidation document back to this firing document.
        duesDoc.setFromDoc(fireDoc.toEntityReferenceData());
        // The work end date serves as both the last work day and the liquidate-to date.
        duesDoc.setLastWorkDay(fireDoc.getWorkEndDate());
        duesDoc.setLiquidateToDate(fireDoc.getWorkEndDate());
        // This term config flag chooses how calculateLastLiquidation derives the date; it is
        // passed along with the new document's id and the employee.
        Boolean calcLastLiquidationDateFromLastLiquidationDoc = ActionContextUtils.getTermCachedField(actionContext, "termConfig.calcLastLiquidationDateFromLastLiquidationDoc");
        duesDoc.setLastLiquidationDate(DuesLiquidationDocPostActions.calculateLastLiquidation(duesDoc.getId(), employee, calcLastLiquidationDateFromLastLiquidationDoc));
        // The days-info object is created here because the commencement date is written into it
        // below, after the employee is loaded.
        duesDoc.setTerminationLiquidDaysInfo(new DTOTerminationLiquDaysInfo());
        duesDoc.setCalcTerminationLiquidation(true);
        DTOEmployee emp = (DTOEmployee) ActionContextUtils.getReference(actionContext, employee);
        duesDoc.getTerminationLiquidDaysInfo().setCommencementDate(emp.getCommencementDate());
        // The document is flattened and returned as a new record for the GUI; this method makes no
        // save call.
        return result.newRecord(FlatObjectUtilies.createFlatObject(duesDoc));

    }

}

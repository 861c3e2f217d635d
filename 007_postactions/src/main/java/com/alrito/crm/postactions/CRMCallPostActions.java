/*
 * Server-side GUI handlers for CRM call records, registered through annotations. Some are buttons
 * that update the call or prepare related records. Post-actors copy values into the form when a
 * field changes, and searcher contexts narrow lookup lists. Each handler takes its inputs from the
 * ActionContext and from the declared context fields or answered questions, and reaches other
 * modules through service clients looked up by entity name. Buttons return a GUIActionResult that
 * tells the client to refresh or open a popup, and nothing is kept between calls.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.CRMCallWS;
import com.alrito.modules.crm.contracts.CRMTaskWS;
import com.alrito.modules.crm.contracts.details.DTOAbstractCRMProducts;
import com.alrito.modules.crm.contracts.details.GeneratedDTOAbstractCRMProducts;
import com.alrito.modules.crm.contracts.details.GeneratedDTOCRMCompetitorItemLine;
import com.alrito.modules.crm.contracts.entities.DTOAbsCRMLeadPotential;
import com.alrito.modules.crm.contracts.entities.DTOCRMCall;
import com.alrito.modules.crm.contracts.entities.DTOCRMCompetitorItem;
import com.alrito.modules.crm.contracts.entities.DTOCRMTask;
import com.alrito.modules.crm.contracts.entities.DTOMnMachine;
import com.alrito.modules.realestate.contracts.REOwnerWS;
import com.alrito.modules.realestate.contracts.REReservationDocWS;
import com.alrito.modules.realestate.contracts.entities.DTOREOwner;
import com.alrito.modules.realestate.contracts.entities.DTOREReservationDoc;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Registers the handlers below for the CRMCall entity type.
 */
@ActionsClass(entityTypes = { "CRMCall" })
public class CRMCallPostActions {

    // The employee is the answer to the single escaletedTo question, which is a reference to an
    // Employee.
    @GUIAction(mustBeSaved = true, id = "escaletedTo", contextFields = {
            "id" }, questions = {
                    "escaletedTo" }, questionsMetadata = @GUIFields(fields = {
                            @GuiField(id = "escaletedTo", type = FieldType.Reference, referenceEntityType = "Employee", enabled = true, calculated = false) }))
    public GUIActionResult postToEscaletedPerson(ActionContext context, String id, EntityReferenceData employee) {
        GUIActionResult result = new GUIActionResult();
        CRMCallWS ws = (CRMCallWS) ServiceUtility.getServiceClient("CRMCall");
        // Reloads the stored call by id, so only the escaletedTo reference changes and every other
        // stored field is committed as it was.
        GetResult<DTOCRMCall> record = ws.findByID(new FindByIDRequest("CRMCall", id));
        record.getData().setEscaletedTo(employee);
        ws.saveAndCommit(new SaveDraftRequest<>(record.getData()));
        // Asks the client to refresh so the screen shows the committed value.
        result.refresh();
        return result;
    }

    // Prepares an unsaved real-estate reservation from the call's lead/potential, mediator and
    // selected product, and first makes the buyer an owner record when the lead is not yet a
    // customer.
    @GUIAction(mustBeSaved = true, id = "temporaryReservation", contextFields = {
            "relatedTo", "mediator", "products" })
    public GUIActionResult temporaryReservation(ActionContext actionContext, EntityReferenceData relatedTo, EntityReferenceData mediator,
            List<DTOAbstractCRMProducts> products) {
        // There are two checks: the reference must be filled, and it must resolve to a stored
        // lead/potential. Each failure returns a bilingual message before anything is created.
        if (ObjectChecker.isEmptyOrNull(relatedTo)) {
            return new GUIActionResult().failure(NaMaText.text("يجب تحديد العميل المحتمل أولاً", "You must select a Lead/Potential first"));
        }
        var leadPotential = (DTOAbsCRMLeadPotential) ActionContextUtils.getReference(actionContext, relatedTo);
        if (ObjectChecker.isEmptyOrNull(leadPotential)) {
            return new GUIActionResult().failure(NaMaText.text("لم يتم العثور على العميل المحتمل", "Lead/Potential not found"));
        }
        EntityReferenceData soldEstate = null;
        // Takes the product of the first row whose selected flag is true. For rows A (not
        // selected), B and C (both selected), the estate is B's product. An empty list or no
        // selected row gives the select-rows result.
        if (ObjectChecker.isNotEmptyOrNull(products)) {
            soldEstate = products.stream().filter(p -> ObjectChecker.isTrue(p.getSelectedProduct())).findFirst()
                    .map(GeneratedDTOAbstractCRMProducts::getProduct).orElse(null);
        }
        if (soldEstate == null) {
            return GUIActionResult.pleaseSelectRows();
        }
        EntityReferenceData ownerRef;
        // This is a null-safe test of the Boolean flag: null counts as not converted, so a lead
        // with no flag value gets a new owner.
        if (leadPotential.getConvertedToCustomer() != null && leadPotential.getConvertedToCustomer()) {
            ownerRef = leadPotential.getCustomer();
        } else {
            // Not yet a customer: create a real-estate owner from the lead/potential
            var ownerWS = (REOwnerWS) ServiceUtility.getServiceClient("REOwner");
            // The owner starts from the service's new-record defaults. It then takes its code,
            // names, salesman and contact info from the lead, and its organisational fields from
            // the current context.
            DTOREOwner owner = ownerWS.createNew(new CreateNewRequest("REOwner")).getData();
            owner.setCode(leadPotential.getCode());
            owner.setLegalEntity(actionContext.getLegalEntity());
            owner.setBranch(actionContext.getBranch());
            owner.setAnalysisSet(actionContext.getAnalysisSet());
            owner.setDepartment(actionContext.getDepartment());
            owner.setName1(leadPotential.getName1());
            owner.setName2(leadPotential.getName2());
            owner.setSalesMan(leadPotential.getSalesMan());
            owner.setContactInfo(leadPotential.getInfo());
            // Links the owner back to the lead/potential it was made from.
            owner.setLeadOrPotential(relatedTo);
            var saveRequest = new SaveDraftRequest<DTOREOwner>(owner);
            // The owner is committed at once, so it exists even if the reservation popup below is
            // later discarded. The reference is taken from the saved copy the service returns.
            owner = ownerWS.saveAndCommit(saveRequest).getData();
            ownerRef = owner.toRef();
        }
        var reservationWS = (REReservationDocWS) ServiceUtility.getServiceClient("REReservationDoc");
        // The reservation is only filled in here, not saved, and is handed to the client as a new
        // record in a popup.
        DTOREReservationDoc reservation = reservationWS.createNew(new CreateNewRequest("REReservationDoc")).getData();
        reservation.setBuyer(ownerRef);
        reservation.setMediator(mediator);
        reservation.setSoldEstate(soldEstate);
        reservation.setSalesMan(leadPotential.getSalesMan());
        return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(reservation));
    }

    // Builds an unsaved task linked back to the current record, carries over its escaletedTo
    // employee, and opens the task in a popup.
    @GUIAction(id = "createCRMTask", mustBeSaved = true, contextFields = {
            "code", "id", "escaletedTo" })
    public GUIActionResult createCRMTask(ActionContext actionContext, String code, String id, EntityReferenceData employee) {
        var webservice = (CRMTaskWS) ServiceUtility.getServiceClient("CRMTask");
        DTOCRMTask task = webservice.createNew(new CreateNewRequest("CRMTask")).getData();
        // The link is built from the context's entity type, the record id and its code, with the
        // code passed into three of the reference's text slots.
        task.setRelatedTo(new EntityReferenceData(actionContext.getEntityType(), id, code, code, code, null, null));
        task.setEscaletedTo(employee);
        return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(task));
    }

    // When the crmCall field changes, copies the chosen call's details into the current form under
    // the same field ids. An empty or unresolved reference yields no values, so the form is left
    // unchanged.
    @PostActor("crmCall")
    public ListOfGenericValues postCRMCall(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        DTOCRMCall crmCall = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        if (ObjectChecker.isEmptyOrNull(crmCall)) {
            return values;
        }
        values.addValue("callDuration", crmCall.getCallDuration());
        values.addValue("callTime", crmCall.getCallTime());
        values.addValue("telephoneNumber", crmCall.getTelephoneNumber());
        values.addValue("relatedTo", crmCall.getRelatedTo());
        values.addValue("mediator", crmCall.getMediator());
        values.addValue("assignee", crmCall.getAssignee());
        values.addValue("connectedPerson", crmCall.getConnectedPerson());
        return values;
    }

    // Limits the crmCall lookup to calls marked for recall that have not yet been called back,
    // comparing against the strings "true" and "false". When relatedTo is filled, only calls with
    // that same relatedTo id remain.
    @SearcherContext(fieldId = "crmCall", contextFields = "relatedTo")
    public DTOCriteria filterCRMCall(ActionContext context, EntityReferenceData relatedTo) {
        DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("reCallRecord").equal(Boolean.toString(true)).and()
                .field("calledBack").equal(Boolean.toString(false));
        if (ObjectChecker.isNotEmptyOrNull(relatedTo)) {
            builder = builder.and().field("relatedTo").equal(relatedTo.getId());
        }
        return builder.build();
    }

    // When a product row's machine changes, fills that row's product with the machine's item. A
    // machine without an item leaves the product untouched.
    @PostActor("products.machine")
    public ListOfGenericValues postMachine(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        DTOMnMachine machine = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        if (ObjectChecker.isNotEmptyOrNull(machine) && ObjectChecker.isNotEmptyOrNull(machine.getItem())) {
            values.addValue("products.product", machine.getItem());
        }
        return values;
    }

    // Narrows the product lookup to the inventory items listed on the row's competitor item, and
    // does so only when the searched type is InvItem.
    @SearcherContext(fieldId = "products.product", contextFields = {
            "products.competitorItem" })
    public DTOCriteria filterProduct(ActionContext context, EntityReferenceData competitorItem) {
        DTOCRMCompetitorItem dtoCompetitorItem = ActionContextUtils.getReference(context, competitorItem);
        if (ObjectChecker.areNotEqual(context.getFilteredTypeForSearcherContext(), "InvItem")
                || ObjectChecker.isEmptyOrNull(dtoCompetitorItem)
                || ObjectChecker.isEmptyOrNull(dtoCompetitorItem.getDetails())) {
            // Returns null rather than criteria when the search is for another type or the
            // competitor item is missing or has no lines.
            return null;
        }
        // Collects each line's item id, skipping lines without an item and dropping repeats. For
        // example, lines pointing to items 5, 5, none and 7 give [5, 7].
        List<String> itemsIds = dtoCompetitorItem.getDetails().stream().map(GeneratedDTOCRMCompetitorItemLine::getInvItem)
                .filter(Objects::nonNull).map(EntityReferenceData::getId).distinct().collect(Collectors.toList());
        // Every line may lack an item, which leaves nothing to match.
        if (ObjectChecker.isEmptyOrNull(itemsIds)) {
            return null;
        }
        return DTOCriteriaBuilder.create().field("id").in(itemsIds).build();
    }
}

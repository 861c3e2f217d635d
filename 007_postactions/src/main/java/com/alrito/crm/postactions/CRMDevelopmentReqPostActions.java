/*
 * Supplies the form reactions for CRMDevelopmentRequest records. The post-actor methods read the
 * changed field's value from the ActionContext and return values to place in other fields. Each
 * GUI action returns one new status value for the record. The fromDoc lookup is limited to
 * requests in Closed, Finished or Rejected status. reOpen builds a new request from the current
 * one's values and links it back through fromDoc, which postFromDoc later reads to copy those same
 * fields. No state is kept between calls; each method works only from its context and parameters.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.CRMDevelopmentRequestWS;
import com.alrito.modules.crm.contracts.entities.DTOCRMDevelopmentRequest;
import com.alrito.modules.crm.contracts.entities.DTOCRMTroubleTicket;
import com.alrito.modules.crm.enums.TaskDevelopmentStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Date;

@ActionsClass(entityTypes = "CRMDevelopmentRequest")
public class CRMDevelopmentReqPostActions {

	/**
	 * Copies the responsible person, customer, product, mediator and remarks from the chosen
	 * trouble ticket, with the remarks going into errorDescription. An empty or null field gives
	 * an empty value list.
	 */
	@PostActor("troubleTicket")
	public ListOfGenericValues postTroubleTicket(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue())) {
			// The cast expects the field to hold an EntityReferenceData; a value of any other type
			// would throw ClassCastException.
			EntityReferenceData troubleTicketRef = (EntityReferenceData) actionContext.fieldValue();
			DTOCRMTroubleTicket dto = ActionContextUtils.getReference(actionContext, troubleTicketRef);
			values.addValue("responsibleEmployee", dto.getResponsible());
			values.addValue("customer", dto.getCustomer());
			values.addValue("product", dto.getProduct());
			values.addValue("mediator", dto.getMediator());
			values.addValue("errorDescription", dto.getRemarks());
		}
		return values;
	}

	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Here the cast comes before the emptiness check, which still works because casting null
		// succeeds.
		EntityReferenceData fromDocRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(fromDocRef)) {
			DTOCRMDevelopmentRequest dtoFromDoc = ActionContextUtils.getReference(actionContext, fromDocRef);
			values.addValue("customer", dtoFromDoc.getCustomer());
			values.addValue("priority", dtoFromDoc.getPriority());
			values.addValue("requestKind", dtoFromDoc.getRequestKind());
			values.addValue("product", dtoFromDoc.getProduct());
			// These six fields are the same ones reOpenRequest copies, so a reopened request and a
			// manually picked source carry the same data.
			values.addValue("concernedEntity", dtoFromDoc.getConcernedEntity());
			values.addValue("relativeWeight", dtoFromDoc.getRelativeWeight());
		}
		return values;

	}

	@SearcherContext(fieldId = "fromDoc")
	public DTOCriteria filterFromDoc(ActionContext context) {
		// Status values are compared as the strings of the enum constants.
		return DTOCriteriaBuilder.create()
				.field("status")
				.in(TaskDevelopmentStatus.Closed.toString(), TaskDevelopmentStatus.Finished.toString(),
						TaskDevelopmentStatus.Rejected.toString())
				.build();
	}

	@PostActor("escaletedTo")
	public ListOfGenericValues postEscalatedTo(ActionContext actionContext) {
		// Filling the escalation field stamps assignTicketDate with the current time and sets
		// status to InProgress. Clearing it sets status to Initial and adds no assignTicketDate
		// value.
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue())) {
			values.addValue("assignTicketDate", new Date());
			// This uses name() while the GUI actions use toString(); the two give the same text
			// unless the enum overrides toString.
			values.addValue("status", TaskDevelopmentStatus.InProgress.name());
		} else {
			values.addValue("status", TaskDevelopmentStatus.Initial.name());

		}
		return values;
	}

	/**
	 * Each status action returns only the status update and does not look at the current status.
	 */
	@GUIAction(id = "finish")
	public GUIActionResult finishStatus(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("status", TaskDevelopmentStatus.Finished.toString());
		return result;

	}

	@GUIAction(id = "postpone")
	public GUIActionResult postponeStatus(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("status", TaskDevelopmentStatus.Postponed.toString());
		return result;

	}

	@GUIAction(id = "support")
	public GUIActionResult supportStatus(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("status", TaskDevelopmentStatus.TechnicalSupportFeedback.toString());
		return result;

	}

	@GUIAction(id = "start")
	public GUIActionResult startStatus(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("status", TaskDevelopmentStatus.InProgress.toString());
		return result;

	}

	@GUIAction(id = "Planned")
	public GUIActionResult plannedStatus(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("status", TaskDevelopmentStatus.Planned.toString());
		return result;

	}

	/**
	 * The id "development" sets the status to Feedback, so action ids and status names do not
	 * always match.
	 */
	@GUIAction(id = "development")
	public GUIActionResult developmentStatus(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("status", TaskDevelopmentStatus.Feedback.toString());
		return result;

	}

	@GUIAction(id = "reject")
	public GUIActionResult rejectStatus(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("status", TaskDevelopmentStatus.Rejected.toString());
		return result;

	}

	@GUIAction(id = "close")
	public GUIActionResult closeStatus(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("status", TaskDevelopmentStatus.Closed.toString());
		return result;

	}

	/**
	 * The listed contextFields are bound in order to the parameters after context. $this is the
	 * current record's reference, and relativeWeight arrives as weight.
	 */
	@GUIAction(mustBeSaved = true, id = "reOpen", contextFields = { "$this", "customer", "priority",
			"requestKind", "product", "concernedEntity", "relativeWeight" })
	public GUIActionResult reOpenRequest(ActionContext context, EntityReferenceData $this,
			EntityReferenceData customer, String priority, String requestKind, EntityReferenceData product,
			String concernedEntity, String weight) {
		GUIActionResult result = new GUIActionResult();
		CRMDevelopmentRequestWS ws = (CRMDevelopmentRequestWS) ServiceUtility
				.getServiceClient("CRMDevelopmentRequest");
		// The service creates the new request first, so any values it fills in stay unless the
		// setters below overwrite them.
		DTOCRMDevelopmentRequest doc = ws.createNew(new CreateNewRequest("CRMDevelopmentRequest")).getData();
		doc.setCustomer(customer);
		doc.setPriority(priority);
		doc.setRequestKind(requestKind);
		doc.setProduct(product);
		doc.setConcernedEntity(concernedEntity);
		doc.setRelativeWeight(weight);
		doc.setFromDoc($this);
		// The new request is returned as a flat object for the client to open. It is not saved
		// here.
		return result.newRecord(FlatObjectUtilies.createFlatObject(doc));

	}

	@SuggestionProvider(fieldId = "concernedEntity")
	public SuggestionList suggestConcernedEntity(ActionContext context) {
		return EntityFieldIdsSuggestionUtil.suggestEntities(context);

	}

}

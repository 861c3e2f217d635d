/*
 * Server-side screen actions, field post-actors and one pre-validator for the trouble ticket
 * screen. Most actions either change the saved ticket through its web service, or fetch a new
 * related record (development request, follow-up, FAQ, ticket execution), fill it from the
 * ticket's context fields and return it flattened for the client to open. Other actions and the
 * post-actors only return field values for the client form to take over. Execution-line handling
 * is split: starting is delegated to the CRM utility service, while ending is computed here for
 * the current user's own open lines. No fields are kept, so each method works only from its
 * arguments and the services it calls.
 */
package com.alrito.crm.postactions;

import static com.alrito.common.utilities.ObjectChecker.areAllEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOContact;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.crm.contracts.CRMDevelopmentRequestWS;
import com.alrito.modules.crm.contracts.CRMFAQWS;
import com.alrito.modules.crm.contracts.CRMTicketExecutionWS;
import com.alrito.modules.crm.contracts.CRMTroubleTicketFollowUpWS;
import com.alrito.modules.crm.contracts.CRMTroubleTicketWS;
import com.alrito.modules.crm.contracts.common.CRMUtilityWs;
import com.alrito.modules.crm.contracts.details.DTOCRMTicketExecutionLine;
import com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketExecutionLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMDevelopmentRequest;
import com.alrito.modules.crm.contracts.entities.DTOCRMTroubleTicket;
import com.alrito.modules.crm.contracts.requests.DTOEmpTicketExecutionReq;
import com.alrito.modules.crm.contracts.requests.DTOEmpTicketExecutionResp;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The class holds no state; every action fetches its service clients on each call.
 */
@ActionsClass(entityTypes = "CRMTroubleTicket")
public class CRMTroubleTicketPostActions {

	/**
	 * The employee comes from the "escaletedTo" question asked when the action runs, not from the
	 * form.
	 */
	@GUIAction(mustBeSaved = true, id = "escaletedTo", contextFields = { "id" }, questions = "escaletedTo", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "escaletedTo", type = FieldType.Reference, referenceEntityType = "Employee", enabled = true, calculated = false) }))
	public GUIActionResult postToEscaletedPerson(ActionContext context, String id, EntityReferenceData employee) {
		GUIActionResult result = new GUIActionResult();
		CRMTroubleTicketWS ws = (CRMTroubleTicketWS) ServiceUtility.getServiceClient("CRMTroubleTicket");
		// The result's data is used without a check, so the id must identify a stored ticket.
		GetResult<DTOCRMTroubleTicket> record = ws.findByID(new FindByIDRequest("CRMTroubleTicket", id));
		record.getData().setEscaletedTo(employee);
		// The change is saved and committed on the server at once, and the refresh then reloads
		// the form so it shows the stored value.
		ws.saveAndCommit(new SaveDraftRequest(record.getData()));
		result.refresh();
		return result;
	}

	/**
	 * The remarks context field arrives as the remark parameter and becomes the request's error
	 * description; postDevelopmentReq maps these same five fields back the other way.
	 */
	@GUIAction(id = "createCRMDevelopmentReq", mustBeSaved = true, contextFields = { "id", "code", "responsible",
			"customer", "product", "mediator", "remarks" })
	public GUIActionResult createCRMDevReq(ActionContext actionContext, String id, String code,
			EntityReferenceData responsible, EntityReferenceData customer, EntityReferenceData product,
			EntityReferenceData mediator, String remark) {
		var webservice = (CRMDevelopmentRequestWS) ServiceUtility.getServiceClient("CRMDevelopmentRequest");
		// createNew supplies a new request with the service's defaults; only the fields set below
		// are overwritten.
		var devReq = webservice.createNew(new CreateNewRequest("CRMDevelopmentRequest"))
				.getData();
		devReq.setResponsibleEmployee(responsible);
		devReq.setCustomer(customer);
		devReq.setMediator(mediator);
		devReq.setProduct(product);
		devReq.setErrorDescription(remark);
		// The back-link uses this ticket's id and code, so the new request points to the saved
		// ticket.
		devReq.setTroubleTicket(new EntityReferenceData("CRMTroubleTicket", id, code));

		// The request is not saved here; it is only flattened and opened in a popup, and saving is
		// left to the user.
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(devReq));
	}

	@GUIAction(id = "createCRMFollowUp", mustBeSaved = true, contextFields = { "id", "code", "customer", "product",
			"mediator", "externalResponsible", "status" })
	public GUIActionResult createCRMFollowUp(ActionContext actionContext, String id, String code,
			EntityReferenceData customer, EntityReferenceData product, EntityReferenceData mediator,
			EntityReferenceData externalResp, String status) {
		var webservice = (CRMTroubleTicketFollowUpWS) ServiceUtility.getServiceClient("CRMTroubleTicketFollowUp");
		var followUp = webservice
				.createNew(new CreateNewRequest("CRMTroubleTicketFollowUp")).getData();
		followUp.setTroubleTicket(new EntityReferenceData("CRMTroubleTicket", id, code));
		followUp.setCustomer(customer);
		followUp.setProduct(product);
		followUp.setTicketStatus(status);
		// The roles cross over: the ticket's mediator becomes the concerned party responsible, and
		// its external responsible becomes the concerned party.
		followUp.setConcernedPartyResponsible(mediator);
		followUp.setConcernedParty(externalResp);
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(followUp));
	}

	@GUIAction(id = "convertToFAQ", mustBeSaved = true, contextFields = { "id", "product", "remarks" })
	public GUIActionResult convertToFAQ(ActionContext actionContext, String id, EntityReferenceData product,
			String remarks) {
		// The FAQ template is fetched before the checks below, and it is dropped if either check
		// fails.
		var webservice = (CRMFAQWS) ServiceUtility.getServiceClient("CRMFAQ");
		var faq = webservice.createNew(new CreateNewRequest("CRMFAQ")).getData();
		// Both the product and the ticket description (remarks) are required, because they become
		// the FAQ's product and question.
		if (ObjectChecker.isEmptyOrNull(product)) {
			return new GUIActionResult().failure(TranslationUtil.translatedText("You must enter the product"));
		}
		if (ObjectChecker.isEmptyOrNull(remarks)) {
			return new GUIActionResult()
					.failure(TranslationUtil.translatedText("You must enter the ticket description"));
		}
		faq.setProduct(product);
		faq.setQuestion(remarks);
		// Selects the ticket execution lines linked to this ticket by its id, so their remarks can
		// form the FAQ answer.
		var criteria = DTOCriteriaBuilder.create().field("troubleTicket.id").equal(id).build();

		var resultList = ServiceUtility.searchFor("crm", DTOCRMTicketExecutionLine.class.getName(),
				Arrays.asList("remarks"), criteria, -1, "fromDate");
		if (ObjectChecker.isNotEmptyOrNull(resultList)) {
			// Each remark is added after a newline, and a null remark counts as an empty string.
			// For example, remarks "A" and null give "\nA\n", so the answer always starts with a
			// newline. With no matching lines the answer keeps the template's value.
			var answer = "";
			for (var dtoTabularResult : resultList) {
				answer += "\n" + Objects.toString(dtoTabularResult.get("remarks"), "");
			}
			faq.setAnswer(answer);
		}
		// Unlike the other create actions, the FAQ is returned through newRecord rather than
		// newRecordInPopup.
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(faq));
	}

	@GUIAction(id = "changeStatus", questions = "changeStatus", //
			questionsMetadata = @GUIFields(fields = { //
					@GuiField(id = "changeStatus", type = FieldType.Enum, allowedValues = { //
							"InProgress", //
							"Cancelled", //
							"Closed", //
							"Finished", //
							"ReOpen" //
					}) }))
	public GUIActionResult changeStatus(ActionContext actionContext, String changeType) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isNotEmptyOrNull(changeType)) {
			result.addUpdatedValues("status", changeType);
			result.addUpdatedValues("userStatus", changeType);
		}
		return result;
	}

	@GUIAction(id = "start", contextFields = { "executionLines", "responsible", "status" })
	public GUIActionResult startExecutionByEmployee(ActionContext actionContext,
			List<DTOCRMTroubleTicketExecutionLine> executionLines, EntityReferenceData responsible, String status) {
		GUIActionResult result = new GUIActionResult();
		// The utility service decides how the lines change. This method only passes on the grid,
		// the responsible and the status, and shows what comes back.
		CRMUtilityWs crmUtilityWs = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class, "crm");
		DTOEmpTicketExecutionReq req = new DTOEmpTicketExecutionReq();
		req.setResponsible(responsible);
		req.setExecutionLines(executionLines);
		req.setStatus(status);
		GetResult<DTOEmpTicketExecutionResp> resp = crmUtilityWs.startTicketExecutionForEmp(new SendRequest(req));
		// A failure from the service is passed to the client unchanged, and the grid keeps its
		// values.
		if (resp.getData().getResultDTO().isFailed()) {
			return result.failure(resp.getData().getResultDTO());
		}
		List<DTOCRMTroubleTicketExecutionLine> dtoLines = resp.getData().getExecutionLines();
		// An empty line list returns no updates, so the client keeps its current grid instead of
		// having it cleared.
		if (ObjectChecker.isEmptyOrNull(dtoLines)) {
			return result;
		}

		// The returned lines are flattened under the "executionLines" path, so they replace the
		// grid rows as a whole.
		var lines = FlatObjectUtilies.processCollection(dtoLines, "executionLines");
		result.addUpdatedValues("executionLines", lines);
		return result;
	}

	/**
	 * Closes the current user's open execution lines in place in the given list. It returns that
	 * user's employee reference, or null when the user has no linked employee, and in that case
	 * the list is left untouched.
	 */
	private EntityReferenceData endEmployeeLines(ActionContext actionContext,
			List<DTOCRMTroubleTicketExecutionLine> executionLines) {
		CoreUtilitiesWS coreUtilitiesWS = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
		EntityReferenceData userEmp = coreUtilitiesWS.fetchUserEmployee(new SendRequest(actionContext.getUserId()))
				.getData();
		if (userEmp == null) {
			return null;
		}
		// Fully blank rows (no start, no end, no employee) are removed first, and this changes the
		// caller's list. The removal happens only after a linked employee is found.
		executionLines.removeIf(l -> areAllEmptyOrNull(l.getEndDateTime(), l.getStartDateTime(), l.getEmployee()));
		// Only lines of this user that have started but have no end yet are picked. The list from
		// toList() is unmodifiable, but it holds the same line objects, so changes made through it
		// show in executionLines.
		List<DTOCRMTroubleTicketExecutionLine> employeeUnfinishedLines = executionLines.stream()
				.filter(l -> areEqual(l.getEmployee(), userEmp) && isNotEmptyOrNull(l.getStartDateTime())
						&& isEmptyOrNull(l.getEndDateTime()))
				.toList();
		for (DTOCRMTroubleTicketExecutionLine line : employeeUnfinishedLines) {
			line.setEndDateTime(new Date());
			// The end is set before the execution time is computed, because the time is derived
			// from the new end minus the start.
			line.setExecutionTime(LocalDateUtils.minusInHoursSecondsPrecision(line.getEndDateTime(), line.getStartDateTime()));
		}
		return userEmp;
	}

	@GUIAction(id = "End", contextFields = "executionLines")
	public GUIActionResult endTask(ActionContext actionContext, List<DTOCRMTroubleTicketExecutionLine> executionLines) {
		GUIActionResult result = new GUIActionResult();
		// endEmployeeLines changes executionLines itself, so the list sent back below holds the
		// closed lines.
		EntityReferenceData userEmp = endEmployeeLines(actionContext, executionLines);
		if (userEmp == null) {
			// With no employee linked to the user, an empty result leaves the client grid as it
			// was.
			return result;
		}
		// The whole list goes back, including other employees' lines, which stay unchanged.
		var lines = FlatObjectUtilies.processCollection(executionLines, "executionLines");
		result.addUpdatedValues("executionLines", lines);
		return result;

	}

	/**
	 * Runs when the customer contact field changes. It copies the contact's whole contact info, as
	 * one flat object, into the form's "contact" field.
	 */
	@PostActor("customerContact")
	public ListOfGenericValues postCustomerContact(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData customerContactRef = (EntityReferenceData) actionContext.fieldValue();
		DTOContact customerContact = (DTOContact) getReference(actionContext, customerContactRef);
		// If the reference resolves to no contact, no values are returned and the form's contact
		// stays as it was.
		if (isEmptyOrNull(customerContact)) {
			return values;
		}
		values.addValue("contact", FlatObjectUtilies.createFlatObject(customerContact.getContactInfo()));
		return values;
	}

	/**
	 * Runs when the customer field changes. It copies the customer's contact and address fields
	 * one at a time under dotted "contact." paths. A cleared customer returns no values.
	 */
	@PostActor("customer")
	public ListOfGenericValues postCustomer(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData customerRef = (EntityReferenceData) actionContext.fieldValue();
		if (isNotEmptyOrNull(customerRef)) {
			DTOCustomer customer = (DTOCustomer) getReference(actionContext, customerRef);
			// No null checks follow, so a selected customer must have contact info with an
			// address.
			DTOContactInfo contactInfo = customer.getContactInfo();

			values.addValue("contact.telephone1", contactInfo.getTelephone1());
			values.addValue("contact.telephone2", contactInfo.getTelephone2());
			values.addValue("contact.mobile", contactInfo.getMobile());
			values.addValue("contact.faxNumber", contactInfo.getFaxNumber());
			values.addValue("contact.website", contactInfo.getWebsite());
			values.addValue("contact.email", contactInfo.getEmail());

			values.addValue("contact.address.address1", contactInfo.getAddress().getAddress1());
			values.addValue("contact.address.address2", contactInfo.getAddress().getAddress2());
			values.addValue("contact.address.area", contactInfo.getAddress().getArea());
			values.addValue("contact.address.city", contactInfo.getAddress().getCity());
			values.addValue("contact.address.countryCode", contactInfo.getAddress().getCountryCode());
			values.addValue("contact.address.buildingNumber", contactInfo.getAddress().getBuildingNumber());
			values.addValue("contact.address.district", contactInfo.getAddress().getDistrict());
			values.addValue("contact.address.landPlotNumber", contactInfo.getAddress().getLandPlotNumber());
			values.addValue("contact.address.postalCode", contactInfo.getAddress().getPostalCode());
			values.addValue("contact.address.country", contactInfo.getAddress().getCountry());
			values.addValue("contact.address.mapLocation", contactInfo.getAddress().getMapLocation());
			values.addValue("contact.address.region", contactInfo.getAddress().getRegion());
			values.addValue("contact.address.state", contactInfo.getAddress().getState());
			values.addValue("contact.address.street", contactInfo.getAddress().getStreet());
		}
		return values;
	}

	/**
	 * Runs when a development request is linked. It copies that request's responsible, customer,
	 * product, mediator and error description back onto the ticket, the reverse of
	 * createCRMDevReq.
	 */
	@PostActor("developmentRequest")
	public ListOfGenericValues postDevelopmentReq(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (isNotEmptyOrNull(actionContext.fieldValue())) {
			EntityReferenceData DevelopmentRef = (EntityReferenceData) actionContext.fieldValue();
			DTOCRMDevelopmentRequest developmentReq = (DTOCRMDevelopmentRequest) getReference(actionContext,
					DevelopmentRef);

			values.addValue("responsible", developmentReq.getResponsibleEmployee());
			values.addValue("customer", developmentReq.getCustomer());
			values.addValue("product", developmentReq.getProduct());
			values.addValue("mediator", developmentReq.getMediator());
			values.addValue("remarks", developmentReq.getErrorDescription());
		}
		return values;
	}

	/**
	 * Opens a new ticket execution in a popup. The execution is linked to this ticket and starts
	 * with exactly one line for the responsible employee.
	 */
	@GUIAction(id = "execute", mustBeSaved = true, contextFields = { "id", "code", "valueDate", "customer",
			"responsible", "externalResponsible" })
	public GUIActionResult executeTroubleTicket(ActionContext actionContext, String id, String code, Date valueDate,
			EntityReferenceData customer, EntityReferenceData responsible, EntityReferenceData externalResponsible) {
		var webservice = (CRMTicketExecutionWS) ServiceUtility.getServiceClient("CRMTicketExecution");
		var ticketExecution = webservice
				.createNew(new CreateNewRequest("CRMTicketExecution")).getData();

		// The ticket reference takes its entity type from the action context and also carries the
		// value date, unlike the references built in the other create actions.
		EntityReferenceData troubleTicket = new EntityReferenceData(actionContext.getEntityType(), id, code, valueDate);
		ticketExecution.setTroubleTicket(troubleTicket);
		ticketExecution.setCustomer(customer);
		ticketExecution.setEmployee(responsible);

		ArrayList<DTOCRMTicketExecutionLine> details = new ArrayList<DTOCRMTicketExecutionLine>();

		// The list is seeded with an empty line and that slot is then replaced by createLine, so
		// the final list has only the built line.
		details.add(new DTOCRMTicketExecutionLine());
		ticketExecution.setDetails(details);
		DTOCRMTicketExecutionLine ticketExecutionLine = createLine(responsible, externalResponsible, troubleTicket);
		ticketExecution.getDetails().set(0, ticketExecutionLine);

		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(ticketExecution));
	}

	/**
	 * Builds an execution line for the ticket with the responsible and external responsible. Its
	 * from date and from time are each set to the current moment as separate Date objects.
	 */
	private DTOCRMTicketExecutionLine createLine(EntityReferenceData responsible,
			EntityReferenceData externalResponsible, EntityReferenceData troubleTicket) {
		DTOCRMTicketExecutionLine ticketExecutionLine = new DTOCRMTicketExecutionLine();
		ticketExecutionLine.setTroubleTicket(troubleTicket);
		ticketExecutionLine.setEmployee(responsible);
		ticketExecutionLine.setExternalResponsible(externalResponsible);
		ticketExecutionLine.setFromDate(new Date());
		ticketExecutionLine.setFromTime(new Date());
		return ticketExecutionLine;
	}
	
	/**
	 * The status column of the execution lines is always disabled, whatever the context, so users
	 * cannot edit it in the grid.
	 */
	@PreValidator("executionLines.status")
	public WidgetState prevalidateStatus(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
}

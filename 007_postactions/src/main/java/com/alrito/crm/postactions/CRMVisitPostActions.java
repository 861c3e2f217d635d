/*
 * Serves as GUI handlers for CRM visit forms. Two actions work on stored records: one saves a
 * chosen escalation employee straight onto the saved visit, and one opens an unsaved task
 * prefilled from the visit. Post-actors return field values for the form to apply after a field
 * changes. The "fromDoc" handler copies a referenced visit or visit request into the form, using
 * the private converters for request detail lines. The serial suggestion list and the serial
 * post-actor both read the detail lines of a related CRMProject. The class has no fields, so no
 * state is shared between calls.
 */
package com.alrito.crm.postactions;

import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.gui.server.ActionContextUtils.getReferenceIfInstanceOf;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.CRMTaskWS;
import com.alrito.modules.crm.contracts.CRMVisitWS;
import com.alrito.modules.crm.contracts.details.DTOCRMProjPreparingTrainingLine;
import com.alrito.modules.crm.contracts.details.DTOCRMVisitEmployee;
import com.alrito.modules.crm.contracts.details.DTOCRMVisitReqEmployee;
import com.alrito.modules.crm.contracts.details.DTOCRMVisitReqRemarksLine;
import com.alrito.modules.crm.contracts.details.DTORemarksLine;
import com.alrito.modules.crm.contracts.entities.DTOAbsCRMLeadPotential;
import com.alrito.modules.crm.contracts.entities.DTOAbstractCRMVisit;
import com.alrito.modules.crm.contracts.entities.DTOCRMProject;
import com.alrito.modules.crm.contracts.entities.DTOCRMTask;
import com.alrito.modules.crm.contracts.entities.DTOCRMVisit;
import com.alrito.modules.crm.contracts.entities.DTOCRMVisitRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = {"CRMVisit"})
public class CRMVisitPostActions {

	// The user is asked for an employee through the "escaletedTo" question. The choice is written
	// to the stored record rather than the open form, which is why the record must already be
	// saved.
	@GUIAction(mustBeSaved = true, id = "escaletedTo",
			contextFields = "id",
			questions = "escaletedTo",
			questionsMetadata = @GUIFields(fields = @GuiField(id = "escaletedTo", type = FieldType.Reference,
					referenceEntityType = "Employee", enabled = true, calculated = false)))
	public GUIActionResult postToEscaletedPerson(ActionContext context, String id, EntityReferenceData employee) {
		GUIActionResult result = new GUIActionResult();
		CRMVisitWS ws = (CRMVisitWS) ServiceUtility.getServiceClient("CRMVisit");
		// The visit is loaded fresh by id, so only the escalation field changes. Every other
		// stored value stays as it was.
		GetResult<DTOCRMVisit> record = ws.findByID(new FindByIDRequest("CRMVisit", id));
		record.getData().setEscaletedTo(employee);
		// This commits at once, and the refresh then makes the GUI reload the record so the new
		// value shows.
		ws.saveAndCommit(new SaveDraftRequest(record.getData()));
		result.refresh();
		return result;
	}

	@SuppressWarnings("unchecked")
	@GUIAction(id = "createCRMTask", mustBeSaved = true, contextFields = {"code", "id", "escaletedTo"})
	public GUIActionResult createCRMTask(ActionContext actionContext, String code, String id,
			EntityReferenceData employee) {
		CRMTaskWS webservice = (CRMTaskWS) ServiceUtility.getServiceClient("CRMTask");
		DTOCRMTask task = webservice.createNew(new CreateNewRequest("CRMTask")).getData();
		task.getRelatedTo().setEntityType(actionContext.getEntityType());
		task.getRelatedTo().setCode(code);
		// The new reference takes its entity type from the action context. The record code fills
		// three of its text slots.
		task.setRelatedTo(new EntityReferenceData(actionContext.getEntityType().toString(), id, code, code, code, null,
				null));
		task.setEscaletedTo(employee);
		// The task is not saved here. It is opened as a new record in a popup, and the user saves
		// it from there.
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(task));
	}

	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The field value is the reference the user just chose in the "fromDoc" field.
		EntityReferenceData requestRef = (EntityReferenceData) actionContext.fieldValue();
		if (isEmptyOrNull(requestRef))
			return values;
		BaseEntityDTO dtoFromDoc = getReference(actionContext, requestRef);
		// An empty reference, or one pointing to anything other than a visit or visit request,
		// yields an empty list, so the form is left unchanged.
		if (!(dtoFromDoc instanceof DTOAbstractCRMVisit))
			return values;

		DTOAbstractCRMVisit doc = (DTOAbstractCRMVisit) dtoFromDoc;
		copyVisitInfo(values, doc);
		// A visit's detail lines already have the target types and are flattened directly. The
		// else branch treats the document as a visit request.
		if (doc instanceof DTOCRMVisit) {
			DTOCRMVisit dtoVisit = (DTOCRMVisit) doc;
			values.addValue("remakLines",
					FlatObjectUtilies.processCollection(dtoVisit.getRemakLines(), "remakLines"));
			values.addValue("employees", FlatObjectUtilies.processCollection(dtoVisit.getEmployees(), "employees"));
		} else {
			DTOCRMVisitRequest dtoVisitRequest = (DTOCRMVisitRequest) doc;

			// Request detail lines are different DTO types, so they are converted to visit line
			// types before flattening under the same field ids.
			List<DTORemarksLine> dtoRemarksLines = convertRemarksLines(dtoVisitRequest.getRemakLines());
			List<DTOCRMVisitEmployee> dtoVisitEmployees = convertEmployeesDetails(dtoVisitRequest.getEmployees());

			values.addValue("remakLines", FlatObjectUtilies.processCollection(dtoRemarksLines, "remakLines"));
			values.addValue("employees", FlatObjectUtilies.processCollection(dtoVisitEmployees, "employees"));
		}
		return values;
	}

	// Builds one visit employee line per request line, in the same order, copying only the
	// employee and remarks. An empty input gives an empty list, and a null list fails in the loop.
	private static List<DTOCRMVisitEmployee> convertEmployeesDetails(List<DTOCRMVisitReqEmployee> oldLines) {
		List<DTOCRMVisitEmployee> newLines = new ArrayList<>();
		for (DTOCRMVisitReqEmployee oldLine : oldLines) {
			DTOCRMVisitEmployee line = new DTOCRMVisitEmployee();
			line.setEmployee(oldLine.getEmployee());
			line.setRemarks(oldLine.getRemarks());
			newLines.add(line);
		}
		return newLines;
	}

	// Creates one remarks line per request remarks line, keeping order and copying only the long
	// remarks text.
	private static List<DTORemarksLine> convertRemarksLines(List<DTOCRMVisitReqRemarksLine> oldLines) {
		List<DTORemarksLine> newLines = new ArrayList<>();
		for (DTOCRMVisitReqRemarksLine oldLine : oldLines) {
			DTORemarksLine newLine = new DTORemarksLine();
			newLine.setLongRemarks(oldLine.getLongRemarks());
			newLines.add(newLine);
		}
		return newLines;
	}

	// Copies the header fields shared by visits and visit requests. Each key must match a field id
	// on the target form, or that value is not applied.
	private static void copyVisitInfo(ListOfGenericValues values, DTOAbstractCRMVisit visit) {
		values.addValue("relatedTo", visit.getRelatedTo());
		values.addValue("escaletedTo", visit.getEscaletedTo());
		values.addValue("visitDate", visit.getVisitDate());
		values.addValue("startTime", visit.getStartTime());
		values.addValue("endTime", visit.getEndTime());
		values.addValue("visitLocation", visit.getVisitLocation());
		values.addValue("job", visit.getJob());
		values.addValue("expense", visit.getExpense());
		values.addValue("otherExpense", visit.getOtherExpense());
		values.addValue("transportationExpense", visit.getTransportationExpense());
		values.addValue("responsibleEmployee", visit.getResponsibleEmployee());
		values.addValue("mediator", visit.getMediator());
		values.addValue("responsibleForCustomer", visit.getResponsibleForCustomer());
		values.addValue("status", visit.getStatus());
	}

	@SuggestionProvider(fieldId = "serial", contextFields = "relatedTo",
			entityTypes = {"CRMVisit", "CRMVisitRequest"})
	public SuggestionList listActionsAndPhases(ActionContext actionContext, EntityReferenceData relatedTo) {
		SuggestionList suggestionList = new SuggestionList();
		// Suggestions are offered only when relatedTo points to a CRMProject. Otherwise the list
		// is empty.
		if (isEmptyOrNull(relatedTo) || areNotEqual(relatedTo.getEntityType(), "CRMProject"))
			return suggestionList;
		DTOCRMProject project = getReference(actionContext, relatedTo);
		// Each project detail line becomes one suggestion whose value is the serial. Its label is
		// "serial - phase" when a phase exists, so serial "3" with phase "Design" shows "3 -
		// Design", and with no phase it shows just "3".
		project.getDetails().forEach(l -> {
			String name = l.getSerial();
			if (isNotEmptyOrNull(l.getPhase()))
				name += " - " + l.getPhase();
			suggestionList.addItem(new SuggestionProvidedItem(l.getSerial(), name, name));
		});
		return suggestionList;
	}

	private List<String> fetchAllSerial(List<DTOCRMProjPreparingTrainingLine> details) {
		List<String> serials = new ArrayList<>();
		for (DTOCRMProjPreparingTrainingLine line : details)
			serials.add(line.getSerial());
		return serials;
	}

	@PostActor(value = "serial", contextFields = "relatedTo",
			entityTypes = {"CRMVisit", "CRMVisitRequest"})
	public ListOfGenericValues postSerial(ActionContext actionContext, EntityReferenceData relatedTo) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// Both the chosen serial and a CRMProject reference are needed. Without either, nothing is
		// filled in.
		if (isAnyEmptyOrNull(actionContext.fieldValue(), relatedTo)
				|| areNotEqual(relatedTo.getEntityType(), "CRMProject"))
			return genericValues;

		String serial = (String) actionContext.fieldValue();
		DTOCRMProject project = getReference(actionContext, relatedTo);

		// An unmatched serial returns a blank line. Phase and description are then still set, from
		// that blank line's values.
		DTOCRMProjPreparingTrainingLine line = fetchLineBySerial(serial, project.getDetails());
		genericValues.addValue("phase", line.getPhase());
		genericValues.addValue("description", line.getDescription());
		return genericValues;
	}

	// Scans the project's lines in order and returns the first one whose serial equals the given
	// one, so with duplicate serials the earliest wins. If none match, it returns a new empty line
	// instead of null.
	private DTOCRMProjPreparingTrainingLine fetchLineBySerial(String serial,
			List<DTOCRMProjPreparingTrainingLine> details) {
		for (DTOCRMProjPreparingTrainingLine line : details) {
			if (areEqual(line.getSerial(), serial))
				return line;
		}
		return new DTOCRMProjPreparingTrainingLine();
	}

	@PostActor(entityTypes = {"CRMVisit", "CRMCall"}, value = "relatedTo")
	public ListOfGenericValues postRelatedTo(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData relatedTo = (EntityReferenceData) context.fieldValue();
		if (isEmptyOrNull(relatedTo))
			return values;
		// The reference may point to an entity that is not a lead/potential, so the loaded record
		// is checked for emptiness before use.
		DTOAbsCRMLeadPotential lead = getReferenceIfInstanceOf(context, relatedTo, DTOAbsCRMLeadPotential.class);
		if (isNotEmptyOrNull(lead)) {
			// Copies the related lead's status, classification, activity type and rejection reason
			// into the form's read-only "current" fields.
			values.addValue("relatedRecordStatus", lead.getStatus());
			values.addValue("currentLeadClassification", lead.getLeadClassification());
			values.addValue("currentActivityType", lead.getActivityType());
			values.addValue("currentRejectionReason", lead.getLeadRejectionReason());
		}
		return values;
	}
}

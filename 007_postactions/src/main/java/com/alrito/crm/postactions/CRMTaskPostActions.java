/*
 * Supplies the form behavior of CRM tasks. It stamps start and end moments onto a detailed task
 * line, recomputes a line's net time whenever its dates or times change, and escalates a saved
 * task to a chosen employee. It also opens new visit, call, contact or follow-up task records that
 * are linked back to the current record. The Start and End actions find the selected line by id in
 * the detailedTasks grid, stamp the current moment and return the whole grid. The create actions
 * each obtain a new record from the matching service, point it back at the current record and hand
 * it to the client as a popup.
 */
package com.alrito.crm.postactions;

import com.alrito.common.HasIDUtil;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOContactInfo;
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
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.ContactWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOContact;
import com.alrito.modules.crm.contracts.CRMCallWS;
import com.alrito.modules.crm.contracts.CRMTaskWS;
import com.alrito.modules.crm.contracts.CRMVisitWS;
import com.alrito.modules.crm.contracts.details.DTOCRMDetailedTasksLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMCall;
import com.alrito.modules.crm.contracts.entities.DTOCRMTask;
import com.alrito.modules.crm.contracts.entities.DTOCRMVisit;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "CRMTask")
public class CRMTaskPostActions {
	
	/**
	 * Start fills the start date and time of the selected line; End, below, fills the end pair
	 * through the same helper.
	 */
	@GUIAction(id="Start", contextFields= {"detailedTasks", "____SELECTED_LINE___detailedTasks"})
	public GUIActionResult startTask(ActionContext actionContext, List<DTOCRMDetailedTasksLine> detailedLines, Object selectedLine) {
		return initDatesAndTimes(detailedLines, selectedLine, true);
	}
	
	@GUIAction(id="End", contextFields= {"detailedTasks", "____SELECTED_LINE___detailedTasks"})
	public GUIActionResult endTask(ActionContext actionContext, List<DTOCRMDetailedTasksLine> detailedLines, Object selectedLine) {
		return initDatesAndTimes(detailedLines, selectedLine, false);
	}

	private GUIActionResult initDatesAndTimes(List<DTOCRMDetailedTasksLine> detailedLines, Object selectedLine,
			boolean start) {
		GUIActionResult result = new GUIActionResult();
		// The selected line comes as a flat object, and its id is used to find the typed line in
		// the grid list, so the stamp lands in the list that is returned.
		DTOCRMDetailedTasksLine line = HasIDUtil.find(Fields.id((FlatObject)selectedLine), detailedLines);
		if(start) {
			// The date field and the time field each receive the current moment.
			line.setFromDate(new Date());
			line.setFromTime(new Date());
		} else {
			line.setToDate(new Date());			
			line.setToTime(new Date());			
		}
		// The whole grid is flattened and returned, so the client replaces detailedTasks with the
		// stamped version.
		FlatObjectList lines = FlatObjectUtilies.processCollection(detailedLines, "detailedTasks");
		result.addUpdatedValues("detailedTasks", lines);
		return result;
	}
	
	@PostActors({
		// Net time is recomputed whenever either date or either time changes.
		@PostActor(value = "detailedTasks.fromDate", contextFields = {"detailedTasks.fromDate",  "detailedTasks.fromTime", "detailedTasks.toTime", "detailedTasks.toDate"}),
		@PostActor(value = "detailedTasks.fromTime", contextFields = {"detailedTasks.fromDate",  "detailedTasks.fromTime", "detailedTasks.toTime", "detailedTasks.toDate"}),
		@PostActor(value = "detailedTasks.toTime", contextFields = {"detailedTasks.fromDate",  "detailedTasks.fromTime", "detailedTasks.toTime", "detailedTasks.toDate"}),
		@PostActor(value = "detailedTasks.toDate", contextFields = {"detailedTasks.fromDate",  "detailedTasks.fromTime", "detailedTasks.toTime", "detailedTasks.toDate"}),
	})
	public ListOfGenericValues postDatesActions(ActionContext context, 
			Date fromDate, Date fromTime, Date toTime, Date toDate) {
		// Each of the four triggers receives all four values of the edited line, so the result
		// does not depend on which value changed.
		ListOfGenericValues values = new ListOfGenericValues();
		// Without an end date the end is taken on the start's day, so only the times differ.
		Date netTime = calcNetTime(fromDate, ObjectChecker.isEmptyOrNull(toDate) ? fromDate : toDate, fromTime, toTime);
		values.addValue("detailedTasks.netTime", netTime);
		return values;
	}

	/**
	 * Adds each date's milliseconds to its time's milliseconds and subtracts the start from the
	 * end; if any of the four is empty, the result is Date(0). For example, with equal dates, a
	 * fromTime of 3,600,000 ms and a toTime of 9,000,000 ms give 5,400,000 ms, which is 1.5 hours.
	 * The returned Date carries a duration, not a moment, and an end before the start gives a
	 * negative value.
	 */
	public static Date calcNetTime(Date fromDate, Date toDate, Date fromTime, Date toTime) {
		long netTime = 0;
		if (ObjectChecker.areAllNotEmptyOrNull(fromDate, toDate, fromTime, toTime)) {
			Date from = new Date(fromDate.getTime() + fromTime.getTime());
			Date to = new Date(toDate.getTime() + toTime.getTime());
			netTime = to.getTime() - from.getTime();
		}
		return new Date(netTime);
	}
	
	/**
	 * Requires a saved record. The user answers the escaletedTo question with an Employee
	 * reference, which arrives as the employee argument.
	 */
	@GUIAction(mustBeSaved = true, id = "escaletedTo", contextFields = {"id"}, questions = "escaletedTo", questionsMetadata  = @GUIFields(fields = @GuiField(id = "escaletedTo", type =  FieldType.Reference,
			referenceEntityType =  "Employee", enabled = true, calculated = false)))
	public GUIActionResult postToEscaletedPerson(ActionContext context, String id, EntityReferenceData employee) {
		GUIActionResult result = new GUIActionResult();
		CRMTaskWS ws = (CRMTaskWS) ServiceUtility.getServiceClient("CRMTask");
		// The task is reloaded from the service by id, updated there and committed. refresh then
		// has the client reload the persisted record.
		GetResult<DTOCRMTask> record = ws.findByID(new FindByIDRequest("CRMTask", id));
		record.getData().setEscaletedTo(employee);
		ws.saveAndCommit(new SaveDraftRequest<>(record.getData()));
		result.refresh();
		return result;
	}
	/**
	 * Opens a new visit linked to the current record and escalated to the same employee as the
	 * current record.
	 */
	@GUIAction(id = "CreateVisit", mustBeSaved = true, contextFields = { "code", "id", "name1", "name2", "escaletedTo" })
	public GUIActionResult createCRMVisit(ActionContext actionContext, String code, String id, String name1, String name2,
			EntityReferenceData employee) {
		CRMVisitWS webservice = (CRMVisitWS) ServiceUtility.getServiceClient("CRMVisit");
		DTOCRMVisit visit = webservice.createNew(new CreateNewRequest("CRMVisit")).getData();
		visit.getRelatedTo().setEntityType(actionContext.getEntityType());
		visit.getRelatedTo().setCode(code);	
		visit.setEscaletedTo(employee);
		// relatedTo is replaced by a reference to the current record, built from its entity type
		// and id, the code repeated in three positions, and both names.
		visit.setRelatedTo(new EntityReferenceData(actionContext.getEntityType(), id, code, code, code, name1,name2));
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(visit));
	}
	
	/**
	 * Follows the CreateVisit pattern for a call, but sets no escalation.
	 */
	@GUIAction(id = "CreateCall", mustBeSaved = true, contextFields = { "code", "id", "name1", "name2", "taskInfo" })
	public GUIActionResult createCRMCall(ActionContext actionContext, String code, String id, String name1, String name2,
			FlatObject info) {
		CRMCallWS webservice = (CRMCallWS) ServiceUtility.getServiceClient("CRMCall");
		DTOCRMCall call = webservice.createNew(new CreateNewRequest("CRMCall")).getData();
		call.getRelatedTo().setEntityType(actionContext.getEntityType());
		call.getRelatedTo().setCode(code);
		call.setRelatedTo(new EntityReferenceData(actionContext.getEntityType(), id, code, code, code, name1,name2));
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(call));
	}
	
	@GUIAction(id = "createContact", mustBeSaved = true,  contextFields = { "code", "id", "name1", "name2" })
	public GUIActionResult createContact(ActionContext actionContext, String code, String id, String name1, String name2) {
		ContactWS webservice = (ContactWS) ServiceUtility.getServiceClient("Contact");
		DTOContact contact = webservice.createNew(new CreateNewRequest("Contact")).getData();
		// Unlike the other create actions, this back reference names the CRMTask type literally
		// instead of reading it from the context, and it carries no names.
		contact.setRelatedTo(new EntityReferenceData("CRMTask", id, code, ""));
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(contact));
	}
	
	/**
	 * Creates a follow-up task prefilled from the current one: contact info, names, status, type
	 * and actual dates are copied, and both relatedTo and relatedTask point at the current record.
	 */
	@GUIAction(id = "createCRMTask", mustBeSaved = true, contextFields = { "code", "id", "name1", "name2", "taskInfo" , "status",
	"actualEndTime", "actualStartDate", "taskType" })
	public GUIActionResult createCRMTask(ActionContext actionContext, String code, String id, String name1, String name2,
			FlatObject info, String status,Date actualEndTime, Date actualStartDate, String taskType ) {
		// The escalation target is the value of the field that triggered the action, so that value
		// must be an entity reference or the cast fails.
		EntityReferenceData leadorPotential = (EntityReferenceData) actionContext.fieldValue();
		CRMTaskWS webservice = (CRMTaskWS) ServiceUtility.getServiceClient("CRMTask");
		DTOCRMTask task = webservice.createNew(new CreateNewRequest("CRMTask")).getData();
		// taskInfo arrives flat and is converted to the contact info type before it is set on the
		// new task.
		DTOContactInfo contactInfo = (DTOContactInfo) FlatObjectUtilies.toRealObject(info);
		task.getRelatedTo().setEntityType(actionContext.getEntityType());
		task.getRelatedTo().setCode(code);
		task.setRelatedTo(new EntityReferenceData(actionContext.getEntityType(), id, code, code, code, name1,name2));
		task.setEscaletedTo(leadorPotential);
		task.setTaskInfo(contactInfo);
		task.setName1(name1);
		task.setName2(name2);
		task.setStatus(status);
		task.setTaskType(taskType);
		task.setActualStartDate(actualStartDate);
		task.setActualEndTime(actualEndTime);
		task.setRelatedTask(new EntityReferenceData(actionContext.getEntityType(), id, code, code, code, name1,name2));
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(task));
	}
	/**
	 * Fires when relatedTask changes. An empty reference yields an empty value list, so nothing on
	 * the form is overwritten.
	 */
	@PostActor("relatedTask")
	public ListOfGenericValues postRelatedTask(ActionContext context) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData fieldValue = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(fieldValue)) {
			// The reference is resolved to the full task record so that its task info, related
			// record and assignee can be copied. Task info is flattened again because the form
			// holds it as a flat object.
			DTOCRMTask task = (DTOCRMTask) ActionContextUtils.getReference(context, fieldValue);
			genericValues.addValue("taskInfo", FlatObjectUtilies.createFlatObject(task.getTaskInfo()));
			genericValues.addValue("relatedTo", task.getRelatedTo());
			genericValues.addValue("assignee", task.getAssignee());
			return genericValues;
		}
		return genericValues;
	}
}

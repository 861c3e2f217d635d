/*
 * Server-side GUI behaviour for the CRMTicketExecution entity: a saved action that reassigns
 * escalation, searcher filters that narrow employee, customer and ticket pickers, and field
 * post-actions that fill dependent values. Choosing a trouble ticket copies its customer,
 * responsible employee and related references into the header. Header values then prefill new
 * detail lines and filter the detail pickers. The start and stop actions edit the last line of the
 * details grid, stamp current dates and times on it, and send the whole flattened list back. Every
 * net time goes through calcNetTime.
 */
package com.alrito.crm.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.CRMTicketExecutionWS;
import com.alrito.modules.crm.contracts.details.DTOCRMTicketExecutionLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMTicketExecution;
import com.alrito.modules.crm.contracts.entities.DTOCRMTroubleTicket;
import com.alrito.modules.crm.enums.TicketStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "CRMTicketExecution")
public class CRMTicketExecutionPostActions {

	/**
	 * Needs a saved record because the stored copy is reloaded by id, changed and committed
	 * through the web service, not taken from the screen.
	 */
	@GUIAction(mustBeSaved = true, id = "escaletedTo", contextFields = "id", questions = "escaletedTo", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "escaletedTo", type = FieldType.Reference, referenceEntityType = "Employee", enabled = true, calculated = false) }))
	public GUIActionResult postToEscaletedPerson(ActionContext actionContext, String id, EntityReferenceData employee) {
		GUIActionResult result = new GUIActionResult();
		// The client is looked up by entity type name and cast, so the registered service for
		// "CRMTicketExecution" must implement CRMTicketExecutionWS.
		CRMTicketExecutionWS ws = (CRMTicketExecutionWS) ServiceUtility
				.getServiceClient("CRMTicketExecution");
		GetResult<DTOCRMTicketExecution> record = ws
				.findByID(new FindByIDRequest("CRMTicketExecution", id));

		// The chosen employee reference replaces the stored value on the loaded record before it
		// is saved and committed in one call.
		record.getData().setEscaletedTo(employee);
		ws.saveAndCommit(new SaveDraftRequest(record.getData()));
		// Refresh makes the screen reload the record just committed on the server.
		result.refresh();
		return result;
	}

	/**
	 * Shared by the header and detail employee pickers; each passes its own trouble ticket field
	 * as context.
	 */
	@SearcherContexts(value = { @SearcherContext(fieldId = "employee", contextFields = { "troubleTicket" }), @SearcherContext(fieldId = "details.employee", contextFields = { "details.troubleTicket" }) })
	public DTOCriteria filterEmployee(ActionContext actionContext, EntityReferenceData ticketRef) {
		// dummy() gives a criteria root, so the picker stays unfiltered when no ticket is chosen.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(ticketRef)) {
			DTOCRMTroubleTicket ticket = ActionContextUtils.getReference(actionContext, ticketRef);
			String empIDs = ticket.getEmpIDs();

			// The braces group the alternatives so the ORs below stay inside one AND condition.
			builder = builder.and().openBraket().field("id").equal(ticket.getResponsible().getId());

			if (ObjectChecker.isNotEmptyOrNull(empIDs)) {
				// For example, empIDs "a_#_b" yields ids a and b, and the picker then offers the
				// responsible employee plus a and b.
				String[] employees = empIDs.split("_#_");
				builder.or().field("id").in(employees);
			}
			builder.closeBraket();
		}

		return builder.build();
	}
	
	/**
	 * Restricts the customer picker to the single customer recorded on the chosen ticket.
	 */
	@SearcherContext(fieldId = "customer", contextFields = { "troubleTicket" })
	public DTOCriteria filterCustomer(ActionContext actionContext, EntityReferenceData ticketRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(ticketRef)) {
			DTOCRMTroubleTicket ticket = ActionContextUtils.getReference(actionContext, ticketRef);
			builder=builder.and().field("id").equal(ticket.getCustomer().getId());
		}

		return builder.build();
	}

	
	/**
	 * Both the header and detail ticket pickers use the header customer, but each uses its own
	 * employee field.
	 */
	@SearcherContexts(value = {
			@SearcherContext(fieldId = "troubleTicket", contextFields = { "employee" , "customer" }),
			@SearcherContext(fieldId = "details.troubleTicket", contextFields = { "details.employee", "customer"})
			
	})
	public DTOCriteria filterTicket(ActionContext actionContext, EntityReferenceData employee, EntityReferenceData customer) {


		// Only tickets whose status is InProgress, Assigned or Finished are offered, whatever the
		// other fields hold.
		DTOCriteriaBuilder.DTOExpressionBuilder bulider = DTOCriteriaBuilder.create().openBracket().field("status")
				.equal(TicketStatus.InProgress.toString()).or().field("status")
				.equal(TicketStatus.Assigned.toString()).or().field("status")
				.equal(TicketStatus.Finished.toString()).closeBraket();

		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			bulider = bulider.and().field("customer").equal(customer.getId());
		}

		if (ObjectChecker.isNotEmptyOrNull(employee)) {
			// An employee matches as the ticket's responsible or through the empIDs text, which is
			// searched for the id with its hyphens removed.
			bulider = bulider.and().openBraket().field("responsible").equal(employee.getId())
					.or().field("empIDs").contains(employee.getId().replace("-", ""));
			bulider.closeBraket();
		}

		return bulider.build();
	}

	/**
	 * Prefills each inserted detail line with the header's ticket and employee so the line filters
	 * above have context at once.
	 */
	@GridActor(fieldId = "details", actions = GridAction.InsertLine, contextFields = {
			"troubleTicket", "employee" })
	public ListOfGenericValues insertLine(ActionContext actionContext, EntityReferenceData ticketRef,
			EntityReferenceData employee) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("details.troubleTicket", ticketRef);
		values.addValue("details.employee", employee);
		return values;
	}

	/**
	 * Runs when the header trouble ticket changes and copies its customer, responsible employee
	 * and related references into the header.
	 */
	@PostActor("troubleTicket")
	public ListOfGenericValues postTicket(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData ticketRef = (EntityReferenceData) actionContext.fieldValue();
		// When the ticket is cleared nothing is returned, so the fields filled earlier keep their
		// values.
		if (ObjectChecker.isNotEmptyOrNull(ticketRef)) {
			DTOCRMTroubleTicket troubleTicket = ActionContextUtils.getReference(actionContext, ticketRef);

			values.addValue("customer", troubleTicket.getCustomer());
			values.addValue("employee", troubleTicket.getResponsible());
			values.addValue("relatedTo1", troubleTicket.getRelatedTo1());
			values.addValue("relatedTo2", troubleTicket.getRelatedTo2());
		}
		return values;
	}
	
	/**
	 * Keeps the remaining percent in step with the finished percent entered on a detail line.
	 */
	@PostActor("details.finishedPercent")
	public ListOfGenericValues postFinishedPercent(ActionContext actionContext){
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal finished = (BigDecimal) actionContext.fieldValue();
		if (finished == null)
			finished = BigDecimal.ZERO;
		
		// For example, finished 30 gives remaining 70, and an empty finished value counts as 0,
		// giving 100.
		values.addValue("details.remainingPercent", BigDecimal.valueOf(100).subtract(finished));
		return values;
		
	}
	
	/**
	 * Remaining percent is derived only from the finished percent, so its widget is disabled.
	 */
	@PreValidator(value = "details.remainingPercent")
	public WidgetState prevalidRemainPercent(ActionContext actionContext) {
				return WidgetState.Disabled;
	}
	
	
		
	/**
	 * The same handler runs when any of the four date or time fields of a detail line changes,
	 * with the same context each time.
	 */
	@PostActors(value = { 
			@PostActor(value="details.fromDate", 
					contextFields= {"details.fromDate" , "details.fromTime" ,"details.toTime","details","details.toDate"}) , 
			@PostActor(value="details.fromTime", 
					contextFields= {"details.fromDate" , "details.fromTime","details.toTime","details","details.toDate"}),
			@PostActor(value="details.toTime", 
					contextFields= {"details.fromDate" , "details.fromTime","details.toTime","details","details.toDate"}),
			@PostActor(value="details.toDate", 
					contextFields= {"details.fromDate" , "details.fromTime","details.toTime","details","details.toDate"}),
}
    )
	public ListOfGenericValues postDatesActions(ActionContext context, Date fromDate, Date fromTime, Date toTime,List<DTOCRMTicketExecutionLine> details, Date toDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Without an end date the line is taken to end on the day it starts.
		Date netTime = calcNetTime(fromDate, ObjectChecker.isEmptyOrNull(toDate) ? fromDate : toDate, fromTime, toTime);
		// Only the edited line's net time is returned; the loop below reads every line but sends
		// no value back.
		values.addValue("details.netTime", netTime);
		long totalTime=0;
		for (DTOCRMTicketExecutionLine dtocpaTimeSheetLine : details) {
			Date lineNetTime = calcNetTime(dtocpaTimeSheetLine.getFromDate(), dtocpaTimeSheetLine.getFromDate(), dtocpaTimeSheetLine.getFromTime(), dtocpaTimeSheetLine.getToTime());
			totalTime+=lineNetTime.getTime();
		}

		return values;
	}

	// Duration between (fromDate + fromTime) and (toDate + toTime); zero when any part is missing
	private Date calcNetTime(Date fromDate, Date toDate, Date fromTime, Date toTime) {
		long netTime = 0;
		if (ObjectChecker.areAllNotEmptyOrNull(fromDate, toDate, fromTime, toTime)) {
			// Each date and its time part are added as milliseconds; if the time fields hold only
			// a time of day, 09:00 to 10:30 on one date gives 5,400,000 ms, 90 minutes.
			Date from = new Date(fromDate.getTime() + fromTime.getTime());
			Date to = new Date(toDate.getTime() + toTime.getTime());
			netTime = to.getTime() - from.getTime();
		}
		return new Date(netTime);
	}
	
	/**
	 * Net time stays editable even though the date handlers also fill it.
	 */
	@PreValidator(value = "details.netTime")
	public WidgetState prevalidateNetTime(ActionContext context) {
		return WidgetState.Enabled;
	}
	/**
	 * Starting works on the last detail line only; with no lines nothing changes and an empty
	 * result is returned.
	 */
	@GUIAction(id="start", contextFields = {"details"})
	public GUIActionResult startTask(ActionContext actionContext , List<DTOCRMTicketExecutionLine> details) {
		GUIActionResult result =new GUIActionResult();
		DTOCRMTicketExecutionLine line = new DTOCRMTicketExecutionLine();
		FlatObjectList lines=new FlatObjectList();
		
		if(ObjectChecker.isNotEmptyOrNull(details)) {
			DTOCRMTicketExecutionLine lastLine = details.get(details.size()-1);
			Date fromDate = lastLine.getFromDate();
			Date toDate = lastLine.getToDate();
			Date fromTime = lastLine.getFromTime();
			Date toTime = lastLine.getToTime();
			// A fully timed last line counts as finished, so a new line is opened for the same
			// employee and ticket, starting now.
			if(ObjectChecker.areAllNotEmptyOrNull(fromDate,toDate,fromTime,toTime)) {
				line.setEmployee(lastLine.getEmployee());
				line.setTroubleTicket(lastLine.getTroubleTicket());
				line.setFromDate(new Date());
				line.setFromTime(new Date());
				details.add(line);
			}else {
				// Otherwise the open last line is resumed: any missing start date or time is set
				// to now.
				if(ObjectChecker.isEmptyOrNull(fromDate))
				 lastLine.setFromDate(new Date());
				if(ObjectChecker.isEmptyOrNull(fromTime))
				 lastLine.setFromTime(new Date());
				// The check rereads the last line's end time, and an empty one fails the action
				// with a message in two languages before anything is returned to the grid.
				if(ObjectChecker.isEmptyOrNull(lastLine.getToTime()))
					return result.failure(NaMaText.text("لايمكن ترك إلى وقت  فارغاً","To Time Shuold not be Empty"));
			}
		
			// Uses the last line's start values as now set and the end date and time read before
			// any change, so a missing part gives a zero net time.
			lastLine.setNetTime(calcNetTime(lastLine.getFromDate(), toDate, lastLine.getFromTime(), toTime));
			// The whole list, including any appended line, is flattened under the grid id so the
			// client replaces the grid rows.
			lines = FlatObjectUtilies.processCollection(details, "details");
			result.addUpdatedValues("details", lines);
		}
		
	
		return result;
	}
	
	/**
	 * Stopping closes the last detail line at the current time on its start date.
	 */
	@GUIAction(id="stop", contextFields = {"details"})
	public GUIActionResult stopTask(ActionContext actionContext , List<DTOCRMTicketExecutionLine> details) {
		GUIActionResult result =new GUIActionResult();
		Date netTime = new Date(0);
		// With no lines there is nothing to close, so an empty result leaves the grid untouched.
		if(ObjectChecker.isEmptyOrNull(details))
			return result;
		
		DTOCRMTicketExecutionLine lastLine = details.get(details.size()-1);
			Date fromDate = lastLine.getFromDate();
			Date fromTime = lastLine.getFromTime();
			// The end date is copied from the start date, so a stopped line always ends on the day
			// it began.
			lastLine.setToDate(fromDate);
			lastLine.setToTime(new Date());
			if(ObjectChecker.areAllNotEmptyOrNull(fromDate,fromTime,lastLine.getToDate(),lastLine.getToTime())) {     
				// Runs only when a start date and start time exist, since the end values were just
				// set; otherwise the net time stays unchanged.
				netTime = calcNetTime(fromDate, lastLine.getToDate(), fromTime, lastLine.getToTime());
				lastLine.setNetTime(netTime);
			   
			}
			// The grid is sent back whole, even when the net time could not be computed.
			FlatObjectList lines = FlatObjectUtilies.processCollection(details, "details");
			result.addUpdatedValues("details", lines);
		return result;
	}

}

/*
 * Server-side field-change handlers for a multi-employee vacation form, plus lookup filters and a
 * widget state for its fields. Editing a header field recomputes the header's period or return
 * date, then copies every non-empty header value into each line and returns the rewritten line
 * collection. Editing a line's period, return date, type or start date fills the line's missing
 * date, net days or balance. Each handler starts a fresh ListOfGenericValues keyed by field id and
 * returns it, and its parameters follow the order of the contextFields in its annotation.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.hijri.CalendarUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.humanresource.contracts.details.DTOMultiEmpVacationLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "MultiEmpVacation")
public class MultiEmpVacationPostActions {
 
	/**
	 * All eight header fields share one context list, so one method serves them and branches on
	 * getFieldId.
	 */
	@PostActors(value = {
			@PostActor(value = "vacationPeriod", contextFields = {"vacationPeriod", "startDate", "returnDate"
					, "employee", "vacationType", "vacationReason", "fromTime", "toTime", "lines"}),
			@PostActor(value = "startDate", contextFields = {"vacationPeriod", "startDate", "returnDate"
					, "employee", "vacationType", "vacationReason", "fromTime", "toTime", "lines"}),
			@PostActor(value = "returnDate", contextFields = {"vacationPeriod", "startDate", "returnDate"
					, "employee", "vacationType", "vacationReason", "fromTime", "toTime", "lines"}),
			@PostActor(value = "employee", contextFields = {"vacationPeriod", "startDate", "returnDate"
					, "employee", "vacationType", "vacationReason", "fromTime", "toTime", "lines"}),
			@PostActor(value = "vacationType", contextFields = {"vacationPeriod", "startDate", "returnDate"
					, "employee", "vacationType", "vacationReason", "fromTime", "toTime", "lines"}),
			@PostActor(value = "vacationReason", contextFields = {"vacationPeriod", "startDate", "returnDate"
					, "employee", "vacationType", "vacationReason", "fromTime", "toTime", "lines"}),
			@PostActor(value = "fromTime", contextFields = {"vacationPeriod", "startDate", "returnDate"
					, "employee", "vacationType", "vacationReason", "fromTime", "toTime", "lines"}),
			@PostActor(value = "toTime", contextFields = {"vacationPeriod", "startDate", "returnDate"
					, "employee", "vacationType", "vacationReason", "fromTime", "toTime", "lines"}) })
	public ListOfGenericValues postVacationDocHeader(ActionContext actionContext, BigDecimal period,
			Date startDate, Date returnDate,EntityReferenceData employee,EntityReferenceData vacationType,EntityReferenceData vacationReason,Date fromTime,Date toTime,List<DTOMultiEmpVacationLine> lines) {
		ListOfGenericValues values = new ListOfGenericValues();
		String fielId = actionContext.getFieldId();
		
		// When the period was edited, the return date is the start date plus the period; a null
		// period counts as zero and yields the start date itself.
		if (ObjectChecker.areEqual(fielId, "vacationPeriod")) {
			returnDate = DateFieldUtils.addDaysToDate(ObjectChecker.toZeroIfNull(period).intValue(), startDate);
			values.addValue("returnDate", returnDate);			
		}
		// When either date was edited and both are present, the period becomes the day count
		// between them; with one date empty, the incoming period is left as it was.
		if (ObjectChecker.isAnyEqualToFirst(fielId, "returnDate", "startDate" ) && ObjectChecker.areAllNotEmptyOrNull(startDate,returnDate)) {
				period = BigDecimal.valueOf((CalendarUtils.getDaysBetween(startDate, returnDate)));
				values.addValue("vacationPeriod", period);
		}
		// Runs for every header field, after the branches above, so lines receive the freshly
		// computed return date or period rather than the stale argument.
		updateLineFromHeader(employee, vacationType , vacationReason, fromTime, toTime, lines, values, period, startDate,
				returnDate);
	
		return values;
	}

	@PostActors(value = {
			@PostActor(value = "lines.vacationPeriod", contextFields = {"lines.employee", "lines.vacationType", "lines.vacationPeriod","lines.startDate","lines.returnDate"}),
			@PostActor(value = "lines.returnDate", contextFields = {"lines.employee", "lines.vacationType", "lines.vacationPeriod","lines.startDate","lines.returnDate"}) })
	public ListOfGenericValues postVacationDocLines(ActionContext actionContext,EntityReferenceData employee, EntityReferenceData vacationType, BigDecimal period,Date startDate,Date returnDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		String fieldId = actionContext.getFieldId();
		// Only empty dates receive the computed date, so a date the user already typed on the line
		// is kept.
		if (ObjectChecker.areEqual(fieldId, "lines.vacationPeriod")) {
			Date missingDate = VacationCommonPostActions.calculateMissingDate(employee, vacationType, startDate, returnDate, period);
			if (missingDate != null) {
				if (ObjectChecker.isEmptyOrNull(startDate))
					values.addValue("lines.startDate", missingDate);
				if (ObjectChecker.isEmptyOrNull(returnDate))
					values.addValue("lines.returnDate", missingDate);
			}															
		} else if (ObjectChecker.isAnyEqualToFirst(fieldId, "lines.returnDate")) {
			calcVacationPeriod(employee, vacationType, startDate, returnDate, values);			
		}		
		
		return values;
	}
	
	private void calcVacationPeriod(EntityReferenceData employee, EntityReferenceData vacationType, Date startDate,
			Date returnDate, ListOfGenericValues values) {
		// Both dates are required; otherwise nothing is added and the line's period stays
		// unchanged.
		if (ObjectChecker.isAnyEmptyOrNull(startDate,returnDate)) {
			return;
		}
		values.addValue("lines.vacationPeriod", VacationCommonPostActions.calculateNetVacationDays(employee, vacationType, startDate, returnDate));		
		
	}
	
	/**
	 * Mutates the given line objects in place and only copies header values that are set, so
	 * clearing a header field never blanks existing line values.
	 */
	public void updateLineFromHeader(EntityReferenceData employee, EntityReferenceData vacationType,
			EntityReferenceData vacationReason, Date fromTime, Date toTime, List<DTOMultiEmpVacationLine> lines,
			ListOfGenericValues values, BigDecimal period, Date startDate, Date returnDate) {
		for(DTOMultiEmpVacationLine line : lines) {
			if(ObjectChecker.isNotEmptyOrNull(employee)) {
				line.setEmployee(employee);
			}					
			if(ObjectChecker.isNotEmptyOrNull(vacationType)) {
				line.setVacationType(vacationType);
			}
			if(ObjectChecker.isNotEmptyOrNull(vacationReason)) {
				line.setVacationReason(vacationReason);
			}
			if(ObjectChecker.isNotEmptyOrNull(fromTime)) {
				line.setFromTime(fromTime);
			}
			if(ObjectChecker.isNotEmptyOrNull(toTime)) {
				line.setToTime(toTime);
			}
			// Uses the zero check rather than null, so a header period of zero is not pushed into
			// the lines.
			if(ObjectChecker.isNotEmptyOrZero(period)) {
				line.setVacationPeriod(period);
			}
			if(ObjectChecker.isNotEmptyOrNull(startDate)) {
				line.setStartDate(startDate);
			}
			if(ObjectChecker.isNotEmptyOrNull(returnDate)) {
				line.setReturnDate(returnDate);
			}
		}
		// The whole collection is flattened under the "lines" key, so the response carries every
		// line, not only changed ones.
		values.addValue("lines", FlatObjectUtilies.processCollection(lines, "lines"));	
	}
	
	@PostActors(value = {
			@PostActor(value = "lines.vacationType", contextFields = {"lines.startDate","lines.employee","startDate","lines.vacationType","lines.returnDate","lines.vacationDocument"}),
			@PostActor(value = "lines.startDate", contextFields = {"lines.startDate","lines.employee","startDate","lines.vacationType","lines.returnDate","lines.vacationDocument"}) })
	public ListOfGenericValues postVacationType(ActionContext actionContext, Date startDate, EntityReferenceData employee, Date headerDate, EntityReferenceData vacationType, Date returnDate, EntityReferenceData vacationDocument) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A line without its own start date falls back to the header's, so both the period and the
		// balance below use the same start.
		startDate = ObjectChecker.getFirstNotEmptyObj(startDate, headerDate);
		calcVacationPeriod(employee, vacationType, startDate, returnDate, values);
		// The balance is written into lines.balance, the field that prevalidateBalance below keeps
		// disabled.
		AggregatedVacationCommonPostActions.calcVacationBalance(vacationType, startDate, returnDate, employee, values, "lines.balance", vacationDocument);
		return values;
	}
	
	/**
	 * The balance widget is always disabled, so its value comes only from postVacationType.
	 */
	@PreValidator(value = "lines.balance")
	public WidgetState prevalidateBalance(ActionContext context) {		
		return WidgetState.Disabled;
	}
	
	/**
	 * Header and line reason lookups both filter reasons by the chosen vacation type.
	 */
	@SearcherContext(fieldId = "vacationReason", contextFields = "vacationType")	
	public DTOCriteria filterVacationReason(ActionContext actionContext, EntityReferenceData vacationType) {
		return VacationDocumentPostActions.filterReasonsByVacationType(vacationType);		
	}
	
	@SearcherContext(fieldId = "lines.vacationReason", contextFields = "lines.vacationType")	
	public DTOCriteria filterLineVacationReason(ActionContext actionContext, EntityReferenceData vacationType) {
		return VacationDocumentPostActions.filterReasonsByVacationType(vacationType);
	}
	
	/**
	 * Vacation types offered on a line are restricted by that line's employee.
	 */
	@SearcherContext(fieldId = "lines.vacationType", contextFields = "lines.employee")	
	public DTOCriteria filterVacationType(ActionContext actionContext, EntityReferenceData employeeRef) {
		return VacationDocumentPostActions.filterVacationTypeByEmployee(actionContext, employeeRef);		
	}	
}

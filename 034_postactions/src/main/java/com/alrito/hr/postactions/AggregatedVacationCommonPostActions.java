/*
 * Recomputes the header and line dates, periods and balances of aggregated vacation requests and
 * documents as the user edits fields. Header edits to start date, return date or period, and edits
 * to a line's period or manual period, all end in updateDetailsDates. That method lays the lines
 * end to end from the header start date, caps each line at the header period still unassigned, and
 * refreshes each line's balance through VacationCommonPostActions. Other actors fill a balance
 * when a line's type changes, copy a request into a document, set a default period for a new line,
 * and limit the type and reason pickers.
 */
package com.alrito.hr.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.hijri.CalendarUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.details.DTOAbsAggregateVacationLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggregatedVacationDocLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggregatedVacationReqLine;
import com.alrito.modules.humanresource.contracts.entities.DTOAggregatedVacationRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpReminderVacationResult;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "AggregatedVacationDocument", "AggregatedVacationRequest" })
public class AggregatedVacationCommonPostActions {

	// Runs for header date and period edits and for a line's period edit; only the header edits
	// change a header field, and every case then redistributes the lines.
	@PostActors({ @PostActor(value = "startDate", contextFields = { "startDate", "returnDate",
			"vacationPeriod", "details", "employee" }),
			@PostActor(value = "returnDate", contextFields = { "startDate", "returnDate", "vacationPeriod",
					"details", "employee" }),
			@PostActor(value = "vacationPeriod", contextFields = { "startDate", "returnDate", "vacationPeriod",
					"details", "employee" }),
			@PostActor(value = "details.vacationPeriod", contextFields = { "startDate", "returnDate",
					"vacationPeriod", "details", "employee" }) })
	public ListOfGenericValues postPeriod(ActionContext actionContext, Date startDate, Date returnDate,
			BigDecimal period, List<DTOAbsAggregateVacationLine> lines, EntityReferenceData employee) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Editing the period moves the return date: a start date plus a period of 5 gives a return
		// date 5 days later, and a null period counts as 0.
		if (ObjectChecker.areEqual(actionContext.getFieldId(), "vacationPeriod")) {
			values.addValue("returnDate", DateFieldUtils.addDaysToDate(ObjectChecker.toZeroIfNull(period).intValue(),
					startDate));
		} else if (ObjectChecker.isAnyEqualToFirst(actionContext.getFieldId(), "returnDate", "startDate")
				&& ObjectChecker.areAllNotEmptyOrNull(startDate, returnDate)) {
			// Editing either date, with both present, recomputes the period as the calendar days
			// between them.
			values.addValue("vacationPeriod",
					BigDecimal.valueOf(CalendarUtils.getDaysBetween(startDate, returnDate)));
		}

		// The period passed on is the one received in the context, not a value just added to the
		// result.
		updateDetailsDates(lines, startDate, period, values, employee);
		return values;
	}

	// Fires when a line's manual period is edited; the line's dates are derived from that manual
	// day count before all lines are redistributed.
	@PostActor(value = "details.manualVacationPeriod", contextFields = { "startDate", "vacationPeriod", "employee",
			"details.vacationType", "details.startDate", "details" })
	public ListOfGenericValues postManualVacationPeriod(ActionContext context, Date startDate, BigDecimal period,
			EntityReferenceData employee, EntityReferenceData vacationType, Date lineStartDate,
			List<DTOAbsAggregateVacationLine> lines) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal manualVacationPeriod = (BigDecimal) context.fieldValue();
		// A cleared or zero manual period changes nothing and returns an empty result.
		if (ObjectChecker.isEmptyOrZero(manualVacationPeriod))
			return values;
		Integer index = context.getObjectIndex();
		// A negative object index means no line is addressed, so only the redistribution below
		// runs.
		DTOAbsAggregateVacationLine currentLine = index < 0 ? null : lines.get(index);
		Date date;
		// The first line defaults to the header start date, and a later line defaults to the
		// previous line's return date.
		if (index <= 0) {
			date = startDate;
		} else {
			date = lines.get(index - 1).getReturnDate();
		}
		// A start date already set on the line wins over the default.
		lineStartDate = ObjectChecker.getFirstNotNullObj(lineStartDate, date);
		// The return date comes from the manual period, with null in place of the unknown return
		// date; the line's plain period is then set to the calendar days covered, which can differ
		// from the manual count.
		Date returnDate = VacationCommonPostActions.calculateMissingDate(employee, vacationType, lineStartDate, null,
				manualVacationPeriod);

		if (currentLine != null) {
			currentLine.setStartDate(lineStartDate);
			currentLine.setReturnDate(returnDate);
			currentLine.setManualVacationPeriod(manualVacationPeriod);
			currentLine.setActualVacationPeriod(manualVacationPeriod);
			currentLine
					.setVacationPeriod(BigDecimal.valueOf(CalendarUtils.getDaysBetween(lineStartDate, returnDate)));
		}
		// updateDetailsDates reworks every counted line from the header start date, so the start
		// date chosen above is replaced by the chained date there.
		updateDetailsDates(lines, startDate, period, values, employee);
		return values;
	}


	@PostActor(value = "details.vacationType", contextFields = { "details.startDate", "details.returnDate", "employee",
			"startDate", "details.vacationDocument" })
	public ListOfGenericValues postVacationType(ActionContext actionContext, Date startDate, Date returnDate,
			EntityReferenceData employee, Date headerDate, EntityReferenceData vacationDocument) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The line's own start date is used when present, otherwise the header start date.
		Date date = ObjectChecker.getFirstNotEmptyObj(startDate, headerDate);
		// The newly chosen vacation type is read from the edited field value, and its balance goes
		// into details.balance.
		DTOEmpReminderVacationResult balanceResult = calcVacationBalance((EntityReferenceData) actionContext.fieldValue(),
				date, returnDate, employee, values, "details.balance", vacationDocument);
		addPrevMainVacTypeBalanceIfDocument(actionContext, balanceResult, values);
		return values;
	}

	private void addPrevMainVacTypeBalanceIfDocument(ActionContext actionContext,
													 DTOEmpReminderVacationResult balanceResult,
													 ListOfGenericValues values) {
		// Only documents carry the previous main-type balance; requests, and lookups that returned
		// null, add nothing.
		if (balanceResult == null
				|| ObjectChecker.areNotEqual(actionContext.getEntityType(), "AggregatedVacationDocument"))
			return;
		values.addValue("details.prevMainVacTypeBalance", NaMaMath.zeroIfNull(balanceResult.getPrevBalanceFromMainVacType()));
	}


	// Returns null without touching values when the type, the employee or the check date is
	// missing, or when the service call fails; otherwise it stores the remainder, 0 when null,
	// under fieldId and returns the whole result.
	public static DTOEmpReminderVacationResult calcVacationBalance(EntityReferenceData vacationType, Date startDate,
																   Date returnDate, EntityReferenceData employee, ListOfGenericValues values, String fieldId, EntityReferenceData vacationDocument) {
		// A shared setting picks the return date or the start date as the check date; it only
		// gates the call, since both dates are sent to the service.
		Date onDate = VacationCommonPostActions.calculateWorthBalanceOnReturnDate() ? returnDate : startDate;
		if (ObjectChecker.isAnyEmptyOrNull(vacationType, onDate, employee))
			return null;
		GetResult<DTOEmpReminderVacationResult> result = VacationCommonPostActions.getVacationBalanceResult(employee,
				vacationType, startDate, returnDate,vacationDocument);
		if (result.getResult().isFailed())
			return null;
		values.addValue(fieldId,
				NaMaMath.zeroIfNull((result.getData().getVacationRemainder())));
		return result.getData();
	}

	// Fills a document from a request: header fields are copied and each request line becomes a
	// document line with a fresh balance.
	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData requestRef = (EntityReferenceData) actionContext.fieldValue();
		DTOAggregatedVacationRequest dto = (DTOAggregatedVacationRequest) ActionContextUtils
				.getReference(actionContext, requestRef);
		// An unresolved reference leaves the form untouched.
		if (dto == null) {
			return values;
		}

		values.addValue("employee", dto.getEmployee());
		values.addValue("startDate", dto.getStartDate());
		values.addValue("returnDate", dto.getReturnDate());
		values.addValue("vacationPeriod", dto.getVacationPeriod());
		values.addValue("alternativeEmployee", dto.getAlternativeEmployee());
		values.addValue("contInfoDuringVacat", FlatObjectUtilies.createFlatObject(dto.getContInfoDuringVacat()));

		List<DTOAggregatedVacationDocLine> lines = new ArrayList<>();
		for (DTOAggregatedVacationReqLine line : dto.getDetails()) {
			GetResult<DTOEmpReminderVacationResult> result = VacationCommonPostActions.getVacationBalanceResult(
					dto.getEmployee(), line.getVacationType(), line.getStartDate(), line.getReturnDate(), null);
			// A failed lookup or a zero remainder keeps the balance copied from the request line.
			if (result.getResult().isSucceded()
					&& ObjectChecker.isNotEmptyOrZero(result.getData().getVacationRemainder())) {
				line.setBalance(result.getData().getVacationRemainder());
			}
			DTOAggregatedVacationDocLine docLine = FlatObjectUtilies
					.convertBetweenCompatibleTypes(line, DTOAggregatedVacationDocLine.class);
			docLine.setId(SequentialUUID.guiUUID());
			lines.add(docLine);
		}

		values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return values;
	}

	// Chains the lines so that each line with a period starts where the previous one returned,
	// beginning at baseDate, and takes the smaller of its own period and the header period not yet
	// assigned. With a header period of 10 and line periods 6 and 7, the first line gets 6 days
	// from the header start, the second gets 4 days from the first line's return date, and any
	// later line gets 0. Expects a non-null period, because it is reduced with subtract on each
	// counted line.
	private void updateDetailsDates(List<DTOAbsAggregateVacationLine> lines, Date baseDate, BigDecimal period,
			ListOfGenericValues values, EntityReferenceData employee) {
		// totalPeriod keeps the starting header period while period shrinks as lines use it up.
		BigDecimal totalPeriod = period;
		BigDecimal periodsSum = BigDecimal.ZERO;
		boolean balanceOnReturnDate = VacationCommonPostActions.calculateWorthBalanceOnReturnDate();
		for (int i = 0; i < lines.size(); i++) {
			DTOAbsAggregateVacationLine line = lines.get(i);
			BigDecimal manual = line.getManualVacationPeriod();
			Date returnDate = null;
			// A manual period fixes this line's return date through calculateMissingDate and
			// resets the line's period to the calendar days it spans, so the manual line still
			// takes part in the capping below.
			if (ObjectChecker.isNotEmptyOrZero(manual)) {
				returnDate = VacationCommonPostActions.calculateMissingDate(employee, line.getVacationType(), baseDate,
						null, manual);
				line.setVacationPeriod(BigDecimal.valueOf(CalendarUtils.getDaysBetween(baseDate, returnDate)));
			}
			// Lines without a period are skipped and do not move baseDate, so the next line starts
			// where the last counted line returned.
			if (ObjectChecker.isEmptyOrZero(line.getVacationPeriod())) {
				continue;
			}

			BigDecimal min = NaMaMath.getMin(period, line.getVacationPeriod());
			line.setStartDate(baseDate);
			periodsSum = NaMaMath.add(min, periodsSum);
			// A manual line keeps its computed return date unless the running sum has reached the
			// header period, in which case the cap wins: a manual line spanning 7 days with only 4
			// left returns 4 days after its start.
			if (returnDate == null || periodsSum.compareTo(totalPeriod) >= 0) {
				returnDate = DateFieldUtils.addDaysToDate(min.intValue(), baseDate);
			}
			line.setReturnDate(returnDate);

			// The balance lookup runs only when the check date, the type and the employee are all
			// known, and a zero remainder leaves the old balance in place.
			Date onDate = balanceOnReturnDate ? returnDate : baseDate;
			if (ObjectChecker.areAllNotEmptyOrNull(onDate, line.getVacationType(), employee)) {
				GetResult<DTOEmpReminderVacationResult> result = VacationCommonPostActions.getVacationBalanceResult(
						employee, line.getVacationType(), baseDate, returnDate, line.fetchVacationDocument());
				if (result.getResult().isSucceded() && ObjectChecker.isNotEmptyOrZero(
						result.getData().getVacationRemainder())) {
					line.setBalance(result.getData().getVacationRemainder());
				}
				if (line instanceof DTOAggregatedVacationDocLine && result.getResult().isSucceded()) {
					DTOAggregatedVacationDocLine dtoAggregatedVacationDocLine = (DTOAggregatedVacationDocLine) line;
					dtoAggregatedVacationDocLine.setPrevMainVacTypeBalance(NaMaMath.zeroIfNull(result.getData().getPrevBalanceFromMainVacType()));
				}
			}

			// The stored period becomes the capped value, and the actual period becomes the net
			// days from calculateNetVacationDays for the final dates; a manual period, if set, is
			// overwritten with that net count.
			line.setVacationPeriod(min);
			line.setActualVacationPeriod(VacationCommonPostActions.calculateNetVacationDays(employee,
					line.getVacationType(), line.getStartDate(), line.getReturnDate()));
			if (ObjectChecker.isNotEmptyOrZero(line.getManualVacationPeriod()))
				line.setManualVacationPeriod(line.getActualVacationPeriod());
			period = period.subtract(min);
			// The next line starts at this line's return date.
			baseDate = line.getReturnDate();
			// The whole lines collection is written back into details after each counted line.
			values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		}
	}

	// The balance column is always disabled.
	@PreValidator(value = "details.balance")
	public WidgetState prevalidateBalance(ActionContext context) {
		return WidgetState.Disabled;
	}

	// When a line is inserted, its period defaults to the header period minus the sum of existing
	// line periods, with nulls counting as 0; a header of 10 with lines summing to 6 gives 4, and
	// a header that is already over-assigned gives a negative value.
	@GridActor(fieldId = "details", actions = GridAction.InsertLine, contextFields = "vacationPeriod", sums = {
			"details.vacationPeriod" })
	public ListOfGenericValues postGridActor(ActionContext actionContext, BigDecimal headerPeriod, BigDecimal sum) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("details.vacationPeriod",
				ObjectChecker.toZeroIfNull(headerPeriod).subtract(ObjectChecker.toZeroIfNull(sum)));
		return listOfGenericValues;
	}

	// Vacation type choices are limited by the header employee, and reason choices by the line's
	// vacation type, through the filters in VacationDocumentPostActions.
	@SearcherContext(fieldId = "details.vacationType", contextFields = "employee")
	public DTOCriteria filterVacationType(ActionContext actionContext, EntityReferenceData employeeRef) {
		return VacationDocumentPostActions.filterVacationTypeByEmployee(actionContext, employeeRef);
	}

	@SearcherContext(fieldId = "details.vacationReason", contextFields = "details.vacationType")
	public DTOCriteria filterVacationReason(ActionContext actionContext, EntityReferenceData vacationType) {
		return VacationDocumentPostActions.filterVacationReason(actionContext, vacationType);
	}
}

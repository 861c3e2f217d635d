/*
 * Supplies the GUI handlers for fiscal year and HR year screens. The status actions return
 * periods.periodStatus updates, and a grid hook proposes the next period line from the previous
 * one. It also has searcher filters and two actions that build next year's record. The next-year
 * actions take a blank DTO from the matching web service and move the year and each period line
 * one year forward through calcNewYearDate. They then regenerate codes and names from the new end
 * dates, mark copied periods Closed, and return the DTO as a new flat record. calcNextPeriodDates
 * and calcNewCode are shared by the grid hook and the copy routines.
 */
package com.alrito.basic.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.constants.Language;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FiscalAndHRYearUtil;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.FiscalYearWS;
import com.alrito.modules.basic.contracts.details.DTOFiscalYearIgnoredPeriods;
import com.alrito.modules.basic.contracts.details.DTOFiscalYearPeriod;
import com.alrito.modules.basic.contracts.entities.DTOFiscalYear;
import com.alrito.modules.basic.enums.FiscalPeriodStatus;
import com.alrito.modules.basic.enums.FiscalPeriodType;
import com.alrito.modules.humanresource.contracts.HRYearWS;
import com.alrito.modules.humanresource.contracts.details.DTOHRYearPeriodLine;
import com.alrito.modules.humanresource.contracts.details.GeneratedDTOHRYearPeriodLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHRYear;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.time.LocalDate;
import java.time.Month;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Registered for both FiscalYear and HRYear, so a handler that must differ by screen checks
 * context.getEntityType() itself, as postDetailsInsertLine does.
 */
@ActionsClass(entityTypes = { "FiscalYear", "HRYear" })
public class FiscalYearPostActions {

	@GUIAction(id = "ClosePeriods")
	public GUIActionResult closePeriods(ActionContext actionContext) {
		GUIActionResult actionResult = new GUIActionResult();
		// Sends a single periods.periodStatus value, the enum name of Closed, through updateList;
		// nothing is read from the actionContext.
		return GUIActionResult.create().updateList(new ListOfGenericValues().addValue("periods.periodStatus",
				FiscalPeriodStatus.Closed.name()));
	}

	@GUIAction(id = "OpenPeriods")
	public GUIActionResult openPeriods(ActionContext actionContext) {
		GUIActionResult actionResult = new GUIActionResult();
		// Mirror of closePeriods that sends the Opened status name instead.
		return GUIActionResult.create().updateList(new ListOfGenericValues().addValue("periods.periodStatus",
				FiscalPeriodStatus.Opened.name()));
	}

	// Runs when a period line is inserted; the five contextFields line up with the five parameters
	// after the context, and the returned values are keyed to the periods.* fields.
	@GridActor(fieldId = "periods",
			  actions = { GridAction.InsertLine }, contextFields = { "periods.startDate", "periods.endDate",
					"code", "periods.effectsFromDate", "periods.effectsToDate" })
	public ListOfGenericValues postDetailsInsertLine(ActionContext context, Date startDate, Date endDate, String code,
			Date effectsFromDate, Date effectsToDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Without both dates of the reference line nothing can be derived, so an empty list is
		// returned and no status, type, code or name is set either.
		if (startDate == null || endDate == null) {
			return values;
		}
		PeriodDates nextPeriod = calcNextPeriodDates(LocalDateUtils.dateToLocalDate(startDate),
				LocalDateUtils.dateToLocalDate(endDate));
		Date startPeriod = LocalDateUtils.localDateToDate(nextPeriod.start());
		Date endPeriod = LocalDateUtils.localDateToDate(nextPeriod.end());
		values.addValue("periods.startDate", startPeriod);
		values.addValue("periods.endDate", endPeriod);
		// The effects range is advanced by the same rule as the period, but only when both bounds
		// are present; otherwise those fields are left out of the result.
		if (ObjectChecker.areAllNotEmptyOrNull(effectsFromDate, effectsToDate)) {
			PeriodDates nextEffects = calcNextPeriodDates(LocalDateUtils.dateToLocalDate(effectsFromDate),
					LocalDateUtils.dateToLocalDate(effectsToDate));
			values.addValue("periods.effectsFromDate", LocalDateUtils.localDateToDate(nextEffects.start()));
			values.addValue("periods.effectsToDate", LocalDateUtils.localDateToDate(nextEffects.end()));
		}
		values.addValue("periods.periodStatus", FiscalPeriodStatus.Opened.toString());
		values.addValue("periods.periodType", FiscalPeriodType.Normal.toString());
		// On the FiscalYear path calcNewCode takes an int, so this index is unboxed there and must
		// not be null.
		Integer index = context.getObjectIndex();

		// FiscalYear screens get calcNewCode and the fiscal name helpers; any other entity type
		// gets the HR code and name helpers. Both codes and names come from the new end date.
		boolean fiscalYear = ObjectChecker.areEqual(context.getEntityType(), "FiscalYear");
		String periodCode = fiscalYear ? calcNewCode(endPeriod, FiscalPeriodType.Normal.toString(), index)
				: FiscalAndHRYearUtil.calcHRPeriodCode(endPeriod, index);
		values.addValue("periods.code", periodCode);
		String periodName1 = fiscalYear ? FiscalAndHRYearUtil.genArName(endPeriod, FiscalPeriodType.Normal.toString())
				: FiscalAndHRYearUtil.genHRPeriodName(endPeriod, Language.Arabic);
		String periodName2 = fiscalYear ? FiscalAndHRYearUtil.genEnName(endPeriod, FiscalPeriodType.Normal.toString())
				: FiscalAndHRYearUtil.genHRPeriodName(endPeriod, Language.English);
		values.addValue("periods.name1", periodName1);
		values.addValue("periods.name2", periodName2);
		return values;
	}

	// Start and end of a period, both inclusive, as calcNextPeriodDates treats them.
	private record PeriodDates(LocalDate start, LocalDate end) {
	}

	// Advances a period according to its shape. A whole calendar month becomes the whole next
	// month, a mid-month-to-mid-month span moves one month on, and anything else slides by its
	// inclusive day count. Examples: 2023-02-01..2023-02-28 gives 2023-03-01..2023-03-31;
	// 2024-01-15..2024-02-14 gives 2024-02-15..2024-03-14; 2024-01-01..2024-01-10 gives
	// 2024-01-11..2024-01-20.
	private static PeriodDates calcNextPeriodDates(LocalDate start, LocalDate end) {
		long daysBetween = ChronoUnit.DAYS.between(start, end);
		// Same month plus an inclusive length equal to the month length only holds when start is
		// day 1 and end is the month's last day.
		boolean periodWrapsWholeMonth = daysBetween + 1 == start.lengthOfMonth()
				&& start.getMonth() == end.getMonth();
		// Month numbers are compared directly, so 2024-12-15..2025-01-14 does not match (12 is not
		// 1 - 1) and slides by 31 days to 2025-01-15..2025-02-14.
		boolean periodIsMonthBetweenTwoMonths = start.getMonthValue() == end.getMonthValue() - 1
				&& start.getDayOfMonth() - 1 == end.getDayOfMonth();
		if (!periodWrapsWholeMonth && !periodIsMonthBetweenTwoMonths) {
			return new PeriodDates(start.plusDays(daysBetween + 1), end.plusDays(daysBetween + 1));
		}
		LocalDate nextEnd = end.plusMonths(1);
		if (periodWrapsWholeMonth) {
			// Snapping to the last day keeps whole-month periods whole when the next month is
			// longer; a February ending on the 28th moves to March 31, not March 28.
			nextEnd = nextEnd.withDayOfMonth(nextEnd.lengthOfMonth());
		}
		return new PeriodDates(start.plusMonths(1), nextEnd);
	}

	@SearcherContext(fieldId = "ignoreClosedPeriodsIn.fiscalPeriod", contextFields = { "id" })
	public DTOCriteria filterFiscalPeriod(ActionContext actionContext, String id) {
		// Limits the fiscal period lookup to periods whose year is the record being edited,
		// matched by its id.
		return DTOCriteriaBuilder.create().field("year").equal(id).build();
	}

	@GUIAction(id = "CreateNextHRYear",
			mustBeSaved = true, contextFields = { "hrCalendar", "startDate", "endDate", "effectsFromDate",
			"effectsToDate", "periods" })
	public GUIActionResult createNextHRYear(ActionContext context, EntityReferenceData calendar, Date startDate,
			Date endDate, Date effectsFromDate, Date effectsToDate, List<DTOHRYearPeriodLine> periods) {
		GUIActionResult result = new GUIActionResult();
		HRYearWS ws = (HRYearWS) ServiceUtility.getServiceClient("HRYear");
		// A blank HRYear DTO from the service's createNew is the base, and every field set below
		// overwrites its defaults.
		DTOHRYear dtoHRYear = ws.createNew(new CreateNewRequest()).getData();
		LocalDate start = LocalDateUtils.dateToLocalDate(startDate);
		// The year's own start and end use plain plusYears, while effects dates and period lines
		// go through calcNewYearDate's February month-end adjustment.
		start = start.plusYears(1);
		LocalDate end = LocalDateUtils.dateToLocalDate(endDate);
		end = end.plusYears(1);
		dtoHRYear.setPeriods(createNewHRPeriods(periods, end.getYear()));
		// Must follow setPeriods, since it renames the lines the DTO now holds after
		// createNewHRPeriods gave them their base names.
		updateNamesIfMultiplePeriodsPerMonth(dtoHRYear.getPeriods());

		dtoHRYear.setHrCalendar(calendar);
		dtoHRYear.setStartDate(LocalDateUtils.localDateToDate(start));
		dtoHRYear.setEndDate(LocalDateUtils.localDateToDate(end));
		dtoHRYear.setEffectsFromDate(calcNewYearDate(effectsFromDate));
		dtoHRYear.setEffectsToDate(calcNewYearDate(effectsToDate));
		// Code and both names follow the shifted end year, so a year ending 2024-12-31 yields code
		// 2025.
		String code = String.valueOf(end.getYear());
		dtoHRYear.setCode(code);
		dtoHRYear.setName1("عام " + code);
		dtoHRYear.setName2(code + " Year");
		return result.newRecord(FlatObjectUtilies.createFlatObject(dtoHRYear));

	}

	// Builds one fresh line per old line, in order, each with a new GUI id. Dates move one year
	// through calcNewYearDate, so null dates stay null. Code and names are computed from the new
	// end date, so setEndDate must come first. Null or empty input yields an empty list.
	private List<DTOHRYearPeriodLine> createNewHRPeriods(List<DTOHRYearPeriodLine> oldPeriods, int year) {
		if (ObjectChecker.isEmptyOrNull(oldPeriods)) {
			return new ArrayList<>();
		}
		List<DTOHRYearPeriodLine> periods = new ArrayList<>();
		for (int i = 0; i < oldPeriods.size(); i++) {
			DTOHRYearPeriodLine oldPeriod = oldPeriods.get(i);
			DTOHRYearPeriodLine period = new DTOHRYearPeriodLine();
			periods.add(period);
			period.setId(SequentialUUID.guiUUID());
			period.setStartDate(calcNewYearDate(oldPeriod.getStartDate()));
			period.setEndDate(calcNewYearDate(oldPeriod.getEndDate()));
			period.setEffectsFromDate(calcNewYearDate(oldPeriod.getEffectsFromDate()));
			period.setEffectsToDate(calcNewYearDate(oldPeriod.getEffectsToDate()));
			// Copied periods start Closed, unlike lines inserted in the grid, which start Opened.
			period.setPeriodStatus(FiscalPeriodStatus.Closed.name());
			period.setCode(FiscalAndHRYearUtil.calcHRPeriodCode(period.getEndDate(), i));
			period.setName1(FiscalAndHRYearUtil.genHRPeriodName(period.getEndDate(), Language.Arabic));
			period.setName2(FiscalAndHRYearUtil.genHRPeriodName(period.getEndDate(), Language.English));
			period.setDaysInMonth(oldPeriod.getDaysInMonth());
			period.setAggregatedPeriodCode(oldPeriod.getAggregatedPeriodCode());
		}
		return periods;
	}

	// Groups lines by name1 and adds a suffix to both names in every group of two or more. For
	// example, two lines named X become X - 1 and X - 2. Numbering follows the order of each group
	// list returned by mapList.
	private void updateNamesIfMultiplePeriodsPerMonth(List<DTOHRYearPeriodLine> periods) {
		Map<String, List<DTOHRYearPeriodLine>> mapList = CollectionsUtility.mapList(periods,
				GeneratedDTOHRYearPeriodLine::getName1);
		for (Map.Entry<String, List<DTOHRYearPeriodLine>> entry : mapList.entrySet()) {
			List<DTOHRYearPeriodLine> value = entry.getValue();
			updateNamesIfNeeded(value);
		}
	}

	private void updateNamesIfNeeded(List<DTOHRYearPeriodLine> value) {
		// Lines whose name1 is unique keep their generated names.
		if (value.size() <= 1) {
			return;
		}

		for (int i = 0; i < value.size(); i++) {
			value.get(i).setName1(value.get(i).getName1() + " - " + (i + 1));
			value.get(i).setName2(value.get(i).getName2() + " - " + (i + 1));
		}
	}

	@GUIAction(id = "createNextFiscalYear",
			mustBeSaved = true, contextFields = { "calendar", "startDate", "endDate", "periods",
			"ignoreClosedPeriodsIn", "hasIgnoreClosedPeriod" })
	public GUIActionResult createNextFiscalYear(ActionContext context, EntityReferenceData calendar, Date startDate,
			Date endDate, List<DTOFiscalYearPeriod> periods,
			List<DTOFiscalYearIgnoredPeriods> ignoreClosedPeriodsIn, boolean hasIgnoredClosedPeriod) {
		GUIActionResult result = new GUIActionResult();
		FiscalYearWS ws = (FiscalYearWS) ServiceUtility.getServiceClient("FiscalYear");
		// Same flow as createNextHRYear, but with no effects range, no name numbering, and
		// hasIgnoreClosedPeriod carried over from the current year.
		DTOFiscalYear dtoFiscalYear = ws.createNew(new CreateNewRequest()).getData();
		LocalDate start = LocalDateUtils.dateToLocalDate(startDate);
		start = start.plusYears(1);
		LocalDate end = LocalDateUtils.dateToLocalDate(endDate);
		end = end.plusYears(1);
		dtoFiscalYear.setCalendar(calendar);
		dtoFiscalYear.setHasIgnoreClosedPeriod(hasIgnoredClosedPeriod);
		dtoFiscalYear.setPeriods(createNewPeriodsIfCurrentPeriodsNotEmpty(periods, end.getYear()));
		dtoFiscalYear.setStartDate(LocalDateUtils.localDateToDate(start));
		dtoFiscalYear.setEndDate(LocalDateUtils.localDateToDate(end));
		String code = String.valueOf(end.getYear());
		dtoFiscalYear.setCode(code);
		dtoFiscalYear.setName1("عام " + code);
		dtoFiscalYear.setName2(code + " Year");
		return result.newRecord(FlatObjectUtilies.createFlatObject(dtoFiscalYear));
	}

	// Copies each old period into a new Closed line with a fresh GUI id and dates shifted by
	// calcNewYearDate, keeping type and order. Code and names use the new end date with the old
	// period type. Null or empty input yields an empty list.
	private List<DTOFiscalYearPeriod> createNewPeriodsIfCurrentPeriodsNotEmpty(List<DTOFiscalYearPeriod> periods,
			int year) {
		if (ObjectChecker.isEmptyOrNull(periods)) {
			return new ArrayList<>();
		}
		List<DTOFiscalYearPeriod> newFiscalYearPeriods = new ArrayList<>();
		for (int i = 0; i < periods.size(); i++) {
			DTOFiscalYearPeriod oldPeriod = periods.get(i);
			DTOFiscalYearPeriod period = new DTOFiscalYearPeriod();
			newFiscalYearPeriods.add(period);
			period.setId(SequentialUUID.guiUUID());
			period.setStartDate(calcNewYearDate(oldPeriod.getStartDate()));
			period.setEndDate(calcNewYearDate(oldPeriod.getEndDate()));
			String code = calcNewCode(period.getEndDate(), oldPeriod.getPeriodType(), i);
			period.setCode(code);
			// Codes longer than four characters lose their first two, e.g. 202511 becomes 2511 and
			// 202513ADJ becomes 2513ADJ; shorter codes are kept whole.
			period.setShortCode(code.length() > 4 ? code.substring(2) : code);
			period.setName1(FiscalAndHRYearUtil.genArName(period.getEndDate(), oldPeriod.getPeriodType()));
			period.setName2(FiscalAndHRYearUtil.genEnName(period.getEndDate(), oldPeriod.getPeriodType()));
			period.setPeriodType(oldPeriod.getPeriodType());
			period.setPeriodStatus(FiscalPeriodStatus.Closed.name());
			period.setPeriodOrder(oldPeriod.getPeriodOrder());
		}
		return newFiscalYearPeriods;
	}

	// Moves a date one year forward and passes null through. plusYears turns 2024-02-29 into
	// 2025-02-28, which is already the month's last day, so the check below leaves it alone; only
	// a February month-end can be moved.
	private static Date calcNewYearDate(Date date) {
		if (date == null) {
			return null;
		}
		LocalDate oldDate = LocalDateUtils.dateToLocalDate(date);
		LocalDate newDate = oldDate.plusYears(1);
		// the following 'if' handles cases like when ends on 28th february and it's not a leap year then
		// the end should be on 29th february
		if (oldDate.getMonth() == Month.FEBRUARY && oldDate.getDayOfMonth() == oldDate.lengthOfMonth()
				&& newDate.getDayOfMonth() != newDate.lengthOfMonth()) {
			newDate = newDate.withDayOfMonth(newDate.lengthOfMonth());
		}
		return LocalDateUtils.localDateToDate(newDate);
	}

	// Builds a period code from the date's year. Opening gives year plus 00. Adjustment and purge
	// give year, the one-based index left-padded to width 2, then ADJ or PRG. Closing gives year
	// and index, and any other type gives year and the padded month. E.g. an end of 2025-11-30
	// with a normal type gives 202511; index 12 with an adjustment type gives 202513ADJ.
	private String calcNewCode(Date date, String type, int index) {
		LocalDate localDate = LocalDateUtils.dateToLocalDate(date);
		String year = "" + localDate.getYear();
		String month = ServerStringUtils.leftPad(localDate.getMonth().getValue(), 2);
		if (ObjectChecker.areEqual(type, FiscalPeriodType.Openning)) {
			return year + "00";
		}
		String oneBasedIndex = ServerStringUtils.leftPad(index + 1, 2);
		if (ObjectChecker.areEqual(type, FiscalPeriodType.Adjustment)) {
			return year + oneBasedIndex + "ADJ";
		}
		if (ObjectChecker.areEqual(type, FiscalPeriodType.PurgePeriod)) {
			return year + oneBasedIndex + "PRG";
		}
		if (ObjectChecker.areEqual(type, FiscalPeriodType.Closing)) {
			return year + oneBasedIndex;
		}
		return year + month;
	}

	@SearcherContext(fieldId = "ignoreClosedPeriodsIn.allowFor")
	public static DTOCriteria filterAllowFor(ActionContext context) {
		// dummy() gives a starting expression that and() can extend, so a criteria is built even
		// when no condition is added; only the MasterGroup filtered type adds forType = User.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.areEqual(context.getFilteredTypeForSearcherContext(), "MasterGroup")) {
			builder = builder.and().field("forType").equal("User");
		}
		return builder.build();
	}

}

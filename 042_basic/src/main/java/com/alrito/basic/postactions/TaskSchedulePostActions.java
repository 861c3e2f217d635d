/*
 * Drives the TaskSchedule edit form: it enables and disables the schedule widgets, keeps the
 * weekly and monthly choices exclusive, fills suggestion lists, narrows lookups and runs selected
 * tasks on demand. Pre-validators compute each widget's WidgetState from usingCron, weekly,
 * monthly and the three run-on-all flags. The post-actors on those flags return values to set and
 * name, in fieldsToPrevalidate, the widgets whose state depends on them. Handlers for action
 * classes, action parameters and report parameters call BasicUtilityWS and ReportingWS through
 * ServiceUtility, and the class has no fields, so no state is kept between calls. The report
 * parameter handlers work on slots p1 to p15, taking the slot number from the field id.
 */
package com.alrito.basic.postactions;

import com.alrito.common.HasIDUtil;
import com.alrito.common.constants.Language;
import com.alrito.common.criteria.AllowedValue;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.list.QuestionField;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.ReportMetadataContainer;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Filter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.DTOEntityFlowSuggestValuesActionClassRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.ReportingWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.Arrays;
import java.util.List;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

/**
 * Registered for the TaskSchedule entity type; every handler works only from its ActionContext and
 * the context-field arguments its annotations bind.
 */
@ActionsClass(entityTypes = { "TaskSchedule" })
public class TaskSchedulePostActions {

	// Returns no values; its effect is the fieldsToPrevalidate list, which names every widget
	// whose pre-validator takes usingCron. Toggling cron mode therefore refreshes the cron fields,
	// the weekly and monthly flags, the run-on-all flags and all the week, month, day and
	// half-hour boxes together. A new widget gated by usingCron must be added both here and to its
	// PreValidator.
	@PostActor(value = "usingCron", fieldsToPrevalidate = {
			"runOnAllDays",
			"scheduleInfo.timeMinute", "scheduleInfo.timeHour", "scheduleInfo.timeDayOfMonth", "scheduleInfo.timeMonth",
			"scheduleInfo.timeDayOfWeek",
			"weekly", "monthly",
			"runOnAllWeekDays",
			"weekInfo.runOnStaurday", "weekInfo.runOnSunday", "weekInfo.runOnMonday",
			"weekInfo.runOnTuesday", "weekInfo.runOnWednesday", "weekInfo.runOnThursday", "weekInfo.runOnFriday",
			"runOnAllMonths",
			"monthInfo.runOnJan", "monthInfo.runOnFeb", "monthInfo.runOnMarch", "monthInfo.runOnApril",
			"monthInfo.runOnMay", "monthInfo.runOnJune", "monthInfo.runOnJuly", "monthInfo.runOnAugust",
			"monthInfo.runOnSeptember", "monthInfo.runOnOctober", "monthInfo.runOnNovember",
			"monthInfo.runOnDecember",
			"dayOfMonthInfo.runOnDay1", "dayOfMonthInfo.runOnDay2", "dayOfMonthInfo.runOnDay3",
			"dayOfMonthInfo.runOnDay4", "dayOfMonthInfo.runOnDay5", "dayOfMonthInfo.runOnDay6",
			"dayOfMonthInfo.runOnDay7", "dayOfMonthInfo.runOnDay8", "dayOfMonthInfo.runOnDay9",
			"dayOfMonthInfo.runOnDay10", "dayOfMonthInfo.runOnDay11", "dayOfMonthInfo.runOnDay12",
			"dayOfMonthInfo.runOnDay13", "dayOfMonthInfo.runOnDay14", "dayOfMonthInfo.runOnDay15",
			"dayOfMonthInfo.runOnDay16", "dayOfMonthInfo.runOnDay17", "dayOfMonthInfo.runOnDay18",
			"dayOfMonthInfo.runOnDay19", "dayOfMonthInfo.runOnDay20", "dayOfMonthInfo.runOnDay21",
			"dayOfMonthInfo.runOnDay22", "dayOfMonthInfo.runOnDay23", "dayOfMonthInfo.runOnDay24",
			"dayOfMonthInfo.runOnDay25", "dayOfMonthInfo.runOnDay26", "dayOfMonthInfo.runOnDay27",
			"dayOfMonthInfo.runOnDay28", "dayOfMonthInfo.runOnDay29", "dayOfMonthInfo.runOnDay30",
			"dayOfMonthInfo.runOnDay31",
			"hourInfo.runOnHour0000", "hourInfo.runOnHour0030", "hourInfo.runOnHour0100", "hourInfo.runOnHour0130",
			"hourInfo.runOnHour0200", "hourInfo.runOnHour0230", "hourInfo.runOnHour0300", "hourInfo.runOnHour0330",
			"hourInfo.runOnHour0400", "hourInfo.runOnHour0430", "hourInfo.runOnHour0500", "hourInfo.runOnHour0530",
			"hourInfo.runOnHour0600", "hourInfo.runOnHour0630", "hourInfo.runOnHour0700", "hourInfo.runOnHour0730",
			"hourInfo.runOnHour0800", "hourInfo.runOnHour0830", "hourInfo.runOnHour0900", "hourInfo.runOnHour0930",
			"hourInfo.runOnHour1000", "hourInfo.runOnHour1030", "hourInfo.runOnHour1100", "hourInfo.runOnHour1130",
			"hourInfo.runOnHour1200", "hourInfo.runOnHour1230", "hourInfo.runOnHour1300", "hourInfo.runOnHour1330",
			"hourInfo.runOnHour1400", "hourInfo.runOnHour1430", "hourInfo.runOnHour1500", "hourInfo.runOnHour1530",
			"hourInfo.runOnHour1600", "hourInfo.runOnHour1630", "hourInfo.runOnHour1700", "hourInfo.runOnHour1730",
			"hourInfo.runOnHour1800", "hourInfo.runOnHour1830", "hourInfo.runOnHour1900", "hourInfo.runOnHour1930",
			"hourInfo.runOnHour2000", "hourInfo.runOnHour2030", "hourInfo.runOnHour2100", "hourInfo.runOnHour2130",
			"hourInfo.runOnHour2200", "hourInfo.runOnHour2230", "hourInfo.runOnHour2300", "hourInfo.runOnHour2330",
	})
	public ListOfGenericValues postUsingCron(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	// The five cron text fields mirror the half-hour boxes handled by prevalidateOtherFields: with
	// usingCron true these are Enabled and those Disabled, and with it false the reverse, so only
	// one way of stating the time is editable at once.
	@PreValidator(value = "scheduleInfo.timeMinute", contextFields = { "usingCron", })
	@PreValidator(value = "scheduleInfo.timeHour", contextFields = { "usingCron", })
	@PreValidator(value = "scheduleInfo.timeDayOfMonth", contextFields = { "usingCron", })
	@PreValidator(value = "scheduleInfo.timeMonth", contextFields = { "usingCron", })
	@PreValidator(value = "scheduleInfo.timeDayOfWeek", contextFields = { "usingCron", })
	public WidgetState prevalidateCronFields(ActionContext actionContext, Boolean usingCron) {
		// usingCron is unboxed here, so it must be non-null when this runs; the same holds for
		// every Boolean argument tested in the pre-validators below.
		if (usingCron) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// runOnAllWeekDays is editable only in non-cron weekly mode; for example usingCron=false and
	// weekly=true gives Enabled, while usingCron=true disables it whatever weekly holds.
	@PreValidator(value = "runOnAllWeekDays", contextFields = { "usingCron", "weekly" })
	public WidgetState prevalidateRunOnWeekDays(ActionContext actionContext, Boolean usingCron, Boolean weekly) {
		if (!usingCron && weekly) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// Both month-level all flags share one rule: they open only when cron is off and monthly is
	// on, the same cron and monthly gate used by the month and day-of-month boxes further down.
	@PreValidator(value = "runOnAllMonths", contextFields = { "usingCron", "monthly" })
	@PreValidator(value = "runOnAllDays", contextFields = { "usingCron", "monthly" })
	public WidgetState prevalidateRunOnMonths(ActionContext actionContext, Boolean usingCron, Boolean monthly) {
		if (!usingCron && monthly) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// Covers weekly, monthly and the forty-eight half-hour boxes from 0000 to 2330; all of them
	// follow usingCron alone, so the period choice and the hour grid stay usable whenever cron
	// mode is off, whatever the weekly or monthly setting.
	@PreValidator(value = "weekly", contextFields = "usingCron")
	@PreValidator(value = "monthly", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0000", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0030", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0100", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0130", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0200", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0230", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0300", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0330", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0400", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0430", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0500", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0530", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0600", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0630", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0700", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0730", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0800", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0830", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0900", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour0930", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1000", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1030", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1100", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1130", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1200", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1230", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1300", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1330", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1400", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1430", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1500", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1530", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1600", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1630", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1700", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1730", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1800", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1830", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1900", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour1930", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour2000", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour2030", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour2100", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour2130", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour2200", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour2230", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour2300", contextFields = "usingCron")
	@PreValidator(value = "hourInfo.runOnHour2330", contextFields = "usingCron")
	public WidgetState prevalidateOtherFields(ActionContext actionContext, Boolean usingCron) {
		if (usingCron) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// A month box is editable only when all four conditions meet: cron off, runOnAllMonths off,
	// monthly on and weekly off. Example: usingCron=false, runOnAllMonths=false, monthly=true,
	// weekly=false gives Enabled; switching runOnAllMonths on disables all twelve boxes, and the
	// runOnAllMonths post-actor lists them for re-checking.
	@PreValidator(value = "monthInfo.runOnJan", contextFields = { "usingCron", "runOnAllMonths", "monthly", "weekly" })
	@PreValidator(value = "monthInfo.runOnFeb", contextFields = { "usingCron", "runOnAllMonths", "monthly", "weekly" })
	@PreValidator(value = "monthInfo.runOnMarch", contextFields = { "usingCron", "runOnAllMonths", "monthly",
			"weekly" })
	@PreValidator(value = "monthInfo.runOnApril", contextFields = { "usingCron", "runOnAllMonths", "monthly", "weekly" })
	@PreValidator(value = "monthInfo.runOnMay", contextFields = { "usingCron", "runOnAllMonths", "monthly", "weekly" })
	@PreValidator(value = "monthInfo.runOnJune", contextFields = { "usingCron", "runOnAllMonths", "monthly", "weekly" })
	@PreValidator(value = "monthInfo.runOnJuly", contextFields = { "usingCron", "runOnAllMonths", "monthly", "weekly" })
	@PreValidator(value = "monthInfo.runOnAugust", contextFields = { "usingCron", "runOnAllMonths", "monthly",
			"weekly" })
	@PreValidator(value = "monthInfo.runOnSeptember", contextFields = { "usingCron", "runOnAllMonths", "monthly",
			"weekly" })
	@PreValidator(value = "monthInfo.runOnOctober", contextFields = { "usingCron", "runOnAllMonths", "monthly",
			"weekly" })
	@PreValidator(value = "monthInfo.runOnNovember", contextFields = { "usingCron", "runOnAllMonths", "monthly",
			"weekly" })
	@PreValidator(value = "monthInfo.runOnDecember", contextFields = { "usingCron", "runOnAllMonths", "monthly",
			"weekly" })
	public WidgetState prevalidatMonths(ActionContext actionContext, Boolean usingCron, Boolean runOnAllMonths,
			Boolean monthly, Boolean weekly) {
		if (!usingCron && !runOnAllMonths && monthly && !weekly) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// allTheWeek lines up with runOnAllWeekDays, the third context field, so the seven day boxes
	// open only in non-cron weekly mode while that flag is off. Example: usingCron=false,
	// weekly=true, runOnAllWeekDays=true, monthly=false gives Disabled for every day.
	@PreValidator(value = "weekInfo.runOnStaurday", contextFields = { "usingCron", "weekly", "runOnAllWeekDays",
			"monthly" })
	@PreValidator(value = "weekInfo.runOnSunday", contextFields = { "usingCron", "weekly", "runOnAllWeekDays",
			"monthly" })
	@PreValidator(value = "weekInfo.runOnMonday", contextFields = { "usingCron", "weekly", "runOnAllWeekDays",
			"monthly" })
	@PreValidator(value = "weekInfo.runOnTuesday", contextFields = { "usingCron", "weekly", "runOnAllWeekDays",
			"monthly" })
	@PreValidator(value = "weekInfo.runOnWednesday", contextFields = { "usingCron", "weekly", "runOnAllWeekDays",
			"monthly" })
	@PreValidator(value = "weekInfo.runOnThursday", contextFields = { "usingCron", "weekly", "runOnAllWeekDays",
			"monthly" })
	@PreValidator(value = "weekInfo.runOnFriday", contextFields = { "usingCron", "weekly", "runOnAllWeekDays",
			"monthly" })
	public WidgetState prevalidateWeekDays(ActionContext actionContext, Boolean usingCron, Boolean weekly,
			Boolean allTheWeek, Boolean monthly) {
		if (!usingCron && !allTheWeek && weekly && !monthly) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// Same gate as the month boxes but keyed on runOnAllDays: the 31 day boxes open only for cron
	// off, monthly on, runOnAllDays off and weekly off. Days 29 to 31 are offered whatever months
	// are chosen, since nothing here checks month lengths.
	@PreValidator(value = "dayOfMonthInfo.runOnDay1", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay2", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay3", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay4", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay5", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay6", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay7", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay8", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay9", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay10", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay11", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay12", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay13", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay14", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay15", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay16", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay17", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay18", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay19", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay20", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay21", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay22", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay23", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay24", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay25", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay26", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay27", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay28", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay29", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay30", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	@PreValidator(value = "dayOfMonthInfo.runOnDay31", contextFields = { "usingCron", "monthly", "runOnAllDays",
			"weekly" })
	public WidgetState prevalidateMonthDays(ActionContext actionContext, Boolean usingCron, Boolean monthly,
			Boolean runOnAllDays, Boolean weekly) {
		if (!usingCron && monthly && !runOnAllDays && !weekly) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// The listed fields cover not only those that read weekly but also the monthly-dependent day,
	// month and run-on-all widgets, because this handler can switch monthly off and those widgets
	// must then be re-checked too.
	@PostActor(value = "weekly", fieldsToPrevalidate = {
			"weekInfo.runOnStaurday", "weekInfo.runOnSunday", "weekInfo.runOnMonday",
			"weekInfo.runOnTuesday", "weekInfo.runOnWednesday", "weekInfo.runOnThursday", "weekInfo.runOnFriday",
			"runOnAllWeekDays",
			"dayOfMonthInfo.runOnDay1", "dayOfMonthInfo.runOnDay2", "dayOfMonthInfo.runOnDay3",
			"dayOfMonthInfo.runOnDay4", "dayOfMonthInfo.runOnDay5", "dayOfMonthInfo.runOnDay6",
			"dayOfMonthInfo.runOnDay7", "dayOfMonthInfo.runOnDay8", "dayOfMonthInfo.runOnDay9",
			"dayOfMonthInfo.runOnDay10", "dayOfMonthInfo.runOnDay11", "dayOfMonthInfo.runOnDay12",
			"dayOfMonthInfo.runOnDay13", "dayOfMonthInfo.runOnDay14", "dayOfMonthInfo.runOnDay15",
			"dayOfMonthInfo.runOnDay16", "dayOfMonthInfo.runOnDay17", "dayOfMonthInfo.runOnDay18",
			"dayOfMonthInfo.runOnDay19", "dayOfMonthInfo.runOnDay20", "dayOfMonthInfo.runOnDay21",
			"dayOfMonthInfo.runOnDay22", "dayOfMonthInfo.runOnDay23", "dayOfMonthInfo.runOnDay24",
			"dayOfMonthInfo.runOnDay25", "dayOfMonthInfo.runOnDay26", "dayOfMonthInfo.runOnDay27",
			"dayOfMonthInfo.runOnDay28", "dayOfMonthInfo.runOnDay29", "dayOfMonthInfo.runOnDay30",
			"dayOfMonthInfo.runOnDay31", "runOnAllMonths", "runOnAllDays",
			"monthInfo.runOnJan", "monthInfo.runOnFeb", "monthInfo.runOnMarch", "monthInfo.runOnApril",
			"monthInfo.runOnMay", "monthInfo.runOnJune", "monthInfo.runOnJuly", "monthInfo.runOnAugust",
			"monthInfo.runOnSeptember", "monthInfo.runOnOctober", "monthInfo.runOnNovember",
			"monthInfo.runOnDecember",

	})
	public ListOfGenericValues postWeekly(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		// The field's own new value is read as the weekly flag; it must be non-null, since the
		// test below unboxes it.
		Boolean weekly = actionContext.fieldValue();
		// Turning weekly on clears monthly, so the two periods are not left set together; turning
		// it off returns an empty list and leaves monthly as it was.
		if (weekly)
			values.addValue("monthly", false);
		return values;
	}

	// Mirror of postWeekly with the roles swapped; its list also includes the week-day boxes and
	// runOnAllWeekDays because setting monthly may clear weekly.
	@PostActor(value = "monthly", fieldsToPrevalidate = {
			"dayOfMonthInfo.runOnDay1", "dayOfMonthInfo.runOnDay2", "dayOfMonthInfo.runOnDay3",
			"dayOfMonthInfo.runOnDay4", "dayOfMonthInfo.runOnDay5", "dayOfMonthInfo.runOnDay6",
			"dayOfMonthInfo.runOnDay7", "dayOfMonthInfo.runOnDay8", "dayOfMonthInfo.runOnDay9",
			"dayOfMonthInfo.runOnDay10", "dayOfMonthInfo.runOnDay11", "dayOfMonthInfo.runOnDay12",
			"dayOfMonthInfo.runOnDay13", "dayOfMonthInfo.runOnDay14", "dayOfMonthInfo.runOnDay15",
			"dayOfMonthInfo.runOnDay16", "dayOfMonthInfo.runOnDay17", "dayOfMonthInfo.runOnDay18",
			"dayOfMonthInfo.runOnDay19", "dayOfMonthInfo.runOnDay20", "dayOfMonthInfo.runOnDay21",
			"dayOfMonthInfo.runOnDay22", "dayOfMonthInfo.runOnDay23", "dayOfMonthInfo.runOnDay24",
			"dayOfMonthInfo.runOnDay25", "dayOfMonthInfo.runOnDay26", "dayOfMonthInfo.runOnDay27",
			"dayOfMonthInfo.runOnDay28", "dayOfMonthInfo.runOnDay29", "dayOfMonthInfo.runOnDay30",
			"dayOfMonthInfo.runOnDay31", "runOnAllMonths", "runOnAllDays",
			"monthInfo.runOnJan", "monthInfo.runOnFeb", "monthInfo.runOnMarch", "monthInfo.runOnApril",
			"monthInfo.runOnMay", "monthInfo.runOnJune", "monthInfo.runOnJuly", "monthInfo.runOnAugust",
			"monthInfo.runOnSeptember", "monthInfo.runOnOctober", "monthInfo.runOnNovember",
			"monthInfo.runOnDecember",
			"weekInfo.runOnStaurday", "weekInfo.runOnSunday", "weekInfo.runOnMonday", "weekInfo.runOnTuesday",
			"weekInfo.runOnWednesday", "weekInfo.runOnThursday", "weekInfo.runOnFriday", "runOnAllWeekDays",

	})
	public ListOfGenericValues postMonthly(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		Boolean monthly = actionContext.fieldValue();
		// Example: monthly goes from false to true while weekly is true; the result sets weekly to
		// false, and the week-day boxes, whose gate needs monthly off, come out Disabled when
		// re-checked.
		if (monthly)
			values.addValue("weekly", false);
		return values;
	}

	// Returns no values; listed so that flipping runOnAllWeekDays refreshes the seven day boxes
	// whose pre-validator reads it.
	@PostActor(value = "runOnAllWeekDays", fieldsToPrevalidate = {
			"weekInfo.runOnStaurday", "weekInfo.runOnSunday", "weekInfo.runOnMonday",
			"weekInfo.runOnTuesday", "weekInfo.runOnWednesday", "weekInfo.runOnThursday", "weekInfo.runOnFriday",
	})
	public ListOfGenericValues postRunOnAllWeekDay(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	// Returns no values; listed so that flipping runOnAllMonths refreshes the twelve month boxes
	// whose pre-validator reads it.
	@PostActor(value = "runOnAllMonths", fieldsToPrevalidate = {
			"monthInfo.runOnJan", "monthInfo.runOnFeb", "monthInfo.runOnMarch", "monthInfo.runOnApril",
			"monthInfo.runOnMay", "monthInfo.runOnJune", "monthInfo.runOnJuly", "monthInfo.runOnAugust",
			"monthInfo.runOnSeptember", "monthInfo.runOnOctober", "monthInfo.runOnNovember",
			"monthInfo.runOnDecember",

	})
	public ListOfGenericValues postRunOnAllMonths(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	// Returns no values; listed so that flipping runOnAllDays refreshes the 31 day-of-month boxes
	// whose pre-validator reads it.
	@PostActor(value = "runOnAllDays", fieldsToPrevalidate = {
			"dayOfMonthInfo.runOnDay1", "dayOfMonthInfo.runOnDay2", "dayOfMonthInfo.runOnDay3",
			"dayOfMonthInfo.runOnDay4", "dayOfMonthInfo.runOnDay5", "dayOfMonthInfo.runOnDay6",
			"dayOfMonthInfo.runOnDay7", "dayOfMonthInfo.runOnDay8", "dayOfMonthInfo.runOnDay9",
			"dayOfMonthInfo.runOnDay10", "dayOfMonthInfo.runOnDay11", "dayOfMonthInfo.runOnDay12",
			"dayOfMonthInfo.runOnDay13", "dayOfMonthInfo.runOnDay14", "dayOfMonthInfo.runOnDay15",
			"dayOfMonthInfo.runOnDay16", "dayOfMonthInfo.runOnDay17", "dayOfMonthInfo.runOnDay18",
			"dayOfMonthInfo.runOnDay19", "dayOfMonthInfo.runOnDay20", "dayOfMonthInfo.runOnDay21",
			"dayOfMonthInfo.runOnDay22", "dayOfMonthInfo.runOnDay23", "dayOfMonthInfo.runOnDay24",
			"dayOfMonthInfo.runOnDay25", "dayOfMonthInfo.runOnDay26", "dayOfMonthInfo.runOnDay27",
			"dayOfMonthInfo.runOnDay28", "dayOfMonthInfo.runOnDay29", "dayOfMonthInfo.runOnDay30",
			"dayOfMonthInfo.runOnDay31"

	})
	public ListOfGenericValues postRunOnAllDays(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	// The targetCriteria lookup is limited to records whose forType equals Employee; the criteria
	// are constant and ignore the context.
	@SearcherContext(fieldId = "targetCriteria")
	public DTOCriteria filterCriteria(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();
	}

	// whenErrorsNotification lookups show only entries whose notificationEntity is TaskSchedule.
	@SearcherContext(fieldId = "whenErrorsNotification")
	public DTOCriteria filterWhenErrorNotification(ActionContext context) {
		return DTOCriteriaBuilder.create().field("notificationEntity").equal("TaskSchedule").build();
	}

	// The field's own current value, an EntityReferenceData, decides whether the lookup is
	// narrowed.
	@SearcherContext(fieldId = "targetReference")
	public DTOCriteria filterTargetReference(ActionContext context) {
		EntityReferenceData reference = context.fieldValue();
		// The double negation passes only when areNotEqual returns false for the entity type
		// against MasterGroup; in that case the lookup is limited to forType Employee.
		if (reference != null && !ObjectChecker.areNotEqual(reference.getEntityType(), "MasterGroup")) {
			return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();
		}
		// A null reference, or one failing the test above, yields null instead of a criteria
		// object.
		return null;
	}

	// mustBeSaved is set, and listViewSelectedIds is bound to ids, so the action can take either
	// the open record or rows picked in a list view.
	@GUIAction(id = "runNow", mustBeSaved = true, contextFields = "listViewSelectedIds")
	public GUIActionResult runTaskNow(ActionContext actionContext, List<String> ids) {
		// entityIdOrSelectedIds chooses the ids to act on from the context and the passed list; an
		// empty or null result asks the user to select rows and no service is called.
		ids = actionContext.entityIdOrSelectedIds(ids);
		if (ObjectChecker.isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();
		// One CoreUtilitiesWS client for the basic service is obtained once and reused for all
		// ids.
		CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class, "basic");
		// Each id gets its own runScheduledTask request in list order; a call that throws ends the
		// loop, so later ids are not sent and success is not returned.
		for (String id : ids) {
			ws.runScheduledTask(new ByIdRequest("TaskSchedule", id));
		}
		// Reported once every request has returned; the loop does not look at what
		// runScheduledTask gives back.
		return GUIActionResult.success();
	}

	// Offers the action names from fetchAllEntityActions for the className field, narrowed by what
	// the user has typed.
	@SuggestionProvider(fieldId = "className")
	public SuggestionList suggestClassesNames(ActionContext actionContext) {

		SuggestionList suggestionList = new SuggestionList();
		BasicUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");

		// The full list is fetched from the basic service on every call; nothing is cached, so
		// each suggestion request costs one remote call.
		ListResult<String> fetchAllEntityEvents = utilityService.fetchAllEntityActions(new ServiceRequest());
		List<String> list = fetchAllEntityEvents.getList();
		// With an empty or null field value the whole list is offered unfiltered.
		if (ObjectChecker.isNotEmptyOrNull(actionContext.getFieldValue())) {
			List<String> filter = CollectionsUtility.filter(list, new Filter<String>() {

				@Override
				public boolean include(String object) {
					// Case-insensitive substring match: typing rep keeps any name containing rep,
					// Rep or REP. fieldValueStr() is called again for each element, and a null
					// entry in the list would throw here.
					return object.toLowerCase().contains(actionContext.fieldValueStr().toLowerCase());
				}
			});
			list = filter;
		}
		suggestionList.addItems(list);

		return suggestionList;
	}

	// When a class is chosen, its description lines from fetchActionClassDescription fill the
	// form: element 0 goes to actionDescription and elements 1 to 15 to title1 to title15.
	@PostActor("className")
	public ListOfGenericValues postClassName(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		String className = context.fieldValue();
		BasicUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");

		List<String> description = utilityService.fetchActionClassDescription(new SendRequest(className)).getList();
		// An empty or null list adds nothing, so no description or title value is part of the
		// result.
		if (ObjectChecker.isNotEmptyOrNull(description)) {
			String des = CollectionsUtility.getFirst(description);
			values.addValue("actionDescription", des);
			// Each title is added only if the list reaches that index. Example: a list of four
			// strings sets actionDescription, title1, title2 and title3, while title4 to title15
			// get no value; elements after index 15 are dropped.
			if (description.size() > 1)
				values.addValue("title1", description.get(1));
			if (description.size() > 2)
				values.addValue("title2", description.get(2));
			if (description.size() > 3)
				values.addValue("title3", description.get(3));
			if (description.size() > 4)
				values.addValue("title4", description.get(4));
			if (description.size() > 5)
				values.addValue("title5", description.get(5));
			if (description.size() > 6)
				values.addValue("title6", description.get(6));
			if (description.size() > 7)
				values.addValue("title7", description.get(7));
			if (description.size() > 8)
				values.addValue("title8", description.get(8));
			if (description.size() > 9)
				values.addValue("title9", description.get(9));
			if (description.size() > 10)
				values.addValue("title10", description.get(10));
			if (description.size() > 11)
				values.addValue("title11", description.get(11));
			if (description.size() > 12)
				values.addValue("title12", description.get(12));
			if (description.size() > 13)
				values.addValue("title13", description.get(13));
			if (description.size() > 14)
				values.addValue("title14", description.get(14));
			if (description.size() > 15)
				values.addValue("title15", description.get(15));
		}
		return values;

	}

	// Printer names come from the JVM's own print services, so the list shows printers visible to
	// the machine running this code.
	@SuggestionProvider(fieldId = "printerName")
	public SuggestionList suggestPrinterNames(ActionContext context) {

		SuggestionList suggestions = new SuggestionList();

		// A null flavor and null attributes ask javax.print for all services without filtering.
		PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
		// Both a null and an empty array give an empty suggestion list.
		if (services == null || services.length == 0)
			return suggestions;
		for (PrintService service : services) {
			String printerName = service.getName();
			// A service with a null name is skipped; otherwise an empty typed value shows all
			// names, and a non-empty one keeps case-insensitive substring matches.
			if (printerName != null && (ObjectChecker.isEmptyOrNull(context.fieldValueStr())
					|| printerName.toLowerCase().contains(context.fieldValueStr().toLowerCase()))) {
				suggestions.addItem(printerName);
			}
		}

		return suggestions;
	}

	// One method serves parameter1 to parameter10; each binds the same context fields, className,
	// relatedTo and all ten parameters, with relatedTo in the position of the forType argument.
	@SuggestionProviders(value = {
			@SuggestionProvider(fieldId = "parameter1", contextFields = { "className", "relatedTo", "parameter1",
					"parameter2", "parameter3", "parameter4", "parameter5", "parameter6", "parameter7", "parameter8",
					"parameter9", "parameter10" }),
			@SuggestionProvider(fieldId = "parameter2", contextFields = { "className", "relatedTo", "parameter1",
					"parameter2", "parameter3", "parameter4", "parameter5", "parameter6", "parameter7", "parameter8",
					"parameter9", "parameter10" }),
			@SuggestionProvider(fieldId = "parameter3", contextFields = { "className", "relatedTo", "parameter1",
					"parameter2", "parameter3", "parameter4", "parameter5", "parameter6", "parameter7", "parameter8",
					"parameter9", "parameter10" }),
			@SuggestionProvider(fieldId = "parameter4", contextFields = { "className", "relatedTo", "parameter1",
					"parameter2", "parameter3", "parameter4", "parameter5", "parameter6", "parameter7", "parameter8",
					"parameter9", "parameter10" }),
			@SuggestionProvider(fieldId = "parameter5", contextFields = { "className", "relatedTo", "parameter1",
					"parameter2", "parameter3", "parameter4", "parameter5", "parameter6", "parameter7", "parameter8",
					"parameter9", "parameter10" }),
			@SuggestionProvider(fieldId = "parameter6", contextFields = { "className", "relatedTo", "parameter1",
					"parameter2", "parameter3", "parameter4", "parameter5", "parameter6", "parameter7", "parameter8",
					"parameter9", "parameter10" }),
			@SuggestionProvider(fieldId = "parameter7", contextFields = { "className", "relatedTo", "parameter1",
					"parameter2", "parameter3", "parameter4", "parameter5", "parameter6", "parameter7", "parameter8",
					"parameter9", "parameter10" }),
			@SuggestionProvider(fieldId = "parameter8", contextFields = { "className", "relatedTo", "parameter1",
					"parameter2", "parameter3", "parameter4", "parameter5", "parameter6", "parameter7", "parameter8",
					"parameter9", "parameter10" }),
			@SuggestionProvider(fieldId = "parameter9", contextFields = { "className", "relatedTo", "parameter1",
					"parameter2", "parameter3", "parameter4", "parameter5", "parameter6", "parameter7", "parameter8",
					"parameter9", "parameter10" }),
			@SuggestionProvider(fieldId = "parameter10", contextFields = { "className", "relatedTo", "parameter1",
					"parameter2", "parameter3", "parameter4", "parameter5", "parameter6", "parameter7", "parameter8",
					"parameter9", "parameter10" }) })
	public SuggestionList suggestParameterValues(ActionContext context, String className, String forType,
			String parameter1, String parameter2, String parameter3, String parameter4, String parameter5,
			String parameter6, String parameter7, String parameter8, String parameter9, String parameter10) {
		// The request bundles the action class, the entity type, all parameter values and the slot
		// being edited for suggestActionClassValues.
		DTOEntityFlowSuggestValuesActionClassRequest request = new DTOEntityFlowSuggestValuesActionClassRequest();
		request.setActionClassName(className);
		request.setEntityType(forType);
		// All ten current values are sent in slot order, so the service sees what the other slots
		// already hold, including any nulls for empty ones.
		request.setParameters(Arrays.asList(parameter1, parameter2, parameter3, parameter4, parameter5, parameter6,
				parameter7, parameter8, parameter9, parameter10));
		request.setCurrentParameterValue(context.fieldValueStr());
		// The slot number is taken from the field id: parameter3 becomes 3 and then index 2,
		// parameter10 becomes index 9. If tryParseInt gives null, the index falls back to 0.
		Integer parameterNumber = ObjectChecker
				.tryParseInt(context.getFieldId().replace("parameter", ""));
		request.setParameterIndex(parameterNumber == null ? 0 : parameterNumber.intValue() - 1);

		SuggestionList suggestionList = new SuggestionList();
		BasicUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
		// Each returned NaMaText entry becomes one suggestion item built from its resource id,
		// Arabic text and English text, with null as the fourth argument.
		ListResult<NaMaText> result = utilityService.suggestActionClassValues(new SendRequest(request));
		result.getList().stream()
				.map(l -> new SuggestionProvidedItem(l.getResourceId(), l.getArabicText(), l.getEnglishText(), null))
				.forEach(l -> suggestionList.getSuggestions().add(l));
		return suggestionList;
	}

	// Fifteen paramId slots share one provider; the report reference and all fifteen current ids
	// are handed to EntityFieldIdsSuggestionUtil, which builds the list.
	@SuggestionProvider(fieldId = {
			"params.p1.paramId", "params.p2.paramId", "params.p3.paramId", "params.p4.paramId", "params.p5.paramId",
			"params.p6.paramId", "params.p7.paramId", "params.p8.paramId", "params.p9.paramId", "params.p10.paramId",
			"params.p11.paramId", "params.p12.paramId", "params.p13.paramId", "params.p14.paramId",
			"params.p15.paramId"
	}, contextFields = { "reportDefinition",
			"params.p1.paramId", "params.p2.paramId", "params.p3.paramId", "params.p4.paramId", "params.p5.paramId",
			"params.p6.paramId", "params.p7.paramId", "params.p8.paramId", "params.p9.paramId", "params.p10.paramId",
			"params.p11.paramId", "params.p12.paramId", "params.p13.paramId", "params.p14.paramId",
			"params.p15.paramId" })
	public SuggestionList suggestReportParameterId(ActionContext actionContext, EntityReferenceData reportDefinition,
			String p1, String p2, String p3, String p4, String p5,
			String p6, String p7, String p8, String p9, String p10,
			String p11, String p12, String p13, String p14, String p15) {
		return EntityFieldIdsSuggestionUtil.suggestReportParameters(actionContext, reportDefinition,
				Arrays.asList(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15));
	}

	// Suggests values for a paramValue slot from the type of the question named in the same slot's
	// paramId, looked up in the chosen report's metadata.
	@SuggestionProvider(fieldId = {
			"params.p1.paramValue", "params.p2.paramValue", "params.p3.paramValue", "params.p4.paramValue",
			"params.p5.paramValue",
			"params.p6.paramValue", "params.p7.paramValue", "params.p8.paramValue", "params.p9.paramValue",
			"params.p10.paramValue", "params.p11.paramValue", "params.p12.paramValue", "params.p13.paramValue",
			"params.p14.paramValue", "params.p15.paramValue"
	}, contextFields = { "reportDefinition",
			"params.p1.paramId", "params.p2.paramId", "params.p3.paramId", "params.p4.paramId", "params.p5.paramId",
			"params.p6.paramId", "params.p7.paramId", "params.p8.paramId", "params.p9.paramId", "params.p10.paramId",
			"params.p11.paramId", "params.p12.paramId", "params.p13.paramId", "params.p14.paramId",
			"params.p15.paramId" })
	public SuggestionList suggestReportParameterValueFromAllowedValues(ActionContext context,
			EntityReferenceData reportDefinition,
			String p1, String p2, String p3, String p4, String p5,
			String p6, String p7, String p8, String p9, String p10,
			String p11, String p12, String p13, String p14, String p15) {
		SuggestionList list = new SuggestionList();
		// Without a report there is no metadata to consult, so an empty list is returned.
		if (ObjectChecker.isEmptyOrNull(reportDefinition))
			return list;

		// The slot number sits between .p and .paramValue: params.p7.paramValue gives 7 and so
		// index 6. Every id in the annotation has this form with N from 1 to 15, which keeps the
		// index within the fifteen-element list below.
		int i = Integer.parseInt(StringUtils.substringBetween(context.getFieldId(), ".p", ".paramValue")) - 1;
		List<String> paramNames = Arrays.asList(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15);
		// paramName is the id entered in the same slot's paramId; an empty one means no question
		// is chosen yet.
		String paramName = paramNames.get(i);
		if (ObjectChecker.isEmptyOrNull(paramName))
			return list;

		// The report metadata is fetched afresh on each call, by the reference's entity type and
		// id.
		ReportingWS webService = ServiceUtility.getUtilityServiceClient(ReportingWS.class, "basic");
		ReportMetadataContainer metadata = webService
				.getReportMetadata(new ByIdRequest(reportDefinition.getEntityType(), reportDefinition.getId()))
				.getData();
		// The question is looked up by id among the report's question fields; an id not found
		// there gives an empty list.
		QuestionField q = HasIDUtil.find(paramName, metadata.getMetadata().getQuestionFields());
		if (q == null)
			return list;
		// Boolean questions get exactly true and false, returned before the typed-text filter at
		// the end.
		if (q.getFieldType() == FieldType.Boolean) {
			list.addItem("true");
			list.addItem("false");
			return list;
		}
		// Date and date-time questions hand off to ReportWizardPostActions.suggestDefaultValue
		// with the same context, so their list comes from there.
		if (q.getFieldType() == FieldType.Date || q.getFieldType() == FieldType.DateAndTime)
			return new ReportWizardPostActions().suggestDefaultValue(context);
		// A question without allowed values gets an empty list.
		if (q.getAllowedValues() == null)
			return list;
		// Each allowed value becomes an item with its raw value and its titles translated into
		// Arabic and English.
		for (AllowedValue value : q.getAllowedValues()) {
			list.addItem(value.getValue(),
					TranslationUtil.translateTitledId(value, null, Language.Arabic),
					TranslationUtil.translateTitledId(value, null, Language.English));
		}
		// Unlike the Boolean branch, this list is narrowed by the typed text through
		// SuggestionList.filter.
		return list.filter(context.fieldValueStr());

	}

	// Choosing a question id fills the same slot's paramType and, for list or reference questions,
	// its refValue, from the report's metadata.
	@PostActor(value = {
			"params.p1.paramId", "params.p2.paramId", "params.p3.paramId", "params.p4.paramId", "params.p5.paramId",
			"params.p6.paramId", "params.p7.paramId", "params.p8.paramId", "params.p9.paramId", "params.p10.paramId",
			"params.p11.paramId", "params.p12.paramId", "params.p13.paramId", "params.p14.paramId",
			"params.p15.paramId"
	}, contextFields = "reportDefinition")
	public ListOfGenericValues postParamsParamId(ActionContext context, EntityReferenceData reportDefinition) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A cleared id or a missing report returns no values, so paramType and refValue get
		// nothing from this call.
		if (ObjectChecker.isEmptyOrNull(context.fieldValueStr()))
			return values;
		if (ObjectChecker.isEmptyOrNull(reportDefinition))
			return values;

		ReportingWS webService = ServiceUtility.getUtilityServiceClient(ReportingWS.class, "basic");
		ReportMetadataContainer metadata = webService
				.getReportMetadata(new ByIdRequest(reportDefinition.getEntityType(), reportDefinition.getId()))
				.getData();
		QuestionField q = HasIDUtil.find(context.fieldValueStr(),
				metadata.getMetadata().getQuestionFields());
		if (q == null)
			return values;

		// Sibling ids are built by swapping the suffix: params.p4.paramId gives
		// params.p4.paramType and params.p4.refValue.
		String paramTypeId = context.getFieldId().replace(".paramId", ".paramType");
		String refValueId = context.getFieldId().replace(".paramId", ".refValue");
		// paramType is set for every question found, to the name of its FieldType constant.
		values.addValue(paramTypeId, q.getFieldType().name());
		// A list question takes precedence over its field type: refValue becomes a
		// MultiValueReportParameter reference with an empty id even if the question is a
		// Reference.
		if (ObjectChecker.isTrue(q.getList()))
			values.addValue(refValueId, EntityReferenceData.id("MultiValueReportParameter", ""));
		else if (q.getFieldType() == FieldType.Reference || q.getFieldType() == FieldType.Genericreference) {
			// For single reference questions the referenced entity type is used, falling back to
			// the first entry of the metadata's allowed values when that type is empty.
			String refType = q.getMetaData().getReferencedEntityType();
			if (ObjectChecker.isEmptyOrNull(refType))
				refType = CollectionsUtility.getFirst(q.getMetaData().getAllowedValues());
			// If both sources are empty no refValue is added, and other field types never add one.
			if (ObjectChecker.isNotEmptyOrNull(refType))
				values.addValue(refValueId, EntityReferenceData.id(refType, ""));
		}

		return values;
	}
}

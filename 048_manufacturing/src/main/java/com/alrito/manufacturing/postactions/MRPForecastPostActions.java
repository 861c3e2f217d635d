/*
 * Handles the form events of the MRP sales forecast screen, plus the scenario field that it shares
 * with MRP documents. Changing the from date, the to date or the forecasting period rebuilds the
 * details grid's unit columns through updateDates, which gives each unit a start date, an end date
 * and a translated label; disableMonth then keeps those labels read-only. Editing any unit's
 * actual quantity recomputes the line total and four quarter totals. Inserting a grid line copies
 * the unit labels from the line above it. A GUI action asks the manufacturing utility service to
 * compute actual sales and then refreshes the form. Unit-of-measure suggestions are delegated to
 * the inventory helper.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPForecastingLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOScenario;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOForecastUnit;
import com.alrito.modules.manufacturing.enums.MRPForcastingPeriod;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

import java.math.BigDecimal;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@ActionsClass(entityTypes = "MRPSalesForecasting")
public class MRPForecastPostActions {

	/**
	 * Runs when the scenario changes, on both sales forecasts and MRP documents, and fills
	 * availableQtySource from the chosen scenario.
	 */
	@PostActor(value = "scenario", entityTypes = { "MRPSalesForecasting", "MRPDocument" })
	public ListOfGenericValues postScenario(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData scenarioRef = (EntityReferenceData) actionContext.fieldValue();

		// A cleared scenario returns no values, so availableQtySource keeps whatever the form
		// already holds.
		if (ObjectChecker.isEmptyOrNull(scenarioRef)) {
			return values;
		}

		// Loads the full scenario from its reference, because the reference alone does not carry
		// the quantity source.
		DTOScenario dtoScenario = ActionContextUtils.getReference(actionContext, scenarioRef);

		EntityReferenceData availableQtySource = dtoScenario.getAvailableQtySource();
		// The value is written only when the scenario has a source, so a scenario without one
		// never blanks the field.
		if (ObjectChecker.isNotEmptyOrNull(availableQtySource)) {
			values.addValue("availableQtySource", availableQtySource);
		}

		return values;
	}

	/**
	 * Builds the unit columns from fromDate up to toDate, one unit for each forecasting period,
	 * and numbers the units from 1. The loop continues while the current start is before toDate,
	 * so a range whose start is not before its end produces no units.
	 */
	private void updateDates(Date fromDate, Date toDate, ListOfGenericValues values, String forcastingPeriod) {
		// Details is reset to the collection built from null before any unit field is written, so
		// the unit values come only from this run.
		FlatObjectList flatObject = FlatObjectUtilies.processCollection(null, "details");
		values.updateValue("details", flatObject);
		// Quarterly steps by 3 months, Monthly by 1 month and Weekly by 1 week. Any other period
		// leaves periodUom empty, so the start date moves only by the one-day step and each unit
		// covers a single day.
		BigDecimal periodVal = BigDecimal.ONE;
		String periodUom = "";
		if (ObjectChecker.areEqual(forcastingPeriod, MRPForcastingPeriod.Monthly.toString())) {
			periodUom = TimePeriodType.Month.toString();
		}
		if (ObjectChecker.areEqual(forcastingPeriod, MRPForcastingPeriod.Weekly.toString())) {
			periodUom = TimePeriodType.Week.toString();
		}
		if (ObjectChecker.areEqual(forcastingPeriod, MRPForcastingPeriod.Quarterly.toString())) {
			periodUom = TimePeriodType.Month.toString();
			periodVal = BigDecimal.valueOf(3);
		}

		int counter = 1;
		String prefix = "details";
		while (fromDate.before(toDate)) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(fromDate);
			values.addValue(prefix + ".unit" + counter + ".fromDate", fromDate);

			// The label key is the full month name for monthly periods, or quarterN or weekN for
			// the others; it is translated into the current language and the unit's start date is
			// appended. Calendar.MONTH counts from 0, so March (index 2) is written as 3.
			String monthName = fetchMonthName(fromDate, forcastingPeriod, counter);
			String translate = TranslationUtil.translate(NaMaText.resource(monthName),
					TranslationUtil.getCurrentLanguage());
			values.updateValue(prefix + ".unit" + counter + ".monthName",
					translate + "(" + cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-"
							+ cal.get(Calendar.DAY_OF_MONTH) + ")");
			// For example, if adding one month to the 1st of a month gives the 1st of the next
			// month, a monthly unit ends on that day and the next unit starts on the 2nd.
			if (ObjectChecker.isNotEmptyOrNull(periodUom)) {
				fromDate = TimePeriodUtils.addTimePeriodToDate(fromDate, TimePeriodType.valueOf(periodUom), periodVal);
			}
			// A copy is stored because the next line changes fromDate in place, and without the
			// copy that change would show up in this unit's end date.
			values.addValue(prefix + ".unit" + counter + ".toDate", new Date(fromDate.getTime()));

			// Moves one day past the unit's end, so the next unit starts the day after this one
			// ends and no day belongs to two units.
			fromDate.setDate(fromDate.getDate() + 1);
			counter++;
		}
	}

	/**
	 * The counter drives the quarter and week labels, so the third unit becomes quarter3 or week3.
	 * Monthly labels depend only on the date and do not use the counter.
	 */
	private String fetchMonthName(Date ndate, String forcastingPeriod, int counter) {
		if (ObjectChecker.areEqual(forcastingPeriod, MRPForcastingPeriod.Quarterly.toString())) {
			return "quarter" + counter;
		} else if (ObjectChecker.areEqual(forcastingPeriod, MRPForcastingPeriod.Weekly.toString())) {
			return "week" + counter;
		} else {
			// MMMMM gives the full month name in the JVM's default locale, and that name is used
			// as a resource key for translation.
			Format formatter = new SimpleDateFormat("MMMMM");
			return formatter.format(ndate);
		}

	}

	/**
	 * Approximates the number of months between two dates as whole days divided by 30, rounded
	 * down by integer division. For example, 95 days gives 3. If either date is missing, the
	 * result is 0.
	 */
	public int getMonthsPeriod(Date period1, Date period2) {

		Date fromDate = period1;
		if (ObjectChecker.isNotEmptyOrNull(fromDate) && ObjectChecker.isNotEmptyOrNull(period2)) {
			long diff = period2.getTime() - fromDate.getTime();
			// TimeUnit conversion truncates, so a gap of 29.9 days counts as 29 days.
			diff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
			int diffInInteger = (int) diff;

			BigDecimal months = BigDecimal.valueOf(diffInInteger / 30);

			return months.intValue();
		} else {
			return 0;
		}
	}

	/**
	 * All fifteen unit labels are disabled, since updateDates computes them from the dates and the
	 * period.
	 */
	@PreValidators({ @PreValidator("details.unit1.monthName"),
			@PreValidator("details.unit2.monthName"),
			@PreValidator("details.unit3.monthName"),
			@PreValidator("details.unit4.monthName"),
			@PreValidator("details.unit5.monthName"),
			@PreValidator("details.unit6.monthName"),
			@PreValidator("details.unit7.monthName"),
			@PreValidator("details.unit8.monthName"),
			@PreValidator("details.unit9.monthName"),
			@PreValidator("details.unit10.monthName"),
			@PreValidator("details.unit11.monthName"),
			@PreValidator("details.unit12.monthName"),
			@PreValidator("details.unit13.monthName"),
			@PreValidator("details.unit14.monthName"),
			@PreValidator("details.unit15.monthName") })
	public WidgetState disableMonth(ActionContext context) {
		return WidgetState.Disabled;
	}

	/**
	 * Any change to fromDate, toDate or forcastingPeriod rebuilds the units. The three context
	 * fields arrive in that order as the method's date and period parameters.
	 */
	@PostActors({ @PostActor(value = "fromDate", contextFields = {
			"fromDate",
			"toDate",
			"forcastingPeriod"
	}), @PostActor(value = "toDate", contextFields = {
			"fromDate",
			"toDate",
			"forcastingPeriod"
	}), @PostActor(value = "forcastingPeriod", contextFields = {
			"fromDate",
			"toDate",
			"forcastingPeriod"
	}) })
	public ListOfGenericValues postToDate(ActionContext actionContext, Date fromDate, Date toDate,
			String forecastingPeriod) {
		ListOfGenericValues values = new ListOfGenericValues();
		// While any of the three values is empty, an empty result is returned and the existing
		// units stay as they are.
		if (ObjectChecker.areAllNotEmptyOrNull(fromDate, toDate, forecastingPeriod)) {
			updateDates(fromDate, toDate, values, forecastingPeriod);
		}

		return values;
	}

	/**
	 * Each of the fifteen actual-quantity fields triggers this method, and all fifteen are passed
	 * in unit order as qty1 to qty15, so a change to any unit recomputes every total.
	 */
	@PostActors({ @PostActor(value = "details.unit1.actualQty", contextFields = {
			"details.unit1.actualQty",
			"details.unit2.actualQty",
			"details.unit3.actualQty",
			"details.unit4.actualQty",
			"details.unit5.actualQty",
			"details.unit6.actualQty",
			"details.unit7.actualQty",
			"details.unit8.actualQty",
			"details.unit9.actualQty",
			"details.unit10.actualQty",
			"details.unit11.actualQty",
			"details.unit12.actualQty",
			"details.unit13.actualQty",
			"details.unit14.actualQty",
			"details.unit15.actualQty"
	}),
			@PostActor(value = "details.unit2.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}),
			@PostActor(value = "details.unit3.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}),
			@PostActor(value = "details.unit4.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}),
			@PostActor(value = "details.unit5.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}),
			@PostActor(value = "details.unit6.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}),
			@PostActor(value = "details.unit7.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}),
			@PostActor(value = "details.unit8.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}),
			@PostActor(value = "details.unit9.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}),
			@PostActor(value = "details.unit10.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}),
			@PostActor(value = "details.unit11.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}),
			@PostActor(value = "details.unit12.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}),
			@PostActor(value = "details.unit13.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}),
			@PostActor(value = "details.unit14.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}),
			@PostActor(value = "details.unit15.actualQty", contextFields = {
					"details.unit1.actualQty",
					"details.unit2.actualQty",
					"details.unit3.actualQty",
					"details.unit4.actualQty",
					"details.unit5.actualQty",
					"details.unit6.actualQty",
					"details.unit7.actualQty",
					"details.unit8.actualQty",
					"details.unit9.actualQty",
					"details.unit10.actualQty",
					"details.unit11.actualQty",
					"details.unit12.actualQty",
					"details.unit13.actualQty",
					"details.unit14.actualQty",
					"details.unit15.actualQty"
			}) })
	public ListOfGenericValues totalQtysum(ActionContext context, BigDecimal qty1, BigDecimal qty2, BigDecimal qty3,
			BigDecimal qty4, BigDecimal qty5, BigDecimal qty6, BigDecimal qty7, BigDecimal qty8, BigDecimal qty9,
			BigDecimal qty10, BigDecimal qty11, BigDecimal qty12, BigDecimal qty13, BigDecimal qty14, BigDecimal qty15) {

		// totalQty adds all fifteen units, but the quarter totals use only units 1 to 12 in groups
		// of three. Units 13 to 15 count only toward totalQty. For example, units 1 to 3 holding
		// 10, 20 and 30 give a first quarter of 60.
		ListOfGenericValues genericValues = new ListOfGenericValues();
		genericValues.updateValue("details.totalQty",
				NaMaMath.add(qty1, qty2, qty3, qty4, qty5, qty6, qty7, qty8, qty9, qty10, qty11, qty12, qty13, qty14,
						qty15));

		// Quarterly
		genericValues.updateValue("details.totalFirstQuarter",
				NaMaMath.add(qty1, qty2, qty3));
		genericValues.updateValue("details.totalSecQuarter",
				NaMaMath.add(qty4, qty5, qty6));
		genericValues.updateValue("details.totalThirdQuarter",
				NaMaMath.add(qty7, qty8, qty9));
		genericValues.updateValue("details.totalFourthQuarter", NaMaMath.add(qty10, qty11, qty12));
		return genericValues;
	}

	/**
	 * When a line is inserted in the details grid, the unit labels of the line directly above it
	 * are copied into the new line.
	 */
	@GridActor(fieldId = "details", contextFields = { "details" }, actions = {
			GridAction.InsertLine })
	public ListOfGenericValues copyLine(ActionContext context, List<DTOMRPForecastingLine> details) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		Integer objectIndex = context.getObjectIndex();
		// Index 0 is the first line and has no line above it, so nothing is copied.
		if (objectIndex > 0) {
			DTOMRPForecastingLine dtomrpForecastingLine = details.get(objectIndex - 1);
			List<DTOForecastUnit> list = dtomrpForecastingLine.toList();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) != null && ObjectChecker.isNotEmptyOrNull(list.get(i).getMonthName())) {
					// Replacing "1" with i+1 turns the template into the matching unit field: i =
					// 11 gives details.unit12.monthName. Units without a label are skipped.
					genericValues.updateValue("details.unit1.monthName".replace("1", String.valueOf(i + 1)),
							list.get(i).getMonthName());
				}
			}
		}
		return genericValues;
	}

	/**
	 * mustBeSaved requires a saved document, so the id passed here identifies a stored forecast
	 * that the service can calculate on.
	 */
	@GUIAction(mustBeSaved = true, id = "calculateActualValues", contextFields = { "id" })
	public GUIActionResult calculateActualValuesValues(ActionContext actionContext, String id) {
		ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class,
				"manufacturing");
		SendRequest sendRequest = new SendRequest(id);
		// The actual sales values are computed on the manufacturing service for this document id.
		ws.calculateActualSalesValues(sendRequest);
		// Refreshes the form so that it shows the values the service just wrote.
		return new GUIActionResult().refresh();
	}

	/**
	 * Offers the item's primary units for the prime quantity's unit, filtered by the text the user
	 * has typed so far.
	 */
	@SuggestionProvider(fieldId = "details.quantity.quantity.primeQty.uom", contextFields = {
			"details.item" })
	public SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(),
				ItemUnitType.Primary.toString(), context);
	}

	/**
	 * Works the same way as the primary suggestion but asks for the item's secondary units.
	 */
	@SuggestionProvider(fieldId = "details.quantity.quantity.secondQty.uom", contextFields = {
			"details.item" })
	public SuggestionList suggestSecondaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(),
				ItemUnitType.Secondary.toString(), context);
	}

}

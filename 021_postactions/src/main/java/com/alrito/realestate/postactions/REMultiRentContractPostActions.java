/*
 * Supplies the form behaviour for multi-unit rent contracts. It provides a lookup filter for the
 * rented estate, a button that asks the real-estate utility service to create contracts, and
 * post-actors that run when a field changes and return a ListOfGenericValues mapping other field
 * ids to new values. The money handlers convert between the yearly rent, the percentages and the
 * amounts. The date handlers keep the from date, the to date and the period consistent, both on
 * the header and on each line. They use the Gregorian calendar or, when datesInHijri is true, a
 * Hijri table fetched from the core service, and they share the static calcDatePeriode and
 * calcDate, which take the target field ids as arguments.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.hijri.HijriDate;
import com.alrito.common.hijri.HijriInfo;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.RealestateUtilityWs;
import com.alrito.modules.realestate.contracts.details.IDTORealEstate;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

@ActionsClass(entityTypes = "REMultiRentContract")

public class REMultiRentContractPostActions {

	/**
	 * Restricts the estate lookup on a line. When the current value is a rental unit or a
	 * building, only records whose rented flag is false or unset are offered; for any other entity
	 * type the method returns null.
	 */
	@SearcherContext(fieldId = "lines.rentedEstate")
	public DTOCriteria getUnRented(ActionContext context) {
		EntityReferenceData estate = context.fieldValue();
		if (ObjectChecker.areEqual(estate.getEntityType().toString(), "RERentalUnit"))
			return DTOCriteriaBuilder.create().field("rented").equal("false").or().field("rented").isNull().build();
		if (ObjectChecker.areEqual(estate.getEntityType().toString(), "REBuilding"))
			return DTOCriteriaBuilder.create().field("rented").equal("false").or().field("rented").isNull().build();
		return null;
	}

	@GUIAction(id = "createContracts", mustBeSaved = true, contextFields = ("id"))
	public GUIActionResult createContracts(ActionContext actionContext, String id) {
		RealestateUtilityWs client = ServiceUtility.getUtilityServiceClient(RealestateUtilityWs.class,
				"realestate");
		// The service is given the entity type and the saved record id. A failed result becomes a
		// GUI failure carrying both the Arabic and English messages; otherwise the action succeeds
		// and asks for a refresh.
		ServiceResponse response = client.createRentalUnitContract(new ByIdRequest("REMultiRentContract", id));
		if (!response.getResult().isSucceded()) {
			return new GUIActionResult().failure(
					NaMaText.text(response.getResult().getArabicMessage(), response.getResult().getEnglishMessage()));
		}
		return GUIActionResult.success().refresh();
	}

	/**
	 * Recalculates the line values from their percentages of the yearly rent.
	 */
	@PostActor(value = "lines.values.rentValuePerYear.amount", contextFields = { "lines.values.commissionPercentage",
			"lines.values.insurancePercentage", "lines.values.maintenancePercentage",
			"lines.values.waterExpensePercentage", "lines.values.commissionCollectionPercentage",
			"lines.values.rentValuePerYear.amount" })
	public ListOfGenericValues postLinesValueRentPerMonthEffects(ActionContext actionContext,
			BigDecimal commissionPercentage, BigDecimal insurancePercentage, BigDecimal maintenancePercentage,
			BigDecimal waterExpensePercentage, BigDecimal commisionCollectionPercentage, BigDecimal rentValuePerYear) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// fieldValue() is the yearly rent that was just edited. When it is empty nothing is
		// returned, so the amounts already shown are left as they are; otherwise each amount is
		// recomputed from the same rent and its own percentage.
		if (ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue())) {
			genericValues.addValue("lines.values.commissionValue",
					NaMaMath.calcPercentageValue(actionContext.fieldValue(), commissionPercentage));
			genericValues.addValue("lines.values.insuranceValue",
					NaMaMath.calcPercentageValue(actionContext.fieldValue(), insurancePercentage));
			genericValues.addValue("lines.values.maintenanceValue",
					NaMaMath.calcPercentageValue(actionContext.fieldValue(), maintenancePercentage));
			genericValues.addValue("lines.values.waterExpenseValue",
					NaMaMath.calcPercentageValue(actionContext.fieldValue(), waterExpensePercentage));
			// The collected commission is written to a field id without the Value suffix, unlike
			// the four amounts above.
			genericValues.addValue("lines.values.commissionCollection",
					NaMaMath.calcPercentageValue(actionContext.fieldValue(), commisionCollectionPercentage));
		}

		return genericValues;
	}

	/**
	 * Header values, amount-to-percentage direction: when one of the four amounts is edited, its
	 * percentage of the yearly rent is computed and written to the sibling id in which Value
	 * becomes Percentage. For example, values.insuranceValue maps to values.insurancePercentage;
	 * the lowercase values segment is untouched because String.replace is case-sensitive.
	 */
	@PostActors(value = {
			@PostActor(value = "values.commissionValue", contextFields = "values.rentValuePerYear.amount"),
			@PostActor(value = "values.insuranceValue", contextFields = "values.rentValuePerYear.amount"),
			@PostActor(value = "values.maintenanceValue", contextFields = "values.rentValuePerYear.amount"),
			@PostActor(value = "values.waterExpenseValue", contextFields = "values.rentValuePerYear.amount"), })

	public ListOfGenericValues calculatePercentageFromValue(ActionContext context, BigDecimal rentValue) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal val = NaMaMath.calcPercentage(rentValue, context.getFieldValue());
		genericValues.addValue(context.getFieldId().replace("Value", "Percentage"), val);
		return genericValues;
	}

	/**
	 * Line version of the same mapping, e.g. lines.values.maintenanceValue maps to
	 * lines.values.maintenancePercentage.
	 */
	@PostActors(value = {
			@PostActor(value = "lines.values.commissionValue", contextFields = "lines.values.rentValuePerYear.amount"),
			@PostActor(value = "lines.values.insuranceValue", contextFields = "lines.values.rentValuePerYear.amount"),
			@PostActor(value = "lines.values.maintenanceValue", contextFields = "lines.values.rentValuePerYear.amount"),
			@PostActor(value = "lines.values.waterExpenseValue", contextFields = "lines.values.rentValuePerYear.amount"), })
	public ListOfGenericValues calculatePercentageFromValueForLines(ActionContext context, BigDecimal rentValue) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal val = NaMaMath.calcPercentage(rentValue, context.getFieldValue());
		genericValues.addValue(context.getFieldId().replace("Value", "Percentage"), val);
		return genericValues;
	}

	/**
	 * When a line's estate is chosen, the full record is loaded and its owner is copied into
	 * lines.owner; the cast requires every selectable estate type to implement IDTORealEstate.
	 * Clearing the estate returns nothing, so the previous owner stays.
	 */
	@PostActor(value = "lines.rentedEstate")

	public ListOfGenericValues postUnitsInfo(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData referenceData = actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(referenceData)) {
			IDTORealEstate estate = (IDTORealEstate) ActionContextUtils.getReference(actionContext, referenceData);
			genericValues.addValue("lines.owner", estate.fetchOwner());
		}
		return genericValues;
	}

	/**
	 * The edited to date, read by calcDatePeriode from the context, is paired with the line's from
	 * date, and the month count goes to lines.period.value and lines.period.uom.
	 */
	@PostActor(value = "lines.toDate", contextFields = { "lines.fromDate", "lines.period.uom", "datesInHijri" })
	public ListOfGenericValues postToDate(ActionContext context, Date fromdate, String type,
			Boolean datesInHigri) {
		return calcDatePeriode(context, fromdate, "lines.period.value", "lines.period.uom", datesInHigri);
	}

	/**
	 * Counts months between the edited field's value and date2, writing the count to valueId and
	 * Month to uom. Nothing is written unless both dates are present, and min/max order the dates
	 * first, so either may be the earlier one.
	 */
	public static ListOfGenericValues calcDatePeriode(ActionContext context, Date date2, String valueId,
			String uom, Boolean datesInHijri) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		Date fromdate = context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(fromdate) && ObjectChecker.isNotEmptyOrNull(date2)) {
			Calendar fromDate = Calendar.getInstance();
			fromDate.setTime(new Date(Long.min(fromdate.getTime(), date2.getTime())));
			Calendar toDate = Calendar.getInstance();
			toDate.setTime(new Date(Long.max(fromdate.getTime(), date2.getTime())));

			int monthes = 0;
			// The Hijri count is the month difference plus twelve per year of difference, plus one
			// extra month when the start is on day 1. For example, a start of day 1, month 3 and
			// an end of day 29, month 5 in the same year give 5 − 3 + 1 = 3. A start of day 10,
			// month 11 and an end in month 2 of the next year give 2 − 11 + 12 = 3.
			if (ObjectChecker.isTrue(datesInHijri)) {
				HijriInfo hijriInfo = getHijriInfo();

				HijriDate hijriStart = hijriInfo.getHijrTable().fromGregorian(fromDate.getTime());

				HijriDate hijriEnd = hijriInfo.getHijrTable().fromGregorian(toDate.getTime());

				monthes = hijriEnd.getM() - hijriStart.getM();
				if (hijriStart.getD() == 1) {
					monthes = monthes + 1;
				}
				monthes = monthes + (12 * (hijriEnd.getY() - hijriStart.getY()));

			} else {
				// Steps the start forward one month at a time while it is before the end, so a
				// partial month counts as a whole one. 15 Jan to 10 Mar gives 2, 15 Jan to 15 Mar
				// also gives 2, and equal dates give 0.
				while (fromDate.compareTo(toDate) < 0) {
					monthes = monthes + 1;
					fromDate.add(Calendar.MONTH, 1);
				}
			}

			genericValues.addValue(valueId, BigDecimal.valueOf(monthes));
			genericValues.addValue(uom, "Month");
		}
		return genericValues;
	}

	/**
	 * Changing a line's period length or unit recomputes lines.toDate from the from date or, when
	 * that is empty, backwards from the to date.
	 */
	@PostActors(value = { @PostActor(value = "lines.period.value", contextFields = { "lines.fromDate", "lines.toDate",
			"lines.period.value", "datesInHijri", "lines.period.uom" }),
			@PostActor(value = "lines.period.uom", contextFields = { "lines.fromDate", "lines.toDate",
					"lines.period.value", "datesInHijri", "lines.period.uom" }) })
	public ListOfGenericValues postNumberOfDays(ActionContext context, Date fromdate, Date todate, BigDecimal periode,
			Boolean dateInHijri, String uom) {
		return calcDate(context, fromdate, todate, periode, "lines.toDate", dateInHijri, uom);
	}

	/**
	 * Nothing is produced unless both the period and the unit are filled. A present fromdate takes
	 * precedence, so when both dates are set the end is always recalculated from the start.
	 */
	public static ListOfGenericValues calcDate(ActionContext context, Date fromdate, Date todate, BigDecimal periode,
			String fieldId, Boolean datesInHijri, String uom) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (ObjectChecker.isAnyEmptyOrNull(periode, uom)) {
			return genericValues;
		}
		if (ObjectChecker.isNotEmptyOrNull(fromdate)) {
			calculateDateBasedOnFromDate(genericValues, fromdate, periode, fieldId, uom, datesInHijri);
			return genericValues;
		}
		if (ObjectChecker.isNotEmptyOrNull(todate)) {
			calculateDateBasedOnToDate(genericValues, todate, periode, fieldId, uom, datesInHijri);
			return genericValues;
		}
		return genericValues;
	}

	/**
	 * The Hijri branch shifts only the month or year number, by the whole part of periode, and
	 * converts back; any other unit leaves the date unchanged. The Gregorian branch needs uom to
	 * name a TimePeriodType constant, because Enum.valueOf throws IllegalArgumentException
	 * otherwise.
	 */
	private static void calculateDateBasedOnToDate(ListOfGenericValues genericValues, Date toDate, BigDecimal periode,
			String fieldId, String uom, Boolean datesInHijri) {
		Date date = null;
		if (ObjectChecker.isTrue(datesInHijri)) {
			HijriInfo higriInfo = getHijriInfo();
			HijriDate hijriDate = higriInfo.getHijrTable().fromGregorian(toDate);
			if (uom.equals("Month")) {
				hijriDate.setM(hijriDate.getM() - periode.intValue());
			}
			if (uom.equals("Year")) {
				hijriDate.setY(hijriDate.getY() - periode.intValue());
			}
			date = higriInfo.getHijrTable().toGregorian(hijriDate);
		} else {
			date = TimePeriodUtils.subtractTimePeriodToDate(toDate, TimePeriodType.valueOf(uom), periode);
		}
		genericValues.addValue(fieldId, date);
	}

	/**
	 * Mirrors the backward calculation, but after a Hijri shift one day is subtracted so the end
	 * is inclusive. For example, day 1 of month 2 plus 3 months converts to day 1 of month 5, and
	 * the result is the last day of month 4. The Gregorian branch returns addTimePeriodToDate's
	 * result with no such adjustment.
	 */
	private static void calculateDateBasedOnFromDate(ListOfGenericValues genericValues, Date fromDate,
			BigDecimal periode, String fieldId, String uom, Boolean datesInHijri) {
		Date date = null;
		if (ObjectChecker.isTrue(datesInHijri)) {
			HijriInfo higriInfo = getHijriInfo();
			HijriDate hijriDate = higriInfo.getHijrTable().fromGregorian(fromDate);
			if (uom.equals("Month")) {
				hijriDate.setM(hijriDate.getM() + periode.intValue());
			}
			if (uom.equals("Year")) {

				hijriDate.setY(hijriDate.getY() + periode.intValue());
			}
			date = higriInfo.getHijrTable().toGregorian(hijriDate);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			c.add(Calendar.DATE, -1);
			date = c.getTime();
		} else {
			date = TimePeriodUtils.addTimePeriodToDate(fromDate, TimePeriodType.valueOf(uom), periode);

		}
		genericValues.addValue(fieldId, date);

	}

	/**
	 * Each call sends a new request to the core service, so every Hijri calculation above performs
	 * its own remote fetch.
	 */
	public static HijriInfo getHijriInfo() {
		CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
		GetResult<HijriInfo> hijriInfo = coreWS.getHijriInfo(new ServiceRequest());
		return hijriInfo.getData();
	}

	/**
	 * Lines, percentage-to-amount direction: the edited percentage is applied to the yearly rent
	 * and written to the id in which Percentage becomes Value. Together with
	 * calculatePercentageFromValueForLines, either field of a pair can be edited and the other
	 * follows.
	 */
	@PostActors(value = {
			@PostActor(value = "lines.values.commissionPercentage", contextFields = "lines.values.rentValuePerYear.amount"),
			@PostActor(value = "lines.values.insurancePercentage", contextFields = "lines.values.rentValuePerYear.amount"),
			@PostActor(value = "lines.values.maintenancePercentage", contextFields = "lines.values.rentValuePerYear.amount"),
			@PostActor(value = "lines.values.waterExpensePercentage", contextFields = "lines.values.rentValuePerYear.amount"), })
	public ListOfGenericValues calculateValueFromPercentage(ActionContext context, BigDecimal rentValue) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal val = NaMaMath.calcPercentageValue(rentValue, context.getFieldValue());
		genericValues.addValue(context.getFieldId().replace("Percentage", "Value"), val);
		return genericValues;
	}

	/**
	 * Editing a line's from date recounts the period against the line's to date.
	 */
	@PostActor(value = "lines.fromDate", contextFields = { "lines.toDate", "datesInHijri" })
	public ListOfGenericValues calcmonthperiod(ActionContext context, Date todate, Boolean datesInHijri) {
		return calcDatePeriode(context, todate, "lines.period.value", "lines.period.uom", datesInHijri);
	}

	/**
	 * Header counterpart: the from date is recounted against the header to date into period.value
	 * and period.uom.
	 */
	@PostActor(value = "fromDate", contextFields = { "toDate", "datesInHijri" })
	public ListOfGenericValues calcmonthperiodHeader(ActionContext context, Date todate, Boolean datesInHijri) {
		return calcDatePeriode(context, todate, "period.value", "period.uom", datesInHijri);
	}

	/**
	 * The same recount, fired by the header to date and paired with the header from date.
	 */
	@PostActor(value = "toDate", contextFields = { "fromDate", "datesInHijri" })
	public ListOfGenericValues calcmonthperiodHeader2(ActionContext context, Date fromDate, Boolean datesInHijri) {
		return calcDatePeriode(context, fromDate, "period.value", "period.uom", datesInHijri);
	}

	/**
	 * Header counterpart of postNumberOfDays; the recomputed date is written to toDate.
	 */
	@PostActors(value = { @PostActor(value = "period.value", contextFields = { "fromDate", "toDate", "period.value",
			"datesInHijri", "period.uom" }), @PostActor(value = "period.uom", contextFields = { "fromDate", "toDate",
					"period.value", "datesInHijri", "period.uom" }) })
	public ListOfGenericValues postHeaderNumberOfDays(ActionContext context, Date fromdate, Date todate,
			BigDecimal periode, boolean datesInHijri, String uom) {
		return calcDate(context, fromdate, todate, periode, "toDate", datesInHijri, uom);
	}
}

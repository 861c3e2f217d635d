/*
 * Post actors shared by vacation requests, evacuation party documents, vacation documents and
 * vacation compensations. They keep startDate, returnDate and vacationPeriod consistent through
 * the HR utility service: two dates give the net period (calcTotalVacationsNetDays), and one date
 * plus a period gives the missing date (getMissingDate). totalCompensation.amount and
 * compensationValue are kept linked as period × rate, in both directions. After a date change, the
 * remainder-balance figures are refreshed. The HR configuration flag read by
 * calculateWorthBalanceOnReturnDate decides whether the start date or the return date drives that
 * refresh. The calculation helpers are public static, so other action classes can call them.
 */
package com.alrito.hr.postactions;

import com.alrito.common.constants.DateWrapper;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.common.DTOHRConfiguration;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpReminderVacationResult;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOTotalVacationsRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOVacationReminderValueObject;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = { "VacationRequest", "EvacuationPartyDocument", "VacationDocument", "VacationCompensation" })
public class VacationCommonPostActions {

	// Copies seven balance figures from one service call into values, turning each null figure
	// into zero. The current document is sent as a reference built from the context's entity type
	// and id.
	private void calcVacationReminderBalance(ActionContext actionContext, EntityReferenceData employee,
			EntityReferenceData vacationType, Date startDate, Date returnDate, ListOfGenericValues values) {
		GetResult<DTOEmpReminderVacationResult> result = getVacationBalanceResult(employee, vacationType, startDate, returnDate,
				EntityReferenceData.id(actionContext.getEntityType(), actionContext.getEntityId()));
		values.addValue("vacationReminderBalance",
				NaMaMath.zeroIfNull(result.getData().getVacationRemainder()));
		values.addValue("prevMainVacTypeBalance",
				NaMaMath.zeroIfNull(result.getData().getPrevBalanceFromMainVacType()));
		values.addValue("consumedDays",
				NaMaMath.zeroIfNull(result.getData().getConsumedDaysForVacType()));
		values.addValue("yearBalance",
				NaMaMath.zeroIfNull(result.getData().getYearBalanceForVacType()));
		values.addValue("yearReminder",
				NaMaMath.zeroIfNull(result.getData().getYearReminderForVacType()));
		values.addValue("balanceTillEndOfYear",
				NaMaMath.zeroIfNull(result.getData().getBalanceTillEndOfYear()));
		values.addValue("reminderTillEndOfYear",
				NaMaMath.zeroIfNull(result.getData().getReminderTillEndOfYear()));
	}

	// Wraps the employee, type, both dates and the current document in one request and returns the
	// service result unchanged.
	public static GetResult<DTOEmpReminderVacationResult> getVacationBalanceResult(EntityReferenceData employee,
			EntityReferenceData vacationType, Date startDate, Date returnDate, EntityReferenceData vacDoc) {
		DTOVacationReminderValueObject req = new DTOVacationReminderValueObject();
		req.setEmployee(employee);
		req.setVacationType(vacationType);
		req.setStartDate(startDate);
		req.setReturnDate(returnDate);
		req.setCurrentDoc(vacDoc);
		HRUtilityWS client = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		return client.calcVacationConsumedRemainderBalance(new SendRequest<>(req));
	}

	// Runs when the employee or vacation type changes, except on EvacuationPartyDocument. It
	// recomputes whichever of dates and period can be derived, then refreshes the balance figures.
	@PostActors({ @PostActor(value = "vacationType", contextFields = { "vacationType",
			"startDate", "returnDate", "vacationPeriod", "employee",
			"compensationValue" }, excludeEntities = "EvacuationPartyDocument"),
			@PostActor(value = "employee", contextFields = { "vacationType",
					"startDate", "returnDate", "vacationPeriod", "employee",
					"compensationValue" }, excludeEntities = "EvacuationPartyDocument") })
	public ListOfGenericValues postEmpOrVacationType(ActionContext actionContext, EntityReferenceData vacationTypeRef,
			Date startDate, Date returnDate, BigDecimal leavePeriod, EntityReferenceData empRef, BigDecimal compensationValue) {
		ListOfGenericValues values = new ListOfGenericValues();

		// On compensations the start date always comes from the context's value date, overriding
		// the startDate field.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "VacationCompensation"))
			startDate = actionContext.getValueDate();

		// Branch order sets precedence. Start date plus period fills an empty return date; return
		// date plus period fills an empty start date; only when the period is missing do the two
		// dates give the period. If both dates and the period are all set, the first branch runs
		// and, since neither date is empty, no date is written and the period is not recomputed.
		if (ObjectChecker.areAllNotEmptyOrNull(vacationTypeRef, startDate, leavePeriod, empRef)) {
			calcMissingDateFromPeriod(leavePeriod, values, startDate, returnDate, empRef, vacationTypeRef);
		} else

		if (ObjectChecker.areAllNotEmptyOrNull(vacationTypeRef, returnDate, leavePeriod, empRef)) {
			calcMissingDateFromPeriod(leavePeriod, values, startDate, returnDate, empRef, vacationTypeRef);
		} else

		if (ObjectChecker.areAllNotEmptyOrNull(vacationTypeRef, returnDate, startDate, empRef)) {
			calcVacPeriodByStartAndEndDates(returnDate, values, startDate, empRef, vacationTypeRef, compensationValue);
		}
		// onDate only gates the refresh; the service still receives both dates.
		Date onDate = calculateWorthBalanceOnReturnDate() ? returnDate : startDate;
		if (ObjectChecker.areAllNotEmptyOrNull(empRef, vacationTypeRef, onDate)) {
			calcVacationReminderBalance(actionContext, empRef, vacationTypeRef, startDate, returnDate, values);
		}
		return values;
	}

	// Reason choices are filtered by the selected vacation type, using the same criteria as
	// VacationDocumentPostActions.
	@SearcherContext(fieldId = "vacationReason", contextFields = "vacationType", entityTypes = {
			"VacationCompensation", "EvacuationPartyDocument" })
	public DTOCriteria filterVacationReason(ActionContext actionContext, EntityReferenceData vacationType) {
		return VacationDocumentPostActions.filterReasonsByVacationType(vacationType);
	}

	// A new start date recomputes the period when the return date is also known. The balance
	// refreshes here only when the configuration bases it on the start date.
	@PostActor(value = "startDate",

			contextFields = { "returnDate", "vacationType", "employee",
					"compensationValue" })
	public ListOfGenericValues postStartDate(ActionContext actionContext, Date returnDate, EntityReferenceData vacationTypeRef,
			EntityReferenceData empRef, BigDecimal compensationValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date startDate = actionContext.fieldValue();

		if (ObjectChecker.areAllNotEmptyOrNull(startDate, returnDate, vacationTypeRef, empRef)) {
			calcVacPeriodByStartAndEndDates(returnDate, values, startDate, empRef, vacationTypeRef, compensationValue);
		}
		if (!calculateWorthBalanceOnReturnDate() && ObjectChecker.areAllNotEmptyOrNull(empRef, vacationTypeRef, startDate)) {
			calcVacationReminderBalance(actionContext, empRef, vacationTypeRef, startDate, returnDate, values);
		}
		return values;
	}

	// Writes the net period and, when a rate is given, the total compensation. For example, 5 net
	// days at a rate of 100 gives a total of 500.
	public static void calcVacPeriodByStartAndEndDates(Date returnDate, ListOfGenericValues values, Date startDate,
			EntityReferenceData empRef, EntityReferenceData vacationType, BigDecimal compensationValue) {

		BigDecimal netVacationPeriod = calculateNetVacationDays(empRef, vacationType, startDate, returnDate);

		if (compensationValue != null) {
			values.addValue("totalCompensation.amount", netVacationPeriod.multiply(compensationValue));
		}

		values.addValue("vacationPeriod", netVacationPeriod);
	}

	// Returns zero when the service gives no result. Otherwise the integer day count, null counted
	// as zero, becomes a BigDecimal by parsing its text form.
	public static BigDecimal calculateNetVacationDays(EntityReferenceData employee, EntityReferenceData vacationType,
			Date startDate, Date returnDate) {
		HRUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");

		DTOTotalVacationsRequest request = DTOTotalVacationsRequest.createRequestForCalcPeriod(employee, startDate, returnDate,
				vacationType);

		GetResult<Integer> result = utilityService.calcTotalVacationsNetDays(new SendRequest<>(request));
		if (result == null)
			return BigDecimal.ZERO;
		return ObjectChecker.tryParseDecimal("" + ObjectChecker.toZeroIfNull(result.getData()));
	}

	// Writes the computed date into whichever of startDate and returnDate is empty; if both are
	// empty, both receive the same date. Nothing is written when the service returns no date.
	public static void calcMissingDateFromPeriod(BigDecimal leavePeriod, ListOfGenericValues values, Date startDate,
			Date endDate, EntityReferenceData empRef, EntityReferenceData vacationType) {

		Date missingDate = calculateMissingDate(empRef, vacationType, startDate, endDate, leavePeriod);

		if (missingDate == null)
			return;
		if (ObjectChecker.isEmptyOrNull(startDate))
			values.addValue("startDate", missingDate);
		if (ObjectChecker.isEmptyOrNull(endDate))
			values.addValue("returnDate", missingDate);

	}

	// Returns null when either the result or its data is null, so callers can skip writing.
	public static java.util.Date calculateMissingDate(EntityReferenceData employee, EntityReferenceData vacationType,
			Date startDate, Date returnDate, BigDecimal vacationPeriod) {

		HRUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");

		DTOTotalVacationsRequest request = DTOTotalVacationsRequest.createRequestForMissingDate(employee, startDate,
				returnDate, vacationType, vacationPeriod);

		GetResult<DateWrapper> result = utilityService.getMissingDate(new SendRequest<>(request));

		if (result == null)
			return null;

		if (result.getData() == null)
			return null;

		return result.getData().toDate();
	}

	// An edited period fills a missing date and, when a rate is present, sets the total to rate ×
	// period, with a null period counted as zero.
	@PostActor(value = "vacationPeriod", contextFields = { "startDate",
			"returnDate", "vacationType", "employee",
			"compensationValue" })
	public ListOfGenericValues postVacationPeriod(ActionContext actionContext, Date startDate, Date returnDate,
			EntityReferenceData vacationTypeRef, EntityReferenceData empRef, BigDecimal compensationValue) {
		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal leavePeriod = actionContext.fieldValue();
		calcMissingDateFromPeriod(leavePeriod, values, startDate, returnDate, empRef, vacationTypeRef);

		if (compensationValue != null) {
			values.addValue("totalCompensation.amount",
					compensationValue.multiply(ObjectChecker.toZeroIfNull(leavePeriod)));
		}

		return values;
	}

	// Derives the rate back from an edited total, rounded to 2 decimal places through
	// NaMaMath.divide, so 500 over 5 days gives 100.00. A null or zero total leaves the rate
	// untouched.
	@PostActor(value = "totalCompensation.amount",

			contextFields = { "vacationPeriod" })
	public ListOfGenericValues postTotalCompensation(ActionContext actionContext, BigDecimal vacationPeriod) {
		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal total = actionContext.fieldValue();

		if (ObjectChecker.isNotEmptyOrZero(total)) {
			values.addValue("compensationValue", NaMaMath.divide(total, vacationPeriod, 2));
		}

		return values;
	}

	// Inverse of postTotalCompensation: a non-zero rate sets the total to rate × period, with a
	// null period counted as zero.
	@PostActor(value = "compensationValue",

			contextFields = { "vacationPeriod" })
	public ListOfGenericValues postCompensationValue(ActionContext actionContext, BigDecimal vacationPeriod) {
		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal compensationValue = actionContext.fieldValue();

		if (ObjectChecker.isNotEmptyOrZero(compensationValue)) {
			values.addValue("totalCompensation.amount", compensationValue.multiply(ObjectChecker.toZeroIfNull(vacationPeriod)));
		}

		return values;
	}

	// A new return date gives the period when the start date is known, or otherwise, given a
	// period, fills the start date. The balance refreshes here only when the configuration bases
	// it on the return date.
	@PostActor(value = "returnDate", contextFields = { "startDate",
			"vacationPeriod", "vacationType", "employee",
			"compensationValue" })
	public ListOfGenericValues postReturnDateAction(ActionContext actionContext, Date startDate, BigDecimal leavePeriod,
			EntityReferenceData vacationTypeRef, EntityReferenceData empRef, BigDecimal compensationValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date returnDate = actionContext.fieldValue();

		if (ObjectChecker.areAllNotEmptyOrNull(startDate, returnDate, vacationTypeRef, empRef)) {
			calcVacPeriodByStartAndEndDates(returnDate, values, startDate, empRef, vacationTypeRef, compensationValue);
		} else

		if (ObjectChecker.areAllNotEmptyOrNull(returnDate, leavePeriod, vacationTypeRef, empRef)) {
			calcMissingDateFromPeriod(leavePeriod, values, startDate, returnDate, empRef, vacationTypeRef);
		}

		if (calculateWorthBalanceOnReturnDate() && ObjectChecker.areAllNotEmptyOrNull(empRef, vacationTypeRef, returnDate)) {
			calcVacationReminderBalance(actionContext, empRef, vacationTypeRef, startDate, returnDate, values);
		}

		return values;
	}

	// Reads the module configuration on every call. A missing configuration or a flag that is not
	// true means the start date drives the balance refresh.
	public static boolean calculateWorthBalanceOnReturnDate() {
		DTOHRConfiguration config = ActionContextUtils.fetchModuleConfig("humanresource", DTOHRConfiguration.class);
		return config != null && ObjectChecker.isTrue(config.getCalculateWorthVacationBalanceOnReturnDate());
	}

}

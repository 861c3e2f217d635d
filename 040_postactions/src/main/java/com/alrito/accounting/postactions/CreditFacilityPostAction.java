/*
 * Keeps a credit-facility form's derived values in step as fields change: it computes expected
 * interest and fees from the facility value and percentages, fills bank details from a chosen
 * setting, and limits supplier lookup to the suppliers in that setting. Each post actor returns a
 * ListOfGenericValues naming the fields to overwrite, and the searcher context returns a criteria.
 * Expected interest is prorated by the days between the start and end dates over a year length
 * read from the accounting module configuration, which defaults to 365.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.common.DTOAccountingConfigurations;
import com.alrito.modules.accounting.contracts.details.GeneratedDTOCreditFacilitySuppliersLimitLine;
import com.alrito.modules.accounting.contracts.entities.DTOCreditFacilitySetting;

import java.math.BigDecimal;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "CreditFacility" })
public class CreditFacilityPostAction {

	// Bound to changes of both creditFacilityValue and interestPercentage, and
	// context.getFieldId() tells which field fired, so one method serves both.
	@PostActors(value = {
			@PostActor(value = "creditFacilityValue", contextFields = { "creditFacilityValue", "interestPercentage",
					"feesPercentage", "startDate", "endDate" }),
			@PostActor(value = "interestPercentage", contextFields = { "creditFacilityValue", "interestPercentage",
					"feesPercentage", "startDate", "endDate" }) })
	public ListOfGenericValues calculateInterestValue(ActionContext context, BigDecimal creditFacilityValue,
			BigDecimal interestPercentage, BigDecimal feesPercentage, Date startDate, Date endDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		// days stays 0 when either date is missing or the end is not after the start, so expected
		// interest comes out as zero rather than negative.
		long days = 0;
		if (ObjectChecker.areAllNotEmptyOrNull(startDate, endDate) && endDate.after(startDate)) {
			// Counts whole days between the two dates after converting them to LocalDate, so an
			// end date 90 days after the start gives 90.
			days = ChronoUnit.DAYS.between(LocalDateUtils.dateToLocalDate(startDate),
					LocalDateUtils.dateToLocalDate(endDate));
		}
		// Only a change of the facility value also refreshes feesValue, because fees depend on the
		// value and the fees percentage but not on interest.
		if (ObjectChecker.areEqual(context.getFieldId(), "creditFacilityValue")) {
			// Interest is the percentage value times days divided by the year length, kept to 8
			// decimal places with ROUND_HALF_DOWN, e.g. a percentage value of 10000 over 73 days
			// in a 365-day year gives 2000.00000000.
			values.addValue("expectedInterestValue",
					NaMaMath.calcPercentageValue(creditFacilityValue, interestPercentage)
							.multiply(BigDecimal.valueOf(days))
							.divide(fetchDaysNumberPerYearOfInterestCalculationForCreditFacility(), 8, BigDecimal.ROUND_HALF_DOWN));
			values.addValue("feesValue", NaMaMath.calcPercentageValue(creditFacilityValue, feesPercentage));
		} else {
			values.addValue("expectedInterestValue",
					NaMaMath.calcPercentageValue(creditFacilityValue, interestPercentage)
							.multiply(BigDecimal.valueOf(days))
							.divide(fetchDaysNumberPerYearOfInterestCalculationForCreditFacility(), 8, BigDecimal.ROUND_HALF_DOWN));
		}
		return values;
	}

	// Reads the accounting module configuration on every call and falls back to 365 when the
	// configuration is absent or its day count is empty or zero, which also keeps the caller's
	// divide away from zero.
	private static BigDecimal fetchDaysNumberPerYearOfInterestCalculationForCreditFacility() {
		DTOAccountingConfigurations configurations = ActionContextUtils
				.fetchModuleConfig("accounting", DTOAccountingConfigurations.class);
		if (configurations != null
				&& ObjectChecker.isNotEmptyOrZero(configurations.getDaysNumberPerYearOfInterestCalculationForCreditFacility())) {
			// intValue drops any fractional part of the configured day count.
			return BigDecimal.valueOf(configurations.getDaysNumberPerYearOfInterestCalculationForCreditFacility()
					.intValue());
		}
		return BigDecimal.valueOf(365);
	}

	// A fees-percentage change recomputes only feesValue, leaving expected interest as it is.
	@PostActor(value = "feesPercentage", contextFields = { "creditFacilityValue", "feesPercentage" })
	public ListOfGenericValues postFeesPercentage(ActionContext context, BigDecimal creditFacilityValue,
			BigDecimal feesPercentage) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("feesValue", NaMaMath.calcPercentageValue(creditFacilityValue, feesPercentage));
		return values;
	}

	// Copies bank and bankAccount from the chosen setting, and when the setting is cleared it
	// returns an empty list, so no field is overwritten.
	@PostActor(value = "setting", contextFields = { "setting" })
	public ListOfGenericValues postSetting(ActionContext context, EntityReferenceData setting) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (setting == null) {
			return values;
		}

		DTOCreditFacilitySetting dtoSetting = (DTOCreditFacilitySetting) ActionContextUtils.getReference(context,
				setting);
		values.addValue("bank", dtoSetting.getBank());
		values.addValue("bankAccount", dtoSetting.getBankAccount());
		return values;
	}

	// Offers only the distinct supplier ids from the setting's supplier limit lines, skipping
	// lines with no supplier, and returns null when the setting resolves empty or no line names a
	// supplier.
	@SearcherContext(fieldId = "supplier", contextFields = { "setting" })
	public DTOCriteria filterSupplier(ActionContext context, EntityReferenceData setting) {
		DTOCreditFacilitySetting dtoSetting = (DTOCreditFacilitySetting) ActionContextUtils.getReference(context,
				setting);
		if (ObjectChecker.isEmptyOrNull(dtoSetting)) {
			return null;
		}

		List<String> suppliers = dtoSetting.getSuppliersCreditLimits().stream()
				.map(GeneratedDTOCreditFacilitySuppliersLimitLine::getSupplier).filter(ObjectChecker::isNotEmptyOrNull)
				.map(l -> l.getId()).distinct().collect(Collectors.toList());

		if (ObjectChecker.isEmptyOrNull(suppliers)) {
			return null;
		}

		return DTOCriteriaBuilder.create().field("id").in(suppliers).build();
	}
}

/*
 * Prices one insured person against a health insurance offer. It scans the offer's detail lines
 * for the first one whose category, insured group, nationality, age range, gender and employee all
 * fit. It then turns that line's value into a per-day cost and a total for a date span. The
 * upgrade pricing runs that lookup for the old and new categories and returns the per-day
 * difference. Separate helpers copy credence lines into new lines and link named lines to the
 * unnamed header rows above them.
 */
package com.alrito.hr.postactions.health;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.hijri.CalendarUtils;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.enums.InsuranceCategory;
import com.alrito.modules.basic.enums.RelationType;
import com.alrito.modules.humanresource.contracts.details.DTOAbsHealthInsurCredenceLine;
import com.alrito.modules.humanresource.contracts.details.DTOAbsHealthInsuranceLine;
import com.alrito.modules.humanresource.contracts.details.DTOHealthInsuranceOfferline;
import com.alrito.modules.humanresource.contracts.entities.DTOHealthInsuranceOffer;
import com.alrito.modules.humanresource.enums.Insured;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthPostActionsUtils {

	/**
	 * Reads the flag from the action context's cached term configuration and casts it directly to
	 * Boolean.
	 */
	public static Boolean getAllowManualInsuranceValues(ActionContext actionContext) {

		return (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.allowManualInsuranceValues");

	}

	/**
	 * Maps relation and age to the insured-group string stored on offer lines. A null age counts
	 * as 100, so a son or daughter with no age falls in Adults. For example, Son at 12 gives
	 * Childrens and Son at 18 gives Adults. Relations not handled here return null.
	 */
	private static String findInsured(RelationType relation, Integer age) {
		if (age == null) {
			age = 100;
		}
		if (ObjectChecker.areEqual(relation, RelationType.Himself)) {
			return Insured.Employees.toString();
		} else if (ObjectChecker.areEqual(relation, RelationType.Wife)) {
			return Insured.Wifes.toString();

		} else if ((ObjectChecker.areEqual(relation, RelationType.Daughter)
				|| ObjectChecker.areEqual(relation, RelationType.Son)) && age >= 18) {
			return Insured.Adults.toString();

		} else if ((ObjectChecker.areEqual(relation, RelationType.Daughter)
				|| ObjectChecker.areEqual(relation, RelationType.Son)) && age < 18) {
			return Insured.Childrens.toString();

		} else if (ObjectChecker.areEqual(relation, RelationType.Father)) {
			return Insured.Fathers.toString();

		} else if (ObjectChecker.areEqual(relation, RelationType.Mother)) {
			return Insured.Mothers.toString();

		} else if (ObjectChecker.areEqual(relation, RelationType.Husband)) {
			return Insured.Husbands.toString();

		}
		return null;
	}

	/**
	 * Copies every field from object into line, but gives line a fresh id so the copy never shares
	 * the source's identity. The monthly cost is not copied but recomputed as per-day cost times
	 * 30, with a null per-day cost read as zero, so 2.5 per day gives 75.
	 */
	public static void createLineFromLine(DTOAbsHealthInsurCredenceLine object, DTOAbsHealthInsurCredenceLine line) {
		line.setId(SequentialUUID.guiUUID());
		line.setAge(object.getAge());
		line.setName(object.getName());
		line.setBirthDate(object.getBirthDate());
		line.setCoverageMaxValue(object.getCoverageMaxValue());
		line.setEmployee(object.getEmployee());
		line.setCoveragePercentage(object.getCoveragePercentage());
		line.setEndDate(object.getEndDate());
		line.setStartDate(object.getStartDate());
		line.setInsuranceCardNumber(object.getInsuranceCardNumber());
		line.setInsuranceCategory(object.getInsuranceCategory());
		line.setNamaStyle(object.getNamaStyle());
		line.setNationality(object.getNationality());
		line.setRelationType(object.getRelationType());
		line.setResidencyId(object.getResidencyId());
		line.setLaborID(object.getLaborID());
		line.setValue(object.getValue());
		line.setGender(object.getGender());
		line.setLaborID(object.getLaborID());
		line.setNumberOfDays(object.getNumberOfDays());
		line.setNewCategory(object.getNewCategory());
		line.setInsuranceCostPerDay(object.getInsuranceCostPerDay());
		line.setInsuranceCostPerMonth(
				ObjectChecker.toZeroIfNull(object.getInsuranceCostPerDay()).multiply(new BigDecimal(30)));
	}

	/**
	 * Walks the list in order and treats a line with an empty name as a header row. Its id becomes
	 * the master row id for the named lines that follow, until the next header. Named lines before
	 * any header get the empty string. Header rows themselves are left unchanged.
	 */
	public static void updateMasterRowId(List<? extends DTOAbsHealthInsuranceLine> list) {
		String id = "";
		for (DTOAbsHealthInsuranceLine line : list) {
			if (ObjectChecker.isEmptyOrNull(line.getName())) {
				id = line.getId();
				continue;
			} else {
				line.setMasterRowId(id);
			}
		}

	}

	/**
	 * Keeps ten fractional digits in the per-day cost, so the rounding happens only once, in the
	 * currency-scaled totals.
	 */
	private static int COST_PER_DAY_FRACTIONAL_DECIMAL_PLACES = 10;

	public static InsuranceData findInsuranceCostPerDay(DTOHealthInsuranceOffer offer, RelationType relation,
			Integer age, InsuranceCategory category, EntityReferenceData currency, Date from, Date to,
			EntityReferenceData nationality, String gender, EntityReferenceData employee) {
		// The total's scale comes from the currency: 2 when no currency is given, and 0 when the
		// currency has no fractionDecimalPlaces.
		Integer scale = currency == null ? Integer.valueOf(2) : (Integer) currency.get("fractionDecimalPlaces");
		if (scale == null) {
			scale = 0;
		}
		// A null offer gives an empty list, so the method falls through to the all-zero result.
		List<DTOHealthInsuranceOfferline> offerDetails = offer == null ? new ArrayList<>() : offer.getDetails();
		for (DTOHealthInsuranceOfferline line : offerDetails) {
			if (isMatched(relation, age, category, nationality, line, gender, employee)) {
				// For example, a line valued 3650 over 365 days gives a day value of 10.
				BigDecimal dayValue = NaMaMath.divide(line.getValue(), new BigDecimal(line.getNumberOfDays()),
						COST_PER_DAY_FRACTIONAL_DECIMAL_PLACES);
				InsuranceData insururanceData = new InsuranceData(dayValue, line.getCoverageMaxValue(),
						line.getCoveragePercentage(), line.getFromDate(), line.getToDate());
				// Dates passed in override the line's own dates, and the +1 counts both end days.
				// Continuing the example, from Jan 1 to Jan 31 is 31 days, so the total is 3650 ×
				// 31 / 365 = 310.00 at scale 2.
				int numberOfDays = CalendarUtils.getDaysBetween(
						ObjectChecker.getFirstNotNullObj(from, line.getFromDate()),
						ObjectChecker.getFirstNotNullObj(to, line.getToDate())) + 1;
				insururanceData.setTotalValue(NaMaMath.divide(line.getValue().multiply(new BigDecimal(numberOfDays)),
						new BigDecimal(line.getNumberOfDays()), scale));
				return insururanceData;
			}

		}
		// Reached when no line matches: zero cost, coverage and percentage, with null dates.
		return new InsuranceData(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, null, null);
	}

	/**
	 * Category and the derived insured group must equal the line's values. A blank nationality,
	 * gender or employee on the line acts as a wildcard. Age is checked against the line's from
	 * and to ages with NaMaMath.betweenIgnoringZero.
	 */
	private static boolean isMatched(RelationType relation, Integer age, InsuranceCategory category,
			EntityReferenceData nationality, DTOHealthInsuranceOfferline line, String gender,
			EntityReferenceData employee) {
		return ObjectChecker.areEqual(category, line.getInsuranceCategory())
				&& ObjectChecker.areEqual(line.getInsured(), findInsured(relation, age))
				&& nationalityMatched(nationality, line)
				&& NaMaMath.betweenIgnoringZero(age, line.getFromAge(), line.getToAge()) && genderMatched(gender, line)
				&& (ObjectChecker.areEqual(employee, line.getEmployee())
						|| ObjectChecker.isEmptyOrNull(line.getEmployee()));
	}

	private static boolean nationalityMatched(EntityReferenceData nationality, DTOHealthInsuranceOfferline line) {
		return ObjectChecker.isEmptyOrNull(line.getNationality())
				|| ObjectChecker.areEqual(nationality, line.getNationality());
	}

	private static boolean genderMatched(String gender, DTOHealthInsuranceOfferline line) {
		return ObjectChecker.isEmptyOrNull(line.getGender()) || ObjectChecker.areEqual(gender, line.getGender());
	}

	/**
	 * Passes null dates so each lookup spans its matched line's own dates. The result is the new
	 * day value minus the old one, with coverage and dates taken from the new category. If the old
	 * category has no match, its day value is zero and the full new cost is returned. If the new
	 * one has no match, the difference is negative.
	 */
	public static InsuranceData findInsuranceUpgradeCostPerDay(DTOHealthInsuranceOffer offer, RelationType relation,
			Integer age, InsuranceCategory oldCategory, InsuranceCategory newCategory, EntityReferenceData currency,
			EntityReferenceData nationality, String gender, EntityReferenceData employee) {
		InsuranceData oldCategoryData = findInsuranceCostPerDay(offer, relation, age, oldCategory, currency, null, null,
				nationality, gender, employee);
		InsuranceData newCategoryData = findInsuranceCostPerDay(offer, relation, age, newCategory, currency, null, null,
				nationality, gender, employee);
		return new InsuranceData(newCategoryData.getDayValue().subtract(oldCategoryData.getDayValue()),
				newCategoryData.getCoverageValue(), newCategoryData.getCoveragPercentage(),
				newCategoryData.getFromDate(), newCategoryData.getToDate());
	}

}

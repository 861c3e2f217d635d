/*
 * Server-side GUI hooks for eight health-insurance document types: prevalidators that enable or
 * disable detail fields, post actors that recompute dependent fields when one field changes, and
 * one GUI action. Picking an employee builds a main row for the employee plus attendant rows tied
 * to it through masterRowId. Rows of credence type are costed from a health-insurance offer
 * through updateCosts. Later changes to the offer, category or dates re-run that costing, or the
 * day and value maths, over the source row and the attendant rows that directly follow it. The
 * mathContext field is the only instance state, and only postDate reads it.
 */
package com.alrito.hr.postactions.health;

import static com.alrito.common.utilities.NaMaMath.calcPercentage;
import static com.alrito.common.utilities.NaMaMath.calcPercentageValue;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotNullObj;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalse;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.hijri.CalendarUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.hr.postactions.CarActionPostActions;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.basic.enums.Gender;
import com.alrito.modules.basic.enums.InsuranceCategory;
import com.alrito.modules.basic.enums.RelationType;
import com.alrito.modules.commonbasic.contracts.details.DTOAttendantLine;
import com.alrito.modules.humanresource.contracts.details.DTOAbsHealthInsurCredenceLine;
import com.alrito.modules.humanresource.contracts.details.DTOAbsHealthInsuranceLine;
import com.alrito.modules.humanresource.contracts.details.DTOEmpHealthInsurDeleteReqLine;
import com.alrito.modules.humanresource.contracts.details.DTOEmpHealthInsuranceDeleteLine;
import com.alrito.modules.humanresource.contracts.details.DTOEmpHealthInsuranceLine;
import com.alrito.modules.humanresource.contracts.details.DTOEmpHealthInsuranceReqLine;
import com.alrito.modules.humanresource.contracts.details.DTOHealthInsOffReqLine;
import com.alrito.modules.humanresource.contracts.details.DTOHealthInsurCredenceLine;
import com.alrito.modules.humanresource.contracts.details.DTOHealthInsurUpgradeLine;
import com.alrito.modules.humanresource.contracts.details.DTOHealthInsurUpgradeReqLine;
import com.alrito.modules.humanresource.contracts.details.DTOHealthInsuranceOfferline;
import com.alrito.modules.humanresource.contracts.entities.DTOHealthInsuranceOffer;
import com.alrito.modules.humanresource.enums.Insured;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers the hooks for the listed entity types; createLine(String) maps each of these same
 * eight names to its own line class.
 */
@ActionsClass(entityTypes = { "HealthInsuranceOfferRequest", "HealthInsuranceCredence", "HealthInsuranceUpgrade",
		"HealthInsuranceUpgradeReq", "EmployeeHealthInsurance", "EmployeeHealthInsuranceReq",
		"EmpHealthInsurDelete", "EmpHealthInsurDeleteReq" })
public class CommonHealthInsurancePostActions {

	// Six significant digits with half-up rounding; postDate uses it when it rebuilds a line's
	// value, so 33.3333 × 31 = 1033.3323 is stored as 1033.33.
	private MathContext mathContext = new MathContext(6, RoundingMode.HALF_UP);

	// The personal fields of a detail row are disabled for every entity type, because postEmployee
	// fills them from the employee and attendant records.
	@PreValidators({ @PreValidator("details.name"), @PreValidator("details.birthDate"), @PreValidator("details.age"),
			@PreValidator("details.gender"), @PreValidator("details.nationality"), @PreValidator("details.relationType"),
			@PreValidator("details.residencyId") })
	public WidgetState prevalidateInsuranceLines(ActionContext context) {

		return WidgetState.Disabled;
	}

	// Request entity types are excluded, so only the executed documents get tax fields. An empty
	// term returns an empty result and leaves both tax fields as they are.
	@PostActor(value = "term", excludeEntities = { "HealthInsuranceOfferRequest", "HealthInsuranceUpgradeReq",
			"EmployeeHealthInsuranceReq", "EmpHealthInsurDeleteReq" })
	public ListOfGenericValues postTermAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		EntityReferenceData term = actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(term)) {
			// The same percentage is written to the header tax and to the detail refund tax, so
			// the two stay aligned.
			BigDecimal taxPercentage = CarActionPostActions.calcTax(term, actionContext);
			listOfGenericValues.addValue("money.taxPercent", taxPercentage);
			listOfGenericValues.addValue("details.refundTaxPercent", taxPercentage);
		}
		return listOfGenericValues;
	}

	// Fires when the employee of a detail row changes. In normal mode it fills the current row
	// from the employee and attaches the attendant rows as slaves of that row. In attendants-only
	// mode it splices the attendant rows into the grid at the current row's position.
	@PostActor(value = "details.employee", contextFields = { "details.id", "money.currency", "insuranceOffer", "addAttendants", "details" }, fieldsToPrevalidate = "details.insuranceCategory")
	public ListOfGenericValues postEmployee(ActionContext actionContext, String masterId, EntityReferenceData currency,
			EntityReferenceData offerRef, Boolean addAttendantsOnly, List<DTOAbsHealthInsuranceLine> details) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData empRef = actionContext.fieldValue();

		// A row without an id gets a new GUI id, which is also sent back to the client, so
		// attendant rows always have a master id to point to. Because of this,
		// createInsuranceLinesForEmployee always receives a non-empty masterId from here and skips
		// its own fallback.
		if (ObjectChecker.isEmptyOrNull(masterId)) {
			masterId = SequentialUUID.guiUUID();
			listOfGenericValues.addValue("details.id", masterId);
		}

		if (ObjectChecker.isNotEmptyOrNull(empRef)) {
			List<DTOAbsHealthInsuranceLine> lines = new ArrayList<>();
			if (details == null) {
				details = new ArrayList<DTOAbsHealthInsuranceLine>();
			}
			DTOAbsHealthInsuranceLine line = createInsuranceLinesForEmployee(actionContext, masterId, currency, offerRef,
					listOfGenericValues, empRef, lines);
			// A null flag counts as false, which gives the normal fill-the-row path.
			if (ObjectChecker.isFalseOrNull(addAttendantsOnly)) {
				listOfGenericValues.addValue("details.namaStyle", line.getNamaStyle());
				listOfGenericValues.addValue("details.age", line.getAge());
				listOfGenericValues.addValue("details.birthDate", line.getBirthDate());
				listOfGenericValues.addValue("details.gender", line.getGender());
				listOfGenericValues.addValue("details.nationality", line.getNationality());
				listOfGenericValues.addValue("details.relationType", line.getRelationType());
				listOfGenericValues.addValue("details.residencyId", line.getResidencyId());
				listOfGenericValues.addValue("details.insuranceCardNumber", line.getInsuranceCardNumber());
				listOfGenericValues.addValue("details.insuranceCategory", line.getInsuranceCategory());
				listOfGenericValues.addValue("details.laborID", line.getLaborID());
				listOfGenericValues.addValue("details.name", line.getName());
				listOfGenericValues.addValue("details.employee", line.getEmployee());
				listOfGenericValues.addValue("details.hiring", line.getHiring());
				listOfGenericValues.addValue("details.coveragePercentage", line.getCoveragePercentage());
				// The attendant rows are sent as slave fields keyed by masterId, which places them
				// under the row just filled.
				listOfGenericValues.addSlaveFields("details", masterId, processCollection(lines, "details"));
			} else {
				// The current row is removed and the attendant rows are inserted at its index with
				// their master link cleared, so they stand as independent rows. The last element
				// of the list is then removed and the whole details list is sent back.
				details.remove(actionContext.getObjectIndex());
				CollectionsUtility.setInDetails(lines, DTOAbsHealthInsuranceLine::setMasterRowId, null);
				details.addAll(actionContext.getObjectIndex(), lines);
				details.remove(details.size() - 1);
				listOfGenericValues.addValue("details", processCollection(details, "details"));
			}
		}
		return listOfGenericValues;
	}

	// Builds the employee's own row and returns it, appending to lines one row for each attendant
	// flagged as covered. The employee row goes only to the caller, never into lines. Every row is
	// costed right away through updateCostInLines, but only the employee row's costs are pushed to
	// the current row's fields.
	public static DTOAbsHealthInsuranceLine createInsuranceLinesForEmployee(ActionContext actionContext, String masterId,
			EntityReferenceData currency, EntityReferenceData offerRef, ListOfGenericValues listOfGenericValues,
			EntityReferenceData empRef, List<DTOAbsHealthInsuranceLine> lines) {
		DTOEmployee employee = ActionContextUtils.getReference(actionContext, empRef);

		// The employee row gets relation Himself, the style dataGridL3Row, no master row and a
		// coverage percentage of zero. An empty string stands in for a missing residency or
		// health-insurance number.
		DTOAbsHealthInsuranceLine line = createLine(employee.getInsuranceCategory(), actionContext.getEntityType(), null,
				employee.getBirthDate(), RelationType.Himself.name(), employee.getGender(), empRef, employee.getCode(),
				findAge(employee.getBirthDate()), employee.getNationality2(),
				employee.getResidency() == null ? "" : employee.getResidency().getNumber(),
				"dataGridL3Row", null, employee.getLaborID(),
				employee.getHealthInsurance() == null ? "" : employee.getHealthInsurance().getNumber(), employee.getHiring(),
				BigDecimal.ZERO);
		updateCostInLines(actionContext, currency, offerRef, line, listOfGenericValues);
		// This runs only when the caller passes no master id. It reuses the line's id if one
		// exists, otherwise it makes a new id, so the attendant rows below can point at the
		// employee row.
		if (ObjectChecker.isEmptyOrNull(masterId)) {
			masterId = ObjectChecker.getFirstNotEmptyObj(line.getId(), SequentialUUID.guiUUID());
			line.setId(masterId);
		}
		for (DTOAttendantLine attendant : employee.getAttendants()) {
			// Attendants without the medical-insurance flag get no row at all. A covered attendant
			// without its own insurance class takes the employee's category.
			if (ObjectChecker.isTrue(attendant.getIsMedEnsuranceApplyTo())) {
				String attendantInsuranceCategory = attendant.getMedInsurClass() == null
						? employee.getInsuranceCategory()
						: attendant.getMedInsurClass();
				// Gender is inferred from the relation type through findGender, and age is
				// computed from the attendant's birth date. Attendant rows use the dataGridL1Row
				// style and carry the master id so that later loops can find them.
				DTOAbsHealthInsuranceLine attendantLine = createLine(attendantInsuranceCategory, actionContext.getEntityType(),
						attendant.getName(), attendant.getBirthDate(), attendant.getRelationType(),
						findGender(attendant.getRelationType()), empRef, null, findAge(attendant.getBirthDate()),
						employee.getNationality2(), attendant.getResidencyId(),
						"dataGridL1Row", masterId, employee.getResidency() == null ? "" : employee.getResidency().getNumber(),
						attendant.getInsuranceCardNumber(), null,
						attendant.getCoveragePercentage());
				// Null is passed for the output list, so the attendant's costs stay only on the
				// line object and reach the client through the lines collection.
				updateCostInLines(actionContext, currency, offerRef, attendantLine, null);
				lines.add(attendantLine);
			}
		}
		return line;
	}

	// Only credence-type lines are costed; for any other line type this method does nothing. When
	// an output list is given, the computed cost, value, dates and day count are copied to the
	// current row's fields.
	public static void updateCostInLines(ActionContext actionContext, EntityReferenceData currency,
			EntityReferenceData offerRef, DTOAbsHealthInsuranceLine line, ListOfGenericValues listOfGenericValues) {
		if (line instanceof DTOAbsHealthInsurCredenceLine) {
			DTOHealthInsuranceOffer offer = ActionContextUtils.getReference(actionContext, offerRef);

			DTOAbsHealthInsurCredenceLine credenceLine = line;
			updateCosts(actionContext, currency, offer, credenceLine);
			if (listOfGenericValues != null) {
				listOfGenericValues.addValue("details.insuranceCostPerDay", credenceLine.getInsuranceCostPerDay());
				listOfGenericValues.addValue("details.insuranceCostPerMonth", credenceLine.getInsuranceCostPerMonth());
				listOfGenericValues.addValue("details.value", credenceLine.getValue());
				listOfGenericValues.addValue("details.startDate", credenceLine.getStartDate());
				listOfGenericValues.addValue("details.endDate", credenceLine.getEndDate());
				listOfGenericValues.addValue("details.numberOfDays", credenceLine.getNumberOfDays());
			}
		}
	}

	public static void fillInsuranceCategoryAndValueFromOffer(ActionContext actionContext, DTOHealthInsuranceOffer offer,
			DTOAbsHealthInsuranceLine line) {
		// With no offer, or an offer with no detail lines, the category falls back to the
		// employee's category, and only if the line has none yet. The value is not touched in that
		// case.
		if (isEmptyOrNull(offer) || isEmptyOrNull(offer.getDetails())) {
			fillInsuranceCategoryFromEmployee(line, actionContext);
			return;
		}

		String relationType = line.getRelationType();
		Integer age = line.getAge();
		String gender = line.getGender();
		EntityReferenceData nationality = line.getNationality();
		EntityReferenceData employee = line.getEmployee();
		String insured = findInsuredType(relationType, age);
		// Offer detail lines are checked in order and the first match wins. If nothing matches,
		// the line keeps its current category and value.
		for (DTOHealthInsuranceOfferline detail : offer.getDetails()) {
			if (isOfferDetailMatched(insured, age, nationality, gender, employee, detail)) {
				line.setInsuranceCategory(detail.getInsuranceCategory());
				// Only credence lines carry an offer price, so the other line types get just the
				// category.
				if (line instanceof DTOAbsHealthInsurCredenceLine) {
					line.setValue(detail.getValue());
				}
				break;
			}
		}
	}

	private static void fillInsuranceCategoryFromEmployee(DTOAbsHealthInsuranceLine line, ActionContext actionContext) {
		if (isEmptyOrNull(line.getInsuranceCategory()) && isNotEmptyOrNull(line.getEmployee())) {
			DTOEmployee employee = ActionContextUtils.getReference(actionContext, line.getEmployee());
			if (isNotEmptyOrNull(employee)) {
				if (isNotEmptyOrNull(employee.getInsuranceCategory())) {
					line.setInsuranceCategory(employee.getInsuranceCategory());
				}
			}
		}
	}

	// Maps a relation type and an age to the offer's insured group name. Sons, daughters and
	// Child1 to Child5 aged 18 or over all fall into Adults. For example, Son aged 17 gives
	// Childrens and Child2 aged 20 gives Adults.
	public static String findInsuredType(String relationType, Integer age) {
		// A missing age is treated as 100, so any child relation with an unknown age counts as an
		// adult.
		if (age == null) {
			age = 100;
		}
		if (ObjectChecker.areEqual(relationType, RelationType.Himself)) {
			return Insured.Employees.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Wife.name())) {
			return Insured.Wifes.name();
		} else if ((ObjectChecker.areEqual(relationType, RelationType.Daughter.name())
				|| ObjectChecker.areEqual(relationType, RelationType.Son.name())) && age >= 18) {
			return Insured.Adults.name();
		} else if ((ObjectChecker.areEqual(relationType, RelationType.Daughter.name())
				|| ObjectChecker.areEqual(relationType, RelationType.Son.name())) && age < 18) {
			return Insured.Childrens.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Child1.name()) && age >= 18) {
			return Insured.Adults.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Child1.name()) && age < 18) {
			return Insured.Child1.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Child2.name()) && age >= 18) {
			return Insured.Adults.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Child2.name()) && age < 18) {
			return Insured.Child2.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Child3.name()) && age >= 18) {
			return Insured.Adults.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Child3.name()) && age < 18) {
			return Insured.Child3.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Child4.name()) && age >= 18) {
			return Insured.Adults.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Child4.name()) && age < 18) {
			return Insured.Child4.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Child5.name()) && age >= 18) {
			return Insured.Adults.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Child5.name()) && age < 18) {
			return Insured.Child5.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Father.name())) {
			return Insured.Fathers.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Mother.name())) {
			return Insured.Mothers.name();
		} else if (ObjectChecker.areEqual(relationType, RelationType.Husband.name())) {
			return Insured.Husbands.name();
		}
		// Relations not listed here, such as Sister, give null.
		return null;
	}

	// Returns false at the first failed criterion. The insured group must always agree, while
	// nationality, gender and employee constrain the match only when the offer line sets them.
	public static boolean isOfferDetailMatched(String insured, Integer age, EntityReferenceData nationality, String gender,
			EntityReferenceData employee, DTOHealthInsuranceOfferline detail) {
		if (ObjectChecker.areNotEqual(insured, detail.getInsured())) {
			return false;
		}
		if (isNotEmptyOrNull(detail.getNationality()) && ObjectChecker.areNotEqual(nationality, detail.getNationality())) {
			return false;
		}
		// The age check against the offer line's from and to ages is delegated to
		// NaMaMath.notBetweenIgnoringZero.
		if (NaMaMath.notBetweenIgnoringZero(age, detail.getFromAge(), detail.getToAge())) {
			return false;
		}
		if (isNotEmptyOrNull(detail.getGender()) && ObjectChecker.areNotEqual(gender, detail.getGender())) {
			return false;
		}
		if (isNotEmptyOrNull(detail.getEmployee()) && ObjectChecker.areNotEqual(employee, detail.getEmployee())) {
			return false;
		}
		return true;
	}

	// When the offer changes, every detail line that already has a category is re-costed against
	// the new offer. Lines without a category are sent back unchanged, and the offer's company is
	// copied to the header.
	@PostActor(value = "insuranceOffer", contextFields = { "money.currency", "details" })
	public ListOfGenericValues postInsuranceOffere(ActionContext actionContext, EntityReferenceData currency,
			List<? extends DTOAbsHealthInsurCredenceLine> list) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		EntityReferenceData offerRef = actionContext.fieldValue();
		if (isNotEmptyOrNull(offerRef)) {
			DTOHealthInsuranceOffer offer = ActionContextUtils.getReference(actionContext, offerRef);

			for (DTOAbsHealthInsurCredenceLine line : list) {
				if (isNotEmptyOrNull(line.getInsuranceCategory())) {
					updateCosts(actionContext, currency, offer, line);
				}
			}
			listOfGenericValues.addValue("details", processCollection(list, "details"));
			listOfGenericValues.addValue("company", offer.getCompany());
			// Only the credence document takes its date range from the offer.
			if (ObjectChecker.areEqual(actionContext.getEntityType(), "HealthInsuranceCredence")) {
				listOfGenericValues.addValue("fromDate", offer.getFromDate());
				listOfGenericValues.addValue("toDate", offer.getToDate());
			}
		}
		return listOfGenericValues;
	}

	// Together with postVale, this keeps the employee's due percentage and due amount in step with
	// the line value. Editing either field rewrites the other one.
	@PostActor(value = "details.employeeDuePercentage", contextFields = "details.value", excludeEntities = "HealthInsuranceOfferRequest")
	public ListOfGenericValues postPercentage(ActionContext actionContext, BigDecimal value) {

		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal percentage = actionContext.fieldValue();
		// Null value or percentage is treated as zero before the amount is derived.
		listOfGenericValues.addValue("details.employeeDueValue",
				calcPercentageValue(toZeroIfNull(value), toZeroIfNull(percentage)));

		return listOfGenericValues;

	}

	@PostActor(value = "details.employeeDueValue", contextFields = "details.value", excludeEntities = "HealthInsuranceOfferRequest")
	public ListOfGenericValues postVale(ActionContext actionContext, BigDecimal value) {

		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal discountValue = actionContext.fieldValue();
		// Unlike postPercentage, null inputs are passed to calcPercentage without being replaced
		// by zero.
		listOfGenericValues.addValue("details.employeeDuePercentage", calcPercentage(value, discountValue));

		return listOfGenericValues;

	}

	// Fills a credence line's dates, daily and monthly cost, total value, coverage and day count
	// from the offer. Every entity type except HealthInsuranceCredence restarts coverage today,
	// whatever start date the line had.
	private static void updateCosts(ActionContext actionContext, EntityReferenceData currency, DTOHealthInsuranceOffer offer,
			DTOAbsHealthInsurCredenceLine line) {
		boolean isNotCred = ObjectChecker.areNotEqual(actionContext.getEntityType(), "HealthInsuranceCredence");
		if (isNotCred) {
			line.setStartDate(new Date());
		}

		InsuranceCategory insuranceCategory = null;
		if (isNotEmptyOrNull(line.getInsuranceCategory())) {
			// The category string must be an InsuranceCategory constant name, and the relation
			// type below must be a RelationType name; otherwise valueOf throws.
			insuranceCategory = InsuranceCategory.valueOf(line.getInsuranceCategory());
		}

		InsuranceData data = HealthPostActionsUtils.findInsuranceCostPerDay(offer, RelationType.valueOf(line.getRelationType()),
				line.getAge(), insuranceCategory,
				currency, line.getStartDate(), null,
				line.getNationality(), line.getGender(), line.getEmployee());

		// Only the credence document can still have no start date at this point; it then takes the
		// start date returned with the offer data.
		if (ObjectChecker.isEmptyOrNull(line.getStartDate())) {
			line.setStartDate(data.getFromDate());
		}
		line.setInsuranceCostPerDay(data.getDayValue());
		// A month is costed as 30 days; for example, 12.50 per day gives 375.00 per month. A null
		// daily cost gives zero.
		line.setInsuranceCostPerMonth(toZeroIfNull(data.getDayValue()).multiply(new BigDecimal(30)));

		// The day count adds one to the day difference, so the start day itself is counted.
		// Non-credence documents count from today; credence counts from the line's start date, or
		// today if it has none. A missing end date is taken as today.
		int numberOfDays = CalendarUtils
				.getDaysBetween(
						isNotCred ? getFirstNotNullObj(new Date(), line.getStartDate())
								: getFirstNotNullObj(line.getStartDate(), new Date()),
						getFirstNotNullObj(data.getToDate(), new Date()))
				+ 1;
		// The stored value is the offer's total value, not the daily cost times the day count.
		line.setValue(data.getTotalValue());
		line.setInsuranceCostPerDay(data.getDayValue());
		line.setCoverageMaxValue(data.getCoverageValue());
		// A zero or missing offer coverage percentage keeps the line's existing percentage, such
		// as the one copied from an attendant record.
		if (isNotEmptyOrZero(data.getCoveragPercentage())) {
			line.setCoveragePercentage(data.getCoveragPercentage());
		}
		line.setEndDate(data.getToDate());
		line.setNumberOfDays(numberOfDays);
	}

	// When a row's category changes, the new category is pushed to the attendant rows that follow
	// it and have no category yet. Those rows are re-costed only when an offer is set and manual
	// insurance values are not allowed.
	@PostActor(value = "details.insuranceCategory", contextFields = { "money.currency", "details", "insuranceOffer" }, excludeEntities = "HealthInsuranceOfferRequest")
	public ListOfGenericValues postInsuranceCategory(ActionContext actionContext, EntityReferenceData currency,
			List<? extends DTOAbsHealthInsurCredenceLine> list, EntityReferenceData offerRef) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		String category = actionContext.fieldValue();
		DTOHealthInsuranceOffer offer = null;
		if (ObjectChecker.isNotEmptyOrNull(offerRef)) {
			offer = ActionContextUtils.getReference(actionContext, offerRef);
		}
		Boolean allowManualInsuranceValues = HealthPostActionsUtils.getAllowManualInsuranceValues(actionContext);
		if (ObjectChecker.isNotEmptyOrNull(list)) {
			Integer sourceIndex = actionContext.getObjectIndex();
			// The source row's id is the key that its attendant rows carry in masterRowId.
			String id = list.get(sourceIndex).getId();
			// The walk depends on attendant rows sitting directly after their master row. With
			// rows [E(id A), a1(master A), a2(master A), F(id B)] and the source at 0, it visits
			// 0, 1 and 2, then stops because F's master is not A.
			for (int i = sourceIndex; i < list.size(); i++) {
				if (ObjectChecker.areEqual(list.get(i).getMasterRowId(), id)
						&& isEmptyOrNull(list.get(i).getInsuranceCategory())) {
					list.get(i).setInsuranceCategory(category);
				}
				// The source row is re-costed here as well, not only its attendants.
				if ((isNotEmptyOrNull(offer)) && isFalse(allowManualInsuranceValues)) {
					DTOAbsHealthInsurCredenceLine line = list.get(i);
					updateCosts(actionContext, currency, offer, line);
				}
				if (i + 1 <= list.size() - 1 && ObjectChecker.areNotEqual(list.get(i + 1).getMasterRowId(), id)) {
					break;
				}
			}
			listOfGenericValues.addValue("details", processCollection(list, "details"));
			return listOfGenericValues;
		}
		return listOfGenericValues;
	}

	@PreValidators({
			@PreValidator(value = "details.insuranceCategory", excludeEntities = { "HealthInsuranceUpgrade",
					"HealthInsuranceUpgradeReq", "HealthInsuranceCredence",
					"EmployeeHealthInsurance" }, contextFields = "details.relationType"),
			@PreValidator(value = "details.laborID", excludeEntities = { "HealthInsuranceUpgrade",
					"HealthInsuranceUpgradeReq" }, contextFields = "details.relationType") })
	public WidgetState prevalidateInsuranceCategory(ActionContext context, String relation) {
		if (ObjectChecker.areEqual(relation, RelationType.Himself.name())) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// Handles changes to both start and end dates. The current row's day count and value are
	// always returned. Only a start-date change also rewrites the source row and its following
	// attendant rows.
	@PostActors({ @PostActor(value = "details.startDate", contextFields = { "details.insuranceCostPerDay", "details.startDate",
			"details.endDate", "details" }),
			@PostActor(value = "details.endDate", contextFields = { "details.insuranceCostPerDay", "details.startDate",
					"details.endDate", "details" }) })
	public ListOfGenericValues postDate(ActionContext actionContext, BigDecimal costPerDay, Date start, Date end,
			List<? extends DTOAbsHealthInsurCredenceLine> list) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The day count is inclusive; the value is daily cost × days, with a null cost giving
		// zero. This value is not rounded, unlike the per-line values set below.
		Integer numberOfDays = CalendarUtils.getDaysBetween(start, end) + 1;
		costPerDay = NaMaMath.zeroIfNull(costPerDay);

		listOfGenericValues.addValue("details.numberOfDays", numberOfDays);
		listOfGenericValues.addValue("details.value", costPerDay.multiply(new BigDecimal(numberOfDays)));
		Date date = actionContext.fieldValue();
		// Only start-date edits cascade; an end-date edit affects the current row alone.
		if (isNotEmptyOrNull(list) && areEqual(actionContext.getFieldId(), "details.startDate")) {
			Integer sourceIndex = actionContext.getObjectIndex();
			String id = list.get(sourceIndex).getId();
			for (int i = sourceIndex; i < list.size(); i++) {
				DTOAbsHealthInsurCredenceLine line = list.get(i);
				if (ObjectChecker.areEqual(line.getMasterRowId(), id)) {
					line.setStartDate(date);
				}
				Date endDate = line.getEndDate();
				if (isNotEmptyOrNull(endDate)) {
					// Every visited row's day count is measured from the edited start date to that
					// row's own end date. Rows without an end date keep their old count.
					line.setNumberOfDays(CalendarUtils.getDaysBetween(start, endDate) + 1);
				}
				Integer numOfDays = line.getNumberOfDays();
				if (isNotEmptyOrNull(numOfDays) && isNotEmptyOrZero(line.getInsuranceCostPerDay())) {
					// Rows without a daily cost or a day count keep their old value.
					line.setValue(line.getInsuranceCostPerDay().multiply(new BigDecimal(numOfDays)).round(mathContext));

				}
				if (i + 1 <= list.size() - 1 && ObjectChecker.areNotEqual(list.get(i + 1).getMasterRowId(), id)) {
					break;
				}
			}
			listOfGenericValues.addValue("details", processCollection(list, "details"));
			return listOfGenericValues;
		}
		return listOfGenericValues;

	}

	// Age in whole years: the month difference is divided by 12 with integer truncation, so 215
	// months gives 17. A null birth date is treated as today.
	private static int findAge(Date birthDate) {

		return TimePeriodUtils.diffInMonthsBetween2Dates(ObjectChecker.todayIfNull(birthDate), new Date()).intValue() / 12;

	}

	private static String findGender(String relationType) {
		// Mother, Daughter, Sister and Wife give Female. Every other relation, including null,
		// gives Male.
		if (isAnyEqualToFirst(relationType, RelationType.Mother.name(), RelationType.Daughter.name(),
				RelationType.Sister.name(), RelationType.Wife.name())) {
			return Gender.Female.name();

		} else {
			return Gender.Male.name();
		}

	}

	// The entity type must be one of the eight handled by createLine(String); otherwise that
	// method returns null and the first setter here fails.
	private static DTOAbsHealthInsuranceLine createLine(String insuranceCategory, String entityType, String name, Date birthDate,
			String relationType, String gender, EntityReferenceData employee, String code, Integer age,
			EntityReferenceData nationality, String resId,
			String style, String masterId, String laborID, String insuranceCardNumber, Date hiring,
			BigDecimal coveragePercentage) {
		DTOAbsHealthInsuranceLine line = createLine(entityType);
		line.setNamaStyle(style);
		line.setName(name);
		line.setRelationType(relationType);
		line.setBirthDate(birthDate);
		line.setGender(gender);
		line.setNationality(nationality);
		line.setAge(age);
		line.setEmployee(employee);
		line.setHiring(hiring);
		line.setResidencyId(resId);
		line.setMasterRowId(masterId);
		line.setLaborID(laborID);
		line.setInsuranceCardNumber(insuranceCardNumber);
		line.setInsuranceCategory(insuranceCategory);
		line.setCoveragePercentage(coveragePercentage);
		return line;
	}

	private static DTOAbsHealthInsuranceLine createLine(String entityType) {
		// Each entity type gets its own line class, so callers can rely on instanceof
		// DTOAbsHealthInsurCredenceLine to decide whether a line is costed. A null entity type
		// makes the switch throw.
		switch (entityType) {
		case "EmpHealthInsurDeleteReq":
			return new DTOEmpHealthInsurDeleteReqLine();

		case "EmpHealthInsurDelete":
			return new DTOEmpHealthInsuranceDeleteLine();

		case "HealthInsuranceOfferRequest":
			return new DTOHealthInsOffReqLine();
		case "HealthInsuranceCredence":
			return new DTOHealthInsurCredenceLine();
		case "HealthInsuranceUpgrade":
			return new DTOHealthInsurUpgradeLine();
		case "HealthInsuranceUpgradeReq":
			return new DTOHealthInsurUpgradeReqLine();
		case "EmployeeHealthInsurance":
			return new DTOEmpHealthInsuranceLine();
		case "EmployeeHealthInsuranceReq":
			return new DTOEmpHealthInsuranceReqLine();
		default:
			break;
		}
		return null;
	}

	@GUIAction(id = "updateStartDateForLines", contextFields = "startDate")
	public GUIActionResult updateStartDateForLines(ActionContext actionContext, Date startDate) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isEmptyOrNull(startDate)) {
			result.failure(NaMaText.resource("startDateIsEmpty"));
			return result;
		}
		result.addUpdatedValues("details.startDate", startDate);
		return result;
	}

}

/*
 * Computes penalty amounts for penalty documents and requests as their form fields change, and
 * returns the new field values as a ListOfGenericValues. Each post actor first resolves the
 * effective violation line. It prefers the line returned by the HR utility service's
 * penalty-period calculation and falls back to the violation item's own header values. A line's
 * financial penalty adds three parts: the line's fixed amount, a time-based amount priced from an
 * hourly salary, and a percentage of a monthly or daily salary. Salary comes from the employee's
 * HR salary components, and the document total is the supplied sum of line penalties plus the
 * recalculated line.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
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
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOAbsPenaltyLine;
import com.alrito.modules.humanresource.contracts.details.DTOEmployeeComponentLine;
import com.alrito.modules.humanresource.contracts.details.DTOHOViolationItemLine;
import com.alrito.modules.humanresource.contracts.details.DTOPenaltyDocumentLine;
import com.alrito.modules.humanresource.contracts.details.DTOPenaltyRequestLine;
import com.alrito.modules.humanresource.contracts.details.DTOSalaryComponentGroupLine;
import com.alrito.modules.humanresource.contracts.details.GeneratedDTOSalaryComponentGroupLine;
import com.alrito.modules.humanresource.contracts.entities.DTOEmployeeHRInfo;
import com.alrito.modules.humanresource.contracts.entities.DTOHOPenaltyDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOHOPenaltyRequest;
import com.alrito.modules.humanresource.contracts.entities.DTOHOViolationItem;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryComponentGroup;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryComponentType;
import com.alrito.modules.humanresource.enums.ClassificationType;
import com.alrito.modules.humanresource.enums.PenaltyUom;
import com.alrito.modules.humanresource.requests.DTOHOPenaltyCalcRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.NaMaMath.divide;
import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;
import static java.math.BigDecimal.ZERO;

/**
 * Registered for both entity types, so these post actors and the searcher serve penalty documents
 * and penalty requests alike.
 */
@ActionsClass(entityTypes = { "HOPenaltyDocument", "HOPenaltyRequest" })
public class HOPenaltyDocumentPostActions {
	// working hours in a month: 8 hours a day for 30 days
	private static final int NUM_WORKING_HOURS = 8 * 30;

	@PostActor(
			value = "details.violationItem",
			contextFields = { "employee", "hrPeriod" },
			sums = "details.financialPenalty")
	public ListOfGenericValues postViolationItem(ActionContext context, EntityReferenceData employee,
			EntityReferenceData hrPeriod, BigDecimal sum) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData itemRef = (EntityReferenceData) context.fieldValue();
		// An empty item leaves the returned values empty, so nothing on the line is changed.
		DTOHOViolationItem item = getReference(context, itemRef);
		if (isNotEmptyOrNull(item)) {
			DTOHOViolationItemLine effective = findEffectiveViolationLine(context, itemRef, employee, hrPeriod);
			genericValues.addValue("details.violationList",
					item.getViolationList());
			BigDecimal fromSalary = findAmountFromSalary(context, employee, effective.getPenaltyOfDays(),
					effective.getComponentGroup());
			// Stays zero without an employee, so the percentage part then adds nothing to the line
			// total.
			BigDecimal valueFromSalaryPercentage = BigDecimal.ZERO;
			if (isNotEmptyOrNull(employee)) {
				valueFromSalaryPercentage = findValueFromSalary(context, employee,
						effective.getPenaltyPercentage(), effective.getUom(), effective.getComponentGroup());
				genericValues.addValue("details.penaltyValue",
						valueFromSalaryPercentage);
			}
			// Example: fixed amount 100, time part 320 and percentage part 50 give a line penalty
			// of 470.
			BigDecimal totalPenalty = financialPenaltyAmountOf(effective).add(fromSalary)
					.add(valueFromSalaryPercentage);
			genericValues.addValue(
					"details.financialPenalty", totalPenalty);
			genericValues.addValue("penaltyTotal.amount",
					sum.add(totalPenalty));
			genericValues.addValue("details.penalty",
					effective.getPenalty());
			// The period fields are sent only when the effective line has a period, so an existing
			// period on the form is kept otherwise.
			if (isNotEmptyOrNull(effective.getPenaltyOfDays())) {
				genericValues.addValue(
						"details.penaltyOfDays.value",
						effective.getPenaltyOfDays().getValue());
				genericValues.addValue(
						"details.penaltyOfDays.uom",
						effective.getPenaltyOfDays().getUom());
			}
			genericValues.addValue("details.uom",
					effective.getUom());
			genericValues.addValue(
					"details.penaltyPercentage",
					effective.getPenaltyPercentage());
		}
		return genericValues;
	}

	@PostActors({
			@PostActor(value = "hrPeriod", contextFields = { "employee",
					"hrPeriod", "details" }),
			@PostActor(value = "employee", contextFields = { "employee",
					"hrPeriod", "details" }) })
	public ListOfGenericValues reEvaluateViolationTiers(ActionContext context, EntityReferenceData employee,
			EntityReferenceData hrPeriod, List<DTOAbsPenaltyLine> details) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (isEmptyOrNull(details)) {
			return genericValues;
		}

		BigDecimal total = BigDecimal.ZERO;
		// Lines without a violation item are left unchanged, but their existing financial penalty
		// still counts toward the total.
		for (DTOAbsPenaltyLine line : details) {
			applyEffectiveViolationLineTo(context, line, employee, hrPeriod);
			total = total.add(zeroIfNull(line.getFinancialPenalty()));
		}
		// The whole details collection is sent back, since applyEffectiveViolationLineTo changed
		// the line objects in place.
		genericValues.addValue("details",
				processCollection(details, "details"));
		genericValues.addValue("penaltyTotal.amount", total);
		return genericValues;
	}

	// Mutates the given line with the same calculation as postViolationItem, but writes the
	// results onto the line object instead of into generic values.
	private void applyEffectiveViolationLineTo(ActionContext context, DTOAbsPenaltyLine line,
			EntityReferenceData employee, EntityReferenceData hrPeriod) {
		if (isEmptyOrNull(line.getViolationItem())) {
			return;
		}
		DTOHOViolationItemLine effective = findEffectiveViolationLine(context, line.getViolationItem(),
				employee, hrPeriod);
		BigDecimal fromSalary = findAmountFromSalary(context, employee, effective.getPenaltyOfDays(),
				effective.getComponentGroup());
		BigDecimal valueFromSalaryPercentage = BigDecimal.ZERO;
		if (isNotEmptyOrNull(employee)) {
			valueFromSalaryPercentage = findValueFromSalary(context, employee, effective.getPenaltyPercentage(),
					effective.getUom(), effective.getComponentGroup());
		}
		line.setPenaltyValue(valueFromSalaryPercentage);
		line.setFinancialPenalty(financialPenaltyAmountOf(effective).add(fromSalary).add(valueFromSalaryPercentage));
		line.setPenalty(effective.getPenalty());
		line.setPenaltyOfDays(effective.getPenaltyOfDays());
		line.setUom(effective.getUom());
		line.setPenaltyPercentage(effective.getPenaltyPercentage());
	}

	// Always returns a non-null line: a blank line when the item cannot be loaded, so callers get
	// zero amounts and null fields instead of a failure.
	private DTOHOViolationItemLine findEffectiveViolationLine(ActionContext context, EntityReferenceData itemRef,
			EntityReferenceData employee, EntityReferenceData hrPeriod) {
		DTOHOViolationItem item = getReference(context, itemRef);
		if (isEmptyOrNull(item)) {
			return new DTOHOViolationItemLine();
		}
		DTOHOViolationItemLine matched = findApplicableRepetitionLine(context, itemRef, employee, hrPeriod);
		// An empty or failed service result falls through to the item's header values.
		if (isNotEmptyOrNull(matched)) {
			return matched;
		}
		return headerValuesAsLine(item);
	}

	// Asks the remote human-resource utility service which violation line applies, passing a
	// transient document that holds the current entity id, employee, HR period and fiscal context.
	// Returns null when there is no result or the call did not succeed.
	private DTOHOViolationItemLine findApplicableRepetitionLine(ActionContext context, EntityReferenceData itemRef,
			EntityReferenceData employee, EntityReferenceData hrPeriod) {
		DTOHOPenaltyCalcRequest req = new DTOHOPenaltyCalcRequest();
		req.setDoc(buildCalcDoc(context, employee, hrPeriod));
		DTOPenaltyDocumentLine line = new DTOPenaltyDocumentLine();
		line.setViolationItem(itemRef);
		req.setLine(line);
		HRUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
		GetResult<DTOHOViolationItemLine> result = utilityService
				.calcPenaltyPeriodFromDoc(new SendRequest<DTOHOPenaltyCalcRequest>(req));
		if (result != null && result.getResult().isSucceded()) {
			return result.getData();
		}
		return null;
	}

	// The document is built only for the calculation request and is not saved here.
	private DTOHOPenaltyDocument buildCalcDoc(ActionContext context, EntityReferenceData employee,
			EntityReferenceData hrPeriod) {
		DTOHOPenaltyDocument doc = new DTOHOPenaltyDocument();
		doc.setId(context.getEntityId());
		doc.setEmployee(employee);
		doc.setHrPeriod(hrPeriod);
		doc.setFiscalPeriod(context.getFiscalPeriod());
		doc.setFiscalYear(context.getFiscalYear());
		return doc;
	}

	// Copies the item's header penalty settings into a line shape, so callers can treat the header
	// and a service-returned line the same way.
	private DTOHOViolationItemLine headerValuesAsLine(DTOHOViolationItem item) {
		DTOHOViolationItemLine line = new DTOHOViolationItemLine();
		line.setPenalty(item.getPenalty());
		line.setComponentGroup(item.getComponentGroup());
		line.setComponentUsedToShowHOViolationItemInSalaryDoc(item.getComponentUsedToShowHOViolationItemInSalaryDoc());
		line.setFinancialPenalty(item.getFinancialPenalty());
		line.setPenaltyOfDays(item.getPenaltyOfDays());
		line.setPenaltyPercentage(item.getPenaltyPercentage());
		line.setUom(item.getUom());
		return line;
	}

	// Missing money or a missing amount both count as zero.
	private BigDecimal financialPenaltyAmountOf(DTOHOViolationItemLine line) {
		if (isEmptyOrNull(line.getFinancialPenalty())) {
			return BigDecimal.ZERO;
		}
		return zeroIfNull(line.getFinancialPenalty().getAmount());
	}

	// Gives percentage of either the whole salary (uom Month) or a daily salary of salary / 30
	// (uom Day), at the percentage scale. Example: salary 3000, Day, 50% gives 3000 / 30 = 100,
	// then 100 * 50 / 100 = 50; with Month it gives 1500. Empty uom yields zero.
	private BigDecimal findValueFromSalary(ActionContext context, EntityReferenceData employeeRef,
			BigDecimal percentage, String uom, EntityReferenceData componentGroup) {
		DTOEmployee employee = getReference(context, employeeRef);
		BigDecimal salary = ZERO;
		BigDecimal value = null;
		if (isNotEmptyOrNull(employee)) {
			salary = calcEmployeeSalary(context, employee, componentGroup);
		}
		// Salary stays zero when the employee cannot be loaded, so the result is then zero for
		// both uoms.
		if (isEmptyOrNull(uom)) {
			value = ZERO;
		} else if (areEqual(uom, PenaltyUom.Month.toString())) {
			value = salary;
		} else if (areEqual(uom, PenaltyUom.Day.toString())) {
			value = divide(salary, new BigDecimal(30), ActionContextUtils.getPercentageSacle());
		}
		return divide(zeroIfNull(percentage).multiply(value), BigDecimal.valueOf(100),
				ActionContextUtils.getPercentageSacle());
	}

	// Runs when a line's financial penalty is edited by hand; the new line value is added to the
	// supplied sum for the document total.
	@PostActor(value = "details.financialPenalty", sums = "details.financialPenalty")
	public ListOfGenericValues postPenality(ActionContext context, BigDecimal sum) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal lineAmount = (BigDecimal) context.fieldValue();
		genericValues.addValue("penaltyTotal.amount",
				sum.add(lineAmount));
		return genericValues;
	}

	// Prices the penalty period at an hourly rate. Example: salary 4800 gives 20 per hour, and a
	// period of 2 Day gives 16 hours, so the result is 320. A missing employee or period yields
	// zero.
	private BigDecimal findAmountFromSalary(ActionContext actionContext, EntityReferenceData employeeRef,
			DTOTimePeriod penaltyOfDays, EntityReferenceData componentGroup) {
		DTOEmployee employee = getReference(actionContext, employeeRef);
		if (isEmptyOrNull(employee))
			return BigDecimal.ZERO;
		BigDecimal salary = calcEmployeeSalary(actionContext, employee, componentGroup);
		BigDecimal salaryPerHour = divide(salary, new BigDecimal(NUM_WORKING_HOURS),
				ActionContextUtils.getPercentageSacle());
		BigDecimal numberOfHours = findnumOfHourPeriod(penaltyOfDays);
		return numberOfHours.multiply(salaryPerHour);

	}

	// Public and static, so it can serve outside these post actors. It follows employee, then HR
	// info, then component group. It returns zero without HR info and falls back to the basic
	// salary when the group is absent, cannot be loaded or lists no component types.
	public static BigDecimal calcEmployeeSalary(ActionContext actionContext, DTOEmployee employee,
			EntityReferenceData componentGroupRef) {
		EntityReferenceData hrEmployeeRef = employee.getHrEmployeeRef();
		if (isEmptyOrNull(hrEmployeeRef)) {
			return BigDecimal.ZERO;
		}
		DTOEmployeeHRInfo info = getReference(actionContext, hrEmployeeRef);
		if (isEmptyOrNull(info)) {
			return BigDecimal.ZERO;
		}
		if (isEmptyOrNull(componentGroupRef)) {
			return findEmployeeBasicSalary(actionContext, info);
		}
		DTOSalaryComponentGroup componentGroup = getReference(actionContext, componentGroupRef);
		if (isEmptyOrNull(componentGroup)) {
			return findEmployeeBasicSalary(actionContext, info);
		}
		// Collecting into a set drops duplicate component types, so each matching employee
		// component is counted only once.
		Set<EntityReferenceData> componentTypes = findComponentTypes(componentGroup.getComponentTypes());
		if (isEmptyOrNull(componentTypes)) {
			return findEmployeeBasicSalary(actionContext, info);
		}
		return findEmployeeComponentTypesSalary(actionContext, info, componentTypes);
	}

	private static Set<EntityReferenceData> findComponentTypes(List<DTOSalaryComponentGroupLine> componentTypes) {
		return componentTypes.stream().map(GeneratedDTOSalaryComponentGroupLine::getComponentType)
				.collect(Collectors.toSet());
	}

	// Adds the value of every employee component whose type is in the set. Example: two matching
	// components of 1000 and 500 give 1500, and non-matching components are ignored.
	private static BigDecimal findEmployeeComponentTypesSalary(ActionContext actionContext, DTOEmployeeHRInfo info,
			Set<EntityReferenceData> componentTypes) {
		List<DTOEmployeeComponentLine> employeeComponents = info.getHr().getEmployeeComponents();
		BigDecimal compValue = BigDecimal.ZERO;
		for (DTOEmployeeComponentLine line : employeeComponents) {
			// Membership relies on how EntityReferenceData defines equality for references to the
			// same component type.
			if (componentTypes.contains(line.getComponentType())) {
				compValue = compValue.add(line.getCompValue());
			}
		}
		return compValue;
	}

	// Takes the first component whose type is classified as basic salary and stops there; with no
	// such component the result is zero.
	private static BigDecimal findEmployeeBasicSalary(ActionContext actionContext, DTOEmployeeHRInfo info) {
		List<DTOEmployeeComponentLine> employeeComponents = info.getHr().getEmployeeComponents();
		BigDecimal compValue = BigDecimal.ZERO;
		for (DTOEmployeeComponentLine line : employeeComponents) {
			EntityReferenceData componentTypeRef = line.getComponentType();
			DTOSalaryComponentType componentType = getReference(actionContext, componentTypeRef);
			if (areEqual(componentType.getClassificationType(), ClassificationType.BasicSalary.toString())) {
				compValue = line.getCompValue();
				break;
			}
		}
		return compValue;
	}

	// converts the period to hours, counting 8 working hours a day
	private BigDecimal findnumOfHourPeriod(DTOTimePeriod penaltyOfDays) {
		// Returns zero when the period, its unit or its value is missing, and also for any unit
		// not handled below.
		if (penaltyOfDays == null
				|| isAnyEmptyOrNull(penaltyOfDays.getUom(), penaltyOfDays.getValue()))
			return BigDecimal.ZERO;
		else if (isAnyEqualToFirst(penaltyOfDays.getUom(), TimePeriodType.Year)) {
			// A year is counted as 365 days at 8 hours, so 1 Year gives 2920 hours.
			return penaltyOfDays.getValue().multiply(new BigDecimal(365)).multiply(new BigDecimal(8));
		} else if (areEqual(penaltyOfDays.getUom(), TimePeriodType.Hour.toString())) {
			return penaltyOfDays.getValue();
		} else if (areEqual(penaltyOfDays.getUom(), TimePeriodType.Day.toString())) {
			return penaltyOfDays.getValue().multiply(new BigDecimal(8));
		} else if (areEqual(penaltyOfDays.getUom(), TimePeriodType.Week.toString())) {
			// Example: 2 Week gives 2 * 7 * 8 = 112 hours.
			return penaltyOfDays.getValue().multiply(new BigDecimal(7)).multiply(new BigDecimal(8));
		} else if (areEqual(penaltyOfDays.getUom(), TimePeriodType.Month.toString())) {
			// A month is 30 days at 8 hours, matching NUM_WORKING_HOURS, so 1 Month of penalty
			// costs one full salary.
			return penaltyOfDays.getValue().multiply(new BigDecimal(30)).multiply(new BigDecimal(8));
		} else if (areEqual(penaltyOfDays.getUom(), TimePeriodType.Minute.toString())) {
			// Minutes become fractional hours at three decimals, so 90 Minute gives 1.500.
			return divide(penaltyOfDays.getValue(), new BigDecimal(60), 3);
		}
		return BigDecimal.ZERO;
	}

	@SearcherContext(fieldId = "details.violationItem", contextFields = "details.violationList")
	public DTOCriteria filterFloors(ActionContext actionContext, EntityReferenceData violationList) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(violationList)) {
			builder = builder.and().field("violationList").equal(violationList.getId());
		}

		return builder.build();
	}

	// Runs when fromDoc is set. Only a reference to a penalty request is copied into the document;
	// other entity types return no values.
	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData requestRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(requestRef)
				&& ObjectChecker.areEqual(requestRef.getEntityType(), "HOPenaltyRequest")) {
			DTOHOPenaltyRequest requst = ActionContextUtils.getReference(actionContext, requestRef);
			listOfGenericValues.addValue("employee", requst.getEmployee());
			listOfGenericValues.addValue("hrPeriod", requst.getHrPeriod());
			listOfGenericValues.addValue("penaltyTotal",
					FlatObjectUtilies.createFlatObject(requst.getPenaltyTotal()));
			// Each request line becomes a document line with the same eight penalty fields copied
			// across, and the collection is serialized under details.
			listOfGenericValues.addValue("details",
					processCollection(CollectionsUtility.convert(requst.getDetails(),
							new Converter<DTOPenaltyRequestLine, DTOPenaltyDocumentLine>() {
								@Override
								public DTOPenaltyDocumentLine convert(DTOPenaltyRequestLine object) {
									DTOPenaltyDocumentLine line = new DTOPenaltyDocumentLine();
									line.setViolationItem(object.getViolationItem());
									line.setViolationList(object.getViolationList());
									line.setFinancialPenalty(object.getFinancialPenalty());
									line.setPenalty(object.getPenalty());
									line.setPenaltyOfDays(object.getPenaltyOfDays());
									line.setPenaltyPercentage(object.getPenaltyPercentage());
									line.setPenaltyValue(object.getPenaltyValue());
									line.setUom(object.getUom());
									return line;
								}
							})

							, "details"));
		}
		return listOfGenericValues;
	}

	@PostActors({ @PostActor(value = "details.uom", contextFields = {
			"employee", "details.penaltyOfDays",
			"details.violationItem",
			"details.penaltyPercentage",
			"details.uom",
			"penaltyTotal.currency",
			"hrPeriod" }, sums = "details.financialPenalty"),
			@PostActor(value = "details.penaltyPercentage", contextFields = {
					"employee", "details.penaltyOfDays",
					"details.violationItem",
					"details.penaltyPercentage",
					"details.uom",
					"penaltyTotal.currency",
					"hrPeriod" }, sums = "details.financialPenalty") })
	public ListOfGenericValues postSalaryPercentage(ActionContext context, EntityReferenceData employeeRef,
			FlatObject priod, EntityReferenceData itemRef, BigDecimal percentage, String uom,
			EntityReferenceData currency, EntityReferenceData hrPeriod, BigDecimal sum) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (isEmptyOrNull(employeeRef)) {
			return genericValues;
		}
		DTOHOViolationItemLine effective = findEffectiveViolationLine(context, itemRef, employeeRef,
				hrPeriod);
		BigDecimal penaltyValue = findValueFromSalary(context, employeeRef, percentage, uom,
				effective.getComponentGroup());
		genericValues.addValue("details.penaltyValue",
				penaltyValue);
		// The period arrives as a flat object and is rebuilt as a DTOTimePeriod so it can be
		// converted to hours.
		DTOTimePeriod penaltyOfDays = (DTOTimePeriod) FlatObjectUtilies.toRealObject(priod,
				DTOTimePeriod.class.getName());
		addTotalsTo(genericValues, context, employeeRef, effective, penaltyValue, penaltyOfDays, currency, sum);
		return genericValues;
	}

	@PostActors({ @PostActor(value = "details.penaltyOfDays.value", contextFields = {
			"employee", "details.penaltyOfDays",
			"details.penaltyValue", "details.violationItem",
			"penaltyTotal.currency",
			"hrPeriod" }, sums = "details.financialPenalty"),
			@PostActor(value = "details.penaltyOfDays.uom", contextFields = {
					"employee", "details.penaltyOfDays",
					"details.penaltyValue", "details.violationItem",
					"penaltyTotal.currency",
					"hrPeriod" }, sums = "details.financialPenalty") })
	public ListOfGenericValues postPenaltyOfDays(ActionContext context, EntityReferenceData employeeRef,
			FlatObject priod, BigDecimal penaltyPercentageFromSalary, EntityReferenceData itemRef, EntityReferenceData currency, 
			EntityReferenceData hrPeriod,BigDecimal sum) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		DTOHOViolationItemLine effective = findEffectiveViolationLine(context, itemRef, employeeRef,
				hrPeriod);
		DTOTimePeriod penaltyOfDays = (DTOTimePeriod) FlatObjectUtilies.toRealObject(priod,
				DTOTimePeriod.class.getName());
		addTotalsTo(genericValues, context, employeeRef, effective, penaltyPercentageFromSalary, penaltyOfDays, currency, sum);
		return genericValues;
	}

	// Shared by the two editing post actors: it rebuilds the line penalty from the percentage
	// part, the time-based part and the line's fixed amount.
	private void addTotalsTo(ListOfGenericValues genericValues, ActionContext context, EntityReferenceData employeeRef,
			DTOHOViolationItemLine effective, BigDecimal penaltyValue, DTOTimePeriod penaltyOfDays,
			EntityReferenceData currency, BigDecimal sum) {
		BigDecimal timeFromSalary = findAmountFromSalary(context, employeeRef,penaltyOfDays, effective.getComponentGroup());
		BigDecimal valueFromItem = financialPenaltyAmountOf(effective);
		// The currency's fractionDecimalPlaces sets the rounding scale, so with 2 places 470.456
		// rounds to 470.46.
		Integer scale = currency == null ? null : (Integer) currency.get("fractionDecimalPlaces");
		BigDecimal totalPenalty = NaMaMath.round(zeroIfNull(penaltyValue).add(zeroIfNull(timeFromSalary)).add(zeroIfNull(valueFromItem)), scale);
		genericValues.addValue("details.financialPenalty", totalPenalty);
		genericValues.addValue("penaltyTotal.amount",
				sum.add(totalPenalty));

	}

}

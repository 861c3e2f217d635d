/*
 * Drives the dues liquidation document's form: post actors compute dependent field values after a
 * field changes, pre-validators enable or disable inputs, searcher contexts narrow lookups, and
 * GUI actions run server-side operations. Post actors return a ListOfGenericValues mapping field
 * paths to new values rather than changing the document directly. Several handlers serve both a
 * plain grid (details, components) and its termination counterpart, picking the path prefix from
 * the triggering field id. Work such as the last liquidation date, vacation-day sums, remaining
 * loan installments and payment account lines is delegated to HRUtilityWS. The class keeps no
 * fields, so each call depends only on its context and arguments.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.accounting.postactions.PaymentVoucherPostActions;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.accounting.contracts.entities.DTOPVRequest;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.commonbasic.contracts.requests.DTOLedgerTransReqLine;
import com.alrito.modules.humanresource.contracts.DuesLiquidationDocWS;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTODuesLiquidationPaidInstallment;
import com.alrito.modules.humanresource.contracts.entities.DTODuesLiquidationComponent;
import com.alrito.modules.humanresource.contracts.entities.DTODuesLiquidationDoc;
import com.alrito.modules.humanresource.contracts.entities.DTOFiringDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOHRLoanDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryComponent;
import com.alrito.modules.humanresource.contracts.entities.DTOTerminationReason;
import com.alrito.modules.humanresource.contracts.entities.IDTOHREmployeeDoc;
import com.alrito.modules.humanresource.contracts.valueobjects.DTODuesLiquidationRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOWorkPeriod;
import com.alrito.modules.humanresource.enums.SalaryCompEffectType;
import com.alrito.modules.humanresource.enums.VacationClass;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.time.Period;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Handlers are bound through their annotations. In each handler here, the parameters after the
 * ActionContext follow the order of the annotation's contextFields.
 */
@ActionsClass(entityTypes = "DuesLiquidationDoc")
public class DuesLiquidationDocPostActions {

	/**
	 * When the employee changes, fills the last liquidation date from the HR service and copies
	 * the employee's commencement date into the termination day info.
	 */
	@PostActor("employee")
	public ListOfGenericValues postEmployee(ActionContext actionContext) {
		var values = new ListOfGenericValues();

		// The resolved employee is used only for the commencement date; the last liquidation date
		// below is computed from the raw reference in the field value.
		var employeeRef = (DTOEmployee) ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		// The term setting is passed through unchanged, so the service decides whether the date
		// comes from the employee's last liquidation document.
		Boolean calcLastLiquidationDateFromLastLiquidationDoc = (Boolean) ActionContextUtils
				.getTermCachedField(actionContext, "termConfig.calcLastLiquidationDateFromLastLiquidationDoc");

		values.addValue("lastLiquidationDate", calculateLastLiquidation(actionContext.getEntityId(),
				(EntityReferenceData) actionContext.fieldValue(), calcLastLiquidationDateFromLastLiquidationDoc));

		// If the reference does not resolve, the commencement date is left as it was rather than
		// cleared.
		if (ObjectChecker.isNotEmptyOrNull(employeeRef)) {
			values.addValue("terminationLiquidDaysInfo.commencementDate", employeeRef.getCommencementDate());
		}

		return values;
	}

	/**
	 * Shared by postEmployee and postFromDoc. It sends the employee reference, the current
	 * document id and the term flag in one request and returns only the lastLiquidationDate from
	 * the reply. Passing docId lets the service tell this document apart from the employee's other
	 * liquidation documents.
	 */
	public static Date calculateLastLiquidation(String docId, EntityReferenceData employeeRef,
			Boolean calcLastLiquidationDateFromLastLiquidationDoc) {
		var hrUtilityWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		return hrUtilityWS.calculateLastLiquidationDate(new SendRequest<>(
				DTODuesLiquidationRequest.createRequest(employeeRef, docId, calcLastLiquidationDateFromLastLiquidationDoc)))
				.getData().getLastLiquidationDate();
	}

	/**
	 * When a source document is picked, copies its employee and derives the liquidate-to date and
	 * last liquidation date from it.
	 */
	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		var values = new ListOfGenericValues();

		var docRef = (EntityReferenceData) actionContext.fieldValue();
		// A cleared source field produces no updates, so the employee and dates keep their
		// previous values.
		if (!ObjectChecker.isNotEmptyOrNull(docRef)) {
			return values;
		}

		var fromDoc = ActionContextUtils.getReference(actionContext, docRef);

		// Only documents implementing IDTOHREmployeeDoc carry an employee and start date; any
		// other type is ignored.
		if (!(fromDoc instanceof IDTOHREmployeeDoc)) {
			return values;
		}
		var employeeDoc = (IDTOHREmployeeDoc) fromDoc;

		var employeeRef = employeeDoc.fetchEmployee();

		values.addValue("employee", employeeRef);

		if (ObjectChecker.isNotEmptyOrNull(employeeDoc.fetchStartDate())) {
			// For a vacation document, liquidation runs up to the day before the vacation starts.
			// For example, a start on the 10th gives the 9th. Any other employee document uses its
			// start date as it is.
			if (employeeDoc.vacationDocument()) {
				var lastLiquidationDate = LocalDateUtils
						.localDateToDate(LocalDateUtils.dateToLocalDate(employeeDoc.fetchStartDate()).minusDays(1));
				values.addValue("liquidateToDate", lastLiquidationDate);
			} else
				values.addValue("liquidateToDate", employeeDoc.fetchStartDate());
		}

		// The last liquidation date is recomputed even when the source has no start date, because
		// it depends only on the employee.
		Boolean calcLastLiquidationDateFromLastLiquidationDoc = (Boolean) ActionContextUtils
				.getTermCachedField(actionContext, "termConfig.calcLastLiquidationDateFromLastLiquidationDoc");

		values.addValue("lastLiquidationDate", calculateLastLiquidation(actionContext.getEntityId(),
				employeeRef, calcLastLiquidationDateFromLastLiquidationDoc));

		return values;
	}

	/**
	 * Serves the component and due-value columns of both detail grids. Any change to either
	 * re-splits the due value into the addition, deduction or other column according to the
	 * component's effect type.
	 */
	@PostActors({//
			@PostActor(value = "details.component", //
					contextFields = { "details.component", //
							"details.dueValue" }), //
			@PostActor(value = "details.dueValue", //
					contextFields = { "details.component", //
							"details.dueValue" }), //
			@PostActor(value = "terminationDetails.component", //
					contextFields = { "terminationDetails.component", //
							"terminationDetails.dueValue" }), //
			@PostActor(value = "terminationDetails.dueValue", //
					contextFields = { "terminationDetails.component", //
							"terminationDetails.dueValue" }), //

	})
	public ListOfGenericValues postComponent(ActionContext context, EntityReferenceData component, BigDecimal dueValue) {
		var values = new ListOfGenericValues();
		String totalPath = "terminationDetails";

		// Field ids starting with "details." write to the details grid; every other trigger writes
		// to terminationDetails.
		if (context.getFieldId().startsWith("details.")) {
			totalPath = "details";
		}

		// With no component there is no effect type, so the row's columns are left untouched.
		if (!ObjectChecker.isNotEmptyOrNull(component)) {
			return values;
		}

		var comp = (DTOSalaryComponent) ActionContextUtils.getReference(context, component);

		values.addValue(totalPath + ".effectType", comp.getEffectType());

		// A missing due value is treated as zero, so the row still gets explicit zeros in all
		// three columns.
		dueValue = ObjectChecker.toZeroIfNull(dueValue);
		// For example, an Other component whose otherDuesLiquidEffectType is Deduction, with a due
		// value of 200, yields addition 0, deduction 200 and other 0. An effect type matching none
		// of the three branches writes only effectType.
		if (ObjectChecker.areEqual(comp.getEffectType(), SalaryCompEffectType.Addition)) {
			setComponentValue(values, dueValue, BigDecimal.ZERO, BigDecimal.ZERO, totalPath);
		} else if (ObjectChecker.areEqual(comp.getEffectType(), SalaryCompEffectType.Deduction)) {
			setComponentValue(values, BigDecimal.ZERO, dueValue, BigDecimal.ZERO, totalPath);
		} else if (ObjectChecker.areEqual(comp.getEffectType(), SalaryCompEffectType.Other)) {
			if (ObjectChecker.areEqual(comp.getOtherDuesLiquidEffectType(), SalaryCompEffectType.Addition))
				setComponentValue(values, dueValue, BigDecimal.ZERO, BigDecimal.ZERO, totalPath);
			else if (ObjectChecker.areEqual(comp.getOtherDuesLiquidEffectType(), SalaryCompEffectType.Deduction))
				setComponentValue(values, BigDecimal.ZERO, dueValue, BigDecimal.ZERO, totalPath);
			else
				setComponentValue(values, BigDecimal.ZERO, BigDecimal.ZERO, dueValue, totalPath);
		}

		return values;
	}

	/**
	 * Returns Disabled unconditionally for every listed path. These money totals, day counts,
	 * ticket figures and per-row splits are filled by the post actors and the server, so the user
	 * cannot type into them.
	 */
	@PreValidators({ //
			@PreValidator(value = "money.netValue"), //
			@PreValidator(value = "money.subsidiaryAmount1"), //
			@PreValidator(value = "money.subsidiaryAmount2"), //
			@PreValidator(value = "money.subsidiaryAmount3"), //
			@PreValidator(value = "money.subsidiaryAmount4"), //
			@PreValidator(value = "money.subsidiaryAmount5"), //
			@PreValidator(value = "money.subsidiaryAmount6"), //
			@PreValidator(value = "money.subsidiaryAmount7"), //
			@PreValidator(value = "money.subsidiaryAmount8"), //
			@PreValidator(value = "money.subsidiaryAmount9"), //
			@PreValidator(value = "money.subsidiaryAmount10"), //
			@PreValidator(value = "money.totalDeductedSubsidAmount"), //
			@PreValidator(value = "money.totalAdditions"), //
			@PreValidator(value = "money.totalDeductions"), //
			@PreValidator(value = "money.totalOthers"), //

			@PreValidator(value = "ticketDueInfo.numOfTickets"), //
			@PreValidator(value = "ticketDueInfo.ticketRatio"), //
			@PreValidator(value = "ticketDueInfo.ticketWorthAmount"), //

			@PreValidator(value = "liquidationDaysInfo.totalDaysFromLastLiquidation"), //
			@PreValidator(value = "liquidationDaysInfo.totalAnnualVacation"), //
			@PreValidator(value = "liquidationDaysInfo.totalOtherVacation"), //
			@PreValidator(value = "liquidationDaysInfo.paidVacationPerYear"), //
			@PreValidator(value = "liquidationDaysInfo.netWorkedDays"), //
			@PreValidator(value = "liquidationDaysInfo.netPaidVacationPeriod"), //
			@PreValidator(value = "liquidationDaysInfo.annualVacationWithSalary"), //
			@PreValidator(value = "liquidationDaysInfo.paidVacationPeriod"), //

			@PreValidator(value = "details.effectType"), //
			@PreValidator(value = "details.baseValue"), //
			@PreValidator(value = "details.deduction"), //
			@PreValidator(value = "details.addition"), //
			@PreValidator(value = "details.other"), //
			@PreValidator(value = "money.prepaidValue"), //
			@PreValidator(value = "money.totalAddFromSlryComponent"), //
			@PreValidator(value = "money.totalDedFromSlryComponent"), //
			@PreValidator(value = "money.totalTicketWorthAmount"), //

			@PreValidator(value = "terminationLiquidDaysInfo.commencementDate"), //
			@PreValidator(value = "terminationLiquidDaysInfo.totalWorkDays"), //
			@PreValidator(value = "terminationLiquidDaysInfo.totalAnnualVacation"), //
			@PreValidator(value = "terminationLiquidDaysInfo.totalOtherVacation"), //
			@PreValidator(value = "terminationLiquidDaysInfo.netWorkedDays"), //
			@PreValidator(value = "terminationLiquidDaysInfo.workPeriod.day"), //
			@PreValidator(value = "terminationLiquidDaysInfo.workPeriod.month"), //
			@PreValidator(value = "terminationLiquidDaysInfo.workPeriod.year"), //
			@PreValidator(value = "terminationMoney.subsidiaryAmount1"), //
			@PreValidator(value = "terminationMoney.subsidiaryAmount2"), //
			@PreValidator(value = "terminationMoney.subsidiaryAmount3"), //
			@PreValidator(value = "terminationMoney.subsidiaryAmount4"), //
			@PreValidator(value = "terminationMoney.subsidiaryAmount5"), //
			@PreValidator(value = "terminationMoney.subsidiaryAmount6"), //
			@PreValidator(value = "terminationMoney.subsidiaryAmount7"), //
			@PreValidator(value = "terminationMoney.subsidiaryAmount8"), //
			@PreValidator(value = "terminationMoney.subsidiaryAmount9"), //
			@PreValidator(value = "terminationMoney.subsidiaryAmount10"), //
			@PreValidator(value = "terminationDetails.effectType"), //
			@PreValidator(value = "terminationDetails.baseValue"), //
			@PreValidator(value = "terminationDetails.deduction"), //
			@PreValidator(value = "terminationDetails.addition"), //
			@PreValidator(value = "terminationDetails.other"), //
			@PreValidator(value = "terminationMoney.prepaidValue"), //
			@PreValidator(value = "terminationMoney.netValue"), //
			@PreValidator(value = "terminationMoney.totalDeductedSubsidAmount"), //
			@PreValidator(value = "terminationMoney.totalAdditions"), //
			@PreValidator(value = "terminationMoney.totalDeductions"), //
			@PreValidator(value = "terminationMoney.totalOthers"), //
			@PreValidator(value = "terminationMoney.totalAddFromSlryComponent"), //
			@PreValidator(value = "terminationMoney.totalDedFromSlryComponent"), //
			@PreValidator(value = "allMoney.prepaidValue"), //
			@PreValidator(value = "allMoney.netValue"), //
			@PreValidator(value = "allMoney.totalDeductedSubsidAmount"), //
			@PreValidator(value = "allMoney.totalAdditions"), //
			@PreValidator(value = "allMoney.totalDeductions"), //
			@PreValidator(value = "allMoney.totalOthers"), //
			@PreValidator(value = "allMoney.totalAddFromSlryComponent"), //
			@PreValidator(value = "allMoney.totalDedFromSlryComponent"), //
			@PreValidator(value = "allMoney.totalTicketWorthAmount"), //
			@PreValidator(value = "vacationPeriod"), //

	})
	public WidgetState prevalidateValues(ActionContext context) {
		return WidgetState.Disabled;
	}

	/**
	 * All three columns are written on every call, so a row that switches from an addition to a
	 * deduction component loses its old addition value.
	 */
	public void setComponentValue(ListOfGenericValues values, BigDecimal addition, BigDecimal deduction, BigDecimal other,
			String totalPath) {
		values.addValue(totalPath + ".addition", addition);
		values.addValue(totalPath + ".deduction", deduction);
		values.addValue(totalPath + ".other", other);
	}

	/**
	 * Requires a saved record and asks the HR service to generate the liquidation for the given
	 * document id, then refreshes the form so the server-side results appear.
	 */
	@GUIAction(id = "generateLiquidation", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult genLiq(ActionContext context, String duesDocId) {
		var result = new GUIActionResult();
		var hrUtilityWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
		// Without a selected term, nothing is sent and a failure message is shown.
		if (context.getTerm() == null) {
			return GUIActionResult.create().failure(NaMaText.resource("pleaseSelectTerm"));
		}
		hrUtilityWS.generateLiquidation(new SendRequest<String>(duesDocId));
		return result.refresh();
	}

	/**
	 * Appends the employee's remaining loan installments to the paid installments grid. The
	 * optional question decides whether the paid amount defaults to the full installment value or
	 * to zero.
	 */
	@GUIAction(id = "collectRemainingLoans", questions = { "copyRemainingToPaid" }, contextFields = {
			"employee", "paidInstallments" }, //
			questionsMetadata = @GUIFields(fields = @GuiField(id = "copyRemainingToPaid", type = FieldType.Boolean, defaultValue = "false")))

	public GUIActionResult collectLoans(ActionContext context, EntityReferenceData employee,
			List<DTODuesLiquidationPaidInstallment> lines, Boolean copyRemainingToPaid) {
		var result = new GUIActionResult();
		var hrUtilityWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
		// Lines without a loan document are dropped before building the keys below, which
		// dereference getLoanDocument(). Those lines are also left out of the returned grid.
		lines.removeIf(l -> l.getLoanDocument() == null);
		// Each existing installment is keyed as loan document id, "@", installment code. For
		// example, a document with id 7 and code 3 gives "7@3".
		var uniqueInstallment = CollectionsUtility.mapToSet(lines,
				l -> l.getLoanDocument().getId() + "@" + l.getInstallmentCode());
		var list = hrUtilityWS.collectRemainingLoansForEmployee(new SendRequest<EntityReferenceData>(employee)).getList();
		for (var dto : list) {
			var line = new DTODuesLiquidationPaidInstallment();
			var doc = (DTOHRLoanDocument) ActionContextUtils.getReference(context, dto.getOrigin());
			// An installment is skipped when its origin does not resolve to a loan document, when
			// that document is disabled, or when its key is already in the grid.
			if (doc != null && !doc.getIsDisabled() && !uniqueInstallment.contains(doc.getId() + "@" + dto.getCode())) {
				line.setLoanDocument(doc.toRef());
				line.setLoanType(doc.getLoanType());
				line.setInstallmentCode(dto.getCode());
				line.setPaymentDate(dto.getInstallmentDate());
				line.setPaymentValue(dto.getInstallmentValue());
				// With the question answered true, the paid amount equals the installment value;
				// otherwise it starts at zero for the user to fill in.
				if (copyRemainingToPaid)
					line.setPaidAmount(dto.getInstallmentValue());
				else
					line.setPaidAmount(BigDecimal.ZERO);
				lines.add(line);
			}
		}
		// The whole grid is sent back, the existing lines followed by the new ones, and replaces
		// the grid's current content.
		return result.addUpdatedValues("paidInstallments",
				FlatObjectUtilies.processCollection(lines, "paidInstallments"));
	}

	/**
	 * Ticking "issued by company" forces paidWithLiquidation to false. Unticking leaves
	 * paidWithLiquidation as it is.
	 */
	@PostActor(value = "ticketDueInfo.ticketIssuedByCompany")
	public ListOfGenericValues postTicket(ActionContext context) {
		var values = new ListOfGenericValues();
		var newValue = (boolean) context.fieldValue();
		if (newValue) {
			values.addValue("ticketDueInfo.paidWithLiquidation", false);
		}
		return values;
	}

	/**
	 * When a liquidation component is chosen in either components grid, copies its effect type and
	 * puts its fixed value in the addition or deduction column. It also re-runs the pre-validators
	 * for both value columns, so their enabled state follows the new effect type.
	 */
	@PostActors({ //
			@PostActor(value = "components.component", //
					fieldsToPrevalidate = { "components.deductionValue", //
							"components.additionValue" }), //
			@PostActor(value = "terminationComponents.component", //
					fieldsToPrevalidate = { "terminationComponents.deductionValue", //
							"terminationComponents.additionValue" }) //

	})
	public ListOfGenericValues postComponent(ActionContext context) {
		var values = new ListOfGenericValues();
		String rowName = "components";
		// Any field id containing "terminationComponents" targets the termination grid; everything
		// else targets components.
		if (context.getFieldId().contains("terminationComponents"))
			rowName = "terminationComponents";

		var componentId = (EntityReferenceData) context.fieldValue();

		if (ObjectChecker.isEmptyOrNull(componentId))
			return values;

		var component = (DTODuesLiquidationComponent) ActionContextUtils.getReference(context, componentId);
		String effectType = component.getEffectType();

		values.addValue(rowName + ".effectType", effectType);

		// Only Addition places the fixed value in additionValue. Any other effect type, including
		// a null one, places it in deductionValue.
		if (ObjectChecker.areEqual(effectType, SalaryCompEffectType.Addition)) {
			values.addValue(rowName + ".deductionValue", BigDecimal.ZERO);
			values.addValue(rowName + ".additionValue", component.getFixedValue());
		} else {
			values.addValue(rowName + ".deductionValue", component.getFixedValue());
			values.addValue(rowName + ".additionValue", BigDecimal.ZERO);
		}
		return values;
	}

	/**
	 * The deduction column is editable only when the row's effect type is exactly Deduction.
	 */
	@PreValidators({ //
			@PreValidator(value = "components.deductionValue", //
					contextFields = "components.effectType"), //
			@PreValidator(value = "terminationComponents.deductionValue", //
					contextFields = "terminationComponents.effectType") //
	})
	public WidgetState prevalidateDeduction(ActionContext context, String effectType) {
		if (ObjectChecker.areEqual(effectType, SalaryCompEffectType.Deduction))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	/**
	 * The addition column is editable for every effect type except Deduction, including a null
	 * one. For a row with no effect type, the addition column is enabled and the deduction column
	 * is disabled.
	 */
	@PreValidators({ //
			@PreValidator(value = "components.additionValue", //
					contextFields = "components.effectType"), //
			@PreValidator(value = "terminationComponents.additionValue", //
					contextFields = "terminationComponents.effectType") //
	})
	public WidgetState prevalidateAddition(ActionContext context, String effectType) {
		if (ObjectChecker.areNotEqual(effectType, SalaryCompEffectType.Deduction))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	/**
	 * Restricts the component lookup by grid. Field ids containing "termination" offer only
	 * components flagged usedWithTerminatLiquidation; the others offer only those flagged
	 * usedWithVacationLiquidation.
	 */
	@SearcherContexts({ //
			@SearcherContext(fieldId = "components.component"),
			@SearcherContext(fieldId = "terminationComponents.component")

	})
	public DTOCriteria filterComponents(ActionContext context) {
		var fieldId = context.getFieldId();
		boolean terminationGrid = fieldId.contains("termination");
		if (terminationGrid)
			return DTOCriteriaBuilder.create().field("usedWithTerminatLiquidation").equal(true).build();
		return DTOCriteriaBuilder.create().field("usedWithVacationLiquidation").equal(true).build();
	}

	/**
	 * Recomputes the termination day info whenever the reason or the last work day changes. It
	 * fills the total, vacation and net worked days and the work period as years, months and days.
	 */
	@PostActors({ //
			@PostActor(value = "lastWorkDay",
					contextFields = { "reasons", "lastWorkDay", "terminationLiquidDaysInfo.commencementDate",
							"employee", "term" }), //
			@PostActor(value = "reasons", contextFields = { "reasons", "lastWorkDay",
					"terminationLiquidDaysInfo.commencementDate", "employee", "term" }) //
	})
	public ListOfGenericValues postReasons(ActionContext context, EntityReferenceData reasonId, Date lastWorkDay,
			Date commencementDate, EntityReferenceData employeeRef, EntityReferenceData termRef) {
		var values = new ListOfGenericValues();
		var reason = (DTOTerminationReason) ActionContextUtils.getReference(context, reasonId);
		var employee = (DTOEmployee) ActionContextUtils.getReference(context, employeeRef);
		// With no termination reason, the work period is reset to an empty object and every day
		// count is set to zero.
		if (reason == null) {
			values.addValue("terminationLiquidDaysInfo.workPeriod",
					FlatObjectUtilies.createFlatObject(new DTOWorkPeriod()));
			values.addValue("terminationLiquidDaysInfo.totalWorkDays", BigDecimal.ZERO);
			values.addValue("terminationLiquidDaysInfo.totalAnnualVacation", BigDecimal.ZERO);
			values.addValue("terminationLiquidDaysInfo.totalOtherVacation", BigDecimal.ZERO);
			values.addValue("terminationLiquidDaysInfo.netWorkedDays", BigDecimal.ZERO);
		} else {
			// If either date is missing, or the last work day is earlier than the commencement
			// date, the existing values are kept unchanged.
			if (ObjectChecker.isAnyEmptyOrNull(lastWorkDay, commencementDate))
				return values;
			// nothing to calculate when lastWorkDay is before commencementDate
			if (lastWorkDay.before(commencementDate))
				return values;
			var hrUtilityWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");

			// Two separate sums are requested, annual vacations and all other vacation classes,
			// built by buildCriteriaForVacation.
			var annualRequest = buildCriteriaForVacation(true, lastWorkDay, employee, commencementDate);
			BigDecimal totalAnnualVacationDays = hrUtilityWS.calculateSumVacationDays(new SendRequest<>(annualRequest))
					.getData();

			var otherVacRequest = buildCriteriaForVacation(false, lastWorkDay, employee, commencementDate);

			BigDecimal totalOtherVacationDays = hrUtilityWS.calculateSumVacationDays(new SendRequest<>(otherVacRequest))
					.getData();

			values.addValue("terminationLiquidDaysInfo.totalAnnualVacation", totalAnnualVacationDays);
			values.addValue("terminationLiquidDaysInfo.totalOtherVacation", totalOtherVacationDays);

			// The day count includes both end dates. Commencement and last work day nine days
			// apart give (9 + 1) days of milliseconds divided by one day, so 10. Integer division
			// drops any partial day caused by time-of-day differences.
			long diff = lastWorkDay.getTime() - commencementDate.getTime();
			var dayByMilliSeconds = 24 * 60 * 60 * 1000L;
			var totalWorkedDays = BigDecimal.valueOf(((diff + dayByMilliSeconds) / dayByMilliSeconds));
			values.addValue("terminationLiquidDaysInfo.totalWorkDays", totalWorkedDays);

			// Net work days = total worked - annual vacation - other vacation
			BigDecimal netDays = totalWorkedDays.subtract(totalAnnualVacationDays).subtract(totalOtherVacationDays);
			// For example, 10 worked days with 2 annual and 1 other vacation day gives 7.
			values.addValue("terminationLiquidDaysInfo.netWorkedDays", netDays);

			// The end date is moved one day later so the last work day counts as a full day. For
			// example, commencement on day 1 of a month and a last work day on day 15 fourteen
			// months later makes the end day 16. That gives 1 year, 2 months and 15 days.
			Period p = Period.between(
					commencementDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
					lastWorkDay.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().plusDays(1));

			values.addValue("terminationLiquidDaysInfo.workPeriod.year", BigDecimal.valueOf(p.getYears()));
			values.addValue("terminationLiquidDaysInfo.workPeriod.month", BigDecimal.valueOf(p.getMonths()));
			values.addValue("terminationLiquidDaysInfo.workPeriod.day", BigDecimal.valueOf(p.getDays()));
		}
		return values;
	}

	/**
	 * Builds the criteria for the vacation documents that reduce the service period. Each must
	 * belong to the employee, be committed, be of a type deducted from the service period, start
	 * on or after commencement and return on or before the last work day. A vacation crossing
	 * either boundary is therefore not counted. The flag then selects the annual class or every
	 * class other than annual.
	 */
	private DTOCriteria buildCriteriaForVacation(boolean annual, Date lastWorkDay, DTOEmployee employee,
			Date commencementDate) {
		var b = DTOCriteriaBuilder.create().field("startDate")
				.greaterThanOrEqual(DateFieldUtils.serializedDate(commencementDate)).and()
				.field("returnDate").lessThanOrEqual(DateFieldUtils.serializedDate(lastWorkDay))
				.and().field("vacationType.deductedFromServicePeriod")
				.equal(true).and().field("employee.id")
				.equal(employee.getId()).and().field("commitedBefore").equal(true);
		DTOCriteria criteria;
		if (annual) {
			criteria = b.and()
					.field("vacationType.vacationClass")
					.equal(VacationClass.AnnualVacation.name()).build();
		} else {
			criteria = b.and()
					.field("vacationType.vacationClass")
					.notEqual(VacationClass.AnnualVacation.name()).build();
		}
		// The owner type tells the service that the criteria apply to VacationDocument records.
		criteria.setOwnerType("VacationDocument");
		return criteria;
	}

	/**
	 * Builds an unsaved payment voucher from the saved liquidation document and opens it as a new
	 * record. The header is copied from the document, each line comes from the HR service's
	 * payment account lines, and the amount is the sum of the lines' credit amounts.
	 */
	@GUIAction(id = "genPaymentVoucher", mustBeSaved = true, contextFields = "id")
	public GUIActionResult generatePaymentVoucher(ActionContext actionContext, String id) {
		GUIActionResult result = new GUIActionResult();
		DuesLiquidationDocWS duesWS = (DuesLiquidationDocWS) ServiceUtility.getServiceClient("DuesLiquidationDoc");
		DTODuesLiquidationDoc duesDoc = duesWS.findByID(new FindByIDRequest("DuesLiquidationDoc", id))
				.getData();
		DTOPaymentVoucher paymentVoucher = (DTOPaymentVoucher) ActionContextUtils
				.createEntity("PaymentVoucher");
		fillPVHeader(paymentVoucher, duesDoc);
		HRUtilityWS hrWs = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		List<DTOLedgerTransReqLine> lines = hrWs.createAndFetchPaymentAccountLines(new SendRequest<String>(id))
				.getList();
		// Every detail line points back to this liquidation document through the same reference.
		var fromDoc = EntityReferenceData.id(duesDoc.getEntityType(), duesDoc.getId());
		paymentVoucher.setLines(lines.stream().map(l -> PaymentVoucherPostActions.toPaymentDetailLine(l, fromDoc))
				.collect(Collectors.toList()));
		paymentVoucher.setAmount(new DTOTransactionMoney());
		// updateNulls is called on the new money object before getValue() is dereferenced on the
		// next line.
		paymentVoucher.getAmount().updateNulls();
		// The amount is the sum of the line credits starting from zero, so an empty line list
		// gives an amount of zero.
		paymentVoucher.getAmount().getValue().setAmount(lines.stream()
				.map(l -> l.getCredit().getValue().getAmount()).reduce(BigDecimal.ZERO, BigDecimal::add));
		return result.newRecord(FlatObjectUtilies.createFlatObject(paymentVoucher));
	}

	/**
	 * Same flow as generatePaymentVoucher, but it produces a payment voucher request. Lines are
	 * converted with toPVRequestLine, and no total amount is set here.
	 */
	@GUIAction(id = "genPaymentVoucherReq", mustBeSaved = true, contextFields = "id")
	public GUIActionResult generatePaymentVoucherRequest(ActionContext actionContext, String id) {
		GUIActionResult result = new GUIActionResult();
		DuesLiquidationDocWS duesWS = (DuesLiquidationDocWS) ServiceUtility.getServiceClient("DuesLiquidationDoc");
		DTODuesLiquidationDoc duesDoc = duesWS.findByID(new FindByIDRequest("DuesLiquidationDoc", id))
				.getData();
		DTOPVRequest pvRequest = (DTOPVRequest) ActionContextUtils.createEntity("PVRequest");
		fillPVHeader(pvRequest, duesDoc);
		HRUtilityWS hrWs = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		List<DTOLedgerTransReqLine> lines = hrWs.createAndFetchPaymentAccountLines(new SendRequest<String>(id))
				.getList();
		pvRequest.setDetails(lines.stream().map(PaymentVoucherPostActions::toPVRequestLine).collect(Collectors.toList()));
		return result.newRecord(FlatObjectUtilies.createFlatObject(pvRequest));
	}

	/**
	 * Copies the legal entity, sector, analysis set, branch and department from the liquidation
	 * document. It also records the document as the origin, with its entity type, id, code and
	 * value date.
	 */
	private void fillPVHeader(DocumentFileDTO doc, DTODuesLiquidationDoc duesDoc) {
		doc.setLegalEntity(duesDoc.getLegalEntity());
		doc.setSector(duesDoc.getSector());
		doc.setAnalysisSet(duesDoc.getAnalysisSet());
		doc.setBranch(duesDoc.getBranch());
		doc.setDepartment(duesDoc.getDepartment());
		doc.setFromDoc(
				EntityReferenceData.doc(duesDoc.getEntityType(), duesDoc.getId(), duesDoc.getCode(), duesDoc.getValueDate()));
	}

	/**
	 * Computes no values; the annotation exists so that toggling roundDays re-runs the
	 * pre-validator of daysRoundingMode.
	 */
	@PostActor(value = "terminationLiquidDaysInfo.workPeriod.roundDays", fieldsToPrevalidate = {
			"terminationLiquidDaysInfo.workPeriod.daysRoundingMode", })
	public ListOfGenericValues postRoundDays(ActionContext context) {
		return new ListOfGenericValues();
	}

	/**
	 * The rounding mode is editable only while roundDays is on, as mapped by
	 * WidgetState.fromBoolean.
	 */
	@PreValidator(value = "terminationLiquidDaysInfo.workPeriod.daysRoundingMode", //
			contextFields = "terminationLiquidDaysInfo.workPeriod.roundDays")
	public WidgetState prevalidateDaysRoundingMode(ActionContext actionContext, Boolean roundDays) {
		return WidgetState.fromBoolean(roundDays);
	}

	/**
	 * When a row's factor changes, writes factor times the row's value into finalAddedValue for
	 * Addition rows or into finalDeductedValue for every other effect type.
	 */
	@PostActors({ //
			@PostActor(value = "components.factor", //
					contextFields = { //
							"components.effectType", //
							"components.additionValue", //
							"components.deductionValue", //
					}), //
			@PostActor(
					value = "terminationComponents.factor", //
					contextFields = { //
							"terminationComponents.effectType", //
							"terminationComponents.additionValue", //
							"terminationComponents.deductionValue", //

					}) //

	})

	public ListOfGenericValues postComponentsFactor(ActionContext context, String effectType, BigDecimal addition,
			BigDecimal deduction) {
		var values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(effectType))
			return values;
		String docName = "components";
		var fieldId = context.getFieldId();
		// The termination grid is chosen only on an exact match with
		// "terminationComponents.factor".
		if (ObjectChecker.areEqual(fieldId, "terminationComponents.factor"))
			docName = "terminationComponents";
		// The deduction value is the default, so any non-empty effect type other than Addition
		// writes finalDeductedValue.
		BigDecimal value = deduction;
		String newValueFieldName = docName + ".finalDeductedValue";
		if (ObjectChecker.areEqual(effectType, SalaryCompEffectType.Addition)) {
			value = addition;
			newValueFieldName = docName + ".finalAddedValue";
		}
		// An empty or zero factor counts as 1. For example, an addition of 500 with factor 1.5
		// gives 750, and with factor 0 gives 500.
		var factor = NaMaMath.oneIfEmptyOrZero((BigDecimal) context.fieldValue());
		values.addValue(newValueFieldName, factor.multiply(value));
		return values;
	}

	/**
	 * Requires a saved record; the HR service collects the employee's unpaid salary documents for
	 * this liquidation, and the form is then refreshed.
	 */
	@GUIAction(id = "collectUnpaidSalaryDocs", mustBeSaved = true, contextFields = "id")
	public GUIActionResult collectUnpaidSalaryDocs(ActionContext context, String id) {
		var hrUtilityWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
		hrUtilityWS.collectUnpaidSalaryDocumentsForEmployee(new SendRequest<String>(id));
		return GUIActionResult.success().refresh();
	}

	/**
	 * Limits the firing document lookup to documents of the selected employee.
	 */
	@SearcherContext(fieldId = "firingDocument", contextFields = "employee")
	public DTOCriteria filterFiringDoc(ActionContext context, EntityReferenceData employeeId) {

		// With no employee selected, an empty criteria object is returned instead of an employee
		// filter.
		if (ObjectChecker.isEmptyOrNull(employeeId)) {
			return new DTOCriteria();
		}

		return DTOCriteriaBuilder.create().field("employee").equal(employeeId.getId()).build();
	}

	/**
	 * Copies the firing document's work end date into lastWorkDay, or clears lastWorkDay when the
	 * firing document is removed.
	 */
	@PostActor(value = "firingDocument")
	public ListOfGenericValues postFiringDoc(ActionContext actionContext) {
		var values = new ListOfGenericValues();

		var firingDoc = (EntityReferenceData) actionContext.fieldValue();

		if (ObjectChecker.isEmptyOrNull(firingDoc)) {
			values.addValue("lastWorkDay", null);
			return values;
		}

		var firingDocument = (DTOFiringDocument) ActionContextUtils.getReference(actionContext, firingDoc);

		values.addValue("lastWorkDay", firingDocument.getWorkEndDate());

		return values;
	}
}

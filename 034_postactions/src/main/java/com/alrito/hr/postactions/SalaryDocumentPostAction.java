/*
 * Recalculates a salary document's form totals as its three grids change, and runs bulk
 * regeneration actions on salary documents. The grids are component lines, reward/penalty lines
 * and paid installments. Each post-actor and grid actor gets the edited value and column sums
 * through its parameters and returns a ListOfGenericValues of fields to overwrite. Most of them
 * end in updateTotals, which sets totalAdditions, totalDeductions, totalOthers and netSalary.
 * Prevalidators disable computed fields. The GUI actions call the HR utility service once per
 * selected id.
 */
package com.alrito.hr.postactions;

import com.alrito.common.TaskTracker;
import com.alrito.common.constants.GridAction;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOTask;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.EntityOperationRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GenericGUIActions;
import com.alrito.erp.gui.server.GenericPostActions;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.SalaryDocumentWS;
import com.alrito.modules.humanresource.contracts.details.DTOPaidInstallmentLine;
import com.alrito.modules.humanresource.contracts.details.DTORewardPenaltyLine;
import com.alrito.modules.humanresource.contracts.details.DTOSalaryDocumentLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHRPeriod;
import com.alrito.modules.humanresource.contracts.entities.DTORewardAndPenalty;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryComponent;
import com.alrito.modules.humanresource.enums.OperationType;
import com.alrito.modules.humanresource.enums.SalaryCompEffectType;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Handlers for the SalaryDocument entity type. In each handler, the parameters after ActionContext
 * line up with the annotation's contextFields and then its sums, in the same order, so adding or
 * reordering a field means editing both.
 */
@ActionsClass(entityTypes = "SalaryDocument")
public class SalaryDocumentPostAction {

	/**
	 * Runs when the component of a salary document line changes. The six sums arrive as current
	 * column totals, and the chosen component's value is added to whichever of additionSum,
	 * deductionSum or otherSum matches its effect type before the totals are recomputed.
	 */
	@PostActor(value = "salaryDocumentLines.component", fieldsToPrevalidate = {
			"salaryDocumentLines.addition", "salaryDocumentLines.deduction", "salaryDocumentLines.other" }
			, contextFields = {"employee", "salaryDocumentLines", "rewardAndPenaltieLines"}
			, sums = {
			"rewardAndPenaltieLines.addition", "rewardAndPenaltieLines.deduction", "salaryDocumentLines.addition",
			"salaryDocumentLines.deduction", "salaryDocumentLines.other", "paidInstallments.paymentValue"
			
	})
	public ListOfGenericValues postComponentAction(ActionContext actionContext,
			EntityReferenceData employeeRef,
			List<DTOSalaryDocumentLine> componentsDetails,
			List<DTORewardPenaltyLine> rewardAndPenaltieLines, 
			BigDecimal rewardsAdditionSum,
			BigDecimal rewardsDeductionSum,
			BigDecimal additionSum,
			BigDecimal deductionSum,
			BigDecimal otherSum,
			BigDecimal totalInstallmentValues)
	{
		
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData componentRef = (EntityReferenceData) actionContext.fieldValue();
		
		// A cleared component zeroes all three value columns of the line but sends no total
		// fields, so the form's totals stay as they were.
		if(ObjectChecker.isEmptyOrNull(componentRef))
		{
			values.addValue("salaryDocumentLines.deduction", BigDecimal.ZERO);
			values.addValue("salaryDocumentLines.addition", BigDecimal.ZERO);
			values.addValue("salaryDocumentLines.other", BigDecimal.ZERO);
		}
		else
		{
			// Fills the line's addition, deduction and other columns before the effect type and
			// sums are handled below.
			calcCompValue(actionContext, employeeRef, values, componentRef);
			
			DTOSalaryComponent dtoSalaryComponent = ActionContextUtils.getReference(actionContext, componentRef);
			BigDecimal salaryCompValue = getSalaryCompValue(dtoSalaryComponent.getValue(), dtoSalaryComponent.getCompCalculationFormula(), dtoSalaryComponent.getValueMethod());
			// Only one of these three string comparisons can match a given effect type; if none
			// matches, no effectType is written and the sums go into updateTotals unchanged.
			if(ObjectChecker.areEqual(dtoSalaryComponent.getEffectType(), SalaryCompEffectType.Addition.toString()))
			{	
				values.addValue("salaryDocumentLines.effectType", SalaryCompEffectType.Addition.toString());
				additionSum = additionSum.add(salaryCompValue);
			}
			if(ObjectChecker.areEqual(dtoSalaryComponent.getEffectType(), SalaryCompEffectType.Deduction.toString()))
			{	
				values.addValue("salaryDocumentLines.effectType", SalaryCompEffectType.Deduction.toString());
				deductionSum = deductionSum.add(salaryCompValue);
			}
			if(ObjectChecker.areEqual(dtoSalaryComponent.getEffectType(), SalaryCompEffectType.Other.toString()))
			{	
				values.addValue("salaryDocumentLines.effectType", SalaryCompEffectType.Other.toString());
				otherSum = otherSum.add(salaryCompValue);
			}
			// Rewards are added to additions, and reward deductions plus installments to
			// deductions, before netSalary is computed.
			updateTotals(rewardsAdditionSum, rewardsDeductionSum, totalInstallmentValues, values, additionSum,
					deductionSum, otherSum);
		}
		return values;
	}

	/**
	 * Writes the component value into the line column that matches the component's effect type and
	 * zeroes the other two columns. A null or empty reference zeroes all three.
	 */
	private void calcCompValue(ActionContext actionContext, EntityReferenceData employeeRef,
			ListOfGenericValues values, EntityReferenceData componentRef) {
		if(ObjectChecker.isNotEmptyOrNull(componentRef))
		{
			DTOSalaryComponent dtoSalaryComponent = ActionContextUtils.getReference(actionContext, componentRef);
			if(ObjectChecker.areEqual(dtoSalaryComponent.getEffectType(), SalaryCompEffectType.Addition))
			{
				values.addValue("salaryDocumentLines.addition", getSalaryCompValue(dtoSalaryComponent.getValue(), dtoSalaryComponent.getCompCalculationFormula(), dtoSalaryComponent.getValueMethod()));
				values.addValue("salaryDocumentLines.deduction", BigDecimal.ZERO);
				values.addValue("salaryDocumentLines.other", BigDecimal.ZERO);
			}
			if(ObjectChecker.areEqual(dtoSalaryComponent.getEffectType(), SalaryCompEffectType.Deduction))
			{
				values.addValue("salaryDocumentLines.deduction", getSalaryCompValue(dtoSalaryComponent.getValue(), dtoSalaryComponent.getCompCalculationFormula(), dtoSalaryComponent.getValueMethod()));
				values.addValue("salaryDocumentLines.addition", BigDecimal.ZERO);
				values.addValue("salaryDocumentLines.other", BigDecimal.ZERO);
			}
			if(ObjectChecker.areEqual(dtoSalaryComponent.getEffectType(), SalaryCompEffectType.Other))
			{
				values.addValue("salaryDocumentLines.other", getSalaryCompValue(dtoSalaryComponent.getValue(), dtoSalaryComponent.getCompCalculationFormula(), dtoSalaryComponent.getValueMethod()));
				values.addValue("salaryDocumentLines.addition", BigDecimal.ZERO);
				values.addValue("salaryDocumentLines.deduction", BigDecimal.ZERO);
			}
		}
		else
		{
			values.addValue("salaryDocumentLines.addition", BigDecimal.ZERO);
			values.addValue("salaryDocumentLines.deduction", BigDecimal.ZERO);
			values.addValue("salaryDocumentLines.other", BigDecimal.ZERO);
		}
	}
	
	public static BigDecimal getSalaryCompValue(BigDecimal value, EntityReferenceData script, String valueMethod) {
		return BigDecimal.ONE;
	}
	
	/**
	 * Returns Disabled for the period dates, every total, the reward/penalty value and reference
	 * columns, and the line's analysis fields, whatever the context, so the user cannot edit these
	 * fields.
	 */
	@PreValidators({
		@PreValidator("fromDate"),
		@PreValidator("toDate"),
		@PreValidator("totalAdditions"),
		@PreValidator("totalDeductions"),
		@PreValidator("totalOthers"),
		@PreValidator("netSalary"),
		@PreValidator("rewardAndPenaltieLines.addition"),
		@PreValidator("rewardAndPenaltieLines.deduction"),
		@PreValidator("rewardAndPenaltieLines.rewardAndPenalty"),
		@PreValidator("salaryDocumentLines.analysisSet"),
		@PreValidator("salaryDocumentLines.branch"),
		@PreValidator("salaryDocumentLines.department"),
		@PreValidator("salaryDocumentLines.legalEntity"),
		@PreValidator("salaryDocumentLines.sector"),		
	})
	public WidgetState prevalidateValues(ActionContext context)
	{
		return WidgetState.Disabled;
	}
	

	
	/**
	 * Runs when a reward/penalty line's reference changes. It puts the value in the line's
	 * addition column for a Reward or its deduction column for a Penalty, zeroing the other
	 * column, and then rebuilds the four totals from the incoming sums.
	 */
	@PostActor(value = "rewardAndPenaltieLines.rewardAndPenalty", contextFields = {"employee", "rewardAndPenaltieLines", "salaryDocumentLines"}, sums =
		{
			"salaryDocumentLines.addition", "salaryDocumentLines.deduction", "salaryDocumentLines.other", "rewardAndPenaltieLines.addition", 
			"rewardAndPenaltieLines.deduction"
		}
	)
	public ListOfGenericValues postRewardAndPenaltyAction
	(ActionContext actionContext, EntityReferenceData employeeRef, List<DTORewardPenaltyLine> rewardsAndPenaltiesDetails, 
			List<DTOSalaryDocumentLine> salaryDocumentDetails, BigDecimal docLinesGridAdditionSum, BigDecimal docLinesGridDeductionSum, BigDecimal docLinesGridOtherSum,
			BigDecimal rewardsAdditionSum, BigDecimal rewardsDeductionSum)
	{
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData rewardAndPenaltyRef = (EntityReferenceData) actionContext.fieldValue();
		
		// A cleared reference zeroes only the line's two columns, and the totals are left as they
		// were.
		if(ObjectChecker.isEmptyOrNull(rewardAndPenaltyRef))
		{
			values.addValue("rewardAndPenaltieLines.addition", BigDecimal.ZERO);
			values.addValue("rewardAndPenaltieLines.deduction", BigDecimal.ZERO);
		}
		else
		{
			DTORewardAndPenalty dtoRewardAndPenalty = ActionContextUtils.getReference(actionContext, rewardAndPenaltyRef);
			BigDecimal rewardAndPenaltyValue = getSalaryCompValue(dtoRewardAndPenalty.getValue(), null, dtoRewardAndPenalty.getValueMethod());
			if(ObjectChecker.areEqual(dtoRewardAndPenalty.getOperationType(), OperationType.Reward.toString()))
			{	
				docLinesGridAdditionSum = docLinesGridAdditionSum.add(rewardAndPenaltyValue);
				values.addValue("rewardAndPenaltieLines.addition", rewardAndPenaltyValue);
				values.addValue("rewardAndPenaltieLines.deduction", BigDecimal.ZERO);
			}
			if(ObjectChecker.areEqual(dtoRewardAndPenalty.getOperationType(), OperationType.Penalty.toString()))
			{	
				docLinesGridDeductionSum = docLinesGridDeductionSum.add(rewardAndPenaltyValue);
				values.addValue("rewardAndPenaltieLines.deduction", rewardAndPenaltyValue);
				values.addValue("rewardAndPenaltieLines.addition", BigDecimal.ZERO);
			}
			
			
			// Totals here are computed directly rather than through updateTotals, so paid
			// installments do not enter totalDeductions or netSalary on this path.
			BigDecimal totalAdditionSum = docLinesGridAdditionSum.add(rewardsAdditionSum);
			values.addValue("totalAdditions", totalAdditionSum);
			BigDecimal totalDeductionSum = docLinesGridDeductionSum.add(rewardsDeductionSum);
			values.addValue("totalDeductions", totalDeductionSum);
			values.addValue("totalOthers", docLinesGridOtherSum);
			// netSalary is totalAdditionSum minus totalDeductionSum; totalOthers is reported but
			// never enters the net.
			values.addValue("netSalary", (totalAdditionSum.subtract(totalDeductionSum)));
		}
		
		return values;
	}
	
	
	/**
	 * Runs after a component line is deleted. It rebuilds the addition, deduction and other sums
	 * from the remaining lines and takes the reward and installment sums from the framework.
	 */
	@GridActor(fieldId = "salaryDocumentLines", actions = GridAction.DeleteLine, 
			contextFields = "salaryDocumentLines", 
			sums = {
			"rewardAndPenaltieLines.addition", "rewardAndPenaltieLines.deduction", "paidInstallments.paymentValue",
					
	})
	public ListOfGenericValues postDeleteComponentLine(ActionContext context,List<DTOSalaryDocumentLine> componentsDetails,
			BigDecimal totalRewardsAdd, BigDecimal totalRewardDed, BigDecimal totalInstallments) {
		ListOfGenericValues values = new ListOfGenericValues();
		
		BigDecimal totalAdditionSum = BigDecimal.ZERO;
		BigDecimal totalDeductionSum = BigDecimal.ZERO;
		BigDecimal totalOtherSum = BigDecimal.ZERO;
		// Null or empty amounts are skipped rather than counted as zero. An empty list gives zero
		// for all three sums, and the totals then come only from rewards and installments.
		for (DTOSalaryDocumentLine dtoSalaryDocumentLine : componentsDetails) {
			if(ObjectChecker.isNotEmptyOrNull(dtoSalaryDocumentLine.getAddition())) {
				totalAdditionSum = totalAdditionSum.add(dtoSalaryDocumentLine.getAddition());
			}
			if(ObjectChecker.isNotEmptyOrNull(dtoSalaryDocumentLine.getDeduction())) {
				totalDeductionSum = totalDeductionSum.add(dtoSalaryDocumentLine.getDeduction());
			}
			if(ObjectChecker.isNotEmptyOrNull(dtoSalaryDocumentLine.getOther())) {
				totalOtherSum = totalOtherSum.add(dtoSalaryDocumentLine.getOther());
			}
		}
		updateTotals(totalRewardsAdd, totalRewardDed, totalInstallments, values, totalAdditionSum, totalDeductionSum,
				totalOtherSum);
		return values;
	}

	/**
	 * Shared total calculation; the parameters are reassigned locally, so the caller's values are
	 * untouched. Example: additions 1000, rewards 200, deductions 300, reward deductions 50,
	 * installments 100 and others 40 give totalAdditions 1200, totalDeductions 450, totalOthers 40
	 * and netSalary 750.
	 */
	private void updateTotals(BigDecimal totalRewardsAdd, BigDecimal totalRewardDed, BigDecimal totalInstallments,
			ListOfGenericValues values, BigDecimal totalAdditionSum, BigDecimal totalDeductionSum,
			BigDecimal totalOtherSum) {
		totalAdditionSum = totalAdditionSum.add(totalRewardsAdd);
		// Paid installments count as deductions, so each installment payment lowers netSalary.
		totalDeductionSum = totalDeductionSum.add(totalRewardDed).add(totalInstallments);
		
		values.addValue("totalAdditions", totalAdditionSum);
		values.addValue("totalDeductions", totalDeductionSum);
		values.addValue("totalOthers", totalOtherSum);
		values.addValue("netSalary", (totalAdditionSum.subtract(totalDeductionSum)));
	}
	
	

	/**
	 * Runs after a reward/penalty line is deleted. It re-sums the remaining lines' addition and
	 * deduction columns, skipping null amounts, and takes the component and installment sums from
	 * the framework.
	 */
	@GridActor(fieldId = "rewardAndPenaltieLines", actions = GridAction.DeleteLine, 
			contextFields = "rewardAndPenaltieLines", 
			sums = {
			"salaryDocumentLines.addition", "salaryDocumentLines.deduction", "salaryDocumentLines.other", "paidInstallments.paymentValue"
					
	})
	public ListOfGenericValues postDeleteRewardAndPenaltyLine(ActionContext context,List<DTORewardPenaltyLine> rewardsAndPenaltiesDetails,
			BigDecimal totalAdditionSum, BigDecimal totalDeductionSum, BigDecimal totalOtherSum, BigDecimal totalInstallments) {
		ListOfGenericValues values = new ListOfGenericValues();
		
		BigDecimal totalRewardsAdd = BigDecimal.ZERO;
		BigDecimal totalRewardDed = BigDecimal.ZERO;
		for (DTORewardPenaltyLine dtoRewardAndPenaltyLine : rewardsAndPenaltiesDetails) {
			if(ObjectChecker.isNotEmptyOrNull(dtoRewardAndPenaltyLine.getAddition())) {
				totalRewardsAdd = totalRewardsAdd.add(dtoRewardAndPenaltyLine.getAddition());
			}
			if(ObjectChecker.isNotEmptyOrNull(dtoRewardAndPenaltyLine.getDeduction())) {
				totalRewardDed = totalRewardDed.add(dtoRewardAndPenaltyLine.getDeduction());
			}
		}
		
		updateTotals(totalRewardsAdd, totalRewardDed, totalInstallments, values, totalAdditionSum, totalDeductionSum,
				totalOtherSum);
		return values;
	}

	/**
	 * Runs after a paid installment line is deleted. It re-sums paymentValue over the remaining
	 * lines, ignoring null values, and passes that total with the other incoming sums to
	 * updateTotals.
	 */
	@GridActor(fieldId = "paidInstallments", actions = GridAction.DeleteLine, 
			contextFields = "paidInstallments", 
			sums = {
			"salaryDocumentLines.addition", "salaryDocumentLines.deduction", "salaryDocumentLines.other", "rewardAndPenaltieLines.addition", 
			"rewardAndPenaltieLines.deduction"
					
	})
	public ListOfGenericValues postDeleteInstallment(ActionContext context, List<DTOPaidInstallmentLine> installmentLines,
			BigDecimal totalAdditionSum, BigDecimal totalDeductionSum, BigDecimal totalOtherSum, BigDecimal totalRewardsAdd,
			BigDecimal totalRewardDed) {
		ListOfGenericValues values = new ListOfGenericValues();
		
		BigDecimal totalInstallments = BigDecimal.ZERO;
		for (DTOPaidInstallmentLine dtoPaidInstallmentsLine : installmentLines) {
			if(ObjectChecker.isNotEmptyOrNull(dtoPaidInstallmentsLine.getPaymentValue())) {
				totalInstallments = totalInstallments.add(dtoPaidInstallmentsLine.getPaymentValue());
			}
		}
		updateTotals(totalRewardsAdd, totalRewardDed, totalInstallments, values, totalAdditionSum, totalDeductionSum,
				totalOtherSum);
		return values;
	}
	
	
	/**
	 * A single handler for edits to any of the three value columns of a component line. Each of
	 * the three annotations requests the same six sums in the same order, so the sums line up with
	 * the parameters whichever column changed.
	 */
	@PostActors(
			{
				@PostActor(value = "salaryDocumentLines.addition", sums = {
						"rewardAndPenaltieLines.addition", "rewardAndPenaltieLines.deduction", "salaryDocumentLines.addition",
						"salaryDocumentLines.deduction", "salaryDocumentLines.other", "paidInstallments.paymentValue"
								
				}),
				@PostActor(value = "salaryDocumentLines.deduction", sums = {
						"rewardAndPenaltieLines.addition", "rewardAndPenaltieLines.deduction", "salaryDocumentLines.addition",
						"salaryDocumentLines.deduction", "salaryDocumentLines.other", "paidInstallments.paymentValue"
								
				}),
				@PostActor(value = "salaryDocumentLines.other", sums = {
						"rewardAndPenaltieLines.addition", "rewardAndPenaltieLines.deduction", "salaryDocumentLines.addition",
						"salaryDocumentLines.deduction", "salaryDocumentLines.other", "paidInstallments.paymentValue"
								
				})
			}
	)
	public ListOfGenericValues postAdditionActio(ActionContext context, BigDecimal rewardsAdditionSum,
			BigDecimal rewardsDeductionSum, BigDecimal additionSum, BigDecimal deductionSum, BigDecimal otherSum,
			BigDecimal totalInstallmentValues) {
		ListOfGenericValues values = new ListOfGenericValues();
		
		// The edited column's new value is taken to be already inside the incoming sums, so the
		// handler only recomputes the totals.
		updateTotals(rewardsAdditionSum, rewardsDeductionSum, totalInstallmentValues, values, additionSum,
				deductionSum, otherSum);
		
		return values;
	}
	
	/**
	 * Returns Disabled for fromDoc, whatever the context.
	 */
	@PreValidator("fromDoc")
	public WidgetState prevalidateFromDoc(ActionContext actionContext)
	{
		return WidgetState.Disabled;
	}
	
	/**
	 * Runs when the HR period changes. It fills the year and calendar fields through the salary
	 * sheet helper and, if the period resolves, sets valueDate to the period's end date and
	 * derives the fiscal year and period from that date for the context's legal entity.
	 */
	@PostActor("hrPeriod")
	public ListOfGenericValues postPeriod(ActionContext actionContext)
	{
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData hrPeriodRef = (EntityReferenceData) actionContext.fieldValue();
		SalarySheetPostActions.fillYearAndCal(actionContext, values, hrPeriodRef);
		DTOHRPeriod period = ActionContextUtils.getReference(actionContext, hrPeriodRef);
		// The year and calendar fields are filled before this check, so they are handled even when
		// the reference does not resolve to a period.
		if(period != null)
		{
			values.addValue("valueDate", period.getEndDate());
			GenericPostActions.guessYearAndPeriod(actionContext.getLegalEntity(), values, period.getEndDate());			
		}
		
		return values;
	}
	
	/**
	 * Returns Disabled for the line's effect type and its three value columns, so those values
	 * change only through the component, baseValue and reward handlers.
	 */
	@PreValidators
	({
		@PreValidator("salaryDocumentLines.effectType"),
		@PreValidator("salaryDocumentLines.addition"),
		@PreValidator("salaryDocumentLines.deduction"),
		@PreValidator("salaryDocumentLines.other")
	})
	public WidgetState prevalidateBaseVal(ActionContext actionContext)
	{
		return WidgetState.Disabled;
		
	}
	
	/**
	 * Runs when a line's baseValue changes. It copies baseValue into the value column named by the
	 * line's effect type and adjusts that column's sum by the difference from the old line value.
	 */
	@PostActor(value = "salaryDocumentLines.baseValue", sums = {
		"rewardAndPenaltieLines.addition", "rewardAndPenaltieLines.deduction", "salaryDocumentLines.addition",
		"salaryDocumentLines.deduction", "salaryDocumentLines.other", "paidInstallments.paymentValue"
				
	},
	contextFields = {
			"salaryDocumentLines.effectType", "salaryDocumentLines.addition", "salaryDocumentLines.deduction", "salaryDocumentLines.other"
					
	})
	public ListOfGenericValues postBaseVal(ActionContext context,String effectType, BigDecimal lineAdd, BigDecimal lineDed,
			BigDecimal lineOther, BigDecimal rewardsAdditionSum, BigDecimal rewardsDeductionSum, BigDecimal additionSum,
			BigDecimal deductionSum, BigDecimal otherSum, BigDecimal totalInstallmentValues) {
		ListOfGenericValues values = new ListOfGenericValues();
		
		BigDecimal baseValue = (BigDecimal) context.fieldValue();
		// A null or empty baseValue returns no values, so the line and the totals stay as they
		// were.
		if(ObjectChecker.isNotEmptyOrNull(baseValue))
		{
			if(ObjectChecker.areEqual(effectType, SalaryCompEffectType.Other.toString()))
			{	
				values.addValue("salaryDocumentLines.other", baseValue);
				// The incoming sum still includes the line's old value, so only the difference is
				// added. Example: otherSum 500, old line other 100 and new baseValue 150 give 500
				// + 50 = 550.
				BigDecimal otherChange = baseValue.subtract(lineOther);
				otherSum = otherSum.add(otherChange);
			}
			
			if(ObjectChecker.areEqual(effectType, SalaryCompEffectType.Addition.toString()))
			{	
				
				values.addValue("salaryDocumentLines.addition", baseValue);
				BigDecimal addChange = baseValue.subtract(lineAdd);
				additionSum = additionSum.add(addChange);
			}
			
			if(ObjectChecker.areEqual(effectType, SalaryCompEffectType.Deduction.toString()))
			{	
				values.addValue("salaryDocumentLines.deduction", baseValue);
				BigDecimal dedChange = baseValue.subtract(lineDed);
				deductionSum = deductionSum.add(dedChange);
			}
			
			// Only the sum for the matching effect type was adjusted; if the effect type matches
			// none of the three, the totals are recomputed from the incoming sums unchanged.
			updateTotals(rewardsAdditionSum, rewardsDeductionSum, totalInstallmentValues, values, additionSum,
					deductionSum, otherSum);
		}
		
		return values;
	}
	
	/**
	 * Regenerates the open document or the selected list rows one at a time through the HR utility
	 * service, under a progress task that the user can cancel.
	 */
	@SuppressWarnings("unchecked")
	@GUIAction(id = "ReGenerate", mustBeSaved = true, contextFields = { "listViewSelectedIds" })
	public GUIActionResult genDocuments(ActionContext actionContext, List<String> ids) {
		// The ids come from the open entity or from the list selection; an empty result returns
		// the please-select-rows prompt and starts no task.
		ids = actionContext.entityIdOrSelectedIds(ids);
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		GUIActionResult result = new GUIActionResult();
		HRUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class,
				"humanresource");
		Map<String, Exception> exceptions = new HashMap<String, Exception>();
		SalaryDocumentWS ws = (SalaryDocumentWS) ServiceUtility.getServiceClient("SalaryDocument");
		IDTOTask guiTask = TaskTracker.addTask(ServiceUtility.<Void>createTask("Regenerating " + ids.size() + " Salary Documents"));
		try {
			// The kill flag is checked before each document, so cancelling stops the loop after
			// the current document and leaves the ones already regenerated as they are.
			for (int i = 0; i < ids.size() && !guiTask.isMarkedForKill(); i++) {
				String id = ids.get(i);
				// The reference is looked up only to get the document's code for error reporting.
				// Failures here are outside the inner try, so they end the whole loop instead of
				// being collected.
				EntityReferenceData entityRef = ws.findRefById(new ByIdRequest("SalaryDocument", id)).getData();
				try {
					guiTask.updateProgress("Regen Salary Document " + (i + 1) + " of " + ids.size());
					utilityService.regenerateSalaryDocument(new SendRequest(id));
				} catch (NaMaServiceExcepption e) {
					// Service failures are collected per document code and the loop continues. Two
					// documents sharing a code keep only the later exception.
					exceptions.put(entityRef.getCode(), e);
				}
			}
		} finally {
			// The task is removed in finally, so it leaves the tracker even when an exception
			// escapes the loop.
			TaskTracker.removeTask(guiTask);
		}
		// Any collected failure turns the whole result into an exception report; otherwise the
		// view is refreshed.
		if (ObjectChecker.isNotEmptyOrNull(exceptions))
			return GenericGUIActions.exceptionsToGUIResult(exceptions);
		return result.refresh();

	}
	
	
	/**
	 * List-view variant that uses documentIds exactly as passed, with no fallback to the open
	 * entity and no empty check; an empty list starts and removes a task that does nothing and
	 * then refreshes.
	 */
	@SuppressWarnings("unchecked")
	@GUIAction(id = "ReGenerateList", mustBeSaved = true, contextFields = { "listViewSelectedIds" })
	public GUIActionResult genDocumentsListView(ActionContext actionContext, List<String> documentIds) {
		GUIActionResult result = new GUIActionResult();
		HRUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class,
				"humanresource");
		IDTOTask guiTask = TaskTracker.addTask(ServiceUtility.<Void>createTask("Regenerating " + documentIds.size() + " Salary Documents"));
		Map<String, Exception> exceptions = new HashMap<String, Exception>();
		SalaryDocumentWS ws = (SalaryDocumentWS) ServiceUtility.getServiceClient("SalaryDocument");
		try {
			for (int i = 0; i < documentIds.size(); i++) {
				String id = documentIds.get(i);
				EntityReferenceData entityRef = ws.findRefById(new ByIdRequest("SalaryDocument", id)).getData();
				// Here cancellation is checked after the reference lookup, so one extra lookup can
				// run after the task is marked for kill.
				if (guiTask.isMarkedForKill())
					break;
				try {
					guiTask.updateProgress("Regen Salary Document " + (i + 1) + " of " + documentIds.size());
					utilityService.regenerateSalaryDocument(new SendRequest(id));
				} catch (NaMaServiceExcepption e) {
					exceptions.put(entityRef.getCode(), e);
				}
			}
		} finally {
			TaskTracker.removeTask(guiTask);
		}
		if (ObjectChecker.isNotEmptyOrNull(exceptions))
			return GenericGUIActions.exceptionsToGUIResult(exceptions);
		return result.refresh();
	}	
	
	/**
	 * Asks the HR utility service to regenerate contracting cost entries and accounting effects
	 * for each document, passing the context's entity type and an empty string as the third
	 * request argument.
	 */
	@GUIAction(id = "regenContractingCostEntriesAndAccountingEffects", relatedToModule = "contracting",
			mustBeSaved = true, contextFields = { "listViewSelectedIds" })
	public GUIActionResult regenContractingCostEntriesAndAccountingEffects(ActionContext context, List<String> ids) {
		ids = context.entityIdOrSelectedIds(ids);
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		// Duplicate ids are removed, so each document is processed only once.
		ids = ids.stream().distinct().collect(Collectors.toList());
		HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class,
				"humanresource");
		// No exceptions are caught here, so a failing call ends the loop and the ids after it are
		// not processed.
		for (int i = 0; i < ids.size(); i++) {
			ws.regenSalaryDocContractingCostEntriesAndAccountingEffects(new EntityOperationRequest(context.getEntityType(), ids.get(i), ""));
		}
		return GUIActionResult.success().refresh();
	}	
	
	/**
	 * Runs when the currency changes and sets currencyRate for it.
	 */
	@PostActor(value = "currency")
	public ListOfGenericValues postCurrency(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData currency = (EntityReferenceData) context.fieldValue();
		// The rate depends on the context's legal entity, fiscal year, fiscal period and value
		// date as well as the currency, so a later change to any of these does not refresh it
		// through this handler.
		values.addValue("currencyRate", CurrencyUtils.getCurrencyRate(currency, context.getLegalEntity(), context.getFiscalYear(), context.getFiscalPeriod(), context.getValueDate()));
		
		return values;
	}
}

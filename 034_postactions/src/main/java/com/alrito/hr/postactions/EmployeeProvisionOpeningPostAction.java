/*
 * Recalculates opening employee provision detail lines as the user edits them. Changes to deducted
 * days, per-day value or the employee go through calculateTotalValue. It fills the employee's
 * commencement date, works out the day count, subtracts deducted days to get net days, and
 * multiplies net days by the per-day value. Editing the total works the other way round: the
 * per-day value is recovered by dividing the total by net days. Both directions also write
 * totalAdjustment.amount from the total passed in through the annotation's sums entry plus the new
 * line total.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.basic.contracts.entities.DTOCurrency;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryComponent;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = "EmployeeProvisionsOpening")
public class EmployeeProvisionOpeningPostAction {

	@PostActors({
			@PostActor(value = "details.deductedDays", contextFields = { "details.numberOfDays",
					"details.componentValuePerDay", "details.deductedDays", "details.employee" },
					sums = "details.totalValue"),
			@PostActor(value = "details.componentValuePerDay", contextFields = { "details.numberOfDays",
					"details.componentValuePerDay", "details.deductedDays", "details.employee" },
					sums = "details.totalValue") })
	public ListOfGenericValues postNumberOfDaysAndTotalValue(ActionContext actionContext, BigDecimal numberOfDays,
			BigDecimal componentValue, BigDecimal deductedDays, EntityReferenceData empRef, BigDecimal totalAmount) {
		ListOfGenericValues values = new ListOfGenericValues();
		return calculateTotalValue(actionContext, empRef, numberOfDays, deductedDays, componentValue, totalAmount,
				values);
	}

	/**
	 * Writes numberOfDays and netDays on every call, even when the total cannot be computed.
	 * Nothing clamps netDays, so deducting more days than were counted gives a negative net count
	 * and a negative total.
	 */
	private ListOfGenericValues calculateTotalValue(ActionContext actionContext, EntityReferenceData empRef,
			BigDecimal numberOfDays, BigDecimal deductedDays, BigDecimal componentValue, BigDecimal totalAmount,
			ListOfGenericValues values) {
		DTOEmployee employee = ActionContextUtils.getReference(actionContext, empRef);
		Date commencementDate = null;
		// An employee that cannot be resolved clears the commencement date, so a stale date is not
		// left on the line.
		if (employee == null) {
			values.addValue("details.commencementDate", null);
		} else {
			values.addValue("details.commencementDate", commencementDate = employee.getCommencementDate());
		}
		// The day count is derived only when the caller passes none. It is the whole number of
		// days from commencement to the action's value date, and integer division truncates the
		// remainder: 10 days and 18 hours gives 10. A commencement date after the value date gives
		// a negative count.
		if (numberOfDays == null && commencementDate != null) {
			numberOfDays = BigDecimal
					.valueOf((actionContext.getValueDate().getTime() - commencementDate.getTime()) / 86400000L);
		}
		numberOfDays = NaMaMath.zeroIfNull(numberOfDays);
		componentValue = NaMaMath.zeroIfNull(componentValue);
		deductedDays = NaMaMath.zeroIfNull(deductedDays);
		BigDecimal netDays = numberOfDays.subtract(deductedDays);
		values.addValue("details.numberOfDays", numberOfDays);
		values.addValue("details.netDays", netDays);

		// When the day count or per-day value is empty or zero, the method returns before writing
		// totalValue and the adjustment, so both keep their previous values.
		if (ObjectChecker.isEmptyOrZero(numberOfDays) || ObjectChecker.isEmptyOrZero(componentValue))
			return values;

		// With 30 days, 5 deducted and 12.50 per day: netDays is 25 and totalValue is 312.50.
		BigDecimal totalValue = netDays.multiply(componentValue);
		values.addValue("details.totalValue", totalValue);
		values.addValue("totalAdjustment.amount", totalAmount.add(totalValue));
		return values;
	}

	/**
	 * Runs when the user types a line total, and derives the per-day value from that total.
	 */
	@PostActor(value = "details.totalValue", contextFields = { "details.netDays", "details.componentValuePerDay",
			"totalAdjustment.currency" }, sums = "details.totalValue")
	public ListOfGenericValues postTotalValue(ActionContext actionContext, BigDecimal netDays,
			BigDecimal componentValue, EntityReferenceData currencyRef, BigDecimal totalAmount) {
		ListOfGenericValues values = new ListOfGenericValues();
		netDays = NaMaMath.zeroIfNull(netDays);
		componentValue = NaMaMath.zeroIfNull(componentValue);
		BigDecimal totalValue = NaMaMath.zeroIfNull((BigDecimal) actionContext.fieldValue());

		// Returns nothing only when both inputs are empty or zero. If just one is zero, the
		// adjustment is still refreshed below.
		if (ObjectChecker.isEmptyOrZero(netDays) && ObjectChecker.isEmptyOrZero(componentValue))
			return values;

		// The division uses the currency's number of fraction digits, or 2 when no currency
		// resolves.
		int scale = 2;
		DTOCurrency currency = ActionContextUtils.getReference(actionContext, currencyRef);
		if (currency != null)
			scale = currency.getFractionDecimalPlaces();
		// Dividing by zero net days is skipped, which leaves the per-day value as it was. For
		// example, 312.50 / 25 at scale 2 gives 12.50.
		if (ObjectChecker.isNotEmptyOrZero(netDays))
			values.addValue("details.componentValuePerDay",
					NaMaMath.divide(totalValue, netDays, Integer.valueOf(scale)));
		values.addValue("totalAdjustment.amount", totalAmount.add(totalValue));
		return values;
	}

	/**
	 * Mirrors the chosen salary component's type onto the line, or clears it when the reference
	 * cannot be resolved.
	 */
	@PostActor("details.salaryComponent")
	public ListOfGenericValues postSalaryComponent(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOSalaryComponent salaryComponent = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		if (salaryComponent == null) {
			values.addValue("details.salaryComponentType", null);
		} else {
			values.addValue("details.salaryComponentType", salaryComponent.getComponentType());
		}
		return values;
	}

	@PostActor(value = "details.employee", contextFields = { "details.componentValuePerDay",
			"details.deductedDays" }, sums = "details.totalValue")
	public ListOfGenericValues postDetailsEmployee(ActionContext actionContext, BigDecimal componentValuePerDay,
			BigDecimal deductedDays, BigDecimal sumOfTotalAmount) {
		// Passing null as the day count forces calculateTotalValue to recompute it from the new
		// employee's commencement date. Any earlier count is discarded.
		return calculateTotalValue(actionContext, (EntityReferenceData) actionContext.fieldValue(), null, deductedDays,
				componentValuePerDay, sumOfTotalAmount, new ListOfGenericValues());
	}

	/**
	 * The day count is never user-editable; calculateTotalValue sets it.
	 */
	@PreValidator("details.numberOfDays")
	public WidgetState preValidateNumberOfDays(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
}

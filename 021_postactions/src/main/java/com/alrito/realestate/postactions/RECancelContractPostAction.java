/*
 * Recomputes the remaining amounts on a contract cancellation form when a discount is entered for
 * insurance, maintenance or water. Each charge has two post actors. One reacts to a discount value
 * and subtracts it from the total. The other reacts to a discount percentage, turns it into a
 * value with NaMaMath.calcPercentageValue, writes that value to the discount value field and then
 * subtracts it. Only insurance also deducts otherDiscounts, and each actor returns an empty list
 * when the total or the new field value is missing.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

@ActionsClass(entityTypes = {"RECancelContract"})
public class RECancelContractPostAction {

	@PostActor(value = "discountValueInsurance",
			contextFields = {"valueInsurance",
					"otherDiscounts"})
	public ListOfGenericValues getRemainingValueInsurance(ActionContext context, BigDecimal valueInsurance,
			BigDecimal otherDiscounts) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// The discount is the edited field's value and the total comes from context. When either
		// is missing, nothing is updated.
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())
				&& ObjectChecker.isNotEmptyOrNull(valueInsurance)) {
			BigDecimal discount = (BigDecimal) context.fieldValue();
			// otherDiscounts is deducted along with the discount only when it is present and
			// non-zero. For example, 1000 insurance, a 100 discount and 50 other discounts leave
			// 850. A zero or empty value skips the term, which gives the same result as adding
			// zero.
			if (ObjectChecker.isNotEmptyOrZero(otherDiscounts)) {
				genericValues.updateValue("remainingValueInsurance",
						valueInsurance.subtract(discount.add(otherDiscounts)));
			} else {
				genericValues.updateValue("remainingValueInsurance",
						valueInsurance.subtract(discount));
			}
		}
		return genericValues;
	}

	@PostActor(value = "discountPercentageInsurance",
			contextFields = {"valueInsurance",
					"otherDiscounts"})
	public ListOfGenericValues postDiscountInsuranceValue(ActionContext context, BigDecimal valueInsurance,
			BigDecimal otherDiscounts) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// Casting a null value is allowed in Java, so an empty percentage passes this cast and is
		// caught by the condition below.
		BigDecimal percentage = (BigDecimal) context.fieldValue();

		if (ObjectChecker.isNotEmptyOrNull(valueInsurance) && ObjectChecker.isNotEmptyOrNull(percentage)) {
			// The helper turns the percentage into an amount of valueInsurance. That amount is
			// written as the discount value and then subtracted, with otherDiscounts taken off as
			// in getRemainingValueInsurance. For example, if the helper gives 100 on 1000 and
			// otherDiscounts is 50, the remaining amount is 850.
			BigDecimal discountValue = NaMaMath.calcPercentageValue(valueInsurance, percentage);
			genericValues.updateValue("discountValueInsurance", discountValue);
			BigDecimal remaining = valueInsurance.subtract(discountValue);
			if (ObjectChecker.isNotEmptyOrZero(otherDiscounts)) {
				remaining = remaining.subtract(otherDiscounts);
			}
			genericValues.updateValue("remainingValueInsurance", remaining);
		}
		return genericValues;
	}

	@PostActor(value = "discountValueMaintenance",
			contextFields = "totalMaintenance")
	public ListOfGenericValues getRemainingMaintenance(ActionContext context, BigDecimal totalMaintenance) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())
				&& ObjectChecker.isNotEmptyOrNull(totalMaintenance)) {
			BigDecimal discount = (BigDecimal) context.fieldValue();
			// Maintenance has no other-discounts term, so the remaining amount is simply the total
			// minus the discount.
			genericValues.updateValue("remainingMaintenance",
					totalMaintenance.subtract(discount));
		}
		return genericValues;
	}

	@PostActor(value = "discountPercentageMaintenance",
			contextFields = "totalMaintenance")
	public ListOfGenericValues postDiscountMaintenanceValue(ActionContext context, BigDecimal totalMaintenance) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal percentage = (BigDecimal) context.fieldValue();

		if (ObjectChecker.isNotEmptyOrNull(totalMaintenance) && ObjectChecker.isNotEmptyOrNull(percentage)) {
			BigDecimal discountValue = NaMaMath.calcPercentageValue(totalMaintenance, percentage);
			// Both the discount value and the remaining maintenance are set, so the value field
			// stays in step with the percentage.
			genericValues.updateValue("discountValueMaintenance", discountValue);
			genericValues.updateValue("remainingMaintenance",
					totalMaintenance.subtract(discountValue));
		}
		return genericValues;
	}

	@PostActor(value = "discountValueWater",
			contextFields = "totalWaterExpense")
	public ListOfGenericValues getRemainingWaterExpense(ActionContext context, BigDecimal totalWaterExpense) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())
				&& ObjectChecker.isNotEmptyOrNull(totalWaterExpense)) {
			BigDecimal discount = (BigDecimal) context.fieldValue();
			// Water follows the maintenance rule: the total minus the discount, with no other
			// deductions.
			genericValues.updateValue("remainingWaterExpense",
					totalWaterExpense.subtract(discount));
		}
		return genericValues;
	}

	@PostActor(value = "discountPercentageWater",
			contextFields = "totalWaterExpense")
	public ListOfGenericValues postDiscountWaterValue(ActionContext context, BigDecimal totalWaterExpense) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal percentage = (BigDecimal) context.fieldValue();

		if (ObjectChecker.isNotEmptyOrNull(totalWaterExpense) && ObjectChecker.isNotEmptyOrNull(percentage)) {
			BigDecimal discountValue = NaMaMath.calcPercentageValue(totalWaterExpense, percentage);
			// As with maintenance, both the computed discount value and the remaining water
			// expense are written.
			genericValues.updateValue("discountValueWater", discountValue);
			genericValues.updateValue("remainingWaterExpense",
					totalWaterExpense.subtract(discountValue));
		}
		return genericValues;
	}

}

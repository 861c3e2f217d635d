/*
 * Computes and resets fields of an installment quotation form. Methods tagged @PostActor are keyed
 * to the fields in their value and receive the fields named in contextFields as parameters. They
 * return a ListOfGenericValues holding only the fields to overwrite or clear, so an empty result
 * leaves the form unchanged. On the detail line, percentage fields become amounts and amounts roll
 * up into totals, while choosing an installment or insurance program fills fees, insurance value
 * and the monthly installment. @SearcherContext methods narrow lookup lists, and each
 * @PreValidator is paired with a post-actor that resets its widget once the enabling condition
 * stops holding.
 */
package com.alrito.srvcenter.postactions;

import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInstallmentQuotationLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInsuranceProgramLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIBankEmployee;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIInstallmentProgram;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIInsuranceProgram;
import com.alrito.modules.srvcenter.enums.SIQuotationCustomerReply;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

@ActionsClass(entityTypes = "SIInstallmentQuotation")
public class SIInstallmentQuotationPostActions {

	/**
	 * Reruns on any change to a price, fee, expense, insurance or discount amount, using the whole
	 * selected detail line rather than single fields, so every total is rebuilt from the current
	 * line.
	 */
	@PostActor(value = { "details.carPrice", "details.financingAmount", "details.downPayment", "details.adminFees",
			"details.otherExpenses", "details.insuranceValue", "details.insuranceValueDiscount",
			"details.carPriceDiscount", "details.adminFeesDiscountValue" }, contextFields = {
					"____SELECTED_LINE___details" })
	public static ListOfGenericValues calculateLineTotals(ActionContext actionContext, FlatObject flatLine) {
		DTOSIInstallmentQuotationLine line = (DTOSIInstallmentQuotationLine) FlatObjectUtilies.toRealObject(flatLine);
		ListOfGenericValues result = new ListOfGenericValues();
		// The gross total is car price plus admin fees, other expenses and insurance value; for
		// example 100000 + 2000 + 500 + 3000 gives 105500.
		BigDecimal total = NaMaMath.add(line.getCarPrice(), line.getAdminFees(), line.getOtherExpenses(),
				line.getInsuranceValue());
		// Discounts are summed from the discount amounts as they stand on the line when this runs.
		BigDecimal totalDiscounts = NaMaMath.add(line.getCarPriceDiscount(), line.getInsuranceValueDiscount(),
				line.getAdminFeesDiscountValue());
		// With 105500 gross and 5000 + 300 + 200 in discounts, the net value is 100000.
		BigDecimal netValue = total.subtract(totalDiscounts);
		// The insurance discount amount is recomputed from the insurance value and its discount
		// percentage, alongside the totals.
		result.updateValue("details.insuranceValueDiscount",
				NaMaMath.calcPercentageValue(line.getInsuranceValue(), line.getInsurancePercentageDiscount()));
		result.updateValue("details.total", total);
		result.updateValue("details.totalDiscounts", totalDiscounts);
		result.updateValue("details.netValue", netValue);
		return result;
	}

	@PostActor(value = "details.bankCommissionPercent", contextFields = { "details.financingAmount" })
	public static ListOfGenericValues calculateBankCommission(ActionContext context, BigDecimal financingAmount) {
		ListOfGenericValues result = new ListOfGenericValues();
		// With no financing amount there is nothing to take a percentage of, so no field is
		// touched and the old commission stays.
		if (isEmptyOrZero(financingAmount))
			return result;
		result.updateValue("details.bankCommission",
				NaMaMath.calcPercentageValue(financingAmount, context.fieldValue()));
		return result;
	}

	/**
	 * Turns the down payment percentage into an amount based on the car price, and leaves the
	 * amount as it is while the car price is empty or zero.
	 */
	@PostActor(value = { "details.downPaymentPercent" }, contextFields = { "details.carPrice" })
	public static ListOfGenericValues calculateDawnPayment(ActionContext actionContext, BigDecimal carPrice) {
		ListOfGenericValues result = new ListOfGenericValues();
		if (isEmptyOrZero(carPrice))
			return result;
		result.updateValue("details.downPayment",
				NaMaMath.calcPercentageValue(carPrice, actionContext.fieldValue()));
		return result;
	}

	/**
	 * Same pattern as the bank commission: the edited percentage is applied to the insurance value
	 * to give the insurance discount amount.
	 */
	@PostActor(value = { "details.insurancePercentageDiscount" }, contextFields = { "details.insuranceValue" })
	public static ListOfGenericValues calculateDiscountPercentageAndValue(ActionContext context,
			BigDecimal insuranceValue) {
		ListOfGenericValues result = new ListOfGenericValues();
		if (isEmptyOrZero(insuranceValue))
			return result;
		result.updateValue("details.insuranceValueDiscount",
				NaMaMath.calcPercentageValue(insuranceValue, context.fieldValue()));
		return result;
	}


	/**
	 * Converts the car price discount percentage into the car price discount amount.
	 */
	@PostActor(value = "details.carPricePercentageDiscount", contextFields = "details.carPrice")
	public static ListOfGenericValues postCarPricePercentageDiscount(ActionContext context, BigDecimal carPrice) {
		ListOfGenericValues result = new ListOfGenericValues();
		if (isEmptyOrZero(carPrice))
			return result;
		result.updateValue("details.carPriceDiscount",
				NaMaMath.calcPercentageValue(carPrice, context.fieldValue()));
		return result;
	}


	/**
	 * Converts the admin fees discount percentage into the admin fees discount amount, which
	 * calculateLineTotals then counts among the discounts.
	 */
	@PostActor(value = "details.adminFeesDiscountPercentage", contextFields = "details.adminFees")
	public static ListOfGenericValues postAdminFeesDiscountPercentage(ActionContext context, BigDecimal adminFees) {
		ListOfGenericValues result = new ListOfGenericValues();
		if (isEmptyOrZero(adminFees))
			return result;
		result.updateValue("details.adminFeesDiscountValue",
				NaMaMath.calcPercentageValue(adminFees, context.fieldValue()));
		return result;
	}

	@PostActor(value = "details.insuranceProgram", contextFields = { "details.carPrice", "details.item" })
	public static ListOfGenericValues postInsuranceProgram(ActionContext context, BigDecimal carPrice,
			EntityReferenceData item) {
		ListOfGenericValues result = new ListOfGenericValues();
		// Loads the full insurance program from the reference just picked; a cleared or unresolved
		// reference ends here with no changes.
		DTOSIInsuranceProgram dtoInsuranceProgram = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		if (dtoInsuranceProgram == null) {
			return result;
		}
		result.updateValue("details.insuranceCompany", dtoInsuranceProgram.getInsuranceCompany());
		// Picks the program line that fits this car price and item, using the same helper as the
		// insurance purchase invoice.
		DTOSIInsuranceProgramLine dtoInsuranceProgramLine = SIInsurancePurchaseInvoicePostActions
				.filterInsuranceProgramLine(dtoInsuranceProgram, carPrice, item, null);
		// When no program line fits, the insurance company is still set but the insurance value
		// keeps its previous amount.
		if (dtoInsuranceProgramLine != null) {
			result.updateValue("details.insuranceValue",
					NaMaMath.calcPercentageValue(carPrice, dtoInsuranceProgramLine.getInsurancePercentage()));
		}
		return result;
	}

	/**
	 * Limits the insurance program lookup by car price, item and insurance company through the
	 * shared policy issuance filter.
	 */
	@SearcherContext(fieldId = "details.insuranceProgram", contextFields = { "details.carPrice", "details.item",
			"details.insuranceCompany" })
	public DTOCriteria filterInsuranceProgram(ActionContext context, BigDecimal carPrice, EntityReferenceData item,
			EntityReferenceData insuranceCompany) {
		return SICustomerInsurancePolicyIssuancePostActions.filterInsuranceProgram(carPrice, item, insuranceCompany,
				null);
	}

	@SearcherContext(fieldId = "bankFollowUp.bankEmployee", contextFields = "bankFollowUp.bank")
	public DTOCriteria filterActiveEmployeesOfBank(ActionContext context, EntityReferenceData bank) {
		// Only employees not marked suspended are offered.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("employeeSuspended")
				.equal(false);
		// Without a selected bank the list is not narrowed by bank, so active employees of all
		// banks appear.
		if (ObjectChecker.isNotEmptyOrNull(bank)) {
			criteria = criteria.and().field("bank.id").equal(bank.getId());
		}
		return criteria.build();
	}

	@PostActor(value = "bankFollowUp.bank", contextFields = "bankFollowUp.bankEmployee")
	public ListOfGenericValues clearEmployeeOfAnotherBank(ActionContext context, EntityReferenceData bankEmployee) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData bank = context.fieldValue();
		DTOSIBankEmployee employee = ActionContextUtils.getReference(context, bankEmployee);
		// The employee is cleared only when a bank is chosen and differs from the employee's own
		// bank; clearing the bank or having no employee keeps the current choice.
		if (employee != null && ObjectChecker.isNotEmptyOrNull(bank)
				&& ObjectChecker.areNotEqual(employee.getBank(), bank)) {
			// Bank of employee and the selected bank are different
			values.addNulls("bankFollowUp.bankEmployee");
		}
		return values;
	}

	/**
	 * The response-received flag is enabled only while a reply date is filled in.
	 */
	@PreValidator(value = "bankFollowUp.bankResponseReceived", contextFields = "bankFollowUp.bankReplyDate")
	public WidgetState enableBankResponseReceivedWithReplyDate(ActionContext context, Date bankReplyDate) {
		return WidgetState.fromBoolean(isDateFilled(bankReplyDate));
	}

	/**
	 * Listing the flag in fieldsToPrevalidate makes its enabled state be re-evaluated after the
	 * reply date changes.
	 */
	@PostActor(value = "bankFollowUp.bankReplyDate", fieldsToPrevalidate = "bankFollowUp.bankResponseReceived")
	public ListOfGenericValues clearBankResponseReceivedWithoutReplyDate(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date replyDate = context.fieldValue();
		// A removed reply date also unticks the flag, so it can never stay true while disabled.
		if (ObjectChecker.isFalse(isDateFilled(replyDate))) {
			values.updateValue("bankFollowUp.bankResponseReceived", false);
		}
		return values;
	}

	/**
	 * A null date or one at epoch zero counts as not filled.
	 */
	static boolean isDateFilled(Date date) {
		return date != null && date.getTime() != 0;
	}

	/**
	 * The received-from-quotation field is enabled only when the customer reply is
	 * ReceivedFromAnotherBank.
	 */
	@PreValidator(value = "customerFollowUp.receivedFromQuotation", contextFields = "customerFollowUp.customerReply")
	public WidgetState enableReceivedFromQuotation(ActionContext context, String customerReply) {
		return WidgetState.fromBoolean(isReceivedFromAnotherBank(customerReply));
	}

	@PostActor(value = "customerFollowUp.customerReply", fieldsToPrevalidate = "customerFollowUp.receivedFromQuotation")
	public ListOfGenericValues clearReceivedFromQuotationIfNotNeeded(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		String customerReply = context.fieldValue();
		// Any other reply, including none, clears the field so a stale value cannot remain behind
		// the disabled widget.
		if (ObjectChecker.isFalse(isReceivedFromAnotherBank(customerReply))) {
			values.addNulls("customerFollowUp.receivedFromQuotation");
		}
		return values;
	}

	private static boolean isReceivedFromAnotherBank(String customerReply) {
		// The reply arrives as the enum constant's name, so it is matched by string rather than by
		// enum value.
		return ObjectChecker.areEqual(customerReply, SIQuotationCustomerReply.ReceivedFromAnotherBank.name());
	}

	@PostActor(value = "details.installmentProgram", contextFields = { "details.financingAmount",
			"details.installmentYears" })
	public static ListOfGenericValues postInstallmentPrograms(ActionContext context, BigDecimal financingAmount,
			BigDecimal installmentYears) {
		ListOfGenericValues result = new ListOfGenericValues();
		DTOSIInstallmentProgram installmentProgram = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		// Nothing is filled while the program is unresolved or there is no financing amount to
		// base fees on.
		if (installmentProgram == null || isEmptyOrZero(financingAmount)) {
			return result;
		}
		// Admin fees are a percentage of the financing amount plus the program's fixed fee; for
		// example a 1% share of 200000 plus a 500 fixed fee gives 2500.
		BigDecimal adminFees = NaMaMath.calcPercentageValue(financingAmount, installmentProgram.getAdminFeesPercent())
				.add(installmentProgram.getAdminFees());
		result.updateValue("details.adminFees", adminFees);
		BigDecimal monthlyInstallment = calcMonthlyInstallment(financingAmount,
				installmentProgram.getFinancingPrecent(), installmentYears);
		result.updateValue("details.monthlyInstallmentAmount", monthlyInstallment);

		return result;
	}

	/**
	 * Recomputes only the monthly installment when the years change, reading the program and
	 * financing amount from the selected line because neither is the edited field.
	 */
	@PostActor(value = "details.installmentYears", contextFields = { "____SELECTED_LINE___details" })
	public static ListOfGenericValues postInstallmentYears(ActionContext context, FlatObject flatLine) {
		ListOfGenericValues result = new ListOfGenericValues();
		DTOSIInstallmentQuotationLine line = (DTOSIInstallmentQuotationLine) FlatObjectUtilies.toRealObject(flatLine);

		DTOSIInstallmentProgram installmentProgram = ActionContextUtils.getReference(context,
				line.getInstallmentProgram());
		if (installmentProgram == null || isEmptyOrZero(line.getFinancingAmount())) {
			return result;
		}
		// The edited field itself supplies the new number of years.
		BigDecimal installmentYears = context.fieldValue();
		BigDecimal monthlyInstallment = calcMonthlyInstallment(line.getFinancingAmount(),
				installmentProgram.getFinancingPrecent(), installmentYears);
		result.updateValue("details.monthlyInstallmentAmount", monthlyInstallment);

		return result;
	}

	/**
	 * Flat-rate installment: the amount grows by the yearly percentage times the years, then is
	 * spread evenly over all months.
	 */
	private static BigDecimal calcMonthlyInstallment(BigDecimal financingAmount, BigDecimal financingPercent,
			BigDecimal years) {
		// Returns zero before dividing when the amount or the years are empty or zero, so the
		// month count used as divisor is never zero.
		if (isAnyEmptyOrZero(financingAmount, years)) {
			return BigDecimal.ZERO;
		}
		BigDecimal rateTimesYears = financingPercent.multiply(years);
		BigDecimal onePlusRateTimesYears = BigDecimal.valueOf(100).add(rateTimesYears);
		BigDecimal totalMonths = years.multiply(BigDecimal.valueOf(12));
		// Both factors are scaled by 100 because the rate is a percentage; for example 120000, 10%
		// and 2 years give 120000 × 120 / 2400 = 6000.00, rounded half-up to two decimals.
		return financingAmount.multiply(onePlusRateTimesYears)
				.divide(totalMonths.multiply(BigDecimal.valueOf(100)), 2, RoundingMode.HALF_UP);
	}

}

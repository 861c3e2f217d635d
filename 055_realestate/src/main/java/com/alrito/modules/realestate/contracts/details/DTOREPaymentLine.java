/*
 * Abstract base for real-estate installment lines, carrying money fields that describe one due
 * payment and adapting them to the generic installment interface through fetch methods. Lines are
 * filled either fresh from an amount, date and type, or by copying another line, and net and
 * remaining values can then be recomputed from amount, penalty, discount and paid parts. Tax
 * details are kept in two money-effect objects whose value is derived from a percent applied to
 * amount or net value. The XML annotations let the listed concrete line types be bound through
 * this abstract type.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.realestate.enums.REInstallmentType;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlSeeAlso({ DTOFineInstallmentLine.class, DTOREOpeningRentContractLine.class, DTOREOpeningSalesLines.class,
	DTORERentalunitsalesLine.class, DTORERentInstalmentLine.class, DTOREReservationLine.class,
	DTOREinitialSalesContractLine.class, DTORESalesLine.class })

public abstract class DTOREPaymentLine extends GeneratedDTOREPaymentLine implements Serializable, IDTOInstallmentLine {

	// Starts a new, unpaid line: it gets a fresh sequential id, net and remaining both equal the
	// amount, paid and penalty are zero, and the enum's text form is stored as type. It returns
	// this so calls can be chained.
	public DTOREPaymentLine updatePaymentData(BigDecimal val, Date currentDate, REInstallmentType type) {
		this.setAmount(val);
		this.setDueDate(currentDate);
		this.setId(SequentialUUID.guiUUID());
		this.setNetValue(val);
		this.setRemainingValue(val);
		this.setPaidValue(BigDecimal.ZERO);
		this.setPenaletyValue(BigDecimal.ZERO);
		this.setType(type.toString());
		return this;
	}

	// Copies every listed field from another line, including its id, so the copy stands for the
	// same installment; remaining value is copied as is, not recomputed.
	public void updateValues(DTOREPaymentLine paymentLine, Boolean copyPaidInstallments) {
		this.setAmount(paymentLine.getAmount());
		this.setDiscountPercentage(paymentLine.getDiscountPercentage());
		this.setDueDate(paymentLine.getDueDate());
		this.setId(paymentLine.getId());
		this.setNetValue(paymentLine.getNetValue());
		// Only when copying is requested and the source has a non-zero system paid value does that
		// value become the paid value; for example source paid 100 and system paid 300 with the
		// flag true gives paid 300 here, and system paid 300 too after the copy below.
		if (ObjectChecker.isNotEmptyOrZero(paymentLine.getSystemPaidValue()) && ObjectChecker.isTrue(copyPaidInstallments)) {
			this.setPaidValue(paymentLine.getSystemPaidValue());    //Set the system paid value from the installment
		} else {
			this.setPaidValue(paymentLine.getPaidValue());
		}
		this.setPenaletyValue(paymentLine.getPenaletyValue());
		this.setType(paymentLine.getType());
		this.setDiscountValue(paymentLine.getDiscountValue());
		this.setInstallmentCode(paymentLine.getInstallmentCode());
		this.setPayed(paymentLine.getPayed());
		this.setRemainingValue(paymentLine.getRemainingValue());
		this.setCollectedByFPValue(paymentLine.getCollectedByFPValue());
		this.setRequestedCollectValue(paymentLine.getRequestedCollectValue());
		this.setSystemPaidValue(paymentLine.getSystemPaidValue());
		this.setRemarks(paymentLine.getRemarks());
		this.setMergeValue1(paymentLine.getMergeValue1());
		this.setMergeValue2(paymentLine.getMergeValue2());
		this.setMergeValue3(paymentLine.getMergeValue3());
		this.setMergeValue4(paymentLine.getMergeValue4());
		this.setMergeValue5(paymentLine.getMergeValue5());
		this.setRefpCreationInfo(paymentLine.getRefpCreationInfo());
		this.setTax1(paymentLine.getTax1());
		this.setTax2(paymentLine.getTax2());
		this.setTotalAfterTaxes(paymentLine.getTotalAfterTaxes());
	}

	// Unlike updatePaymentData, this leaves the id and remaining value untouched and also records
	// an expense type.
	public void updateValues(BigDecimal val, Date currentDate, String type, EntityReferenceData expenseType) {
		this.setAmount(val);
		this.setDueDate(currentDate);
		this.setNetValue(val);
		this.setPaidValue(BigDecimal.ZERO);
		this.setPenaletyValue(BigDecimal.ZERO);
		this.setType(type);
		this.setExpenseType(expenseType);
	}

	// The amount still owed is the remaining value, not the net value.
	public BigDecimal fetchValueToPay() {
		return this.getRemainingValue();
	}

	@Override
	public String fetchCode() {
		return this.getInstallmentCode();
	}

	public Date fetchDueDate() {
		return this.getDueDate();
	}

	public BigDecimal fetchNetValue() {
		return this.getNetValue();
	}

	public void setPaidAmount(BigDecimal value) {
	}

	public BigDecimal fetchPaidAmount() {
		return this.getPaidValue();
	}

	public String fetchType() {
		return this.getType();
	}

	public EntityReferenceData fetchFinancialPaper() {
		return this.getFinancialPaper();
	}

	// Net is amount plus penalty minus discount, and remaining is net minus both system paid and
	// paid values. For example amount 1000, penalty 50, discount 100 gives net 950; with system
	// paid 200 and paid 300 remaining is 450.
	public void updateRemainingAndNet() {
		this.setNetValue(SafeBigDecimal.zero().add(this.getAmount()).add(this.getPenaletyValue()).subtract(this.getDiscountValue()).v());
		this.setRemainingValue(SafeBigDecimal.zero().add(this.getNetValue()).subtract(this.getSystemPaidValue()).subtract(this.getPaidValue()).v());
	}

	@Override
	public Boolean fullyPaid() {
		return this.getPayed();
	}

	public BigDecimal fetchRemaining() {
		return this.getRemainingValue();
	}

	public BigDecimal fetchTotalForInstallmentTracking() {
		return this.getTotalForInstallmentTracking();
	}

	public void updateRemaining(BigDecimal remaining) {
		this.setRemainingValue(remaining);
	}

	public String fetchInstallmentDescription() {
		return this.getInstallmentDescription();
	}

	public Object fetchTax1() {
		return this.getTax1();
	}

	public Object fetchTax2() {
		return this.getTax2();
	}

	// An exempt tax is replaced by a fresh details object with no value computed; otherwise the
	// existing object is reused, so a previously stored percent can survive.
	public void updateTax1(BigDecimal tax1, Boolean calcFromAmount, Boolean tax1IsDeduction, Boolean tax1Exempt, Boolean modifiableTax) {
		if (ObjectChecker.isTrue(tax1Exempt)) {
			this.setTax1(new DTOMoneyEffectDetails().updateNulls());
			return;
		}
		if (this.getTax1() == null) {
			this.setTax1(new DTOMoneyEffectDetails());
		}
		updateTax(tax1, calcFromAmount, tax1IsDeduction, modifiableTax, this.getTax1());
	}

	public void updateTax2(BigDecimal tax2, Boolean calcFromAmount, Boolean tax2IsDeduction, Boolean tax2Exempt, Boolean modifiableTax) {
		if (ObjectChecker.isTrue(tax2Exempt)) {
			this.setTax2(new DTOMoneyEffectDetails().updateNulls());
			return;
		}
		if (this.getTax2() == null) {
			this.setTax2(new DTOMoneyEffectDetails().updateNulls());
		}
		updateTax(tax2, calcFromAmount, tax2IsDeduction, modifiableTax, this.getTax2());
	}

	// The stored max normal percent is overwritten by the given percent only when the tax is not
	// modifiable or no percent is stored yet. For example stored 10, modifiable true and given 14
	// keeps 10 and the value is computed at 10 percent.
	private void updateTax(BigDecimal taxPercent, Boolean calcFromAmount, Boolean taxIsDeduction, Boolean modifiableTax, DTOMoneyEffectDetails tax) {
		tax.updateNulls();
		if (ObjectChecker.isFalse(modifiableTax) || ObjectChecker.isEmptyOrZero(tax.getMaxNormalPercent())) {
			tax.setMaxNormalPercent(taxPercent);
		}
		BigDecimal value;
		// Both the from-amount path and the net path use the stored max normal percent. For
		// example, net 950 at 14 gives 133.00, or -133.00 as a deduction.
		if (ObjectChecker.isTrue(calcFromAmount)) { // from amount
			value = this.getAmount().multiply(tax.getMaxNormalPercent()).divide(BigDecimal.valueOf(100));
		} else { // from net value
			value = this.getNetValue().multiply(tax.getMaxNormalPercent()).divide(BigDecimal.valueOf(100));
		}
		// A deduction tax is stored as a negative value so it lowers a total when added.
		tax.setValue(ObjectChecker.isTrue(taxIsDeduction) ? value.negate() : value);
	}

	// Makes sure both tax objects exist and have their own nulls filled, so later code can read
	// them without null checks.
	public void updateNulls() {
		if (this.getTax1() == null) {
			this.setTax1(new DTOMoneyEffectDetails().updateNulls());
		}
		this.getTax1().updateNulls();
		if (this.getTax2() == null) {
			this.setTax2(new DTOMoneyEffectDetails().updateNulls());
		}
		this.getTax2().updateNulls();
	}
}

/*
 * Holds the values of one installment quotation line as a JAXB-bound, serializable data holder
 * with thirty fields, each read and written only through its own getter and setter. The class is
 * abstract, so only a subclass can be created, and it extends DTODetailLineWithAdditional, so the
 * inherited line state travels with these fields. Amounts, percentages and years are BigDecimal,
 * linked records are EntityReferenceData references, and remark and status are plain strings. No
 * field is derived from another here, so totals, discounts and the monthly installment hold
 * whatever value was last set.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * XmlAccessType.PROPERTY makes JAXB bind through the public getter and setter pairs rather than
 * the private fields, so renaming either half of a pair changes or drops that XML element. No
 * serialVersionUID is declared, so Java derives one from the class shape, and adding, removing or
 * retyping a field changes it.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInstallmentQuotationLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Every field starts as null until a setter runs, and a null BigDecimal is not zero, so any
	 * arithmetic over these values has to test for null first.
	 */
	private BigDecimal adminFees;
	/**
	 * The percentage and value forms of the admin fee discount are stored independently; setting
	 * one leaves the other unchanged.
	 */
	private BigDecimal adminFeesDiscountPercentage;
	private BigDecimal adminFeesDiscountValue;
	/**
	 * Reference fields keep the EntityReferenceData object the caller passed to the setter, not a
	 * copy of it.
	 */
	private EntityReferenceData bank;
	/**
	 * Commission amount and commission percent are not kept consistent by this class; each keeps
	 * its own last value.
	 */
	private BigDecimal bankCommission;
	private BigDecimal bankCommissionPercent;
	/**
	 * Car price and its two discount forms are separate values; the discounted price is not
	 * computed or stored here.
	 */
	private BigDecimal carPrice;
	private BigDecimal carPriceDiscount;
	private BigDecimal carPricePercentageDiscount;
	/**
	 * Down payment amount and percent are independent fields, so a change to one is not reflected
	 * in the other.
	 */
	private BigDecimal downPayment;
	private BigDecimal downPaymentPercent;
	private EntityReferenceData financeCompany;
	private BigDecimal financingAmount;
	private EntityReferenceData installmentProgram;
	/**
	 * Years are a BigDecimal, so a fractional value such as 2.5 can be stored as is, with no
	 * rounding here.
	 */
	private BigDecimal installmentYears;
	private EntityReferenceData insuranceCompany;
	private BigDecimal insurancePercentageDiscount;
	private EntityReferenceData insuranceProgram;
	private BigDecimal insuranceValue;
	private BigDecimal insuranceValueDiscount;
	private EntityReferenceData item;
	/**
	 * The monthly installment is not calculated here from the financing amount and years; it is
	 * only the value last set.
	 */
	private BigDecimal monthlyInstallmentAmount;
	private BigDecimal netValue;
	private BigDecimal otherExpenses;
	private EntityReferenceData ref1;
	/**
	 * Status is a free String; no set of allowed values is checked, so any text, empty or null is
	 * accepted.
	 */
	private String remark;
	private String status;
	private EntityReferenceData subItem;
	/**
	 * Total and total discounts are stored, not summed from the individual discount and fee
	 * fields.
	 */
	private BigDecimal total;
	private BigDecimal totalDiscounts;

	/**
	 * Each getter returns the stored reference directly; BigDecimal is immutable, so a caller
	 * cannot change this line's value through the returned object.
	 */
	public BigDecimal getAdminFees() {
		return adminFees;
	}

	public BigDecimal getAdminFeesDiscountPercentage() {
		return adminFeesDiscountPercentage;
	}

	public BigDecimal getAdminFeesDiscountValue() {
		return adminFeesDiscountValue;
	}

	public EntityReferenceData getBank() {
		return bank;
	}

	public BigDecimal getBankCommission() {
		return bankCommission;
	}

	public BigDecimal getBankCommissionPercent() {
		return bankCommissionPercent;
	}

	public BigDecimal getCarPrice() {
		return carPrice;
	}

	public BigDecimal getCarPriceDiscount() {
		return carPriceDiscount;
	}

	public BigDecimal getCarPricePercentageDiscount() {
		return carPricePercentageDiscount;
	}

	public BigDecimal getDownPayment() {
		return downPayment;
	}

	public BigDecimal getDownPaymentPercent() {
		return downPaymentPercent;
	}

	public EntityReferenceData getFinanceCompany() {
		return financeCompany;
	}

	public BigDecimal getFinancingAmount() {
		return financingAmount;
	}

	public EntityReferenceData getInstallmentProgram() {
		return installmentProgram;
	}

	public BigDecimal getInstallmentYears() {
		return installmentYears;
	}

	public EntityReferenceData getInsuranceCompany() {
		return insuranceCompany;
	}

	public BigDecimal getInsurancePercentageDiscount() {
		return insurancePercentageDiscount;
	}

	public EntityReferenceData getInsuranceProgram() {
		return insuranceProgram;
	}

	public BigDecimal getInsuranceValue() {
		return insuranceValue;
	}

	public BigDecimal getInsuranceValueDiscount() {
		return insuranceValueDiscount;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public BigDecimal getMonthlyInstallmentAmount() {
		return monthlyInstallmentAmount;
	}

	public BigDecimal getNetValue() {
		return netValue;
	}

	public BigDecimal getOtherExpenses() {
		return otherExpenses;
	}

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public String getRemark() {
		return remark;
	}

	public String getStatus() {
		return status;
	}

	public EntityReferenceData getSubItem() {
		return subItem;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public BigDecimal getTotalDiscounts() {
		return totalDiscounts;
	}

	/**
	 * Each setter assigns the argument as given, with no null check, scaling or rounding;
	 * BigDecimal keeps its scale, so 10.0 and 10.00 stay distinct, equals between them returns
	 * false while compareTo returns 0.
	 */
	public void setAdminFees(BigDecimal adminFees) {
		this.adminFees = adminFees;
	}

	public void setAdminFeesDiscountPercentage(BigDecimal adminFeesDiscountPercentage) {
		this.adminFeesDiscountPercentage = adminFeesDiscountPercentage;
	}

	public void setAdminFeesDiscountValue(BigDecimal adminFeesDiscountValue) {
		this.adminFeesDiscountValue = adminFeesDiscountValue;
	}

	public void setBank(EntityReferenceData bank) {
		this.bank = bank;
	}

	public void setBankCommission(BigDecimal bankCommission) {
		this.bankCommission = bankCommission;
	}

	public void setBankCommissionPercent(BigDecimal bankCommissionPercent) {
		this.bankCommissionPercent = bankCommissionPercent;
	}

	public void setCarPrice(BigDecimal carPrice) {
		this.carPrice = carPrice;
	}

	public void setCarPriceDiscount(BigDecimal carPriceDiscount) {
		this.carPriceDiscount = carPriceDiscount;
	}

	public void setCarPricePercentageDiscount(BigDecimal carPricePercentageDiscount) {
		this.carPricePercentageDiscount = carPricePercentageDiscount;
	}

	public void setDownPayment(BigDecimal downPayment) {
		this.downPayment = downPayment;
	}

	public void setDownPaymentPercent(BigDecimal downPaymentPercent) {
		this.downPaymentPercent = downPaymentPercent;
	}

	public void setFinanceCompany(EntityReferenceData financeCompany) {
		this.financeCompany = financeCompany;
	}

	public void setFinancingAmount(BigDecimal financingAmount) {
		this.financingAmount = financingAmount;
	}

	public void setInstallmentProgram(EntityReferenceData installmentProgram) {
		this.installmentProgram = installmentProgram;
	}

	public void setInstallmentYears(BigDecimal installmentYears) {
		this.installmentYears = installmentYears;
	}

	public void setInsuranceCompany(EntityReferenceData insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}

	public void setInsurancePercentageDiscount(BigDecimal insurancePercentageDiscount) {
		this.insurancePercentageDiscount = insurancePercentageDiscount;
	}

	public void setInsuranceProgram(EntityReferenceData insuranceProgram) {
		this.insuranceProgram = insuranceProgram;
	}

	public void setInsuranceValue(BigDecimal insuranceValue) {
		this.insuranceValue = insuranceValue;
	}

	public void setInsuranceValueDiscount(BigDecimal insuranceValueDiscount) {
		this.insuranceValueDiscount = insuranceValueDiscount;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public void setMonthlyInstallmentAmount(BigDecimal monthlyInstallmentAmount) {
		this.monthlyInstallmentAmount = monthlyInstallmentAmount;
	}

	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}

	public void setOtherExpenses(BigDecimal otherExpenses) {
		this.otherExpenses = otherExpenses;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubItem(EntityReferenceData subItem) {
		this.subItem = subItem;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public void setTotalDiscounts(BigDecimal totalDiscounts) {
		this.totalDiscounts = totalDiscounts;
	}
}

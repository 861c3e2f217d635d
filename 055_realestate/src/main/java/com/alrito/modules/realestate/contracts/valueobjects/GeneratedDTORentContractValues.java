/*
 * Holds the money terms of a rent contract as independent nullable properties. These are rent per
 * period and per year, two totals, and commission, insurance, maintenance and water amounts, each
 * as a percentage and a value. They also include a currency rate, a yearly increase, increases for
 * years 2 to 10 and discounts for years 1 to 10. No member is derived from another, so any link
 * between a percentage and its value, or between a total and its parts, is set by whoever fills
 * the object.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;

/**
 * The class is Serializable but declares no serialVersionUID, so Java computes one from the class
 * structure. Adding, removing or renaming a member therefore changes that UID and stops older
 * serialized instances from being read.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTORentContractValues implements java.io.Serializable {

	/**
	 * The addedYearPercentage and addedYearValue indexes run from 2 to 10, with no year 1 member,
	 * while the yearNDiscount members run from 1 to 10. The members are listed in text order, so
	 * index 10 appears before 2.
	 */
	public BigDecimal getAddedYearPercentage10() {
		return this.addedYearPercentage10;
	}
	public BigDecimal getAddedYearPercentage2() {
		return this.addedYearPercentage2;
	}
	public BigDecimal getAddedYearPercentage3() {
		return this.addedYearPercentage3;
	}
	public BigDecimal getAddedYearPercentage4() {
		return this.addedYearPercentage4;
	}
	public BigDecimal getAddedYearPercentage5() {
		return this.addedYearPercentage5;
	}
	public BigDecimal getAddedYearPercentage6() {
		return this.addedYearPercentage6;
	}
	public BigDecimal getAddedYearPercentage7() {
		return this.addedYearPercentage7;
	}
	public BigDecimal getAddedYearPercentage8() {
		return this.addedYearPercentage8;
	}
	public BigDecimal getAddedYearPercentage9() {
		return this.addedYearPercentage9;
	}
	/**
	 * Each addedYearValueN sits beside the addedYearPercentageN with the same index, but the two
	 * are stored independently, so setting one leaves the other untouched.
	 */
	public BigDecimal getAddedYearValue10() {
		return this.addedYearValue10;
	}
	public BigDecimal getAddedYearValue2() {
		return this.addedYearValue2;
	}
	public BigDecimal getAddedYearValue3() {
		return this.addedYearValue3;
	}
	public BigDecimal getAddedYearValue4() {
		return this.addedYearValue4;
	}
	public BigDecimal getAddedYearValue5() {
		return this.addedYearValue5;
	}
	public BigDecimal getAddedYearValue6() {
		return this.addedYearValue6;
	}
	public BigDecimal getAddedYearValue7() {
		return this.addedYearValue7;
	}
	public BigDecimal getAddedYearValue8() {
		return this.addedYearValue8;
	}
	public BigDecimal getAddedYearValue9() {
		return this.addedYearValue9;
	}
	/**
	 * commissionCollection and commissionCollectionPercentage form a pair separate from
	 * commissionValue and commissionPercentage, and all four are stored independently of each
	 * other.
	 */
	public BigDecimal getCommissionCollection() {
		return this.commissionCollection;
	}
	public BigDecimal getCommissionCollectionPercentage() {
		return this.commissionCollectionPercentage;
	}
	public BigDecimal getCommissionPercentage() {
		return this.commissionPercentage;
	}
	public BigDecimal getCommissionValue() {
		return this.commissionValue;
	}
	/**
	 * currencyRate is a bare BigDecimal. The only money-typed member is rentValuePerYear, a
	 * DTOMoney, and every other amount here is a BigDecimal with no currency attached.
	 */
	public BigDecimal getCurrencyRate() {
		return this.currencyRate;
	}
	public BigDecimal getInsurancePercentage() {
		return this.insurancePercentage;
	}
	public BigDecimal getInsuranceValue() {
		return this.insuranceValue;
	}
	public BigDecimal getMaintenancePercentage() {
		return this.maintenancePercentage;
	}
	public BigDecimal getMaintenanceValue() {
		return this.maintenanceValue;
	}
	/**
	 * rentValuePerPeriod is a BigDecimal while rentValuePerYear is a DTOMoney, so the two are read
	 * and written through different types, and neither is converted into the other here.
	 */
	public BigDecimal getRentValuePerPeriod() {
		return this.rentValuePerPeriod;
	}
	/**
	 * totalContractValue and totalRentValue are stored values, not sums. For example, calling
	 * setMaintenanceValue afterwards leaves both totals exactly as they were.
	 */
	public BigDecimal getTotalContractValue() {
		return this.totalContractValue;
	}
	public BigDecimal getTotalRentValue() {
		return this.totalRentValue;
	}
	public BigDecimal getWaterExpensePercentage() {
		return this.waterExpensePercentage;
	}
	public BigDecimal getWaterExpenseValue() {
		return this.waterExpenseValue;
	}
	public BigDecimal getYear10Discount() {
		return this.year10Discount;
	}
	public BigDecimal getYear1Discount() {
		return this.year1Discount;
	}
	public BigDecimal getYear2Discount() {
		return this.year2Discount;
	}
	public BigDecimal getYear3Discount() {
		return this.year3Discount;
	}
	public BigDecimal getYear4Discount() {
		return this.year4Discount;
	}
	public BigDecimal getYear5Discount() {
		return this.year5Discount;
	}
	public BigDecimal getYear6Discount() {
		return this.year6Discount;
	}
	public BigDecimal getYear7Discount() {
		return this.year7Discount;
	}
	public BigDecimal getYear8Discount() {
		return this.year8Discount;
	}
	public BigDecimal getYear9Discount() {
		return this.year9Discount;
	}
	/**
	 * yearlyAddedPercentage and yearlyAddedValue are single values kept beside the per-year
	 * addedYear members, and nothing here chooses between them or fills one from the other.
	 */
	public BigDecimal getYearlyAddedPercentage() {
		return this.yearlyAddedPercentage;
	}
	public BigDecimal getYearlyAddedValue() {
		return this.yearlyAddedValue;
	}
	/**
	 * compoundIncrease, treatMaintenanceAsInstallments and treatWaterAsInstallments are Boolean
	 * wrappers that can be null as well as true or false. Writing if (dto.getCompoundIncrease())
	 * throws NullPointerException when the flag was never set.
	 */
	public Boolean getCompoundIncrease() {
		return this.compoundIncrease;
	}
	public Boolean getTreatMaintenanceAsInstallments() {
		return this.treatMaintenanceAsInstallments;
	}
	public Boolean getTreatWaterAsInstallments() {
		return this.treatWaterAsInstallments;
	}
	/**
	 * The getter returns the same DTOMoney instance that setRentValuePerYear stored, without a
	 * copy.
	 */
	public DTOMoney getRentValuePerYear() {
		return this.rentValuePerYear;
	}
	/**
	 * Setters accept null and any scale or sign. BigDecimal is immutable, so sharing an instance
	 * with the caller cannot change the stored amount later.
	 */
	public void setAddedYearPercentage10(BigDecimal val) {
		this.addedYearPercentage10 = val;
	}
	public void setAddedYearPercentage2(BigDecimal val) {
		this.addedYearPercentage2 = val;
	}
	public void setAddedYearPercentage3(BigDecimal val) {
		this.addedYearPercentage3 = val;
	}
	public void setAddedYearPercentage4(BigDecimal val) {
		this.addedYearPercentage4 = val;
	}
	public void setAddedYearPercentage5(BigDecimal val) {
		this.addedYearPercentage5 = val;
	}
	public void setAddedYearPercentage6(BigDecimal val) {
		this.addedYearPercentage6 = val;
	}
	public void setAddedYearPercentage7(BigDecimal val) {
		this.addedYearPercentage7 = val;
	}
	public void setAddedYearPercentage8(BigDecimal val) {
		this.addedYearPercentage8 = val;
	}
	public void setAddedYearPercentage9(BigDecimal val) {
		this.addedYearPercentage9 = val;
	}
	public void setAddedYearValue10(BigDecimal val) {
		this.addedYearValue10 = val;
	}
	public void setAddedYearValue2(BigDecimal val) {
		this.addedYearValue2 = val;
	}
	public void setAddedYearValue3(BigDecimal val) {
		this.addedYearValue3 = val;
	}
	public void setAddedYearValue4(BigDecimal val) {
		this.addedYearValue4 = val;
	}
	public void setAddedYearValue5(BigDecimal val) {
		this.addedYearValue5 = val;
	}
	public void setAddedYearValue6(BigDecimal val) {
		this.addedYearValue6 = val;
	}
	public void setAddedYearValue7(BigDecimal val) {
		this.addedYearValue7 = val;
	}
	public void setAddedYearValue8(BigDecimal val) {
		this.addedYearValue8 = val;
	}
	public void setAddedYearValue9(BigDecimal val) {
		this.addedYearValue9 = val;
	}
	public void setCommissionCollection(BigDecimal val) {
		this.commissionCollection = val;
	}
	public void setCommissionCollectionPercentage(BigDecimal val) {
		this.commissionCollectionPercentage = val;
	}
	public void setCommissionPercentage(BigDecimal val) {
		this.commissionPercentage = val;
	}
	public void setCommissionValue(BigDecimal val) {
		this.commissionValue = val;
	}
	public void setCompoundIncrease(Boolean val) {
		this.compoundIncrease = val;
	}
	public void setCurrencyRate(BigDecimal val) {
		this.currencyRate = val;
	}
	public void setInsurancePercentage(BigDecimal val) {
		this.insurancePercentage = val;
	}
	public void setInsuranceValue(BigDecimal val) {
		this.insuranceValue = val;
	}
	public void setMaintenancePercentage(BigDecimal val) {
		this.maintenancePercentage = val;
	}
	public void setMaintenanceValue(BigDecimal val) {
		this.maintenanceValue = val;
	}
	public void setRentValuePerPeriod(BigDecimal val) {
		this.rentValuePerPeriod = val;
	}
	public void setRentValuePerYear(DTOMoney val) {
		this.rentValuePerYear = val;
	}
	public void setTotalContractValue(BigDecimal val) {
		this.totalContractValue = val;
	}
	public void setTotalRentValue(BigDecimal val) {
		this.totalRentValue = val;
	}
	public void setTreatMaintenanceAsInstallments(Boolean val) {
		this.treatMaintenanceAsInstallments = val;
	}
	public void setTreatWaterAsInstallments(Boolean val) {
		this.treatWaterAsInstallments = val;
	}
	public void setWaterExpensePercentage(BigDecimal val) {
		this.waterExpensePercentage = val;
	}
	public void setWaterExpenseValue(BigDecimal val) {
		this.waterExpenseValue = val;
	}
	/**
	 * The discounts for years 1 to 10 are separate members, not a list, so code that loops over
	 * years must call each accessor by name; for example, year 3 maps to setYear3Discount.
	 */
	public void setYear10Discount(BigDecimal val) {
		this.year10Discount = val;
	}
	public void setYear1Discount(BigDecimal val) {
		this.year1Discount = val;
	}
	public void setYear2Discount(BigDecimal val) {
		this.year2Discount = val;
	}
	public void setYear3Discount(BigDecimal val) {
		this.year3Discount = val;
	}
	public void setYear4Discount(BigDecimal val) {
		this.year4Discount = val;
	}
	public void setYear5Discount(BigDecimal val) {
		this.year5Discount = val;
	}
	public void setYear6Discount(BigDecimal val) {
		this.year6Discount = val;
	}
	public void setYear7Discount(BigDecimal val) {
		this.year7Discount = val;
	}
	public void setYear8Discount(BigDecimal val) {
		this.year8Discount = val;
	}
	public void setYear9Discount(BigDecimal val) {
		this.year9Discount = val;
	}
	public void setYearlyAddedPercentage(BigDecimal val) {
		this.yearlyAddedPercentage = val;
	}
	public void setYearlyAddedValue(BigDecimal val) {
		this.yearlyAddedValue = val;
	}
	/**
	 * Unset BigDecimal fields stay null rather than zero, so arithmetic such as
	 * getTotalRentValue().add(x) throws NullPointerException until the value is set.
	 */
	private BigDecimal addedYearPercentage10;
	private BigDecimal addedYearPercentage2;
	private BigDecimal addedYearPercentage3;
	private BigDecimal addedYearPercentage4;
	private BigDecimal addedYearPercentage5;
	private BigDecimal addedYearPercentage6;
	private BigDecimal addedYearPercentage7;
	private BigDecimal addedYearPercentage8;
	private BigDecimal addedYearPercentage9;
	private BigDecimal addedYearValue10;
	private BigDecimal addedYearValue2;
	private BigDecimal addedYearValue3;
	private BigDecimal addedYearValue4;
	private BigDecimal addedYearValue5;
	private BigDecimal addedYearValue6;
	private BigDecimal addedYearValue7;
	private BigDecimal addedYearValue8;
	private BigDecimal addedYearValue9;
	private BigDecimal commissionCollection;
	private BigDecimal commissionCollectionPercentage;
	private BigDecimal commissionPercentage;
	private BigDecimal commissionValue;
	private BigDecimal currencyRate;
	private BigDecimal insurancePercentage;
	private BigDecimal insuranceValue;
	private BigDecimal maintenancePercentage;
	private BigDecimal maintenanceValue;
	private BigDecimal rentValuePerPeriod;
	private BigDecimal totalContractValue;
	private BigDecimal totalRentValue;
	private BigDecimal waterExpensePercentage;
	private BigDecimal waterExpenseValue;
	private BigDecimal year10Discount;
	private BigDecimal year1Discount;
	private BigDecimal year2Discount;
	private BigDecimal year3Discount;
	private BigDecimal year4Discount;
	private BigDecimal year5Discount;
	private BigDecimal year6Discount;
	private BigDecimal year7Discount;
	private BigDecimal year8Discount;
	private BigDecimal year9Discount;
	private BigDecimal yearlyAddedPercentage;
	private BigDecimal yearlyAddedValue;
	private Boolean compoundIncrease;
	private Boolean treatMaintenanceAsInstallments;
	private Boolean treatWaterAsInstallments;
	private DTOMoney rentValuePerYear;
}

/*
 * Holds one line of per-category cost, price, tax and count figures as an abstract data-transfer
 * object that JAXB reads and writes through its getter and setter pairs. Each setter stores its
 * argument unchanged and each getter returns it. No figure is computed, rounded or checked against
 * another here, so callers may fill the line in any order.
 */
package com.alrito.modules.housing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Property access means each public getter and setter pair, not the private field, names the XML
 * element, so renaming an accessor renames the element while renaming a field does not.
 */
@SuppressWarnings("rawtypes")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOEstimatedAudienceCategLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData attendantsCategory;
	/**
	 * These BigDecimal amounts keep the scale they are given, and BigDecimal.equals treats 5.0 and
	 * 5.00 as different, so comparisons of these figures need compareTo.
	 */
	private BigDecimal attendantCost;
	private BigDecimal attendantPriceBeforeTax;
	/**
	 * count and categoryTotal are Integer wrappers, so null means unset, and unboxing either into
	 * an int, for example in arithmetic, throws NullPointerException when nothing was set.
	 */
	private Integer count;
	private BigDecimal costAllocation;
	private Integer categoryTotal;
	private BigDecimal percentageFromTotals;
	private BigDecimal priceWithTax;
	private BigDecimal profitMargin;
	private BigDecimal salesPrice;
	/**
	 * The tax percent and value pairs are stored independently: setting tax1Percent to 15 leaves
	 * tax1Value as it was, so the code that fills the line must set both to keep them in step.
	 */
	private BigDecimal tax1Percent;
	private BigDecimal tax1Value;
	private BigDecimal tax2Percent;
	private BigDecimal tax2Value;
	private BigDecimal totalCost;

	public BigDecimal getAttendantCost() {
		return attendantCost;
	}

	public BigDecimal getAttendantPriceBeforeTax() {
		return attendantPriceBeforeTax;
	}

	public BigDecimal getCostAllocation() {
		return costAllocation;
	}

	public BigDecimal getPercentageFromTotals() {
		return percentageFromTotals;
	}

	public BigDecimal getPriceWithTax() {
		return priceWithTax;
	}

	public BigDecimal getProfitMargin() {
		return profitMargin;
	}

	public BigDecimal getSalesPrice() {
		return salesPrice;
	}

	public BigDecimal getTax1Percent() {
		return tax1Percent;
	}

	public BigDecimal getTax1Value() {
		return tax1Value;
	}

	public BigDecimal getTax2Percent() {
		return tax2Percent;
	}

	public BigDecimal getTax2Value() {
		return tax2Value;
	}

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public EntityReferenceData getAttendantsCategory() {
		return attendantsCategory;
	}

	public Integer getCategoryTotal() {
		return categoryTotal;
	}

	public Integer getCount() {
		return count;
	}

	public void setAttendantCost(BigDecimal attendantCost) {
		this.attendantCost = attendantCost;
	}

	public void setAttendantPriceBeforeTax(BigDecimal attendantPriceBeforeTax) {
		this.attendantPriceBeforeTax = attendantPriceBeforeTax;
	}

	public void setAttendantsCategory(EntityReferenceData attendantsCategory) {
		this.attendantsCategory = attendantsCategory;
	}

	public void setCategoryTotal(Integer categoryTotal) {
		this.categoryTotal = categoryTotal;
	}

	public void setCostAllocation(BigDecimal costAllocation) {
		this.costAllocation = costAllocation;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setPercentageFromTotals(BigDecimal percentageFromTotals) {
		this.percentageFromTotals = percentageFromTotals;
	}

	public void setPriceWithTax(BigDecimal priceWithTax) {
		this.priceWithTax = priceWithTax;
	}

	public void setProfitMargin(BigDecimal profitMargin) {
		this.profitMargin = profitMargin;
	}

	public void setSalesPrice(BigDecimal salesPrice) {
		this.salesPrice = salesPrice;
	}

	public void setTax1Percent(BigDecimal tax1Percent) {
		this.tax1Percent = tax1Percent;
	}

	public void setTax1Value(BigDecimal tax1Value) {
		this.tax1Value = tax1Value;
	}

	public void setTax2Percent(BigDecimal tax2Percent) {
		this.tax2Percent = tax2Percent;
	}

	public void setTax2Value(BigDecimal tax2Value) {
		this.tax2Value = tax2Value;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

}

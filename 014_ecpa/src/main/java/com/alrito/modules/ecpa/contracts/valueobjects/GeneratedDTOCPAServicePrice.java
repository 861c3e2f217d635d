/*
 * Abstract, serializable price breakdown for a service: actual, calculated and net values, four
 * tax percentage and tax value pairs, and four discount details. The class does no arithmetic, and
 * net, tax and discount figures are stored independently. For example, setting taxPercentage
 * leaves taxValue untouched. JAXB binds each value through its get/set pair.
 */
package com.alrito.modules.ecpa.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAServicePrice implements Serializable{

	/**
	 * actualVal and calculatedVal are separate fields; neither setter updates the other or
	 * netValue.
	 */
	private BigDecimal actualVal;
	private BigDecimal calculatedVal;
	private BigDecimal netValue;
	/**
	 * Tax slots are unnumbered, 2, 3 and 4, each a percentage with a matching value. An unset slot
	 * reads as null, not zero, so sums over them need a null check before BigDecimal.add.
	 */
	private BigDecimal taxPercentage2;
	private BigDecimal taxPercentage3;
	private BigDecimal taxPercentage4;
	private BigDecimal taxPercentage;
	private BigDecimal taxValue2;
	private BigDecimal taxValue3;
	private BigDecimal taxValue4;
	private BigDecimal taxValue;
	/**
	 * Four discount slots, each kept by reference exactly as set, or null when never set.
	 */
	private DTOMoneyEffectDetails discount1;
	private DTOMoneyEffectDetails discount2;
	private DTOMoneyEffectDetails discount3;
	private DTOMoneyEffectDetails discount4;
	
	public BigDecimal getActualVal() {
		return actualVal;
	}
	public BigDecimal getCalculatedVal() {
		return calculatedVal;
	}
	public BigDecimal getNetValue() {
		return netValue;
	}
	public BigDecimal getTaxPercentage() {
		return taxPercentage;
	}
	public BigDecimal getTaxPercentage2() {
		return taxPercentage2;
	}
	public BigDecimal getTaxPercentage3() {
		return taxPercentage3;
	}
	public BigDecimal getTaxPercentage4() {
		return taxPercentage4;
	}
	public BigDecimal getTaxValue() {
		return taxValue;
	}
	public BigDecimal getTaxValue2() {
		return taxValue2;
	}
	public BigDecimal getTaxValue3() {
		return taxValue3;
	}
	public BigDecimal getTaxValue4() {
		return taxValue4;
	}
	public DTOMoneyEffectDetails getDiscount1() {
		return discount1;
	}
	public DTOMoneyEffectDetails getDiscount2() {
		return discount2;
	}
	public DTOMoneyEffectDetails getDiscount3() {
		return discount3;
	}
	public DTOMoneyEffectDetails getDiscount4() {
		return discount4;
	}
	/**
	 * Setters do no rounding, scale change or sign check on the BigDecimal they receive.
	 */
	public void setActualVal(BigDecimal actualVal) {
		this.actualVal = actualVal;
	}
	public void setCalculatedVal(BigDecimal calculatedVal) {
		this.calculatedVal = calculatedVal;
	}
	public void setDiscount1(DTOMoneyEffectDetails discount1) {
		this.discount1 = discount1;
	}
	public void setDiscount2(DTOMoneyEffectDetails discount2) {
		this.discount2 = discount2;
	}
	public void setDiscount3(DTOMoneyEffectDetails discount3) {
		this.discount3 = discount3;
	}
	public void setDiscount4(DTOMoneyEffectDetails discount4) {
		this.discount4 = discount4;
	}
	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}
	public void setTaxPercentage(BigDecimal taxPercentage) {
		this.taxPercentage = taxPercentage;
	}
	public void setTaxPercentage2(BigDecimal taxPercentage2) {
		this.taxPercentage2 = taxPercentage2;
	}
	public void setTaxPercentage3(BigDecimal taxPercentage3) {
		this.taxPercentage3 = taxPercentage3;
	}
	public void setTaxPercentage4(BigDecimal taxPercentage4) {
		this.taxPercentage4 = taxPercentage4;
	}
	public void setTaxValue(BigDecimal taxValue) {
		this.taxValue = taxValue;
	}
	public void setTaxValue2(BigDecimal taxValue2) {
		this.taxValue2 = taxValue2;
	}
	public void setTaxValue3(BigDecimal taxValue3) {
		this.taxValue3 = taxValue3;
	}
	public void setTaxValue4(BigDecimal taxValue4) {
		this.taxValue4 = taxValue4;
	}
	
	
}

/*
 * Holds one aggregate addition/deduction line: transaction money, a discount given as both a
 * percentage and a value, a net value, and two DTOFATax slots each for additions and for
 * discounts. Nothing here computes or cross-checks these figures, so whoever fills the line must
 * keep discountPercentage, discountValue and netValue in agreement.
 */
package com.alrito.modules.fixedassets.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAggrAdditionDeductionLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * The taxes are numbered fields rather than a list, so a line carries at most two addition
	 * taxes; a third would need new fields and accessors.
	 */
	private com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax additionTax1;
	private com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax additionTax2;
	/**
	 * No scale or range is enforced; any BigDecimal, including a negative value or one above 100,
	 * is stored as given.
	 */
	private java.math.BigDecimal discountPercentage;
	/**
	 * Same fixed two-slot layout as the addition taxes, kept apart so that discount and addition
	 * taxes never share a slot.
	 */
	private com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax discountTax1;
	private com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax discountTax2;
	private java.math.BigDecimal discountValue;
	/**
	 * Typed DTOTransactionMoney, unlike the DTOMoney amounts on the depreciation lines.
	 */
	private com.alrito.contracts.common.dtos.DTOTransactionMoney money;
	/**
	 * A bare BigDecimal with no currency of its own.
	 */
	private java.math.BigDecimal netValue;

	public com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax getAdditionTax1() {
		return additionTax1;
	}

	public void setAdditionTax1(com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax additionTax1) {
		this.additionTax1 = additionTax1;
	}

	public com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax getAdditionTax2() {
		return additionTax2;
	}

	public void setAdditionTax2(com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax additionTax2) {
		this.additionTax2 = additionTax2;
	}

	public java.math.BigDecimal getDiscountPercentage() {
		return discountPercentage;
	}

	public void setDiscountPercentage(java.math.BigDecimal discountPercentage) {
		this.discountPercentage = discountPercentage;
	}

	public com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax getDiscountTax1() {
		return discountTax1;
	}

	public void setDiscountTax1(com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax discountTax1) {
		this.discountTax1 = discountTax1;
	}

	public com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax getDiscountTax2() {
		return discountTax2;
	}

	public void setDiscountTax2(com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax discountTax2) {
		this.discountTax2 = discountTax2;
	}

	public java.math.BigDecimal getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(java.math.BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getMoney() {
		return money;
	}

	public void setMoney(com.alrito.contracts.common.dtos.DTOTransactionMoney money) {
		this.money = money;
	}

	public java.math.BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(java.math.BigDecimal netValue) {
		this.netValue = netValue;
	}
}

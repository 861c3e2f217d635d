/*
 * Holds money amounts as six BigDecimal fields and thirteen DTOMoneyEffectDetails slots: eight
 * numbered discounts, headerDicount and tax1 to tax4. All fields start null. updateNulls replaces
 * every null with zero or a new effect and then lets each effect fill its own fields. resetMoney
 * relies on that before it zeroes price, unitPrice, netValue and each effect's value and
 * afterValue. fetchDiscountEffect picks one of the eight numbered discounts by DiscountLocation.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.modules.commonbasic.enums.DiscountLocation;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOInvoiceLineMoney implements Serializable {

	/**
	 * Plain amounts such as custom start null; updateNulls turns each null one into
	 * BigDecimal.ZERO and keeps any value already set.
	 */
	private BigDecimal custom;
	/**
	 * These are the eight numbered discount slots that fetchDiscountEffect reaches by
	 * DiscountLocation; like headerDicount and tax1 to tax4, they stay null until updateNulls
	 * creates them.
	 */
	private DTOMoneyEffectDetails discount1;
	private DTOMoneyEffectDetails discount2;
	private DTOMoneyEffectDetails discount3;
	private DTOMoneyEffectDetails discount4;
	private DTOMoneyEffectDetails discount5;
	private DTOMoneyEffectDetails discount6;
	private DTOMoneyEffectDetails discount7;
	private DTOMoneyEffectDetails discount8;
	private DTOMoneyEffectDetails headerDicount;
	private BigDecimal netValue;
	private BigDecimal price;
	private DTOMoneyEffectDetails tax1;
	private DTOMoneyEffectDetails tax2;
	private DTOMoneyEffectDetails tax3;
	private DTOMoneyEffectDetails tax4;
	private BigDecimal totalCashShare;
	private BigDecimal totalPaymentMethodShare;
	private BigDecimal unitPrice;

	public BigDecimal getCustom() {
		return custom;
	}

	public void setCustom(BigDecimal custom) {
		this.custom = custom;
	}

	public DTOMoneyEffectDetails getDiscount1() {
		return discount1;
	}

	public void setDiscount1(DTOMoneyEffectDetails discount1) {
		this.discount1 = discount1;
	}

	public DTOMoneyEffectDetails getDiscount2() {
		return discount2;
	}

	public void setDiscount2(DTOMoneyEffectDetails discount2) {
		this.discount2 = discount2;
	}

	public DTOMoneyEffectDetails getDiscount3() {
		return discount3;
	}

	public void setDiscount3(DTOMoneyEffectDetails discount3) {
		this.discount3 = discount3;
	}

	public DTOMoneyEffectDetails getDiscount4() {
		return discount4;
	}

	public void setDiscount4(DTOMoneyEffectDetails discount4) {
		this.discount4 = discount4;
	}

	public DTOMoneyEffectDetails getDiscount5() {
		return discount5;
	}

	public void setDiscount5(DTOMoneyEffectDetails discount5) {
		this.discount5 = discount5;
	}

	public DTOMoneyEffectDetails getDiscount6() {
		return discount6;
	}

	public void setDiscount6(DTOMoneyEffectDetails discount6) {
		this.discount6 = discount6;
	}

	public DTOMoneyEffectDetails getDiscount7() {
		return discount7;
	}

	public void setDiscount7(DTOMoneyEffectDetails discount7) {
		this.discount7 = discount7;
	}

	public DTOMoneyEffectDetails getDiscount8() {
		return discount8;
	}

	public void setDiscount8(DTOMoneyEffectDetails discount8) {
		this.discount8 = discount8;
	}

	public DTOMoneyEffectDetails getHeaderDicount() {
		return headerDicount;
	}

	public void setHeaderDicount(DTOMoneyEffectDetails headerDicount) {
		this.headerDicount = headerDicount;
	}

	public BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public DTOMoneyEffectDetails getTax1() {
		return tax1;
	}

	public void setTax1(DTOMoneyEffectDetails tax1) {
		this.tax1 = tax1;
	}

	public DTOMoneyEffectDetails getTax2() {
		return tax2;
	}

	public void setTax2(DTOMoneyEffectDetails tax2) {
		this.tax2 = tax2;
	}

	public DTOMoneyEffectDetails getTax3() {
		return tax3;
	}

	public void setTax3(DTOMoneyEffectDetails tax3) {
		this.tax3 = tax3;
	}

	public DTOMoneyEffectDetails getTax4() {
		return tax4;
	}

	public void setTax4(DTOMoneyEffectDetails tax4) {
		this.tax4 = tax4;
	}

	public BigDecimal getTotalCashShare() {
		return totalCashShare;
	}

	public void setTotalCashShare(BigDecimal totalCashShare) {
		this.totalCashShare = totalCashShare;
	}

	public BigDecimal getTotalPaymentMethodShare() {
		return totalPaymentMethodShare;
	}

	public void setTotalPaymentMethodShare(BigDecimal totalPaymentMethodShare) {
		this.totalPaymentMethodShare = totalPaymentMethodShare;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	/**
	 * A null argument throws NullPointerException at the switch. The slot returned is null if
	 * updateNulls has not run yet. For example, Discount3 returns the same object that
	 * getDiscount3() holds.
	 */
	public DTOMoneyEffectDetails fetchDiscountEffect(DiscountLocation arg0) {
		// The location names the discount effect of the same number.
		switch (arg0) {
		case Discount1: return getDiscount1();
		case Discount2: return getDiscount2();
		case Discount3: return getDiscount3();
		case Discount4: return getDiscount4();
		case Discount5: return getDiscount5();
		case Discount6: return getDiscount6();
		case Discount7: return getDiscount7();
		case Discount8: return getDiscount8();
		// Every current DiscountLocation constant has its own case, so this branch answers only a
		// constant without one.
		default: return null;
		}
	}

	/**
	 * Prices and effects are zeroed in place. custom, totalCashShare and totalPaymentMethodShare
	 * are only turned from null to zero by updateNulls and are never reset when already set.
	 */
	public void resetMoney(Boolean arg0) {
		// Clears the line's prices and every effect's computed amounts; a true argument clears the
		// entered percentages as well.
		updateNulls();
		setPrice(BigDecimal.ZERO);
		setUnitPrice(BigDecimal.ZERO);
		setNetValue(BigDecimal.ZERO);
		for (DTOMoneyEffectDetails effect : java.util.List.of(getDiscount1(), getDiscount2(), getDiscount3(), getDiscount4(),
				getDiscount5(), getDiscount6(), getDiscount7(), getDiscount8(), getTax1(), getTax2(), getTax3(), getTax4(),
				getHeaderDicount())) {
			// The same effect objects are kept and changed, so anything else holding one of them
			// sees the zeros.
			effect.setValue(BigDecimal.ZERO);
			effect.setAfterValue(BigDecimal.ZERO);
			// Boolean.TRUE.equals treats a null argument like false, so resetMoney(null) keeps the
			// percentages.
			if (Boolean.TRUE.equals(arg0))
				effect.setPercentage(BigDecimal.ZERO);
		}
	}

	/**
	 * Fills only what is null: BigDecimal fields become BigDecimal.ZERO and effect fields get a
	 * new DTOMoneyEffectDetails, while values already present are kept. Each effect's own
	 * updateNulls is then called whether the effect is new or old.
	 */
	public void updateNulls() {
		if (getCustom() == null)
			setCustom(BigDecimal.ZERO);
		if (getDiscount1() == null)
			setDiscount1(new DTOMoneyEffectDetails());
		// This call sits outside the if, so an effect that was already present is filled as well.
		getDiscount1().updateNulls();
		if (getDiscount2() == null)
			setDiscount2(new DTOMoneyEffectDetails());
		getDiscount2().updateNulls();
		if (getDiscount3() == null)
			setDiscount3(new DTOMoneyEffectDetails());
		getDiscount3().updateNulls();
		if (getDiscount4() == null)
			setDiscount4(new DTOMoneyEffectDetails());
		getDiscount4().updateNulls();
		if (getDiscount5() == null)
			setDiscount5(new DTOMoneyEffectDetails());
		getDiscount5().updateNulls();
		if (getDiscount6() == null)
			setDiscount6(new DTOMoneyEffectDetails());
		getDiscount6().updateNulls();
		if (getDiscount7() == null)
			setDiscount7(new DTOMoneyEffectDetails());
		getDiscount7().updateNulls();
		if (getDiscount8() == null)
			setDiscount8(new DTOMoneyEffectDetails());
		getDiscount8().updateNulls();
		if (getHeaderDicount() == null)
			setHeaderDicount(new DTOMoneyEffectDetails());
		getHeaderDicount().updateNulls();
		if (getNetValue() == null)
			setNetValue(BigDecimal.ZERO);
		if (getPrice() == null)
			setPrice(BigDecimal.ZERO);
		if (getTax1() == null)
			setTax1(new DTOMoneyEffectDetails());
		getTax1().updateNulls();
		if (getTax2() == null)
			setTax2(new DTOMoneyEffectDetails());
		getTax2().updateNulls();
		if (getTax3() == null)
			setTax3(new DTOMoneyEffectDetails());
		getTax3().updateNulls();
		if (getTax4() == null)
			setTax4(new DTOMoneyEffectDetails());
		getTax4().updateNulls();
		if (getTotalCashShare() == null)
			setTotalCashShare(BigDecimal.ZERO);
		if (getTotalPaymentMethodShare() == null)
			setTotalPaymentMethodShare(BigDecimal.ZERO);
		if (getUnitPrice() == null)
			setUnitPrice(BigDecimal.ZERO);
	}
}

package com.alrito.modules.commonbasic.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMoneyEffectDetails implements Serializable {

	private BigDecimal afterValue;
	private BigDecimal discountValue;
	private BigDecimal maxNormalPercent;
	private BigDecimal percentage;
	private BigDecimal value;

	public BigDecimal getAfterValue() {
		return afterValue;
	}

	public void setAfterValue(BigDecimal afterValue) {
		this.afterValue = afterValue;
	}

	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	public BigDecimal getMaxNormalPercent() {
		return maxNormalPercent;
	}

	public void setMaxNormalPercent(BigDecimal maxNormalPercent) {
		this.maxNormalPercent = maxNormalPercent;
	}

	public BigDecimal getPercentage() {
		return percentage;
	}

	public void setPercentage(BigDecimal percentage) {
		this.percentage = percentage;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public DTOMoneyEffectDetails cloneValue() {
		DTOMoneyEffectDetails copy = new DTOMoneyEffectDetails();
		copy.setAfterValue(getAfterValue());
		copy.setMaxNormalPercent(getMaxNormalPercent());
		copy.setPercentage(getPercentage());
		copy.setValue(getValue());
		return copy;
	}

	public void resetMoney() {
		setValue(BigDecimal.ZERO);
		setAfterValue(BigDecimal.ZERO);
		setPercentage(BigDecimal.ZERO);
	}

	public DTOMoneyEffectDetails updateNulls() {
		if (getAfterValue() == null)
			setAfterValue(BigDecimal.ZERO);
		if (getDiscountValue() == null)
			setDiscountValue(BigDecimal.ZERO);
		if (getMaxNormalPercent() == null)
			setMaxNormalPercent(BigDecimal.ZERO);
		if (getPercentage() == null)
			setPercentage(BigDecimal.ZERO);
		if (getValue() == null)
			setValue(BigDecimal.ZERO);
		return this;
	}

	public void updatePercent(BigDecimal percentage, Object maxNormalPercent) {
		// The effect takes the percentage and, as its cap, the maximum normal percentage given.
		setPercentage(percentage);
		setMaxNormalPercent(maxNormalPercent instanceof BigDecimal cap ? cap : maxNormalPercent == null ? null : new BigDecimal(maxNormalPercent.toString()));
	}
}

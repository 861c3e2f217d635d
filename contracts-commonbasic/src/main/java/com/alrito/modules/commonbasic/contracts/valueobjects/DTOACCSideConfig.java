/*
 * Holds six decimal settings: a value and an after-value, a percentage and a maximum normal
 * percentage, a rate and a local amount. Each starts null and is read and written through its
 * getter and setter, which JAXB also uses to bind the class as an XML root element.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOACCSideConfig implements Serializable {

	/**
	 * No field is computed from another here. Setting value or rate leaves afterValue and
	 * localAmount as they were, so callers must keep them consistent.
	 */
	private BigDecimal afterValue;
	private BigDecimal localAmount;
	private BigDecimal maxNormalPercent;
	private BigDecimal percentage;
	private BigDecimal rate;
	private BigDecimal value;

	public BigDecimal getAfterValue() {
		return afterValue;
	}

	public void setAfterValue(BigDecimal afterValue) {
		this.afterValue = afterValue;
	}

	public BigDecimal getLocalAmount() {
		return localAmount;
	}

	public void setLocalAmount(BigDecimal localAmount) {
		this.localAmount = localAmount;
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

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}
}

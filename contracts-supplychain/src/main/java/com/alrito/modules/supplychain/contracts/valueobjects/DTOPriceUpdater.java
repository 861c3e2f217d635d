package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPriceUpdater implements Serializable {

	private String operation;
	private String roundingType;
	private BigDecimal roundingValue;
	private BigDecimal value;
	private String valueType;

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getRoundingType() {
		return roundingType;
	}

	public void setRoundingType(String roundingType) {
		this.roundingType = roundingType;
	}

	public BigDecimal getRoundingValue() {
		return roundingValue;
	}

	public void setRoundingValue(BigDecimal roundingValue) {
		this.roundingValue = roundingValue;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public String getValueType() {
		return valueType;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}
}

/*
 * Forecast result piece holding a price value and a quantity value as decimals;
 * DTOSalesForecastResponse holds five of these.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSForecastResComponent implements Serializable {

	/**
	 * Both values are BigDecimal and default to null, so a reader must check for null before doing
	 * arithmetic.
	 */
	private BigDecimal priceValue;
	private BigDecimal qtyValue;

	public BigDecimal getPriceValue() {
		return priceValue;
	}

	public void setPriceValue(BigDecimal priceValue) {
		this.priceValue = priceValue;
	}

	public BigDecimal getQtyValue() {
		return qtyValue;
	}

	public void setQtyValue(BigDecimal qtyValue) {
		this.qtyValue = qtyValue;
	}
}

package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSForecastResComponent implements Serializable {

	private Integer priceValue;
	private Integer qtyValue;

	public Integer getPriceValue() {
		return priceValue;
	}

	public void setPriceValue(Integer priceValue) {
		this.priceValue = priceValue;
	}

	public Integer getQtyValue() {
		return qtyValue;
	}

	public void setQtyValue(Integer qtyValue) {
		this.qtyValue = qtyValue;
	}
}

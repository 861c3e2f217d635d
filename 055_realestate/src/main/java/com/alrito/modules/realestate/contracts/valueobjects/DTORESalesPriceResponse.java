package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORESalesPriceResponse implements Serializable {

	private DTOMoney price;

	public DTORESalesPriceResponse() {
	}

	public DTOMoney getPrice() {
		return price;
	}

	public void setPrice(DTOMoney price) {
		this.price = price;
	}

}

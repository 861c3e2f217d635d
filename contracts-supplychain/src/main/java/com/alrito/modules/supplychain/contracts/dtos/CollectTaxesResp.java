package com.alrito.modules.supplychain.contracts.dtos;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class CollectTaxesResp implements Serializable {

	private List<Object> taxes = new ArrayList<>();

	public List<Object> getTaxes() {
		return taxes;
	}

	public void setTaxes(List<Object> taxes) {
		this.taxes = taxes;
	}
}

/*
 * Carries the result of collecting contract item taxes as an XML-bound DTO whose only property is
 * a map from a string key to a pair of decimal amounts.
 */
package com.alrito.modules.contracting.contracts.common;

import com.alrito.common.NaMaDTO;
import com.alrito.common.utilities.SimpleEntry;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.HashMap;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class ContrCollectTaxesResp extends NaMaDTO {


	/**
	 * tax1 amount, tax2 amount 
	 */
	private HashMap<String, SimpleEntry<BigDecimal, BigDecimal>>	 taxes;

	public HashMap<String, SimpleEntry<BigDecimal, BigDecimal>> getTaxes() {
		return taxes;
	}

	/**
	 * Keeps the caller's map reference itself, so later changes to that map show through getTaxes;
	 * null is accepted.
	 */
	public void setTaxes(HashMap<String, SimpleEntry<BigDecimal, BigDecimal>> taxes) {
		this.taxes = taxes;
	}

}

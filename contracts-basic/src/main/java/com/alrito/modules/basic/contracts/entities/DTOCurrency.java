/*
 * Master record that adds a default-currency flag and a decimal-places count to the MasterFileDTO
 * base, with no validation.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCurrency extends MasterFileDTO implements Serializable {

	/**
	 * Null, true and false are distinct here, and no code here limits the flag to one currency.
	 */
	private Boolean defaultCurrency;
	/**
	 * Boxed Integer, so it may be null, and unboxing a null into an int throws. Nothing here
	 * rejects negative counts.
	 */
	private Integer fractionDecimalPlaces;

	public Boolean getDefaultCurrency() {
		return defaultCurrency;
	}

	public void setDefaultCurrency(Boolean defaultCurrency) {
		this.defaultCurrency = defaultCurrency;
	}

	public Integer getFractionDecimalPlaces() {
		return fractionDecimalPlaces;
	}

	public void setFractionDecimalPlaces(Integer fractionDecimalPlaces) {
		this.fractionDecimalPlaces = fractionDecimalPlaces;
	}
}

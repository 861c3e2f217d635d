/*
 * Operation line that serves IHasSrvConfig by exposing its stored hour price and its manufacturer
 * hour price, so strategy-based price lookups can choose between them.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCOperationLine extends GeneratedDTOSrvCOperationLine implements Serializable, IHasSrvConfig {

	@Override
	public BigDecimal fetchManufacturerSRHourPrice() {
		return getManufacturerSRHourPrice();
	}

	@Override
	public BigDecimal fetchHourPrice() {
		return getHourPrice();
	}

}

/*
 * Satisfies IHasSrvConfig for operations with both price methods fixed at BigDecimal.ZERO, so
 * pricing read through that interface is always zero here whatever the record holds.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.IHasSrvConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCOperation extends GeneratedDTOSrvCOperation implements Serializable, IHasSrvConfig {

	@Override
	public BigDecimal fetchManufacturerSRHourPrice() {
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal fetchHourPrice() {
		return BigDecimal.ZERO;
	}
}

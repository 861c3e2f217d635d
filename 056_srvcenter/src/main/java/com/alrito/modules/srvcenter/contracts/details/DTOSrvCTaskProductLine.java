/*
 * Task product line that implements IHasSrvConfig and holds the rule for choosing an hour price
 * from the service center configuration.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.srvcenter.contracts.common.DTOSrvCenterConfiguration;
import com.alrito.modules.srvcenter.enums.ServicePriceStrategy;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCTaskProductLine extends GeneratedDTOSrvCTaskProductLine implements Serializable, IHasSrvConfig {

	/**
	 * Takes the manufacturer hour price when the configuration's strategy equals MSRP, and
	 * fetchHourPrice otherwise; any IHasSrvConfig line is accepted, and the configuration must be
	 * non-null because its getter is called directly.
	 */
	public static BigDecimal fetchHourPriceAccordingToConfig(DTOSrvCenterConfiguration configuration,
			IHasSrvConfig obj) {
		if (ObjectChecker.areEqual(configuration.getServicePriceStrategy(), ServicePriceStrategy.MSRP))
			return obj.fetchManufacturerSRHourPrice();
		else
			return obj.fetchHourPrice();
	}

	@Override
	public BigDecimal fetchManufacturerSRHourPrice() {
		return getManufacturerSRHourPrice();
	}

	@Override
	public BigDecimal fetchHourPrice() {
		return getHourPrice();
	}

}

/*
 * Price line that exposes its manufacturer hour price through IHasSrvConfig and holds the rule for
 * picking a total price from the service center configuration.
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
public class DTOSrvCModelPricesLine extends GeneratedDTOSrvCModelPricesLine implements Serializable, IHasSrvConfig {

	/**
	 * Returns the manufacturer total price when the strategy equals MSRP, and the plain total
	 * price for any other strategy; configuration must be non-null, because its getter is called
	 * directly.
	 */
	public static BigDecimal fetchTotalPriceAccordingToConfig(DTOSrvCenterConfiguration configuration,
			IHasSrvConfig obj) {
		if (ObjectChecker.areEqual(configuration.getServicePriceStrategy(), ServicePriceStrategy.MSRP))
			return obj.getManufacturerSRTotalPrice();
		else
			return obj.getTotalPrice();
	}

	@Override
	public BigDecimal fetchManufacturerSRHourPrice() {
		return getManufacturerSRHourPrice();
	}

	@Override
	public BigDecimal fetchHourPrice() {
		// Always zero, so a non-MSRP hour price lookup on this line yields zero.
		return BigDecimal.ZERO;
	}

}

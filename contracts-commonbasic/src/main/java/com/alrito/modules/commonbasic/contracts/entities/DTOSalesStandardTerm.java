/*
 * Sales standard term that adds one time-period value, bound for XML through its accessor pair.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSalesStandardTerm extends MasterFileDTO implements Serializable {

	/**
	 * Stored by reference exactly as given and null until set; neither the getter nor the setter
	 * copies it.
	 */
	private DTOTimePeriod initialTermWorkPeriod;

	public DTOTimePeriod getInitialTermWorkPeriod() {
		return initialTermWorkPeriod;
	}

	public void setInitialTermWorkPeriod(DTOTimePeriod initialTermWorkPeriod) {
		this.initialTermWorkPeriod = initialTermWorkPeriod;
	}
}

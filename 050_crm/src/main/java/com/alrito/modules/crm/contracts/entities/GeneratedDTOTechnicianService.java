/*
 * Adds one property, a BigDecimal duration in minutes, to the MasterFileDTO fields for a
 * technician service. The value is stored unchecked, so null, zero or negative amounts pass
 * through, and 45.5 stays 45.5.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianService extends MasterFileDTO implements Serializable {

	private BigDecimal durationInMinutes;

	public BigDecimal getDurationInMinutes() {
		return this.durationInMinutes;
	}

	public void setDurationInMinutes(BigDecimal durationInMinutes) {
		this.durationInMinutes = durationInMinutes;
	}
}

/*
 * Abstract data holder for a visit type record, adding two flags and a priority to MasterFileDTO,
 * bound to XML through its getter and setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCVisitType extends MasterFileDTO implements Serializable {

	/**
	 * These are boxed Boolean and Integer fields, so null is a third state meaning not set. Code
	 * that unboxes them to boolean or int throws NullPointerException while they are unset.
	 */
	private Boolean alwaysAllowReservation;
	private Boolean includeInNoShowPercentage;
	private Integer priority;

	public Boolean getAlwaysAllowReservation() {
		return alwaysAllowReservation;
	}

	public Boolean getIncludeInNoShowPercentage() {
		return includeInNoShowPercentage;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setAlwaysAllowReservation(Boolean alwaysAllowReservation) {
		this.alwaysAllowReservation = alwaysAllowReservation;
	}

	public void setIncludeInNoShowPercentage(Boolean includeInNoShowPercentage) {
		this.includeInNoShowPercentage = includeInNoShowPercentage;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

}

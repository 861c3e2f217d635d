/*
 * Adds a single free-text statusType to a MasterFileDTO with no validation, so any string or null
 * is stored and then bound by JAXB through the getter/setter pair.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnMaintenanceOrderStatus extends MasterFileDTO implements Serializable {

	private String statusType;

	public String getStatusType() {
		return statusType;
	}

	public void setStatusType(String statusType) {
		this.statusType = statusType;
	}
}

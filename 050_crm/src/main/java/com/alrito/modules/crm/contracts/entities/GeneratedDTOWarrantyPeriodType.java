/*
 * Defines a warranty period type master record whose only own property is a DTOTimePeriod, stored
 * and returned by reference with no validation. A null period, or one shared with another object,
 * is accepted as is.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOWarrantyPeriodType extends MasterFileDTO implements Serializable {

	private DTOTimePeriod warrantyPeriod;

	public DTOTimePeriod getWarrantyPeriod() {
		return this.warrantyPeriod;
	}

	public void setWarrantyPeriod(DTOTimePeriod warrantyPeriod) {
		this.warrantyPeriod = warrantyPeriod;
	}
}

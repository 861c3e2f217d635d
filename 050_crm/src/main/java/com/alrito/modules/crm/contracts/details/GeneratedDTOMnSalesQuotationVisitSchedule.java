/*
 * Adds a machine reference and a machine name to a sales-quotation visit schedule entry. Both
 * values are stored as given and exposed to JAXB through their accessors.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSalesQuotationVisitSchedule extends DTOAbsContractVisitSchedule
		implements Serializable {
	private EntityReferenceData machine;
	/**
	 * Kept apart from machine: neither setter updates the other field, so a caller that changes
	 * one is responsible for changing the other.
	 */
	private String machineName;

	public GeneratedDTOMnSalesQuotationVisitSchedule() {
		super();
	}

	public EntityReferenceData getMachine() {
		return this.machine;
	}

	public String getMachineName() {
		return this.machineName;
	}

	public void setMachine(final EntityReferenceData parameter) {
		this.machine = parameter;
	}

	public void setMachineName(final String parameter) {
		this.machineName = parameter;
	}
}

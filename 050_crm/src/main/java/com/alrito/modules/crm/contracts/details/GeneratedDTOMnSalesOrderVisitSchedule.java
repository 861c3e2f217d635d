/*
 * Attaches a machine reference and a separate machine name to a sales-order visit schedule entry.
 * JAXB binds both through their accessors, on top of the inherited schedule fields.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSalesOrderVisitSchedule extends DTOAbsContractVisitSchedule implements Serializable {
	private EntityReferenceData machine;
	/**
	 * Not linked to the machine reference: setMachine leaves this name untouched, so changing the
	 * reference needs a matching setMachineName call.
	 */
	private String machineName;

	public GeneratedDTOMnSalesOrderVisitSchedule() {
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

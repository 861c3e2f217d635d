/*
 * Records a machine's transfer between owners as a DocumentFileDTO, unlike the other machine
 * records here, which extend MasterFileDTO. It holds a machine reference plus the customer and
 * contact on the from and to sides. Each accessor reads or overwrites one reference, and all of
 * them are null until set.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnMachineOwnerTransferDoc extends DocumentFileDTO implements Serializable {
	/* Variable Declarations */
	private EntityReferenceData fromContact;
	/**
	 * The from and to references are set independently, and nothing here compares them, so equal
	 * from and to customers, or a side left null, are held as given.
	 */
	private EntityReferenceData fromCustomer;
	private EntityReferenceData machine;
	private EntityReferenceData toContact;
	private EntityReferenceData toCustomer;

	/*GET Methods */
	public EntityReferenceData getFromContact() {
		return fromContact;
	}

	public EntityReferenceData getFromCustomer() {
		return fromCustomer;
	}

	public EntityReferenceData getMachine() {
		return machine;
	}

	public EntityReferenceData getToContact() {
		return toContact;
	}

	public EntityReferenceData getToCustomer() {
		return toCustomer;
	}

	/* SET Methods */
	public void setFromContact(EntityReferenceData fromContact) {
		this.fromContact=fromContact;
	}

	public void setFromCustomer(EntityReferenceData fromCustomer) {
		this.fromCustomer=fromCustomer;
	}

	public void setMachine(EntityReferenceData machine) {
		this.machine=machine;
	}

	public void setToContact(EntityReferenceData toContact) {
		this.toContact=toContact;
	}

	public void setToCustomer(EntityReferenceData toCustomer) {
		this.toCustomer=toCustomer;
	}

}

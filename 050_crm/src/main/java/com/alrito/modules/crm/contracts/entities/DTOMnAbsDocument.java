/*
 * Abstract maintenance-document DTO that meets IDTOMaintenanceDocument by mapping each fetch
 * method onto the inherited getter of the same property. It covers customer, contact, machine,
 * salesman, serial number, ten flags, six machine categories, machine type and task template. No
 * method transforms or caches a value, so each call reflects the current property values.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOMnAbsDocument extends GeneratedDTOMnAbsDocument
		implements Serializable, IDTOMaintenanceDocument {

	@Override
	public EntityReferenceData fetchCustomer() {
		return this.getCustomer();
	}

	@Override
	public EntityReferenceData fetchContact() {
		return this.getContact();
	}

	@Override
	public EntityReferenceData fetchMachine() {
		return this.getMachine();
	}

	@Override
	public EntityReferenceData fetchSalesMan() {
		return this.getSalesMan();
	}

	@Override
	public String fetchSerialNumber() {
		return this.getSerialNumber();
	}

	/**
	 * Like fetchB2 through fetchB10, this returns the Boolean wrapper, so a caller that unboxes it
	 * to boolean throws NullPointerException when the getter yields null.
	 */
	@Override
	public Boolean fetchB1() {
		return this.getB1();
	}

	@Override
	public Boolean fetchB2() {
		return this.getB2();
	}

	@Override
	public Boolean fetchB3() {
		return this.getB3();
	}

	@Override
	public Boolean fetchB4() {
		return this.getB4();
	}

	@Override
	public Boolean fetchB5() {
		return this.getB5();
	}

	@Override
	public Boolean fetchB6() {
		return this.getB6();
	}

	@Override
	public Boolean fetchB7() {
		return this.getB7();
	}

	@Override
	public Boolean fetchB8() {
		return this.getB8();
	}

	@Override
	public Boolean fetchB9() {
		return this.getB9();
	}

	@Override
	public Boolean fetchB10() {
		return this.getB10();
	}

	/**
	 * fetchMachineCategory and the numbered variants 1 to 5 are six separate properties, each read
	 * from its own getter.
	 */
	@Override
	public EntityReferenceData fetchMachineCategory() {

		return this.getMachineCategory();
	}

	@Override
	public EntityReferenceData fetchMachineCategory1() {

		return this.getMachineCategory1();
	}

	@Override
	public EntityReferenceData fetchMachineCategory2() {

		return this.getMachineCategory2();
	}

	@Override
	public EntityReferenceData fetchMachineCategory3() {

		return this.getMachineCategory3();
	}

	@Override
	public EntityReferenceData fetchMachineCategory4() {

		return this.getMachineCategory4();
	}

	@Override
	public EntityReferenceData fetchMachineCategory5() {

		return this.getMachineCategory5();
	}

	@Override
	public EntityReferenceData fetchMachineType() {

		return this.getMachineType();
	}

	@Override
	public EntityReferenceData fetchTaskTemplate() {

		return this.getTaskTemplate();
	}

	/**
	 * Returns the same reference as fetchMachine, so for these documents the machine-or-service
	 * value is always the machine.
	 */
	@Override
	public EntityReferenceData fetchMachineOrService() {
		return this.getMachine();
	}

}

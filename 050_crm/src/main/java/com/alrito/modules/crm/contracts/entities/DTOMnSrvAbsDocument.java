/*
 * Maps the maintenance-document accessors onto the getters this abstract class inherits, so code
 * working through IDTOMaintenanceDocument can read customer, salesman, task template, machine type
 * and machine category references without knowing the concrete document. Each fetch method returns
 * the matching getter's value as it is, with no null handling. The class is bound for XML through
 * its getters and setters.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class DTOMnSrvAbsDocument extends GeneratedDTOMnSrvAbsDocument implements Serializable, IDTOMaintenanceDocument {

	/**
	 * fetchMachineOrService, fetchMachine and fetchSrvService all return getService(), so for any
	 * instance the three give the same reference.
	 */
	@Override
	public EntityReferenceData fetchMachineOrService() {
		return getService();
	}

	@Override
	public EntityReferenceData fetchMachine() {
		return getService();
	}

	@Override
	public EntityReferenceData fetchSrvService() {
		return getService();
	}

	@Override
	public EntityReferenceData fetchCustomer() {
		return getCustomer();
	}

	@Override
	public EntityReferenceData fetchSalesMan() {
		return getSalesMan();
	}

	@Override
	public EntityReferenceData fetchTaskTemplate() {
		return getTaskTemplate();
	}

	@Override
	public EntityReferenceData fetchMachineType() {
		return getMachineType();
	}

	@Override
	public EntityReferenceData fetchMachineCategory() {
		return getMachineCategory();
	}

	@Override
	public EntityReferenceData fetchMachineCategory1() {
		return getMachineCategory1();
	}

	@Override
	public EntityReferenceData fetchMachineCategory2() {
		return getMachineCategory2();
	}

	@Override
	public EntityReferenceData fetchMachineCategory3() {
		return getMachineCategory3();
	}

	@Override
	public EntityReferenceData fetchMachineCategory4() {
		return getMachineCategory4();
	}

	@Override
	public EntityReferenceData fetchMachineCategory5() {
		return getMachineCategory5();
	}

}

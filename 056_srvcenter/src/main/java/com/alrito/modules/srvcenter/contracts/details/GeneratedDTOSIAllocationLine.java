/*
 * Extends DTOAbsSubItemSalesDocsLine with five EntityReferenceData targets, for branch, customer,
 * department, salesman and warehouse. Each is bound by JAXB through its own getter and setter
 * pair.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIAllocationLine extends DTOAbsSubItemSalesDocsLine implements Serializable {

	/**
	 * The five targets are independent and optional: nothing here requires any one to be set or
	 * limits how many are set together, so any mix, including all null, is stored as given.
	 */
	private EntityReferenceData allocatedToBranch;

	private EntityReferenceData allocatedToCustomer;

	private EntityReferenceData allocatedToDepartment;

	private EntityReferenceData allocatedToSalesMan;

	private EntityReferenceData allocatedToWarehouse;

	public EntityReferenceData getAllocatedToBranch() {
		return this.allocatedToBranch;
	}

	public EntityReferenceData getAllocatedToCustomer() {
		return this.allocatedToCustomer;
	}

	public EntityReferenceData getAllocatedToDepartment() {
		return this.allocatedToDepartment;
	}

	public EntityReferenceData getAllocatedToSalesMan() {
		return this.allocatedToSalesMan;
	}

	public EntityReferenceData getAllocatedToWarehouse() {
		return this.allocatedToWarehouse;
	}

	/**
	 * Setters keep the passed reference itself, so later changes to that EntityReferenceData
	 * object also show up in this line.
	 */
	public void setAllocatedToBranch(EntityReferenceData allocatedToBranch) {
		this.allocatedToBranch = allocatedToBranch;
	}

	public void setAllocatedToCustomer(EntityReferenceData allocatedToCustomer) {
		this.allocatedToCustomer = allocatedToCustomer;
	}

	public void setAllocatedToDepartment(EntityReferenceData allocatedToDepartment) {
		this.allocatedToDepartment = allocatedToDepartment;
	}

	public void setAllocatedToSalesMan(EntityReferenceData allocatedToSalesMan) {
		this.allocatedToSalesMan = allocatedToSalesMan;
	}

	public void setAllocatedToWarehouse(EntityReferenceData allocatedToWarehouse) {
		this.allocatedToWarehouse = allocatedToWarehouse;
	}

}

/*
 * Abstract maintenance-document DTO that leaves the machine-or-service reference and its line list
 * to subclasses. It exposes six warehouse and locator references: a general pair, an issue pair
 * and a receipt pair. Each concrete fetch method returns its matching inherited getter unchanged,
 * so it yields the same value, or null, as that getter.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOMaintenanceAbsDocument extends GeneratedDTOMaintenanceAbsDocument implements Serializable {

	public abstract EntityReferenceData fetchMachineOrService();

	/**
	 * The wildcard lets each subclass return a list typed to its own line class.
	 */
	public abstract List<? extends DTOMnSrvAbstractLine> fetchMachinesOrServices();

	public EntityReferenceData fetchWarehouse() {
		return this.getWarehouse();
	}

	public EntityReferenceData fetchLocator() {
		return this.getLocator();
	}

	public EntityReferenceData fetchIssueWarehouse() {
		return this.getIssueWarehouse();
	}

	public EntityReferenceData fetchIssueLocator() {
		return this.getIssueLocator();
	}

	public EntityReferenceData fetchReceiptWarehouse() {
		return this.getReceiptWarehouse();
	}

	public EntityReferenceData fetchReceiptLocator() {
		return this.getReceiptLocator();
	}

}

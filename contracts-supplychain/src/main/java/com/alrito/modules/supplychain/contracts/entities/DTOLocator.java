/*
 * Describes a locator master-file record that points at a warehouse, at a reservation locator and
 * at some related record, each as a reference. All three start null and are bound to XML through
 * their getter and setter pairs.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOLocator extends MasterFileDTO implements Serializable {

	private EntityReferenceData relatedTo;
	/**
	 * Stored as given; no check here ties the reservation locator to the same warehouse.
	 */
	private EntityReferenceData reservationLocator;
	private EntityReferenceData warehouse;

	public EntityReferenceData getRelatedTo() {
		return relatedTo;
	}

	public void setRelatedTo(EntityReferenceData relatedTo) {
		this.relatedTo = relatedTo;
	}

	public EntityReferenceData getReservationLocator() {
		return reservationLocator;
	}

	public void setReservationLocator(EntityReferenceData reservationLocator) {
		this.reservationLocator = reservationLocator;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
}

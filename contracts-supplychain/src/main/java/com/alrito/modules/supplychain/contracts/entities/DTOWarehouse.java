/*
 * Warehouse master record that adds an actualCode string and three references: a default locator,
 * plus a locator and a warehouse used for reservations.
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
public class DTOWarehouse extends MasterFileDTO implements Serializable {

	/**
	 * A plain String stored as given, with no format, emptiness or uniqueness check here.
	 */
	private String actualCode;
	private EntityReferenceData defaultLocator;
	/**
	 * The reservation locator and reservation warehouse are independent references. Nothing checks
	 * that the locator belongs to that warehouse, or that either differs from this warehouse.
	 */
	private EntityReferenceData reservationLocator;
	private EntityReferenceData reservationWareHouse;

	public String getActualCode() {
		return actualCode;
	}

	public void setActualCode(String actualCode) {
		this.actualCode = actualCode;
	}

	public EntityReferenceData getDefaultLocator() {
		return defaultLocator;
	}

	public void setDefaultLocator(EntityReferenceData defaultLocator) {
		this.defaultLocator = defaultLocator;
	}

	public EntityReferenceData getReservationLocator() {
		return reservationLocator;
	}

	public void setReservationLocator(EntityReferenceData reservationLocator) {
		this.reservationLocator = reservationLocator;
	}

	public EntityReferenceData getReservationWareHouse() {
		return reservationWareHouse;
	}

	public void setReservationWareHouse(EntityReferenceData reservationWareHouse) {
		this.reservationWareHouse = reservationWareHouse;
	}
}

/*
 * Holds one storage transaction entry as a local entity DTO: references to a location, an
 * operation order and an owner, a capacity amount, a current-location flag, three dates and a mail
 * item id string. Setters store each value as given and getters return it unchanged, so nothing
 * here keeps these fields consistent with one another.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMStorageTransEntry extends DTOLocalEntity implements java.io.Serializable {

	/**
	 * capacity has no range check; zero or negative values are stored as given.
	 */
	private BigDecimal capacity;
	/**
	 * The Boolean wrapper stays null when never set, which is distinct from false.
	 */
	private Boolean currentLocation;
	/**
	 * The three dates are separate fields; setting one never fills or adjusts another.
	 */
	private Date creationDate;
	private Date firstEntryDate;
	private Date valueDate;
	private EntityReferenceData location;
	private EntityReferenceData operationOrder;
	private EntityReferenceData owner;
	private String mailItemId;

	public BigDecimal getCapacity() {
		return capacity;
	}

	public Boolean getCurrentLocation() {
		return currentLocation;
	}

	/**
	 * Returns the stored Date object itself, so calling setTime on the result changes this entry.
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	public Date getFirstEntryDate() {
		return firstEntryDate;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public EntityReferenceData getLocation() {
		return location;
	}

	public EntityReferenceData getOperationOrder() {
		return operationOrder;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public String getMailItemId() {
		return mailItemId;
	}

	public void setCapacity(BigDecimal capacity) {
		this.capacity = capacity;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setCurrentLocation(Boolean currentLocation) {
		this.currentLocation = currentLocation;
	}

	public void setFirstEntryDate(Date firstEntryDate) {
		this.firstEntryDate = firstEntryDate;
	}

	public void setLocation(EntityReferenceData location) {
		this.location = location;
	}

	public void setMailItemId(String mailItemId) {
		this.mailItemId = mailItemId;
	}

	public void setOperationOrder(EntityReferenceData operationOrder) {
		this.operationOrder = operationOrder;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

}

/*
 * Holds a source and a destination warehouse reference and a list of DTOJOTransportWarehouseLine
 * lines, added to the fields it inherits from DTOAbsJODeliveryWarehouse. With PROPERTY access,
 * JAXB reads and writes these through the getter and setter pairs. The class is abstract, so only
 * a subclass can be created.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.joborder.contracts.details.DTOJOTransportWarehouseLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOTransportBetwenWarehouse extends DTOAbsJODeliveryWarehouse implements Serializable {
	
	// ------- Properties -------
	private EntityReferenceData fromWarehouse;
	private EntityReferenceData toWarehouse;
	/**
	 * Starts as an empty list, so getDetails on a new instance can be iterated without a null
	 * check.
	 */
	private List<DTOJOTransportWarehouseLine> details = new ArrayList<>();
	
	// ------- Getters -------
	public EntityReferenceData getFromWarehouse() {
		return fromWarehouse;
	}
	public EntityReferenceData getToWarehouse() {
		return toWarehouse;
	}
	public List<DTOJOTransportWarehouseLine> getDetails() {
		return details;
	}

	// ------- Setters -------
	public void setDetails(List<DTOJOTransportWarehouseLine> details) {
		// Stores the given list reference as it is, so a caller may put null back in place of the
		// initial empty list.
		this.details = details;
	}
	public void setFromWarehouse(EntityReferenceData fromWarehouse) {
		this.fromWarehouse = fromWarehouse;
	}
	public void setToWarehouse(EntityReferenceData toWarehouse) {
		this.toWarehouse = toWarehouse;
	}
}

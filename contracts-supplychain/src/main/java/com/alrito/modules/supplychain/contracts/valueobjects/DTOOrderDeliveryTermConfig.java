/*
 * Configuration for a delivery term, made of two flags and a warehouse reference that JAXB reads
 * and writes through the accessors.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOrderDeliveryTermConfig implements Serializable {

	/**
	 * These are Boolean wrappers rather than primitives, so each flag has three states: true,
	 * false, or null when not supplied. Callers that unbox without a null check would throw.
	 */
	private Boolean automaticFillOrderItems;
	private Boolean automaticFinished;
	/**
	 * Reference to a warehouse, null when not set.
	 */
	private EntityReferenceData finishingWarehouse;

	public Boolean getAutomaticFillOrderItems() {
		return automaticFillOrderItems;
	}

	public void setAutomaticFillOrderItems(Boolean automaticFillOrderItems) {
		this.automaticFillOrderItems = automaticFillOrderItems;
	}

	public Boolean getAutomaticFinished() {
		return automaticFinished;
	}

	public void setAutomaticFinished(Boolean automaticFinished) {
		this.automaticFinished = automaticFinished;
	}

	public EntityReferenceData getFinishingWarehouse() {
		return finishingWarehouse;
	}

	public void setFinishingWarehouse(EntityReferenceData finishingWarehouse) {
		this.finishingWarehouse = finishingWarehouse;
	}
}

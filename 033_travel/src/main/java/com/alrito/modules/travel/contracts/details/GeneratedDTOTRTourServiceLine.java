/*
 * Abstract, serializable tour service line data that adds a date, a separate time and references
 * to three purchase orders (restaurant, service and tour guide) on top of the tour service line
 * base. Each value has a plain getter and setter with no checks. Binding is by property, so JAXB
 * reads and writes these values through the accessor pairs rather than through the fields.
 */
package com.alrito.modules.travel.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRTourServiceLine extends DTOAbsTourServiceLine implements Serializable {

	public Date getDate() {
		return date;
	}

	public Date getTime() {
		return time;
	}

	public EntityReferenceData getRestaurantPurchaseOrder() {
		return restaurantPurchaseOrder;
	}

	public EntityReferenceData getServicePurchaseOrder() {
		return servicePurchaseOrder;
	}

	public EntityReferenceData getTourGuidePurchaseOrder() {
		return tourGuidePurchaseOrder;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setRestaurantPurchaseOrder(EntityReferenceData restaurantPurchaseOrder) {
		this.restaurantPurchaseOrder = restaurantPurchaseOrder;
	}

	public void setServicePurchaseOrder(EntityReferenceData servicePurchaseOrder) {
		this.servicePurchaseOrder = servicePurchaseOrder;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public void setTourGuidePurchaseOrder(EntityReferenceData tourGuidePurchaseOrder) {
		this.tourGuidePurchaseOrder = tourGuidePurchaseOrder;
	}

	private Date date;
	/**
	 * Held apart from date; nothing here merges the two values or keeps them consistent with each
	 * other.
	 */
	private Date time;
	private EntityReferenceData restaurantPurchaseOrder;
	private EntityReferenceData servicePurchaseOrder;
	private EntityReferenceData tourGuidePurchaseOrder;

}

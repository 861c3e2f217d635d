/*
 * Represents one maintenance document line as an abstract DTO that JAXB binds through its
 * accessors: a referenced maintenance item with a count, a unit and a price value object. Each
 * setter stores its argument unchanged.
 */
package com.alrito.modules.housing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.housing.contracts.valueobjects.DTOHOMaintenancePrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("rawtypes")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOHOMaintenanceDocLine extends DTODetailLineWithAdditional implements Serializable {

	private Integer count;
	private EntityReferenceData maintenanceItem;
	private DTOHOMaintenancePrice price;
	/**
	 * uom here is a plain String rather than an EntityReferenceData, so JAXB writes it as text and
	 * nothing in this class ties it to a unit record.
	 */
	private String uom;

	public DTOHOMaintenancePrice getPrice() {
		return price;
	}

	public EntityReferenceData getMaintenanceItem() {
		return maintenanceItem;
	}

	public Integer getCount() {
		return count;
	}

	public String getUom() {
		return uom;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setMaintenanceItem(EntityReferenceData maintenanceItem) {
		this.maintenanceItem = maintenanceItem;
	}

	public void setPrice(DTOHOMaintenancePrice price) {
		this.price = price;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

}

package com.alrito.modules.mc.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract holder for equipment. It links a fixed asset and a maintenance plan by reference.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCEquipment extends MasterFileDTO implements Serializable {
	/**
	 * Boxed Boolean, so an unset value reads as null rather than false.
	 */
	private Boolean rented;
	/**
	 * Both references are independent and may be null. Nothing here requires a fixed asset or a
	 * plan.
	 */
	private EntityReferenceData fixedAsset;
	private EntityReferenceData maintenancePlan;
	private String type;

	
	public Boolean getRented() {
		return this.rented;
	}

	public void setRented(Boolean value) {
		this.rented = value;
	}
	
	public EntityReferenceData getFixedAsset() {
		return this.fixedAsset;
	}

	public void setFixedAsset(EntityReferenceData value) {
		this.fixedAsset = value;
	}
	
	public EntityReferenceData getMaintenancePlan() {
		return this.maintenancePlan;
	}

	public void setMaintenancePlan(EntityReferenceData value) {
		this.maintenancePlan = value;
	}
	
	public String getType() {
		return this.type;
	}

	public void setType(String value) {
		this.type = value;
	}
	

	

}

package com.alrito.modules.mc.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract holder tying a cost item to its class and item by reference only.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCCostItem extends MasterFileDTO implements Serializable {
	/**
	 * A reference, not an embedded record. Only the referencing data travels in this DTO.
	 */
	private EntityReferenceData costItemClass;
	private EntityReferenceData item;
	/**
	 * Free text. Nothing here checks it against the referenced item.
	 */
	private String itemType;

	
	public EntityReferenceData getCostItemClass() {
		return this.costItemClass;
	}

	public void setCostItemClass(EntityReferenceData value) {
		this.costItemClass = value;
	}
	
	public EntityReferenceData getItem() {
		return this.item;
	}

	public void setItem(EntityReferenceData value) {
		this.item = value;
	}
	
	public String getItemType() {
		return this.itemType;
	}

	public void setItemType(String value) {
		this.itemType = value;
	}
	

	

}

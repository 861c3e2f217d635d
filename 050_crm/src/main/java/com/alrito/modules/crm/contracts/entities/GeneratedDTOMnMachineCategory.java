/*
 * Holds a machine category's warranty settings for JAXB and Java serialization on top of
 * MasterFileDTO: a warranty period, a default warranty start period and an item reference. The
 * accessors only read and overwrite these fields, and all three are null until set.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access binds the accessor pairs, so the XML element names follow getWarrantyPeriod,
 * getDefaultWarrantyStartPeriod and getItem.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnMachineCategory extends MasterFileDTO implements Serializable {
	/* Variable Declarations */
	private DTOTimePeriod defaultWarrantyStartPeriod;
	private DTOTimePeriod warrantyPeriod;
	private EntityReferenceData item;

	/*GET Methods */
	public DTOTimePeriod getDefaultWarrantyStartPeriod() {
		return defaultWarrantyStartPeriod;
	}

	public DTOTimePeriod getWarrantyPeriod() {
		return warrantyPeriod;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	/* SET Methods */
	public void setDefaultWarrantyStartPeriod(DTOTimePeriod defaultWarrantyStartPeriod) {
		this.defaultWarrantyStartPeriod=defaultWarrantyStartPeriod;
	}

	public void setItem(EntityReferenceData item) {
		this.item=item;
	}

	public void setWarrantyPeriod(DTOTimePeriod warrantyPeriod) {
		this.warrantyPeriod=warrantyPeriod;
	}

}

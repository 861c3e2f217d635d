/*
 * Request payload naming an item reference together with its item-specific dimensions, bound to
 * XML through its getters and setters and serializable. This class requires neither property, and
 * both start null.
 */
package com.alrito.modules.manufacturing.contracts.common;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFindBOMRequest implements Serializable {

	private EntityReferenceData item;
	/**
	 * Uses the same DTOItemSpecificDimensions type as the material and delivery lines, so one
	 * value shape covers all three.
	 */
	private DTOItemSpecificDimensions specificDimensions;

	public DTOFindBOMRequest() {
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

}

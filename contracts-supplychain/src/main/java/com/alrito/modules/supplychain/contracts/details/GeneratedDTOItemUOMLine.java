/*
 * Detail line pairing a unit-of-measure reference with an item assortment reference, both bound to
 * XML by property.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOItemUOMLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * This class requires neither reference, and both start null.
	 */
	private EntityReferenceData itemAssortment;
	private EntityReferenceData uom;

	public EntityReferenceData getItemAssortment() {
		return itemAssortment;
	}

	public void setItemAssortment(EntityReferenceData itemAssortment) {
		this.itemAssortment = itemAssortment;
	}

	public EntityReferenceData getUom() {
		return uom;
	}

	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}
}

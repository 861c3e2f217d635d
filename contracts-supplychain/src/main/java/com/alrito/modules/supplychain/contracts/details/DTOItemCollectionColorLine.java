/*
 * Holds one color reference as a detail line of an item collection, with no checks on it.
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
public class DTOItemCollectionColorLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Duplicate colors across lines are not prevented here; each line only stores its own
	 * reference.
	 */
	private EntityReferenceData color;

	public EntityReferenceData getColor() {
		return color;
	}

	public void setColor(EntityReferenceData color) {
		this.color = color;
	}
}

/*
 * Holds a color reference and a size reference for one conversion line of a group, each stored and
 * returned without checks.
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
public class DTOGroupConversionLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Both references may be null independently; nothing here requires color and size to be set
	 * together.
	 */
	private EntityReferenceData itemColor;
	private EntityReferenceData itemSize;

	public EntityReferenceData getItemColor() {
		return itemColor;
	}

	public void setItemColor(EntityReferenceData itemColor) {
		this.itemColor = itemColor;
	}

	public EntityReferenceData getItemSize() {
		return itemSize;
	}

	public void setItemSize(EntityReferenceData itemSize) {
		this.itemSize = itemSize;
	}
}

/*
 * A colour line for an item revision file that carries the colour as free text plus a reference to
 * a default size-and-colour record. Both are JAXB-bound properties with no logic, so either can be
 * null or set independently of the other.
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
public class DTOItemRevisionFileColor extends DTODetailLineWithAdditional implements Serializable {

	private String color;
	private EntityReferenceData defaultSizeAndColor;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public EntityReferenceData getDefaultSizeAndColor() {
		return defaultSizeAndColor;
	}

	public void setDefaultSizeAndColor(EntityReferenceData defaultSizeAndColor) {
		this.defaultSizeAndColor = defaultSizeAndColor;
	}
}

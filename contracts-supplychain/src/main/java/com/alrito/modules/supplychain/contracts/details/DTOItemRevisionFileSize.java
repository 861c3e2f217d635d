/*
 * A size line for an item revision file, the counterpart of DTOItemRevisionFileColor with a size
 * text in place of the colour. It keeps the same defaultSizeAndColor reference, and both
 * properties are set and read independently, with no checks.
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
public class DTOItemRevisionFileSize extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData defaultSizeAndColor;
	private String size;

	public EntityReferenceData getDefaultSizeAndColor() {
		return defaultSizeAndColor;
	}

	public void setDefaultSizeAndColor(EntityReferenceData defaultSizeAndColor) {
		this.defaultSizeAndColor = defaultSizeAndColor;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
}

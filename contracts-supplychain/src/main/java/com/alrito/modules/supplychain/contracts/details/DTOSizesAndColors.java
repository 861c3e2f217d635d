/*
 * Size and color combination line that keeps color and size twice each: once as text (a code and a
 * name) and once as an entity reference. It also holds an overall code and a default combination
 * reference. The text and reference forms are separate fields that this class never syncs, so
 * whoever fills the line must keep them consistent.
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
public class DTOSizesAndColors extends DTODetailLineWithAdditional implements Serializable {

	private String code;
	/**
	 * Plain text held alongside itemColor; setting one leaves the other unchanged.
	 */
	private String color;
	private String colorName;
	private EntityReferenceData defaultSizeAndColor;
	private EntityReferenceData itemColor;
	private EntityReferenceData itemSize;
	/**
	 * Same split as color: size and sizeName are text, itemSize is the reference, and each setter
	 * touches only its own field.
	 */
	private String size;
	private String sizeName;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public EntityReferenceData getDefaultSizeAndColor() {
		return defaultSizeAndColor;
	}

	public void setDefaultSizeAndColor(EntityReferenceData defaultSizeAndColor) {
		this.defaultSizeAndColor = defaultSizeAndColor;
	}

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

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}
}

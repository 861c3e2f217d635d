/*
 * An abstract detail line holding four BigDecimal measures: capacity, length, width and height.
 * Each measure is stored independently through its get/set pair and bound by JAXB that way.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMAbsDimensionsLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Capacity is not derived from the other three: length 2, width 3 and height 4 leave capacity
	 * at whatever was set, or null.
	 */
	private java.math.BigDecimal capacity;
	/**
	 * No unit, sign or range is enforced on any of the four measures. A null means the measure was
	 * never set.
	 */
	private java.math.BigDecimal length;
	private java.math.BigDecimal width;
	private java.math.BigDecimal height;

	public GeneratedDTOFRMAbsDimensionsLine() {
	}

	public java.math.BigDecimal getCapacity() {
		return capacity;
	}

	public void setCapacity(java.math.BigDecimal capacity) {
		this.capacity = capacity;
	}

	public java.math.BigDecimal getLength() {
		return length;
	}

	public void setLength(java.math.BigDecimal length) {
		this.length = length;
	}

	public java.math.BigDecimal getWidth() {
		return width;
	}

	public void setWidth(java.math.BigDecimal width) {
		this.width = width;
	}

	public java.math.BigDecimal getHeight() {
		return height;
	}

	public void setHeight(java.math.BigDecimal height) {
		this.height = height;
	}

}

/*
 * Abstract generated base for measure lines, adding total area, a user quantity object and a
 * specific code as plain getter/setter properties over DTODetailLineWithAdditional; JAXB binds all
 * three through these accessors.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsJOMeasuresLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * No defaults: all three fields stay null until their setters run, so getQuantity can return
	 * null.
	 */
	private BigDecimal totalArea;
	/**
	 * Returned and stored by reference, so changes made through getQuantity affect this line
	 * directly.
	 */
	private DTOUserQuantity quantity;
	private String specificCode;

	public BigDecimal getTotalArea() {
		return totalArea;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public String getSpecificCode() {
		return specificCode;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public void setSpecificCode(String specificCode) {
		this.specificCode = specificCode;
	}

	public void setTotalArea(BigDecimal totalArea) {
		this.totalArea = totalArea;
	}
}

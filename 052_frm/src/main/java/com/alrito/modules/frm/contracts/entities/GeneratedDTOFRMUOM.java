/*
 * Describes a unit of measure as a master-file DTO, holding an alternate code, a list of
 * DTOFRMUOMLine details and a decimal-places setting, all through plain accessors.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOFRMUOM extends MasterFileDTO implements Serializable {
	private String altCode;
	private List    <com.alrito.modules.frm.contracts.details.DTOFRMUOMLine> details = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOFRMUOMLine>();
	/**
	 * Integer wrapper, so it can be null when unset; no range such as non-negative is enforced
	 * here.
	 */
	private Integer fractionDecimalPlaces;
	public GeneratedDTOFRMUOM() {
		super();
	}
	public java.lang.String getAltCode() {
        return this.altCode;
    }
	public Integer getFractionDecimalPlaces() {
        return this.fractionDecimalPlaces;
    }
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMUOMLine> getDetails() {
        return this.details;
    }
	public void setAltCode(java.lang.String value) {
        this.altCode = value;
    }
	/**
	 * Replaces the details list reference as given; the list starts empty, but passing null leaves
	 * getDetails returning null.
	 */
	public void setDetails(java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMUOMLine> value) {
        this.details = value;
    }
	public void setFractionDecimalPlaces(Integer value) {
        this.fractionDecimalPlaces = value;
    }
}

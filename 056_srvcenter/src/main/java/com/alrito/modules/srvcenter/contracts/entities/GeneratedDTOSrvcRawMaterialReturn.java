/*
 * Abstract data holder for a raw material return that adds only a list of return lines to what
 * DTOAbsSrvcRawMaterial carries.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSrvcMaterialReturnLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvcRawMaterialReturn extends DTOAbsSrvcRawMaterial implements Serializable {

	/**
	 * The list starts empty, so lines can be added through getDetails. setDetails replaces the
	 * list itself rather than copying into it.
	 */
	private java.util.List<DTOSrvcMaterialReturnLine> details = new ArrayList<>();

	public java.util.List<DTOSrvcMaterialReturnLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<DTOSrvcMaterialReturnLine> details) {
		this.details = details;
	}

}

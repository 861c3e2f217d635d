/*
 * Abstract base for a work-center DTO, bound by JAXB through its accessors. It adds one list of
 * work-center lines to MasterFileDTO. The list starts empty, the getter returns the live list, and
 * the setter keeps whatever list it is given, null included.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOWorkCenterLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOWorkCenter extends MasterFileDTO implements Serializable {
	private List<DTOWorkCenterLine> details = new ArrayList<DTOWorkCenterLine>();

	public List<DTOWorkCenterLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOWorkCenterLine> details) {
		this.details = details;
	}
}

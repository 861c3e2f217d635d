/*
 * Abstract mail-item document DTO that adds a list of adjustment lines to the state inherited from
 * DTOAbstractIPSMailItemDocument. JAXB binds the list through its getter and setter.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.modules.frm.contracts.details.DTOIPSMailItemAdjustmentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOIPSMailItemAdjustment extends DTOAbstractIPSMailItemDocument implements Serializable {

	/**
	 * Empty by default. The getter hands back this live list, so callers add lines to the DTO
	 * directly.
	 */
	private List<DTOIPSMailItemAdjustmentLine> details = new ArrayList<DTOIPSMailItemAdjustmentLine>();

	public List<DTOIPSMailItemAdjustmentLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOIPSMailItemAdjustmentLine> details) {
		this.details = details;
	}

}

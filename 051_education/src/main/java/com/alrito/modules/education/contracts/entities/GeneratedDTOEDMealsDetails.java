/*
 * Holds a document's meal detail lines as one list on top of DocumentFileDTO, bound by JAXB
 * through its accessors.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDMealDetailLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDMealsDetails extends DocumentFileDTO implements Serializable {

	/**
	 * Starts as an empty list, so getDetails is non-null until setDetails stores another list,
	 * which is shared, not copied.
	 */
	private List<DTOEDMealDetailLine> details = new java.util.ArrayList<DTOEDMealDetailLine>();

	public java.util.List<DTOEDMealDetailLine> getDetails() {
		return this.details;
	}

	public void setDetails(java.util.List<DTOEDMealDetailLine> details) {
		this.details = details;
	}
}

/*
 * Adds to MasterFileDTO an ordered list of DTOAUManualLine steps, which JAXB binds through the
 * getSteps/setSteps property.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.auditing.contracts.details.DTOAUManualLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUManual extends MasterFileDTO implements Serializable {

	/**
	 * Starts as an empty list, so getSteps is non-null until setSteps stores another reference,
	 * which may be null. getSteps returns the live list, so edits to it change this object.
	 */
	private List<DTOAUManualLine> steps = new ArrayList<DTOAUManualLine>();

	public List<DTOAUManualLine> getSteps() {
		return this.steps;
	}

	public void setSteps(List<DTOAUManualLine> val) {
		this.steps = val;
	}
}

/*
 * Holds a product-task opening document whose own data is a single list of detail lines, exposed
 * through one getter and one setter.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCProductTaskOpeningDocLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCProductTaskOpeningDoc extends DocumentFileDTO implements Serializable {

	/**
	 * Starts as an empty ArrayList, so getDetails() on a new DTO returns an empty, modifiable list
	 * rather than null.
	 */
	private List<DTOSrvCProductTaskOpeningDocLine> details = new ArrayList<DTOSrvCProductTaskOpeningDocLine>();

	public GeneratedDTOSrvCProductTaskOpeningDoc() {
		super();
	}

	public List<DTOSrvCProductTaskOpeningDocLine> getDetails() {
		return details;
	}

	/**
	 * Keeps the caller's list by reference, so later changes to it show up here. Passing null
	 * makes getDetails() return null afterwards.
	 */
	public void setDetails(List<DTOSrvCProductTaskOpeningDocLine> details) {
		this.details = details;
	}

}

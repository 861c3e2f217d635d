/*
 * Records an employee reference and a list of DTOAUIndependencyLine rows on top of what
 * DTOAUAbstractTest holds, bound by JAXB through the accessor pairs.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.auditing.contracts.details.DTOAUIndependencyLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUIndependency extends DTOAUAbstractTest implements Serializable {

	private EntityReferenceData employee;
	/**
	 * The field is named Inds with a capital, but under PROPERTY access JAXB binds it through
	 * getInds and setInds, so the field name plays no part in the XML; the list starts empty.
	 */
	private List<DTOAUIndependencyLine> Inds = new ArrayList<DTOAUIndependencyLine>();

	public EntityReferenceData getEmployee() {
		return employee;
	}

	public List<DTOAUIndependencyLine> getInds() {
		return Inds;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setInds(List<DTOAUIndependencyLine> Inds) {
		this.Inds = Inds;
	}

}

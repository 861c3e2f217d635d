/*
 * Request that carries a flat list of detail rows together with a term reference. Both are null
 * until set, and JAXB maps them to XML through the property accessors.
 */
package com.alrito.modules.supplychain.contracts.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMergeSCLinesRequest implements Serializable {

	/**
	 * Held by reference, so the getter hands back the same FlatObjectList that was set.
	 */
	private FlatObjectList details;
	private EntityReferenceData term;

	public FlatObjectList getDetails() {
		return details;
	}

	public void setDetails(FlatObjectList details) {
		this.details = details;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}
}

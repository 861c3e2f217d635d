/*
 * Abstract estate DTO, XML-bound through its properties, that adds one unit model accessor to its
 * generated base.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsREEstate extends GeneratedDTOAbsREEstate implements Serializable  {

	/**
	 * Always returns null here, so callers get no unit model reference unless a subclass overrides
	 * it.
	 */
	public EntityReferenceData fetchUnitModel() {
		return null;
	}

}

/*
 * Detail line holding one dimension reference, readable through both getDimension and
 * fetchDimension.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCompositeDimensionLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Returns exactly what getDimension returns; it is not part of a get/set pair, so property
	 * access does not bind it to XML as a second element.
	 */
	public EntityReferenceData fetchDimension() {
		return getDimension();
	}

	private EntityReferenceData dimension;

	public EntityReferenceData getDimension() {
		return dimension;
	}

	public void setDimension(EntityReferenceData dimension) {
		this.dimension = dimension;
	}
}

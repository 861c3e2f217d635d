/*
 * Extends DTODetailLineWithAdditional with one reference property, crossFilter, which JAXB reads
 * and writes through its getter and setter pair.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODashBoardCrossFilterBinding extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Null until set; the setter stores the given reference unchanged and without any check, and
	 * JAXB leaves a null value out of the XML.
	 */
	private EntityReferenceData crossFilter;

	public EntityReferenceData getCrossFilter() {
		return crossFilter;
	}

	public void setCrossFilter(EntityReferenceData crossFilter) {
		this.crossFilter = crossFilter;
	}
}

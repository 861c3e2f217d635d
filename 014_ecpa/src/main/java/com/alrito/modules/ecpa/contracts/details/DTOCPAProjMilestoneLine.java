/*
 * Project milestone line DTO with a convenience constructor that sets the milestone reference at
 * creation.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAProjMilestoneLine extends GeneratedDTOCPAProjMilestoneLine implements Serializable {
	public DTOCPAProjMilestoneLine(EntityReferenceData mileStone) {
		super();
		setMileStone(mileStone);
	}

	/**
	 * This no-argument constructor is kept for JAXB, which needs it, and Java drops the implicit
	 * one once another constructor exists.
	 */
	public DTOCPAProjMilestoneLine() {
		super();
	}
}

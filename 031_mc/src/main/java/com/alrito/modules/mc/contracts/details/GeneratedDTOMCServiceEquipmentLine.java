/*
 * Abstract service line that extends DTOAbsMCServiceLine with an equipment reference and a
 * description, each bound by JAXB through its getter and setter pair.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCServiceEquipmentLine extends DTOAbsMCServiceLine implements Serializable {

	/**
	 * Null until set; the setter stores the very reference it is given, so later changes to that
	 * object show through the getter.
	 */
	private EntityReferenceData equipment;
	private String description;

	public GeneratedDTOMCServiceEquipmentLine() {
	}

	public EntityReferenceData getEquipment() {
		return equipment;
	}

	public void setEquipment(EntityReferenceData equipment) {
		this.equipment = equipment;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}

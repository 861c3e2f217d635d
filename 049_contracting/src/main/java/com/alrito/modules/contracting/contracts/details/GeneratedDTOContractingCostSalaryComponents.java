/*
 * Abstract detail-line DTO on DTODetailLineWithAdditional that holds an EntityReferenceData named
 * componentType and a String named otherComponentEffectType, each bound by JAXB through its getter
 * and setter pair.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingCostSalaryComponents extends DTODetailLineWithAdditional
		implements Serializable {

	private EntityReferenceData componentType;
	/**
	 * Free text that this class neither validates nor ties to componentType, so either field may
	 * be null independently of the other.
	 */
	private String otherComponentEffectType;

	public EntityReferenceData getComponentType() {
		return this.componentType;
	}

	public String getOtherComponentEffectType() {
		return this.otherComponentEffectType;
	}

	public void setComponentType(EntityReferenceData componentType) {
		this.componentType = componentType;
	}

	public void setOtherComponentEffectType(String otherComponentEffectType) {
		this.otherComponentEffectType = otherComponentEffectType;
	}
}

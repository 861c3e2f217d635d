/*
 * Adds one DTOGenerationConfigurations setting, generationConfigurations, to the inventory
 * document term configuration, read and written through a JAXB-bound getter and setter pair.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORawMaterialReturnTermConfig
		extends com.alrito.modules.supplychain.contracts.valueobjects.DTOInvDocTermConfig
		implements Serializable {

	/**
	 * The setter keeps the given object, null included, without copying it.
	 */
	private DTOGenerationConfigurations generationConfigurations;

	public DTOGenerationConfigurations getGenerationConfigurations() {
		return generationConfigurations;
	}

	public void setGenerationConfigurations(DTOGenerationConfigurations generationConfigurations) {
		this.generationConfigurations = generationConfigurations;
	}

}

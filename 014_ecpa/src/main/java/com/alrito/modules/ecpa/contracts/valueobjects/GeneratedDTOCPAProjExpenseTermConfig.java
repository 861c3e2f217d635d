/*
 * Abstract, serializable term config for project expenses that adds two independent effect
 * configs, external and internal, to DTOTermConfig. JAXB binds both through their get/set pairs.
 */
package com.alrito.modules.ecpa.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjExpenseTermConfig extends DTOTermConfig implements Serializable{

	/**
	 * Both start as null. Each setter replaces only its own slot and keeps the object passed in
	 * without copying it.
	 */
	private DTOInvEffectConfig externalConfig;
	private DTOInvEffectConfig internalConfig;
	
	public DTOInvEffectConfig getExternalConfig() {
		return externalConfig;
	}
	public DTOInvEffectConfig getInternalConfig() {
		return internalConfig;
	}
	public void setExternalConfig(DTOInvEffectConfig externalConfig) {
		this.externalConfig = externalConfig;
	}
	public void setInternalConfig(DTOInvEffectConfig internalConfig) {
		this.internalConfig = internalConfig;
	}
	
}

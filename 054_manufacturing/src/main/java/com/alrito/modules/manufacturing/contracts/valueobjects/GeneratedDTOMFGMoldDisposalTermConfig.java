/*
 * Extends the shared term configuration with a single inventory-effect setting, config, which JAXB
 * binds as a property through its getter and setter; the class is abstract, so a subclass carries
 * it.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMFGMoldDisposalTermConfig extends DTOTermConfig implements Serializable {

	private DTOInvEffectConfig config;

	public DTOInvEffectConfig getConfig() {
		return config;
	}

	public void setConfig(DTOInvEffectConfig config) {
		this.config = config;
	}

}

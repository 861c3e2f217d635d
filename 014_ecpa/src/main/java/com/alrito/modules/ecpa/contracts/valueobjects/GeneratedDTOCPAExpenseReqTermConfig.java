/*
 * Abstract, serializable JAXB base that adds two DTOInvEffectConfig slots, external and internal,
 * to DTOTermConfig through plain getters and setters.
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
public abstract class GeneratedDTOCPAExpenseReqTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * Both config fields start null and the setters accept null, so readers must check before use.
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

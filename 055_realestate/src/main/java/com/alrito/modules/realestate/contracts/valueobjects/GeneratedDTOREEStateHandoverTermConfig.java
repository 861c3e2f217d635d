/*
 * Adds a single nullable Boolean, createAccountingEffects, to the settings inherited from
 * DTOAbsRESalesTermConfig, exposed to JAXB through its getter and setter. It stays null until set,
 * so unchecked unboxing throws.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREEStateHandoverTermConfig extends DTOAbsRESalesTermConfig implements Serializable {
	private Boolean createAccountingEffects;

	public Boolean getCreateAccountingEffects() {
		return createAccountingEffects;
	}

	public void setCreateAccountingEffects(Boolean createAccountingEffects) {
		this.createAccountingEffects = createAccountingEffects;
	}

}

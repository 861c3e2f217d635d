/*
 * Abstract, serializable base for DTOIntegrationsConfiguration that declares no properties, so
 * neither class carries any data of its own through XML binding.
 */
package com.alrito.modules.integrations.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOIntegrationsConfiguration implements Serializable {

	
	public GeneratedDTOIntegrationsConfiguration() {
	}
	

	
	
}

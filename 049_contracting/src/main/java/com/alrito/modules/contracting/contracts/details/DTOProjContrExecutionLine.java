/*
 * Serializable JAXB root element whose one override makes the term status always absent.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProjContrExecutionLine extends GeneratedDTOProjContrExecutionLine
		implements Serializable {

	/**
	 * Returns null for every instance, whatever the inherited class holds, so callers must treat
	 * status as missing.
	 */
	@Override
	public String fetchTermStatus() {
		return null;
	}
}

/*
 * Extends DTOAbsContractUpdateBeforeTermLine with a single String property, projTermCode. It is
 * kept through a plain getter and setter pair used by JAXB under PROPERTY access, and it stays
 * null until set, with no validation.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * DTO class for {@link ContractorContractUpdateBeforeTermLine}
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorContractUpdateBeforeTermLine extends DTOAbsContractUpdateBeforeTermLine implements Serializable {

	private java.lang.String projTermCode;



	public String getProjTermCode() {
		return projTermCode;
	}

	public void setProjTermCode(String projTermCode) {
		this.projTermCode = projTermCode;
	}

}

/*
 * Concrete configuration transfer object that JAXB can bind as an XML root, adding nothing to its
 * abstract base. The no-argument constructor lets JAXB and serialization create it.
 */
package com.alrito.modules.education.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEducationConfiguration extends GeneratedDTOEducationConfiguration implements Serializable {
	public DTOEducationConfiguration() {
		super();
	}

}

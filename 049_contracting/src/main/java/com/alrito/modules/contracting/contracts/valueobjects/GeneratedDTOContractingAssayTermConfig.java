/*
 * Abstract JAXB-bound type that declares no members, so its XML and serialized form come entirely
 * from DTOAbsContrExtractTermConfig.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingAssayTermConfig extends DTOAbsContrExtractTermConfig
		implements Serializable {

}

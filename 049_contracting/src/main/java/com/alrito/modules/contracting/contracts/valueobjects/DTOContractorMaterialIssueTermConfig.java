/*
 * Adds no fields or methods; it exposes GeneratedDTOContractorMaterialIssueTermConfig as a
 * Serializable JAXB root element whose values are read and written through getters and setters.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorMaterialIssueTermConfig extends GeneratedDTOContractorMaterialIssueTermConfig
		implements Serializable {

}

/*
 * Declares nothing of its own, so every value comes from GeneratedDTOContractorExtractTermConfig;
 * it adds the JAXB root-element and property-access annotations and Serializable.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorExtractTermConfig extends GeneratedDTOContractorExtractTermConfig implements Serializable {

}

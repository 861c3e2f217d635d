/*
 * Adds no members to GeneratedDTOContractorContrTermConfig; it only marks that type as an XML root
 * element, bound through getter/setter properties, and as Serializable.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorContrTermConfig extends GeneratedDTOContractorContrTermConfig implements Serializable {

}

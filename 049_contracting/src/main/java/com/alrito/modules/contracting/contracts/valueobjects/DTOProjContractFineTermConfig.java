/*
 * Declares nothing beyond GeneratedDTOProjContractFineTermConfig; it adds the XML root-element
 * annotation, property-access binding and the Serializable marker.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProjContractFineTermConfig extends GeneratedDTOProjContractFineTermConfig implements Serializable {

}

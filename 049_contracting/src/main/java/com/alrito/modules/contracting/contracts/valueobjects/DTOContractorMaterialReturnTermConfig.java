/*
 * Inherits all state from GeneratedDTOContractorMaterialReturnTermConfig and only adds the XML
 * root-element annotation, getter/setter access binding and Serializable, with no members of its
 * own.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorMaterialReturnTermConfig extends GeneratedDTOContractorMaterialReturnTermConfig
		implements Serializable {

}

/*
 * An abstract JAXB root element that inherits all fine term configuration properties unchanged and
 * declares no fields or methods of its own.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProjContractFineTermConfig extends DTOAbsContrFineTermConfig
		implements Serializable {

}

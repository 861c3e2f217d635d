/*
 * Concrete, instantiable JAXB root for the configuration; every property and accessor is inherited
 * from the abstract generated base class.
 */
package com.alrito.modules.ecpa.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOECPAConfiguration extends GeneratedDTOECPAConfiguration implements Serializable {

}

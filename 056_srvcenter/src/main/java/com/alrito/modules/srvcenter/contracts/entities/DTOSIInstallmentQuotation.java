/*
 * Empty serializable subclass that JAXB binds as a root element; every property is inherited from
 * its superclass.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIInstallmentQuotation extends GeneratedDTOSIInstallmentQuotation implements Serializable{

}

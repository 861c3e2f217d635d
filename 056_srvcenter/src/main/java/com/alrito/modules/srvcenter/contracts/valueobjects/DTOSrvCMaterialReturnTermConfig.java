/*
 * Gives the generated material return term config a JAXB root element mapped through its
 * properties; its state lives wholly in the superclass.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCMaterialReturnTermConfig extends GeneratedDTOSrvCMaterialReturnTermConfig implements Serializable{
}

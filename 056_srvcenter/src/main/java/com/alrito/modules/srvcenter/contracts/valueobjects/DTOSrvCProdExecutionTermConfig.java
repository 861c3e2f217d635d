/*
 * Turns the generated production execution term config into a JAXB root element that maps its
 * getters and setters, with no added members.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCProdExecutionTermConfig extends GeneratedDTOSrvCProdExecutionTermConfig implements Serializable{
}

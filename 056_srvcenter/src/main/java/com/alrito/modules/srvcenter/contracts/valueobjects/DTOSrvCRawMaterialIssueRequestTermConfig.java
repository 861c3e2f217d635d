/*
 * Exposes the generated raw material issue request term config as a serializable JAXB root element
 * mapped by property, with no members declared here.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCRawMaterialIssueRequestTermConfig extends GeneratedDTOSrvCRawMaterialIssueRequestTermConfig implements Serializable{
}

/*
 * Concrete JAXB root element for a manual; it adds no members, so GeneratedDTOAUManual defines its
 * shape.
 */
package com.alrito.modules.auditing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUManual extends GeneratedDTOAUManual implements Serializable{

}

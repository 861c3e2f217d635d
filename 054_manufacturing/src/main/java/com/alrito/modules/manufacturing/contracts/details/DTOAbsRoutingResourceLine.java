/*
 * A concrete, Serializable JAXB root-element DTO adding nothing to
 * GeneratedDTOAbsRoutingResourceLine, so it can be instantiated directly.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsRoutingResourceLine extends GeneratedDTOAbsRoutingResourceLine 
		implements Serializable{

}

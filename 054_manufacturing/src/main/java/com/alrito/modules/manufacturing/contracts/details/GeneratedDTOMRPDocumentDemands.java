/*
 * Adds no fields or methods to DTOAbstractMaterialLine; it only gives that inherited state an
 * abstract, serializable type marked as an XML root element.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPDocumentDemands extends DTOAbstractMaterialLine
		implements Serializable {

}

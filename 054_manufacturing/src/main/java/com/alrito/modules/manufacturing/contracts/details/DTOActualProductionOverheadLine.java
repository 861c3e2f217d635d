/*
 * A Serializable DTO with no members of its own over GeneratedDTOActualProductionOverheadLine;
 * JAXB binds it through its properties.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOActualProductionOverheadLine extends GeneratedDTOActualProductionOverheadLine implements Serializable {

}

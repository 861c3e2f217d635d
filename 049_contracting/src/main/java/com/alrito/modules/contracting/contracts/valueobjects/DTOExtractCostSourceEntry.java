/*
 * All values come from GeneratedDTOExtractCostSourceEntry; this subclass only adds the JAXB
 * root-element and property-access annotations and implements Serializable, with no members.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOExtractCostSourceEntry extends GeneratedDTOExtractCostSourceEntry implements Serializable {

}

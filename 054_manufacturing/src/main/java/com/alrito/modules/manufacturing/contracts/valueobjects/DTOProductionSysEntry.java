/*
 * Concrete, serializable JAXB root element declaring no members; every property it binds is
 * inherited from GeneratedDTOProductionSysEntry.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProductionSysEntry extends GeneratedDTOProductionSysEntry implements Serializable {
}

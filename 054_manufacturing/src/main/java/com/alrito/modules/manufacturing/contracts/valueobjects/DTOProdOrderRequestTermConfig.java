/*
 * Concrete, serializable JAXB root element that declares no members, so every property it binds is
 * inherited from GeneratedDTOProdOrderRequestTermConfig.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProdOrderRequestTermConfig extends GeneratedDTOProdOrderRequestTermConfig implements Serializable {
}

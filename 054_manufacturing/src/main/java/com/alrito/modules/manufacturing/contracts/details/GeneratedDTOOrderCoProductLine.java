/*
 * Adds nothing to DTOAbsProdOrderProdLine but a distinct abstract, Serializable type that JAXB may
 * bind as a root element.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOOrderCoProductLine extends DTOAbsProdOrderProdLine implements Serializable {

}

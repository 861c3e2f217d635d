/*
 * An abstract, Serializable JAXB DTO whose @XmlSeeAlso pulls the three listed subclasses into any
 * JAXB context built for it, so they can be bound where this type is declared; it also implements
 * DTOCreatedFromBomLine.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlSeeAlso({ DTOOrderReqCoProdLine.class, DTOOrderCoProductLine.class, DTOBOMCoProductLine.class })
public abstract class DTOAbsProdOrderProdLine extends GeneratedDTOAbsProdOrderProdLine
		implements Serializable, DTOCreatedFromBomLine {

}

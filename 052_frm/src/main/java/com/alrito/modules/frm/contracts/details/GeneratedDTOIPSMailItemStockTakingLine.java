/*
 * Abstract JAXB root type over DTOAbstractIPSMailItemLine with no added fields or methods; its
 * instances come only from concrete subclasses.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSMailItemStockTakingLine extends DTOAbstractIPSMailItemLine implements Serializable {
}

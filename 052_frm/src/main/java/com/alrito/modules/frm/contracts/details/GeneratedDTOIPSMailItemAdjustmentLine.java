/*
 * Abstract JAXB root type with no members of its own; every property it exposes comes from
 * DTOAbstractIPSMailItemLine.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSMailItemAdjustmentLine extends DTOAbstractIPSMailItemLine implements Serializable {
}

/*
 * Abstract, serializable JAXB root type that extends DTOAbstractIPSMailItemLine without adding
 * members, so all its properties come from that parent.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSMailItemTransferLine extends DTOAbstractIPSMailItemLine implements Serializable {
}

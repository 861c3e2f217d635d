/*
 * Abstract, serializable JAXB root type that adds nothing to DTOAbsIPSDeliveryDocumentLine, the
 * same parent the delivery invoice line type extends.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSDeliveryRequestLine extends DTOAbsIPSDeliveryDocumentLine implements Serializable {
}

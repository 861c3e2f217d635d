/*
 * Empty abstract JAXB root subtype of DTOAbstractIPSMailItemLine, so manifest lines carry exactly
 * the parent's properties and nothing more.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSMailItemManifestLine extends DTOAbstractIPSMailItemLine implements Serializable {
}

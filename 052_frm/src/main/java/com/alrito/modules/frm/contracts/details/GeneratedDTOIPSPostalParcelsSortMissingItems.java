/*
 * Abstract JAXB root type with an empty body on DTOAbstractIPSMailItemLine, unlike the sort line
 * type, which adds its own fields.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSPostalParcelsSortMissingItems extends DTOAbstractIPSMailItemLine implements Serializable {
}

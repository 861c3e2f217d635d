/*
 * Declares an abstract, Serializable, JAXB-annotated type whose properties all come from
 * DTOMnAbstractSparePartsLine, with nothing added.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnDysfunctionLine extends DTOMnAbstractSparePartsLine implements Serializable {

}

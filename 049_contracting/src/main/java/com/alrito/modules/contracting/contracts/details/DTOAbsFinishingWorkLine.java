/*
 * Abstract finishing-work line type with no members beyond GeneratedDTOAbsFinishingWorkLine; JAXB
 * maps the inherited getter/setter pairs of its subclasses.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsFinishingWorkLine extends GeneratedDTOAbsFinishingWorkLine implements Serializable {

}

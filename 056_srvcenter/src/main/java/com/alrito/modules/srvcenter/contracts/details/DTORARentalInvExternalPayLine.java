/*
 * Empty subclass that exposes the rental invoice external payment line to JAXB as a root element,
 * bound by property, with all of its members inherited.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORARentalInvExternalPayLine extends GeneratedDTORARentalInvExternalPayLine implements Serializable {

}

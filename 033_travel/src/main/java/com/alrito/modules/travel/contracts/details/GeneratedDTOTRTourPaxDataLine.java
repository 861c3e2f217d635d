/*
 * Abstract DTOAbsTRPaxDataLine subtype with no members, annotated as an XML root element using
 * property access.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRTourPaxDataLine extends DTOAbsTRPaxDataLine implements Serializable {

}

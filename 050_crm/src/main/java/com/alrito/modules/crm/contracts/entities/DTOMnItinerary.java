/*
 * Marks the itinerary data held by its superclass as a JAXB root element and as Java-serializable,
 * adding no members.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnItinerary extends GeneratedDTOMnItinerary implements Serializable {
}

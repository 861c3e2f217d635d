/*
 * Declares a JAXB-bindable, serializable abstract subtype of DTOAbsCarDeliveryDoc that adds no
 * fields of its own, so its data is exactly what the superclass holds.
 */
package com.alrito.modules.housing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOHOCarDrivingDelegation extends DTOAbsCarDeliveryDoc implements Serializable{

}

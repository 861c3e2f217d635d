/*
 * Empty subclass that lets a multi mobile delivery document line be marshalled as an XML root
 * element, with JAXB reading and writing it through inherited properties.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMultiMobDeliveryDocLine extends GeneratedDTOMultiMobDeliveryDocLine implements Serializable {

}

/*
 * Concrete JAXB root type for shipment receiving term config, adding no members. It exposes its
 * generated parent's properties through getter and setter binding.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHOShipmentReceivingTermConfig extends GeneratedDTOHOShipmentReceivingTermConfig
		implements Serializable {

}

/*
 * Exposes the delivery time check line as a serializable XML root element; it adds no members, so
 * its data shape is defined entirely by GeneratedDTOMobDeliveryTimeCheckLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMobDeliveryTimeCheckLine extends GeneratedDTOMobDeliveryTimeCheckLine implements Serializable {

}

/*
 * Turns GeneratedDTOMRPAvailableQtySource into a Serializable XML root element with no extra
 * members, so JAXB reads and writes only its inherited properties.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMRPAvailableQtySource extends GeneratedDTOMRPAvailableQtySource implements Serializable {


}

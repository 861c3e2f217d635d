/*
 * Marks GeneratedDTOMRPPurchaseRequest as a Serializable XML root element; JAXB binds its
 * inherited properties, and the class declares nothing new.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMRPPurchaseRequest extends GeneratedDTOMRPPurchaseRequest implements Serializable {


}

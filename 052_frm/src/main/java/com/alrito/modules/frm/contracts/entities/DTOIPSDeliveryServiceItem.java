/*
 * Publishes the inherited delivery service item data as a serializable JAXB root element, bound
 * through accessor pairs, and declares nothing of its own.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOIPSDeliveryServiceItem extends GeneratedDTOIPSDeliveryServiceItem implements Serializable {}

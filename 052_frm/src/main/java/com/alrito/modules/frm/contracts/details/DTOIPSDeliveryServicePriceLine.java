/*
 * A concrete class over GeneratedDTOIPSDeliveryServicePriceLine with no body; any properties it
 * has are inherited, and JAXB maps them through their accessors.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSDeliveryServicePriceLine extends GeneratedDTOIPSDeliveryServicePriceLine
    implements Serializable {}

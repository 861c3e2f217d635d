/*
 * Binds the final delivery line to XML by property as a root element, adding no members beyond
 * those of its generated superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIFinalDeliveryLine extends GeneratedDTOSIFinalDeliveryLine implements Serializable {

}

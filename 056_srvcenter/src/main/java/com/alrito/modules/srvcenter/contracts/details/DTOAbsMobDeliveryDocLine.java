/*
 * Abstract, serializable mobile delivery document line for XML binding that adds no members of its
 * own beyond its generated base class.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsMobDeliveryDocLine extends GeneratedDTOAbsMobDeliveryDocLine implements Serializable {

}

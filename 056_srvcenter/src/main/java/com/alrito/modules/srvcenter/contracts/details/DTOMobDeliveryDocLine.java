/*
 * Marks the mobile delivery document line for XML binding through getter/setter pairs; all of its
 * fields and accessors are inherited from the generated superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMobDeliveryDocLine extends GeneratedDTOMobDeliveryDocLine implements Serializable {

}

/*
 * Declares an abstract JAXB-bound subclass of DTOAbsMCTenderEquipmentLine that adds nothing, so
 * all its properties come from that parent.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCJobOrderCancelledEquipment extends DTOAbsMCTenderEquipmentLine implements Serializable{

}

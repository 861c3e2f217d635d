/*
 * Declares an abstract JAXB-bound subclass of DTOAbsMCTenderEquipmentLine with no members of its
 * own, so all its properties are inherited.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCMainCTRCancelledEquipment extends DTOAbsMCTenderEquipmentLine implements Serializable{

}

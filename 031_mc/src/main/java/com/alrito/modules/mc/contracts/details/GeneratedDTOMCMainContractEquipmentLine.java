/*
 * Declares an abstract JAXB-bound subclass of DTOAbsMCTenderEquipmentLine with an empty body, so
 * every property it exposes is inherited.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCMainContractEquipmentLine extends DTOAbsMCTenderEquipmentLine implements Serializable{

}

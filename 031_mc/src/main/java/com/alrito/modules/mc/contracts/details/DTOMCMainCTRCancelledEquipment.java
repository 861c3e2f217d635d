/*
 * Concrete main-contract cancelled-equipment DTO; it extends
 * GeneratedDTOMCMainCTRCancelledEquipment and is bound by JAXB and serializable.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMCMainCTRCancelledEquipment extends GeneratedDTOMCMainCTRCancelledEquipment implements Serializable {

}

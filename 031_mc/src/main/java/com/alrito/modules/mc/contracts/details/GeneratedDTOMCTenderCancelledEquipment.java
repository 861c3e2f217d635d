/*
 * Abstract equipment line that adds nothing to DTOAbsMCTenderEquipmentLine, so its XML properties
 * all come from that superclass.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCTenderCancelledEquipment extends DTOAbsMCTenderEquipmentLine implements Serializable {

	public GeneratedDTOMCTenderCancelledEquipment() {
	}

}

/*
 * Makes the planned delivery line a JAXB root element bound through getters and setters, all
 * inherited from GeneratedDTOProductionOrderPlannedDeliveryLine.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProductionOrderPlannedDeliveryLine extends GeneratedDTOProductionOrderPlannedDeliveryLine
		implements Serializable  {
	 
}

/*
 * Abstract scheduled pay line with an empty body; all its properties come from
 * DTOAbsTRSchedulePaymentLine, and it adds only the XML root element and Serializable markers.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOTRPurchaseInvScheduledPayLine extends DTOAbsTRSchedulePaymentLine implements Serializable { 	
  
			
	
}

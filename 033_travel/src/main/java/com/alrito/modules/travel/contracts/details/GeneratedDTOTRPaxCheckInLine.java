/*
 * Abstract pax check-in line that adds a single String property, sourceLineId, to the pax data
 * properties of DTOAbsTRPaxDataLine, stored and returned without any checks.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOTRPaxCheckInLine extends DTOAbsTRPaxDataLine implements Serializable { 	
		

	private String sourceLineId;
    public String getSourceLineId() {
        return sourceLineId;
    }
    public void setSourceLineId(String sourceLineId) {
        this.sourceLineId = sourceLineId;
    }
	
  
			
	
}

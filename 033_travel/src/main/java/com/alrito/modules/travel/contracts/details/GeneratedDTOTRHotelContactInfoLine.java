/*
 * Abstract hotel contact info line with no members of its own; all its properties come from
 * DTOAbsTRContactInfoLine, and it is marked for XML root element binding.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOTRHotelContactInfoLine extends DTOAbsTRContactInfoLine implements Serializable { 	
  
			
	
}

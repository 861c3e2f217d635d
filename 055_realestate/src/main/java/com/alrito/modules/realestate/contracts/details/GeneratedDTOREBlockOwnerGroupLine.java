/*
 * Abstract JAXB root element with no members of its own; its fields and accessors come from
 * DTOAbsREOwnerGroupLine.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREBlockOwnerGroupLine extends DTOAbsREOwnerGroupLine implements java.io.Serializable {
	
	

	

}

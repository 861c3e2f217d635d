/*
 * Abstract JAXB root element with no members of its own; its content is inherited entirely from
 * DTOAbsRECommissionLine.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORECancelContractCommissionLine extends DTOAbsRECommissionLine implements java.io.Serializable {
	
	

	

}

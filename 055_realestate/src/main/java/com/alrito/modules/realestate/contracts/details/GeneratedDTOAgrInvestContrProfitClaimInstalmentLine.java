/*
 * Abstract JAXB root element that adds no fields of its own; all of its data and accessors come
 * from DTOREPaymentLine.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAgrInvestContrProfitClaimInstalmentLine extends DTOREPaymentLine implements java.io.Serializable {
	
	

	

}

/*
 * Abstract payment line that extends DTOREPaymentLine with one extra string, originLineId. A
 * getter and setter read and write it directly with no checks, so null passes through unchanged
 * and JAXB binds it through that pair.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAgrInvestmentContractLine extends DTOREPaymentLine implements java.io.Serializable {
	
	

	/**
	 *  Origin Line Id
	 */
	
	private String originLineId;
	

	


	
	/**
	*  Get Origin Line Id
	*/
	
	public  String getOriginLineId(){ 
		return this.originLineId; 
	}
	
	
	/**
	* setter for Origin Line Id
	*/
	
	public  void setOriginLineId(String val){ 
		this.originLineId=val; 
	}
	

}

/*
 * Abstract detail line whose only field of its own is an installment type string, stored and
 * returned as given with no validation or trimming, on top of DTODetailLineWithAdditional. JAXB
 * binds the field through its getter and setter pair.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOExcludedInstallmentsTypes extends DTODetailLineWithAdditional implements java.io.Serializable {
	
	

	/**
	 *  Installment Type
	 */
	
	private String installmentType;
	

	


	
	/**
	*  Get Installment Type
	*/
	
	public  String getInstallmentType(){ 
		return this.installmentType; 
	}
	
	
	/**
	* setter for Installment Type
	*/
	
	public  void setInstallmentType(String val){ 
		this.installmentType=val; 
	}
	

}

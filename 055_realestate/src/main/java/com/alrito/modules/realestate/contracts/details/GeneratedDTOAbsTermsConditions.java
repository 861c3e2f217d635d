/*
 * Abstract base for a detail line holding a term code and the text of its terms and conditions.
 * Both are plain strings that the accessors store and return unchanged, with null allowed.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * PROPERTY access makes JAXB bind termCode and termsConditions through their getter and setter
 * pairs, so renaming an accessor changes the XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsTermsConditions extends DTODetailLineWithAdditional implements java.io.Serializable {
	
	

	/**
	 *  Term Code
	 */
	
	private String termCode;
	
	/**
	 *  Terms&Conditions
	 */
	
	private String termsConditions;
	

	


	
	/**
	*  Get Term Code
	*/
	
	public  String getTermCode(){ 
		return this.termCode; 
	}
	
	
	/**
	*  Get Terms&Conditions
	*/
	
	public  String getTermsConditions(){ 
		return this.termsConditions; 
	}
	
	
	/**
	* setter for Term Code
	*/
	
	public  void setTermCode(String val){ 
		this.termCode=val; 
	}
	
	
	/**
	* setter for Terms&Conditions
	*/
	
	public  void setTermsConditions(String val){ 
		this.termsConditions=val; 
	}
	

}

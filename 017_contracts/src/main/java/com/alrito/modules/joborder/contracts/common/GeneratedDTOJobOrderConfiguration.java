/*
 * Holds two job-order settings as a serializable bean whose getter and setter pairs JAXB maps by
 * property access, so renaming an accessor changes the XML element name.
 */
package com.alrito.modules.joborder.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* Represents a System Module Job_Order
**/
@XmlRootElement 
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJobOrderConfiguration implements Serializable {
	
	/**
	 * Boxed BigDecimal with no default, so it stays null until a setter or unmarshalling supplies
	 * it.
	 */
	private java.math.BigDecimal dimensionToAreaFactor;
	/**
	 * Boxed Integer that may be null; callers unboxing it must check first.
	 */
	private java.lang.Integer jobOrderLineCodeNumberSuffixLength;
	

	
	public java.math.BigDecimal getDimensionToAreaFactor(){
		return dimensionToAreaFactor;
	}
	
	public java.lang.Integer getJobOrderLineCodeNumberSuffixLength(){
		return jobOrderLineCodeNumberSuffixLength;
	}
	
	public void setDimensionToAreaFactor(java.math.BigDecimal dimensionToAreaFactor){
		this.dimensionToAreaFactor = dimensionToAreaFactor;
	}
	
	public void setJobOrderLineCodeNumberSuffixLength(java.lang.Integer jobOrderLineCodeNumberSuffixLength){
		this.jobOrderLineCodeNumberSuffixLength = jobOrderLineCodeNumberSuffixLength;
	}
	

}

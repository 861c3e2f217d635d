/*
 * Abstract JAXB-annotated base for a unit detail line. It adds a monetary unit value, a site
 * dimensions value object and a reference to the unit entity to what DTODetailLineWithAdditional
 * holds. Each accessor reads or writes one private field directly, with no validation, so null is
 * stored and returned as is.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * With PROPERTY access, JAXB maps each public getter and setter pair, so the three properties
 * reach XML through the accessors below and not through the private fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsREUnitLine extends DTODetailLineWithAdditional implements java.io.Serializable {
	
	

	/**
	 *  Unit Value
	 */
	
	private java.math.BigDecimal unitValue;
	
	/**
	 *  Site
	 */
	
	private DTOSiteDimensions site;
	
	/**
	 *  Unit
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData unit;
	

	


	
	/**
	*  Get Unit Value
	*/
	
	public  java.math.BigDecimal getUnitValue(){ 
		return this.unitValue; 
	}
	
	
	/**
	*  Get Site
	*/
	
	public  DTOSiteDimensions getSite(){ 
		return this.site; 
	}
	
	
	/**
	*  Get Unit
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getUnit(){ 
		return this.unit; 
	}
	
	
	/**
	* setter for Site
	*/
	
	public  void setSite(DTOSiteDimensions val){ 
		this.site=val; 
	}
	
	
	/**
	* setter for Unit
	*/
	
	public  void setUnit(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.unit=val; 
	}
	
	
	/**
	* setter for Unit Value
	*/
	
	public  void setUnitValue(java.math.BigDecimal val){ 
		this.unitValue=val; 
	}
	

}

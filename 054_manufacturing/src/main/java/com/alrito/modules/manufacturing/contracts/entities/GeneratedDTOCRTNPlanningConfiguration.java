/*
 * Carries planning settings as a serializable data object that JAXB maps to XML through getter and
 * setter pairs. Each pair sits over one private field, and the rest of the state is inherited from
 * MasterFileDTO. Being abstract, it is used through subclasses. No method checks or derives a
 * value: every setter stores its argument as given, including null, and every getter returns the
 * stored field. All fields are wrapper or object types, so an unset value reads back as null
 * rather than zero.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access binds XML to the accessor pairs rather than the fields, so the getter and setter
 * names, not the field names, decide which XML properties exist.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNPlanningConfiguration extends MasterFileDTO

    implements Serializable {

	/**
	 * The two time limits are named in different units, seconds here and minutes below. Nothing in
	 * the class converts between them, so callers must read each in its own unit.
	 */
	private java.math.BigDecimal companionOrderSearchMaxTimeInSeconds;
	private java.math.BigDecimal maxTimeInMinutes;
	/**
	 * Held as BigDecimal, while the three count-like settings further down are Integer, so a value
	 * such as 2.5 is accepted here.
	 */
	private java.math.BigDecimal minRollCuts;
	private java.math.BigDecimal minRollLength;
	private java.math.BigDecimal minTrim;
	private com.alrito.common.flatobjects.EntityReferenceData trimCoProduct;
	/**
	 * Integer wrappers: auto-unboxing an unset value, as in int n = getWorkersCount(), throws
	 * NullPointerException.
	 */
	private java.lang.Integer maxDifferentLengthsPerSheet;
	private java.lang.Integer maxRollGroupSplitCount;
	private java.lang.Integer workersCount;



    public java.math.BigDecimal getCompanionOrderSearchMaxTimeInSeconds(){
		return this.companionOrderSearchMaxTimeInSeconds;
	}
	
    public java.math.BigDecimal getMaxTimeInMinutes(){
		return this.maxTimeInMinutes;
	}
	
    public java.math.BigDecimal getMinRollCuts(){
		return this.minRollCuts;
	}
	
    public java.math.BigDecimal getMinRollLength(){
		return this.minRollLength;
	}
	
    public java.math.BigDecimal getMinTrim(){
		return this.minTrim;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getTrimCoProduct(){
		return this.trimCoProduct;
	}
	
    public java.lang.Integer getMaxDifferentLengthsPerSheet(){
		return this.maxDifferentLengthsPerSheet;
	}
	
    public java.lang.Integer getMaxRollGroupSplitCount(){
		return this.maxRollGroupSplitCount;
	}
	
    public java.lang.Integer getWorkersCount(){
		return this.workersCount;
	}
	
	
	/**
	 * No range is enforced by any setter, so zero or negative values such as -1 are stored
	 * unchanged.
	 */
	public void setCompanionOrderSearchMaxTimeInSeconds(java.math.BigDecimal companionOrderSearchMaxTimeInSeconds){
		this.companionOrderSearchMaxTimeInSeconds = companionOrderSearchMaxTimeInSeconds;
	}
	
	
	public void setMaxDifferentLengthsPerSheet(java.lang.Integer maxDifferentLengthsPerSheet){
		this.maxDifferentLengthsPerSheet = maxDifferentLengthsPerSheet;
	}
	
	
	public void setMaxRollGroupSplitCount(java.lang.Integer maxRollGroupSplitCount){
		this.maxRollGroupSplitCount = maxRollGroupSplitCount;
	}
	
	
	public void setMaxTimeInMinutes(java.math.BigDecimal maxTimeInMinutes){
		this.maxTimeInMinutes = maxTimeInMinutes;
	}
	
	
	public void setMinRollCuts(java.math.BigDecimal minRollCuts){
		this.minRollCuts = minRollCuts;
	}
	
	
	public void setMinRollLength(java.math.BigDecimal minRollLength){
		this.minRollLength = minRollLength;
	}
	
	
	public void setMinTrim(java.math.BigDecimal minTrim){
		this.minTrim = minTrim;
	}
	
	
	public void setTrimCoProduct(com.alrito.common.flatobjects.EntityReferenceData trimCoProduct){
		this.trimCoProduct = trimCoProduct;
	}
	
	
	public void setWorkersCount(java.lang.Integer workersCount){
		this.workersCount = workersCount;
	}
	
	

}

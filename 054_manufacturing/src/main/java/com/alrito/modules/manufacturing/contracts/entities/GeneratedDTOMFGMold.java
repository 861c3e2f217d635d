/*
 * Holds a mold record as a serializable data object whose XML form JAXB builds from its getter and
 * setter pairs. To the MasterFileDTO state it adds dimensions, money values, a count, entity
 * references, a subsidiary-owner value object and text fields. It only stores and returns values:
 * no setter validates input and no getter computes anything. Every field reads back exactly what
 * was last set, or null if it was never set.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMFGMold extends MasterFileDTO

    implements Serializable {

	/**
	 * The three value fields are independent, and currentValue is never derived here. For example,
	 * an initialValue of 1000 and a consumedValue of 300 leave currentValue null unless it is
	 * explicitly set to 700.
	 */
	private java.math.BigDecimal consumedValue;
	/**
	 * An hourly cost held as given; this class accrues no cost from it.
	 */
	private java.math.BigDecimal costPerHour;
	private java.math.BigDecimal currentValue;
	/**
	 * Dimensions are stored apart from lengthFormula and widthFormula. The formulas are never
	 * evaluated here, so length and width do not change when a formula changes.
	 */
	private java.math.BigDecimal height;
	private java.math.BigDecimal initialValue;
	private java.math.BigDecimal length;
	private java.math.BigDecimal width;
	/**
	 * The getter returns the stored DTOSubsidiaryOwner itself, not a copy.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
	private com.alrito.common.flatobjects.EntityReferenceData item;
	private com.alrito.common.flatobjects.EntityReferenceData location;
	/**
	 * A Long, unlike the Integer counts in the planning configuration. Unboxing an unset count, as
	 * in long c = getCount(), throws NullPointerException.
	 */
	private java.lang.Long count;
	private java.lang.String lengthFormula;
	/**
	 * moldStatus and type are free strings, and no fixed set of allowed values is checked here.
	 */
	private java.lang.String moldStatus;
	private java.lang.String type;
	private java.lang.String widthFormula;



    public java.math.BigDecimal getConsumedValue(){
		return this.consumedValue;
	}
	
    public java.math.BigDecimal getCostPerHour(){
		return this.costPerHour;
	}
	
    public java.math.BigDecimal getCurrentValue(){
		return this.currentValue;
	}
	
    public java.math.BigDecimal getHeight(){
		return this.height;
	}
	
    public java.math.BigDecimal getInitialValue(){
		return this.initialValue;
	}
	
    public java.math.BigDecimal getLength(){
		return this.length;
	}
	
    public java.math.BigDecimal getWidth(){
		return this.width;
	}
	
    public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts(){
		return this.subsidiaryAccounts;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getItem(){
		return this.item;
	}
	
    public com.alrito.common.flatobjects.EntityReferenceData getLocation(){
		return this.location;
	}
	
    public java.lang.Long getCount(){
		return this.count;
	}
	
    public java.lang.String getLengthFormula(){
		return this.lengthFormula;
	}
	
    public java.lang.String getMoldStatus(){
		return this.moldStatus;
	}
	
    public java.lang.String getType(){
		return this.type;
	}
	
    public java.lang.String getWidthFormula(){
		return this.widthFormula;
	}
	
	
	public void setConsumedValue(java.math.BigDecimal consumedValue){
		this.consumedValue = consumedValue;
	}
	
	
	public void setCostPerHour(java.math.BigDecimal costPerHour){
		this.costPerHour = costPerHour;
	}
	
	
	public void setCount(java.lang.Long count){
		this.count = count;
	}
	
	
	public void setCurrentValue(java.math.BigDecimal currentValue){
		this.currentValue = currentValue;
	}
	
	
	public void setHeight(java.math.BigDecimal height){
		this.height = height;
	}
	
	
	public void setInitialValue(java.math.BigDecimal initialValue){
		this.initialValue = initialValue;
	}
	
	
	public void setItem(com.alrito.common.flatobjects.EntityReferenceData item){
		this.item = item;
	}
	
	
	public void setLength(java.math.BigDecimal length){
		this.length = length;
	}
	
	
	public void setLengthFormula(java.lang.String lengthFormula){
		this.lengthFormula = lengthFormula;
	}
	
	
	public void setLocation(com.alrito.common.flatobjects.EntityReferenceData location){
		this.location = location;
	}
	
	
	public void setMoldStatus(java.lang.String moldStatus){
		this.moldStatus = moldStatus;
	}
	
	
	public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts){
		this.subsidiaryAccounts = subsidiaryAccounts;
	}
	
	
	public void setType(java.lang.String type){
		this.type = type;
	}
	
	
	public void setWidth(java.math.BigDecimal width){
		this.width = width;
	}
	
	
	public void setWidthFormula(java.lang.String widthFormula){
		this.widthFormula = widthFormula;
	}

}

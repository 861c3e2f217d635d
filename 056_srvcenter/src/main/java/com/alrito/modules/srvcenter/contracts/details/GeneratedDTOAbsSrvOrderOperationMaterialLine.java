/*
 * Holds the pricing figures of a service-order material line on top of the fields inherited from
 * DTOAbsSrvMaterialLine: a price, a unit price, two totals, two discount details, four tax details
 * and a task reference. No field is derived from another here, so totalAfterDiscounts and
 * totalAfterTaxes hold only what a caller set and are never recomputed from price, discounts or
 * taxes. With PROPERTY access, JAXB reads and writes each value through its getter and setter
 * pair, so the method names fix the XML element names.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSrvOrderOperationMaterialLine extends com.alrito.modules.srvcenter.contracts.details.DTOAbsSrvMaterialLine implements java.io.Serializable {

	/**
	 * The amounts are BigDecimal wrappers and start out null, not zero, so a reader must handle an
	 * unset figure before doing arithmetic on it.
	 */
	private java.math.BigDecimal price;
	private java.math.BigDecimal totalAfterDiscounts;
	private java.math.BigDecimal totalAfterTaxes;
	private java.math.BigDecimal unitPrice;
	/**
	 * Money-effect details for up to two discounts and four taxes; each slot is independent, and
	 * any of them may stay null while the others are set.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails discount1;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails discount2;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax1;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax2;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax3;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax4;
	/**
	 * Task reference, stored as given with no lookup or check done here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData task;
	
	/**
	 * JAXB and other reflective creation of subclasses need a public no-argument constructor; this
	 * one leaves every field null.
	 */
	public GeneratedDTOAbsSrvOrderOperationMaterialLine(){

	}

	public java.math.BigDecimal getPrice(){
		return this.price;
	}
	public java.math.BigDecimal getTotalAfterDiscounts(){
		return this.totalAfterDiscounts;
	}
	public java.math.BigDecimal getTotalAfterTaxes(){
		return this.totalAfterTaxes;
	}
	public java.math.BigDecimal getUnitPrice(){
		return this.unitPrice;
	}
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails getDiscount1(){
		return this.discount1;
	}
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails getDiscount2(){
		return this.discount2;
	}
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails getTax1(){
		return this.tax1;
	}
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails getTax2(){
		return this.tax2;
	}
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails getTax3(){
		return this.tax3;
	}
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails getTax4(){
		return this.tax4;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getTask(){
		return this.task;
	}

	/**
	 * Setters assign the argument directly, with no copy or validation, so a later change to that
	 * same object is seen through this line.
	 */
	public void setDiscount1(com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails discount1){
		 this.discount1 = discount1;
	}
	public void setDiscount2(com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails discount2){
		 this.discount2 = discount2;
	}
	public void setPrice(java.math.BigDecimal price){
		 this.price = price;
	}
	public void setTask(com.alrito.common.flatobjects.EntityReferenceData task){
		 this.task = task;
	}
	public void setTax1(com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax1){
		 this.tax1 = tax1;
	}
	public void setTax2(com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax2){
		 this.tax2 = tax2;
	}
	public void setTax3(com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax3){
		 this.tax3 = tax3;
	}
	public void setTax4(com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails tax4){
		 this.tax4 = tax4;
	}
	public void setTotalAfterDiscounts(java.math.BigDecimal totalAfterDiscounts){
		 this.totalAfterDiscounts = totalAfterDiscounts;
	}
	public void setTotalAfterTaxes(java.math.BigDecimal totalAfterTaxes){
		 this.totalAfterTaxes = totalAfterTaxes;
	}
	public void setUnitPrice(java.math.BigDecimal unitPrice){
		 this.unitPrice = unitPrice;
	}
	
}

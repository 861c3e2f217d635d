/*
 * Holds one insurance policy line as a mutable bean with no logic of its own: three BigDecimal
 * amounts, four large-data attachments, start and expiry dates, references to related entities,
 * and vehicle and policy text. It is abstract and extends DTODetailLineWithAdditional, so it is
 * used only through subclasses. Each field is reached only through its getter and setter. With
 * PROPERTY access, JAXB binds these getter/setter pairs to XML elements named after the bean
 * property, so renaming a method renames its element. No method checks, copies or derives
 * anything, and setters accept null.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract  class GeneratedDTOAbsSIInsurancePolicyLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Amounts are BigDecimal, so compare them with compareTo: new BigDecimal("100.0").equals(new
	 * BigDecimal("100.00")) is false because equals also weighs scale, while compareTo returns 0.
	 */
	private BigDecimal carPrice;
	private BigDecimal insurancePrice;
	private BigDecimal policyValue;
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	/**
	 * Date is mutable and is passed through by reference in both directions, so changing a Date
	 * after setEffectiveStartDate, or one returned by getExpiryDate, also changes this line;
	 * nothing here checks that the start comes before the expiry.
	 */
	private Date effectiveStartDate;
	private Date expiryDate;
	/**
	 * Each entity reference is an independent EntityReferenceData value and stays null until its
	 * setter is called.
	 */
	private EntityReferenceData bank;
	private EntityReferenceData customer;
	private EntityReferenceData insuranceFor;
	private EntityReferenceData insurancePolicy;
	private EntityReferenceData insuranceProgram;
	private EntityReferenceData licensee;
	/**
	 * The five classifier slots share one type and differ only by their number; each has its own
	 * getter/setter pair and so its own XML element.
	 */
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	private EntityReferenceData salesOrder;
	private EntityReferenceData subItem;
	/**
	 * Boxed Integer: an unset duration reads as null, and unboxing it, as in int d =
	 * getPolicyDuration(), throws NullPointerException.
	 */
	private Integer policyDuration;
	/**
	 * Text fields are stored exactly as given, with no trimming, length limit or format check.
	 */
	private String chassis;
	private String engineNumber;
	private String insuredName;
	private String plateNumber;
	private String policyCategory;
	
	/**
	 * Getters return the stored reference itself, or null when the matching setter was never
	 * called.
	 */
	public BigDecimal getCarPrice(){
		return this.carPrice;
	}
	public BigDecimal getInsurancePrice(){
		return this.insurancePrice;
	}
	public BigDecimal getPolicyValue(){
		return this.policyValue;
	}
	public DTOLargeData getAttachment1(){
		return this.attachment1;
	}
	public DTOLargeData getAttachment2(){
		return this.attachment2;
	}
	public DTOLargeData getAttachment3(){
		return this.attachment3;
	}
	public DTOLargeData getAttachment4(){
		return this.attachment4;
	}
	public Date getEffectiveStartDate(){
		return this.effectiveStartDate;
	}
	public Date getExpiryDate(){
		return this.expiryDate;
	}
	public EntityReferenceData getBank(){
		return this.bank;
	}
	public EntityReferenceData getCustomer(){
		return this.customer;
	}
	public EntityReferenceData getInsuranceFor(){
		return this.insuranceFor;
	}
	public EntityReferenceData getInsurancePolicy(){
		return this.insurancePolicy;
	}
	public EntityReferenceData getInsuranceProgram(){
		return this.insuranceProgram;
	}
	public EntityReferenceData getLicensee(){
		return this.licensee;
	}
	public EntityReferenceData getPriceClassifier1(){
		return this.priceClassifier1;
	}
	public EntityReferenceData getPriceClassifier2(){
		return this.priceClassifier2;
	}
	public EntityReferenceData getPriceClassifier3(){
		return this.priceClassifier3;
	}
	public EntityReferenceData getPriceClassifier4(){
		return this.priceClassifier4;
	}
	public EntityReferenceData getPriceClassifier5(){
		return this.priceClassifier5;
	}
	public EntityReferenceData getSalesOrder(){
		return this.salesOrder;
	}
	public EntityReferenceData getSubItem(){
		return this.subItem;
	}
	public Integer getPolicyDuration(){
		return this.policyDuration;
	}
	public String getChassis(){
		return this.chassis;
	}
	public String getEngineNumber(){
		return this.engineNumber;
	}
	public String getInsuredName(){
		return this.insuredName;
	}
	public String getPlateNumber(){
		return this.plateNumber;
	}
	public String getPolicyCategory(){
		return this.policyCategory;
	}
	/**
	 * Setters are ordered alphabetically, not in field order. Each one replaces only its own field
	 * with the argument.
	 */
	public void setAttachment1(DTOLargeData val){
		this.attachment1= val;
	}
	public void setAttachment2(DTOLargeData val){
		this.attachment2= val;
	}
	public void setAttachment3(DTOLargeData val){
		this.attachment3= val;
	}
	public void setAttachment4(DTOLargeData val){
		this.attachment4= val;
	}
	public void setBank(EntityReferenceData val){
		this.bank= val;
	}
	public void setCarPrice(BigDecimal val){
		this.carPrice= val;
	}
	public void setChassis(String val){
		this.chassis= val;
	}
	public void setCustomer(EntityReferenceData val){
		this.customer= val;
	}
	public void setEffectiveStartDate(Date val){
		this.effectiveStartDate= val;
	}
	public void setEngineNumber(String val){
		this.engineNumber= val;
	}
	public void setExpiryDate(Date val){
		this.expiryDate= val;
	}
	public void setInsuranceFor(EntityReferenceData val){
		this.insuranceFor= val;
	}
	public void setInsurancePolicy(EntityReferenceData val){
		this.insurancePolicy= val;
	}
	public void setInsurancePrice(BigDecimal val){
		this.insurancePrice= val;
	}
	public void setInsuranceProgram(EntityReferenceData val){
		this.insuranceProgram= val;
	}
	public void setInsuredName(String val){
		this.insuredName= val;
	}
	public void setLicensee(EntityReferenceData val){
		this.licensee= val;
	}
	public void setPlateNumber(String val){
		this.plateNumber= val;
	}
	public void setPolicyCategory(String val){
		this.policyCategory= val;
	}
	/**
	 * Passing null clears the duration, and any later unboxing of getPolicyDuration() then fails
	 * as described at the field.
	 */
	public void setPolicyDuration(Integer val){
		this.policyDuration= val;
	}
	public void setPolicyValue(BigDecimal val){
		this.policyValue= val;
	}
	public void setPriceClassifier1(EntityReferenceData val){
		this.priceClassifier1= val;
	}
	public void setPriceClassifier2(EntityReferenceData val){
		this.priceClassifier2= val;
	}
	public void setPriceClassifier3(EntityReferenceData val){
		this.priceClassifier3= val;
	}
	public void setPriceClassifier4(EntityReferenceData val){
		this.priceClassifier4= val;
	}
	public void setPriceClassifier5(EntityReferenceData val){
		this.priceClassifier5= val;
	}
	public void setSalesOrder(EntityReferenceData val){
		this.salesOrder= val;
	}
	public void setSubItem(EntityReferenceData val){
		this.subItem= val;
	}

}

/*
 * Holds one service material line: a material with brand and model references, a DTOUserQuantity,
 * satisfied, unsatisfied and user-satisfied quantities that each have a suffixed second field, an
 * issue type text, a restrict-in-issuing flag and remarks. It is an abstract bean on
 * DTODetailLineWithAdditional whose getter/setter pairs JAXB binds to XML elements named after the
 * properties. The quantities are independent fields: nothing here ties them to one another or to
 * materialQty.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract  class GeneratedDTOAbsSrvMaterialLine extends DTODetailLineWithAdditional implements Serializable {

	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	/**
	 * Each quantity has a second field with the suffix 2 that is set and read on its own. Neither
	 * field is computed from the other.
	 */
	private BigDecimal satisfiedQty2;
	/**
	 * To test a quantity for zero, use compareTo(BigDecimal.ZERO) == 0, because new
	 * BigDecimal("0.00").equals(BigDecimal.ZERO) is false.
	 */
	private BigDecimal satisfiedQty;
	private BigDecimal unsatisfiedQty2;
	private BigDecimal unsatisfiedQty;
	private BigDecimal userSatisfiedQty2;
	private BigDecimal userSatisfiedQty;
	private Boolean b1;
	private Boolean b2;
	private Boolean b3;
	private Boolean b4;
	private Boolean b5;
	/**
	 * Boxed Boolean with three states, true, false and null when unset. if
	 * (getRestrictInIssuing()) throws NullPointerException on null, while
	 * Boolean.TRUE.equals(getRestrictInIssuing()) treats null as false.
	 */
	private Boolean restrictInIssuing;
	/**
	 * materialQty is a DTOUserQuantity held by reference, and the separate BigDecimal quantity
	 * fields are not read from it.
	 */
	private DTOUserQuantity materialQty;
	private EntityReferenceData brand;
	private EntityReferenceData material;
	private EntityReferenceData model;
	/**
	 * issueType is a free string, and any value, or null, is stored as given.
	 */
	private String issueType;
	private String remarks;
	
	public BigDecimal getN1(){
		return this.n1;
	}
	public BigDecimal getN2(){
		return this.n2;
	}
	public BigDecimal getN3(){
		return this.n3;
	}
	public BigDecimal getN4(){
		return this.n4;
	}
	public BigDecimal getN5(){
		return this.n5;
	}
	public BigDecimal getSatisfiedQty(){
		return this.satisfiedQty;
	}
	public BigDecimal getSatisfiedQty2(){
		return this.satisfiedQty2;
	}
	public BigDecimal getUnsatisfiedQty(){
		return this.unsatisfiedQty;
	}
	public BigDecimal getUnsatisfiedQty2(){
		return this.unsatisfiedQty2;
	}
	public BigDecimal getUserSatisfiedQty(){
		return this.userSatisfiedQty;
	}
	public BigDecimal getUserSatisfiedQty2(){
		return this.userSatisfiedQty2;
	}
	public Boolean getB1(){
		return this.b1;
	}
	public Boolean getB2(){
		return this.b2;
	}
	public Boolean getB3(){
		return this.b3;
	}
	public Boolean getB4(){
		return this.b4;
	}
	public Boolean getB5(){
		return this.b5;
	}
	public Boolean getRestrictInIssuing(){
		return this.restrictInIssuing;
	}
	public DTOUserQuantity getMaterialQty(){
		return this.materialQty;
	}
	public EntityReferenceData getBrand(){
		return this.brand;
	}
	public EntityReferenceData getMaterial(){
		return this.material;
	}
	public EntityReferenceData getModel(){
		return this.model;
	}
	public String getIssueType(){
		return this.issueType;
	}
	public String getRemarks(){
		return this.remarks;
	}
	public void setB1(Boolean val){
		this.b1= val;
	}
	public void setB2(Boolean val){
		this.b2= val;
	}
	public void setB3(Boolean val){
		this.b3= val;
	}
	public void setB4(Boolean val){
		this.b4= val;
	}
	public void setB5(Boolean val){
		this.b5= val;
	}
	public void setBrand(EntityReferenceData val){
		this.brand= val;
	}
	public void setIssueType(String val){
		this.issueType= val;
	}
	public void setMaterial(EntityReferenceData val){
		this.material= val;
	}
	public void setMaterialQty(DTOUserQuantity val){
		this.materialQty= val;
	}
	public void setModel(EntityReferenceData val){
		this.model= val;
	}
	public void setN1(BigDecimal val){
		this.n1= val;
	}
	public void setN2(BigDecimal val){
		this.n2= val;
	}
	public void setN3(BigDecimal val){
		this.n3= val;
	}
	public void setN4(BigDecimal val){
		this.n4= val;
	}
	public void setN5(BigDecimal val){
		this.n5= val;
	}
	public void setRemarks(String val){
		this.remarks= val;
	}
	public void setRestrictInIssuing(Boolean val){
		this.restrictInIssuing= val;
	}
	/**
	 * Each quantity setter replaces only its own field: setting satisfiedQty leaves unsatisfiedQty
	 * and the suffixed fields untouched.
	 */
	public void setSatisfiedQty(BigDecimal val){
		this.satisfiedQty= val;
	}
	public void setSatisfiedQty2(BigDecimal val){
		this.satisfiedQty2= val;
	}
	public void setUnsatisfiedQty(BigDecimal val){
		this.unsatisfiedQty= val;
	}
	public void setUnsatisfiedQty2(BigDecimal val){
		this.unsatisfiedQty2= val;
	}
	public void setUserSatisfiedQty(BigDecimal val){
		this.userSatisfiedQty= val;
	}
	public void setUserSatisfiedQty2(BigDecimal val){
		this.userSatisfiedQty2= val;
	}

}

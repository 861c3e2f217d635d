/*
 * Carries one insurance purchase invoice line: car sale, commission, insurance and purchase
 * amounts, a purchase percentage, generic dimensions, a DTOInvoiceLineMoney price, a policy
 * reference and remarks. It is an abstract bean on DTODetailLineWithAdditional with no logic of
 * its own, and JAXB binds its getter/setter pairs as XML elements named after the properties.
 * Nothing here computes one amount from another, so each value reads back exactly as it was set.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract  class GeneratedDTOAbsSIInsurancePurchaseInvoiceLine extends DTODetailLineWithAdditional implements Serializable {

	private BigDecimal carSalePrice;
	private BigDecimal commissionValue;
	private BigDecimal insuranceValue;
	/**
	 * The percentage is a BigDecimal like the amounts. Nothing here fixes its scale or range, so
	 * 10 and 0.10 are both stored as given.
	 */
	private BigDecimal policyPurchasePercentage;
	private BigDecimal purchaseValue;
	private DTOGenericDimensions genericDimensions;
	/**
	 * Price and generic dimensions are nested value objects held by reference, so later changes to
	 * the passed object show through getPrice or getGenericDimensions.
	 */
	private DTOInvoiceLineMoney price;
	private EntityReferenceData insurancePolicy;
	private String remarks;
	
	public BigDecimal getCarSalePrice(){
		return this.carSalePrice;
	}
	public BigDecimal getCommissionValue(){
		return this.commissionValue;
	}
	public BigDecimal getInsuranceValue(){
		return this.insuranceValue;
	}
	public BigDecimal getPolicyPurchasePercentage(){
		return this.policyPurchasePercentage;
	}
	public BigDecimal getPurchaseValue(){
		return this.purchaseValue;
	}
	public DTOGenericDimensions getGenericDimensions(){
		return this.genericDimensions;
	}
	public DTOInvoiceLineMoney getPrice(){
		return this.price;
	}
	public EntityReferenceData getInsurancePolicy(){
		return this.insurancePolicy;
	}
	public String getRemarks(){
		return this.remarks;
	}
	public void setCarSalePrice(BigDecimal val){
		this.carSalePrice= val;
	}
	public void setCommissionValue(BigDecimal val){
		this.commissionValue= val;
	}
	public void setGenericDimensions(DTOGenericDimensions val){
		this.genericDimensions= val;
	}
	public void setInsurancePolicy(EntityReferenceData val){
		this.insurancePolicy= val;
	}
	public void setInsuranceValue(BigDecimal val){
		this.insuranceValue= val;
	}
	public void setPolicyPurchasePercentage(BigDecimal val){
		this.policyPurchasePercentage= val;
	}
	public void setPrice(DTOInvoiceLineMoney val){
		this.price= val;
	}
	public void setPurchaseValue(BigDecimal val){
		this.purchaseValue= val;
	}
	public void setRemarks(String val){
		this.remarks= val;
	}

}

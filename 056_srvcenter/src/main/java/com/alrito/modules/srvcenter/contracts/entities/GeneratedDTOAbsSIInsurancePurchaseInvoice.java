/*
 * Holds an insurance purchase invoice header as a plain bean on top of DocumentFileDTO. It has
 * three BigDecimal totals, an invoice money value object, six entity references and two strings.
 * Each getter returns its field and each setter overwrites it with the given reference, with no
 * checks and no derived values.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With XmlAccessType.PROPERTY, JAXB reads and writes through the public get/set pairs rather than
 * the private fields. A property's XML name therefore follows its method names, so renaming a
 * getter or setter renames or drops that element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSIInsurancePurchaseInvoice extends DocumentFileDTO implements Serializable{
  /**
   * The three totals are stored independently. Setting totalCommissionValue to 50 and
   * totalInsuranceValue to 1000 leaves totalPurchaseValue unchanged (null on a new object),
   * because nothing here adds or checks them.
   */
  private BigDecimal totalCommissionValue;
  private BigDecimal totalInsuranceValue;
  private BigDecimal totalPurchaseValue;
  private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money;
  private EntityReferenceData currency;
  private EntityReferenceData customer;
  private EntityReferenceData insuranceCompany;
  private EntityReferenceData policyOrder;
  private EntityReferenceData supplier;
  private EntityReferenceData taxPlan;
  private String ledgerTransReqId;
  private String saleType;

  /**
   * BigDecimal is immutable, so a caller cannot alter a stored total through the returned
   * reference. Compare totals with compareTo, not equals, because equals also compares scale (50.0
   * and 50.00 are not equal).
   */
  public BigDecimal getTotalCommissionValue(){
	return	this.totalCommissionValue;
  }
  
  public BigDecimal getTotalInsuranceValue(){
	return	this.totalInsuranceValue;
  }
  
  public BigDecimal getTotalPurchaseValue(){
	return	this.totalPurchaseValue;
  }
  
  public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney(){
	return	this.money;
  }
  
 
  public  EntityReferenceData getCurrency(){
	return	this.currency;
  }
  
 
  public  EntityReferenceData getCustomer(){
	return	this.customer;
  }
  
 
  public  EntityReferenceData getInsuranceCompany(){
	return	this.insuranceCompany;
  }
  
 
  public  EntityReferenceData getPolicyOrder(){
	return	this.policyOrder;
  }
  
 
  public  EntityReferenceData getSupplier(){
	return	this.supplier;
  }
  
 
  public  EntityReferenceData getTaxPlan(){
	return	this.taxPlan;
  }
  
 
  public String getLedgerTransReqId(){
	return	this.ledgerTransReqId;
  }
  
 
  public String getSaleType(){
	return	this.saleType;
  }
  
 
  /**
   * Setters assign without validation: null clears a reference, and a negative total is kept as
   * given.
   */
  public void setCurrency( EntityReferenceData currencyF ) {
		this.currency = currencyF;
  }
  
  public void setCustomer( EntityReferenceData customerF ) {
		this.customer = customerF;
  }
  
  public void setInsuranceCompany( EntityReferenceData insuranceCompanyF ) {
		this.insuranceCompany = insuranceCompanyF;
  }
  
  public void setLedgerTransReqId( String ledgerTransReqIdF ) {
		this.ledgerTransReqId = ledgerTransReqIdF;
  }
  
  public void setMoney( com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney moneyF ) {
		this.money = moneyF;
  }
  
  public void setPolicyOrder( EntityReferenceData policyOrderF ) {
		this.policyOrder = policyOrderF;
  }
  
  public void setSaleType( String saleTypeF ) {
		this.saleType = saleTypeF;
  }
  
  public void setSupplier( EntityReferenceData supplierF ) {
		this.supplier = supplierF;
  }
  
  public void setTaxPlan( EntityReferenceData taxPlanF ) {
		this.taxPlan = taxPlanF;
  }
  
  public void setTotalCommissionValue( BigDecimal totalCommissionValueF ) {
		this.totalCommissionValue = totalCommissionValueF;
  }
  
  public void setTotalInsuranceValue( BigDecimal totalInsuranceValueF ) {
		this.totalInsuranceValue = totalInsuranceValueF;
  }
  
  public void setTotalPurchaseValue( BigDecimal totalPurchaseValueF ) {
		this.totalPurchaseValue = totalPurchaseValueF;
  }
  
}

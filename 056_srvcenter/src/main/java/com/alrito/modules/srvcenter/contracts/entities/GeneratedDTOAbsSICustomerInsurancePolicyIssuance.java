/*
 * Abstract document DTO holding the data of an insurance policy request: car and policy amounts,
 * five attachment slots, key dates, party and item references, and free-text classification and
 * status fields. Every member is a private field with a plain getter and setter that pass the
 * reference in and out, with no validation and no derived values. Because JAXB uses PROPERTY
 * access, these accessor pairs define the marshalled elements, so adding or renaming a pair
 * changes the serialized form.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSICustomerInsurancePolicyIssuance extends DocumentFileDTO implements Serializable{

	/**
	 * Amounts are independent BigDecimal values; none is computed from another, so they can
	 * disagree unless the caller keeps them consistent.
	 */
	private java.math.BigDecimal carPrice;
	public java.math.BigDecimal getCarPrice(){return carPrice;}
	public void setCarPrice(java.math.BigDecimal carPrice){this.carPrice = carPrice;}
	/**
	 * paidAmount is not subtracted from anything here; recording a payment on this object alters
	 * no other field.
	 */
	private java.math.BigDecimal paidAmount;
	public java.math.BigDecimal getPaidAmount(){return paidAmount;}
	public void setPaidAmount(java.math.BigDecimal paidAmount){this.paidAmount = paidAmount;}
	private java.math.BigDecimal policyValue;
	public java.math.BigDecimal getPolicyValue(){return policyValue;}
	public void setPolicyValue(java.math.BigDecimal policyValue){this.policyValue = policyValue;}
	/**
	 * Not derived: with policyValue 1000 and paidAmount 400, remainingAmount is 600 only if a
	 * caller sets 600; otherwise it keeps its previous value or null.
	 */
	private java.math.BigDecimal remainingAmount;
	public java.math.BigDecimal getRemainingAmount(){return remainingAmount;}
	public void setRemainingAmount(java.math.BigDecimal remainingAmount){this.remainingAmount = remainingAmount;}
	/**
	 * Attachments sit in five fixed numbered slots rather than a list, so a sixth needs a new
	 * field and accessor pair; unused slots stay null, and the getter returns the stored object
	 * itself.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1(){return attachment1;}
	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1){this.attachment1 = attachment1;}
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2(){return attachment2;}
	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2){this.attachment2 = attachment2;}
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3(){return attachment3;}
	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3){this.attachment3 = attachment3;}
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4(){return attachment4;}
	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4){this.attachment4 = attachment4;}
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5(){return attachment5;}
	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5){this.attachment5 = attachment5;}
	/**
	 * Policy dates are stored independently, with no check that issue precedes expiry or any other
	 * ordering.
	 */
	private java.util.Date policyDeliveryDate;
	public java.util.Date getPolicyDeliveryDate(){return policyDeliveryDate;}
	public void setPolicyDeliveryDate(java.util.Date policyDeliveryDate){this.policyDeliveryDate = policyDeliveryDate;}
	/**
	 * The expiry date is not computed from the issue date or any period; a caller must set it.
	 */
	private java.util.Date policyExpiryDate;
	public java.util.Date getPolicyExpiryDate(){return policyExpiryDate;}
	public void setPolicyExpiryDate(java.util.Date policyExpiryDate){this.policyExpiryDate = policyExpiryDate;}
	private java.util.Date policyIssueDate;
	public java.util.Date getPolicyIssueDate(){return policyIssueDate;}
	public void setPolicyIssueDate(java.util.Date policyIssueDate){this.policyIssueDate = policyIssueDate;}
	private java.util.Date policyReceiptDate;
	public java.util.Date getPolicyReceiptDate(){return policyReceiptDate;}
	public void setPolicyReceiptDate(java.util.Date policyReceiptDate){this.policyReceiptDate = policyReceiptDate;}
	/**
	 * As with every Date here, the stored object is the caller's own, so mutating it afterwards
	 * changes this DTO.
	 */
	private java.util.Date shippingDate;
	public java.util.Date getShippingDate(){return shippingDate;}
	public void setShippingDate(java.util.Date shippingDate){this.shippingDate = shippingDate;}
	/**
	 * Plain String, neither normalised nor validated; an empty string and null are both kept as
	 * given.
	 */
	private java.lang.String chassis;
	public java.lang.String getChassis(){return chassis;}
	public void setChassis(java.lang.String chassis){this.chassis = chassis;}
	/**
	 * Related records are held as EntityReferenceData values; the setters accept null and perform
	 * no lookup.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	public com.alrito.common.flatobjects.EntityReferenceData getBank(){return bank;}
	public void setBank(com.alrito.common.flatobjects.EntityReferenceData bank){this.bank = bank;}
	/**
	 * beneficiaryBank and beneficiaryCustomer are independent references, and nothing here
	 * prevents both or neither from being set.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData beneficiaryBank;
	public com.alrito.common.flatobjects.EntityReferenceData getBeneficiaryBank(){return beneficiaryBank;}
	public void setBeneficiaryBank(com.alrito.common.flatobjects.EntityReferenceData beneficiaryBank){this.beneficiaryBank = beneficiaryBank;}
	private com.alrito.common.flatobjects.EntityReferenceData beneficiaryCustomer;
	public com.alrito.common.flatobjects.EntityReferenceData getBeneficiaryCustomer(){return beneficiaryCustomer;}
	public void setBeneficiaryCustomer(com.alrito.common.flatobjects.EntityReferenceData beneficiaryCustomer){this.beneficiaryCustomer = beneficiaryCustomer;}
	private com.alrito.common.flatobjects.EntityReferenceData brand;
	public com.alrito.common.flatobjects.EntityReferenceData getBrand(){return brand;}
	public void setBrand(com.alrito.common.flatobjects.EntityReferenceData brand){this.brand = brand;}
	private com.alrito.common.flatobjects.EntityReferenceData car;
	public com.alrito.common.flatobjects.EntityReferenceData getCar(){return car;}
	public void setCar(com.alrito.common.flatobjects.EntityReferenceData car){this.car = car;}
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	public com.alrito.common.flatobjects.EntityReferenceData getCustomer(){return customer;}
	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer){this.customer = customer;}
	/**
	 * Category, payment method and the status fields below are free Strings with no enumeration or
	 * check, so any value is stored as given.
	 */
	private java.lang.String insuranceCategory;
	public java.lang.String getInsuranceCategory(){return insuranceCategory;}
	public void setInsuranceCategory(java.lang.String insuranceCategory){this.insuranceCategory = insuranceCategory;}
	private com.alrito.common.flatobjects.EntityReferenceData insuranceFor;
	public com.alrito.common.flatobjects.EntityReferenceData getInsuranceFor(){return insuranceFor;}
	public void setInsuranceFor(com.alrito.common.flatobjects.EntityReferenceData insuranceFor){this.insuranceFor = insuranceFor;}
	private java.lang.String insurancePaymentMethod;
	public java.lang.String getInsurancePaymentMethod(){return insurancePaymentMethod;}
	public void setInsurancePaymentMethod(java.lang.String insurancePaymentMethod){this.insurancePaymentMethod = insurancePaymentMethod;}
	/**
	 * insurancePolicy and insuranceProgram are references, while policyNumber is a separate
	 * String; none of them is cross-checked against another.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData insurancePolicy;
	public com.alrito.common.flatobjects.EntityReferenceData getInsurancePolicy(){return insurancePolicy;}
	public void setInsurancePolicy(com.alrito.common.flatobjects.EntityReferenceData insurancePolicy){this.insurancePolicy = insurancePolicy;}
	private com.alrito.common.flatobjects.EntityReferenceData insuranceProgram;
	public com.alrito.common.flatobjects.EntityReferenceData getInsuranceProgram(){return insuranceProgram;}
	public void setInsuranceProgram(com.alrito.common.flatobjects.EntityReferenceData insuranceProgram){this.insuranceProgram = insuranceProgram;}
	/**
	 * insuredName is a separate string from the customer reference; nothing keeps the two in step.
	 */
	private java.lang.String insuredName;
	public java.lang.String getInsuredName(){return insuredName;}
	public void setInsuredName(java.lang.String insuredName){this.insuredName = insuredName;}
	private com.alrito.common.flatobjects.EntityReferenceData item;
	public com.alrito.common.flatobjects.EntityReferenceData getItem(){return item;}
	public void setItem(com.alrito.common.flatobjects.EntityReferenceData item){this.item = item;}
	private java.lang.String policyNumber;
	public java.lang.String getPolicyNumber(){return policyNumber;}
	public void setPolicyNumber(java.lang.String policyNumber){this.policyNumber = policyNumber;}
	/**
	 * Request status and policy status are two distinct fields; updating one leaves the other
	 * unchanged.
	 */
	private java.lang.String policyRequestStatus;
	public java.lang.String getPolicyRequestStatus(){return policyRequestStatus;}
	public void setPolicyRequestStatus(java.lang.String policyRequestStatus){this.policyRequestStatus = policyRequestStatus;}
	private java.lang.String policyStatus;
	public java.lang.String getPolicyStatus(){return policyStatus;}
	public void setPolicyStatus(java.lang.String policyStatus){this.policyStatus = policyStatus;}
	/**
	 * The sales order link is optional at this level: no code here requires it to be set.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData salesOrder;
	public com.alrito.common.flatobjects.EntityReferenceData getSalesOrder(){return salesOrder;}
	public void setSalesOrder(com.alrito.common.flatobjects.EntityReferenceData salesOrder){this.salesOrder = salesOrder;}

	/**
	 * The explicit super() matches the call Java would insert anyway; it runs DocumentFileDTO's
	 * no-argument constructor before any subclass initialisation.
	 */
	public GeneratedDTOAbsSICustomerInsurancePolicyIssuance(){
		super();
	}

}

/*
 * Holds the header of a service order as a mutable JAXB-bound bean: four invoice-money breakdowns,
 * three tax flags, visit and response dates, references to the service contract, status, trouble
 * and warranty records, and many free string slots. Each property is a private field read and
 * written through one public getter and setter that contain no logic, validation or defaults, so
 * every property is null until its setter runs. Nothing here links one property to another. Any
 * rule tying status to status type, or money totals to their parts, must be kept by the code that
 * fills the bean.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * With property access, JAXB reads and writes through the public getter/setter pairs below, not
 * through the fields, so a new field is bound only once it has a matching getter and setter.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvAbsOrder extends DTOMnSrvAbsDocument implements java.io.Serializable {

	/**
	 * Null until set, so arithmetic on the reward must check for null first; BigDecimal is
	 * immutable, so a shared reference cannot be changed later by its other holder.
	 */
	private java.math.BigDecimal techniciansReward;
	/**
	 * Wrapper Booleans have three states: null when never set, true and false. Unboxing a null
	 * into a primitive boolean throws NullPointerException, so callers should test with
	 * Boolean.TRUE.equals(...) rather than auto-unboxing.
	 */
	private java.lang.Boolean allowEditingHdrTaxInDetails;
	private java.lang.Boolean modifiableTax;
	private java.lang.Boolean taxable;
	/**
	 * The four money holders are independent objects, and no setter recomputes one from the
	 * others; a total of 100 held in money stays 100 even after srvMoney or spMoney is replaced.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney rspMoney;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney spMoney;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney srvMoney;
	/**
	 * Date is mutable, and both accessors pass the same instance through, so a caller that changes
	 * a Date it passed in or got back also changes this bean.
	 */
	private java.util.Date plannedVisitDate;
	private java.util.Date responseTime;
	/**
	 * Unlike the other fields this one starts with a capital letter; under property access the
	 * bound name comes from getSrvContract/setSrvContract, so renaming only the field does not
	 * change the XML.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData SrvContract;
	private com.alrito.common.flatobjects.EntityReferenceData currentStatus;
	private com.alrito.common.flatobjects.EntityReferenceData troubleDescription;
	private com.alrito.common.flatobjects.EntityReferenceData troubleLevel;
	private com.alrito.common.flatobjects.EntityReferenceData warrantyContract;
	/**
	 * currentStatusType and statusType are two separate strings with no link to each other or to
	 * the currentStatus reference; setting one leaves the others as they were.
	 */
	private java.lang.String currentStatusType;
	private java.lang.String description10;
	private java.lang.String description6;
	private java.lang.String description7;
	private java.lang.String description8;
	private java.lang.String description9;
	private java.lang.String orderType;
	private java.lang.String remarks1;
	private java.lang.String remarks2;
	private java.lang.String statusChangeRemark;
	private java.lang.String statusType;
	/**
	 * The text1 to text10 slots are independent plain strings with no length or format check in
	 * this class.
	 */
	private java.lang.String text10;
	private java.lang.String text1;
	private java.lang.String text2;
	private java.lang.String text3;
	private java.lang.String text4;
	private java.lang.String text5;
	private java.lang.String text6;
	private java.lang.String text7;
	private java.lang.String text8;
	private java.lang.String text9;

	/**
	 * Leaves every property null; subclass constructors chain through this public no-argument
	 * constructor, which is the form that JAXB-created instances need.
	 */
	public GeneratedDTOMnSrvAbsOrder() {
		super();
	}

	/**
	 * Getters return the stored reference unchanged, so any property whose setter was never called
	 * comes back as null.
	 */
	public java.math.BigDecimal getTechniciansReward() {
		return techniciansReward;
	}

	public java.lang.Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}

	public java.lang.Boolean getModifiableTax() {
		return modifiableTax;
	}

	public java.lang.Boolean getTaxable() {
		return taxable;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney() {
		return money;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getRspMoney() {
		return rspMoney;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getSpMoney() {
		return spMoney;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getSrvMoney() {
		return srvMoney;
	}

	public java.util.Date getPlannedVisitDate() {
		return plannedVisitDate;
	}

	public java.util.Date getResponseTime() {
		return responseTime;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrentStatus() {
		return currentStatus;
	}

	/**
	 * Returns the capitalised field SrvContract; the accessor pair is what defines the bound
	 * property.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getSrvContract() {
		return SrvContract;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTroubleDescription() {
		return troubleDescription;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTroubleLevel() {
		return troubleLevel;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getWarrantyContract() {
		return warrantyContract;
	}

	public java.lang.String getCurrentStatusType() {
		return currentStatusType;
	}

	public java.lang.String getDescription10() {
		return description10;
	}

	public java.lang.String getDescription6() {
		return description6;
	}

	public java.lang.String getDescription7() {
		return description7;
	}

	public java.lang.String getDescription8() {
		return description8;
	}

	public java.lang.String getDescription9() {
		return description9;
	}

	public java.lang.String getOrderType() {
		return orderType;
	}

	public java.lang.String getRemarks1() {
		return remarks1;
	}

	public java.lang.String getRemarks2() {
		return remarks2;
	}

	public java.lang.String getStatusChangeRemark() {
		return statusChangeRemark;
	}

	public java.lang.String getStatusType() {
		return statusType;
	}

	public java.lang.String getText1() {
		return text1;
	}

	public java.lang.String getText10() {
		return text10;
	}

	public java.lang.String getText2() {
		return text2;
	}

	public java.lang.String getText3() {
		return text3;
	}

	public java.lang.String getText4() {
		return text4;
	}

	public java.lang.String getText5() {
		return text5;
	}

	public java.lang.String getText6() {
		return text6;
	}

	public java.lang.String getText7() {
		return text7;
	}

	public java.lang.String getText8() {
		return text8;
	}

	public java.lang.String getText9() {
		return text9;
	}

	/**
	 * Setters store the argument as given, including null, with no copy and no check; setting a
	 * tax flag does not update the other two flags.
	 */
	public void setAllowEditingHdrTaxInDetails(java.lang.Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}

	public void setCurrentStatus(com.alrito.common.flatobjects.EntityReferenceData currentStatus) {
		this.currentStatus = currentStatus;
	}

	public void setCurrentStatusType(java.lang.String currentStatusType) {
		this.currentStatusType = currentStatusType;
	}

	public void setDescription10(java.lang.String description10) {
		this.description10 = description10;
	}

	public void setDescription6(java.lang.String description6) {
		this.description6 = description6;
	}

	public void setDescription7(java.lang.String description7) {
		this.description7 = description7;
	}

	public void setDescription8(java.lang.String description8) {
		this.description8 = description8;
	}

	public void setDescription9(java.lang.String description9) {
		this.description9 = description9;
	}

	public void setModifiableTax(java.lang.Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}

	public void setMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setOrderType(java.lang.String orderType) {
		this.orderType = orderType;
	}

	/**
	 * Keeps the caller's Date instance itself, so later changes the caller makes to it show up
	 * here.
	 */
	public void setPlannedVisitDate(java.util.Date plannedVisitDate) {
		this.plannedVisitDate = plannedVisitDate;
	}

	public void setRemarks1(java.lang.String remarks1) {
		this.remarks1 = remarks1;
	}

	public void setRemarks2(java.lang.String remarks2) {
		this.remarks2 = remarks2;
	}

	public void setResponseTime(java.util.Date responseTime) {
		this.responseTime = responseTime;
	}

	public void setRspMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney rspMoney) {
		this.rspMoney = rspMoney;
	}

	public void setSpMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney spMoney) {
		this.spMoney = spMoney;
	}

	/**
	 * The parameter has the same name as the field, so the this. qualifier is what makes the
	 * assignment reach the field rather than the parameter.
	 */
	public void setSrvContract(com.alrito.common.flatobjects.EntityReferenceData SrvContract) {
		this.SrvContract = SrvContract;
	}

	public void setSrvMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney srvMoney) {
		this.srvMoney = srvMoney;
	}

	public void setStatusChangeRemark(java.lang.String statusChangeRemark) {
		this.statusChangeRemark = statusChangeRemark;
	}

	public void setStatusType(java.lang.String statusType) {
		this.statusType = statusType;
	}

	/**
	 * Independent of modifiableTax and allowEditingHdrTaxInDetails; a bean can hold taxable false
	 * with modifiableTax true, and nothing here rejects that.
	 */
	public void setTaxable(java.lang.Boolean taxable) {
		this.taxable = taxable;
	}

	public void setTechniciansReward(java.math.BigDecimal techniciansReward) {
		this.techniciansReward = techniciansReward;
	}

	public void setText1(java.lang.String text1) {
		this.text1 = text1;
	}

	public void setText10(java.lang.String text10) {
		this.text10 = text10;
	}

	public void setText2(java.lang.String text2) {
		this.text2 = text2;
	}

	public void setText3(java.lang.String text3) {
		this.text3 = text3;
	}

	public void setText4(java.lang.String text4) {
		this.text4 = text4;
	}

	public void setText5(java.lang.String text5) {
		this.text5 = text5;
	}

	public void setText6(java.lang.String text6) {
		this.text6 = text6;
	}

	public void setText7(java.lang.String text7) {
		this.text7 = text7;
	}

	public void setText8(java.lang.String text8) {
		this.text8 = text8;
	}

	public void setText9(java.lang.String text9) {
		this.text9 = text9;
	}

	public void setTroubleDescription(com.alrito.common.flatobjects.EntityReferenceData troubleDescription) {
		this.troubleDescription = troubleDescription;
	}

	public void setTroubleLevel(com.alrito.common.flatobjects.EntityReferenceData troubleLevel) {
		this.troubleLevel = troubleLevel;
	}

	/**
	 * The warranty and service contract references can both be set at once; this class does not
	 * make them exclusive.
	 */
	public void setWarrantyContract(com.alrito.common.flatobjects.EntityReferenceData warrantyContract) {
		this.warrantyContract = warrantyContract;
	}
}

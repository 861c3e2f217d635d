/*
 * Holds a service contract document's data for transfer and XML binding: shares and amounts as
 * BigDecimal, Boolean flags, money and tax objects, periods and dates, references to related
 * entities, free-text fields and five lists of detail lines. Each private field is read and
 * written only through its public getter and setter. No method computes, validates or links one
 * field to another, so callers must keep related values consistent themselves. Under PROPERTY
 * access JAXB binds these getter/setter pairs, so each pair's name is also its XML element name.
 * Being abstract, it is used through a subclass, which also carries the members of
 * DocumentFileDTO.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields;
import com.alrito.modules.crm.contracts.details.DTOCRMAdditionsLine;
import com.alrito.modules.crm.contracts.details.DTOCRMFreezingLine;
import com.alrito.modules.crm.contracts.details.DTOCRMServiceExPaymentLine;
import com.alrito.modules.crm.contracts.details.DTOServiceContractLine;
import com.alrito.modules.crm.contracts.details.DTOfixingContractLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * JAXB reads and writes through the public getter/setter pairs rather than the fields, so a field
 * added without both accessors is not bound unless it is annotated.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOCRMServiceContract extends DocumentFileDTO implements Serializable{

	/**
	 * The BigDecimal fields start as null and keep values exactly as given, with no scale,
	 * rounding or range applied; 1.0 and 1.00 therefore stay distinct and BigDecimal.equals
	 * reports them unequal, so compare them with compareTo.
	 */
	private BigDecimal agentServiceContrShare;
	private BigDecimal fixingContrAgentShare;
	private BigDecimal fixingContrAmount;
	private BigDecimal fixingContrCenter;
	private BigDecimal fixingContrmediatorShare;
	private BigDecimal mainCenterServiceContrShare;
	private BigDecimal mediatorServiceContShare;
	/**
	 * These Boolean wrappers default to null, not false; a test such as if (getTaxable()) unboxes
	 * the value and throws NullPointerException when the flag was never set.
	 */
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean b1;
	private Boolean b2;
	private Boolean b3;
	private Boolean b4;
	private Boolean b5;
	private Boolean modifiableTax;
	private Boolean taxable;
	/**
	 * money and amount are separate objects of different types; setting one leaves the other
	 * untouched.
	 */
	private DTOInvoiceMoney money;
	private DTOLargeData attachment;
	private DTOMoney amount;
	private DTOTaxAuthoritySysFields taxAuthoritySysFields;
	/**
	 * Each period field is independent of the start and end dates below: nothing keeps period in
	 * step with startIn and endIn, or fixingContrperiod with its own dates, and nothing checks
	 * that an end is not before its start.
	 */
	private DTOTimePeriod fixingContrperiod;
	private DTOTimePeriod period;
	/**
	 * Date is mutable and the setters store the caller's instance, so changing that Date object
	 * afterwards also changes what the getters return.
	 */
	private Date endIn;
	private Date fixingContrEndIn;
	private Date fixingContrStartIn;
	private Date startIn;
	/**
	 * Related records are held as EntityReferenceData values, null until set; nothing here checks
	 * that, for example, customer and fixingContrcustomer refer to the same record.
	 */
	private EntityReferenceData agentServiceContract;
	private EntityReferenceData customer;
	private EntityReferenceData fixingContCurrency;
	private EntityReferenceData fixingContrCategory;
	private EntityReferenceData fixingContragent;
	private EntityReferenceData fixingContrcustomer;
	private EntityReferenceData fixingContrmediator;
	private EntityReferenceData mediatorFixingContr;
	private EntityReferenceData mediatorServiceContract;
	private EntityReferenceData ref10;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	private EntityReferenceData responsible;
	private EntityReferenceData theMediator;
	private EntityReferenceData updatedContract;
	private EntityReferenceData updaterContract;
	/**
	 * The detail-line lists start as empty ArrayLists, so on a fresh object each list getter
	 * returns an empty list rather than null; that holds only until a setter stores null.
	 */
	private List<DTOCRMAdditionsLine> additionLines = new ArrayList<>();
	private List<DTOCRMFreezingLine> freezingLines = new ArrayList<>();
	private List<DTOCRMServiceExPaymentLine> externalPaymentLines = new ArrayList<>();
	private List<DTOServiceContractLine> details = new ArrayList<>();
	private List<DTOfixingContractLine> lines = new ArrayList<>();
	/**
	 * These strings accept any value, including null or empty; no set of allowed statuses or types
	 * is enforced here.
	 */
	private String contractStatus;
	private String contractType;
	private String ledgerTransReqId;
	private String termsAndConditions2;
	private String termsAndConditions;


	/**
	 * Returns the stored value unchanged, null until setAgentServiceContrShare is called; the
	 * other scalar getters behave the same way.
	 */
	public  BigDecimal getAgentServiceContrShare() {
		return agentServiceContrShare;
	}


	public  BigDecimal getFixingContrAgentShare() {
		return fixingContrAgentShare;
	}


	public  BigDecimal getFixingContrAmount() {
		return fixingContrAmount;
	}


	public  BigDecimal getFixingContrCenter() {
		return fixingContrCenter;
	}


	public  BigDecimal getFixingContrmediatorShare() {
		return fixingContrmediatorShare;
	}


	public  BigDecimal getMainCenterServiceContrShare() {
		return mainCenterServiceContrShare;
	}


	public  BigDecimal getMediatorServiceContShare() {
		return mediatorServiceContShare;
	}


	/**
	 * May return null; callers that need a boolean must decide what an unset flag means before
	 * unboxing.
	 */
	public  Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}


	public  Boolean getB1() {
		return b1;
	}


	public  Boolean getB2() {
		return b2;
	}


	public  Boolean getB3() {
		return b3;
	}


	public  Boolean getB4() {
		return b4;
	}


	public  Boolean getB5() {
		return b5;
	}


	/**
	 * modifiableTax and taxable are independent flags; neither getter consults the other or
	 * allowEditingHdrTaxInDetails.
	 */
	public  Boolean getModifiableTax() {
		return modifiableTax;
	}


	public  Boolean getTaxable() {
		return taxable;
	}


	public DTOInvoiceMoney getMoney() {
		return money;
	}


	public DTOLargeData getAttachment() {
		return attachment;
	}


	public DTOMoney getAmount() {
		return amount;
	}


	public DTOTaxAuthoritySysFields getTaxAuthoritySysFields() {
		return taxAuthoritySysFields;
	}


	/**
	 * The XML element name comes from this getter: getFixingContrperiod yields fixingContrperiod,
	 * so renaming it, even only its capitalization, changes the element name, and existing XML in
	 * the old form no longer binds to it.
	 */
	public DTOTimePeriod getFixingContrperiod() {
		return fixingContrperiod;
	}


	public DTOTimePeriod getPeriod() {
		return period;
	}


	public  Date getEndIn() {
		return endIn;
	}


	public  Date getFixingContrEndIn() {
		return fixingContrEndIn;
	}


	public  Date getFixingContrStartIn() {
		return fixingContrStartIn;
	}


	public  Date getStartIn() {
		return startIn;
	}


	/**
	 * getAgentServiceContract and getAgentServiceContrShare are separate properties: one holds a
	 * reference, the other a number, and neither is derived from the other.
	 */
	public EntityReferenceData getAgentServiceContract() {
		return agentServiceContract;
	}


	public EntityReferenceData getCustomer() {
		return customer;
	}


	public EntityReferenceData getFixingContCurrency() {
		return fixingContCurrency;
	}


	public EntityReferenceData getFixingContrCategory() {
		return fixingContrCategory;
	}


	public EntityReferenceData getFixingContragent() {
		return fixingContragent;
	}


	public EntityReferenceData getFixingContrcustomer() {
		return fixingContrcustomer;
	}


	public EntityReferenceData getFixingContrmediator() {
		return fixingContrmediator;
	}


	public EntityReferenceData getMediatorFixingContr() {
		return mediatorFixingContr;
	}


	public EntityReferenceData getMediatorServiceContract() {
		return mediatorServiceContract;
	}


	public EntityReferenceData getRef10() {
		return ref10;
	}


	public EntityReferenceData getRef6() {
		return ref6;
	}


	public EntityReferenceData getRef7() {
		return ref7;
	}


	public EntityReferenceData getRef8() {
		return ref8;
	}


	public EntityReferenceData getRef9() {
		return ref9;
	}


	public EntityReferenceData getResponsible() {
		return responsible;
	}


	public EntityReferenceData getTheMediator() {
		return theMediator;
	}


	public EntityReferenceData getUpdatedContract() {
		return updatedContract;
	}


	public EntityReferenceData getUpdaterContract() {
		return updaterContract;
	}


	/**
	 * Returns the live list, not a copy: adding or removing lines through it changes this object's
	 * addition lines directly, so callers can fill the list without calling the setter.
	 */
	public List<DTOCRMAdditionsLine> getAdditionLines() {
		return additionLines;
	}


	public List<DTOCRMFreezingLine> getFreezingLines() {
		return freezingLines;
	}


	public List<DTOCRMServiceExPaymentLine> getExternalPaymentLines() {
		return externalPaymentLines;
	}


	public List<DTOServiceContractLine> getDetails() {
		return details;
	}


	/**
	 * getLines and getDetails return two different lists of different line types; a line added to
	 * one never appears in the other.
	 */
	public List<DTOfixingContractLine> getLines() {
		return lines;
	}


	public String getContractStatus() {
		return contractStatus;
	}


	public String getContractType() {
		return contractType;
	}


	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}


	public String getTermsAndConditions() {
		return termsAndConditions;
	}


	public String getTermsAndConditions2() {
		return termsAndConditions2;
	}


	/**
	 * Stores the caller's list itself, not a copy, so later changes through either reference are
	 * shared; passing null makes getAdditionLines return null instead of an empty list.
	 */
	public void setAdditionLines(List<DTOCRMAdditionsLine> additionLines) {
		this.additionLines = additionLines;
	}


	public void setAgentServiceContrShare(BigDecimal agentServiceContrShare) {
		this.agentServiceContrShare = agentServiceContrShare;
	}


	public void setAgentServiceContract(EntityReferenceData agentServiceContract) {
		this.agentServiceContract = agentServiceContract;
	}


	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}


	/**
	 * Replaces the reference only; the previous DTOMoney object is not altered and money is not
	 * updated to match.
	 */
	public void setAmount(DTOMoney amount) {
		this.amount = amount;
	}


	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}


	public void setB1(Boolean b1) {
		this.b1 = b1;
	}


	public void setB2(Boolean b2) {
		this.b2 = b2;
	}


	public void setB3(Boolean b3) {
		this.b3 = b3;
	}


	public void setB4(Boolean b4) {
		this.b4 = b4;
	}


	public void setB5(Boolean b5) {
		this.b5 = b5;
	}


	public void setContractStatus(String contractStatus) {
		this.contractStatus = contractStatus;
	}


	public void setContractType(String contractType) {
		this.contractType = contractType;
	}


	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}


	public void setDetails(List<DTOServiceContractLine> details) {
		this.details = details;
	}


	/**
	 * No check against startIn or period is made; an endIn before startIn is stored as given.
	 */
	public void setEndIn(Date endIn) {
		this.endIn = endIn;
	}


	public void setExternalPaymentLines(List<DTOCRMServiceExPaymentLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}


	public void setFixingContCurrency(EntityReferenceData fixingContCurrency) {
		this.fixingContCurrency = fixingContCurrency;
	}


	public void setFixingContrAgentShare(BigDecimal fixingContrAgentShare) {
		this.fixingContrAgentShare = fixingContrAgentShare;
	}


	public void setFixingContrAmount(BigDecimal fixingContrAmount) {
		this.fixingContrAmount = fixingContrAmount;
	}


	public void setFixingContrCategory(EntityReferenceData fixingContrCategory) {
		this.fixingContrCategory = fixingContrCategory;
	}


	public void setFixingContrCenter(BigDecimal fixingContrCenter) {
		this.fixingContrCenter = fixingContrCenter;
	}


	public void setFixingContrEndIn(Date fixingContrEndIn) {
		this.fixingContrEndIn = fixingContrEndIn;
	}


	public void setFixingContrStartIn(Date fixingContrStartIn) {
		this.fixingContrStartIn = fixingContrStartIn;
	}


	public void setFixingContragent(EntityReferenceData fixingContragent) {
		this.fixingContragent = fixingContragent;
	}


	public void setFixingContrcustomer(EntityReferenceData fixingContrcustomer) {
		this.fixingContrcustomer = fixingContrcustomer;
	}


	public void setFixingContrmediator(EntityReferenceData fixingContrmediator) {
		this.fixingContrmediator = fixingContrmediator;
	}


	public void setFixingContrmediatorShare(BigDecimal fixingContrmediatorShare) {
		this.fixingContrmediatorShare = fixingContrmediatorShare;
	}


	public void setFixingContrperiod(DTOTimePeriod fixingContrperiod) {
		this.fixingContrperiod = fixingContrperiod;
	}


	/**
	 * Like the other list setters, this replaces the whole list by reference; to add a single
	 * freezing line, add it to the list returned by getFreezingLines instead.
	 */
	public void setFreezingLines(List<DTOCRMFreezingLine> freezingLines) {
		this.freezingLines = freezingLines;
	}


	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}


	public void setLines(List<DTOfixingContractLine> lines) {
		this.lines = lines;
	}


	public void setMainCenterServiceContrShare(BigDecimal mainCenterServiceContrShare) {
		this.mainCenterServiceContrShare = mainCenterServiceContrShare;
	}


	public void setMediatorFixingContr(EntityReferenceData mediatorFixingContr) {
		this.mediatorFixingContr = mediatorFixingContr;
	}


	public void setMediatorServiceContShare(BigDecimal mediatorServiceContShare) {
		this.mediatorServiceContShare = mediatorServiceContShare;
	}


	public void setMediatorServiceContract(EntityReferenceData mediatorServiceContract) {
		this.mediatorServiceContract = mediatorServiceContract;
	}


	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}


	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}


	public void setPeriod(DTOTimePeriod period) {
		this.period = period;
	}


	public void setRef10(EntityReferenceData ref10) {
		this.ref10 = ref10;
	}


	public void setRef6(EntityReferenceData ref6) {
		this.ref6 = ref6;
	}


	public void setRef7(EntityReferenceData ref7) {
		this.ref7 = ref7;
	}


	public void setRef8(EntityReferenceData ref8) {
		this.ref8 = ref8;
	}


	public void setRef9(EntityReferenceData ref9) {
		this.ref9 = ref9;
	}


	public void setResponsible(EntityReferenceData responsible) {
		this.responsible = responsible;
	}


	public void setStartIn(Date startIn) {
		this.startIn = startIn;
	}


	/**
	 * Stores the tax object as given; the taxable and modifiableTax flags are not updated from it.
	 */
	public void setTaxAuthoritySysFields(DTOTaxAuthoritySysFields taxAuthoritySysFields) {
		this.taxAuthoritySysFields = taxAuthoritySysFields;
	}


	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}


	public void setTermsAndConditions(String termsAndConditions) {
		this.termsAndConditions = termsAndConditions;
	}


	/**
	 * termsAndConditions2 is its own property, set independently of setTermsAndConditions; neither
	 * setter joins or copies the two texts.
	 */
	public void setTermsAndConditions2(String termsAndConditions2) {
		this.termsAndConditions2 = termsAndConditions2;
	}


	public void setTheMediator(EntityReferenceData theMediator) {
		this.theMediator = theMediator;
	}


	public void setUpdatedContract(EntityReferenceData updatedContract) {
		this.updatedContract = updatedContract;
	}


	/**
	 * updaterContract and updatedContract are set separately; setting one here does not fill in
	 * the other.
	 */
	public void setUpdaterContract(EntityReferenceData updaterContract) {
		this.updaterContract = updaterContract;
	}

}

/*
 * Holds the header values of a fine document as a plain data carrier: money amounts as BigDecimal,
 * five file attachments, references to related records, a fine number and three code strings.
 * Every getter and setter only reads or writes one private field, with no checks, defaults or
 * derived values, so a field stays null until it is set. With property access, JAXB binds each
 * getter and setter pair as an XML element on top of what DocumentFileDTO carries, and because the
 * class is abstract it is used through subclasses.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * PROPERTY access makes JAXB read and write through the accessor methods rather than the fields,
 * so renaming a getter or setter renames the XML element and documents written under the old name
 * no longer bind to it.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsFineDocument extends DocumentFileDTO implements Serializable {

	/**
	 * The five amounts are stored exactly as given, with no scale or rounding applied and no
	 * relation between them enforced here; compare them with compareTo, because BigDecimal.equals
	 * treats 1.0 and 1.00 as different values.
	 */
	private BigDecimal paymentPercent;
	private BigDecimal paymentValue;
	private BigDecimal remainingValue;
	private BigDecimal totalFines;
	private BigDecimal totalPaidAmount;
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private EntityReferenceData contractingCondition;
	private EntityReferenceData currency;
	private EntityReferenceData customer;
	private EntityReferenceData projContract;
	private EntityReferenceData project;
	private EntityReferenceData subsidiary;
	private Integer fineNumber;
	private String ledgerTransReqId;
	private String paymentMethod;
	private String termCode;

	/**
	 * JAXB needs this public no-argument constructor to create subclass instances while
	 * unmarshalling; it sets nothing, so every field starts as null.
	 */
	public GeneratedDTOAbsFineDocument() {
		super();
	}

	public BigDecimal getPaymentPercent() {
		return paymentPercent;
	}

	public BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public BigDecimal getRemainingValue() {
		return remainingValue;
	}

	public BigDecimal getTotalFines() {
		return totalFines;
	}

	public BigDecimal getTotalPaidAmount() {
		return totalPaidAmount;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public EntityReferenceData getContractingCondition() {
		return contractingCondition;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getProjContract() {
		return projContract;
	}

	public EntityReferenceData getProject() {
		return project;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	/**
	 * Returns an Integer that is null until set, so unboxing it into an int throws
	 * NullPointerException.
	 */
	public Integer getFineNumber() {
		return fineNumber;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public String getTermCode() {
		return termCode;
	}

	/**
	 * Setters accept null and replace the stored reference with the object passed in, which is
	 * kept as is rather than copied.
	 */
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setContractingCondition(EntityReferenceData contractingCondition) {
		this.contractingCondition = contractingCondition;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setFineNumber(Integer fineNumber) {
		this.fineNumber = fineNumber;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public void setPaymentPercent(BigDecimal paymentPercent) {
		this.paymentPercent = paymentPercent;
	}

	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public void setProjContract(EntityReferenceData projContract) {
		this.projContract = projContract;
	}

	public void setProject(EntityReferenceData project) {
		this.project = project;
	}

	public void setRemainingValue(BigDecimal remainingValue) {
		this.remainingValue = remainingValue;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

	public void setTotalFines(BigDecimal totalFines) {
		this.totalFines = totalFines;
	}

	public void setTotalPaidAmount(BigDecimal totalPaidAmount) {
		this.totalPaidAmount = totalPaidAmount;
	}

}

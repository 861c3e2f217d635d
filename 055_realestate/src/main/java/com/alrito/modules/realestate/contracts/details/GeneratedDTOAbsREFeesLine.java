/*
 * Holds one fee line. It carries a fee value, date and type reference, a subsidiary reference, a
 * Boolean addToInstallments flag, two DTOLargeData attachments, and numbered numeric, reference
 * and description slots. All of these are nullable properties that JAXB binds through getters and
 * setters and that Java serialization can carry. Each accessor just stores or returns its field,
 * so no amount is computed and no slot is validated in this class.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With PROPERTY access, the public getter and setter pairs, not the private fields, decide what
 * JAXB reads and writes. Being abstract, the class is only instantiated through a subclass.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsREFeesLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * feeValue starts as null and is stored with whatever scale the caller passes. For example,
	 * 15.5 stays 15.5 rather than becoming 15.50.
	 */
	private BigDecimal feeValue;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	/**
	 * Because this is a Boolean wrapper, null is possible alongside true and false. Unboxing it in
	 * a condition while it is null throws NullPointerException.
	 */
	private Boolean addToInstallments;

	/**
	 * Attachments are held by reference. The getters return the stored objects themselves, not
	 * copies.
	 */
	private DTOLargeData attachment1;

	private DTOLargeData attachment2;

	/**
	 * feeDate is a mutable Date returned as the same instance, so changing the returned object
	 * changes this line.
	 */
	private Date feeDate;

	private EntityReferenceData feeType;

	private EntityReferenceData lineSubsidiary;

	private EntityReferenceData ref1;

	private EntityReferenceData ref2;

	private EntityReferenceData ref3;
	/**
	 * The three descriptions are free text with no length or content check here.
	 */
	private String description1;
	private String description2;
	private String description3;

	public BigDecimal getFeeValue() {
		return this.feeValue;
	}

	public BigDecimal getN1() {
		return this.n1;
	}

	public BigDecimal getN2() {
		return this.n2;
	}

	public BigDecimal getN3() {
		return this.n3;
	}

	public Boolean getAddToInstallments() {
		return this.addToInstallments;
	}

	public DTOLargeData getAttachment1() {
		return this.attachment1;
	}

	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}

	public Date getFeeDate() {
		return this.feeDate;
	}

	public EntityReferenceData getFeeType() {
		return this.feeType;
	}

	public EntityReferenceData getLineSubsidiary() {
		return this.lineSubsidiary;
	}

	public EntityReferenceData getRef1() {
		return this.ref1;
	}

	public EntityReferenceData getRef2() {
		return this.ref2;
	}

	public EntityReferenceData getRef3() {
		return this.ref3;
	}

	public String getDescription1() {
		return this.description1;
	}

	public String getDescription2() {
		return this.description2;
	}

	public String getDescription3() {
		return this.description3;
	}

	/**
	 * Every setter overwrites the previous value, and null is accepted, which clears the field.
	 */
	public void setAddToInstallments(Boolean addToInstallments) {
		this.addToInstallments = addToInstallments;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setDescription1(String description1) {
		this.description1 = description1;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public void setDescription3(String description3) {
		this.description3 = description3;
	}

	public void setFeeDate(Date feeDate) {
		this.feeDate = feeDate;
	}

	public void setFeeType(EntityReferenceData feeType) {
		this.feeType = feeType;
	}

	public void setFeeValue(BigDecimal feeValue) {
		this.feeValue = feeValue;
	}

	public void setLineSubsidiary(EntityReferenceData lineSubsidiary) {
		this.lineSubsidiary = lineSubsidiary;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}
}

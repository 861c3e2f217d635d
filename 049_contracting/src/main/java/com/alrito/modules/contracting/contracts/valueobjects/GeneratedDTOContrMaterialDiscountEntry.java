/*
 * Extends DTOLocalEntity with the data of one line: a BigDecimal netValue, five
 * EntityReferenceData links (contract, contractorExtract, item, owner and standardTerm) and the
 * identifiers lineNumber, lineId and termCode. It only stores values. No check here ties termCode
 * to standardTerm or the line to its contract, so that consistency rests with the code that fills
 * it.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrMaterialDiscountEntry extends DTOLocalEntity implements Serializable {

	private BigDecimal netValue;
	private EntityReferenceData contract;
	private EntityReferenceData contractorExtract;
	private EntityReferenceData item;
	private EntityReferenceData owner;
	private EntityReferenceData standardTerm;
	/**
	 * lineNumber is a boxed Integer and lineId a String. Both are kept as given, with no ordering,
	 * uniqueness or range check, so duplicate or negative numbers pass through.
	 */
	private Integer lineNumber;
	private String lineId;
	private String termCode;

	public BigDecimal getNetValue() {
		return netValue;
	}

	public EntityReferenceData getContract() {
		return contract;
	}

	public EntityReferenceData getContractorExtract() {
		return contractorExtract;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public EntityReferenceData getStandardTerm() {
		return standardTerm;
	}

	public Integer getLineNumber() {
		return lineNumber;
	}

	public String getLineId() {
		return lineId;
	}

	public String getTermCode() {
		return termCode;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setContractorExtract(EntityReferenceData contractorExtract) {
		this.contractorExtract = contractorExtract;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public void setLineNumber(Integer lineNumber) {
		this.lineNumber = lineNumber;
	}

	/**
	 * Accepts any value, including null or a negative amount, and applies no rounding or scale.
	 */
	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public void setStandardTerm(EntityReferenceData standardTerm) {
		this.standardTerm = standardTerm;
	}

	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

}

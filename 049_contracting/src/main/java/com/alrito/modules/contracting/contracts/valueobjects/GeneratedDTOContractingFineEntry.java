/*
 * Abstract JAXB-bound fine entry on DTOLocalEntity that records a fine's amount and value date and
 * points at its contract, extract document, fine document and reason through entity references,
 * plus a line id and term code as strings. Each private field is reached only through its accessor
 * pair, and with property access these pairs define the XML element names.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingFineEntry extends DTOLocalEntity implements Serializable {

	 

	/**
	 * Null until set; the setter accepts any value, including zero or negative amounts, without
	 * checks.
	 */
	private BigDecimal fineValue;
	 

	public BigDecimal getFineValue() {
		return fineValue;
	}

	private Date fineValueDate;
	 

	public Date getFineValueDate() {
		return fineValueDate;
	}

	private EntityReferenceData contract;
	public EntityReferenceData getContract() {
		return contract;
	}
	 

	private EntityReferenceData extractDoc;
	public EntityReferenceData getExtractDoc() {
		return extractDoc;
	}
	 

	private EntityReferenceData fineDoc;
	public EntityReferenceData getFineDoc() {
		return fineDoc;
	}
	 

	private EntityReferenceData fineReason;
	public EntityReferenceData getFineReason() {
		return fineReason;
	}
	 

	/**
	 * Kept as a raw id string while the documents above are EntityReferenceData, so only the id of
	 * the line is carried.
	 */
	private String fineLineId;
	 

	public String getFineLineId() {
		return fineLineId;
	}

	private String termCode;
	 

	public String getTermCode() {
		return termCode;
	}

	public void setContract(EntityReferenceData value) {
		this.contract = value;
	}

	public void setExtractDoc(EntityReferenceData value) {
		this.extractDoc = value;
	}

	public void setFineDoc(EntityReferenceData value) {
		this.fineDoc = value;
	}

	public void setFineLineId(String value) {
		this.fineLineId = value;
	}

	public void setFineReason(EntityReferenceData value) {
		this.fineReason = value;
	}

	public void setFineValue(BigDecimal value) {
		this.fineValue = value;
	}

	public void setFineValueDate(Date value) {
		this.fineValueDate = value;
	}

	public void setTermCode(String value) {
		this.termCode = value;
	}

}

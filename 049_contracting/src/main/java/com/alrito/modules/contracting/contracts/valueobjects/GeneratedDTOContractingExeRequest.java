/*
 * Abstract JAXB-bound object that carries a contract id and line id, a phase reference, a term
 * code and quantity, creation and value dates, and a searchIn text. It extends no other class, so
 * these eight properties are its whole XML and serialized state. Each is null until its setter is
 * called.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingExeRequest implements Serializable {

	 

	/**
	 * BigDecimal keeps exact decimal values, so a quantity such as 0.1 stays exact rather than
	 * becoming a binary approximation as a double would.
	 */
	private BigDecimal termQty;
	 

	public BigDecimal getTermQty() {
		return termQty;
	}

	private Date exeCreationDate;
	 

	public Date getExeCreationDate() {
		return exeCreationDate;
	}

	private Date exeValueDate;
	 

	public Date getExeValueDate() {
		return exeValueDate;
	}

	private EntityReferenceData phase;
	public EntityReferenceData getPhase() {
		return phase;
	}
	 

	private String contractId;
	 

	public String getContractId() {
		return contractId;
	}

	private String exeLineId;
	 

	public String getExeLineId() {
		return exeLineId;
	}

	/**
	 * Free text; no allowed values are checked here.
	 */
	private String searchIn;
	 

	public String getSearchIn() {
		return searchIn;
	}

	private String termCode;
	 

	public String getTermCode() {
		return termCode;
	}

	public void setContractId(String value) {
		this.contractId = value;
	}

	public void setExeCreationDate(Date value) {
		this.exeCreationDate = value;
	}

	public void setExeLineId(String value) {
		this.exeLineId = value;
	}

	public void setExeValueDate(Date value) {
		this.exeValueDate = value;
	}

	public void setPhase(EntityReferenceData value) {
		this.phase = value;
	}

	public void setSearchIn(String value) {
		this.searchIn = value;
	}

	public void setTermCode(String value) {
		this.termCode = value;
	}

	public void setTermQty(BigDecimal value) {
		this.termQty = value;
	}

}

/*
 * Abstract JAXB-bound estate cost entry on DTOLocalEntity that holds an amount, creation and value
 * dates, estate and owner references, id strings for a cost source entry and a parent entry, and a
 * term code with remarks. Every field is private, starts as null and changes only through its
 * setter, which stores the argument without checks. The related entries are carried only as id
 * text, not as objects.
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
public abstract class GeneratedDTOContractingEstateCostEntry extends DTOLocalEntity implements Serializable {

	 

	private BigDecimal cost;
	 

	public BigDecimal getCost() {
		return cost;
	}

	/**
	 * Separate from valueDate; the two are set independently and nothing here keeps them in any
	 * order.
	 */
	private Date creationDate;
	 

	public Date getCreationDate() {
		return creationDate;
	}

	private Date valueDate;
	 

	public Date getValueDate() {
		return valueDate;
	}

	private EntityReferenceData estate;
	public EntityReferenceData getEstate() {
		return estate;
	}
	 

	private EntityReferenceData owner;
	public EntityReferenceData getOwner() {
		return owner;
	}
	 

	private String costSourceEntryId;
	 

	public String getCostSourceEntryId() {
		return costSourceEntryId;
	}

	/**
	 * Holds only the id string; nothing here checks that it differs from this entry's own id or
	 * that such an entry exists.
	 */
	private String parentEstateCostEntryId;
	 

	public String getParentEstateCostEntryId() {
		return parentEstateCostEntryId;
	}

	private String termCode;
	 

	public String getTermCode() {
		return termCode;
	}

	private String termRemarks;
	 

	public String getTermRemarks() {
		return termRemarks;
	}

	public void setCost(BigDecimal value) {
		this.cost = value;
	}

	public void setCostSourceEntryId(String value) {
		this.costSourceEntryId = value;
	}

	/**
	 * The Date object itself is kept, not a copy, so later changes the caller makes to it show up
	 * through getCreationDate.
	 */
	public void setCreationDate(Date value) {
		this.creationDate = value;
	}

	public void setEstate(EntityReferenceData value) {
		this.estate = value;
	}

	public void setOwner(EntityReferenceData value) {
		this.owner = value;
	}

	public void setParentEstateCostEntryId(String value) {
		this.parentEstateCostEntryId = value;
	}

	public void setTermCode(String value) {
		this.termCode = value;
	}

	public void setTermRemarks(String value) {
		this.termRemarks = value;
	}

	public void setValueDate(Date value) {
		this.valueDate = value;
	}

}

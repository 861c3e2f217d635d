/*
 * Holds one purchase price list element as a mutable bean. JAXB reads and writes it through its
 * getter and setter pairs, because property access is selected. The element carries two decimal
 * amounts, one embedded price list line, an attachment, three entity references and three text
 * values, each stored as given with no checks. Every field starts null and stays null until its
 * setter runs, so a reader must treat a missing value as unset rather than as zero or empty.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMPriceListLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The class is abstract, so only a subclass can be instantiated, and anything MasterFileDTO
 * defines is inherited along with these fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMPPriceListElement extends MasterFileDTO implements Serializable {

	/**
	 * BigDecimal keeps the scale it was built with, so 10.0 and 10.00 are not equal under equals;
	 * compare amounts with compareTo instead.
	 */
	private BigDecimal amountENSCDD;
	private BigDecimal amountISPS;
	private DTOFRMPriceListLine priceListLine;
	private DTOLargeData attachment;
	private EntityReferenceData country;
	private EntityReferenceData customer;
	private EntityReferenceData purchasePriceList;
	private String description;
	private String generatedLineId;
	private String priceListType;

	public BigDecimal getAmountENSCDD() {
		return this.amountENSCDD;
	}

	public BigDecimal getAmountISPS() {
		return this.amountISPS;
	}

	public DTOFRMPriceListLine getPriceListLine() {
		return this.priceListLine;
	}

	public DTOLargeData getAttachment() {
		return this.attachment;
	}

	public EntityReferenceData getCountry() {
		return this.country;
	}

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public EntityReferenceData getPurchasePriceList() {
		return this.purchasePriceList;
	}

	public String getDescription() {
		return this.description;
	}

	public String getGeneratedLineId() {
		return this.generatedLineId;
	}

	public String getPriceListType() {
		return this.priceListType;
	}

	public void setAmountENSCDD(BigDecimal amountENSCDD) {
		this.amountENSCDD = amountENSCDD;
	}

	public void setAmountISPS(BigDecimal amountISPS) {
		this.amountISPS = amountISPS;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setCountry(EntityReferenceData country) {
		this.country = country;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGeneratedLineId(String generatedLineId) {
		this.generatedLineId = generatedLineId;
	}

	/**
	 * Stores the caller's object itself rather than a copy, so later changes made through that
	 * reference show up in this element.
	 */
	public void setPriceListLine(DTOFRMPriceListLine priceListLine) {
		this.priceListLine = priceListLine;
	}

	public void setPriceListType(String priceListType) {
		this.priceListType = priceListType;
	}

	public void setPurchasePriceList(EntityReferenceData purchasePriceList) {
		this.purchasePriceList = purchasePriceList;
	}

}

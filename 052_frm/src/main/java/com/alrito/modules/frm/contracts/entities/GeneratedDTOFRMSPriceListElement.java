/*
 * Holds one sales price list element with the same JAXB property access as the purchase element.
 * On top of that it has collect and prepaid flags, five markup values, and a reference to a
 * purchase element next to the sales price list reference. Each field is stored exactly as set,
 * with no check that the flags agree or that a markup exists for the kind of line present. All
 * fields start null.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMPriceListLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMSPriceListElement extends MasterFileDTO implements Serializable {

	/**
	 * Amounts are BigDecimal with no default, so null means unset rather than zero.
	 */
	private BigDecimal amountENSCDD;
	private BigDecimal amountISPS;
	/**
	 * Boolean rather than boolean gives three states: null, true and false. Unboxing a null into a
	 * boolean throws NullPointerException, so check for null first.
	 */
	private Boolean isCollect;
	/**
	 * Both flags may be true, or both false, at the same time; the class does not keep them
	 * exclusive.
	 */
	private Boolean isPrepaid;
	/**
	 * The five markups are independent fields, and setting one leaves the others null, so a reader
	 * must handle a missing markup for any kind.
	 */
	private DTOFRMMark customClearanceMarkup;
	private DTOFRMMark gensetMarkup;
	private DTOFRMMark oceanFreightMarkup;
	private DTOFRMMark othersMarkup;
	private DTOFRMMark truckingMarkup;
	private DTOFRMPriceListLine priceListLine;
	private DTOLargeData attachment;
	private EntityReferenceData customer;
	/**
	 * Only an EntityReferenceData is held, not the purchase element itself, so the code that reads
	 * this field has to resolve it.
	 */
	private EntityReferenceData purchaseElement;
	private EntityReferenceData salesPriceList;
	private String generatedLineId;
	private String priceListType;

	public BigDecimal getAmountENSCDD() {
		return this.amountENSCDD;
	}

	public BigDecimal getAmountISPS() {
		return this.amountISPS;
	}

	public Boolean getIsCollect() {
		return this.isCollect;
	}

	public Boolean getIsPrepaid() {
		return this.isPrepaid;
	}

	public DTOFRMMark getCustomClearanceMarkup() {
		return this.customClearanceMarkup;
	}

	public DTOFRMMark getGensetMarkup() {
		return this.gensetMarkup;
	}

	public DTOFRMMark getOceanFreightMarkup() {
		return this.oceanFreightMarkup;
	}

	public DTOFRMMark getOthersMarkup() {
		return this.othersMarkup;
	}

	public DTOFRMMark getTruckingMarkup() {
		return this.truckingMarkup;
	}

	public DTOFRMPriceListLine getPriceListLine() {
		return this.priceListLine;
	}

	public DTOLargeData getAttachment() {
		return this.attachment;
	}

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public EntityReferenceData getPurchaseElement() {
		return this.purchaseElement;
	}

	public EntityReferenceData getSalesPriceList() {
		return this.salesPriceList;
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

	public void setCustomClearanceMarkup(DTOFRMMark customClearanceMarkup) {
		this.customClearanceMarkup = customClearanceMarkup;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setGeneratedLineId(String generatedLineId) {
		this.generatedLineId = generatedLineId;
	}

	public void setGensetMarkup(DTOFRMMark gensetMarkup) {
		this.gensetMarkup = gensetMarkup;
	}

	/**
	 * Accepts null, which sets the flag back to unknown.
	 */
	public void setIsCollect(Boolean isCollect) {
		this.isCollect = isCollect;
	}

	public void setIsPrepaid(Boolean isPrepaid) {
		this.isPrepaid = isPrepaid;
	}

	public void setOceanFreightMarkup(DTOFRMMark oceanFreightMarkup) {
		this.oceanFreightMarkup = oceanFreightMarkup;
	}

	public void setOthersMarkup(DTOFRMMark othersMarkup) {
		this.othersMarkup = othersMarkup;
	}

	public void setPriceListLine(DTOFRMPriceListLine priceListLine) {
		this.priceListLine = priceListLine;
	}

	public void setPriceListType(String priceListType) {
		this.priceListType = priceListType;
	}

	public void setPurchaseElement(EntityReferenceData purchaseElement) {
		this.purchaseElement = purchaseElement;
	}

	public void setSalesPriceList(EntityReferenceData salesPriceList) {
		this.salesPriceList = salesPriceList;
	}

	public void setTruckingMarkup(DTOFRMMark truckingMarkup) {
		this.truckingMarkup = truckingMarkup;
	}

}

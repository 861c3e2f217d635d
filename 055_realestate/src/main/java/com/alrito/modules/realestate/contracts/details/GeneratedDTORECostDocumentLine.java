/*
 * Holds one cost document line in private fields, each exposed by a getter and a setter that
 * neither validate nor derive anything. Besides numbers, flags, dates and texts, it keeps two
 * composite value objects for the dimensions and the price, plus many entity references. Setters
 * store each object by reference, so the caller and the line share the same instance afterwards,
 * and changes made through either are seen by both.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Abstract, so only a concrete subclass can be instantiated. PROPERTY access binds JAXB to the
 * getter/setter pairs, so a field that loses either accessor is no longer mapped to XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORECostDocumentLine
		extends DTODetailLineWithAdditional
		implements Serializable {

	private BigDecimal n1;

	private BigDecimal n2;

	private BigDecimal n3;

	private BigDecimal n4;

	private BigDecimal n5;

	/**
	 * Quantity and price are separate properties. No line total is computed from them here, so
	 * code that needs an amount must combine them itself.
	 */
	private BigDecimal quantity;

	private Boolean committedBefore;

	/**
	 * Held by reference, so editing the object returned by getGenericDimensions changes this line
	 * without any call to setGenericDimensions.
	 */
	private DTOGenericDimensions genericDimensions;

	private DTOInvoiceLineMoney price;

	private com.alrito.contracts.common.dtos.DTOLargeData attachment;

	private Date date1;

	private Date date2;

	/**
	 * A property of its own, independent of date1 and date2; setting one date never changes the
	 * others.
	 */
	private Date valueDate;

	/**
	 * Account, subsidiary and subsidiaryAccountType are set separately. Replacing subsidiary
	 * leaves subsidiaryAccountType as it was, so callers must keep the pair in step.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData account;

	private com.alrito.common.flatobjects.EntityReferenceData estate;

	private com.alrito.common.flatobjects.EntityReferenceData firstAuthor;

	private com.alrito.common.flatobjects.EntityReferenceData originDoc;

	private com.alrito.common.flatobjects.EntityReferenceData purchaseElement;

	private com.alrito.common.flatobjects.EntityReferenceData purchasesMan;

	/**
	 * ref1 to ref5 are five unrelated properties. Adding a sixth takes a new field plus both
	 * accessors, or JAXB will not map it.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData ref1;

	private com.alrito.common.flatobjects.EntityReferenceData ref2;

	private com.alrito.common.flatobjects.EntityReferenceData ref3;

	private com.alrito.common.flatobjects.EntityReferenceData ref4;

	private com.alrito.common.flatobjects.EntityReferenceData ref5;

	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;

	private com.alrito.common.flatobjects.EntityReferenceData supplier;

	/**
	 * Free text: any string, including null, is stored, since no set of permitted values is
	 * checked here.
	 */
	private String creditSide;

	private String remarks;

	private String subsidiaryAccountType;

	private String text1;

	private String text2;

	private String text3;

	private String text4;

	private String text5;

	public BigDecimal getN1() {
		return n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public BigDecimal getN3() {
		return n3;
	}

	public BigDecimal getN4() {
		return n4;
	}

	public BigDecimal getN5() {
		return n5;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public Boolean getCommittedBefore() {
		return committedBefore;
	}

	public DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return attachment;
	}

	public Date getDate1() {
		return date1;
	}

	public Date getDate2() {
		return date2;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEstate() {
		return estate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFirstAuthor() {
		return firstAuthor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOriginDoc() {
		return originDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPurchaseElement() {
		return purchaseElement;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPurchasesMan() {
		return purchasesMan;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return ref2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef3() {
		return ref3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef4() {
		return ref4;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef5() {
		return ref5;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSupplier() {
		return supplier;
	}

	public String getCreditSide() {
		return creditSide;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getSubsidiaryAccountType() {
		return subsidiaryAccountType;
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}

	public String getText3() {
		return text3;
	}

	public String getText4() {
		return text4;
	}

	public String getText5() {
		return text5;
	}

	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData val) {
		account = val;
	}

	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData val) {
		attachment = val;
	}

	/**
	 * A Boolean wrapper: getCommittedBefore returns null until set, which callers must tell apart
	 * from false before unboxing.
	 */
	public void setCommittedBefore(Boolean val) {
		committedBefore = val;
	}

	public void setCreditSide(String val) {
		creditSide = val;
	}

	public void setDate1(Date val) {
		date1 = val;
	}

	public void setDate2(Date val) {
		date2 = val;
	}

	public void setEstate(com.alrito.common.flatobjects.EntityReferenceData val) {
		estate = val;
	}

	/**
	 * Stores whatever reference is passed and can be called again to overwrite it; nothing here
	 * keeps an earlier value once it is replaced.
	 */
	public void setFirstAuthor(com.alrito.common.flatobjects.EntityReferenceData val) {
		firstAuthor = val;
	}

	public void setGenericDimensions(DTOGenericDimensions val) {
		genericDimensions = val;
	}

	public void setN1(BigDecimal val) {
		n1 = val;
	}

	public void setN2(BigDecimal val) {
		n2 = val;
	}

	public void setN3(BigDecimal val) {
		n3 = val;
	}

	public void setN4(BigDecimal val) {
		n4 = val;
	}

	public void setN5(BigDecimal val) {
		n5 = val;
	}

	/**
	 * Any reference, including null, is kept as given. No link is checked between the origin
	 * document and the other references on the line.
	 */
	public void setOriginDoc(com.alrito.common.flatobjects.EntityReferenceData val) {
		originDoc = val;
	}

	/**
	 * Replaces the whole money object rather than merging with the previous price; passing null
	 * clears it.
	 */
	public void setPrice(DTOInvoiceLineMoney val) {
		price = val;
	}

	public void setPurchaseElement(com.alrito.common.flatobjects.EntityReferenceData val) {
		purchaseElement = val;
	}

	public void setPurchasesMan(com.alrito.common.flatobjects.EntityReferenceData val) {
		purchasesMan = val;
	}

	/**
	 * Zero, negative and null quantities are all stored as given; nothing here rejects them.
	 */
	public void setQuantity(BigDecimal val) {
		quantity = val;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData val) {
		ref1 = val;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData val) {
		ref2 = val;
	}

	public void setRef3(com.alrito.common.flatobjects.EntityReferenceData val) {
		ref3 = val;
	}

	public void setRef4(com.alrito.common.flatobjects.EntityReferenceData val) {
		ref4 = val;
	}

	public void setRef5(com.alrito.common.flatobjects.EntityReferenceData val) {
		ref5 = val;
	}

	public void setRemarks(String val) {
		remarks = val;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData val) {
		subsidiary = val;
	}

	public void setSubsidiaryAccountType(String val) {
		subsidiaryAccountType = val;
	}

	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData val) {
		supplier = val;
	}

	public void setText1(String val) {
		text1 = val;
	}

	public void setText2(String val) {
		text2 = val;
	}

	public void setText3(String val) {
		text3 = val;
	}

	public void setText4(String val) {
		text4 = val;
	}

	public void setText5(String val) {
		text5 = val;
	}

	/**
	 * Keeps the caller's Date object rather than a copy, so mutating that object afterwards also
	 * changes this line's value date.
	 */
	public void setValueDate(Date val) {
		valueDate = val;
	}
}

/*
 * Holds one external-repair detail line: a supplier, task, account and subsidiary with its account
 * type, currency and rate, a quantity and DTOInvoiceLineMoney price, generic dimensions, an
 * attachment, author and purchases-man references, remarks, plus numbered slots n1 to n10, b1 to
 * b5, date1 to date10, ref1 to ref10 and text1 to text5. Each property is a private field paired
 * with a getter and setter that store and return it as is, which PROPERTY access lets JAXB map. No
 * method reads another field, so no value is derived, checked or defaulted here, and every
 * property is null until its setter runs.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCExternalRepairLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Declared before n1 but behaves like the other numeric slots; getters and setters are matched
	 * by name, not by field order.
	 */
	private java.math.BigDecimal n10;

	private java.math.BigDecimal n1;

	private java.math.BigDecimal n2;

	private java.math.BigDecimal n3;

	private java.math.BigDecimal n4;

	private java.math.BigDecimal n5;

	private java.math.BigDecimal n6;

	private java.math.BigDecimal n7;

	private java.math.BigDecimal n8;

	private java.math.BigDecimal n9;

	/**
	 * quantity, rate and price are stored apart; nothing here multiplies quantity by price or
	 * applies rate, so quantity 3 with a price object for 10 still holds just 3 and that object.
	 */
	private java.math.BigDecimal quantity;

	/**
	 * Boxed Booleans: null, TRUE or FALSE; unboxing a null getter result into boolean throws
	 * NullPointerException, so test for null first.
	 */
	private java.lang.Boolean b1;

	private java.lang.Boolean b2;

	private java.lang.Boolean b3;

	private java.lang.Boolean b4;

	private java.lang.Boolean b5;

	/**
	 * Account, subsidiary and supplier references are set independently, and no setter checks one
	 * against another.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData account;

	/**
	 * Held by reference; the getter hands back the same DTOGenericDimensions instance, so edits
	 * through it change this line.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions;

	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;

	/**
	 * Plain String kept beside subsidiary; no check ties its value to the subsidiary reference or
	 * limits it to known values.
	 */
	private java.lang.String subsidiaryAccountType;

	/**
	 * The ten Date slots store the caller's instance without copying; since Date is mutable, a
	 * later setTime on that object changes this line too.
	 */
	private java.util.Date date10;

	private java.util.Date date1;

	private java.util.Date date2;

	private java.util.Date date3;

	private java.util.Date date4;

	private java.util.Date date5;

	private java.util.Date date6;

	private java.util.Date date7;

	private java.util.Date date8;

	private java.util.Date date9;

	/**
	 * firstAuthor and purchasesMan are plain references like the others; null means not set.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData firstAuthor;

	private com.alrito.common.flatobjects.EntityReferenceData purchasesMan;

	/**
	 * ref1 to ref10 are independent EntityReferenceData slots; setting one never touches another.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData ref1;

	private com.alrito.common.flatobjects.EntityReferenceData ref10;

	private com.alrito.common.flatobjects.EntityReferenceData ref2;

	private com.alrito.common.flatobjects.EntityReferenceData ref3;

	private com.alrito.common.flatobjects.EntityReferenceData ref4;

	private com.alrito.common.flatobjects.EntityReferenceData ref5;

	private com.alrito.common.flatobjects.EntityReferenceData ref6;

	private com.alrito.common.flatobjects.EntityReferenceData ref7;

	private com.alrito.common.flatobjects.EntityReferenceData ref8;

	private com.alrito.common.flatobjects.EntityReferenceData ref9;

	/**
	 * Kept beside currency but never applied: no amount here is converted by it, so a rate of 2
	 * leaves price unchanged.
	 */
	private java.math.BigDecimal rate;

	/**
	 * remarks and text1 to text5 take any String, including empty or null, with no length or
	 * format check.
	 */
	private java.lang.String remarks;

	private java.lang.String text1;

	private java.lang.String text2;

	private java.lang.String text3;

	private java.lang.String text4;

	private java.lang.String text5;

	private com.alrito.common.flatobjects.EntityReferenceData currency;

	/**
	 * Held by reference like the other objects; the getter returns the same DTOLargeData instance
	 * that was set.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;

	private com.alrito.common.flatobjects.EntityReferenceData supplier;

	/**
	 * Money for the line as a DTOInvoiceLineMoney object; this class does not read inside it.
	 */
	private DTOInvoiceLineMoney price;

	/**
	 * Task reference with no link checked against supplier or account.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData task;

	/**
	 * Getters return the stored reference directly, or null if the matching setter was never
	 * called.
	 */
	public java.math.BigDecimal getN1() {
		return n1;
	}

	public java.math.BigDecimal getN10() {
		return n10;
	}

	public java.math.BigDecimal getN2() {
		return n2;
	}

	public java.math.BigDecimal getN3() {
		return n3;
	}

	public java.math.BigDecimal getN4() {
		return n4;
	}

	public java.math.BigDecimal getN5() {
		return n5;
	}

	public java.math.BigDecimal getN6() {
		return n6;
	}

	public java.math.BigDecimal getN7() {
		return n7;
	}

	public java.math.BigDecimal getN8() {
		return n8;
	}

	public java.math.BigDecimal getN9() {
		return n9;
	}

	/**
	 * Returns the stored quantity as is; a negative or zero value passes through unchanged.
	 */
	public java.math.BigDecimal getQuantity() {
		return quantity;
	}

	public java.math.BigDecimal getRate() {
		return rate;
	}

	/**
	 * May return null; callers that unbox must handle it.
	 */
	public java.lang.Boolean getB1() {
		return b1;
	}

	public java.lang.Boolean getB2() {
		return b2;
	}

	public java.lang.Boolean getB3() {
		return b3;
	}

	public java.lang.Boolean getB4() {
		return b4;
	}

	public java.lang.Boolean getB5() {
		return b5;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	/**
	 * Returns the same price object, not a copy, so changes through it reach this line.
	 */
	public DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSupplier() {
		return supplier;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTask() {
		return task;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return attachment;
	}

	public java.lang.String getSubsidiaryAccountType() {
		return subsidiaryAccountType;
	}

	public java.lang.String getRemarks() {
		return remarks;
	}

	/**
	 * Returns the stored Date itself; mutating it alters this line.
	 */
	public java.util.Date getDate1() {
		return date1;
	}

	public java.util.Date getDate10() {
		return date10;
	}

	public java.util.Date getDate2() {
		return date2;
	}

	public java.util.Date getDate3() {
		return date3;
	}

	public java.util.Date getDate4() {
		return date4;
	}

	public java.util.Date getDate5() {
		return date5;
	}

	public java.util.Date getDate6() {
		return date6;
	}

	public java.util.Date getDate7() {
		return date7;
	}

	public java.util.Date getDate8() {
		return date8;
	}

	public java.util.Date getDate9() {
		return date9;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
		return currency;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFirstAuthor() {
		return firstAuthor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPurchasesMan() {
		return purchasesMan;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef10() {
		return ref10;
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

	public com.alrito.common.flatobjects.EntityReferenceData getRef6() {
		return ref6;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef7() {
		return ref7;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef8() {
		return ref8;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef9() {
		return ref9;
	}

	public java.lang.String getText1() {
		return text1;
	}

	public java.lang.String getText2() {
		return text2;
	}

	public java.lang.String getText3() {
		return text3;
	}

	public java.lang.String getText4() {
		return text4;
	}

	public java.lang.String getText5() {
		return text5;
	}

	/**
	 * Setters follow alphabetical order, read no other field and may be called in any order; each
	 * overwrites its field, and null clears it.
	 */
	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
	}

	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
		this.attachment = attachment;
	}

	/**
	 * Stores the boxed value; passing null leaves b1 unset rather than FALSE.
	 */
	public void setB1(java.lang.Boolean b1) {
		this.b1 = b1;
	}

	public void setB2(java.lang.Boolean b2) {
		this.b2 = b2;
	}

	public void setB3(java.lang.Boolean b3) {
		this.b3 = b3;
	}

	public void setB4(java.lang.Boolean b4) {
		this.b4 = b4;
	}

	public void setB5(java.lang.Boolean b5) {
		this.b5 = b5;
	}

	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency) {
		this.currency = currency;
	}

	/**
	 * Keeps the caller's Date instance; copy it first if the caller will reuse it.
	 */
	public void setDate1(java.util.Date date1) {
		this.date1 = date1;
	}

	public void setDate10(java.util.Date date10) {
		this.date10 = date10;
	}

	public void setDate2(java.util.Date date2) {
		this.date2 = date2;
	}

	public void setDate3(java.util.Date date3) {
		this.date3 = date3;
	}

	public void setDate4(java.util.Date date4) {
		this.date4 = date4;
	}

	public void setDate5(java.util.Date date5) {
		this.date5 = date5;
	}

	public void setDate6(java.util.Date date6) {
		this.date6 = date6;
	}

	public void setDate7(java.util.Date date7) {
		this.date7 = date7;
	}

	public void setDate8(java.util.Date date8) {
		this.date8 = date8;
	}

	public void setDate9(java.util.Date date9) {
		this.date9 = date9;
	}

	public void setFirstAuthor(com.alrito.common.flatobjects.EntityReferenceData firstAuthor) {
		this.firstAuthor = firstAuthor;
	}

	/**
	 * Stores the given instance by reference; no copy is made.
	 */
	public void setGenericDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public void setN1(java.math.BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN10(java.math.BigDecimal n10) {
		this.n10 = n10;
	}

	public void setN2(java.math.BigDecimal n2) {
		this.n2 = n2;
	}

	public void setN3(java.math.BigDecimal n3) {
		this.n3 = n3;
	}

	public void setN4(java.math.BigDecimal n4) {
		this.n4 = n4;
	}

	public void setN5(java.math.BigDecimal n5) {
		this.n5 = n5;
	}

	public void setN6(java.math.BigDecimal n6) {
		this.n6 = n6;
	}

	public void setN7(java.math.BigDecimal n7) {
		this.n7 = n7;
	}

	public void setN8(java.math.BigDecimal n8) {
		this.n8 = n8;
	}

	public void setN9(java.math.BigDecimal n9) {
		this.n9 = n9;
	}

	/**
	 * Replaces the price object outright; quantity and rate are not touched.
	 */
	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}

	public void setPurchasesMan(com.alrito.common.flatobjects.EntityReferenceData purchasesMan) {
		this.purchasesMan = purchasesMan;
	}

	/**
	 * Any BigDecimal is accepted and its scale is kept, so 2.0 and 2.00 stay distinct under equals
	 * though compareTo gives 0.
	 */
	public void setQuantity(java.math.BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setRate(java.math.BigDecimal rate) {
		this.rate = rate;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef10(com.alrito.common.flatobjects.EntityReferenceData ref10) {
		this.ref10 = ref10;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRef3(com.alrito.common.flatobjects.EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public void setRef4(com.alrito.common.flatobjects.EntityReferenceData ref4) {
		this.ref4 = ref4;
	}

	public void setRef5(com.alrito.common.flatobjects.EntityReferenceData ref5) {
		this.ref5 = ref5;
	}

	public void setRef6(com.alrito.common.flatobjects.EntityReferenceData ref6) {
		this.ref6 = ref6;
	}

	public void setRef7(com.alrito.common.flatobjects.EntityReferenceData ref7) {
		this.ref7 = ref7;
	}

	public void setRef8(com.alrito.common.flatobjects.EntityReferenceData ref8) {
		this.ref8 = ref8;
	}

	public void setRef9(com.alrito.common.flatobjects.EntityReferenceData ref9) {
		this.ref9 = ref9;
	}

	public void setRemarks(java.lang.String remarks) {
		this.remarks = remarks;
	}

	/**
	 * Does not update subsidiaryAccountType; both must be set separately.
	 */
	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setSubsidiaryAccountType(java.lang.String subsidiaryAccountType) {
		this.subsidiaryAccountType = subsidiaryAccountType;
	}

	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData supplier) {
		this.supplier = supplier;
	}

	/**
	 * Replaces the task reference; null clears it.
	 */
	public void setTask(com.alrito.common.flatobjects.EntityReferenceData task) {
		this.task = task;
	}

	public void setText1(java.lang.String text1) {
		this.text1 = text1;
	}

	public void setText2(java.lang.String text2) {
		this.text2 = text2;
	}

	public void setText3(java.lang.String text3) {
		this.text3 = text3;
	}

	public void setText4(java.lang.String text4) {
		this.text4 = text4;
	}

	/**
	 * Last setter; like the rest it just assigns, with no validation.
	 */
	public void setText5(java.lang.String text5) {
		this.text5 = text5;
	}

}

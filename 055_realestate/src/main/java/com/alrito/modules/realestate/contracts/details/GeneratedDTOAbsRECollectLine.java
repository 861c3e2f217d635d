/*
 * Holds the figures of one collection line as plain properties. These are seven BigDecimal
 * amounts, four DTOMoneyEffectDetails tax entries, two dates, four entity references and three
 * strings, which JAXB can bind and Java serialization can carry. Every getter returns its field
 * and every setter stores its argument as given. Nothing here is checked, rounded, derived or
 * defaulted, so a line read back holds exactly what was last set, null included. No field is tied
 * to another, so any net, discount or penalty figure must be worked out by whoever fills the line.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With PROPERTY access, JAXB reads and writes through the public getter and setter pairs rather
 * than the private fields, so only a field that has both accessors is carried in XML. Because the
 * class is abstract, an instance always comes from a subclass.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsRECollectLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * All seven amounts start as null and stay null until set. Code that adds them must treat null
	 * as absent, since calling a BigDecimal method on a null value throws NullPointerException.
	 */
	private BigDecimal collectionDiscount;
	private BigDecimal discountValue;
	private BigDecimal installmentValue;
	private BigDecimal installmentValueAfterTaxes;
	private BigDecimal netValue;
	private BigDecimal penaltyValue;
	private BigDecimal value;

	/**
	 * The four tax entries are held by reference. A getter returns the stored object itself, so it
	 * is not a fresh copy.
	 */
	private DTOMoneyEffectDetails installmentTax1;

	private DTOMoneyEffectDetails installmentTax2;

	private DTOMoneyEffectDetails tax1;

	private DTOMoneyEffectDetails tax2;

	/**
	 * Both dates are mutable java.util.Date objects, and getDueDate and getToDate return the
	 * stored instance. Changing the returned object therefore changes this line as well.
	 */
	private Date dueDate;

	private Date toDate;

	private EntityReferenceData financialPaper;

	private EntityReferenceData installmentDoc;

	private EntityReferenceData reExpenseType;

	private EntityReferenceData soldEstate;

	/**
	 * The three strings are stored as free text, and no set of allowed values for type is enforced
	 * here.
	 */
	private String installmentCode;
	private String installmentDescription;
	private String type;

	public BigDecimal getCollectionDiscount() {
		return this.collectionDiscount;
	}

	public BigDecimal getDiscountValue() {
		return this.discountValue;
	}

	public BigDecimal getInstallmentValue() {
		return this.installmentValue;
	}

	public BigDecimal getInstallmentValueAfterTaxes() {
		return this.installmentValueAfterTaxes;
	}

	public BigDecimal getNetValue() {
		return this.netValue;
	}

	public BigDecimal getPenaltyValue() {
		return this.penaltyValue;
	}

	public BigDecimal getValue() {
		return this.value;
	}

	public DTOMoneyEffectDetails getInstallmentTax1() {
		return this.installmentTax1;
	}

	public DTOMoneyEffectDetails getInstallmentTax2() {
		return this.installmentTax2;
	}

	public DTOMoneyEffectDetails getTax1() {
		return this.tax1;
	}

	public DTOMoneyEffectDetails getTax2() {
		return this.tax2;
	}

	public Date getDueDate() {
		return this.dueDate;
	}

	public Date getToDate() {
		return this.toDate;
	}

	public EntityReferenceData getFinancialPaper() {
		return this.financialPaper;
	}

	public EntityReferenceData getInstallmentDoc() {
		return this.installmentDoc;
	}

	public EntityReferenceData getReExpenseType() {
		return this.reExpenseType;
	}

	public EntityReferenceData getSoldEstate() {
		return this.soldEstate;
	}

	public String getInstallmentCode() {
		return this.installmentCode;
	}

	public String getInstallmentDescription() {
		return this.installmentDescription;
	}

	public String getType() {
		return this.type;
	}

	/**
	 * Each setter accepts null and overwrites any earlier value. A BigDecimal keeps its own scale,
	 * so 10.0 and 10.00 set here stay unequal under equals even though compareTo reports them as
	 * equal.
	 */
	public void setCollectionDiscount(BigDecimal collectionDiscount) {
		this.collectionDiscount = collectionDiscount;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public void setFinancialPaper(EntityReferenceData financialPaper) {
		this.financialPaper = financialPaper;
	}

	public void setInstallmentCode(String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public void setInstallmentDescription(String installmentDescription) {
		this.installmentDescription = installmentDescription;
	}

	public void setInstallmentDoc(EntityReferenceData installmentDoc) {
		this.installmentDoc = installmentDoc;
	}

	public void setInstallmentTax1(DTOMoneyEffectDetails installmentTax1) {
		this.installmentTax1 = installmentTax1;
	}

	public void setInstallmentTax2(DTOMoneyEffectDetails installmentTax2) {
		this.installmentTax2 = installmentTax2;
	}

	public void setInstallmentValue(BigDecimal installmentValue) {
		this.installmentValue = installmentValue;
	}

	public void setInstallmentValueAfterTaxes(BigDecimal installmentValueAfterTaxes) {
		this.installmentValueAfterTaxes = installmentValueAfterTaxes;
	}

	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}

	public void setPenaltyValue(BigDecimal penaltyValue) {
		this.penaltyValue = penaltyValue;
	}

	public void setReExpenseType(EntityReferenceData reExpenseType) {
		this.reExpenseType = reExpenseType;
	}

	public void setSoldEstate(EntityReferenceData soldEstate) {
		this.soldEstate = soldEstate;
	}

	public void setTax1(DTOMoneyEffectDetails tax1) {
		this.tax1 = tax1;
	}

	public void setTax2(DTOMoneyEffectDetails tax2) {
		this.tax2 = tax2;
	}

	/**
	 * Setting toDate does not compare it with dueDate, so either may come first.
	 */
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}
}

/*
 * Holds term settings for an order document on top of the sales-document term settings it
 * inherits. It adds one DTOACCSideConfig for each of cash, tax, tax2, htax, htax2, the line,
 * invoice and approximation discounts, and seven numbered discount accounts. It also adds an
 * inventory-effect config, a taxes-other-side setting and references to a genBook and a genTerm.
 * The class is abstract, so only a subclass can be built; JAXB binds it through its getter and
 * setter pairs because of the PROPERTY access type, and it can be sent by Java serialization.
 * Nothing is checked or defaulted, so each field reads null until its setter runs.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxesOtherSide;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSalesDocTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNOrderTermConfig extends DTOSalesDocTermConfig implements Serializable {

	/**
	 * Each DTOACCSideConfig field is a separate reference, and setting one never touches another.
	 * The seven numbered discount fields, first to seventh, are separate properties rather than an
	 * indexed list, so an eighth would need a new field plus its own getter and setter.
	 */
	private DTOACCSideConfig approximationDiscount;

	private DTOACCSideConfig cash;

	private DTOACCSideConfig fifthDiscountAcc;

	private DTOACCSideConfig firstDiscountAcc;

	private DTOACCSideConfig fourthDiscountAcc;

	/**
	 * htax2 and htax, like tax2 and tax, are distinct properties. Under PROPERTY access JAXB names
	 * them from getHtax2/setHtax2 and getHtax/setHtax, so renaming an accessor renames the XML
	 * element.
	 */
	private DTOACCSideConfig htax2;

	private DTOACCSideConfig htax;

	private DTOACCSideConfig invoiceDiscount;

	private DTOACCSideConfig lineDiscount;

	private DTOACCSideConfig secondDiscountAcc;

	private DTOACCSideConfig seventhDiscountAcc;

	private DTOACCSideConfig sixthDiscountAcc;

	private DTOACCSideConfig tax2;

	private DTOACCSideConfig tax;

	private DTOACCSideConfig thirdDiscountAcc;

	private DTOInvEffectConfig config;

	private DTOTaxesOtherSide taxesOtherSide;

	/**
	 * genBook and genTerm hold EntityReferenceData values as given, null included, with no lookup
	 * or check on what they point to.
	 */
	private EntityReferenceData genBook;

	private EntityReferenceData genTerm;

	/**
	 * Getters return the stored object itself, so a caller that changes the returned
	 * DTOACCSideConfig changes this config too.
	 */
	public DTOACCSideConfig getApproximationDiscount() {
		return approximationDiscount;
	}

	public DTOACCSideConfig getCash() {
		return cash;
	}

	public DTOACCSideConfig getFifthDiscountAcc() {
		return fifthDiscountAcc;
	}

	public DTOACCSideConfig getFirstDiscountAcc() {
		return firstDiscountAcc;
	}

	public DTOACCSideConfig getFourthDiscountAcc() {
		return fourthDiscountAcc;
	}

	public DTOACCSideConfig getHtax() {
		return htax;
	}

	public DTOACCSideConfig getHtax2() {
		return htax2;
	}

	public DTOACCSideConfig getInvoiceDiscount() {
		return invoiceDiscount;
	}

	public DTOACCSideConfig getLineDiscount() {
		return lineDiscount;
	}

	public DTOACCSideConfig getSecondDiscountAcc() {
		return secondDiscountAcc;
	}

	public DTOACCSideConfig getSeventhDiscountAcc() {
		return seventhDiscountAcc;
	}

	public DTOACCSideConfig getSixthDiscountAcc() {
		return sixthDiscountAcc;
	}

	public DTOACCSideConfig getTax() {
		return tax;
	}

	public DTOACCSideConfig getTax2() {
		return tax2;
	}

	public DTOACCSideConfig getThirdDiscountAcc() {
		return thirdDiscountAcc;
	}

	public DTOInvEffectConfig getConfig() {
		return config;
	}

	public DTOTaxesOtherSide getTaxesOtherSide() {
		return taxesOtherSide;
	}

	public EntityReferenceData getGenBook() {
		return genBook;
	}

	public EntityReferenceData getGenTerm() {
		return genTerm;
	}

	/**
	 * Setters replace the reference without copying or checking it. A property whose setter is
	 * never called, by code or by JAXB while reading XML, stays null.
	 */
	public void setApproximationDiscount(DTOACCSideConfig approximationDiscount) {
		this.approximationDiscount = approximationDiscount;
	}

	public void setCash(DTOACCSideConfig cash) {
		this.cash = cash;
	}

	public void setConfig(DTOInvEffectConfig config) {
		this.config = config;
	}

	public void setFifthDiscountAcc(DTOACCSideConfig fifthDiscountAcc) {
		this.fifthDiscountAcc = fifthDiscountAcc;
	}

	public void setFirstDiscountAcc(DTOACCSideConfig firstDiscountAcc) {
		this.firstDiscountAcc = firstDiscountAcc;
	}

	public void setFourthDiscountAcc(DTOACCSideConfig fourthDiscountAcc) {
		this.fourthDiscountAcc = fourthDiscountAcc;
	}

	public void setGenBook(EntityReferenceData genBook) {
		this.genBook = genBook;
	}

	public void setGenTerm(EntityReferenceData genTerm) {
		this.genTerm = genTerm;
	}

	public void setHtax(DTOACCSideConfig htax) {
		this.htax = htax;
	}

	public void setHtax2(DTOACCSideConfig htax2) {
		this.htax2 = htax2;
	}

	public void setInvoiceDiscount(DTOACCSideConfig invoiceDiscount) {
		this.invoiceDiscount = invoiceDiscount;
	}

	public void setLineDiscount(DTOACCSideConfig lineDiscount) {
		this.lineDiscount = lineDiscount;
	}

	public void setSecondDiscountAcc(DTOACCSideConfig secondDiscountAcc) {
		this.secondDiscountAcc = secondDiscountAcc;
	}

	public void setSeventhDiscountAcc(DTOACCSideConfig seventhDiscountAcc) {
		this.seventhDiscountAcc = seventhDiscountAcc;
	}

	public void setSixthDiscountAcc(DTOACCSideConfig sixthDiscountAcc) {
		this.sixthDiscountAcc = sixthDiscountAcc;
	}

	public void setTax(DTOACCSideConfig tax) {
		this.tax = tax;
	}

	public void setTax2(DTOACCSideConfig tax2) {
		this.tax2 = tax2;
	}

	public void setTaxesOtherSide(DTOTaxesOtherSide taxesOtherSide) {
		this.taxesOtherSide = taxesOtherSide;
	}

	public void setThirdDiscountAcc(DTOACCSideConfig thirdDiscountAcc) {
		this.thirdDiscountAcc = thirdDiscountAcc;
	}

}

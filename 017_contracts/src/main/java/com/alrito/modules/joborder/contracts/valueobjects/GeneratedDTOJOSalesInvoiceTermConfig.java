/*
 * Holds the account-side settings for a sales invoice term, on top of everything inherited from
 * DTOAbsJOSalesQuotationTermConfig. Fifteen DTOACCSideConfig slots sit beside one
 * DTOInvEffectConfig and one DTOTaxesOtherSide: cash, tax, tax2, htax, htax2, line and invoice
 * discounts, seven numbered discounts, and an approximation discount. Each field is reached only
 * through its own plain getter and setter. Because JAXB uses PROPERTY access here, those pairs are
 * what gets marshalled. No accessor validates, defaults or copies anything, so every slot starts
 * null and holds whatever reference was last set.
 */
package com.alrito.modules.joborder.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxesOtherSide;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOSalesInvoiceTermConfig extends DTOAbsJOSalesQuotationTermConfig implements Serializable  {

	/**
	 * All fifteen side slots spell out the fully qualified DTOACCSideConfig type instead of
	 * importing it. A new slot needs both a getter and a setter, because JAXB under PROPERTY
	 * access binds accessor pairs, not bare fields.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	approximationDiscount;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	cash;
	/**
	 * The numbered discount slots run from first to seventh but are not declared in numeric order,
	 * so find them by name rather than by position.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	fifthDiscountAcc;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	firstDiscountAcc;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	fourthDiscountAcc;
	/**
	 * htax, htax2, tax and tax2 are four separate slots. Each is set and read on its own, and
	 * nothing here keeps them consistent with each other.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	htax2;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	htax;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	invoiceDiscount;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	lineDiscount;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	secondDiscountAcc;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	seventhDiscountAcc;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	sixthDiscountAcc;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	tax2;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	tax;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig	thirdDiscountAcc;

	/**
	 * Unlike the side slots, config and taxesOtherSide use imported types. They are also null
	 * until their setters run.
	 */
	private DTOInvEffectConfig	config;
	private DTOTaxesOtherSide	taxesOtherSide;

	/**
	 * Only chains to the parent constructor and gives no slot a default, so a freshly built
	 * instance returns null from every getter in this class.
	 */
	public GeneratedDTOJOSalesInvoiceTermConfig() {
		super();
	}
	/**
	 * Getters return the stored reference itself. If the returned object is mutable, changes made
	 * through it are seen by this instance too.
	 */
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getApproximationDiscount() {
		return this.approximationDiscount;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getCash() {
		return this.cash;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getFifthDiscountAcc() {
		return this.fifthDiscountAcc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getFirstDiscountAcc() {
		return this.firstDiscountAcc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getFourthDiscountAcc() {
		return this.fourthDiscountAcc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getHtax() {
		return this.htax;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getHtax2() {
		return this.htax2;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getInvoiceDiscount() {
		return this.invoiceDiscount;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getLineDiscount() {
		return this.lineDiscount;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getSecondDiscountAcc() {
		return this.secondDiscountAcc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getSeventhDiscountAcc() {
		return this.seventhDiscountAcc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getSixthDiscountAcc() {
		return this.sixthDiscountAcc;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getTax() {
		return this.tax;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getTax2() {
		return this.tax2;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getThirdDiscountAcc() {
		return this.thirdDiscountAcc;
	}
	public DTOInvEffectConfig getConfig() {
		return config;
	}
	public DTOTaxesOtherSide getTaxesOtherSide() {
		return taxesOtherSide;
	}

	/**
	 * Setters accept null, which clears the slot. Nothing checks that a side configuration is
	 * complete or differs from the one in another slot.
	 */
	public void setApproximationDiscount(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig approximationDiscount) {
		this.approximationDiscount = approximationDiscount;
	}

	public void setCash(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig cash) {
		this.cash = cash;
	}

	public void setConfig(DTOInvEffectConfig config) {
		this.config = config;
	}

	public void setFifthDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig fifthDiscountAcc) {
		this.fifthDiscountAcc = fifthDiscountAcc;
	}

	public void setFirstDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig firstDiscountAcc) {
		this.firstDiscountAcc = firstDiscountAcc;
	}

	public void setFourthDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig fourthDiscountAcc) {
		this.fourthDiscountAcc = fourthDiscountAcc;
	}

	public void setHtax(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig htax) {
		this.htax = htax;
	}

	public void setHtax2(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig htax2) {
		this.htax2 = htax2;
	}

	public void setInvoiceDiscount(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig invoiceDiscount) {
		this.invoiceDiscount = invoiceDiscount;
	}

	public void setLineDiscount(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig lineDiscount) {
		this.lineDiscount = lineDiscount;
	}

	public void setSecondDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig secondDiscountAcc) {
		this.secondDiscountAcc = secondDiscountAcc;
	}

	public void setSeventhDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig seventhDiscountAcc) {
		this.seventhDiscountAcc = seventhDiscountAcc;
	}

	public void setSixthDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig sixthDiscountAcc) {
		this.sixthDiscountAcc = sixthDiscountAcc;
	}

	public void setTax(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig tax) {
		this.tax = tax;
	}

	public void setTax2(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig tax2) {
		this.tax2 = tax2;
	}

	/**
	 * Replaces the whole DTOTaxesOtherSide reference. The previous value is dropped, not merged.
	 */
	public void setTaxesOtherSide(DTOTaxesOtherSide taxesOtherSide) {
		this.taxesOtherSide = taxesOtherSide;
	}

	public void setThirdDiscountAcc(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig thirdDiscountAcc) {
		this.thirdDiscountAcc = thirdDiscountAcc;
	}

}

/*
 * Holds the settings a damage-document term uses: fifteen DTOACCSideConfig fields for discounts,
 * taxes, cash and approximation, plus one DTOInvEffectConfig and one DTOTaxesOtherSide. Each is a
 * plain field with a getter and setter and no logic between them. With PROPERTY access, JAXB binds
 * each pair as a property of the element. The class is abstract and is completed by
 * DTOJODamageDocTermConfig, and it inherits the generation configuration and sales-doc term
 * settings from its superclasses.
 */
package com.alrito.modules.joborder.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxesOtherSide;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJODamageDocTermConfig extends DTOAbsJOSalesQuotationTermConfig implements Serializable {
	
	// ------- Properties -------
	private DTOACCSideConfig approximationDiscount;
	private DTOACCSideConfig cash;
	private DTOACCSideConfig fifthDiscountAcc;
	/**
	 * The seven discount accounts are separate fields, first through seventh, not an indexed list.
	 * Code that picks one by position must map the number to the matching getter and setter by
	 * hand.
	 */
	private DTOACCSideConfig firstDiscountAcc;
	private DTOACCSideConfig fourthDiscountAcc;
	/**
	 * htax with htax2, and tax with tax2, are two pairs of the same type. Nothing here links the
	 * members of a pair, so each must be set on its own.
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
	/**
	 * The only inventory-effect setting here, kept apart from the account-side fields above.
	 */
	private DTOInvEffectConfig config;
	/**
	 * Separate from the tax and htax account fields; setting one does not change the others.
	 */
	private DTOTaxesOtherSide taxesOtherSide;

	// ------- Getters -------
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

	// ------- Setters -------
	public void setApproximationDiscount(DTOACCSideConfig approximationDiscount) {
		// No field has an initial value, so every getter returns null until its setter runs or
		// JAXB fills it in from input.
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

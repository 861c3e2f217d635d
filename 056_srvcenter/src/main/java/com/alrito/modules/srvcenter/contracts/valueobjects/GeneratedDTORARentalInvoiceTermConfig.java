/*
 * Extends DTOSalesDocTermConfig with fifteen DTOACCSideConfig slots, one DTOInvEffectConfig and
 * one DTOTaxesOtherSide, each exposed through a pass-through getter and setter for JAXB property
 * binding. The DTOACCSideConfig slots cover cash, the tax and htax pairs, invoice, line and
 * approximation discounts, and seven numbered discount accounts. Each is a separate field, so a
 * configuration can fill any subset and leave the rest null. Nothing here combines or validates
 * them.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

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
public abstract class GeneratedDTORARentalInvoiceTermConfig extends DTOSalesDocTermConfig
		implements Serializable {

    /**
     * These slots hold DTOACCSideConfig objects rather than EntityReferenceData, so what each slot
     * becomes when marshalled depends on the bound properties of that type.
     */
    private DTOACCSideConfig approximationDiscount;
    private DTOACCSideConfig cash;
    /**
     * The numbered discount slots are declared alphabetically, not first to seventh, and there is
     * no indexed access, so code that walks them in numeric order must call each getter by name.
     */
    private DTOACCSideConfig fifthDiscountAcc;
    private DTOACCSideConfig firstDiscountAcc;
    private DTOACCSideConfig fourthDiscountAcc;
    /**
     * htax and tax each have a second slot, htax2 and tax2, in its own field; setting one member
     * of a pair leaves the other untouched.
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
     * config and taxesOtherSide are the only fields of their types here; as with the others, an
     * element missing from the XML leaves them null.
     */
    private DTOInvEffectConfig config;
    private DTOTaxesOtherSide taxesOtherSide;
	public GeneratedDTORARentalInvoiceTermConfig() {
	}

 	public DTOACCSideConfig getApproximationDiscount() {
		return this.approximationDiscount;
	}

 	public DTOACCSideConfig getCash() {
		return this.cash;
	}

 	public DTOACCSideConfig getFifthDiscountAcc() {
		return this.fifthDiscountAcc;
	}

 	public DTOACCSideConfig getFirstDiscountAcc() {
		return this.firstDiscountAcc;
	}

 	public DTOACCSideConfig getFourthDiscountAcc() {
		return this.fourthDiscountAcc;
	}

 	public DTOACCSideConfig getHtax() {
		return this.htax;
	}

 	public DTOACCSideConfig getHtax2() {
		return this.htax2;
	}

 	public DTOACCSideConfig getInvoiceDiscount() {
		return this.invoiceDiscount;
	}

 	public DTOACCSideConfig getLineDiscount() {
		return this.lineDiscount;
	}

 	public DTOACCSideConfig getSecondDiscountAcc() {
		return this.secondDiscountAcc;
	}

 	public DTOACCSideConfig getSeventhDiscountAcc() {
		return this.seventhDiscountAcc;
	}

 	public DTOACCSideConfig getSixthDiscountAcc() {
		return this.sixthDiscountAcc;
	}

 	public DTOACCSideConfig getTax() {
		return this.tax;
	}

 	public DTOACCSideConfig getTax2() {
		return this.tax2;
	}

 	public DTOACCSideConfig getThirdDiscountAcc() {
		return this.thirdDiscountAcc;
	}

 	public DTOInvEffectConfig getConfig() {
		return this.config;
	}

 	public DTOTaxesOtherSide getTaxesOtherSide() {
		return this.taxesOtherSide;
	}

	/**
	 * Every setter stores the given object itself, so one DTOACCSideConfig set into two slots is a
	 * single object, and changing it through one slot is seen through the other.
	 */
	public void setApproximationDiscount(DTOACCSideConfig approximationDiscount) {
		 this.approximationDiscount = approximationDiscount;
	}

	public void setCash(DTOACCSideConfig cash) {
		 this.cash = cash;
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

	public void setThirdDiscountAcc(DTOACCSideConfig thirdDiscountAcc) {
		 this.thirdDiscountAcc = thirdDiscountAcc;
	}

	public void setConfig(DTOInvEffectConfig config) {
		 this.config = config;
	}

	public void setTaxesOtherSide(DTOTaxesOtherSide taxesOtherSide) {
		 this.taxesOtherSide = taxesOtherSide;
	}

}

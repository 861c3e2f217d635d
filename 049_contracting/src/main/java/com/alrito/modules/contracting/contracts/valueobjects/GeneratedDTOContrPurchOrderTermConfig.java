/*
 * Extends DTOPurchaseTermConfig with eleven Boolean switches, seventeen DTOACCSideConfig slots,
 * one DTOInvEffectConfig, one DTOTaxesOtherSide and a taxPlan reference. It is a pure holder: no
 * method reads one field to set another, so each switch and slot is independent and null until
 * set. JAXB binds every value through its getter and setter pair, so the XML element name follows
 * the property name. When a property is renamed, both halves of its pair have to change together.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxesOtherSide;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPurchaseTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrPurchOrderTermConfig extends DTOPurchaseTermConfig implements Serializable {

	/**
	 * Eleven boxed Booleans follow. Each can be null, TRUE or FALSE, and null is not turned into
	 * FALSE here, so callers deciding on a switch must handle it, for example by comparing with
	 * Boolean.TRUE.
	 */
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean disableAfterUse;
	private Boolean doNotApplyContactingCostAndQtyEffects;
	private Boolean doNotCopyContractTermsWhenSelected;
	/**
	 * doNotExceedAnalysisCardQuantity and doNotExceedQuantity are separate flags. Setting one
	 * leaves the other unchanged, so both may be TRUE at once.
	 */
	private Boolean doNotExceedAnalysisCardQuantity;
	private Boolean doNotExceedQuantity;
	/**
	 * The cost and quantity flags are stored separately. This class performs no comparison of
	 * actual values against totals itself.
	 */
	private Boolean doNotSaveIfActualCostGreatrThanTotalCost;
	private Boolean doNotSaveIfActualQtyGreatrThanTotalQty;
	private Boolean effectInCNTRTermCostEntriesBeforeApproval;
	private Boolean modifiableTax;
	private Boolean taxable;
	/**
	 * Seventeen DTOACCSideConfig slots start here. Each is an independent object reference, held
	 * and returned without copying, so editing the object obtained from one getter edits the
	 * stored config.
	 */
	private DTOACCSideConfig approximationDiscount;
	private DTOACCSideConfig cash;
	/**
	 * debit2 and credit2 are separate slots. Setting one does not fill the other, which stays null
	 * if it was never set.
	 */
	private DTOACCSideConfig credit2;
	private DTOACCSideConfig debit2;
	/**
	 * The numbered discount slots run from firstDiscountAcc to seventhDiscountAcc, seven in all,
	 * and are declared in alphabetical rather than numeric order. Code that walks all of them must
	 * name each of the seven.
	 */
	private DTOACCSideConfig fifthDiscountAcc;
	private DTOACCSideConfig firstDiscountAcc;
	private DTOACCSideConfig fourthDiscountAcc;
	/**
	 * htax and htax2 are two separate slots, as are tax and tax2. The 2 variants are never filled
	 * from the unnumbered ones.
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
	 * config is the only DTOInvEffectConfig here. Like the other objects it is kept by reference,
	 * so one instance shared between two term configs shares its changes.
	 */
	private DTOInvEffectConfig config;
	private DTOTaxesOtherSide taxesOtherSide;
	/**
	 * taxPlan is kept apart from the tax and tax2 slots, and setting it does not fill them.
	 */
	private EntityReferenceData taxPlan;

	/**
	 * Returns the stored Boolean as is, so null comes back when neither the XML nor a caller set
	 * it. JAXB names this property allowEditingHdrTaxInDetails after the getter.
	 */
	public Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}

	public Boolean getDisableAfterUse() {
		return disableAfterUse;
	}

	public Boolean getDoNotApplyContactingCostAndQtyEffects() {
		return doNotApplyContactingCostAndQtyEffects;
	}

	public Boolean getDoNotCopyContractTermsWhenSelected() {
		return doNotCopyContractTermsWhenSelected;
	}

	public Boolean getDoNotExceedAnalysisCardQuantity() {
		return doNotExceedAnalysisCardQuantity;
	}

	public Boolean getDoNotExceedQuantity() {
		return doNotExceedQuantity;
	}

	/**
	 * Maps to the element doNotSaveIfActualCostGreatrThanTotalCost. Renaming the getter and setter
	 * changes that XML name, and documents written with the old name no longer bind to it.
	 */
	public Boolean getDoNotSaveIfActualCostGreatrThanTotalCost() {
		return doNotSaveIfActualCostGreatrThanTotalCost;
	}

	public Boolean getDoNotSaveIfActualQtyGreatrThanTotalQty() {
		return doNotSaveIfActualQtyGreatrThanTotalQty;
	}

	public Boolean getEffectInCNTRTermCostEntriesBeforeApproval() {
		return effectInCNTRTermCostEntriesBeforeApproval;
	}

	public Boolean getModifiableTax() {
		return modifiableTax;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	public DTOACCSideConfig getApproximationDiscount() {
		return approximationDiscount;
	}

	public DTOACCSideConfig getCash() {
		return cash;
	}

	public DTOACCSideConfig getCredit2() {
		return credit2;
	}

	public DTOACCSideConfig getDebit2() {
		return debit2;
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

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	/**
	 * Stores the value directly. Passing null returns the switch to its unset state.
	 */
	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}

	public void setApproximationDiscount(DTOACCSideConfig approximationDiscount) {
		this.approximationDiscount = approximationDiscount;
	}

	public void setCash(DTOACCSideConfig cash) {
		this.cash = cash;
	}

	public void setConfig(DTOInvEffectConfig config) {
		this.config = config;
	}

	public void setCredit2(DTOACCSideConfig credit2) {
		this.credit2 = credit2;
	}

	public void setDebit2(DTOACCSideConfig debit2) {
		this.debit2 = debit2;
	}

	public void setDisableAfterUse(Boolean disableAfterUse) {
		this.disableAfterUse = disableAfterUse;
	}

	public void setDoNotApplyContactingCostAndQtyEffects(Boolean doNotApplyContactingCostAndQtyEffects) {
		this.doNotApplyContactingCostAndQtyEffects = doNotApplyContactingCostAndQtyEffects;
	}

	public void setDoNotCopyContractTermsWhenSelected(Boolean doNotCopyContractTermsWhenSelected) {
		this.doNotCopyContractTermsWhenSelected = doNotCopyContractTermsWhenSelected;
	}

	public void setDoNotExceedAnalysisCardQuantity(Boolean doNotExceedAnalysisCardQuantity) {
		this.doNotExceedAnalysisCardQuantity = doNotExceedAnalysisCardQuantity;
	}

	public void setDoNotExceedQuantity(Boolean doNotExceedQuantity) {
		this.doNotExceedQuantity = doNotExceedQuantity;
	}

	public void setDoNotSaveIfActualCostGreatrThanTotalCost(Boolean doNotSaveIfActualCostGreatrThanTotalCost) {
		this.doNotSaveIfActualCostGreatrThanTotalCost = doNotSaveIfActualCostGreatrThanTotalCost;
	}

	public void setDoNotSaveIfActualQtyGreatrThanTotalQty(Boolean doNotSaveIfActualQtyGreatrThanTotalQty) {
		this.doNotSaveIfActualQtyGreatrThanTotalQty = doNotSaveIfActualQtyGreatrThanTotalQty;
	}

	public void setEffectInCNTRTermCostEntriesBeforeApproval(Boolean effectInCNTRTermCostEntriesBeforeApproval) {
		this.effectInCNTRTermCostEntriesBeforeApproval = effectInCNTRTermCostEntriesBeforeApproval;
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

	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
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

	/**
	 * Stores the reference only. No lookup or validation of the plan happens here, and null
	 * removes it.
	 */
	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

	public void setTaxesOtherSide(DTOTaxesOtherSide taxesOtherSide) {
		this.taxesOtherSide = taxesOtherSide;
	}

	/**
	 * Accepts null, which leaves the third slot unset while the other six discount slots stay as
	 * they are.
	 */
	public void setThirdDiscountAcc(DTOACCSideConfig thirdDiscountAcc) {
		this.thirdDiscountAcc = thirdDiscountAcc;
	}

}

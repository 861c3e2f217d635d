/*
 * Carries the term settings for a real-estate cost document as a JAXB-bound, Serializable bean
 * built on DTOTermConfig. It holds a DTOACCSideConfig object for each discount, tax and cash
 * component, plus debit and credit references, a block of nullable Boolean switches, two free-text
 * fields and a list of external effect lines. There is no behaviour beyond accessors: every method
 * only reads or replaces one field. No setter validates or cross-checks another field, so callers
 * decide which combinations make sense. Because the class is abstract, only a concrete subclass
 * can be instantiated.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceExternalEffectLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxesOtherSide;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * PROPERTY access makes JAXB read and write through the public getter and setter pairs, not
 * through the private fields. Each XML element name therefore follows an accessor name, and
 * renaming an accessor pair changes that element in marshalled XML. XmlRootElement lets the type
 * act as a document root, but since the class is abstract, JAXB can only create a concrete
 * subclass.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORECostDocumentTermConfig extends DTOTermConfig implements Serializable {
	/**
	 * Each DTOACCSideConfig field holds a separate configuration object for one named component.
	 * They are independent references, all null until a setter supplies one, and nothing here
	 * requires any of them to be present.
	 */
	private DTOACCSideConfig invoiceDiscount;
	private DTOACCSideConfig lineDiscount;
	private DTOACCSideConfig cash;
	private DTOACCSideConfig htax;
	private DTOACCSideConfig htax2;
	private DTOACCSideConfig tax;
	private DTOACCSideConfig tax2;
	/**
	 * The ordinal discount accounts run from first to seventh as plain fields, not a list. Adding
	 * an eighth means a new field plus its own getter and setter.
	 */
	private DTOACCSideConfig firstDiscountAcc;
	private DTOACCSideConfig secondDiscountAcc;
	private DTOACCSideConfig thirdDiscountAcc;
	private DTOACCSideConfig fourthDiscountAcc;
	private DTOACCSideConfig fifthDiscountAcc;
	private DTOACCSideConfig sixthDiscountAcc;
	private DTOACCSideConfig seventhDiscountAcc;
	private DTOACCSideConfig approximationDiscount;
	/**
	 * debit and credit are stored independently; nothing here checks that both are set or that
	 * they differ.
	 */
	private EntityReferenceData debit;
	private EntityReferenceData credit;
	/**
	 * The switches use Boolean rather than boolean, so each has three states: null when never set,
	 * then true or false. Unboxing one directly, as in if (cfg.getTaxable()), throws
	 * NullPointerException while it is still null; Boolean.TRUE.equals(...) avoids that.
	 */
	private Boolean linkWithInvoiceLinesInAccountingDocument;
	private Boolean isSalesNotPurchase;
	private DTOTaxesOtherSide taxesOtherSide;
	private Boolean taxable;
	private EntityReferenceData taxPlan;
	private Boolean modifiableTax;
	private Boolean returnInvoice;
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean allowPaymentMoreThanInvoiceAmount;
	private DTOInvEffectConfig config;
	/**
	 * Starts as an empty ArrayList, so a freshly created object returns a usable, non-null list
	 * from getExternalEffectLines. It becomes null only if null is passed to the setter.
	 */
	private List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<>();
	private Boolean optionalProjectTermCodeInCostDocuments;
	private Boolean payInstallmentsInOrder;
	/**
	 * These two String fields hold free text whose format this class does not check; an empty or
	 * null value is stored exactly as given.
	 */
	private String copyRemainingQtyFromDocConsideringFields;
	private String trackQuantityFieldsFromDoc;
	private Boolean doNotAffectOnCost;
	/**
	 * Eight numbered discount flags follow, then four tax flags. This class defines no pairing
	 * between excludeDiscountNFromCost and any of the ordinal discount account fields above.
	 */
	private Boolean excludeDiscount1FromCost;
	private Boolean excludeDiscount2FromCost;
	private Boolean excludeDiscount3FromCost;
	private Boolean excludeDiscount4FromCost;
	private Boolean excludeDiscount5FromCost;
	private Boolean excludeDiscount6FromCost;
	private Boolean excludeDiscount7FromCost;
	private Boolean excludeDiscount8FromCost;
	private Boolean excludeTax1FromCost;
	private Boolean excludeTax2FromCost;
	private Boolean excludeTax3FromCost;
	private Boolean excludeTax4FromCost;
	/**
	 * These two save guards compare actual cost with total cost and actual quantity with total
	 * quantity. They are only stored here; no comparison happens in this class.
	 */
	private Boolean doNotSaveIfActualCostGreatrThanTotalCost;
	private Boolean doNotSaveIfActualQtyGreatrThanTotalQty;

	/**
	 * Every getter returns the stored value or reference itself with no default. A Boolean getter
	 * can therefore return null, and an object getter hands out the same instance held here.
	 */
	public Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}

	public Boolean getAllowPaymentMoreThanInvoiceAmount() {
		return allowPaymentMoreThanInvoiceAmount;
	}

	public DTOACCSideConfig getApproximationDiscount() {
		return approximationDiscount;
	}

	public DTOACCSideConfig getCash() {
		return cash;
	}

	public DTOInvEffectConfig getConfig() {
		return config;
	}

	public EntityReferenceData getCredit() {
		return credit;
	}

	public EntityReferenceData getDebit() {
		return debit;
	}

	public Boolean getDoNotAffectOnCost() {
		return doNotAffectOnCost;
	}

	public Boolean getDoNotSaveIfActualCostGreatrThanTotalCost() {
		return doNotSaveIfActualCostGreatrThanTotalCost;
	}

	public Boolean getDoNotSaveIfActualQtyGreatrThanTotalQty() {
		return doNotSaveIfActualQtyGreatrThanTotalQty;
	}

	public Boolean getExcludeDiscount1FromCost() {
		return excludeDiscount1FromCost;
	}

	public Boolean getExcludeDiscount2FromCost() {
		return excludeDiscount2FromCost;
	}

	public Boolean getExcludeDiscount3FromCost() {
		return excludeDiscount3FromCost;
	}

	public Boolean getExcludeDiscount4FromCost() {
		return excludeDiscount4FromCost;
	}

	public Boolean getExcludeDiscount5FromCost() {
		return excludeDiscount5FromCost;
	}

	public Boolean getExcludeDiscount6FromCost() {
		return excludeDiscount6FromCost;
	}

	public Boolean getExcludeDiscount7FromCost() {
		return excludeDiscount7FromCost;
	}

	public Boolean getExcludeDiscount8FromCost() {
		return excludeDiscount8FromCost;
	}

	public Boolean getExcludeTax1FromCost() {
		return excludeTax1FromCost;
	}

	public Boolean getExcludeTax2FromCost() {
		return excludeTax2FromCost;
	}

	public Boolean getExcludeTax3FromCost() {
		return excludeTax3FromCost;
	}

	public Boolean getExcludeTax4FromCost() {
		return excludeTax4FromCost;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing lines through the result changes
	 * this DTO directly.
	 */
	public List<DTOInvoiceExternalEffectLine> getExternalEffectLines() {
		return externalEffectLines;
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

	public Boolean getIsSalesNotPurchase() {
		return isSalesNotPurchase;
	}

	public DTOACCSideConfig getLineDiscount() {
		return lineDiscount;
	}

	public Boolean getLinkWithInvoiceLinesInAccountingDocument() {
		return linkWithInvoiceLinesInAccountingDocument;
	}

	public Boolean getModifiableTax() {
		return modifiableTax;
	}

	public Boolean getOptionalProjectTermCodeInCostDocuments() {
		return optionalProjectTermCodeInCostDocuments;
	}

	public Boolean getPayInstallmentsInOrder() {
		return payInstallmentsInOrder;
	}

	public Boolean getReturnInvoice() {
		return returnInvoice;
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

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	public DTOTaxesOtherSide getTaxesOtherSide() {
		return taxesOtherSide;
	}

	public DTOACCSideConfig getThirdDiscountAcc() {
		return thirdDiscountAcc;
	}

	/**
	 * Setters assign the argument unchanged, including null, and keep no copy. Later changes the
	 * caller makes to a passed object show through this DTO.
	 */
	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}

	public void setAllowPaymentMoreThanInvoiceAmount(Boolean allowPaymentMoreThanInvoiceAmount) {
		this.allowPaymentMoreThanInvoiceAmount = allowPaymentMoreThanInvoiceAmount;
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

	public void setCredit(EntityReferenceData credit) {
		this.credit = credit;
	}

	public void setDebit(EntityReferenceData debit) {
		this.debit = debit;
	}

	public void setDoNotAffectOnCost(Boolean doNotAffectOnCost) {
		this.doNotAffectOnCost = doNotAffectOnCost;
	}

	public void setDoNotSaveIfActualCostGreatrThanTotalCost(Boolean doNotSaveIfActualCostGreatrThanTotalCost) {
		this.doNotSaveIfActualCostGreatrThanTotalCost = doNotSaveIfActualCostGreatrThanTotalCost;
	}

	public void setDoNotSaveIfActualQtyGreatrThanTotalQty(Boolean doNotSaveIfActualQtyGreatrThanTotalQty) {
		this.doNotSaveIfActualQtyGreatrThanTotalQty = doNotSaveIfActualQtyGreatrThanTotalQty;
	}

	public void setExcludeDiscount1FromCost(Boolean excludeDiscount1FromCost) {
		this.excludeDiscount1FromCost = excludeDiscount1FromCost;
	}

	public void setExcludeDiscount2FromCost(Boolean excludeDiscount2FromCost) {
		this.excludeDiscount2FromCost = excludeDiscount2FromCost;
	}

	public void setExcludeDiscount3FromCost(Boolean excludeDiscount3FromCost) {
		this.excludeDiscount3FromCost = excludeDiscount3FromCost;
	}

	public void setExcludeDiscount4FromCost(Boolean excludeDiscount4FromCost) {
		this.excludeDiscount4FromCost = excludeDiscount4FromCost;
	}

	public void setExcludeDiscount5FromCost(Boolean excludeDiscount5FromCost) {
		this.excludeDiscount5FromCost = excludeDiscount5FromCost;
	}

	public void setExcludeDiscount6FromCost(Boolean excludeDiscount6FromCost) {
		this.excludeDiscount6FromCost = excludeDiscount6FromCost;
	}

	public void setExcludeDiscount7FromCost(Boolean excludeDiscount7FromCost) {
		this.excludeDiscount7FromCost = excludeDiscount7FromCost;
	}

	public void setExcludeDiscount8FromCost(Boolean excludeDiscount8FromCost) {
		this.excludeDiscount8FromCost = excludeDiscount8FromCost;
	}

	public void setExcludeTax1FromCost(Boolean excludeTax1FromCost) {
		this.excludeTax1FromCost = excludeTax1FromCost;
	}

	public void setExcludeTax2FromCost(Boolean excludeTax2FromCost) {
		this.excludeTax2FromCost = excludeTax2FromCost;
	}

	public void setExcludeTax3FromCost(Boolean excludeTax3FromCost) {
		this.excludeTax3FromCost = excludeTax3FromCost;
	}

	public void setExcludeTax4FromCost(Boolean excludeTax4FromCost) {
		this.excludeTax4FromCost = excludeTax4FromCost;
	}

	/**
	 * Replaces the list reference outright, dropping the previous list, including the initial
	 * empty one. Passing null makes getExternalEffectLines return null from then on.
	 */
	public void setExternalEffectLines(
			List<DTOInvoiceExternalEffectLine> externalEffectLines) {
		this.externalEffectLines = externalEffectLines;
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

	public void setIsSalesNotPurchase(Boolean isSalesNotPurchase) {
		this.isSalesNotPurchase = isSalesNotPurchase;
	}

	public void setLineDiscount(DTOACCSideConfig lineDiscount) {
		this.lineDiscount = lineDiscount;
	}

	public void setLinkWithInvoiceLinesInAccountingDocument(Boolean linkWithInvoiceLinesInAccountingDocument) {
		this.linkWithInvoiceLinesInAccountingDocument = linkWithInvoiceLinesInAccountingDocument;
	}

	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}

	public void setOptionalProjectTermCodeInCostDocuments(Boolean optionalProjectTermCodeInCostDocuments) {
		this.optionalProjectTermCodeInCostDocuments = optionalProjectTermCodeInCostDocuments;
	}

	public void setPayInstallmentsInOrder(Boolean payInstallmentsInOrder) {
		this.payInstallmentsInOrder = payInstallmentsInOrder;
	}

	public void setReturnInvoice(Boolean returnInvoice) {
		this.returnInvoice = returnInvoice;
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

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

	public void setTaxesOtherSide(DTOTaxesOtherSide taxesOtherSide) {
		this.taxesOtherSide = taxesOtherSide;
	}

	public void setThirdDiscountAcc(DTOACCSideConfig thirdDiscountAcc) {
		this.thirdDiscountAcc = thirdDiscountAcc;
	}

	/**
	 * Accessors for the two String fields sit after the alphabetical block. They still follow the
	 * getX/setX naming that JAXB PROPERTY access uses to pair them into one property.
	 */
	public String getCopyRemainingQtyFromDocConsideringFields() {
		return copyRemainingQtyFromDocConsideringFields;
	}

	public void setCopyRemainingQtyFromDocConsideringFields(String copyRemainingQtyFromDocConsideringFields) {
		this.copyRemainingQtyFromDocConsideringFields = copyRemainingQtyFromDocConsideringFields;
	}

	public String getTrackQuantityFieldsFromDoc() {
		return trackQuantityFieldsFromDoc;
	}

	public void setTrackQuantityFieldsFromDoc(String trackQuantityFieldsFromDoc) {
		this.trackQuantityFieldsFromDoc = trackQuantityFieldsFromDoc;
	}

}

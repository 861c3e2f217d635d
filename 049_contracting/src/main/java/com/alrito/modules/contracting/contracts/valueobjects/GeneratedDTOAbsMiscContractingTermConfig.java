/*
 * Holds the miscellaneous settings of a contracting term as a plain data carrier. The settings are
 * nullable Boolean switches, accounting-side configurations for discounts, taxes, cash and
 * approximation, a tax plan reference, an inventory-effect config, a list of external effect lines
 * and four text settings. No method computes or checks anything: each getter returns its field and
 * each setter overwrites it, so the fields are the only shared state and the calls may come in any
 * order. JAXB reads and writes the object through the public getter and setter pairs because
 * access is PROPERTY, so renaming or removing an accessor changes what gets bound. The class is
 * abstract, so a concrete subclass supplies the instance that gets filled or serialized.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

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
 * Marked as a JAXB root element with PROPERTY access, so binding goes through the public accessors
 * below rather than through the private fields. It extends DTOTermConfig, and nothing here
 * overrides what it inherits.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsMiscContractingTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * Each switch is a Boolean wrapper, not a primitive, so it has three states, and null means
	 * unset, which is distinct from false. Code that unboxes a getter result into a boolean, as in
	 * if (getTaxable()), throws NullPointerException while the field is still null.
	 */
	private Boolean allowEditingHdrTaxInDetails;

	private Boolean allowPaymentMoreThanInvoiceAmount;

	private Boolean doNotSaveIfActualCostGreatrThanTotalCost;

	private Boolean doNotSaveIfActualQtyGreatrThanTotalQty;

	/**
	 * The eight discount exclusions, numbered 1 to 8, are independent fields. Turning on one, say
	 * excludeDiscount3FromCost, leaves the other seven untouched, and none of them has a default,
	 * so all start as null.
	 */
	private Boolean excludeDiscount1FromCost;

	private Boolean excludeDiscount2FromCost;

	private Boolean excludeDiscount3FromCost;

	private Boolean excludeDiscount4FromCost;

	private Boolean excludeDiscount5FromCost;

	private Boolean excludeDiscount6FromCost;

	private Boolean excludeDiscount7FromCost;

	private Boolean excludeDiscount8FromCost;

	/**
	 * Only four tax exclusion flags exist, numbered 1 to 4. Each is a separate field with its own
	 * getter and setter, and adding another means adding all three members for JAXB to bind it.
	 */
	private Boolean excludeTax1FromCost;

	private Boolean excludeTax2FromCost;

	private Boolean excludeTax3FromCost;

	private Boolean excludeTax4FromCost;

	private Boolean isSalesNotPurchase;

	private Boolean linkWithInvoiceLinesInAccountingDocument;

	private Boolean mandatoryEstimatedBudgetTermCodeInCostDocuments;

	private Boolean mandatoryExecutiveBudgetTermCodeInCostDocuments;

	private Boolean modifiableTax;

	private Boolean optionalProjectTermCodeInCostDocuments;

	private Boolean payInstallmentsInOrder;

	private Boolean returnInvoice;

	private Boolean taxable;

	/**
	 * Fifteen fields share the DTOACCSideConfig type: approximationDiscount, cash,
	 * invoiceDiscount, lineDiscount, seven numbered discount accounts from first to seventh, and
	 * htax, htax2, tax and tax2. All start null and hold whatever reference a setter passes in.
	 */
	private DTOACCSideConfig approximationDiscount;

	private DTOACCSideConfig cash;

	private DTOACCSideConfig fifthDiscountAcc;

	private DTOACCSideConfig firstDiscountAcc;

	private DTOACCSideConfig fourthDiscountAcc;

	private DTOACCSideConfig htax;

	private DTOACCSideConfig htax2;

	private DTOACCSideConfig invoiceDiscount;

	private DTOACCSideConfig lineDiscount;

	private DTOACCSideConfig secondDiscountAcc;

	private DTOACCSideConfig seventhDiscountAcc;

	private DTOACCSideConfig sixthDiscountAcc;

	private DTOACCSideConfig tax;

	private DTOACCSideConfig tax2;

	private DTOACCSideConfig thirdDiscountAcc;

	/**
	 * Starts null like the other object fields, because externalEffectLines is the only field
	 * given an initial value.
	 */
	private DTOInvEffectConfig config;

	private DTOTaxesOtherSide taxesOtherSide;

	/**
	 * The tax plan is kept as an EntityReferenceData reference rather than as an embedded object.
	 * The setter stores whatever it is given, including null.
	 */
	private EntityReferenceData taxPlan;

	/**
	 * The only field with an initial value is this new empty ArrayList. A freshly built instance
	 * therefore returns an empty list, not null, from getExternalEffectLines until
	 * setExternalEffectLines replaces it.
	 */
	private List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<>();

	/**
	 * Four settings are plain Strings with no format check in this class. Any text, an empty
	 * string or null is stored exactly as given.
	 */
	private String copyRemainingQtyFromDocConsideringFields;

	private String eInvoiceBankAccountField;

	private String eInvoicePaymentTermsField;

	private String trackQuantityFieldsFromDoc;

	/**
	 * The public no-argument constructor is what JAXB and subclasses use to create instances. It
	 * sets nothing beyond the field initializers.
	 */
	public GeneratedDTOAbsMiscContractingTermConfig() {
		super();
	}

	/**
	 * Getters are grouped by field type and return the stored field directly with no defaulting,
	 * so an unset flag or reference comes back as null.
	 */
	public Boolean getAllowEditingHdrTaxInDetails() {
		return this.allowEditingHdrTaxInDetails;
	}

	public Boolean getAllowPaymentMoreThanInvoiceAmount() {
		return this.allowPaymentMoreThanInvoiceAmount;
	}

	public Boolean getDoNotSaveIfActualCostGreatrThanTotalCost() {
		return this.doNotSaveIfActualCostGreatrThanTotalCost;
	}

	public Boolean getDoNotSaveIfActualQtyGreatrThanTotalQty() {
		return this.doNotSaveIfActualQtyGreatrThanTotalQty;
	}

	public Boolean getExcludeDiscount1FromCost() {
		return this.excludeDiscount1FromCost;
	}

	public Boolean getExcludeDiscount2FromCost() {
		return this.excludeDiscount2FromCost;
	}

	public Boolean getExcludeDiscount3FromCost() {
		return this.excludeDiscount3FromCost;
	}

	public Boolean getExcludeDiscount4FromCost() {
		return this.excludeDiscount4FromCost;
	}

	public Boolean getExcludeDiscount5FromCost() {
		return this.excludeDiscount5FromCost;
	}

	public Boolean getExcludeDiscount6FromCost() {
		return this.excludeDiscount6FromCost;
	}

	public Boolean getExcludeDiscount7FromCost() {
		return this.excludeDiscount7FromCost;
	}

	public Boolean getExcludeDiscount8FromCost() {
		return this.excludeDiscount8FromCost;
	}

	public Boolean getExcludeTax1FromCost() {
		return this.excludeTax1FromCost;
	}

	public Boolean getExcludeTax2FromCost() {
		return this.excludeTax2FromCost;
	}

	public Boolean getExcludeTax3FromCost() {
		return this.excludeTax3FromCost;
	}

	public Boolean getExcludeTax4FromCost() {
		return this.excludeTax4FromCost;
	}

	/**
	 * This getter is named with get rather than is because the type is the Boolean wrapper.
	 * JavaBeans only recognises the is prefix for a primitive boolean, so this pair still forms
	 * the property isSalesNotPurchase.
	 */
	public Boolean getIsSalesNotPurchase() {
		return this.isSalesNotPurchase;
	}

	public Boolean getLinkWithInvoiceLinesInAccountingDocument() {
		return this.linkWithInvoiceLinesInAccountingDocument;
	}

	public Boolean getMandatoryEstimatedBudgetTermCodeInCostDocuments() {
		return this.mandatoryEstimatedBudgetTermCodeInCostDocuments;
	}

	public Boolean getMandatoryExecutiveBudgetTermCodeInCostDocuments() {
		return this.mandatoryExecutiveBudgetTermCodeInCostDocuments;
	}

	public Boolean getModifiableTax() {
		return this.modifiableTax;
	}

	public Boolean getOptionalProjectTermCodeInCostDocuments() {
		return this.optionalProjectTermCodeInCostDocuments;
	}

	public Boolean getPayInstallmentsInOrder() {
		return this.payInstallmentsInOrder;
	}

	public Boolean getReturnInvoice() {
		return this.returnInvoice;
	}

	public Boolean getTaxable() {
		return this.taxable;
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

	public EntityReferenceData getTaxPlan() {
		return this.taxPlan;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing lines through the result changes
	 * this object's state. With the default, the list starts empty.
	 */
	public List<DTOInvoiceExternalEffectLine> getExternalEffectLines() {
		return this.externalEffectLines;
	}

	public String getCopyRemainingQtyFromDocConsideringFields() {
		return this.copyRemainingQtyFromDocConsideringFields;
	}

	/**
	 * Under the JavaBeans naming rule, two leading capitals keep the derived property name as
	 * EInvoiceBankAccountField rather than lower-casing the E. The getter and setter must keep the
	 * same spelling to pair up.
	 */
	public String getEInvoiceBankAccountField() {
		return this.eInvoiceBankAccountField;
	}

	public String getEInvoicePaymentTermsField() {
		return this.eInvoicePaymentTermsField;
	}

	public String getTrackQuantityFieldsFromDoc() {
		return this.trackQuantityFieldsFromDoc;
	}

	/**
	 * Setters are listed alphabetically, unlike the getters, which are grouped by type. Each one
	 * just overwrites its field with no validation, so the last call for a field wins whatever the
	 * order.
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

	public void setCopyRemainingQtyFromDocConsideringFields(String copyRemainingQtyFromDocConsideringFields) {
		this.copyRemainingQtyFromDocConsideringFields = copyRemainingQtyFromDocConsideringFields;
	}

	public void setDoNotSaveIfActualCostGreatrThanTotalCost(Boolean doNotSaveIfActualCostGreatrThanTotalCost) {
		this.doNotSaveIfActualCostGreatrThanTotalCost = doNotSaveIfActualCostGreatrThanTotalCost;
	}

	public void setDoNotSaveIfActualQtyGreatrThanTotalQty(Boolean doNotSaveIfActualQtyGreatrThanTotalQty) {
		this.doNotSaveIfActualQtyGreatrThanTotalQty = doNotSaveIfActualQtyGreatrThanTotalQty;
	}

	public void setEInvoiceBankAccountField(String eInvoiceBankAccountField) {
		this.eInvoiceBankAccountField = eInvoiceBankAccountField;
	}

	public void setEInvoicePaymentTermsField(String eInvoicePaymentTermsField) {
		this.eInvoicePaymentTermsField = eInvoicePaymentTermsField;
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
	 * Stores the caller's list reference as is, so later changes made through that list show up
	 * here. Passing null replaces the empty default, and getExternalEffectLines then returns null.
	 */
	public void setExternalEffectLines(List<DTOInvoiceExternalEffectLine> externalEffectLines) {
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

	/**
	 * Keeps the flag exactly as given, and null is stored as null rather than turned into false.
	 */
	public void setIsSalesNotPurchase(Boolean isSalesNotPurchase) {
		this.isSalesNotPurchase = isSalesNotPurchase;
	}

	public void setLineDiscount(DTOACCSideConfig lineDiscount) {
		this.lineDiscount = lineDiscount;
	}

	public void setLinkWithInvoiceLinesInAccountingDocument(Boolean linkWithInvoiceLinesInAccountingDocument) {
		this.linkWithInvoiceLinesInAccountingDocument = linkWithInvoiceLinesInAccountingDocument;
	}

	public void setMandatoryEstimatedBudgetTermCodeInCostDocuments(
			Boolean mandatoryEstimatedBudgetTermCodeInCostDocuments) {
		this.mandatoryEstimatedBudgetTermCodeInCostDocuments = mandatoryEstimatedBudgetTermCodeInCostDocuments;
	}

	public void setMandatoryExecutiveBudgetTermCodeInCostDocuments(
			Boolean mandatoryExecutiveBudgetTermCodeInCostDocuments) {
		this.mandatoryExecutiveBudgetTermCodeInCostDocuments = mandatoryExecutiveBudgetTermCodeInCostDocuments;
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

	/**
	 * No copy is made: the field holds the same EntityReferenceData instance the caller passed.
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

	public void setThirdDiscountAcc(DTOACCSideConfig thirdDiscountAcc) {
		this.thirdDiscountAcc = thirdDiscountAcc;
	}

	/**
	 * Like the other three String settings, the value is kept verbatim, and no parsing of it
	 * happens in this class.
	 */
	public void setTrackQuantityFieldsFromDoc(String trackQuantityFieldsFromDoc) {
		this.trackQuantityFieldsFromDoc = trackQuantityFieldsFromDoc;
	}

}

/*
 * Extends DTOTermConfig with a flat set of mutable settings: nullable Boolean flags,
 * EntityReferenceData references grouped by name into Credit/Debit pairs, nested DTOACCSideConfig
 * objects and one String. Values come in through the setters and go out through the getters. Each
 * accessor touches only its own field, so properties share no state and need no call order.
 * Because the class is abstract, only subclass instances carry these values. The Serializable
 * marker and the JAXB annotations let those instances travel as Java-serialized bytes or as XML
 * built from the same getter and setter pairs.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With XmlAccessType.PROPERTY, JAXB binds through the public getter/setter pairs rather than the
 * private fields. Element names therefore follow the accessor names: getTax1Credit/setTax1Credit
 * becomes the element tax1Credit. Renaming an accessor changes the XML, while renaming only a
 * private field does not. On output, JAXB by default leaves out a property whose getter returns
 * null instead of writing an empty value.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsContrExtractTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * There are no field initializers and the constructor assigns nothing. Every reference field
	 * here therefore starts as null until its setter is called or XML unmarshalling fills it.
	 */
	private EntityReferenceData actualCostCredit;
	private EntityReferenceData actualCostDebit;
	/**
	 * Boolean is the wrapper type, so each flag has three states: null, true and false. Code such
	 * as if (getX()) auto-unboxes the value and throws NullPointerException when the flag was
	 * never set. Callers must decide how null is treated.
	 */
	private Boolean addConditionsTaxToTax1Effect;
	/**
	 * Holds a nested DTOACCSideConfig by reference, not a single EntityReferenceData. JAXB writes
	 * it as a nested element under the name addtionalCost, spelled as the accessor is.
	 */
	private DTOACCSideConfig addtionalCost;
	private Boolean adjustUnitPriceDifference;
	private Boolean allowPaymentMoreThanInvoiceAmount;
	private Boolean allowUpdatingDetailsQTYIfFromExcecution;
	/**
	 * One flag per discount index, 1 through 8, matching discount1 to discount8 below by number
	 * only. Nothing in this class links a flag to its discount fields, so keeping indexes aligned
	 * is up to the code that reads them.
	 */
	private Boolean calcDisc1PercentFromValue;
	private Boolean calcDisc2PercentFromValue;
	private Boolean calcDisc3PercentFromValue;
	private Boolean calcDisc4PercentFromValue;
	private Boolean calcDisc5PercentFromValue;
	private Boolean calcDisc6PercentFromValue;
	private Boolean calcDisc7PercentFromValue;
	private Boolean calcDisc8PercentFromValue;
	private Boolean calcTotalDueValueFromPreviousTotal;
	private Boolean calculatePricesBasedOnTotalQty;
	private Boolean calculatePricesDiffFromPreviousExtractOnly;
	private Boolean considerPaymentPercentageInCalcOfDiscountValues;
	private Boolean considerPaymentPercentageInTotalPrice;
	/**
	 * Previous-value flags exist only for discounts 1 and 2 and for tax. Code that loops over
	 * discount indexes must not assume a considerPreviousDiscountNValues property for 3 to 8.
	 */
	private Boolean considerPreviousDiscount1Values;
	private Boolean considerPreviousDiscount2Values;
	private Boolean considerPreviousTaxValues;
	private Boolean copyConditionDocLinesWithRemainingWhenTermCodeAndConditionAreEmpty;
	/**
	 * Cost references come as Credit/Debit pairs. Setting one side never sets or checks the other,
	 * so either may be null on its own.
	 */
	private EntityReferenceData costCredit;
	private EntityReferenceData costDebit;
	private EntityReferenceData costDiffCredit;
	private EntityReferenceData costDiffDebit;
	/**
	 * Unlike most Credit/Debit fields, credit2 and debit2 are DTOACCSideConfig objects rather than
	 * EntityReferenceData. Code that handles the Credit/Debit properties together has to treat
	 * these two types separately.
	 */
	private DTOACCSideConfig credit2;
	private DTOACCSideConfig debit2;
	/**
	 * A separate Credit/Debit pair, independent of costCredit/costDebit above. Nothing here copies
	 * one pair into the other.
	 */
	private EntityReferenceData diffExtractsCostDocsCostCredit;
	private EntityReferenceData diffExtractsCostDocsCostDebit;
	/**
	 * Each discount index 1 to 8 has four references: Credit, Debit, DiffCredit and DiffDebit,
	 * which gives 32 fields through discount8DiffDebit. The class enforces no relation among them:
	 * any subset may be set and the rest stay null.
	 */
	private EntityReferenceData discount1Credit;
	private EntityReferenceData discount1Debit;
	private EntityReferenceData discount1DiffCredit;
	private EntityReferenceData discount1DiffDebit;
	private EntityReferenceData discount2Credit;
	private EntityReferenceData discount2Debit;
	private EntityReferenceData discount2DiffCredit;
	private EntityReferenceData discount2DiffDebit;
	private EntityReferenceData discount3Credit;
	private EntityReferenceData discount3Debit;
	private EntityReferenceData discount3DiffCredit;
	private EntityReferenceData discount3DiffDebit;
	private EntityReferenceData discount4Credit;
	private EntityReferenceData discount4Debit;
	private EntityReferenceData discount4DiffCredit;
	private EntityReferenceData discount4DiffDebit;
	private EntityReferenceData discount5Credit;
	private EntityReferenceData discount5Debit;
	private EntityReferenceData discount5DiffCredit;
	private EntityReferenceData discount5DiffDebit;
	private EntityReferenceData discount6Credit;
	private EntityReferenceData discount6Debit;
	private EntityReferenceData discount6DiffCredit;
	private EntityReferenceData discount6DiffDebit;
	private EntityReferenceData discount7Credit;
	private EntityReferenceData discount7Debit;
	private EntityReferenceData discount7DiffCredit;
	private EntityReferenceData discount7DiffDebit;
	private EntityReferenceData discount8Credit;
	private EntityReferenceData discount8Debit;
	private EntityReferenceData discount8DiffCredit;
	private EntityReferenceData discount8DiffDebit;
	/**
	 * Stored as given. This class never reads the flag itself, so whatever it controls lives in
	 * the code that calls the getter.
	 */
	private Boolean doNotChangeZeroPaymentPercentageTo100;
	private Boolean exceedExistQtyInExtractOverContract;
	private Boolean fillPaidQtyWithRemainingQtyFromPreviousExtract;
	private Boolean forceContractPrices;
	private Boolean linkWithInvoiceLinesInAccountingDocument;
	private Boolean payInstallmentsInOrder;
	/**
	 * The only String property. It accepts any text, including empty or null, with no check
	 * against a fixed set of values, so the recognized values are whatever its readers compare it
	 * to.
	 */
	private String paymentDocCollectType;
	private Boolean shortenLedgerEffect;
	/**
	 * A nested DTOACCSideConfig, kept apart from the tax1 to tax4 EntityReferenceData pairs that
	 * follow. Setting one never affects the others.
	 */
	private DTOACCSideConfig tax;
	/**
	 * Tax references exist for indexes 1 to 4 only, against eight discount indexes. Index-based
	 * code must stop at 4 here.
	 */
	private EntityReferenceData tax1Credit;
	private EntityReferenceData tax1Debit;
	private EntityReferenceData tax2Credit;
	private EntityReferenceData tax2Debit;
	private EntityReferenceData tax3Credit;
	private EntityReferenceData tax3Debit;
	private EntityReferenceData tax4Credit;
	private EntityReferenceData tax4Debit;
	/**
	 * Price-difference pair; as with the other pairs, each side is set and read on its own.
	 */
	private EntityReferenceData totalPriceDiffCredit;
	private EntityReferenceData totalPriceDiffDebit;
	/**
	 * Last flag in the set; like the others it starts null and is only stored and returned.
	 */
	private Boolean updateRemainingInContractNotExtractWhenPaymentOrReceiptVoucherCreated;

	/**
	 * The public no-arg constructor is the one subclasses reach through super(), and JAXB needs a
	 * no-arg constructor to create the concrete subclass it unmarshals. It sets no defaults, so a
	 * new instance has every property here null.
	 */
	public GeneratedDTOAbsContrExtractTermConfig() {
	}

	/**
	 * Getters return the stored reference itself, with no copy and no default. Changing the
	 * returned EntityReferenceData changes the state seen by every other holder of this object,
	 * and an unset property comes back as null.
	 */
	public EntityReferenceData getActualCostCredit() {
		return this.actualCostCredit;
	}

	public EntityReferenceData getActualCostDebit() {
		return this.actualCostDebit;
	}

	/**
	 * The getter keeps the get prefix although its type is Boolean. JavaBeans introspection, which
	 * JAXB uses, accepts the is prefix only for primitive boolean, so switching to isX would drop
	 * the property from XML binding.
	 */
	public Boolean getAddConditionsTaxToTax1Effect() {
		return this.addConditionsTaxToTax1Effect;
	}

	/**
	 * The XML element name comes from this accessor's spelling, addtionalCost. Renaming the getter
	 * and setter changes the element name to match, so documents written under the current name
	 * would no longer bind.
	 */
	public DTOACCSideConfig getAddtionalCost() {
		return this.addtionalCost;
	}

	public Boolean getAdjustUnitPriceDifference() {
		return this.adjustUnitPriceDifference;
	}

	public Boolean getAllowPaymentMoreThanInvoiceAmount() {
		return this.allowPaymentMoreThanInvoiceAmount;
	}

	public Boolean getAllowUpdatingDetailsQTYIfFromExcecution() {
		return this.allowUpdatingDetailsQTYIfFromExcecution;
	}

	/**
	 * There is one getter per index and no indexed accessor. Code that picks discount n at runtime
	 * has to branch across the eight calcDiscNPercentFromValue getters.
	 */
	public Boolean getCalcDisc1PercentFromValue() {
		return this.calcDisc1PercentFromValue;
	}

	public Boolean getCalcDisc2PercentFromValue() {
		return this.calcDisc2PercentFromValue;
	}

	public Boolean getCalcDisc3PercentFromValue() {
		return this.calcDisc3PercentFromValue;
	}

	public Boolean getCalcDisc4PercentFromValue() {
		return this.calcDisc4PercentFromValue;
	}

	public Boolean getCalcDisc5PercentFromValue() {
		return this.calcDisc5PercentFromValue;
	}

	public Boolean getCalcDisc6PercentFromValue() {
		return this.calcDisc6PercentFromValue;
	}

	public Boolean getCalcDisc7PercentFromValue() {
		return this.calcDisc7PercentFromValue;
	}

	public Boolean getCalcDisc8PercentFromValue() {
		return this.calcDisc8PercentFromValue;
	}

	public Boolean getCalcTotalDueValueFromPreviousTotal() {
		return this.calcTotalDueValueFromPreviousTotal;
	}

	public Boolean getCalculatePricesBasedOnTotalQty() {
		return this.calculatePricesBasedOnTotalQty;
	}

	public Boolean getCalculatePricesDiffFromPreviousExtractOnly() {
		return this.calculatePricesDiffFromPreviousExtractOnly;
	}

	public Boolean getConsiderPaymentPercentageInCalcOfDiscountValues() {
		return this.considerPaymentPercentageInCalcOfDiscountValues;
	}

	public Boolean getConsiderPaymentPercentageInTotalPrice() {
		return this.considerPaymentPercentageInTotalPrice;
	}

	public Boolean getConsiderPreviousDiscount1Values() {
		return this.considerPreviousDiscount1Values;
	}

	public Boolean getConsiderPreviousDiscount2Values() {
		return this.considerPreviousDiscount2Values;
	}

	public Boolean getConsiderPreviousTaxValues() {
		return this.considerPreviousTaxValues;
	}

	public Boolean getCopyConditionDocLinesWithRemainingWhenTermCodeAndConditionAreEmpty() {
		return this.copyConditionDocLinesWithRemainingWhenTermCodeAndConditionAreEmpty;
	}

	public EntityReferenceData getCostCredit() {
		return this.costCredit;
	}

	public EntityReferenceData getCostDebit() {
		return this.costDebit;
	}

	public EntityReferenceData getCostDiffCredit() {
		return this.costDiffCredit;
	}

	public EntityReferenceData getCostDiffDebit() {
		return this.costDiffDebit;
	}

	/**
	 * Returns the nested DTOACCSideConfig, or null if none was set, so callers must null-check
	 * before reading its members.
	 */
	public DTOACCSideConfig getCredit2() {
		return this.credit2;
	}

	public DTOACCSideConfig getDebit2() {
		return this.debit2;
	}

	public EntityReferenceData getDiffExtractsCostDocsCostCredit() {
		return this.diffExtractsCostDocsCostCredit;
	}

	public EntityReferenceData getDiffExtractsCostDocsCostDebit() {
		return this.diffExtractsCostDocsCostDebit;
	}

	public EntityReferenceData getDiscount1Credit() {
		return this.discount1Credit;
	}

	public EntityReferenceData getDiscount1Debit() {
		return this.discount1Debit;
	}

	public EntityReferenceData getDiscount1DiffCredit() {
		return this.discount1DiffCredit;
	}

	public EntityReferenceData getDiscount1DiffDebit() {
		return this.discount1DiffDebit;
	}

	public EntityReferenceData getDiscount2Credit() {
		return this.discount2Credit;
	}

	public EntityReferenceData getDiscount2Debit() {
		return this.discount2Debit;
	}

	public EntityReferenceData getDiscount2DiffCredit() {
		return this.discount2DiffCredit;
	}

	public EntityReferenceData getDiscount2DiffDebit() {
		return this.discount2DiffDebit;
	}

	public EntityReferenceData getDiscount3Credit() {
		return this.discount3Credit;
	}

	public EntityReferenceData getDiscount3Debit() {
		return this.discount3Debit;
	}

	public EntityReferenceData getDiscount3DiffCredit() {
		return this.discount3DiffCredit;
	}

	public EntityReferenceData getDiscount3DiffDebit() {
		return this.discount3DiffDebit;
	}

	public EntityReferenceData getDiscount4Credit() {
		return this.discount4Credit;
	}

	public EntityReferenceData getDiscount4Debit() {
		return this.discount4Debit;
	}

	public EntityReferenceData getDiscount4DiffCredit() {
		return this.discount4DiffCredit;
	}

	public EntityReferenceData getDiscount4DiffDebit() {
		return this.discount4DiffDebit;
	}

	public EntityReferenceData getDiscount5Credit() {
		return this.discount5Credit;
	}

	public EntityReferenceData getDiscount5Debit() {
		return this.discount5Debit;
	}

	public EntityReferenceData getDiscount5DiffCredit() {
		return this.discount5DiffCredit;
	}

	public EntityReferenceData getDiscount5DiffDebit() {
		return this.discount5DiffDebit;
	}

	public EntityReferenceData getDiscount6Credit() {
		return this.discount6Credit;
	}

	public EntityReferenceData getDiscount6Debit() {
		return this.discount6Debit;
	}

	public EntityReferenceData getDiscount6DiffCredit() {
		return this.discount6DiffCredit;
	}

	public EntityReferenceData getDiscount6DiffDebit() {
		return this.discount6DiffDebit;
	}

	public EntityReferenceData getDiscount7Credit() {
		return this.discount7Credit;
	}

	public EntityReferenceData getDiscount7Debit() {
		return this.discount7Debit;
	}

	public EntityReferenceData getDiscount7DiffCredit() {
		return this.discount7DiffCredit;
	}

	public EntityReferenceData getDiscount7DiffDebit() {
		return this.discount7DiffDebit;
	}

	public EntityReferenceData getDiscount8Credit() {
		return this.discount8Credit;
	}

	public EntityReferenceData getDiscount8Debit() {
		return this.discount8Debit;
	}

	public EntityReferenceData getDiscount8DiffCredit() {
		return this.discount8DiffCredit;
	}

	public EntityReferenceData getDiscount8DiffDebit() {
		return this.discount8DiffDebit;
	}

	public Boolean getDoNotChangeZeroPaymentPercentageTo100() {
		return this.doNotChangeZeroPaymentPercentageTo100;
	}

	public Boolean getExceedExistQtyInExtractOverContract() {
		return this.exceedExistQtyInExtractOverContract;
	}

	public Boolean getFillPaidQtyWithRemainingQtyFromPreviousExtract() {
		return this.fillPaidQtyWithRemainingQtyFromPreviousExtract;
	}

	public Boolean getForceContractPrices() {
		return this.forceContractPrices;
	}

	public Boolean getLinkWithInvoiceLinesInAccountingDocument() {
		return this.linkWithInvoiceLinesInAccountingDocument;
	}

	public Boolean getPayInstallmentsInOrder() {
		return this.payInstallmentsInOrder;
	}

	/**
	 * Returns the string exactly as stored, with no trimming or case change. Comparisons made by
	 * callers see the raw value.
	 */
	public String getPaymentDocCollectType() {
		return this.paymentDocCollectType;
	}

	public Boolean getShortenLedgerEffect() {
		return this.shortenLedgerEffect;
	}

	public DTOACCSideConfig getTax() {
		return this.tax;
	}

	public EntityReferenceData getTax1Credit() {
		return this.tax1Credit;
	}

	public EntityReferenceData getTax1Debit() {
		return this.tax1Debit;
	}

	public EntityReferenceData getTax2Credit() {
		return this.tax2Credit;
	}

	public EntityReferenceData getTax2Debit() {
		return this.tax2Debit;
	}

	public EntityReferenceData getTax3Credit() {
		return this.tax3Credit;
	}

	public EntityReferenceData getTax3Debit() {
		return this.tax3Debit;
	}

	public EntityReferenceData getTax4Credit() {
		return this.tax4Credit;
	}

	public EntityReferenceData getTax4Debit() {
		return this.tax4Debit;
	}

	public EntityReferenceData getTotalPriceDiffCredit() {
		return this.totalPriceDiffCredit;
	}

	public EntityReferenceData getTotalPriceDiffDebit() {
		return this.totalPriceDiffDebit;
	}

	/**
	 * Returns null, not false, when the flag was never set or the XML omitted it.
	 */
	public Boolean getUpdateRemainingInContractNotExtractWhenPaymentOrReceiptVoucherCreated() {
		return this.updateRemainingInContractNotExtractWhenPaymentOrReceiptVoucherCreated;
	}

	/**
	 * Setters store the given reference as-is, with no null check, copy or validation. Passing
	 * null clears the property, and later changes to the passed object show through this DTO.
	 */
	public void setActualCostCredit(EntityReferenceData actualCostCredit) {
		this.actualCostCredit = actualCostCredit;
	}

	public void setActualCostDebit(EntityReferenceData actualCostDebit) {
		this.actualCostDebit = actualCostDebit;
	}

	/**
	 * Accepts null as well as true and false. A null value is omitted when marshalled to XML, so
	 * after a round trip it stays null rather than becoming false.
	 */
	public void setAddConditionsTaxToTax1Effect(Boolean addConditionsTaxToTax1Effect) {
		this.addConditionsTaxToTax1Effect = addConditionsTaxToTax1Effect;
	}

	/**
	 * JAXB PROPERTY access pairs this setter with getAddtionalCost by name. Both must keep the
	 * same property name, or the value is lost when unmarshalling.
	 */
	public void setAddtionalCost(DTOACCSideConfig addtionalCost) {
		this.addtionalCost = addtionalCost;
	}

	public void setAdjustUnitPriceDifference(Boolean adjustUnitPriceDifference) {
		this.adjustUnitPriceDifference = adjustUnitPriceDifference;
	}

	public void setAllowPaymentMoreThanInvoiceAmount(Boolean allowPaymentMoreThanInvoiceAmount) {
		this.allowPaymentMoreThanInvoiceAmount = allowPaymentMoreThanInvoiceAmount;
	}

	public void setAllowUpdatingDetailsQTYIfFromExcecution(Boolean allowUpdatingDetailsQTYIfFromExcecution) {
		this.allowUpdatingDetailsQTYIfFromExcecution = allowUpdatingDetailsQTYIfFromExcecution;
	}

	/**
	 * Sets only the index-1 flag; the discount1 account fields are unaffected.
	 */
	public void setCalcDisc1PercentFromValue(Boolean calcDisc1PercentFromValue) {
		this.calcDisc1PercentFromValue = calcDisc1PercentFromValue;
	}

	public void setCalcDisc2PercentFromValue(Boolean calcDisc2PercentFromValue) {
		this.calcDisc2PercentFromValue = calcDisc2PercentFromValue;
	}

	public void setCalcDisc3PercentFromValue(Boolean calcDisc3PercentFromValue) {
		this.calcDisc3PercentFromValue = calcDisc3PercentFromValue;
	}

	public void setCalcDisc4PercentFromValue(Boolean calcDisc4PercentFromValue) {
		this.calcDisc4PercentFromValue = calcDisc4PercentFromValue;
	}

	public void setCalcDisc5PercentFromValue(Boolean calcDisc5PercentFromValue) {
		this.calcDisc5PercentFromValue = calcDisc5PercentFromValue;
	}

	public void setCalcDisc6PercentFromValue(Boolean calcDisc6PercentFromValue) {
		this.calcDisc6PercentFromValue = calcDisc6PercentFromValue;
	}

	public void setCalcDisc7PercentFromValue(Boolean calcDisc7PercentFromValue) {
		this.calcDisc7PercentFromValue = calcDisc7PercentFromValue;
	}

	public void setCalcDisc8PercentFromValue(Boolean calcDisc8PercentFromValue) {
		this.calcDisc8PercentFromValue = calcDisc8PercentFromValue;
	}

	public void setCalcTotalDueValueFromPreviousTotal(Boolean calcTotalDueValueFromPreviousTotal) {
		this.calcTotalDueValueFromPreviousTotal = calcTotalDueValueFromPreviousTotal;
	}

	public void setCalculatePricesBasedOnTotalQty(Boolean calculatePricesBasedOnTotalQty) {
		this.calculatePricesBasedOnTotalQty = calculatePricesBasedOnTotalQty;
	}

	public void setCalculatePricesDiffFromPreviousExtractOnly(Boolean calculatePricesDiffFromPreviousExtractOnly) {
		this.calculatePricesDiffFromPreviousExtractOnly = calculatePricesDiffFromPreviousExtractOnly;
	}

	public void setConsiderPaymentPercentageInCalcOfDiscountValues(Boolean considerPaymentPercentageInCalcOfDiscountValues) {
		this.considerPaymentPercentageInCalcOfDiscountValues = considerPaymentPercentageInCalcOfDiscountValues;
	}

	public void setConsiderPaymentPercentageInTotalPrice(Boolean considerPaymentPercentageInTotalPrice) {
		this.considerPaymentPercentageInTotalPrice = considerPaymentPercentageInTotalPrice;
	}

	public void setConsiderPreviousDiscount1Values(Boolean considerPreviousDiscount1Values) {
		this.considerPreviousDiscount1Values = considerPreviousDiscount1Values;
	}

	public void setConsiderPreviousDiscount2Values(Boolean considerPreviousDiscount2Values) {
		this.considerPreviousDiscount2Values = considerPreviousDiscount2Values;
	}

	public void setConsiderPreviousTaxValues(Boolean considerPreviousTaxValues) {
		this.considerPreviousTaxValues = considerPreviousTaxValues;
	}

	/**
	 * The XML element uses the full property name
	 * copyConditionDocLinesWithRemainingWhenTermCodeAndConditionAreEmpty. Shortening the accessor
	 * names changes the element name too.
	 */
	public void setCopyConditionDocLinesWithRemainingWhenTermCodeAndConditionAreEmpty(Boolean copyConditionDocLinesWithRemainingWhenTermCodeAndConditionAreEmpty) {
		this.copyConditionDocLinesWithRemainingWhenTermCodeAndConditionAreEmpty = copyConditionDocLinesWithRemainingWhenTermCodeAndConditionAreEmpty;
	}

	public void setCostCredit(EntityReferenceData costCredit) {
		this.costCredit = costCredit;
	}

	public void setCostDebit(EntityReferenceData costDebit) {
		this.costDebit = costDebit;
	}

	public void setCostDiffCredit(EntityReferenceData costDiffCredit) {
		this.costDiffCredit = costDiffCredit;
	}

	public void setCostDiffDebit(EntityReferenceData costDiffDebit) {
		this.costDiffDebit = costDiffDebit;
	}

	/**
	 * Replaces the whole nested DTOACCSideConfig reference. It does not merge with or update the
	 * object previously held, and it leaves debit2 untouched.
	 */
	public void setCredit2(DTOACCSideConfig credit2) {
		this.credit2 = credit2;
	}

	public void setDebit2(DTOACCSideConfig debit2) {
		this.debit2 = debit2;
	}

	public void setDiffExtractsCostDocsCostCredit(EntityReferenceData diffExtractsCostDocsCostCredit) {
		this.diffExtractsCostDocsCostCredit = diffExtractsCostDocsCostCredit;
	}

	public void setDiffExtractsCostDocsCostDebit(EntityReferenceData diffExtractsCostDocsCostDebit) {
		this.diffExtractsCostDocsCostDebit = diffExtractsCostDocsCostDebit;
	}

	/**
	 * Writes only the Credit side of discount 1. discount1Debit and the Diff pair keep their
	 * previous values, so callers that need both sides set must call each setter.
	 */
	public void setDiscount1Credit(EntityReferenceData discount1Credit) {
		this.discount1Credit = discount1Credit;
	}

	public void setDiscount1Debit(EntityReferenceData discount1Debit) {
		this.discount1Debit = discount1Debit;
	}

	public void setDiscount1DiffCredit(EntityReferenceData discount1DiffCredit) {
		this.discount1DiffCredit = discount1DiffCredit;
	}

	public void setDiscount1DiffDebit(EntityReferenceData discount1DiffDebit) {
		this.discount1DiffDebit = discount1DiffDebit;
	}

	public void setDiscount2Credit(EntityReferenceData discount2Credit) {
		this.discount2Credit = discount2Credit;
	}

	public void setDiscount2Debit(EntityReferenceData discount2Debit) {
		this.discount2Debit = discount2Debit;
	}

	public void setDiscount2DiffCredit(EntityReferenceData discount2DiffCredit) {
		this.discount2DiffCredit = discount2DiffCredit;
	}

	public void setDiscount2DiffDebit(EntityReferenceData discount2DiffDebit) {
		this.discount2DiffDebit = discount2DiffDebit;
	}

	public void setDiscount3Credit(EntityReferenceData discount3Credit) {
		this.discount3Credit = discount3Credit;
	}

	public void setDiscount3Debit(EntityReferenceData discount3Debit) {
		this.discount3Debit = discount3Debit;
	}

	public void setDiscount3DiffCredit(EntityReferenceData discount3DiffCredit) {
		this.discount3DiffCredit = discount3DiffCredit;
	}

	public void setDiscount3DiffDebit(EntityReferenceData discount3DiffDebit) {
		this.discount3DiffDebit = discount3DiffDebit;
	}

	public void setDiscount4Credit(EntityReferenceData discount4Credit) {
		this.discount4Credit = discount4Credit;
	}

	public void setDiscount4Debit(EntityReferenceData discount4Debit) {
		this.discount4Debit = discount4Debit;
	}

	public void setDiscount4DiffCredit(EntityReferenceData discount4DiffCredit) {
		this.discount4DiffCredit = discount4DiffCredit;
	}

	public void setDiscount4DiffDebit(EntityReferenceData discount4DiffDebit) {
		this.discount4DiffDebit = discount4DiffDebit;
	}

	public void setDiscount5Credit(EntityReferenceData discount5Credit) {
		this.discount5Credit = discount5Credit;
	}

	public void setDiscount5Debit(EntityReferenceData discount5Debit) {
		this.discount5Debit = discount5Debit;
	}

	public void setDiscount5DiffCredit(EntityReferenceData discount5DiffCredit) {
		this.discount5DiffCredit = discount5DiffCredit;
	}

	public void setDiscount5DiffDebit(EntityReferenceData discount5DiffDebit) {
		this.discount5DiffDebit = discount5DiffDebit;
	}

	public void setDiscount6Credit(EntityReferenceData discount6Credit) {
		this.discount6Credit = discount6Credit;
	}

	public void setDiscount6Debit(EntityReferenceData discount6Debit) {
		this.discount6Debit = discount6Debit;
	}

	public void setDiscount6DiffCredit(EntityReferenceData discount6DiffCredit) {
		this.discount6DiffCredit = discount6DiffCredit;
	}

	public void setDiscount6DiffDebit(EntityReferenceData discount6DiffDebit) {
		this.discount6DiffDebit = discount6DiffDebit;
	}

	public void setDiscount7Credit(EntityReferenceData discount7Credit) {
		this.discount7Credit = discount7Credit;
	}

	public void setDiscount7Debit(EntityReferenceData discount7Debit) {
		this.discount7Debit = discount7Debit;
	}

	public void setDiscount7DiffCredit(EntityReferenceData discount7DiffCredit) {
		this.discount7DiffCredit = discount7DiffCredit;
	}

	public void setDiscount7DiffDebit(EntityReferenceData discount7DiffDebit) {
		this.discount7DiffDebit = discount7DiffDebit;
	}

	public void setDiscount8Credit(EntityReferenceData discount8Credit) {
		this.discount8Credit = discount8Credit;
	}

	public void setDiscount8Debit(EntityReferenceData discount8Debit) {
		this.discount8Debit = discount8Debit;
	}

	public void setDiscount8DiffCredit(EntityReferenceData discount8DiffCredit) {
		this.discount8DiffCredit = discount8DiffCredit;
	}

	public void setDiscount8DiffDebit(EntityReferenceData discount8DiffDebit) {
		this.discount8DiffDebit = discount8DiffDebit;
	}

	/**
	 * Stores the flag only. Nothing here changes any percentage value when the flag is set.
	 */
	public void setDoNotChangeZeroPaymentPercentageTo100(Boolean doNotChangeZeroPaymentPercentageTo100) {
		this.doNotChangeZeroPaymentPercentageTo100 = doNotChangeZeroPaymentPercentageTo100;
	}

	public void setExceedExistQtyInExtractOverContract(Boolean exceedExistQtyInExtractOverContract) {
		this.exceedExistQtyInExtractOverContract = exceedExistQtyInExtractOverContract;
	}

	public void setFillPaidQtyWithRemainingQtyFromPreviousExtract(Boolean fillPaidQtyWithRemainingQtyFromPreviousExtract) {
		this.fillPaidQtyWithRemainingQtyFromPreviousExtract = fillPaidQtyWithRemainingQtyFromPreviousExtract;
	}

	public void setForceContractPrices(Boolean forceContractPrices) {
		this.forceContractPrices = forceContractPrices;
	}

	public void setLinkWithInvoiceLinesInAccountingDocument(Boolean linkWithInvoiceLinesInAccountingDocument) {
		this.linkWithInvoiceLinesInAccountingDocument = linkWithInvoiceLinesInAccountingDocument;
	}

	public void setPayInstallmentsInOrder(Boolean payInstallmentsInOrder) {
		this.payInstallmentsInOrder = payInstallmentsInOrder;
	}

	/**
	 * Stores any string, including null or empty, with no normalization. Validation, if any, is
	 * left to the code that reads the value.
	 */
	public void setPaymentDocCollectType(String paymentDocCollectType) {
		this.paymentDocCollectType = paymentDocCollectType;
	}

	public void setShortenLedgerEffect(Boolean shortenLedgerEffect) {
		this.shortenLedgerEffect = shortenLedgerEffect;
	}

	/**
	 * Replaces the nested tax configuration by reference. The tax1 to tax4 Credit/Debit fields
	 * remain as they were.
	 */
	public void setTax(DTOACCSideConfig tax) {
		this.tax = tax;
	}

	public void setTax1Credit(EntityReferenceData tax1Credit) {
		this.tax1Credit = tax1Credit;
	}

	public void setTax1Debit(EntityReferenceData tax1Debit) {
		this.tax1Debit = tax1Debit;
	}

	public void setTax2Credit(EntityReferenceData tax2Credit) {
		this.tax2Credit = tax2Credit;
	}

	public void setTax2Debit(EntityReferenceData tax2Debit) {
		this.tax2Debit = tax2Debit;
	}

	public void setTax3Credit(EntityReferenceData tax3Credit) {
		this.tax3Credit = tax3Credit;
	}

	public void setTax3Debit(EntityReferenceData tax3Debit) {
		this.tax3Debit = tax3Debit;
	}

	public void setTax4Credit(EntityReferenceData tax4Credit) {
		this.tax4Credit = tax4Credit;
	}

	public void setTax4Debit(EntityReferenceData tax4Debit) {
		this.tax4Debit = tax4Debit;
	}

	public void setTotalPriceDiffCredit(EntityReferenceData totalPriceDiffCredit) {
		this.totalPriceDiffCredit = totalPriceDiffCredit;
	}

	public void setTotalPriceDiffDebit(EntityReferenceData totalPriceDiffDebit) {
		this.totalPriceDiffDebit = totalPriceDiffDebit;
	}

	/**
	 * Last setter. Like every other setter in the class, it assigns its own field and nothing
	 * else, so the order in which setters are called never matters.
	 */
	public void setUpdateRemainingInContractNotExtractWhenPaymentOrReceiptVoucherCreated(Boolean updateRemainingInContractNotExtractWhenPaymentOrReceiptVoucherCreated) {
		this.updateRemainingInContractNotExtractWhenPaymentOrReceiptVoucherCreated = updateRemainingInContractNotExtractWhenPaymentOrReceiptVoucherCreated;
	}

}

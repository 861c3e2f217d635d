/*
 * Holds one payment line's amounts, percentages, dates, tax details, references and numbered
 * generic slots as a plain bean that extends DTODetailLineWithAdditional. Each setter stores its
 * argument unchanged and each getter returns the stored field, so nothing is computed, converted
 * or validated here. Callers keep related values consistent themselves. With property access, JAXB
 * reads and writes the XML form through these getter and setter pairs, and Java serialization
 * writes the same fields.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.realestate.contracts.valueobjects.DTOREFPCreationInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Suppresses every compiler warning for this class. The class is abstract, so only subclasses are
 * instantiated. XmlAccessType.PROPERTY makes JAXB bind getter/setter pairs rather than the private
 * fields, so an XML name follows its accessor: getPenaletyValue/setPenaletyValue map to the
 * element penaletyValue, and renaming an accessor changes the XML format. No serialVersionUID is
 * declared, so the JVM derives one from the class shape; adding, removing or retyping a field
 * makes older serialized instances fail to deserialize.
 */
@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREPaymentLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Every field starts as null, because no constructor or initializer sets defaults, so any
	 * getter can return null until its setter has been called.
	 */
	private Date dueDate;
	private String remarks;
	/**
	 * Amount, percentages and values are independent fields: nothing here derives netValue from
	 * amount, discountValue and penaletyValue, or discountValue from discountPercentage. For
	 * example, setting amount to 1000 leaves netValue as it was.
	 */
	private BigDecimal amount;
	private BigDecimal discountPercentage;
	private BigDecimal penaltyPercentage;
	private BigDecimal discountValue;
	private BigDecimal penaletyValue;
	private BigDecimal netValue;
	private DTOMoneyEffectDetails tax1;
	private DTOMoneyEffectDetails tax2;
	/**
	 * A Boolean rather than boolean, so it has three states: null, true and false. Unboxing a null
	 * getPayed() into a boolean throws NullPointerException.
	 */
	private Boolean payed;
	private BigDecimal paidValue;
	private BigDecimal remainingValue;
	private String type;
	private Date toDate;
	/**
	 * The numbered date, ref, text, n and mergeValue fields get no rules from this class; each is
	 * stored and returned exactly as set.
	 */
	private Date date1;
	private EntityReferenceData ref1;
	private String text1;
	private BigDecimal n1;
	private BigDecimal mergeValue1;
	private Date date2;
	private EntityReferenceData ref2;
	private String text2;
	private BigDecimal n2;
	private BigDecimal mergeValue2;
	private Date date3;
	private EntityReferenceData ref3;
	private String text3;
	private BigDecimal n3;
	private BigDecimal mergeValue3;
	private Date date4;
	private BigDecimal mergeValue4;
	private BigDecimal mergeValue5;
	private Date date5;
	private BigDecimal totalAfterTaxes;
	private BigDecimal totalForInstallmentTracking;
	private EntityReferenceData financialPaper;
	private BigDecimal collectionDiscount;
	/**
	 * Also a Boolean with a possible null state, so unboxing getSelectedLine() needs a null check
	 * first.
	 */
	private Boolean selectedLine;
	private DTOREFPCreationInfo refpCreationInfo;
	private EntityReferenceData expenseType;
	private EntityReferenceData feeType;
	private EntityReferenceData installmentDoc;
	private String installmentCode;
	private String installmentDescription;
	private BigDecimal collectedByFPValue;
	private BigDecimal systemPaidValue;
	private BigDecimal requestedCollectValue;
	private BigDecimal remainingCollectVal;
	private BigDecimal remainingFPVal;
	/**
	 * Stored as given; no amount in this class is multiplied or divided by it.
	 */
	private BigDecimal currencyRate;

	/**
	 * BigDecimal is immutable, so returning the field reference directly cannot let a caller
	 * change this line's amount.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	public BigDecimal getCollectedByFPValue() {
		return collectedByFPValue;
	}

	public BigDecimal getCollectionDiscount() {
		return collectionDiscount;
	}

	public BigDecimal getCurrencyRate() {
		return currencyRate;
	}

	public BigDecimal getDiscountPercentage() {
		return discountPercentage;
	}

	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public BigDecimal getMergeValue1() {
		return mergeValue1;
	}

	public BigDecimal getMergeValue2() {
		return mergeValue2;
	}

	public BigDecimal getMergeValue3() {
		return mergeValue3;
	}

	public BigDecimal getMergeValue4() {
		return mergeValue4;
	}

	public BigDecimal getMergeValue5() {
		return mergeValue5;
	}

	public BigDecimal getN1() {
		return n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public BigDecimal getN3() {
		return n3;
	}

	public BigDecimal getNetValue() {
		return netValue;
	}

	public BigDecimal getPaidValue() {
		return paidValue;
	}

	public BigDecimal getPenaletyValue() {
		return penaletyValue;
	}

	public BigDecimal getPenaltyPercentage() {
		return penaltyPercentage;
	}

	public BigDecimal getRemainingCollectVal() {
		return remainingCollectVal;
	}

	public BigDecimal getRemainingFPVal() {
		return remainingFPVal;
	}

	public BigDecimal getRemainingValue() {
		return remainingValue;
	}

	public BigDecimal getRequestedCollectValue() {
		return requestedCollectValue;
	}

	public BigDecimal getSystemPaidValue() {
		return systemPaidValue;
	}

	public BigDecimal getTotalAfterTaxes() {
		return totalAfterTaxes;
	}

	public BigDecimal getTotalForInstallmentTracking() {
		return totalForInstallmentTracking;
	}

	public Boolean getPayed() {
		return payed;
	}

	public Boolean getSelectedLine() {
		return selectedLine;
	}

	public DTOMoneyEffectDetails getTax1() {
		return tax1;
	}

	public DTOMoneyEffectDetails getTax2() {
		return tax2;
	}

	public DTOREFPCreationInfo getRefpCreationInfo() {
		return refpCreationInfo;
	}

	public Date getDate1() {
		return date1;
	}

	public Date getDate2() {
		return date2;
	}

	public Date getDate3() {
		return date3;
	}

	public Date getDate4() {
		return date4;
	}

	public Date getDate5() {
		return date5;
	}

	/**
	 * Returns the stored Date reference itself. Date is mutable, so a caller calling setTime on
	 * the result changes this line's dueDate too.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public EntityReferenceData getExpenseType() {
		return expenseType;
	}

	public EntityReferenceData getFeeType() {
		return feeType;
	}

	public EntityReferenceData getFinancialPaper() {
		return financialPaper;
	}

	public EntityReferenceData getInstallmentDoc() {
		return installmentDoc;
	}

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public EntityReferenceData getRef2() {
		return ref2;
	}

	public EntityReferenceData getRef3() {
		return ref3;
	}

	public String getInstallmentCode() {
		return installmentCode;
	}

	public String getInstallmentDescription() {
		return installmentDescription;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}

	public String getText3() {
		return text3;
	}

	public String getType() {
		return type;
	}

	/**
	 * Setters accept null and any value, including negative amounts or percentages above 100, with
	 * no check or rounding; the argument is kept by reference.
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setCollectedByFPValue(BigDecimal collectedByFPValue) {
		this.collectedByFPValue = collectedByFPValue;
	}

	public void setCollectionDiscount(BigDecimal collectionDiscount) {
		this.collectionDiscount = collectionDiscount;
	}

	public void setCurrencyRate(BigDecimal currencyRate) {
		this.currencyRate = currencyRate;
	}

	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public void setDate2(Date date2) {
		this.date2 = date2;
	}

	public void setDate3(Date date3) {
		this.date3 = date3;
	}

	public void setDate4(Date date4) {
		this.date4 = date4;
	}

	public void setDate5(Date date5) {
		this.date5 = date5;
	}

	public void setDiscountPercentage(BigDecimal discountPercentage) {
		this.discountPercentage = discountPercentage;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	/**
	 * Keeps the caller's Date object, so later changes the caller makes to that Date also change
	 * this line's dueDate.
	 */
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public void setExpenseType(EntityReferenceData expenseType) {
		this.expenseType = expenseType;
	}

	public void setFeeType(EntityReferenceData feeType) {
		this.feeType = feeType;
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

	public void setMergeValue1(BigDecimal mergeValue1) {
		this.mergeValue1 = mergeValue1;
	}

	public void setMergeValue2(BigDecimal mergeValue2) {
		this.mergeValue2 = mergeValue2;
	}

	public void setMergeValue3(BigDecimal mergeValue3) {
		this.mergeValue3 = mergeValue3;
	}

	public void setMergeValue4(BigDecimal mergeValue4) {
		this.mergeValue4 = mergeValue4;
	}

	public void setMergeValue5(BigDecimal mergeValue5) {
		this.mergeValue5 = mergeValue5;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}

	public void setPaidValue(BigDecimal paidValue) {
		this.paidValue = paidValue;
	}

	/**
	 * Changing the payed flag does not touch paidValue or remainingValue; the flag and the amounts
	 * are set separately.
	 */
	public void setPayed(Boolean payed) {
		this.payed = payed;
	}

	public void setPenaletyValue(BigDecimal penaletyValue) {
		this.penaletyValue = penaletyValue;
	}

	public void setPenaltyPercentage(BigDecimal penaltyPercentage) {
		this.penaltyPercentage = penaltyPercentage;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public void setRefpCreationInfo(DTOREFPCreationInfo refpCreationInfo) {
		this.refpCreationInfo = refpCreationInfo;
	}

	public void setRemainingCollectVal(BigDecimal remainingCollectVal) {
		this.remainingCollectVal = remainingCollectVal;
	}

	public void setRemainingFPVal(BigDecimal remainingFPVal) {
		this.remainingFPVal = remainingFPVal;
	}

	public void setRemainingValue(BigDecimal remainingValue) {
		this.remainingValue = remainingValue;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setRequestedCollectValue(BigDecimal requestedCollectValue) {
		this.requestedCollectValue = requestedCollectValue;
	}

	public void setSelectedLine(Boolean selectedLine) {
		this.selectedLine = selectedLine;
	}

	public void setSystemPaidValue(BigDecimal systemPaidValue) {
		this.systemPaidValue = systemPaidValue;
	}

	/**
	 * tax1 and tax2 hold the given DTOMoneyEffectDetails by reference, so changes to that object
	 * after the call show through getTax1 and getTax2.
	 */
	public void setTax1(DTOMoneyEffectDetails tax1) {
		this.tax1 = tax1;
	}

	public void setTax2(DTOMoneyEffectDetails tax2) {
		this.tax2 = tax2;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public void setText3(String text3) {
		this.text3 = text3;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setTotalAfterTaxes(BigDecimal totalAfterTaxes) {
		this.totalAfterTaxes = totalAfterTaxes;
	}

	public void setTotalForInstallmentTracking(BigDecimal totalForInstallmentTracking) {
		this.totalForInstallmentTracking = totalForInstallmentTracking;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	
	
	
	
}

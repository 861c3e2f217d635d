/*
 * Holds the settings of a term configuration as plain properties on top of DTOTermConfig.
 * References to other records are kept as EntityReferenceData, posting sides as DTOACCSideConfig
 * pairs named Debit and Credit, and switches as Boolean, alongside two lists and one String.
 * Nothing here reads one field to work out another: every getter returns the stored value and
 * every setter overwrites it, so any rule linking fields is enforced by the code that uses this
 * class. JAXB binds the class through its public getter and setter pairs.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * XmlAccessType.PROPERTY makes JAXB read and write through the public getter and setter pairs
 * rather than the private fields, so renaming or removing an accessor changes or drops the
 * matching XML element even though the field stays. The class is abstract, so only a concrete
 * subclass can be created and then filled in or marshalled.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsRentContractTermConfig extends DTOTermConfig
		implements
			java.io.Serializable {
	/**
	 * The cancel-contract book and term references start null and are set separately, so one can
	 * be present while the other is still null.
	 */
	private EntityReferenceData cancelContractBook;
	private EntityReferenceData cancelContractTerm;
	/**
	 * Posting sides come in Debit and Credit pairs: collect, 2, fees, interest, issued, liquid,
	 * loan, paid value and received. Each half has its own setter, so nothing here stops one half
	 * of a pair being set while the other stays null.
	 */
	private DTOACCSideConfig collectCredit1;
	private DTOACCSideConfig collectDebit1;
	/**
	 * Starts as an empty ArrayList, so a fresh instance returns a non-null list with size 0 from
	 * getConfigLineList. Only setConfigLineList can make it null.
	 */
	private java.util.List<com.alrito.modules.realestate.contracts.valueobjects.DTOREOpeningSalesTermConfigLine> configLineList = new java.util.ArrayList<com.alrito.modules.realestate.contracts.valueobjects.DTOREOpeningSalesTermConfigLine>();
	private DTOACCSideConfig credit2;
	private DTOACCSideConfig debit2;
	private DTOACCSideConfig feesValCredit;
	private DTOACCSideConfig feesValDebit;
	/**
	 * Boolean wrapper, not boolean, so the flag has three states: null, true and false. Null is
	 * the default, and code that unboxes it, as in if (getFixedMaintenance()), throws
	 * NullPointerException while it is unset. The same holds for every Boolean field in this
	 * class.
	 */
	private Boolean fixedMaintenance;
	private Boolean generateRentInstallmentLedger;
	private Boolean generateRentInstallmentLedgerByLine;
	/**
	 * The rent-ledger book and term references behave like the cancel references above: both are
	 * null until set, and each is set on its own.
	 */
	private EntityReferenceData generatedRERentLedgerBook;
	private EntityReferenceData generatedRERentLedgerTerm;
	private DTOACCSideConfig interestValCredit;
	private DTOACCSideConfig interestValDebit;
	private DTOACCSideConfig issuedCredit;
	private DTOACCSideConfig issuedDebit;
	/**
	 * Like configLineList, this starts as an empty list rather than null.
	 */
	private java.util.List<com.alrito.modules.realestate.contracts.details.DTORealEstateTaxPlan> legalEntityTaxes = new java.util.ArrayList<com.alrito.modules.realestate.contracts.details.DTORealEstateTaxPlan>();
	private DTOACCSideConfig liquidCredit;
	private DTOACCSideConfig liquidDebit;
	private DTOACCSideConfig loanValCredit;
	private DTOACCSideConfig loanValDebit;
	private Boolean manualCoding;
	private Boolean modifiableTax;
	private DTOACCSideConfig paidValueCredit;
	private DTOACCSideConfig paidValueDebit;
	private Boolean payInstallmentsInOrder;
	private DTOACCSideConfig receivedCredit;
	private DTOACCSideConfig receivedDebit;
	/**
	 * A free String: any text, the empty string or null is stored exactly as given, with no check
	 * against a set of allowed values.
	 */
	private String rentLedgerPeriodType;
	private Boolean rentValueIncludeCommission;
	private Boolean saveGeneratedLedgerAsDraft;
	private Boolean shortenLedgerEffect;
	private Boolean splitInstallmentValueIfItSpansMoreThanTwoYears;
	/**
	 * The tax posting targets and the tax plan are plain EntityReferenceData, unlike the
	 * DTOACCSideConfig posting sides above.
	 */
	private EntityReferenceData tax1Credit;
	private EntityReferenceData tax1Debit;
	private EntityReferenceData tax2Credit;
	private EntityReferenceData tax2Debit;
	private EntityReferenceData taxPlan;
	private Boolean taxable;

	public EntityReferenceData getCancelContractBook() {
		return cancelContractBook;
	}

	public EntityReferenceData getCancelContractTerm() {
		return cancelContractTerm;
	}

	public DTOACCSideConfig getCollectCredit1() {
		return collectCredit1;
	}

	public DTOACCSideConfig getCollectDebit1() {
		return collectDebit1;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
	 * object's own state.
	 */
	public java.util.List<com.alrito.modules.realestate.contracts.valueobjects.DTOREOpeningSalesTermConfigLine> getConfigLineList() {
		return configLineList;
	}

	public DTOACCSideConfig getCredit2() {
		return credit2;
	}

	public DTOACCSideConfig getDebit2() {
		return debit2;
	}

	public DTOACCSideConfig getFeesValCredit() {
		return feesValCredit;
	}

	public DTOACCSideConfig getFeesValDebit() {
		return feesValDebit;
	}

	/**
	 * Boolean.TRUE.equals(getFixedMaintenance()) reads an unset flag as false without the
	 * NullPointerException that unboxing would raise.
	 */
	public Boolean getFixedMaintenance() {
		return fixedMaintenance;
	}

	public Boolean getGenerateRentInstallmentLedger() {
		return generateRentInstallmentLedger;
	}

	public Boolean getGenerateRentInstallmentLedgerByLine() {
		return generateRentInstallmentLedgerByLine;
	}

	public EntityReferenceData getGeneratedRERentLedgerBook() {
		return generatedRERentLedgerBook;
	}

	public EntityReferenceData getGeneratedRERentLedgerTerm() {
		return generatedRERentLedgerTerm;
	}

	public DTOACCSideConfig getInterestValCredit() {
		return interestValCredit;
	}

	public DTOACCSideConfig getInterestValDebit() {
		return interestValDebit;
	}

	public DTOACCSideConfig getIssuedCredit() {
		return issuedCredit;
	}

	public DTOACCSideConfig getIssuedDebit() {
		return issuedDebit;
	}

	/**
	 * Like getConfigLineList, returns the live list, so changes made through the result are
	 * changes to this DTO.
	 */
	public java.util.List<com.alrito.modules.realestate.contracts.details.DTORealEstateTaxPlan> getLegalEntityTaxes() {
		return legalEntityTaxes;
	}

	public DTOACCSideConfig getLiquidCredit() {
		return liquidCredit;
	}

	public DTOACCSideConfig getLiquidDebit() {
		return liquidDebit;
	}

	public DTOACCSideConfig getLoanValCredit() {
		return loanValCredit;
	}

	public DTOACCSideConfig getLoanValDebit() {
		return loanValDebit;
	}

	public Boolean getManualCoding() {
		return manualCoding;
	}

	public Boolean getModifiableTax() {
		return modifiableTax;
	}

	public DTOACCSideConfig getPaidValueCredit() {
		return paidValueCredit;
	}

	public DTOACCSideConfig getPaidValueDebit() {
		return paidValueDebit;
	}

	public Boolean getPayInstallmentsInOrder() {
		return payInstallmentsInOrder;
	}

	public DTOACCSideConfig getReceivedCredit() {
		return receivedCredit;
	}

	public DTOACCSideConfig getReceivedDebit() {
		return receivedDebit;
	}

	/**
	 * Returns whatever text was last set, unchecked. Matching it against expected values is up to
	 * the caller.
	 */
	public String getRentLedgerPeriodType() {
		return rentLedgerPeriodType;
	}

	public Boolean getRentValueIncludeCommission() {
		return rentValueIncludeCommission;
	}

	public Boolean getSaveGeneratedLedgerAsDraft() {
		return saveGeneratedLedgerAsDraft;
	}

	public Boolean getShortenLedgerEffect() {
		return shortenLedgerEffect;
	}

	public Boolean getSplitInstallmentValueIfItSpansMoreThanTwoYears() {
		return splitInstallmentValueIfItSpansMoreThanTwoYears;
	}

	public EntityReferenceData getTax1Credit() {
		return tax1Credit;
	}

	public EntityReferenceData getTax1Debit() {
		return tax1Debit;
	}

	public EntityReferenceData getTax2Credit() {
		return tax2Credit;
	}

	public EntityReferenceData getTax2Debit() {
		return tax2Debit;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	/**
	 * None of the setters validate their input. Each keeps the passed reference as is, so later
	 * changes to the passed object are also seen through this DTO.
	 */
	public void setCancelContractBook(EntityReferenceData cancelContractBook) {
		this.cancelContractBook = cancelContractBook;
	}

	public void setCancelContractTerm(EntityReferenceData cancelContractTerm) {
		this.cancelContractTerm = cancelContractTerm;
	}

	public void setCollectCredit1(DTOACCSideConfig collectCredit1) {
		this.collectCredit1 = collectCredit1;
	}

	public void setCollectDebit1(DTOACCSideConfig collectDebit1) {
		this.collectDebit1 = collectDebit1;
	}

	/**
	 * Replaces the whole list with the caller's instance and discards the initial empty list. Null
	 * is accepted, and after setConfigLineList(null) the getter returns null instead of an empty
	 * list.
	 */
	public void setConfigLineList(
			java.util.List<com.alrito.modules.realestate.contracts.valueobjects.DTOREOpeningSalesTermConfigLine> configLineList) {
		this.configLineList = configLineList;
	}

	public void setCredit2(DTOACCSideConfig credit2) {
		this.credit2 = credit2;
	}

	public void setDebit2(DTOACCSideConfig debit2) {
		this.debit2 = debit2;
	}

	public void setFeesValCredit(DTOACCSideConfig feesValCredit) {
		this.feesValCredit = feesValCredit;
	}

	public void setFeesValDebit(DTOACCSideConfig feesValDebit) {
		this.feesValDebit = feesValDebit;
	}

	public void setFixedMaintenance(Boolean fixedMaintenance) {
		this.fixedMaintenance = fixedMaintenance;
	}

	public void setGenerateRentInstallmentLedger(Boolean generateRentInstallmentLedger) {
		this.generateRentInstallmentLedger = generateRentInstallmentLedger;
	}

	public void setGenerateRentInstallmentLedgerByLine(Boolean generateRentInstallmentLedgerByLine) {
		this.generateRentInstallmentLedgerByLine = generateRentInstallmentLedgerByLine;
	}

	public void setGeneratedRERentLedgerBook(EntityReferenceData generatedRERentLedgerBook) {
		this.generatedRERentLedgerBook = generatedRERentLedgerBook;
	}

	public void setGeneratedRERentLedgerTerm(EntityReferenceData generatedRERentLedgerTerm) {
		this.generatedRERentLedgerTerm = generatedRERentLedgerTerm;
	}

	public void setInterestValCredit(DTOACCSideConfig interestValCredit) {
		this.interestValCredit = interestValCredit;
	}

	public void setInterestValDebit(DTOACCSideConfig interestValDebit) {
		this.interestValDebit = interestValDebit;
	}

	public void setIssuedCredit(DTOACCSideConfig issuedCredit) {
		this.issuedCredit = issuedCredit;
	}

	public void setIssuedDebit(DTOACCSideConfig issuedDebit) {
		this.issuedDebit = issuedDebit;
	}

	/**
	 * Same replacement rule as setConfigLineList: the caller's list is kept as is, and passing
	 * null makes getLegalEntityTaxes return null.
	 */
	public void setLegalEntityTaxes(
			java.util.List<com.alrito.modules.realestate.contracts.details.DTORealEstateTaxPlan> legalEntityTaxes) {
		this.legalEntityTaxes = legalEntityTaxes;
	}

	public void setLiquidCredit(DTOACCSideConfig liquidCredit) {
		this.liquidCredit = liquidCredit;
	}

	public void setLiquidDebit(DTOACCSideConfig liquidDebit) {
		this.liquidDebit = liquidDebit;
	}

	public void setLoanValCredit(DTOACCSideConfig loanValCredit) {
		this.loanValCredit = loanValCredit;
	}

	public void setLoanValDebit(DTOACCSideConfig loanValDebit) {
		this.loanValDebit = loanValDebit;
	}

	public void setManualCoding(Boolean manualCoding) {
		this.manualCoding = manualCoding;
	}

	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}

	public void setPaidValueCredit(DTOACCSideConfig paidValueCredit) {
		this.paidValueCredit = paidValueCredit;
	}

	public void setPaidValueDebit(DTOACCSideConfig paidValueDebit) {
		this.paidValueDebit = paidValueDebit;
	}

	public void setPayInstallmentsInOrder(Boolean payInstallmentsInOrder) {
		this.payInstallmentsInOrder = payInstallmentsInOrder;
	}

	public void setReceivedCredit(DTOACCSideConfig receivedCredit) {
		this.receivedCredit = receivedCredit;
	}

	public void setReceivedDebit(DTOACCSideConfig receivedDebit) {
		this.receivedDebit = receivedDebit;
	}

	/**
	 * Stores the String as given; no trimming, case change or value check happens here.
	 */
	public void setRentLedgerPeriodType(String rentLedgerPeriodType) {
		this.rentLedgerPeriodType = rentLedgerPeriodType;
	}

	public void setRentValueIncludeCommission(Boolean rentValueIncludeCommission) {
		this.rentValueIncludeCommission = rentValueIncludeCommission;
	}

	public void setSaveGeneratedLedgerAsDraft(Boolean saveGeneratedLedgerAsDraft) {
		this.saveGeneratedLedgerAsDraft = saveGeneratedLedgerAsDraft;
	}

	public void setShortenLedgerEffect(Boolean shortenLedgerEffect) {
		this.shortenLedgerEffect = shortenLedgerEffect;
	}

	public void setSplitInstallmentValueIfItSpansMoreThanTwoYears(
			Boolean splitInstallmentValueIfItSpansMoreThanTwoYears) {
		this.splitInstallmentValueIfItSpansMoreThanTwoYears = splitInstallmentValueIfItSpansMoreThanTwoYears;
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

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	/**
	 * The class defines no equals, hashCode or toString of its own, so anything beyond storing
	 * values must come from DTOTermConfig.
	 */
	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

}

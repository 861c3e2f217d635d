/*
 * Abstract JAXB-bound carrier for sales term settings that adds Boolean switches, DTOACCSideConfig
 * and EntityReferenceData references and two lists to DTOTermConfig. Each private field is reached
 * only through its getter and setter pair. Because the access type is PROPERTY, XML binding goes
 * through those same methods. No shown method checks or derives anything: values are stored and
 * returned exactly as given.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.realestate.contracts.details.DTORealEstateTaxPlan;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Being abstract, it is only ever created as a subclass. XmlRootElement lets such an object be
 * marshalled as a document root, with its properties read through the getters below.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsRESalesTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * The switches are Boolean wrappers, so each can be null as well as true or false. Each stays
	 * null until a setter or the XML binding assigns it, and code that unboxes one directly throws
	 * on null.
	 */
	private Boolean calcMaintenanceFromDetails;

	/**
	 * The collect fields come as numbered credit and debit pairs, 1 and 2. Like every
	 * DTOACCSideConfig field here, each is null until set.
	 */
	private DTOACCSideConfig collectCredit1;

	private DTOACCSideConfig collectCredit2;

	private DTOACCSideConfig collectDebit1;

	private DTOACCSideConfig collectDebit2;

	/**
	 * Starts as an empty list rather than null, so a new object can be appended to at once. The
	 * setter can still replace it with null.
	 */
	private List<DTOREOpeningSalesTermConfigLine> configLineList = new ArrayList<>();

	private Boolean considerPaidWithReservationPaidFromInstallments;

	private Boolean createAccEffectsForHandoveredDocumentsOnly;

	/**
	 * The credit2 and debit2 pair, and the fees, fees value, liquid, loan value and maintenance
	 * pairs below, are independent fields. Nothing in this class links or cross-checks them.
	 */
	private DTOACCSideConfig credit2;

	private DTOACCSideConfig debit2;

	private DTOACCSideConfig feesCredit;

	private DTOACCSideConfig feesDebit;

	private DTOACCSideConfig feesValCredit;

	private DTOACCSideConfig feesValDebit;

	private Boolean forcePriceList;

	private Boolean hasBuyer;

	/**
	 * These header discount references, like the pre-handover and tax references, are
	 * EntityReferenceData rather than DTOACCSideConfig, and they default to null.
	 */
	private EntityReferenceData hdrDiscountCredit;

	private EntityReferenceData hdrDiscountDebit;

	/**
	 * Also starts as an empty list, with the same rules as configLineList.
	 */
	private List<DTORealEstateTaxPlan> legalEntityTaxes = new ArrayList<>();

	private DTOACCSideConfig liquidCredit;

	private DTOACCSideConfig liquidDebit;

	private DTOACCSideConfig loanValCredit;

	private DTOACCSideConfig loanValDebit;

	private DTOACCSideConfig maintenanceCredit;

	private DTOACCSideConfig maintenanceDebit;

	private Boolean manualCoding;

	private Boolean mergeSimilarPaymentLines;

	private Boolean payInstallmentsInOrder;

	private EntityReferenceData preHandoverCredit;

	private EntityReferenceData preHandoverDebit;

	private Boolean preventAccEffectsForOtherFeesLines;

	private Boolean shortenLedgerEffect;

	/**
	 * tax1 and tax2 each have their own credit and debit reference. This class does not tie the
	 * numbered pairs to the entries in legalEntityTaxes.
	 */
	private EntityReferenceData tax1Credit;

	private EntityReferenceData tax1Debit;

	private EntityReferenceData tax2Credit;

	private EntityReferenceData tax2Debit;

	private Boolean validateInstallmentsTotal;

	/**
	 * Returns the wrapper as stored, possibly null; no default of false is applied here or in any
	 * of the Boolean getters.
	 */
	public Boolean getCalcMaintenanceFromDetails() {
		return calcMaintenanceFromDetails;
	}

	public DTOACCSideConfig getCollectCredit1() {
		return collectCredit1;
	}

	public DTOACCSideConfig getCollectCredit2() {
		return collectCredit2;
	}

	public DTOACCSideConfig getCollectDebit1() {
		return collectDebit1;
	}

	public DTOACCSideConfig getCollectDebit2() {
		return collectDebit2;
	}

	/**
	 * Returns the stored list itself, not a copy, so items a caller adds or removes show up in
	 * this object.
	 */
	public List<DTOREOpeningSalesTermConfigLine> getConfigLineList() {
		return configLineList;
	}

	public Boolean getConsiderPaidWithReservationPaidFromInstallments() {
		return considerPaidWithReservationPaidFromInstallments;
	}

	public Boolean getCreateAccEffectsForHandoveredDocumentsOnly() {
		return createAccEffectsForHandoveredDocumentsOnly;
	}

	public DTOACCSideConfig getCredit2() {
		return credit2;
	}

	public DTOACCSideConfig getDebit2() {
		return debit2;
	}

	public DTOACCSideConfig getFeesCredit() {
		return feesCredit;
	}

	public DTOACCSideConfig getFeesDebit() {
		return feesDebit;
	}

	public DTOACCSideConfig getFeesValCredit() {
		return feesValCredit;
	}

	public DTOACCSideConfig getFeesValDebit() {
		return feesValDebit;
	}

	public Boolean getForcePriceList() {
		return forcePriceList;
	}

	public Boolean getHasBuyer() {
		return hasBuyer;
	}

	public EntityReferenceData getHdrDiscountCredit() {
		return hdrDiscountCredit;
	}

	public EntityReferenceData getHdrDiscountDebit() {
		return hdrDiscountDebit;
	}

	/**
	 * Returns the live list, as with getConfigLineList; changes through it alter this object.
	 */
	public List<DTORealEstateTaxPlan> getLegalEntityTaxes() {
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

	public DTOACCSideConfig getMaintenanceCredit() {
		return maintenanceCredit;
	}

	public DTOACCSideConfig getMaintenanceDebit() {
		return maintenanceDebit;
	}

	public Boolean getManualCoding() {
		return manualCoding;
	}

	public Boolean getMergeSimilarPaymentLines() {
		return mergeSimilarPaymentLines;
	}

	public Boolean getPayInstallmentsInOrder() {
		return payInstallmentsInOrder;
	}

	public EntityReferenceData getPreHandoverCredit() {
		return preHandoverCredit;
	}

	public EntityReferenceData getPreHandoverDebit() {
		return preHandoverDebit;
	}

	public Boolean getPreventAccEffectsForOtherFeesLines() {
		return preventAccEffectsForOtherFeesLines;
	}

	public Boolean getShortenLedgerEffect() {
		return shortenLedgerEffect;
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

	public Boolean getValidateInstallmentsTotal() {
		return validateInstallmentsTotal;
	}

	/**
	 * Accepts null, which puts the switch back to its unset state; the other Boolean setters
	 * behave the same way.
	 */
	public void setCalcMaintenanceFromDetails(Boolean calcMaintenanceFromDetails) {
		this.calcMaintenanceFromDetails = calcMaintenanceFromDetails;
	}

	public void setCollectCredit1(DTOACCSideConfig collectCredit1) {
		this.collectCredit1 = collectCredit1;
	}

	public void setCollectCredit2(DTOACCSideConfig collectCredit2) {
		this.collectCredit2 = collectCredit2;
	}

	public void setCollectDebit1(DTOACCSideConfig collectDebit1) {
		this.collectDebit1 = collectDebit1;
	}

	public void setCollectDebit2(DTOACCSideConfig collectDebit2) {
		this.collectDebit2 = collectDebit2;
	}

	/**
	 * Keeps the caller's list reference as given, so later changes to that list are seen here.
	 * Passing null removes the empty default, and getConfigLineList then returns null.
	 */
	public void setConfigLineList(List<DTOREOpeningSalesTermConfigLine> configLineList) {
		this.configLineList = configLineList;
	}

	public void setConsiderPaidWithReservationPaidFromInstallments(Boolean considerPaidWithReservationPaidFromInstallments) {
		this.considerPaidWithReservationPaidFromInstallments = considerPaidWithReservationPaidFromInstallments;
	}

	public void setCreateAccEffectsForHandoveredDocumentsOnly(Boolean createAccEffectsForHandoveredDocumentsOnly) {
		this.createAccEffectsForHandoveredDocumentsOnly = createAccEffectsForHandoveredDocumentsOnly;
	}

	public void setCredit2(DTOACCSideConfig credit2) {
		this.credit2 = credit2;
	}

	public void setDebit2(DTOACCSideConfig debit2) {
		this.debit2 = debit2;
	}

	public void setFeesCredit(DTOACCSideConfig feesCredit) {
		this.feesCredit = feesCredit;
	}

	public void setFeesDebit(DTOACCSideConfig feesDebit) {
		this.feesDebit = feesDebit;
	}

	public void setFeesValCredit(DTOACCSideConfig feesValCredit) {
		this.feesValCredit = feesValCredit;
	}

	public void setFeesValDebit(DTOACCSideConfig feesValDebit) {
		this.feesValDebit = feesValDebit;
	}

	public void setForcePriceList(Boolean forcePriceList) {
		this.forcePriceList = forcePriceList;
	}

	public void setHasBuyer(Boolean hasBuyer) {
		this.hasBuyer = hasBuyer;
	}

	public void setHdrDiscountCredit(EntityReferenceData hdrDiscountCredit) {
		this.hdrDiscountCredit = hdrDiscountCredit;
	}

	public void setHdrDiscountDebit(EntityReferenceData hdrDiscountDebit) {
		this.hdrDiscountDebit = hdrDiscountDebit;
	}

	/**
	 * Stores the given reference as is, like setConfigLineList, so null replaces the empty default
	 * list.
	 */
	public void setLegalEntityTaxes(List<DTORealEstateTaxPlan> legalEntityTaxes) {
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

	public void setMaintenanceCredit(DTOACCSideConfig maintenanceCredit) {
		this.maintenanceCredit = maintenanceCredit;
	}

	public void setMaintenanceDebit(DTOACCSideConfig maintenanceDebit) {
		this.maintenanceDebit = maintenanceDebit;
	}

	public void setManualCoding(Boolean manualCoding) {
		this.manualCoding = manualCoding;
	}

	public void setMergeSimilarPaymentLines(Boolean mergeSimilarPaymentLines) {
		this.mergeSimilarPaymentLines = mergeSimilarPaymentLines;
	}

	public void setPayInstallmentsInOrder(Boolean payInstallmentsInOrder) {
		this.payInstallmentsInOrder = payInstallmentsInOrder;
	}

	public void setPreHandoverCredit(EntityReferenceData preHandoverCredit) {
		this.preHandoverCredit = preHandoverCredit;
	}

	public void setPreHandoverDebit(EntityReferenceData preHandoverDebit) {
		this.preHandoverDebit = preHandoverDebit;
	}

	public void setPreventAccEffectsForOtherFeesLines(Boolean preventAccEffectsForOtherFeesLines) {
		this.preventAccEffectsForOtherFeesLines = preventAccEffectsForOtherFeesLines;
	}

	public void setShortenLedgerEffect(Boolean shortenLedgerEffect) {
		this.shortenLedgerEffect = shortenLedgerEffect;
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

	public void setValidateInstallmentsTotal(Boolean validateInstallmentsTotal) {
		this.validateInstallmentsTotal = validateInstallmentsTotal;
	}
}

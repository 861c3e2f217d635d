/*
 * Holds a term configuration as a mutable bean: six nullable Boolean flags, ten DTOACCSideConfig
 * slots in credit/debit pairs, five EntityReferenceData references, two free strings and a list of
 * DTOREOpeningSalesTermConfigLine entries. Each accessor only reads or writes its own field, with
 * no validation, defaulting or cross-field check, so any rule linking these values must be
 * enforced by callers. The class is abstract over DTOTermConfig, so it is used only through a
 * subclass, and JAXB binds it to XML through its getter and setter pairs.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With PROPERTY access, JAXB binds each public getter/setter pair rather than the private fields,
 * so renaming or dropping one half of a pair changes or removes that element in the XML.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOREAbsCollectDocTermConfig extends DTOTermConfig implements Serializable {

    /**
     * These are Boolean wrappers, so each flag has three states: null until a setter or
     * unmarshalling supplies a value, then true or false; unboxing one while it is still null, as
     * in if (getEditableTaxes()), throws NullPointerException.
     */
    private Boolean allowCollectionFromFinishedContracts;
    private Boolean doNotApplyEffectsOnInstallments;
    private Boolean editableTaxes;
    private Boolean ignorePayInstallmentsInOrder;
    private Boolean splitInstallmentValueIfItSpansMoreThanTwoYears;
    private Boolean useInstallmentValueToUpdateTaxes;
    /**
     * Each slot is set on its own: nothing requires a Credit slot to be filled when its Debit
     * partner is, so a pair may be half set or both null.
     */
    private DTOACCSideConfig collectionDiscountCredit;
    private DTOACCSideConfig collectionDiscountDebit;
    private DTOACCSideConfig credit2;
    private DTOACCSideConfig credit;
    private DTOACCSideConfig debit2;
    private DTOACCSideConfig debit;
    private DTOACCSideConfig liquidCredit;
    private DTOACCSideConfig liquidDebit;
    private DTOACCSideConfig loanValCredit;
    private DTOACCSideConfig loanValDebit;
    /**
     * References are stored exactly as passed, including null, with no lookup or consistency
     * check.
     */
    private EntityReferenceData tax1Credit;
    private EntityReferenceData tax1Debit;
    private EntityReferenceData tax2Credit;
    private EntityReferenceData tax2Debit;
    private EntityReferenceData taxPlan;
    /**
     * This is the only field given a starting value; a fresh instance returns an empty list rather
     * than null, so callers can add lines straight away.
     */
    private List<DTOREOpeningSalesTermConfigLine> configLineList = new ArrayList<>();
    /**
     * Any text is accepted, including null or empty; this class enforces no set of allowed values.
     */
    private String installmentEffect;
    private String type;

    /**
     * JAXB calls this no-argument constructor to create the instance before filling it through the
     * setters, so every field except configLineList starts as null.
     */
    public GeneratedDTOREAbsCollectDocTermConfig() {
    }

    public Boolean getAllowCollectionFromFinishedContracts() {
        return this.allowCollectionFromFinishedContracts;
    }

    public Boolean getDoNotApplyEffectsOnInstallments() {
        return this.doNotApplyEffectsOnInstallments;
    }

    public Boolean getEditableTaxes() {
        return this.editableTaxes;
    }

    public Boolean getIgnorePayInstallmentsInOrder() {
        return this.ignorePayInstallmentsInOrder;
    }

    public Boolean getSplitInstallmentValueIfItSpansMoreThanTwoYears() {
        return this.splitInstallmentValueIfItSpansMoreThanTwoYears;
    }

    public Boolean getUseInstallmentValueToUpdateTaxes() {
        return this.useInstallmentValueToUpdateTaxes;
    }

    public DTOACCSideConfig getCollectionDiscountCredit() {
        return this.collectionDiscountCredit;
    }

    public DTOACCSideConfig getCollectionDiscountDebit() {
        return this.collectionDiscountDebit;
    }

    public DTOACCSideConfig getCredit() {
        return this.credit;
    }

    public DTOACCSideConfig getCredit2() {
        return this.credit2;
    }

    public DTOACCSideConfig getDebit() {
        return this.debit;
    }

    public DTOACCSideConfig getDebit2() {
        return this.debit2;
    }

    public DTOACCSideConfig getLiquidCredit() {
        return this.liquidCredit;
    }

    public DTOACCSideConfig getLiquidDebit() {
        return this.liquidDebit;
    }

    public DTOACCSideConfig getLoanValCredit() {
        return this.loanValCredit;
    }

    public DTOACCSideConfig getLoanValDebit() {
        return this.loanValDebit;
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

    public EntityReferenceData getTaxPlan() {
        return this.taxPlan;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object directly.
     */
    public List<DTOREOpeningSalesTermConfigLine> getConfigLineList() {
        return this.configLineList;
    }

    public String getInstallmentEffect() {
        return this.installmentEffect;
    }

    public String getType() {
        return this.type;
    }

    public void setAllowCollectionFromFinishedContracts(Boolean allowCollectionFromFinishedContracts) {
        this.allowCollectionFromFinishedContracts = allowCollectionFromFinishedContracts;
    }

    public void setCollectionDiscountCredit(DTOACCSideConfig collectionDiscountCredit) {
        this.collectionDiscountCredit = collectionDiscountCredit;
    }

    public void setCollectionDiscountDebit(DTOACCSideConfig collectionDiscountDebit) {
        this.collectionDiscountDebit = collectionDiscountDebit;
    }

    /**
     * Stores the reference as given, replacing the default list; passing null makes
     * getConfigLineList return null, and later changes to the caller's list show through here.
     */
    public void setConfigLineList(List<DTOREOpeningSalesTermConfigLine> configLineList) {
        this.configLineList = configLineList;
    }

    public void setCredit(DTOACCSideConfig credit) {
        this.credit = credit;
    }

    public void setCredit2(DTOACCSideConfig credit2) {
        this.credit2 = credit2;
    }

    public void setDebit(DTOACCSideConfig debit) {
        this.debit = debit;
    }

    public void setDebit2(DTOACCSideConfig debit2) {
        this.debit2 = debit2;
    }

    public void setDoNotApplyEffectsOnInstallments(Boolean doNotApplyEffectsOnInstallments) {
        this.doNotApplyEffectsOnInstallments = doNotApplyEffectsOnInstallments;
    }

    public void setEditableTaxes(Boolean editableTaxes) {
        this.editableTaxes = editableTaxes;
    }

    public void setIgnorePayInstallmentsInOrder(Boolean ignorePayInstallmentsInOrder) {
        this.ignorePayInstallmentsInOrder = ignorePayInstallmentsInOrder;
    }

    public void setInstallmentEffect(String installmentEffect) {
        this.installmentEffect = installmentEffect;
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

    public void setSplitInstallmentValueIfItSpansMoreThanTwoYears(Boolean splitInstallmentValueIfItSpansMoreThanTwoYears) {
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUseInstallmentValueToUpdateTaxes(Boolean useInstallmentValueToUpdateTaxes) {
        this.useInstallmentValueToUpdateTaxes = useInstallmentValueToUpdateTaxes;
    }
}

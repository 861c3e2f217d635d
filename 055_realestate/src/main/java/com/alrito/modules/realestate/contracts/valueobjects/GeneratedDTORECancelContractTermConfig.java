/*
 * Holds a term configuration as a mutable bean: four nullable Boolean flags, sixteen
 * DTOACCSideConfig slots in credit/debit pairs, eight EntityReferenceData references in
 * current-year and next-year credit/debit pairs, one free string and a list of
 * DTOREOpeningSalesTermConfigLine entries. Each accessor only reads or writes its own field, so
 * nothing here derives one value from another or checks that a pair is complete. Because it is
 * abstract over DTOTermConfig, it is reached only through a subclass and is bound to XML by JAXB
 * through its getter and setter pairs.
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
 * PROPERTY access makes JAXB use the public accessor pairs, not the private fields, so the XML
 * element names follow the getter and setter names.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTORECancelContractTermConfig extends DTOTermConfig implements Serializable {

    /**
     * Each flag is a Boolean wrapper that stays null until set, so callers must handle null before
     * unboxing; for example, if (getAllowUnpaidInstallments()) on a fresh instance throws
     * NullPointerException.
     */
    private Boolean allowUnpaidInstallments;
    private Boolean calcCurrentYearAndNextYearValueFromPaidRent;
    private Boolean deleteDraftLdegersAfterSave;
    private Boolean reCreateLedgersAfterDelete;
    /**
     * Credit and debit slots are filled independently; nothing here checks that both sides of a
     * pair are set, so code that reads one side must allow the other to be null.
     */
    private DTOACCSideConfig commissionCredit;
    private DTOACCSideConfig commissionDebit;
    /**
     * credit, debit, credit2, debit2, loanValCredit and loanValDebit repeat names used in the
     * other term configurations, but each class keeps its own copy, so changing one class never
     * affects the others.
     */
    private DTOACCSideConfig credit2;
    private DTOACCSideConfig credit;
    private DTOACCSideConfig debit2;
    private DTOACCSideConfig debit;
    private DTOACCSideConfig issuedCredit;
    private DTOACCSideConfig issuedDebit;
    private DTOACCSideConfig loanValCredit;
    private DTOACCSideConfig loanValDebit;
    private DTOACCSideConfig maintenanceCredit;
    private DTOACCSideConfig maintenanceDebit;
    private DTOACCSideConfig receivedCredit;
    private DTOACCSideConfig receivedDebit;
    private DTOACCSideConfig waterExpenseCredit;
    private DTOACCSideConfig waterExpenseDebit;
    /**
     * The eight year-split references are plain stored values; no accessor fills the next-year
     * side from the current-year side or the other way round.
     */
    private EntityReferenceData expenseForCurrentYearCredit;
    private EntityReferenceData expenseForCurrentYearDebit;
    private EntityReferenceData expenseForNextYearCredit;
    private EntityReferenceData expenseForNextYearDebit;
    private EntityReferenceData rentForCurrentYearCredit;
    private EntityReferenceData rentForCurrentYearDebit;
    private EntityReferenceData rentForNextYearCredit;
    private EntityReferenceData rentForNextYearDebit;
    /**
     * Starts as an empty list, so a fresh instance returns an empty list rather than null and
     * entries can be added without first calling the setter.
     */
    private List<DTOREOpeningSalesTermConfigLine> configLineList = new ArrayList<>();
    /**
     * Free text with no allowed-value check; null and the empty string are both accepted.
     */
    private String sendAs;

    /**
     * JAXB creates the instance through this empty constructor and then fills it through the
     * setters, so every field except configLineList begins as null.
     */
    public GeneratedDTORECancelContractTermConfig() {
    }

    public Boolean getAllowUnpaidInstallments() {
        return this.allowUnpaidInstallments;
    }

    public Boolean getCalcCurrentYearAndNextYearValueFromPaidRent() {
        return this.calcCurrentYearAndNextYearValueFromPaidRent;
    }

    public Boolean getDeleteDraftLdegersAfterSave() {
        return this.deleteDraftLdegersAfterSave;
    }

    public Boolean getReCreateLedgersAfterDelete() {
        return this.reCreateLedgersAfterDelete;
    }

    public DTOACCSideConfig getCommissionCredit() {
        return this.commissionCredit;
    }

    public DTOACCSideConfig getCommissionDebit() {
        return this.commissionDebit;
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

    public DTOACCSideConfig getIssuedCredit() {
        return this.issuedCredit;
    }

    public DTOACCSideConfig getIssuedDebit() {
        return this.issuedDebit;
    }

    public DTOACCSideConfig getLoanValCredit() {
        return this.loanValCredit;
    }

    public DTOACCSideConfig getLoanValDebit() {
        return this.loanValDebit;
    }

    public DTOACCSideConfig getMaintenanceCredit() {
        return this.maintenanceCredit;
    }

    public DTOACCSideConfig getMaintenanceDebit() {
        return this.maintenanceDebit;
    }

    public DTOACCSideConfig getReceivedCredit() {
        return this.receivedCredit;
    }

    public DTOACCSideConfig getReceivedDebit() {
        return this.receivedDebit;
    }

    public DTOACCSideConfig getWaterExpenseCredit() {
        return this.waterExpenseCredit;
    }

    public DTOACCSideConfig getWaterExpenseDebit() {
        return this.waterExpenseDebit;
    }

    public EntityReferenceData getExpenseForCurrentYearCredit() {
        return this.expenseForCurrentYearCredit;
    }

    public EntityReferenceData getExpenseForCurrentYearDebit() {
        return this.expenseForCurrentYearDebit;
    }

    public EntityReferenceData getExpenseForNextYearCredit() {
        return this.expenseForNextYearCredit;
    }

    public EntityReferenceData getExpenseForNextYearDebit() {
        return this.expenseForNextYearDebit;
    }

    public EntityReferenceData getRentForCurrentYearCredit() {
        return this.rentForCurrentYearCredit;
    }

    public EntityReferenceData getRentForCurrentYearDebit() {
        return this.rentForCurrentYearDebit;
    }

    public EntityReferenceData getRentForNextYearCredit() {
        return this.rentForNextYearCredit;
    }

    public EntityReferenceData getRentForNextYearDebit() {
        return this.rentForNextYearDebit;
    }

    /**
     * Returns the live list rather than a copy, so edits made through the result change this
     * configuration directly.
     */
    public List<DTOREOpeningSalesTermConfigLine> getConfigLineList() {
        return this.configLineList;
    }

    public String getSendAs() {
        return this.sendAs;
    }

    public void setAllowUnpaidInstallments(Boolean allowUnpaidInstallments) {
        this.allowUnpaidInstallments = allowUnpaidInstallments;
    }

    public void setCalcCurrentYearAndNextYearValueFromPaidRent(Boolean calcCurrentYearAndNextYearValueFromPaidRent) {
        this.calcCurrentYearAndNextYearValueFromPaidRent = calcCurrentYearAndNextYearValueFromPaidRent;
    }

    public void setCommissionCredit(DTOACCSideConfig commissionCredit) {
        this.commissionCredit = commissionCredit;
    }

    public void setCommissionDebit(DTOACCSideConfig commissionDebit) {
        this.commissionDebit = commissionDebit;
    }

    /**
     * Replaces the default list with the given reference, which may be null; the two objects then
     * share one list, so changes made on either side are visible to both.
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

    /**
     * JAXB derives this property's XML name from the accessor pair exactly as written, so renaming
     * the getter and setter changes the element name that existing XML must use.
     */
    public void setDeleteDraftLdegersAfterSave(Boolean deleteDraftLdegersAfterSave) {
        this.deleteDraftLdegersAfterSave = deleteDraftLdegersAfterSave;
    }

    public void setExpenseForCurrentYearCredit(EntityReferenceData expenseForCurrentYearCredit) {
        this.expenseForCurrentYearCredit = expenseForCurrentYearCredit;
    }

    public void setExpenseForCurrentYearDebit(EntityReferenceData expenseForCurrentYearDebit) {
        this.expenseForCurrentYearDebit = expenseForCurrentYearDebit;
    }

    public void setExpenseForNextYearCredit(EntityReferenceData expenseForNextYearCredit) {
        this.expenseForNextYearCredit = expenseForNextYearCredit;
    }

    public void setExpenseForNextYearDebit(EntityReferenceData expenseForNextYearDebit) {
        this.expenseForNextYearDebit = expenseForNextYearDebit;
    }

    public void setIssuedCredit(DTOACCSideConfig issuedCredit) {
        this.issuedCredit = issuedCredit;
    }

    public void setIssuedDebit(DTOACCSideConfig issuedDebit) {
        this.issuedDebit = issuedDebit;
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

    public void setReCreateLedgersAfterDelete(Boolean reCreateLedgersAfterDelete) {
        this.reCreateLedgersAfterDelete = reCreateLedgersAfterDelete;
    }

    public void setReceivedCredit(DTOACCSideConfig receivedCredit) {
        this.receivedCredit = receivedCredit;
    }

    public void setReceivedDebit(DTOACCSideConfig receivedDebit) {
        this.receivedDebit = receivedDebit;
    }

    public void setRentForCurrentYearCredit(EntityReferenceData rentForCurrentYearCredit) {
        this.rentForCurrentYearCredit = rentForCurrentYearCredit;
    }

    public void setRentForCurrentYearDebit(EntityReferenceData rentForCurrentYearDebit) {
        this.rentForCurrentYearDebit = rentForCurrentYearDebit;
    }

    public void setRentForNextYearCredit(EntityReferenceData rentForNextYearCredit) {
        this.rentForNextYearCredit = rentForNextYearCredit;
    }

    public void setRentForNextYearDebit(EntityReferenceData rentForNextYearDebit) {
        this.rentForNextYearDebit = rentForNextYearDebit;
    }

    public void setSendAs(String sendAs) {
        this.sendAs = sendAs;
    }

    public void setWaterExpenseCredit(DTOACCSideConfig waterExpenseCredit) {
        this.waterExpenseCredit = waterExpenseCredit;
    }

    public void setWaterExpenseDebit(DTOACCSideConfig waterExpenseDebit) {
        this.waterExpenseDebit = waterExpenseDebit;
    }
}

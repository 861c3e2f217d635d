/*
 * Holds a maintenance fund master record: four BigDecimal figures (remaining balance, collected
 * maintenance total, deposit total and project area) and three references (bank, bank account and
 * project). No method computes or checks the figures against each other. Any relation between
 * remainingBalance and the two totals holds only if the code that fills this DTO sets it that way.
 * All values are null until their setters run.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREMaintenanceFund extends MasterFileDTO implements Serializable {

    /**
     * Not derived here: setting either total leaves remainingBalance unchanged, and setting
     * remainingBalance leaves both totals unchanged.
     */
    private BigDecimal remainingBalance;
    private BigDecimal totalCollectedMaintenanceAmount;
    private BigDecimal totalMaintenanceDepositAmount;
    /**
     * A plain BigDecimal with no unit or range fixed in this class. A zero or negative area is
     * stored like any other value.
     */
    private BigDecimal totalProjectArea;
    /**
     * bank and bankAccount are separate references with nothing linking them. setBankAccount
     * accepts any account, whatever bank is currently set.
     */
    private EntityReferenceData bank;
    private EntityReferenceData bankAccount;
    private EntityReferenceData project;

    public BigDecimal getRemainingBalance() {
        return this.remainingBalance;
    }

    public BigDecimal getTotalCollectedMaintenanceAmount() {
        return this.totalCollectedMaintenanceAmount;
    }

    public BigDecimal getTotalMaintenanceDepositAmount() {
        return this.totalMaintenanceDepositAmount;
    }

    public BigDecimal getTotalProjectArea() {
        return this.totalProjectArea;
    }

    public EntityReferenceData getBank() {
        return this.bank;
    }

    public EntityReferenceData getBankAccount() {
        return this.bankAccount;
    }

    public EntityReferenceData getProject() {
        return this.project;
    }

    public void setBank(EntityReferenceData bank) {
        this.bank = bank;
    }

    public void setBankAccount(EntityReferenceData bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setProject(EntityReferenceData project) {
        this.project = project;
    }

    public void setRemainingBalance(BigDecimal remainingBalance) {
        this.remainingBalance = remainingBalance;
    }

    public void setTotalCollectedMaintenanceAmount(BigDecimal totalCollectedMaintenanceAmount) {
        this.totalCollectedMaintenanceAmount = totalCollectedMaintenanceAmount;
    }

    public void setTotalMaintenanceDepositAmount(BigDecimal totalMaintenanceDepositAmount) {
        this.totalMaintenanceDepositAmount = totalMaintenanceDepositAmount;
    }

    public void setTotalProjectArea(BigDecimal totalProjectArea) {
        this.totalProjectArea = totalProjectArea;
    }
}

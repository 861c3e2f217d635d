/*
 * Extends DTOTermConfig with eight EntityReferenceData references arranged as four credit and
 * debit pairs: distributedProfit, mainInvestorCommValue, managementProfitValue and
 * reinvestedProfit. Every member only reads or writes one field, and there are no defaults, so all
 * eight are null after construction. With PROPERTY access, JAXB maps each getter and setter pair
 * to a property named after it, so renaming a getter or setter also changes the bound name.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERevaluationDocTermConfig extends DTOTermConfig implements Serializable {

    /**
     * Each pair is stored as two independent fields; setting one side never touches its partner,
     * so a half-filled pair is possible and readers have to handle it.
     */
    private com.alrito.common.flatobjects.EntityReferenceData distributedProfitCredit;
    private com.alrito.common.flatobjects.EntityReferenceData distributedProfitDebit;
    private com.alrito.common.flatobjects.EntityReferenceData mainInvestorCommValueCredit;
    private com.alrito.common.flatobjects.EntityReferenceData mainInvestorCommValueDebit;
    private com.alrito.common.flatobjects.EntityReferenceData managementProfitValueCredit;
    private com.alrito.common.flatobjects.EntityReferenceData managementProfitValueDebit;
    private com.alrito.common.flatobjects.EntityReferenceData reinvestedProfitCredit;
    private com.alrito.common.flatobjects.EntityReferenceData reinvestedProfitDebit;

    /**
     * Leaves all fields null; a concrete subclass's constructor runs it, and values then arrive
     * only through the setters.
     */
    public GeneratedDTORERevaluationDocTermConfig() {
    }


    /**
     * Returns the same EntityReferenceData instance that was passed to the matching setter, not a
     * copy, or null if that setter was never called.
     */
    public com.alrito.common.flatobjects.EntityReferenceData getDistributedProfitCredit() {
        return this.distributedProfitCredit;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getDistributedProfitDebit() {
        return this.distributedProfitDebit;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getMainInvestorCommValueCredit() {
        return this.mainInvestorCommValueCredit;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getMainInvestorCommValueDebit() {
        return this.mainInvestorCommValueDebit;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getManagementProfitValueCredit() {
        return this.managementProfitValueCredit;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getManagementProfitValueDebit() {
        return this.managementProfitValueDebit;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getReinvestedProfitCredit() {
        return this.reinvestedProfitCredit;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getReinvestedProfitDebit() {
        return this.reinvestedProfitDebit;
    }

    /**
     * Accepts null, which clears the reference; there is no check against the debit side of the
     * pair.
     */
    public void setDistributedProfitCredit(com.alrito.common.flatobjects.EntityReferenceData reference) {
        this.distributedProfitCredit = reference;
    }

    public void setDistributedProfitDebit(com.alrito.common.flatobjects.EntityReferenceData reference) {
        this.distributedProfitDebit = reference;
    }

    public void setMainInvestorCommValueCredit(com.alrito.common.flatobjects.EntityReferenceData reference) {
        this.mainInvestorCommValueCredit = reference;
    }

    public void setMainInvestorCommValueDebit(com.alrito.common.flatobjects.EntityReferenceData reference) {
        this.mainInvestorCommValueDebit = reference;
    }

    public void setManagementProfitValueCredit(com.alrito.common.flatobjects.EntityReferenceData reference) {
        this.managementProfitValueCredit = reference;
    }

    public void setManagementProfitValueDebit(com.alrito.common.flatobjects.EntityReferenceData reference) {
        this.managementProfitValueDebit = reference;
    }

    public void setReinvestedProfitCredit(com.alrito.common.flatobjects.EntityReferenceData reference) {
        this.reinvestedProfitCredit = reference;
    }

    /**
     * Last of the eight setters; the order in which they are called has no effect, since none of
     * them reads another field.
     */
    public void setReinvestedProfitDebit(com.alrito.common.flatobjects.EntityReferenceData reference) {
        this.reinvestedProfitDebit = reference;
    }


}

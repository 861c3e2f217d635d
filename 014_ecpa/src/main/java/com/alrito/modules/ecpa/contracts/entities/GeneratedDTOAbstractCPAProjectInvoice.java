/*
 * Carries a project invoice's figures and links as a mutable, JAXB-bindable bean on top of the
 * shared document fields it inherits. Each property is a private field with a plain getter and
 * setter. No method computes, checks or relates one value to another, so discount stages, totals,
 * net value and taxes hold whatever the caller last set. Every field starts null, and XML binding
 * goes through the accessor pairs rather than the fields.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractCPAProjectInvoice extends DocumentFileDTO implements Serializable  {

    /**
     * The four afterDiscount and four discountNTotal fields form numbered stages. Nothing here
     * ties stage N to stage N+1 or to discountPercent and discountVal, so any arithmetic between
     * them lives with the caller.
     */
    private BigDecimal afterDiscount1;
    private BigDecimal afterDiscount2;
    private BigDecimal afterDiscount3;
    private BigDecimal afterDiscount4;
    private BigDecimal discount1Total;
    private BigDecimal discount2Total;
    private BigDecimal discount3Total;
    private BigDecimal discount4Total;
    private BigDecimal discountPercent;
    private BigDecimal discountVal;
    private BigDecimal netValue;
    private BigDecimal totalActualValue;
    private BigDecimal totalTaxes;
    /**
     * The capitalized field name does not change the bound property: with PROPERTY access JAXB
     * names it from getCollectOnEmployee/setCollectOnEmployee, giving collectOnEmployee, so
     * renaming the field alone would not alter the XML.
     */
    private Boolean CollectOnEmployee;
    /**
     * Boolean wrappers give three states: null, true and false. A caller that unboxes an unset
     * flag to boolean gets a NullPointerException.
     */
    private Boolean autoInvoice;
    private Boolean collectOnExpenseItem;
    /**
     * Held by reference: the setter stores and the getter returns the same object, so changes made
     * through it are seen by every holder; the same holds for the EntityReferenceData links below.
     */
    private DTOTaxAuthoritySysFields taxAuthoritySysFields;
    private EntityReferenceData customer;
    private EntityReferenceData fromProject;
    private EntityReferenceData toProject;
    /**
     * Nothing here keeps collectOn in step with the collectOnEmployee and collectOnExpenseItem
     * flags; each is set on its own.
     */
    private String collectOn;
    /**
     * Stored as given, with no format check; a null or empty identifier passes through unchanged.
     */
    private String ledgerTransReqId;

    /**
     * JAXB needs a no-argument constructor to build subclasses during unmarshalling; it leaves
     * every field null.
     */
    public GeneratedDTOAbstractCPAProjectInvoice() {
    }

    /**
     * Getters return the field directly, so a BigDecimal read here is the same immutable instance
     * the setter received.
     */
    public BigDecimal getAfterDiscount1() {
        return this.afterDiscount1;
    }

    public BigDecimal getAfterDiscount2() {
        return this.afterDiscount2;
    }

    public BigDecimal getAfterDiscount3() {
        return this.afterDiscount3;
    }

    public BigDecimal getAfterDiscount4() {
        return this.afterDiscount4;
    }

    public BigDecimal getDiscount1Total() {
        return this.discount1Total;
    }

    public BigDecimal getDiscount2Total() {
        return this.discount2Total;
    }

    public BigDecimal getDiscount3Total() {
        return this.discount3Total;
    }

    public BigDecimal getDiscount4Total() {
        return this.discount4Total;
    }

    public BigDecimal getDiscountPercent() {
        return this.discountPercent;
    }

    public BigDecimal getDiscountVal() {
        return this.discountVal;
    }

    public BigDecimal getNetValue() {
        return this.netValue;
    }

    public BigDecimal getTotalActualValue() {
        return this.totalActualValue;
    }

    public BigDecimal getTotalTaxes() {
        return this.totalTaxes;
    }

    public Boolean getAutoInvoice() {
        return this.autoInvoice;
    }

    /**
     * Reads the capitalized field; together with setCollectOnEmployee this pair defines the
     * collectOnEmployee property.
     */
    public Boolean getCollectOnEmployee() {
        return this.CollectOnEmployee;
    }

    public Boolean getCollectOnExpenseItem() {
        return this.collectOnExpenseItem;
    }

    public DTOTaxAuthoritySysFields getTaxAuthoritySysFields() {
        return this.taxAuthoritySysFields;
    }

    public EntityReferenceData getCustomer() {
        return this.customer;
    }

    public EntityReferenceData getFromProject() {
        return this.fromProject;
    }

    public EntityReferenceData getToProject() {
        return this.toProject;
    }

    public String getCollectOn() {
        return this.collectOn;
    }

    public String getLedgerTransReqId() {
        return this.ledgerTransReqId;
    }

    /**
     * Setters assign without validation, so null, negative or any-scale BigDecimal values are
     * accepted. With BigDecimal.equals, 1.0 and 1.00 differ; only compareTo treats them as equal.
     */
    public void setAfterDiscount1(BigDecimal afterDiscount1) {
        this.afterDiscount1 = afterDiscount1;
    }

    public void setAfterDiscount2(BigDecimal afterDiscount2) {
        this.afterDiscount2 = afterDiscount2;
    }

    public void setAfterDiscount3(BigDecimal afterDiscount3) {
        this.afterDiscount3 = afterDiscount3;
    }

    public void setAfterDiscount4(BigDecimal afterDiscount4) {
        this.afterDiscount4 = afterDiscount4;
    }

    public void setAutoInvoice(Boolean autoInvoice) {
        this.autoInvoice = autoInvoice;
    }

    public void setCollectOn(String collectOn) {
        this.collectOn = collectOn;
    }

    public void setCollectOnEmployee(Boolean CollectOnEmployee) {
        this.CollectOnEmployee = CollectOnEmployee;
    }

    public void setCollectOnExpenseItem(Boolean collectOnExpenseItem) {
        this.collectOnExpenseItem = collectOnExpenseItem;
    }

    public void setCustomer(EntityReferenceData customer) {
        this.customer = customer;
    }

    public void setDiscount1Total(BigDecimal discount1Total) {
        this.discount1Total = discount1Total;
    }

    public void setDiscount2Total(BigDecimal discount2Total) {
        this.discount2Total = discount2Total;
    }

    public void setDiscount3Total(BigDecimal discount3Total) {
        this.discount3Total = discount3Total;
    }

    public void setDiscount4Total(BigDecimal discount4Total) {
        this.discount4Total = discount4Total;
    }

    public void setDiscountPercent(BigDecimal discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setDiscountVal(BigDecimal discountVal) {
        this.discountVal = discountVal;
    }

    public void setFromProject(EntityReferenceData fromProject) {
        this.fromProject = fromProject;
    }

    public void setLedgerTransReqId(String ledgerTransReqId) {
        this.ledgerTransReqId = ledgerTransReqId;
    }

    public void setNetValue(BigDecimal netValue) {
        this.netValue = netValue;
    }

    public void setTaxAuthoritySysFields(DTOTaxAuthoritySysFields taxAuthoritySysFields) {
        this.taxAuthoritySysFields = taxAuthoritySysFields;
    }

    public void setToProject(EntityReferenceData toProject) {
        this.toProject = toProject;
    }

    public void setTotalActualValue(BigDecimal totalActualValue) {
        this.totalActualValue = totalActualValue;
    }

    public void setTotalTaxes(BigDecimal totalTaxes) {
        this.totalTaxes = totalTaxes;
    }

}

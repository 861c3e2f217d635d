/*
 * Abstract generated base for invoice term configuration that extends the common term config with
 * Boolean policy flags, a tax plan reference and many DTOACCSideConfig slots for cash, taxes and
 * discounts. Each value sits in a private field reached only through a matching getter and setter,
 * which JAXB uses under PROPERTY access. Concrete subclasses add nothing, so this class defines
 * everything serialized for an invoice term.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxesOtherSide;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Java serialization of this object also writes every non-null field, so each referenced type must
 * itself be Serializable for writing to succeed.
 */
@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMInvoiceTermConfig extends DTOTermConfig implements Serializable {
    // This Class Attributes must be defined here

    private Boolean allowEditingHdrTaxInDetails;
    /**
     * The flags are Boolean wrappers rather than primitives, so each one stays null until set; a
     * caller that unboxes one into a boolean without a null check gets a NullPointerException.
     */
    private Boolean allowPaymentMoreThanInvoiceAmount;
    /**
     * Each DTOACCSideConfig field is a separate reference that stays null until set, and no
     * default object is created here.
     */
    private DTOACCSideConfig approximationDiscount;
    private DTOACCSideConfig cash;
    /**
     * config is the only DTOInvEffectConfig property, kept apart from the accounting side slots.
     */
    private DTOInvEffectConfig config;
    private DTOACCSideConfig fifthDiscountAcc;
    /**
     * The discount account slots run from first through seventh as independent fields rather than
     * a list, so adding another means a new field plus its getter and setter.
     */
    private DTOACCSideConfig firstDiscountAcc;
    private DTOACCSideConfig fourthDiscountAcc;
    /**
     * tax, tax2, htax and htax2 are four separate side configs, and this class keeps no link
     * between them.
     */
    private DTOACCSideConfig htax2;
    private DTOACCSideConfig htax;
    private DTOACCSideConfig invoiceDiscount;
    private DTOACCSideConfig lineDiscount;
    private Boolean linkWithInvoiceLinesInAccountingDocument;
    private Boolean modifiableTax;
    private Boolean payInstallmentsInOrder;
    private DTOACCSideConfig secondDiscountAcc;
    private DTOACCSideConfig seventhDiscountAcc;
    private DTOACCSideConfig sixthDiscountAcc;
    private DTOACCSideConfig tax2;
    private DTOACCSideConfig tax;
    /**
     * taxPlan holds an EntityReferenceData reference, not an embedded tax plan object.
     */
    private EntityReferenceData taxPlan;
    /**
     * Nothing in this class ties taxable to the tax fields; setting it to false leaves the tax
     * side configs as they were.
     */
    private Boolean taxable;
    private DTOTaxesOtherSide taxesOtherSide;
    private DTOACCSideConfig thirdDiscountAcc;

    public Boolean getAllowEditingHdrTaxInDetails() {
        return this.allowEditingHdrTaxInDetails;
    }

    public Boolean getAllowPaymentMoreThanInvoiceAmount() {
        return this.allowPaymentMoreThanInvoiceAmount;
    }

    /**
     * Getters return the stored reference itself, so a caller that changes a returned side config
     * changes this object's state too.
     */
    public DTOACCSideConfig getApproximationDiscount() {
        return this.approximationDiscount;
    }

    public DTOACCSideConfig getCash() {
        return this.cash;
    }

    public DTOInvEffectConfig getConfig() {
        return this.config;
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

    public Boolean getLinkWithInvoiceLinesInAccountingDocument() {
        return this.linkWithInvoiceLinesInAccountingDocument;
    }

    public Boolean getModifiableTax() {
        return this.modifiableTax;
    }

    public Boolean getPayInstallmentsInOrder() {
        return this.payInstallmentsInOrder;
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

    public EntityReferenceData getTaxPlan() {
        return this.taxPlan;
    }

    public Boolean getTaxable() {
        return this.taxable;
    }

    public DTOTaxesOtherSide getTaxesOtherSide() {
        return this.taxesOtherSide;
    }

    public DTOACCSideConfig getThirdDiscountAcc() {
        return this.thirdDiscountAcc;
    }

    /**
     * Setters only assign, with no validation, defaulting or null checks, so any combination of
     * flags and configs can be stored, including nulls.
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

    public void setLineDiscount(DTOACCSideConfig lineDiscount) {
        this.lineDiscount = lineDiscount;
    }

    public void setLinkWithInvoiceLinesInAccountingDocument(Boolean linkWithInvoiceLinesInAccountingDocument) {
        this.linkWithInvoiceLinesInAccountingDocument = linkWithInvoiceLinesInAccountingDocument;
    }

    public void setModifiableTax(Boolean modifiableTax) {
        this.modifiableTax = modifiableTax;
    }

    public void setPayInstallmentsInOrder(Boolean payInstallmentsInOrder) {
        this.payInstallmentsInOrder = payInstallmentsInOrder;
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
}

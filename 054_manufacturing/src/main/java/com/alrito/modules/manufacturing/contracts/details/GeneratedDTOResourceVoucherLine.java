/*
 * Extends DTOAbstractResourceLine with four DTOMoneyEffectDetails tax entries, the rate, total and
 * totalAfterTaxes amounts, an operation reference, two sequence numbers and a source line id.
 * Every value is a JAXB-bound getter and setter pair that stores what it is given and computes
 * nothing. The totals are therefore only as consistent as the caller makes them.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOResourceVoucherLine extends DTOAbstractResourceLine implements Serializable {
    /**
     * The four tax slots are separate fields with no ordering or summing between them; a slot that
     * is never set stays null.
     */
    private DTOMoneyEffectDetails tax1;
    private DTOMoneyEffectDetails tax2;
    private DTOMoneyEffectDetails tax3;
    private DTOMoneyEffectDetails tax4;
    /**
     * total and totalAfterTaxes are set independently, and neither is derived from rate or from
     * the tax entries. With a total of 100 and taxes of 14, the stored totalAfterTaxes is whatever
     * was set, not 114.
     */
    private BigDecimal rate;
    private BigDecimal total;
    private BigDecimal totalAfterTaxes;
    private EntityReferenceData operation;
    /**
     * operationSeq and resourceSeq are boxed Integers that may be null. Compare them with equals,
     * because == on two Integer values of 200 can be false outside the cached range of -128 to
     * 127.
     */
    private Integer operationSeq;
    private Integer resourceSeq;
    private String sourceLineId;

    public GeneratedDTOResourceVoucherLine() {
    }

    public BigDecimal getRate() {
        return this.rate;
    }

    public BigDecimal getTotal() {
        return this.total;
    }

    public BigDecimal getTotalAfterTaxes() {
        return this.totalAfterTaxes;
    }

    public DTOMoneyEffectDetails getTax1() {
        return this.tax1;
    }

    public DTOMoneyEffectDetails getTax2() {
        return this.tax2;
    }

    public DTOMoneyEffectDetails getTax3() {
        return this.tax3;
    }

    public DTOMoneyEffectDetails getTax4() {
        return this.tax4;
    }

    public EntityReferenceData getOperation() {
        return this.operation;
    }

    public Integer getOperationSeq() {
        return this.operationSeq;
    }

    public Integer getResourceSeq() {
        return this.resourceSeq;
    }

    public String getSourceLineId() {
        return this.sourceLineId;
    }

    public void setOperation(EntityReferenceData operation) {
        this.operation = operation;
    }

    public void setOperationSeq(Integer operationSeq) {
        this.operationSeq = operationSeq;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setResourceSeq(Integer resourceSeq) {
        this.resourceSeq = resourceSeq;
    }

    /**
     * sourceLineId is stored as passed, with no check that it matches any line.
     */
    public void setSourceLineId(String sourceLineId) {
        this.sourceLineId = sourceLineId;
    }

    public void setTax1(DTOMoneyEffectDetails tax1) {
        this.tax1 = tax1;
    }

    public void setTax2(DTOMoneyEffectDetails tax2) {
        this.tax2 = tax2;
    }

    public void setTax3(DTOMoneyEffectDetails tax3) {
        this.tax3 = tax3;
    }

    public void setTax4(DTOMoneyEffectDetails tax4) {
        this.tax4 = tax4;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setTotalAfterTaxes(BigDecimal totalAfterTaxes) {
        this.totalAfterTaxes = totalAfterTaxes;
    }
}

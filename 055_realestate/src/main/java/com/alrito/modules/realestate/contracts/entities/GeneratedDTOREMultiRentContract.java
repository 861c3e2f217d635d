/*
 * Describes a multi-line rent contract as a document transfer object: a buyer reference, a flag
 * for Hijri dates, a yearly discount, a rent values object and a list of contract lines. The date
 * range appears twice, once as a DTOTimePeriod and once as separate fromDate and toDate fields.
 * Setters store values as given, with no check that fromDate comes before toDate or that period
 * agrees with either date.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREMultiRentContract extends DocumentFileDTO implements Serializable {

    /**
     * Null until set. The class does not apply this discount to values or lines, so it takes
     * effect only where other code reads it.
     */
    private BigDecimal yearlyDiscount;
    /**
     * A Boolean wrapper, so null stays distinct from false. Unboxing a null value into a boolean
     * throws NullPointerException.
     */
    private Boolean datesInHijri;
    private com.alrito.modules.realestate.contracts.valueobjects.DTORentContractValues values;
    private DTOTimePeriod period;
    /**
     * java.util.Date is mutable and is stored by reference. Changing the Date after passing it to
     * setFromDate, or changing what getFromDate returns, also changes this DTO. The same holds for
     * toDate.
     */
    private java.util.Date fromDate;
    private java.util.Date toDate;
    private EntityReferenceData buyer;
    /**
     * Begins as an empty ArrayList, and getLines hands back this same object. setLines swaps in
     * the caller's list, or null, without copying it.
     */
    private List<com.alrito.modules.realestate.contracts.details.DTOREMultiRentContrLine> lines = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREMultiRentContrLine>();

    public BigDecimal getYearlyDiscount() {
        return this.yearlyDiscount;
    }

    public Boolean getDatesInHijri() {
        return this.datesInHijri;
    }

    public com.alrito.modules.realestate.contracts.valueobjects.DTORentContractValues getValues() {
        return this.values;
    }

    public DTOTimePeriod getPeriod() {
        return this.period;
    }

    public java.util.Date getFromDate() {
        return this.fromDate;
    }

    public java.util.Date getToDate() {
        return this.toDate;
    }

    public EntityReferenceData getBuyer() {
        return this.buyer;
    }

    public List<com.alrito.modules.realestate.contracts.details.DTOREMultiRentContrLine> getLines() {
        return this.lines;
    }

    public void setBuyer(EntityReferenceData buyer) {
        this.buyer = buyer;
    }

    public void setDatesInHijri(Boolean datesInHijri) {
        this.datesInHijri = datesInHijri;
    }

    public void setFromDate(java.util.Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setLines(List<com.alrito.modules.realestate.contracts.details.DTOREMultiRentContrLine> lines) {
        this.lines = lines;
    }

    public void setPeriod(DTOTimePeriod period) {
        this.period = period;
    }

    public void setToDate(java.util.Date toDate) {
        this.toDate = toDate;
    }

    public void setValues(com.alrito.modules.realestate.contracts.valueobjects.DTORentContractValues values) {
        this.values = values;
    }

    public void setYearlyDiscount(BigDecimal yearlyDiscount) {
        this.yearlyDiscount = yearlyDiscount;
    }
}

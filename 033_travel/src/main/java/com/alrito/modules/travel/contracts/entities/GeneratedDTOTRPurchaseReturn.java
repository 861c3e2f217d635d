/*
 * Holds the line collections of a purchase return, over DTOAbsTRPurchaseDocument, as an abstract,
 * Serializable DTO that JAXB binds through its getter and setter pairs. It has the same five
 * collections as the purchase invoice, but its schedule lines use DTOTRPurchaseSchedulePayLine
 * rather than a type specific to returns. Every list begins empty, getters return the stored list,
 * and setters replace it with the given reference.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.modules.travel.contracts.details.DTOTRPurchaseReturnExternalPayLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseReturnLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseReturnPaymentLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseReturnStandardTermsLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseSchedulePayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Purchase Return Invoice
 **/

@SuppressWarnings("unused")
@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOTRPurchaseReturn extends DTOAbsTRPurchaseDocument implements Serializable {

    /**
     * Each list is created at construction, so code can call add on a getter's result straight
     * away without a null check.
     */
    private List<DTOTRPurchaseReturnExternalPayLine> externalPaymentLines = new ArrayList<>();
    private List<DTOTRPurchaseReturnLine> details = new ArrayList<>();
    private List<DTOTRPurchaseReturnPaymentLine> paymentLines = new ArrayList<>();
    private List<DTOTRPurchaseReturnStandardTermsLine> termLines = new ArrayList<>();
    /**
     * This field is typed as DTOTRPurchaseSchedulePayLine, so setScheduleLines must be given a
     * list of that same type.
     */
    private List<DTOTRPurchaseSchedulePayLine> scheduleLines = new ArrayList<>();

    public List<DTOTRPurchaseReturnExternalPayLine> getExternalPaymentLines() {
        return externalPaymentLines;
    }

    public List<DTOTRPurchaseReturnLine> getDetails() {
        return details;
    }

    public List<DTOTRPurchaseReturnPaymentLine> getPaymentLines() {
        return paymentLines;
    }

    public List<DTOTRPurchaseReturnStandardTermsLine> getTermLines() {
        return termLines;
    }

    /**
     * Returns the stored list itself, so any schedule line added to the result becomes part of
     * this return.
     */
    public List<DTOTRPurchaseSchedulePayLine> getScheduleLines() {
        return scheduleLines;
    }

    public void setDetails(List<DTOTRPurchaseReturnLine> details) {
        this.details = details;
    }

    public void setExternalPaymentLines(List<DTOTRPurchaseReturnExternalPayLine> externalPaymentLines) {
        this.externalPaymentLines = externalPaymentLines;
    }

    public void setPaymentLines(List<DTOTRPurchaseReturnPaymentLine> paymentLines) {
        this.paymentLines = paymentLines;
    }

    /**
     * Assigns the caller's list as it is; a null argument leaves getScheduleLines returning null.
     */
    public void setScheduleLines(List<DTOTRPurchaseSchedulePayLine> scheduleLines) {
        this.scheduleLines = scheduleLines;
    }

    public void setTermLines(List<DTOTRPurchaseReturnStandardTermsLine> termLines) {
        this.termLines = termLines;
    }

}

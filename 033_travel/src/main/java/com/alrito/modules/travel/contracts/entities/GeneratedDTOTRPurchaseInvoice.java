/*
 * Holds the line collections of a purchase invoice, on top of the fields inherited from
 * DTOAbsTRPurchaseDocument, as an abstract DTO that can be bound by JAXB and is Serializable. Each
 * of the five collections starts as an empty ArrayList, so a new instance returns empty lists
 * rather than null. With XmlAccessType.PROPERTY, JAXB maps the object through its getter and
 * setter pairs, so renaming one of them changes or drops its XML element. Getters hand out the
 * stored list itself, and setters replace it with the given reference.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.modules.travel.contracts.details.DTOTRPurchaseInvExternalPayLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseInvScheduledPayLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseInvStandardTermsLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseInvoiceLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Purchase Invoice
 **/

@SuppressWarnings("unused")
@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOTRPurchaseInvoice extends DTOAbsTRPurchaseDocument implements Serializable {

    /**
     * The empty-list initialisers keep every getter non-null until a setter is called with null,
     * after which that getter returns null.
     */
    private List<DTOTRPurchaseInvExternalPayLine> externalPaymentLines = new ArrayList<>();
    private List<DTOTRPurchaseInvScheduledPayLine> scheduleLines = new ArrayList<>();
    private List<DTOTRPurchaseInvStandardTermsLine> termLines = new ArrayList<>();
    private List<DTOTRPurchaseInvoiceLine> details = new ArrayList<>();
    private List<DTOTRPurchaseInvoicePaymentLine> paymentLines = new ArrayList<>();

    /**
     * Returns the live list, so adding to it changes this invoice directly with no copy in
     * between.
     */
    public List<DTOTRPurchaseInvExternalPayLine> getExternalPaymentLines() {
        return externalPaymentLines;
    }

    public List<DTOTRPurchaseInvScheduledPayLine> getScheduleLines() {
        return scheduleLines;
    }

    public List<DTOTRPurchaseInvStandardTermsLine> getTermLines() {
        return termLines;
    }

    public List<DTOTRPurchaseInvoiceLine> getDetails() {
        return details;
    }

    public List<DTOTRPurchaseInvoicePaymentLine> getPaymentLines() {
        return paymentLines;
    }

    /**
     * Stores the reference without copying it, so later changes the caller makes through that list
     * show up here.
     */
    public void setDetails(List<DTOTRPurchaseInvoiceLine> details) {
        this.details = details;
    }

    public void setExternalPaymentLines(List<DTOTRPurchaseInvExternalPayLine> externalPaymentLines) {
        this.externalPaymentLines = externalPaymentLines;
    }

    public void setPaymentLines(List<DTOTRPurchaseInvoicePaymentLine> paymentLines) {
        this.paymentLines = paymentLines;
    }

    public void setScheduleLines(List<DTOTRPurchaseInvScheduledPayLine> scheduleLines) {
        this.scheduleLines = scheduleLines;
    }

    public void setTermLines(List<DTOTRPurchaseInvStandardTermsLine> termLines) {
        this.termLines = termLines;
    }

}

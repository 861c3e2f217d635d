/*
 * Holds the line collections of a travel sales invoice, over the fields of DTOAbsTRSalesDocument,
 * as an abstract, Serializable DTO that JAXB binds through its properties. Its five collections
 * mirror those of the purchase invoice but use sales line types. Each list starts empty, getters
 * return the stored list, and setters swap in the given reference.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.modules.travel.contracts.details.DTOTRSalesInvoiceExternalPayLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesInvoiceLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesInvoicePaymentLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesInvoiceSchedulePayLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesInvoiceStandardTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Travel Sales Invoice
 **/

@SuppressWarnings("unused")
@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOTRSalesInvoice extends DTOAbsTRSalesDocument implements Serializable {

    /**
     * Initialising every list at construction means a new invoice reports zero lines instead of
     * null, until a setter is given null.
     */
    private List<DTOTRSalesInvoiceExternalPayLine> externalPaymentLines = new ArrayList<>();
    private List<DTOTRSalesInvoiceLine> details = new ArrayList<>();
    private List<DTOTRSalesInvoicePaymentLine> paymentLines = new ArrayList<>();
    private List<DTOTRSalesInvoiceSchedulePayLine> scheduleLines = new ArrayList<>();
    private List<DTOTRSalesInvoiceStandardTermLine> termLines = new ArrayList<>();

    /**
     * Returns the field itself, so lines added through it belong to this invoice without any
     * setter call.
     */
    public List<DTOTRSalesInvoiceExternalPayLine> getExternalPaymentLines() {
        return externalPaymentLines;
    }

    public List<DTOTRSalesInvoiceLine> getDetails() {
        return details;
    }

    public List<DTOTRSalesInvoicePaymentLine> getPaymentLines() {
        return paymentLines;
    }

    public List<DTOTRSalesInvoiceSchedulePayLine> getScheduleLines() {
        return scheduleLines;
    }

    public List<DTOTRSalesInvoiceStandardTermLine> getTermLines() {
        return termLines;
    }

    /**
     * No copy is made, so the caller and this invoice share one list after the call.
     */
    public void setDetails(List<DTOTRSalesInvoiceLine> details) {
        this.details = details;
    }

    public void setExternalPaymentLines(List<DTOTRSalesInvoiceExternalPayLine> externalPaymentLines) {
        this.externalPaymentLines = externalPaymentLines;
    }

    public void setPaymentLines(List<DTOTRSalesInvoicePaymentLine> paymentLines) {
        this.paymentLines = paymentLines;
    }

    public void setScheduleLines(List<DTOTRSalesInvoiceSchedulePayLine> scheduleLines) {
        this.scheduleLines = scheduleLines;
    }

    public void setTermLines(List<DTOTRSalesInvoiceStandardTermLine> termLines) {
        this.termLines = termLines;
    }

}

/*
 * Holds the line collections of a travel sales return, over DTOAbsTRSalesDocument, as an abstract,
 * Serializable DTO that JAXB binds through its properties. It carries five collections like the
 * sales invoice, with line types specific to returns, including DTOTRSalesReturnTermLine for the
 * term lines. Every list begins empty, getters return the stored list, and setters replace it.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.modules.travel.contracts.details.DTOTRSalesReturnExternalPayLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesReturnLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesReturnPaymentLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesReturnSchedulePayLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesReturnTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Travel Sales Return
 **/

@SuppressWarnings("unused")
@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOTRSalesReturn extends DTOAbsTRSalesDocument implements Serializable {

    /**
     * Each list is created along with the object, so a return with no lines yields empty lists
     * rather than null until a setter is given null.
     */
    private List<DTOTRSalesReturnExternalPayLine> externalPaymentLines = new ArrayList<>();
    private List<DTOTRSalesReturnLine> details = new ArrayList<>();
    private List<DTOTRSalesReturnPaymentLine> paymentLines = new ArrayList<>();
    private List<DTOTRSalesReturnSchedulePayLine> scheduleLines = new ArrayList<>();
    private List<DTOTRSalesReturnTermLine> termLines = new ArrayList<>();

    /**
     * Changing the returned list changes this return directly, since no copy is made.
     */
    public List<DTOTRSalesReturnExternalPayLine> getExternalPaymentLines() {
        return externalPaymentLines;
    }

    public List<DTOTRSalesReturnLine> getDetails() {
        return details;
    }

    public List<DTOTRSalesReturnPaymentLine> getPaymentLines() {
        return paymentLines;
    }

    public List<DTOTRSalesReturnSchedulePayLine> getScheduleLines() {
        return scheduleLines;
    }

    public List<DTOTRSalesReturnTermLine> getTermLines() {
        return termLines;
    }

    public void setDetails(List<DTOTRSalesReturnLine> details) {
        this.details = details;
    }

    public void setExternalPaymentLines(List<DTOTRSalesReturnExternalPayLine> externalPaymentLines) {
        this.externalPaymentLines = externalPaymentLines;
    }

    public void setPaymentLines(List<DTOTRSalesReturnPaymentLine> paymentLines) {
        this.paymentLines = paymentLines;
    }

    public void setScheduleLines(List<DTOTRSalesReturnSchedulePayLine> scheduleLines) {
        this.scheduleLines = scheduleLines;
    }

    /**
     * Stores the given reference, so later additions made through the caller's list appear here
     * too.
     */
    public void setTermLines(List<DTOTRSalesReturnTermLine> termLines) {
        this.termLines = termLines;
    }

}

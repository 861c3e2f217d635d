/*
 * Holds the line collections of a travel sales order, over DTOAbsTRSalesDocument, as an abstract,
 * Serializable DTO that JAXB binds through its getter and setter pairs. Like the purchase order,
 * it has four collections and no payment-line list. The lists start empty, getters return them
 * directly, and setters replace them by reference.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.modules.travel.contracts.details.DTOTRSalesOrderExternalPayLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesOrderLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesOrderSchedulePayLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesOrderStandardTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Travel Sales Order
 **/

@SuppressWarnings("unused")
@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOTRSalesOrder extends DTOAbsTRSalesDocument implements Serializable {

    /**
     * The empty ArrayList initialisers let callers append lines to a new order without first
     * calling a setter.
     */
    private List<DTOTRSalesOrderExternalPayLine> externalPaymentLines = new ArrayList<>();
    private List<DTOTRSalesOrderLine> details = new ArrayList<>();
    private List<DTOTRSalesOrderSchedulePayLine> scheduleLines = new ArrayList<>();
    private List<DTOTRSalesOrderStandardTermLine> termLines = new ArrayList<>();

    public List<DTOTRSalesOrderExternalPayLine> getExternalPaymentLines() {
        return externalPaymentLines;
    }

    public List<DTOTRSalesOrderLine> getDetails() {
        return details;
    }

    public List<DTOTRSalesOrderSchedulePayLine> getScheduleLines() {
        return scheduleLines;
    }

    public List<DTOTRSalesOrderStandardTermLine> getTermLines() {
        return termLines;
    }

    /**
     * Replaces the whole details list by reference, so a list obtained earlier from getDetails is
     * no longer the one this order holds.
     */
    public void setDetails(List<DTOTRSalesOrderLine> details) {
        this.details = details;
    }

    public void setExternalPaymentLines(List<DTOTRSalesOrderExternalPayLine> externalPaymentLines) {
        this.externalPaymentLines = externalPaymentLines;
    }

    public void setScheduleLines(List<DTOTRSalesOrderSchedulePayLine> scheduleLines) {
        this.scheduleLines = scheduleLines;
    }

    public void setTermLines(List<DTOTRSalesOrderStandardTermLine> termLines) {
        this.termLines = termLines;
    }

}

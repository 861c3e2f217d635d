/*
 * Holds the line collections of a purchase order, over the fields of DTOAbsTRPurchaseDocument, as
 * an abstract DTO that is Serializable and that JAXB binds through its properties. Unlike the
 * purchase invoice and the purchase return, it carries four collections and no payment-line list.
 * Each list begins empty, getters return the stored list, and setters replace it.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.modules.travel.contracts.details.DTOTRPurchaseOrderExternalPayLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseOrderLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseOrderSchedulePayLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseOrderStandardTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Purchase Order
 **/

@SuppressWarnings("unused")
@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOTRPurchaseOrder extends DTOAbsTRPurchaseDocument implements Serializable {

    /**
     * Because each list starts as an empty ArrayList, a new order reads as having zero lines
     * rather than null; passing null to a setter undoes that.
     */
    private List<DTOTRPurchaseOrderExternalPayLine> externalPaymentLines = new ArrayList<>();
    private List<DTOTRPurchaseOrderLine> details = new ArrayList<>();
    private List<DTOTRPurchaseOrderSchedulePayLine> scheduleLines = new ArrayList<>();
    private List<DTOTRPurchaseOrderStandardTermLine> termLines = new ArrayList<>();

    public List<DTOTRPurchaseOrderExternalPayLine> getExternalPaymentLines() {
        return externalPaymentLines;
    }

    /**
     * Callers that add lines do so through this returned list, which is the field itself.
     */
    public List<DTOTRPurchaseOrderLine> getDetails() {
        return details;
    }

    public List<DTOTRPurchaseOrderSchedulePayLine> getScheduleLines() {
        return scheduleLines;
    }

    public List<DTOTRPurchaseOrderStandardTermLine> getTermLines() {
        return termLines;
    }

    public void setDetails(List<DTOTRPurchaseOrderLine> details) {
        this.details = details;
    }

    public void setExternalPaymentLines(List<DTOTRPurchaseOrderExternalPayLine> externalPaymentLines) {
        this.externalPaymentLines = externalPaymentLines;
    }

    public void setScheduleLines(List<DTOTRPurchaseOrderSchedulePayLine> scheduleLines) {
        this.scheduleLines = scheduleLines;
    }

    public void setTermLines(List<DTOTRPurchaseOrderStandardTermLine> termLines) {
        this.termLines = termLines;
    }

}

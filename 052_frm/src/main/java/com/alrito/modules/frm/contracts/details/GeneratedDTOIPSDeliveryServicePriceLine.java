/*
 * Holds one price row on top of DTODetailLineWithAdditional: a price for the first shipment, a
 * price for the other shipments, a fromDate–toDate range and a mailClass reference. JAXB access is
 * PROPERTY, so it binds each getter/setter pair. Every accessor only stores or returns its field,
 * with no checks.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSDeliveryServicePriceLine extends DTODetailLineWithAdditional implements Serializable {
    private BigDecimal firstShipmentPrice;
    private BigDecimal otherShipmentsPrice;
    /**
     * The Date getters and setters pass the same mutable instance, so changing a returned Date
     * also changes this row's range.
     */
    private Date fromDate;
    private Date toDate;
    private EntityReferenceData mailClass;

    public BigDecimal getFirstShipmentPrice() {
        return firstShipmentPrice;
    }

    public BigDecimal getOtherShipmentsPrice() {
        return otherShipmentsPrice;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public EntityReferenceData getMailClass() {
        return mailClass;
    }

    public void setFirstShipmentPrice(BigDecimal firstShipmentPrice) {
        this.firstShipmentPrice = firstShipmentPrice;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setMailClass(EntityReferenceData mailClass) {
        this.mailClass = mailClass;
    }

    public void setOtherShipmentsPrice(BigDecimal otherShipmentsPrice) {
        this.otherShipmentsPrice = otherShipmentsPrice;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

}

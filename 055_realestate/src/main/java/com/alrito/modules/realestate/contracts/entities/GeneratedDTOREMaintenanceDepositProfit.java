/*
 * Carries a maintenance deposit profit record as a document transfer object: an amount, a
 * reference to a maintenance fund and a ledgerTransReqId string. Each one is read and written
 * through a plain getter and setter pair, which JAXB binds as an XML property because the access
 * type is PROPERTY.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREMaintenanceDepositProfit extends DocumentFileDTO implements Serializable {

    /**
     * Null until set. No scale, sign or rounding is enforced, so whatever BigDecimal the caller
     * passes is kept exactly as given.
     */
    private BigDecimal maintenanceDepositProfit;
    private EntityReferenceData maintenanceFund;
    private String ledgerTransReqId;

    public BigDecimal getMaintenanceDepositProfit() {
        return this.maintenanceDepositProfit;
    }

    public EntityReferenceData getMaintenanceFund() {
        return this.maintenanceFund;
    }

    public String getLedgerTransReqId() {
        return this.ledgerTransReqId;
    }

    public void setLedgerTransReqId(String ledgerTransReqId) {
        this.ledgerTransReqId = ledgerTransReqId;
    }

    public void setMaintenanceDepositProfit(BigDecimal maintenanceDepositProfit) {
        this.maintenanceDepositProfit = maintenanceDepositProfit;
    }

    public void setMaintenanceFund(EntityReferenceData maintenanceFund) {
        this.maintenanceFund = maintenanceFund;
    }
}

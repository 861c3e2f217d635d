/*
 * Carries a purchase contract on top of DTOAbsRESales: three kinds of detail lines (contract
 * lines, instalment info lines and external payment lines) plus a vouchersPayments amount. Lists
 * start empty and are exposed directly, so callers can add lines through the getters or swap a
 * whole list through the setters. XML binding goes through those same accessor pairs.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.modules.realestate.contracts.details.DTOREPurchaseContrExternalPayLine;
import com.alrito.modules.realestate.contracts.details.DTOREPurchaseContractLine;
import com.alrito.modules.realestate.contracts.details.DTOREPurchaseInstInfoLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREPurchaseContract extends DTOAbsRESales implements Serializable {

    /**
     * Each list is created empty here, so a fresh instance returns non-null lists. Only a setter
     * call with null makes a getter return null.
     */
    private List<DTOREPurchaseContractLine> details = new ArrayList<>();
    private List<DTOREPurchaseInstInfoLine> installmentInfoLines = new ArrayList<>();
    private List<DTOREPurchaseContrExternalPayLine> externalPaymentLines = new ArrayList<>();
    /**
     * A plain BigDecimal with no currency, unlike the DTOMoney fields in the owner payment and
     * transfer classes. It is null until set.
     */
    private BigDecimal vouchersPayments;

    ////// GETTERS //////
    public List<DTOREPurchaseContractLine> getDetails() {
        return details;
    }

    public List<DTOREPurchaseContrExternalPayLine> getExternalPaymentLines() {
        return externalPaymentLines;
    }

    public List<DTOREPurchaseInstInfoLine> getInstallmentInfoLines() {
        return installmentInfoLines;
    }

    public BigDecimal getVouchersPayments() {
        return vouchersPayments;
    }

    ////// SETTERS //////

    public void setDetails(List<DTOREPurchaseContractLine> details) {
        this.details = details;
    }

    public void setExternalPaymentLines(List<DTOREPurchaseContrExternalPayLine> externalPaymentLines) {
        this.externalPaymentLines = externalPaymentLines;
    }

    public void setInstallmentInfoLines(List<DTOREPurchaseInstInfoLine> installmentInfoLines) {
        this.installmentInfoLines = installmentInfoLines;
    }

    public void setVouchersPayments(BigDecimal vouchersPayments) {
        this.vouchersPayments = vouchersPayments;
    }
}

/*
 * Carries a rent instalment ledger on top of DTOAbsRERentContract: ledger lines, standard term
 * lines, contact info and a prepaid amount. Lists start empty and are returned live, and setters
 * store the given reference. XML binding uses the accessor pairs under property access.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.modules.realestate.contracts.details.DTORERentInstStandardTermLine;
import com.alrito.modules.realestate.contracts.details.DTORERentInstalmentLedgerLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentInstallmentLedger extends DTOAbsRERentContract implements Serializable {

    private List<DTORERentInstalmentLedgerLine> details = new ArrayList<>();
    /**
     * Returned by getTermLines, which overrides a supertype method, so code holding only the
     * supertype still sees these ledger-specific term lines.
     */
    private List<DTORERentInstStandardTermLine> termLines = new ArrayList<>();
    private DTOContactInfo contactInfo;
    /**
     * A bare BigDecimal without currency. Nothing here checks it against the ledger lines, and it
     * is null until set.
     */
    private BigDecimal prepaid;

    ////// GETTERS //////
    public DTOContactInfo getContactInfo() {
        return contactInfo;
    }

    public BigDecimal getPrepaid() {
        return prepaid;
    }

    public List<DTORERentInstalmentLedgerLine> getDetails() {
        return details;
    }

    @Override
    public List<DTORERentInstStandardTermLine> getTermLines() {
        return termLines;
    }

    ////// SETTERS //////

    public void setContactInfo(DTOContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setDetails(List<DTORERentInstalmentLedgerLine> details) {
        this.details = details;
    }

    public void setPrepaid(BigDecimal prepaid) {
        this.prepaid = prepaid;
    }

    public void setTermLines(List<DTORERentInstStandardTermLine> termLines) {
        this.termLines = termLines;
    }
}

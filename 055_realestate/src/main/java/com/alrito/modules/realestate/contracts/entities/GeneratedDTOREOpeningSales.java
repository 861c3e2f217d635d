/*
 * Extends the sales base with a prePaid amount and five lists: standard term lines, other fees,
 * installment info, sale lines and terms and conditions. Lists start empty, getters hand back the
 * live lists and setters swap the whole reference. getTermLines overrides the parent's
 * declaration, so callers working through DTOAbsRESales see this class's term-line list.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREOpeningSales extends DTOAbsRESales implements Serializable {

    /**
     * Named prePaid, so its JAXB property name taken from getPrePaid is prePaid. The opening rent
     * contract DTO uses prepaid instead.
     */
    private BigDecimal prePaid;
    private List<com.alrito.modules.realestate.contracts.details.DTOREOpenSalesStandardTermLine> termLines = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOpenSalesStandardTermLine>();
    private List<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesFeesLine> otherFeesLines = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesFeesLine>();
    /**
     * Installment rows are kept as given. Nothing here sums them or compares them with prePaid.
     */
    private List<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesInstInfoLine> installmentInfoLines = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesInstInfoLine>();
    private List<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesLines> details = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesLines>();
    private List<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesTermsConditions> lines = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesTermsConditions>();

    public BigDecimal getPrePaid() {
        return this.prePaid;
    }

    /**
     * The list's element type must fit the return type the parent declares for getTermLines, or
     * this override will not compile.
     */
    @Override
    public List<com.alrito.modules.realestate.contracts.details.DTOREOpenSalesStandardTermLine> getTermLines() {
        return this.termLines;
    }

    public List<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesFeesLine> getOtherFeesLines() {
        return this.otherFeesLines;
    }

    public List<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesInstInfoLine> getInstallmentInfoLines() {
        return this.installmentInfoLines;
    }

    public List<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesLines> getDetails() {
        return this.details;
    }

    /**
     * getLines returns terms and conditions rows while getDetails returns sale lines. This is the
     * same pairing of names as in the opening rent contract DTO.
     */
    public List<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesTermsConditions> getLines() {
        return this.lines;
    }

    public void setDetails(List<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesLines> details) {
        this.details = details;
    }

    public void setInstallmentInfoLines(List<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesInstInfoLine> installmentInfoLines) {
        this.installmentInfoLines = installmentInfoLines;
    }

    public void setLines(List<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesTermsConditions> lines) {
        this.lines = lines;
    }

    public void setOtherFeesLines(List<com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesFeesLine> otherFeesLines) {
        this.otherFeesLines = otherFeesLines;
    }

    public void setPrePaid(BigDecimal prePaid) {
        this.prePaid = prePaid;
    }

    public void setTermLines(List<com.alrito.modules.realestate.contracts.details.DTOREOpenSalesStandardTermLine> termLines) {
        this.termLines = termLines;
    }
}

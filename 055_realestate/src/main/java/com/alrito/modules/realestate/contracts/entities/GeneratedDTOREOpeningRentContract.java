/*
 * Extends the rent contract base with a prepaid amount and eight detail lists: discounts,
 * expenses, other fees, increases, standard term lines, yearly payment lines, contract lines and
 * term conditions. Each list starts as an empty ArrayList, is returned by its getter as the same
 * live object, and is replaced whole by its setter. getTermLines overrides a method of the parent
 * type. Code that reads term lines through DTOAbsRERentContract therefore gets this class's list.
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
public abstract class GeneratedDTOREOpeningRentContract extends DTOAbsRERentContract implements Serializable {

    /**
     * Null until set. Nothing in this class relates prepaid to the payment, fee or detail lists.
     */
    private BigDecimal prepaid;
    private List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractDiscountsLine> discounts = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractDiscountsLine>();
    private List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractExpensesLine> expenses = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractExpensesLine>();
    private List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractFeesLine> otherFeesLines = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractFeesLine>();
    private List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractIncreasesLine> increases = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractIncreasesLine>();
    private List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentStandardTermLine> termLines = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOpenRentStandardTermLine>();
    /**
     * Bound by JAXB under the property name yearlyPeriodTypes, taken from its getter, although its
     * rows are DTOREOpenRentYearlyContractPaymentLine.
     */
    private List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentYearlyContractPaymentLine> yearlyPeriodTypes = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOpenRentYearlyContractPaymentLine>();
    /**
     * details holds contract lines while lines holds term conditions. Check the element types when
     * moving rows between them, since the names alone do not tell them apart.
     */
    private List<com.alrito.modules.realestate.contracts.details.DTOREOpeningRentContractLine> details = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOpeningRentContractLine>();
    private List<com.alrito.modules.realestate.contracts.details.DTOREOpeningRentContractTermConds> lines = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOpeningRentContractTermConds>();

    public BigDecimal getPrepaid() {
        return this.prepaid;
    }

    public List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractDiscountsLine> getDiscounts() {
        return this.discounts;
    }

    public List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractExpensesLine> getExpenses() {
        return this.expenses;
    }

    public List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractFeesLine> getOtherFeesLines() {
        return this.otherFeesLines;
    }

    public List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractIncreasesLine> getIncreases() {
        return this.increases;
    }

    @Override
    public List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentStandardTermLine> getTermLines() {
        return this.termLines;
    }

    public List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentYearlyContractPaymentLine> getYearlyPeriodTypes() {
        return this.yearlyPeriodTypes;
    }

    public List<com.alrito.modules.realestate.contracts.details.DTOREOpeningRentContractLine> getDetails() {
        return this.details;
    }

    public List<com.alrito.modules.realestate.contracts.details.DTOREOpeningRentContractTermConds> getLines() {
        return this.lines;
    }

    /**
     * Stores the given list as is. Passing null leaves getDetails returning null, and later
     * changes to the caller's list show up in this DTO.
     */
    public void setDetails(List<com.alrito.modules.realestate.contracts.details.DTOREOpeningRentContractLine> details) {
        this.details = details;
    }

    public void setDiscounts(List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractDiscountsLine> discounts) {
        this.discounts = discounts;
    }

    public void setExpenses(List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractExpensesLine> expenses) {
        this.expenses = expenses;
    }

    public void setIncreases(List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractIncreasesLine> increases) {
        this.increases = increases;
    }

    public void setLines(List<com.alrito.modules.realestate.contracts.details.DTOREOpeningRentContractTermConds> lines) {
        this.lines = lines;
    }

    public void setOtherFeesLines(List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractFeesLine> otherFeesLines) {
        this.otherFeesLines = otherFeesLines;
    }

    public void setPrepaid(BigDecimal prepaid) {
        this.prepaid = prepaid;
    }

    /**
     * Replacing termLines here also changes what the overriding getTermLines returns to callers
     * working through the parent type, null included.
     */
    public void setTermLines(List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentStandardTermLine> termLines) {
        this.termLines = termLines;
    }

    public void setYearlyPeriodTypes(List<com.alrito.modules.realestate.contracts.details.DTOREOpenRentYearlyContractPaymentLine> yearlyPeriodTypes) {
        this.yearlyPeriodTypes = yearlyPeriodTypes;
    }
}

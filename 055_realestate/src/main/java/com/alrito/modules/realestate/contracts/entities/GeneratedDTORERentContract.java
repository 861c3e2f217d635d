/*
 * Carries a rent contract on top of DTOAbsRERentContract as eight separate line lists: standard
 * term lines, discounts, expenses, other fees, increases, the lines list, instalment details and
 * yearly payment period types. The class adds no scalar fields, so its own state lives in these
 * lists, each created empty and returned live by its getter. A setter replaces the whole list with
 * the caller's reference, so later changes through either reference are visible on both sides. XML
 * binding reads and writes the lists through these accessor pairs because of property access.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.modules.realestate.contracts.details.DTORERentContStandardTermLine;
import com.alrito.modules.realestate.contracts.details.DTORERentContractDiscountsLine;
import com.alrito.modules.realestate.contracts.details.DTORERentContractExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentContractFeesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentContractIncreasesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentContractTermsCond;
import com.alrito.modules.realestate.contracts.details.DTORERentInstalmentLine;
import com.alrito.modules.realestate.contracts.details.DTORERentYearlyContractPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentContract extends DTOAbsRERentContract implements Serializable {

    /**
     * getTermLines is marked as an override, so a supertype of this class declares getTermLines.
     * Callers working with the supertype reach this list through it.
     */
    private List<DTORERentContStandardTermLine> termLines = new ArrayList<>();
    private List<DTORERentContractDiscountsLine> discounts = new ArrayList<>();
    private List<DTORERentContractExpensesLine> expenses = new ArrayList<>();
    private List<DTORERentContractFeesLine> otherFeesLines = new ArrayList<>();
    private List<DTORERentContractIncreasesLine> increases = new ArrayList<>();
    /**
     * Holds DTORERentContractTermsCond entries under the property name lines, separate from
     * termLines.
     */
    private List<DTORERentContractTermsCond> lines = new ArrayList<>();
    /**
     * Holds DTORERentInstalmentLine entries under the property name details.
     */
    private List<DTORERentInstalmentLine> details = new ArrayList<>();
    /**
     * Holds yearly contract payment lines even though the property is named yearlyPeriodTypes.
     */
    private List<DTORERentYearlyContractPaymentLine> yearlyPeriodTypes = new ArrayList<>();

    ////// GETTERS //////
    @Override
    public List<DTORERentContStandardTermLine> getTermLines() {
        return termLines;
    }

    public List<DTORERentContractDiscountsLine> getDiscounts() {
        return discounts;
    }

    public List<DTORERentContractExpensesLine> getExpenses() {
        return expenses;
    }

    public List<DTORERentContractFeesLine> getOtherFeesLines() {
        return otherFeesLines;
    }

    public List<DTORERentContractIncreasesLine> getIncreases() {
        return increases;
    }

    public List<DTORERentContractTermsCond> getLines() {
        return lines;
    }

    public List<DTORERentInstalmentLine> getDetails() {
        return details;
    }

    public List<DTORERentYearlyContractPaymentLine> getYearlyPeriodTypes() {
        return yearlyPeriodTypes;
    }

    ////// SETTERS //////

    public void setDetails(List<DTORERentInstalmentLine> details) {
        this.details = details;
    }

    public void setDiscounts(List<DTORERentContractDiscountsLine> discounts) {
        this.discounts = discounts;
    }

    public void setExpenses(List<DTORERentContractExpensesLine> expenses) {
        this.expenses = expenses;
    }

    public void setIncreases(List<DTORERentContractIncreasesLine> increases) {
        this.increases = increases;
    }

    public void setLines(List<DTORERentContractTermsCond> lines) {
        this.lines = lines;
    }

    public void setOtherFeesLines(List<DTORERentContractFeesLine> otherFeesLines) {
        this.otherFeesLines = otherFeesLines;
    }

    /**
     * Setting null here makes getTermLines return null, and so does any caller going through the
     * supertype's getTermLines.
     */
    public void setTermLines(List<DTORERentContStandardTermLine> termLines) {
        this.termLines = termLines;
    }

    public void setYearlyPeriodTypes(List<DTORERentYearlyContractPaymentLine> yearlyPeriodTypes) {
        this.yearlyPeriodTypes = yearlyPeriodTypes;
    }
}

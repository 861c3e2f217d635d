/*
 * Carries a cancellation of a rent offer on top of DTOAbsRERentOffer, with the same seven list
 * properties as the rent offer DTO: details, termLines, lines, expenses, discounts,
 * yearlyPeriodTypes and increases. Each list has its own cancel-specific line type, so an offer's
 * lists cannot be assigned here without converting the lines. Lists start empty, getters return
 * them live and setters store the caller's reference. XML binding uses those accessor pairs.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.modules.realestate.contracts.details.DTORERentOffCancelStandarTermLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferCancelDiscountLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferCancelExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferCancelIncreasesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferCancelLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferCancelTermsCond;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferCancelYearlyPayment;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentOfferCancel extends DTOAbsRERentOffer implements Serializable {

    /**
     * Created empty, so a new cancellation returns non-null lists from every getter until a setter
     * is given null.
     */
    private List<DTORERentOfferCancelLine> details = new ArrayList<>();
    /**
     * getTermLines overrides a supertype method and hands back this list, so supertype callers see
     * the cancel-specific term lines.
     */
    private List<DTORERentOffCancelStandarTermLine> termLines = new ArrayList<>();
    private List<DTORERentOfferCancelTermsCond> lines = new ArrayList<>();
    private List<DTORERentOfferCancelExpensesLine> expenses = new ArrayList<>();
    private List<DTORERentOfferCancelDiscountLine> discounts = new ArrayList<>();
    private List<DTORERentOfferCancelYearlyPayment> yearlyPeriodTypes = new ArrayList<>();
    private List<DTORERentOfferCancelIncreasesLine> increases = new ArrayList<>();

    ////// GETTERS //////
    public List<DTORERentOfferCancelDiscountLine> getDiscounts() {
        return discounts;
    }

    public List<DTORERentOfferCancelExpensesLine> getExpenses() {
        return expenses;
    }

    public List<DTORERentOfferCancelIncreasesLine> getIncreases() {
        return increases;
    }

    public List<DTORERentOfferCancelLine> getDetails() {
        return details;
    }

    public List<DTORERentOfferCancelTermsCond> getLines() {
        return lines;
    }

    @Override
    public List<DTORERentOffCancelStandarTermLine> getTermLines() {
        return termLines;
    }

    public List<DTORERentOfferCancelYearlyPayment> getYearlyPeriodTypes() {
        // Returns the live list. Its DTORERentOfferCancelYearlyPayment element type differs from
        // the offer's DTORERentOfferYearlyContractPayment.
        return yearlyPeriodTypes;
    }

    ////// SETTERS //////

    public void setDetails(List<DTORERentOfferCancelLine> details) {
        this.details = details;
    }

    public void setDiscounts(List<DTORERentOfferCancelDiscountLine> discounts) {
        this.discounts = discounts;
    }

    public void setExpenses(List<DTORERentOfferCancelExpensesLine> expenses) {
        this.expenses = expenses;
    }

    public void setIncreases(List<DTORERentOfferCancelIncreasesLine> increases) {
        this.increases = increases;
    }

    public void setLines(List<DTORERentOfferCancelTermsCond> lines) {
        this.lines = lines;
    }

    public void setTermLines(List<DTORERentOffCancelStandarTermLine> termLines) {
        // Replaces the term list wholesale. Code that cached the previous list from getTermLines
        // keeps the old object.
        this.termLines = termLines;
    }

    public void setYearlyPeriodTypes(List<DTORERentOfferCancelYearlyPayment> yearlyPeriodTypes) {
        this.yearlyPeriodTypes = yearlyPeriodTypes;
    }

}

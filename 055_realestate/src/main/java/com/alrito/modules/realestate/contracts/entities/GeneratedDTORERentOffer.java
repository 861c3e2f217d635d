/*
 * Carries a rent offer on top of DTOAbsRERentOffer as seven line lists: offer detail lines,
 * standard term lines, the lines list, expenses, discounts, yearly contract payments and
 * increases. It has the same list properties as the rent contract DTO except the other-fees list,
 * and each offer list uses its own offer-specific line type. Each list starts empty, is returned
 * live by its getter and is replaced wholesale by its setter. XML binding under property access
 * fills the lists the same way.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.modules.realestate.contracts.details.DTORERentOffStandardTermLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferDiscountsLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferIncreasesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferTermsCond;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferYearlyContractPayment;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentOffer extends DTOAbsRERentOffer implements Serializable {

    /**
     * Offer lines go under details, the same property name the rent contract uses for instalment
     * lines. The element types differ, so a list cannot be assigned from one class to the other
     * without converting the lines.
     */
    private List<DTORERentOfferLine> details = new ArrayList<>();
    /**
     * A supertype declares getTermLines, and the override below returns this offer-specific list.
     */
    private List<DTORERentOffStandardTermLine> termLines = new ArrayList<>();
    private List<DTORERentOfferTermsCond> lines = new ArrayList<>();
    private List<DTORERentOfferExpensesLine> expenses = new ArrayList<>();
    private List<DTORERentOfferDiscountsLine> discounts = new ArrayList<>();
    private List<DTORERentOfferYearlyContractPayment> yearlyPeriodTypes = new ArrayList<>();
    private List<DTORERentOfferIncreasesLine> increases = new ArrayList<>();

    ////// GETTERS //////
    public List<DTORERentOfferDiscountsLine> getDiscounts() {
        return discounts;
    }

    public List<DTORERentOfferExpensesLine> getExpenses() {
        return expenses;
    }

    public List<DTORERentOfferIncreasesLine> getIncreases() {
        return increases;
    }

    public List<DTORERentOfferLine> getDetails() {
        return details;
    }

    public List<DTORERentOfferTermsCond> getLines() {
        return lines;
    }

    @Override
    public List<DTORERentOffStandardTermLine> getTermLines() {
        return termLines;
    }

    public List<DTORERentOfferYearlyContractPayment> getYearlyPeriodTypes() {
        return yearlyPeriodTypes;
    }

    ////// SETTERS //////

    public void setDetails(List<DTORERentOfferLine> details) {
        this.details = details;
    }

    public void setDiscounts(List<DTORERentOfferDiscountsLine> discounts) {
        this.discounts = discounts;
    }

    public void setExpenses(List<DTORERentOfferExpensesLine> expenses) {
        this.expenses = expenses;
    }

    public void setIncreases(List<DTORERentOfferIncreasesLine> increases) {
        this.increases = increases;
    }

    public void setLines(List<DTORERentOfferTermsCond> lines) {
        this.lines = lines;
    }

    /**
     * Passing null leaves getTermLines returning null instead of an empty list.
     */
    public void setTermLines(List<DTORERentOffStandardTermLine> termLines) {
        this.termLines = termLines;
    }

    public void setYearlyPeriodTypes(List<DTORERentOfferYearlyContractPayment> yearlyPeriodTypes) {
        // The same list object is kept, so a caller that edits its list afterwards changes the
        // offer.
        this.yearlyPeriodTypes = yearlyPeriodTypes;
    }

}

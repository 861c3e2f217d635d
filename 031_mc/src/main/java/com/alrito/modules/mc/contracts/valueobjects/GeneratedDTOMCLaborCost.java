/*
 * Carries a contract's labor-cost figures as 34 nullable BigDecimal properties, each a private
 * field with a getter that returns it and a setter that replaces it, with no validation, defaults
 * or derived values. Being abstract, it is instantiated through DTOMCLaborCost, whose calcTotal
 * reads the allowance, addition and deduction getters. Every value starts null and stays null
 * until its setter is called, so readers must allow for missing figures. The class is bound to XML
 * by properties and is Java-serializable.
 */
package com.alrito.modules.mc.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, Jakarta XML Binding maps each public getter/setter pair to an element and
 * ignores the unannotated private fields, so a new figure needs both accessors to be bound.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCLaborCost implements Serializable {
  
    /**
     * Kept and bound like the others, but none of DTOMCLaborCost's subtotals reads it, so setting
     * it does not change calcTotal.
     */
    private java.math.BigDecimal basicSalary;
    
    /**
     * One of twelve allowance figures summed by calcAllowances, together with housing, living
     * expenses, medical insurance, profit share, relocation, residency, retirement, social
     * insurance, transportation, travel tickets and vacation.
     */
    private java.math.BigDecimal exitAndReturn;
    
    private java.math.BigDecimal housingAllowance;
    
    private java.math.BigDecimal livingExpenses;
    
    private java.math.BigDecimal medicalInsurance;
    
    /**
     * Declared before otherAddition1; declaration order plays no part in calcAdditions, which
     * names each of the ten slots explicitly, and exact BigDecimal addition gives the same sum in
     * any order.
     */
    private java.math.BigDecimal otherAddition10;
    
    /**
     * The numbered slots 1 to 10 are a fixed set: a new slot would appear in calcTotal only if
     * calcAdditions were also given its getter.
     */
    private java.math.BigDecimal otherAddition1;
    
    private java.math.BigDecimal otherAddition2;
    
    private java.math.BigDecimal otherAddition3;
    
    private java.math.BigDecimal otherAddition4;
    
    private java.math.BigDecimal otherAddition5;
    
    private java.math.BigDecimal otherAddition6;
    
    private java.math.BigDecimal otherAddition7;
    
    private java.math.BigDecimal otherAddition8;
    
    private java.math.BigDecimal otherAddition9;
    
    /**
     * The ten deduction slots are summed by calcDeduction and subtracted, so a deduction of 40
     * lowers calcTotal by 40, and a negative entry raises it.
     */
    private java.math.BigDecimal otherDeduction10;
    
    private java.math.BigDecimal otherDeduction1;
    
    private java.math.BigDecimal otherDeduction2;
    
    private java.math.BigDecimal otherDeduction3;
    
    private java.math.BigDecimal otherDeduction4;
    
    private java.math.BigDecimal otherDeduction5;
    
    private java.math.BigDecimal otherDeduction6;
    
    private java.math.BigDecimal otherDeduction7;
    
    private java.math.BigDecimal otherDeduction8;
    
    private java.math.BigDecimal otherDeduction9;
    
    private java.math.BigDecimal profitShare;
    
    private java.math.BigDecimal relocationAllowance;
    
    private java.math.BigDecimal residencyAllowance;
    
    private java.math.BigDecimal retirementReward;
    
    private java.math.BigDecimal socialInsurance;
    
    /**
     * Written only by setTotalCost; calcTotal returns its figure without storing it here, so this
     * value and calcTotal can differ until a caller copies the result across.
     */
    private java.math.BigDecimal totalCost;
    
    private java.math.BigDecimal transportation;
    
    private java.math.BigDecimal travelTickets;
    
    private java.math.BigDecimal vacationAllowance;
  
  
    /**
     * Getters return the stored reference unchanged, null when never set; BigDecimal arithmetic on
     * a null result throws NullPointerException, so direct callers must check before adding.
     */
    public java.math.BigDecimal getBasicSalary() {
        return basicSalary;
    }
    
    public java.math.BigDecimal getExitAndReturn() {
        return exitAndReturn;
    }
    
    public java.math.BigDecimal getHousingAllowance() {
        return housingAllowance;
    }
    
    public java.math.BigDecimal getLivingExpenses() {
        return livingExpenses;
    }
    
    public java.math.BigDecimal getMedicalInsurance() {
        return medicalInsurance;
    }
    
    /**
     * Accessors run in string-sort order of their names, which is why slot 10 sits between slots 1
     * and 2.
     */
    public java.math.BigDecimal getOtherAddition1() {
        return otherAddition1;
    }
    
    public java.math.BigDecimal getOtherAddition10() {
        return otherAddition10;
    }
    
    public java.math.BigDecimal getOtherAddition2() {
        return otherAddition2;
    }
    
    public java.math.BigDecimal getOtherAddition3() {
        return otherAddition3;
    }
    
    public java.math.BigDecimal getOtherAddition4() {
        return otherAddition4;
    }
    
    public java.math.BigDecimal getOtherAddition5() {
        return otherAddition5;
    }
    
    public java.math.BigDecimal getOtherAddition6() {
        return otherAddition6;
    }
    
    public java.math.BigDecimal getOtherAddition7() {
        return otherAddition7;
    }
    
    public java.math.BigDecimal getOtherAddition8() {
        return otherAddition8;
    }
    
    public java.math.BigDecimal getOtherAddition9() {
        return otherAddition9;
    }
    
    /**
     * Deduction values come back with the sign they were set with; the subtraction happens only in
     * DTOMCLaborCost, not in this getter.
     */
    public java.math.BigDecimal getOtherDeduction1() {
        return otherDeduction1;
    }
    
    public java.math.BigDecimal getOtherDeduction10() {
        return otherDeduction10;
    }
    
    public java.math.BigDecimal getOtherDeduction2() {
        return otherDeduction2;
    }
    
    public java.math.BigDecimal getOtherDeduction3() {
        return otherDeduction3;
    }
    
    public java.math.BigDecimal getOtherDeduction4() {
        return otherDeduction4;
    }
    
    public java.math.BigDecimal getOtherDeduction5() {
        return otherDeduction5;
    }
    
    public java.math.BigDecimal getOtherDeduction6() {
        return otherDeduction6;
    }
    
    public java.math.BigDecimal getOtherDeduction7() {
        return otherDeduction7;
    }
    
    public java.math.BigDecimal getOtherDeduction8() {
        return otherDeduction8;
    }
    
    public java.math.BigDecimal getOtherDeduction9() {
        return otherDeduction9;
    }
    
    public java.math.BigDecimal getProfitShare() {
        return profitShare;
    }
    
    public java.math.BigDecimal getRelocationAllowance() {
        return relocationAllowance;
    }
    
    public java.math.BigDecimal getResidencyAllowance() {
        return residencyAllowance;
    }
    
    public java.math.BigDecimal getRetirementReward() {
        return retirementReward;
    }
    
    public java.math.BigDecimal getSocialInsurance() {
        return socialInsurance;
    }
    
    /**
     * Returns whatever setTotalCost last stored, not a fresh sum; DTOMCLaborCost.calcTotal must be
     * called to get a computed figure.
     */
    public java.math.BigDecimal getTotalCost() {
        return totalCost;
    }
    
    public java.math.BigDecimal getTransportation() {
        return transportation;
    }
    
    public java.math.BigDecimal getTravelTickets() {
        return travelTickets;
    }
    
    public java.math.BigDecimal getVacationAllowance() {
        return vacationAllowance;
    }
                    
    
    /**
     * Setters store the argument as passed, with no copy, range or scale check, and null clears
     * the value; since BigDecimal is immutable, sharing the caller's instance cannot change the
     * field later.
     */
    public void setBasicSalary(java.math.BigDecimal basicSalary) {
        this.basicSalary = basicSalary;
    }
    
    public void setExitAndReturn(java.math.BigDecimal exitAndReturn) {
        this.exitAndReturn = exitAndReturn;
    }
    
    public void setHousingAllowance(java.math.BigDecimal housingAllowance) {
        this.housingAllowance = housingAllowance;
    }
    
    public void setLivingExpenses(java.math.BigDecimal livingExpenses) {
        this.livingExpenses = livingExpenses;
    }
    
    public void setMedicalInsurance(java.math.BigDecimal medicalInsurance) {
        this.medicalInsurance = medicalInsurance;
    }
    
    /**
     * Any sign or scale is accepted; the value reaches the labor total only through calcAdditions
     * in the subclass.
     */
    public void setOtherAddition1(java.math.BigDecimal otherAddition1) {
        this.otherAddition1 = otherAddition1;
    }
    
    public void setOtherAddition10(java.math.BigDecimal otherAddition10) {
        this.otherAddition10 = otherAddition10;
    }
    
    public void setOtherAddition2(java.math.BigDecimal otherAddition2) {
        this.otherAddition2 = otherAddition2;
    }
    
    public void setOtherAddition3(java.math.BigDecimal otherAddition3) {
        this.otherAddition3 = otherAddition3;
    }
    
    public void setOtherAddition4(java.math.BigDecimal otherAddition4) {
        this.otherAddition4 = otherAddition4;
    }
    
    public void setOtherAddition5(java.math.BigDecimal otherAddition5) {
        this.otherAddition5 = otherAddition5;
    }
    
    public void setOtherAddition6(java.math.BigDecimal otherAddition6) {
        this.otherAddition6 = otherAddition6;
    }
    
    public void setOtherAddition7(java.math.BigDecimal otherAddition7) {
        this.otherAddition7 = otherAddition7;
    }
    
    public void setOtherAddition8(java.math.BigDecimal otherAddition8) {
        this.otherAddition8 = otherAddition8;
    }
    
    public void setOtherAddition9(java.math.BigDecimal otherAddition9) {
        this.otherAddition9 = otherAddition9;
    }
    
    /**
     * Stored as given; a value of 25 here becomes minus 25 in calcTotal because calcDeduction's
     * subtotal is subtracted.
     */
    public void setOtherDeduction1(java.math.BigDecimal otherDeduction1) {
        this.otherDeduction1 = otherDeduction1;
    }
    
    public void setOtherDeduction10(java.math.BigDecimal otherDeduction10) {
        this.otherDeduction10 = otherDeduction10;
    }
    
    public void setOtherDeduction2(java.math.BigDecimal otherDeduction2) {
        this.otherDeduction2 = otherDeduction2;
    }
    
    public void setOtherDeduction3(java.math.BigDecimal otherDeduction3) {
        this.otherDeduction3 = otherDeduction3;
    }
    
    public void setOtherDeduction4(java.math.BigDecimal otherDeduction4) {
        this.otherDeduction4 = otherDeduction4;
    }
    
    public void setOtherDeduction5(java.math.BigDecimal otherDeduction5) {
        this.otherDeduction5 = otherDeduction5;
    }
    
    public void setOtherDeduction6(java.math.BigDecimal otherDeduction6) {
        this.otherDeduction6 = otherDeduction6;
    }
    
    public void setOtherDeduction7(java.math.BigDecimal otherDeduction7) {
        this.otherDeduction7 = otherDeduction7;
    }
    
    public void setOtherDeduction8(java.math.BigDecimal otherDeduction8) {
        this.otherDeduction8 = otherDeduction8;
    }
    
    public void setOtherDeduction9(java.math.BigDecimal otherDeduction9) {
        this.otherDeduction9 = otherDeduction9;
    }
    
    public void setProfitShare(java.math.BigDecimal profitShare) {
        this.profitShare = profitShare;
    }
    
    public void setRelocationAllowance(java.math.BigDecimal relocationAllowance) {
        this.relocationAllowance = relocationAllowance;
    }
    
    public void setResidencyAllowance(java.math.BigDecimal residencyAllowance) {
        this.residencyAllowance = residencyAllowance;
    }
    
    public void setRetirementReward(java.math.BigDecimal retirementReward) {
        this.retirementReward = retirementReward;
    }
    
    public void setSocialInsurance(java.math.BigDecimal socialInsurance) {
        this.socialInsurance = socialInsurance;
    }
    
    /**
     * Overwrites any earlier total without checking it against calcTotal.
     */
    public void setTotalCost(java.math.BigDecimal totalCost) {
        this.totalCost = totalCost;
    }
    
    public void setTransportation(java.math.BigDecimal transportation) {
        this.transportation = transportation;
    }
    
    public void setTravelTickets(java.math.BigDecimal travelTickets) {
        this.travelTickets = travelTickets;
    }
    
    /**
     * Vacation allowance belongs to the allowances subtotal, so with other figures fixed, changing
     * it from 0 to 200 raises calcTotal by 200.
     */
    public void setVacationAllowance(java.math.BigDecimal vacationAllowance) {
        this.vacationAllowance = vacationAllowance;
    }
                                
    
}

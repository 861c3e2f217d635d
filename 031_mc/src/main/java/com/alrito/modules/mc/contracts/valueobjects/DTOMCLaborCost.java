/*
 * Adds a computed labor-cost total to the generated property holder: calcTotal sums the additions
 * and allowances subtotals and subtracts the deductions subtotal, each built by passing getter
 * values to SafeBigDecimal.totalize. The result is only returned, never stored in totalCost, and
 * basicSalary does not enter it.
 */
package com.alrito.modules.mc.contracts.valueobjects;

import com.alrito.common.utilities.SafeBigDecimal;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMCLaborCost extends GeneratedDTOMCLaborCost implements Serializable {
    public DTOMCLaborCost() {
    }

    /**
     * For additions 100, allowances 50 and deductions 30 the result is 120; BigDecimal add and
     * subtract without a MathContext are exact, so no rounding occurs.
     */
    public BigDecimal calcTotal() {
        return calcAdditions().add(calcAllowances()).subtract(calcDeduction());
    }

    private BigDecimal calcAdditions() {
        return SafeBigDecimal.totalize(getOtherAddition1(), getOtherAddition2(),
                getOtherAddition3(), getOtherAddition4(), getOtherAddition5(), getOtherAddition6(), getOtherAddition7(),
                getOtherAddition8(), getOtherAddition9(), getOtherAddition10());
    }

    private BigDecimal calcDeduction() {
        return SafeBigDecimal.totalize(getOtherDeduction1(), getOtherDeduction2(),
                getOtherDeduction3(), getOtherDeduction4(), getOtherDeduction5(), getOtherDeduction6(), getOtherDeduction7(),
                getOtherDeduction8(), getOtherDeduction9(), getOtherDeduction10());
    }

    /**
     * Twelve named allowance getters feed this subtotal; a new allowance field counts toward
     * calcTotal only if its getter is added here.
     */
    private BigDecimal calcAllowances() {
        return SafeBigDecimal.totalize(getHousingAllowance(), getExitAndReturn(), getLivingExpenses(),
                getProfitShare(), getVacationAllowance(), getTravelTickets(), getTransportation()
                , getSocialInsurance(), getRetirementReward(), getResidencyAllowance(),
                getRelocationAllowance(), getMedicalInsurance());
    }
}

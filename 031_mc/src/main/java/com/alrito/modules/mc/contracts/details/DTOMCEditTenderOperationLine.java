/*
 * Operation line DTO that recomputes its after-update totals by applying a percentage to the
 * contract total and the monthly total, subtracting it for a discount and adding it otherwise.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.mc.enums.MCTenderUpdateType;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMCEditTenderOperationLine extends GeneratedDTOMCEditTenderOperationLine implements Serializable {

    public void update(BigDecimal updatedPercent, String type) {
	// Both amounts are taken from the base totals rather than the after-update ones.
	// getContractTotal and getMonthlyTotal must be non-null for the subtract and add calls below.
	BigDecimal valueFromPercenatgeTender = NaMaMath.calcPercentageValue(getContractTotal(), updatedPercent);

	BigDecimal valueFromPercentTotalCost = NaMaMath.calcPercentageValue(getMonthlyTotal(), updatedPercent);
	// Only a type that ObjectChecker.areEqual matches to MCTenderUpdateType.discount subtracts;
	// any other outcome adds. If the helper gives 10 for a total of 100, a discount yields 90 and
	// anything else yields 110.
	if (ObjectChecker.areEqual(type, MCTenderUpdateType.discount)) {
	    setTotalAfterUpdate(getContractTotal().subtract(valueFromPercenatgeTender));

	    setTotalCostAfterUpdate(getMonthlyTotal().subtract(valueFromPercentTotalCost));

	} else {
	    setTotalAfterUpdate(getContractTotal().add(valueFromPercenatgeTender));
	    setTotalCostAfterUpdate(getMonthlyTotal().add(valueFromPercentTotalCost));
	}

    }

}

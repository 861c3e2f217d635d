/*
 * Adds two helpers to the generated maintenance price DTO: updateNulls passes cost, discount, net
 * and total through ObjectChecker.toZeroIfNull, and updateValues recomputes total and net.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import com.alrito.common.utilities.ObjectChecker;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHOMaintenancePrice extends GeneratedDTOHOMaintenancePrice implements Serializable {

	public void updateNulls() {
		setCost(ObjectChecker.toZeroIfNull(getCost()));
		setDiscount(ObjectChecker.toZeroIfNull(getDiscount()));
		setNet(ObjectChecker.toZeroIfNull(getNet()));
		setTotal(ObjectChecker.toZeroIfNull(getTotal()));

	}
	public void updateValues(Integer qty) {
		// Cost, discount and qty must be non-null here. For example, cost 12.50 with qty 3 gives
		// total 37.50, and a discount of 5 then gives net 32.50.
		BigDecimal newTotal = getCost().multiply(new BigDecimal(qty));
		setTotal(newTotal);
		setNet(newTotal.subtract(getDiscount()));
	}
}

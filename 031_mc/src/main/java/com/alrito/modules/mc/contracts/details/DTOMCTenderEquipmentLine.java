/*
 * Applies a percentage discount or increase to an equipment line's monthly and contract totals.
 * The results go into separate after-update fields, so the original totals are left as they were.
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
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCTenderEquipmentLine extends GeneratedDTOMCTenderEquipmentLine implements Serializable {
	
	/**
	 * Any type other than the discount value counts as an increase. Both getMonthlyTotal and
	 * getContractTotal must be set, because subtract and add are called on them. Example: a
	 * monthly total of 1000 and a percent of 10 give 900 on discount and 1100 otherwise.
	 */
	public void  update(BigDecimal updatedPercent , String type ) {
		BigDecimal valueFromPercenContr = NaMaMath.calcPercentageValue(getContractTotal(), updatedPercent);
		BigDecimal valueFromPercentTotal  = NaMaMath.calcPercentageValue(getMonthlyTotal(), updatedPercent);
	
		if(ObjectChecker.areEqual(type, MCTenderUpdateType.discount)) {
			setTotalAfterUpdate(getMonthlyTotal().subtract(valueFromPercentTotal));
			setTotalContractAfterUpdate(getContractTotal().subtract(valueFromPercenContr));
		}else {
			setTotalAfterUpdate(getMonthlyTotal().add(valueFromPercentTotal));
			setTotalContractAfterUpdate(getContractTotal().add(valueFromPercenContr));
		}
	}


}

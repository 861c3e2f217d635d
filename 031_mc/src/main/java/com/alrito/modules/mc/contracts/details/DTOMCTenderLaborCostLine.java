/*
 * Works out a labor cost line's monthly cost from its nested labor cost object by delegating to
 * that object's calcTotal.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.mc.contracts.valueobjects.DTOMCLaborCost;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCTenderLaborCostLine extends GeneratedDTOMCTenderLaborCostLine implements Serializable {

	public BigDecimal calcCostPerMonth() {
		// An empty or null labor cost is replaced with a new DTOMCLaborCost and stored on the
		// line, so calcTotal always has an object to run on.
		if (ObjectChecker.isEmptyOrNull(getLaborCost())) {
			setLaborCost(new DTOMCLaborCost());
		}
		return getLaborCost().calcTotal();
	}

}

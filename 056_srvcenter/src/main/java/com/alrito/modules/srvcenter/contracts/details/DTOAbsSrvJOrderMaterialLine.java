/*
 * Job order material line that can reset its value totals to zero when they are null and give a
 * missing material quantity a default object whose own nulls are then filled.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsSrvJOrderMaterialLine extends GeneratedDTOAbsSrvJOrderMaterialLine implements Serializable {

	public void updateNullTotals() {
		this.setInsuranceValue(ObjectChecker.toZeroIfNull(getInsuranceValue()));
		this.setCustomerValue(ObjectChecker.toZeroIfNull(getCustomerValue()));
		this.setInsuranceValue(ObjectChecker.toZeroIfNull(getInsuranceValue()));
		this.setInternalValue(ObjectChecker.toZeroIfNull(getInternalValue()));
		this.setWarrantyValue(ObjectChecker.toZeroIfNull(getWarrantyValue()));
		// The quantity object is created first when missing, because the updateNulls call that
		// follows would otherwise throw NullPointerException.
		if (getMaterialQty() == null)
			setMaterialQty(new DTOUserQuantity());
		getMaterialQty().updateNulls();
	}

}

/*
 * Task line whose one added operation rewrites its customer, insurance, internal and warranty
 * totals and values in place.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.utilities.ObjectChecker;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCOrderTasksLine extends GeneratedDTOSrvCOrderTasksLine implements Serializable {
	/**
	 * Passes each total and value field through ObjectChecker.toZeroIfNull and stores the result
	 * back on this same object; it returns nothing, and the caller reads the updated fields
	 * afterwards.
	 */
	public void updateNullTotals() {
		setTotalCustomer(ObjectChecker.toZeroIfNull(getTotalCustomer()));
		setTotalInsurance(ObjectChecker.toZeroIfNull(getTotalInsurance()));
		setTotalInternal(ObjectChecker.toZeroIfNull(getTotalInternal()));
		setTotalWarranty(ObjectChecker.toZeroIfNull(getTotalWarranty()));
		setInsuranceValue(ObjectChecker.toZeroIfNull(getInsuranceValue()));
		setCustomerValue(ObjectChecker.toZeroIfNull(getCustomerValue()));
		setInsuranceValue(ObjectChecker.toZeroIfNull(getInsuranceValue()));
		setInternalValue(ObjectChecker.toZeroIfNull(getInternalValue()));
		setWarrantyValue(ObjectChecker.toZeroIfNull(getWarrantyValue()));
	}


}

/*
 * Extends the inherited insurance policy receipt line with a policy number string and a policy
 * image held as a DTOLargeData object, both set and read without checks.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsurancePolicyReceiptLine extends DTOAbsSIInsurancePolicyReceiptLine
		implements Serializable {

	private DTOLargeData insurancePolicyImage;
	private String policyNumber;

	public DTOLargeData getInsurancePolicyImage() {
		return insurancePolicyImage;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	/**
	 * Stores the DTOLargeData reference as passed, so passing null leaves the line with no image.
	 */
	public void setInsurancePolicyImage(DTOLargeData insurancePolicyImage) {
		this.insurancePolicyImage = insurancePolicyImage;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}
}

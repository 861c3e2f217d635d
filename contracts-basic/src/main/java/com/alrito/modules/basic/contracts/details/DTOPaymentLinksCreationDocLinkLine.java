/*
 * Carries customer contact text (name, email, mobile number) with a subsidiary reference and a
 * BigDecimal value for one line. Like DTOPaymentLinksCreationDocDetailedLine it pairs subsidiary
 * with value, adding the three customer strings, and every accessor only stores or returns its
 * field.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPaymentLinksCreationDocLinkLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Contact strings are kept verbatim; no email or phone format check, trimming or normalization
	 * is done in this class.
	 */
	private String customerEmail;
	private String customerMobileNumber;
	private String customerName;
	private EntityReferenceData subsidiary;
	/**
	 * An unset value is null, not zero, so arithmetic on getValue() needs a null check first.
	 */
	private BigDecimal value;

	public String getCustomerEmail() {
		return customerEmail;
	}

	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	public String getCustomerMobileNumber() {
		return customerMobileNumber;
	}

	public void setCustomerMobileNumber(String customerMobileNumber) {
		this.customerMobileNumber = customerMobileNumber;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}
}

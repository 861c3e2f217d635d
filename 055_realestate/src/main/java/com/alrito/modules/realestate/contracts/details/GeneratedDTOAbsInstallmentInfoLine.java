/*
 * Abstract detail-line base that adds an installment-info value object and a free-text remarks
 * string to DTODetailLineWithAdditional, exposed only as plain getter and setter pairs that JAXB
 * binds as XML elements named after each property.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsInstallmentInfoLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Both fields start null and the setters store whatever reference they receive, so a line may
	 * carry no installment info or remarks at all.
	 */
	private DTOInstallmentInfo installmentInfo;
	private String remarks;

	public GeneratedDTOAbsInstallmentInfoLine() {
	}

	public DTOInstallmentInfo getInstallmentInfo() {
		return installmentInfo;
	}

	public void setInstallmentInfo(DTOInstallmentInfo installmentInfo) {
		this.installmentInfo = installmentInfo;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}

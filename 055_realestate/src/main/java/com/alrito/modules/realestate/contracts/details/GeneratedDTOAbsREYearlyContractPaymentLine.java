/*
 * Abstract detail line holding a year range and a type string on top of
 * DTODetailLineWithAdditional, all plain JAXB-bound properties with nothing computed.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsREYearlyContractPaymentLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Boxed Integer so an unset bound stays null; unboxing a null into an int throws
	 * NullPointerException, and the setters do not check that fromYearNumber stays at or below
	 * toYearNumber.
	 */
	private Integer fromYearNumber;
	private Integer toYearNumber;
	private String type;

	public GeneratedDTOAbsREYearlyContractPaymentLine() {
	}

	public Integer getFromYearNumber() {
		return fromYearNumber;
	}

	public void setFromYearNumber(Integer fromYearNumber) {
		this.fromYearNumber = fromYearNumber;
	}

	public Integer getToYearNumber() {
		return toYearNumber;
	}

	public void setToYearNumber(Integer toYearNumber) {
		this.toYearNumber = toYearNumber;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}

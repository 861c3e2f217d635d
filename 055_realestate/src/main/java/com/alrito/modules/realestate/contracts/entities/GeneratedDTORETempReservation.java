/*
 * Adds two money amounts, a date range and a status string to the fields of DTOAbsREReservation,
 * as a serializable DTO that JAXB binds through its getter and setter pairs. The constructor sets
 * nothing beyond the superclass, so every field declared here starts null.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DTOMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTORETempReservation extends DTOAbsREReservation  implements Serializable {
	
	/**
	 * Paid and price are stored separately; this class derives no remaining balance from them.
	 */
	private DTOMoney paid;
	private DTOMoney price;
	/**
	 * Both dates are optional, and no order between validFrom and validTo is checked here.
	 */
	private Date validFrom;
	private Date validTo;
	/**
	 * Plain string; no allowed values are enforced here.
	 */
	private String statusOfReservation;

	public GeneratedDTORETempReservation() {
		super();
	}

	public DTOMoney getPaid() {
		return paid;
	}

	public DTOMoney getPrice() {
		return price;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public Date getValidTo() {
		return validTo;
	}

	public String getStatusOfReservation() {
		return statusOfReservation;
	}

	public void setPaid(DTOMoney paid) {
		this.paid = paid;
	}

	public void setPrice(DTOMoney price) {
		this.price = price;
	}

	public void setStatusOfReservation(String statusOfReservation) {
		this.statusOfReservation = statusOfReservation;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}
}

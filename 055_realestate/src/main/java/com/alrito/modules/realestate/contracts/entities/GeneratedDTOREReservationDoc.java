/*
 * Abstract reservation document DTO extending DTOAbsREReservation with salesman and
 * temporary-reservation references, a price value object, a paid amount and two line lists. The
 * lists start as empty ArrayLists, so a newly built document returns an empty list rather than
 * null from getDetails or getLines until a setter is given null.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.realestate.contracts.details.DTOREReservationLine;
import com.alrito.modules.realestate.contracts.details.DTOREReserveDocTermsCond;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREReservationDoc extends DTOAbsREReservation implements Serializable {

	private EntityReferenceData salesMan;
	private EntityReferenceData tempReservation;
	private DTORESalesDocPrice price;
	/**
	 * No link to price is kept here: paid is stored as given and is not compared with or
	 * subtracted from the price object.
	 */
	private BigDecimal paid;
	private List<DTOREReservationLine> details = new ArrayList<>();
	private List<DTOREReserveDocTermsCond> lines = new ArrayList<>();

	public GeneratedDTOREReservationDoc() {
	}

	public EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public void setSalesMan(EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	public EntityReferenceData getTempReservation() {
		return tempReservation;
	}

	public void setTempReservation(EntityReferenceData tempReservation) {
		this.tempReservation = tempReservation;
	}

	public DTORESalesDocPrice getPrice() {
		return price;
	}

	public void setPrice(DTORESalesDocPrice price) {
		this.price = price;
	}

	public BigDecimal getPaid() {
		return paid;
	}

	public void setPaid(BigDecimal paid) {
		this.paid = paid;
	}

	public List<DTOREReservationLine> getDetails() {
		return details;
	}

	/**
	 * Replaces the list reference outright instead of copying into the existing one, so the
	 * caller's list becomes this document's list and later changes to it show here.
	 */
	public void setDetails(List<DTOREReservationLine> details) {
		this.details = details;
	}

	public List<DTOREReserveDocTermsCond> getLines() {
		return lines;
	}

	public void setLines(List<DTOREReserveDocTermsCond> lines) {
		this.lines = lines;
	}

}

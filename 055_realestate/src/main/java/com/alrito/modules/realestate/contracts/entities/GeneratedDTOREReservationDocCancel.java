/*
 * Abstract cancellation DTO built on DTOAbsREReservation, holding its own cancel-line and terms
 * lists plus a price value object; it shares its parent type with the reservation document but not
 * that document's line types.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.modules.realestate.contracts.details.DTOREReservationDocCancelLine;
import com.alrito.modules.realestate.contracts.details.DTOREReserveDocCancelTermsCond;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREReservationDocCancel extends DTOAbsREReservation implements Serializable {

	/**
	 * Initialised to empty lists so the getters return an empty collection, not null, on a fresh
	 * object; they expose the live list, so adding to the result changes this DTO.
	 */
	private List<DTOREReservationDocCancelLine> details = new ArrayList<>();
	private List<DTOREReserveDocCancelTermsCond> lines = new ArrayList<>();
	private DTORESalesDocPrice price;

	public GeneratedDTOREReservationDocCancel() {
	}

	public List<DTOREReservationDocCancelLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOREReservationDocCancelLine> details) {
		this.details = details;
	}

	public List<DTOREReserveDocCancelTermsCond> getLines() {
		return lines;
	}

	public void setLines(List<DTOREReserveDocCancelTermsCond> lines) {
		this.lines = lines;
	}

	public DTORESalesDocPrice getPrice() {
		return price;
	}

	public void setPrice(DTORESalesDocPrice price) {
		this.price = price;
	}

}

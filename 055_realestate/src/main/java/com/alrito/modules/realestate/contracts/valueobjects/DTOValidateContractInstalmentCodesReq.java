/*
 * Request value object naming a contract by its string id and carrying a list of reservation lines
 * alongside it, both bound as JAXB properties.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.modules.realestate.contracts.details.DTOREReservationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOValidateContractInstalmentCodesReq implements Serializable {

	private String contractId;
	/**
	 * Starts as an empty list; it uses the same DTOREReservationLine type as the reservation
	 * document's details list.
	 */
	private List<DTOREReservationLine> details = new ArrayList<>();

	public DTOValidateContractInstalmentCodesReq() {
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public List<DTOREReservationLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOREReservationLine> details) {
		this.details = details;
	}

}

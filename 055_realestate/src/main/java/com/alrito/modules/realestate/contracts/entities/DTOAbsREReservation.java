/*
 * Abstract reservation DTO that joins its generated base to the contract interface and supplies no
 * installment info lines.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsREReservation extends GeneratedDTOAbsREReservation implements Serializable, IDTOContract {

	/**
	 * Always returns null, so a reservation reports no installment info lines to callers of
	 * IDTOContract.
	 */
	@Override
	public List<? extends DTOAbsInstallmentInfoLine> fetcInstallmentInfoLines() {
		return null;
	}
}

/*
 * Extends DTOAbsRentContractTermConfig with three Boolean switches and a reservation status
 * string, each bound to XML through its getter and setter.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTORERentContractTermConfig extends DTOAbsRentContractTermConfig implements Serializable {
	/**
	 * The switches are boxed Booleans, so each is null when not configured. Unboxing a null switch
	 * throws NullPointerException, so check it before testing it.
	 */
	private Boolean allowRentSoldEstate;
	private Boolean createAccountingEffects;
	private Boolean rentalContract;
	/**
	 * Free-form string; no allowed values are checked here.
	 */
	private String reservationStatus;
	public Boolean getAllowRentSoldEstate() {
		return allowRentSoldEstate;
	}
	public Boolean getCreateAccountingEffects() {
		return createAccountingEffects;
	}
	public Boolean getRentalContract() {
		return rentalContract;
	}
	public String getReservationStatus() {
		return reservationStatus;
	}
	public void setAllowRentSoldEstate(Boolean value) {
		allowRentSoldEstate = value;
	}
	public void setCreateAccountingEffects(Boolean value) {
		createAccountingEffects = value;
	}
	public void setRentalContract(Boolean value) {
		rentalContract = value;
	}
	public void setReservationStatus(String value) {
		reservationStatus = value;
	}
}

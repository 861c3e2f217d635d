/*
 * Links a multi-rent contract term configuration to two other records, a rent contract book and a
 * rent contract term. Both are held as entity references and exposed through plain getters and
 * setters.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREMultiRentContractTermConfig extends DTOTermConfig
		implements java.io.Serializable {

	/**
	 * Both references start null and are set separately. The class does not check that the term
	 * and the book agree with each other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData rentContractBook;
	private com.alrito.common.flatobjects.EntityReferenceData rentContractTerm;

	public GeneratedDTOREMultiRentContractTermConfig() {
		super();
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRentContractBook() {
		return this.rentContractBook;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRentContractTerm() {
		return this.rentContractTerm;
	}

	public void setRentContractBook(
			com.alrito.common.flatobjects.EntityReferenceData rentContractBook) {
		this.rentContractBook = rentContractBook;
	}

	public void setRentContractTerm(
			com.alrito.common.flatobjects.EntityReferenceData rentContractTerm) {
		this.rentContractTerm = rentContractTerm;
	}

}

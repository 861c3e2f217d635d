/*
 * Extends DTOAbsContrExtractLine with five independent amount-and-quantity slots of type
 * DTOContractingAmountQty, exposed through plain getter and setter pairs that JAXB binds by
 * property. The class is abstract and computes nothing, so each slot is null until set.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingAmountQty;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOAbsContrExtractPhaseTermLine extends DTOAbsContrExtractLine
		implements
		java.io.Serializable {

	/**
	 * The five slots are not combined with each other or checked against the inherited quantities
	 * here.
	 */
	private DTOContractingAmountQty amountQty1;
	private DTOContractingAmountQty amountQty2;
	private DTOContractingAmountQty amountQty3;
	private DTOContractingAmountQty amountQty4;
	private DTOContractingAmountQty amountQty5;

	public GeneratedDTOAbsContrExtractPhaseTermLine() {
		super();

	}

	public DTOContractingAmountQty getAmountQty1() {
		return this.amountQty1;
	}

	public DTOContractingAmountQty getAmountQty2() {
		return this.amountQty2;
	}

	public DTOContractingAmountQty getAmountQty3() {
		return this.amountQty3;
	}

	public DTOContractingAmountQty getAmountQty4() {
		return this.amountQty4;
	}

	public DTOContractingAmountQty getAmountQty5() {
		return this.amountQty5;
	}

	/**
	 * Stores the given object as it is, null included; later edits to that object show in this
	 * line.
	 */
	public void setAmountQty1(DTOContractingAmountQty value) {
		this.amountQty1 = value;
	}

	public void setAmountQty2(DTOContractingAmountQty value) {
		this.amountQty2 = value;
	}

	public void setAmountQty3(DTOContractingAmountQty value) {
		this.amountQty3 = value;
	}

	public void setAmountQty4(DTOContractingAmountQty value) {
		this.amountQty4 = value;
	}

	public void setAmountQty5(DTOContractingAmountQty value) {
		this.amountQty5 = value;
	}

}

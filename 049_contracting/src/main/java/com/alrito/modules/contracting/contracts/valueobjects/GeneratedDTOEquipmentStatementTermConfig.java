/*
 * Extends DTOAbsContractingTermConfig with two save guards named like those in the daily labor
 * book and extract configurations, kept as nullable Booleans with plain getters and setters.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEquipmentStatementTermConfig extends DTOAbsContractingTermConfig implements Serializable {

	/**
	 * Both stay null until set, so a reader that unboxes either one before a setter runs gets a
	 * NullPointerException.
	 */
	private Boolean doNotSaveIfActualCostGreatrThanTotalCost;
	private Boolean doNotSaveIfActualQtyGreatrThanTotalQty;


	
	
	public Boolean getDoNotSaveIfActualCostGreatrThanTotalCost() {
		return this.doNotSaveIfActualCostGreatrThanTotalCost;
	}
	
	public Boolean getDoNotSaveIfActualQtyGreatrThanTotalQty() {
		return this.doNotSaveIfActualQtyGreatrThanTotalQty;
	}
	
	

	
	public void setDoNotSaveIfActualCostGreatrThanTotalCost(Boolean doNotSaveIfActualCostGreatrThanTotalCost) {
		this.doNotSaveIfActualCostGreatrThanTotalCost = doNotSaveIfActualCostGreatrThanTotalCost;
	}
	
	public void setDoNotSaveIfActualQtyGreatrThanTotalQty(Boolean doNotSaveIfActualQtyGreatrThanTotalQty) {
		this.doNotSaveIfActualQtyGreatrThanTotalQty = doNotSaveIfActualQtyGreatrThanTotalQty;
	}
	

}

/*
 * Carries four BigDecimal money amounts and two lists of line DTOs as a JAXB bean bound through
 * its accessor pairs. The amounts are independent fields, and nothing here sums them or derives
 * them from the lines.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.modules.srvcenter.contracts.details.DTOSrvCJOrderCloseMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCJOrderCloseOperationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvcJobOrderCloseResponse implements Serializable {

	/**
	 * Amounts start as null, not zero, so a caller that totals them must handle null. For example,
	 * setting only customerMoney leaves the other three null.
	 */
	private BigDecimal customerMoney;
	private BigDecimal insuranceMoney;
	private BigDecimal internalMoney;
	private BigDecimal warrantyMoney;
	/**
	 * Both lists start as empty ArrayLists, so a new object returns an empty list rather than
	 * null. The getters return the live list, so adding to it changes this object.
	 */
	private List<DTOSrvCJOrderCloseMaterialLine> materials = new ArrayList<>();
	private List<DTOSrvCJOrderCloseOperationLine> operations = new ArrayList<>();

	public BigDecimal getCustomerMoney() {
		return customerMoney;
	}

	public BigDecimal getInsuranceMoney() {
		return insuranceMoney;
	}

	public BigDecimal getInternalMoney() {
		return internalMoney;
	}

	public BigDecimal getWarrantyMoney() {
		return warrantyMoney;
	}

	public List<DTOSrvCJOrderCloseMaterialLine> getMaterials() {
		return materials;
	}

	public List<DTOSrvCJOrderCloseOperationLine> getOperations() {
		return operations;
	}

	public void setCustomerMoney(BigDecimal customerMoney) {
		this.customerMoney = customerMoney;
	}

	public void setInsuranceMoney(BigDecimal insuranceMoney) {
		this.insuranceMoney = insuranceMoney;
	}

	public void setInternalMoney(BigDecimal internalMoney) {
		this.internalMoney = internalMoney;
	}

	/**
	 * The setter keeps the given list itself without copying it, and passing null makes
	 * getMaterials return null afterward.
	 */
	public void setMaterials(List<DTOSrvCJOrderCloseMaterialLine> materials) {
		this.materials = materials;
	}

	public void setOperations(List<DTOSrvCJOrderCloseOperationLine> operations) {
		this.operations = operations;
	}

	public void setWarrantyMoney(BigDecimal warrantyMoney) {
		this.warrantyMoney = warrantyMoney;
	}

}

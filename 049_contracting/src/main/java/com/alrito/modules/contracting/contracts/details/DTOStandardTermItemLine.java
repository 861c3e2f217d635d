/*
 * Extends DTOAbsTermItemLine with two BigDecimal values, three EntityReferenceData references and
 * a DTOProductivityWastage, each exposed as a getter and setter pair. Because access is PROPERTY,
 * JAXB reads and writes these values through those accessor pairs rather than through the private
 * fields. The public no-argument constructor is what JAXB calls before filling the values in.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.valueobjects.DTOProductivityWastage;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOStandardTermItemLine extends DTOAbsTermItemLine implements Serializable {

	/**
	 * Every field starts null and nothing here sets a default, so each getter returns null until
	 * its setter runs or JAXB fills it in.
	 */
	private BigDecimal executedContractQty;
	private DTOProductivityWastage productivityWastage;
	private EntityReferenceData contractingItem;
	private EntityReferenceData invItem;
	private BigDecimal unitPrice;
	private EntityReferenceData uom;

	public DTOStandardTermItemLine() {
	}

	public BigDecimal getExecutedContractQty() {
		return executedContractQty;
	}

	public void setExecutedContractQty(BigDecimal executedContractQty) {
		this.executedContractQty = executedContractQty;
	}

	public DTOProductivityWastage getProductivityWastage() {
		return productivityWastage;
	}

	public void setProductivityWastage(DTOProductivityWastage productivityWastage) {
		this.productivityWastage = productivityWastage;
	}

	public EntityReferenceData getContractingItem() {
		return contractingItem;
	}

	public void setContractingItem(EntityReferenceData contractingItem) {
		this.contractingItem = contractingItem;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	/**
	 * Stores whatever BigDecimal it receives, with no scale, sign or null check here, so rounding
	 * and validation are left to callers.
	 */
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public EntityReferenceData getUom() {
		return uom;
	}

	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}

}

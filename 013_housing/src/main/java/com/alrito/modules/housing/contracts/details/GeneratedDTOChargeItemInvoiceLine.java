/*
 * Base bean for a charge item invoice line. It holds item and subsidiary references, two extra
 * references, quantity, amount, cost with its tax parts, a money object for price, generic
 * dimensions and remarks. It sits on DTODetailLineWithAdditional, has no logic of its own and
 * leaves every field null until it is set. DTOChargeItemInvoiceLine adds the invoice-line
 * interface on top of it.
 */
package com.alrito.modules.housing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With PROPERTY access, JAXB reads and writes each field through its getter and setter. Renaming
 * an accessor therefore renames the XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOChargeItemInvoiceLine extends DTODetailLineWithAdditional implements Serializable{

	/**
	 * Amount, cost, costTax and costIncludeTax are independent fields. Nothing here computes one
	 * from the others or from quantity and price.
	 */
	private BigDecimal amount;
	private BigDecimal cost;
	private BigDecimal costIncludeTax;
	private BigDecimal costTax;
	/**
	 * DTOChargeItemInvoiceLine reads this field in unitQuantity and writes it in updateQtyVal.
	 */
	private BigDecimal quantity;
	private DTOGenericDimensions genericDimensions;
	/**
	 * Price is a DTOInvoiceLineMoney object rather than a BigDecimal, unlike the cost fields.
	 */
	private DTOInvoiceLineMoney price;
	private EntityReferenceData item;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData subsidiary;
	private String remarks;

	public BigDecimal getAmount() {
		return this.amount;
	}

	public BigDecimal getCost() {
		return this.cost;
	}

	public BigDecimal getCostIncludeTax() {
		return this.costIncludeTax;
	}

	public BigDecimal getCostTax() {
		return this.costTax;
	}

	public BigDecimal getQuantity() {
		return this.quantity;
	}

	public DTOGenericDimensions getGenericDimensions() {
		return this.genericDimensions;
	}

	public DTOInvoiceLineMoney getPrice() {
		return this.price;
	}

	public EntityReferenceData getItem() {
		return this.item;
	}

	public EntityReferenceData getRef1() {
		return this.ref1;
	}

	public EntityReferenceData getRef2() {
		return this.ref2;
	}

	public EntityReferenceData getSubsidiary() {
		return this.subsidiary;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public void setCostIncludeTax(BigDecimal costIncludeTax) {
		this.costIncludeTax = costIncludeTax;
	}

	public void setCostTax(BigDecimal costTax) {
		this.costTax = costTax;
	}

	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

}

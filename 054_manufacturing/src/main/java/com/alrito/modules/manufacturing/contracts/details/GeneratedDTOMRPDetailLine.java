/*
 * Holds one detail line that pairs an item and a finished product, each with its own user
 * quantity, with five decimal figures for stock, transit, ordered, remaining and requested
 * amounts. All values are stored as given through getter and setter pairs that JAXB also uses for
 * the XML form, and the class computes none of them.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPDetailLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * BigDecimal fields start as null, not zero, so code that adds them must treat null as missing
	 * rather than call add on it.
	 */
	private java.math.BigDecimal inStock;

	private java.math.BigDecimal inTrans;

	private java.math.BigDecimal ordered;

	/**
	 * remain is a stored value, not computed from inStock, inTrans, ordered or requested; whoever
	 * fills the line must keep it consistent.
	 */
	private java.math.BigDecimal remain;

	private java.math.BigDecimal requested;

	/**
	 * Item and finished product share the DTOInvItemRef type but are separate properties, each
	 * paired with its own DTOUserQuantity, so setting one never changes the other.
	 */
	private DTOInvItemRef finishedProduct;

	private DTOInvItemRef item;

	private DTOUserQuantity finishedProductQty;

	private DTOUserQuantity quantity;

	public java.math.BigDecimal getInStock() {
		return this.inStock;
	}

	public java.math.BigDecimal getInTrans() {
		return this.inTrans;
	}

	public java.math.BigDecimal getOrdered() {
		return this.ordered;
	}

	public java.math.BigDecimal getRemain() {
		return this.remain;
	}

	public java.math.BigDecimal getRequested() {
		return this.requested;
	}

	public DTOInvItemRef getFinishedProduct() {
		return this.finishedProduct;
	}

	public DTOInvItemRef getItem() {
		return this.item;
	}

	public DTOUserQuantity getFinishedProductQty() {
		return this.finishedProductQty;
	}

	public DTOUserQuantity getQuantity() {
		return this.quantity;
	}

	public void setFinishedProduct(DTOInvItemRef finishedProduct) {
		this.finishedProduct = finishedProduct;
	}

	public void setFinishedProductQty(DTOUserQuantity finishedProductQty) {
		this.finishedProductQty = finishedProductQty;
	}

	public void setInStock(java.math.BigDecimal inStock) {
		this.inStock = inStock;
	}

	public void setInTrans(java.math.BigDecimal inTrans) {
		this.inTrans = inTrans;
	}

	public void setItem(DTOInvItemRef item) {
		this.item = item;
	}

	public void setOrdered(java.math.BigDecimal ordered) {
		this.ordered = ordered;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public void setRemain(java.math.BigDecimal remain) {
		this.remain = remain;
	}

	public void setRequested(java.math.BigDecimal requested) {
		this.requested = requested;
	}
}

/*
 * Holds three BigDecimal quantities, qty1, qty2 and total, each set and read on its own. total is
 * not computed from qty1 and qty2 here, so changing either one leaves total as it was.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPQtyUnit implements Serializable {

	private BigDecimal qty1;

	private BigDecimal qty2;

	private BigDecimal total;

	public BigDecimal getQty1() {
		return qty1;
	}

	public BigDecimal getQty2() {
		return qty2;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setQty1(BigDecimal qty1) {
		this.qty1 = qty1;
	}

	public void setQty2(BigDecimal qty2) {
		this.qty2 = qty2;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

}

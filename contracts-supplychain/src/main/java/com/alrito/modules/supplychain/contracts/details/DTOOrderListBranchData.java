/*
 * Carries per-branch totals for an order list: the branch reference, an order count, and a total
 * price and total quantity, each set and read unchanged.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOrderListBranchData extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData branch;
	/**
	 * Nothing here computes these totals from order lines; whoever fills the object supplies them,
	 * and all three are null until set.
	 */
	private Integer numOfOrders;
	/**
	 * As BigDecimals these keep their scale, so 10 and 10.00 differ under equals but compare as
	 * equal under compareTo.
	 */
	private BigDecimal totalPrice;
	private BigDecimal totalQty;

	public EntityReferenceData getBranch() {
		return branch;
	}

	public void setBranch(EntityReferenceData branch) {
		this.branch = branch;
	}

	public Integer getNumOfOrders() {
		return numOfOrders;
	}

	public void setNumOfOrders(Integer numOfOrders) {
		this.numOfOrders = numOfOrders;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}
}

/*
 * Extends the supply-chain receipt line with data for one scrap receipt: the order reference, that
 * order's product quantity, and product unit and total costs, all reached through getter and
 * setter pairs. Being abstract with PROPERTY access, it is bound by JAXB only through concrete
 * subclasses and only through those accessors.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOReceiptLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOScrapReceiptLine extends DTOReceiptLine implements Serializable {

	private BigDecimal orderProductQty;

	/**
	 * Total and unit cost are independent properties; setting one never recalculates the other, so
	 * a caller that changes the quantity or the unit cost must also set the total itself.
	 */
	private BigDecimal productTotalCost;

	private BigDecimal productUnitCost;

	/**
	 * Written with its full package name even though the same type is imported; both forms name
	 * the same class.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData order;

	private Integer operationSeq;

	public BigDecimal getOrderProductQty() {
		return orderProductQty;
	}

	public BigDecimal getProductTotalCost() {
		return productTotalCost;
	}

	public BigDecimal getProductUnitCost() {
		return productUnitCost;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOrder() {
		return order;
	}

	public Integer getOperationSeq() {
		return operationSeq;
	}

	public void setOperationSeq(Integer operationSeq) {
		this.operationSeq = operationSeq;
	}

	public void setOrder(com.alrito.common.flatobjects.EntityReferenceData order) {
		this.order = order;
	}

	public void setOrderProductQty(BigDecimal orderProductQty) {
		this.orderProductQty = orderProductQty;
	}

	public void setProductTotalCost(BigDecimal productTotalCost) {
		this.productTotalCost = productTotalCost;
	}

	public void setProductUnitCost(BigDecimal productUnitCost) {
		this.productUnitCost = productUnitCost;
	}

}

/*
 * Carries one outsource order line: order, item, operation and service-item references, item and
 * piece numbers, three line identifiers, quantity and service quantity, and execution, material
 * and total costs. All accessors store and return values unchanged. The issue and receipt lines
 * extend this class, so a field added here appears in both of them.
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
public class DTOOutsourceOrderLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * totalCost is not derived from executionCost and materialCost here. With executionCost 40 and
	 * materialCost 60, it stays null by default until a caller sets it, for example to 100.
	 */
	private BigDecimal executionCost;
	private EntityReferenceData item;
	/**
	 * Integer here, unlike the String item number of the order delivery line.
	 */
	private Integer itemNumber;
	/**
	 * lineId, sourceLineId and sysorderLineId are kept side by side as Strings; nothing here links
	 * or checks them.
	 */
	private String lineId;
	private BigDecimal materialCost;
	private EntityReferenceData operation;
	private EntityReferenceData order;
	/**
	 * As an Integer wrapper, this is null when unset.
	 */
	private Integer pieceNumber;
	/**
	 * quantity and serviceQty are separate BigDecimals, and nothing here converts between them.
	 */
	private BigDecimal quantity;
	private EntityReferenceData serviceItem;
	private BigDecimal serviceQty;
	private String sourceLineId;
	private String sysorderLineId;
	private BigDecimal totalCost;

	public BigDecimal getExecutionCost() {
		return executionCost;
	}

	public void setExecutionCost(BigDecimal executionCost) {
		this.executionCost = executionCost;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public Integer getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(Integer itemNumber) {
		this.itemNumber = itemNumber;
	}

	public String getLineId() {
		return lineId;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public BigDecimal getMaterialCost() {
		return materialCost;
	}

	public void setMaterialCost(BigDecimal materialCost) {
		this.materialCost = materialCost;
	}

	public EntityReferenceData getOperation() {
		return operation;
	}

	public void setOperation(EntityReferenceData operation) {
		this.operation = operation;
	}

	public EntityReferenceData getOrder() {
		return order;
	}

	public void setOrder(EntityReferenceData order) {
		this.order = order;
	}

	public Integer getPieceNumber() {
		return pieceNumber;
	}

	public void setPieceNumber(Integer pieceNumber) {
		this.pieceNumber = pieceNumber;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public EntityReferenceData getServiceItem() {
		return serviceItem;
	}

	public void setServiceItem(EntityReferenceData serviceItem) {
		this.serviceItem = serviceItem;
	}

	public BigDecimal getServiceQty() {
		return serviceQty;
	}

	public void setServiceQty(BigDecimal serviceQty) {
		this.serviceQty = serviceQty;
	}

	public String getSourceLineId() {
		return sourceLineId;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public String getSysorderLineId() {
		return sysorderLineId;
	}

	public void setSysorderLineId(String sysorderLineId) {
		this.sysorderLineId = sysorderLineId;
	}

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}
}

/*
 * Carries one row of an order list: customer, item and order references, generic dimensions, a
 * user quantity, a total price, a value date and two line identifiers. Getters and setters pass
 * values through unchanged, so nothing here keeps totalPrice consistent with quantity.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOrderListLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData customer;
	private DTOGenericDimensions dimensions;
	private EntityReferenceData item;
	private EntityReferenceData order;
	/**
	 * Held as a DTOUserQuantity object rather than a number, and null when unset.
	 */
	private DTOUserQuantity quantity;
	/**
	 * The source line id here is an entity reference while sysLineId is a plain String; the
	 * outsource order line keeps its sourceLineId as a String instead.
	 */
	private EntityReferenceData sourceLineId;
	private String sysLineId;
	/**
	 * Stored as given, with no rounding or scale applied.
	 */
	private BigDecimal totalPrice;
	/**
	 * The getter returns the stored Date itself, so mutating the result changes this row.
	 */
	private Date valueDate;

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public EntityReferenceData getOrder() {
		return order;
	}

	public void setOrder(EntityReferenceData order) {
		this.order = order;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public EntityReferenceData getSourceLineId() {
		return sourceLineId;
	}

	public void setSourceLineId(EntityReferenceData sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public String getSysLineId() {
		return sysLineId;
	}

	public void setSysLineId(String sysLineId) {
		this.sysLineId = sysLineId;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
}

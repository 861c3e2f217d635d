/*
 * Element of calculateEcommerceQuantities' result list, pairing a sku with a quantity, a warehouse
 * reference and a notFound flag.
 */
package com.alrito.modules.magento.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEcommerceQuantityResult implements Serializable {

	/**
	 * Boxed and possibly null, so test it with Boolean.TRUE.equals(...) rather than by unboxing.
	 */
	private Boolean notFound;
	/**
	 * BigDecimal keeps quantities exact. Use compareTo for comparison, because equals also checks
	 * scale: 2.0 and 2.00 are not equal.
	 */
	private BigDecimal quantity;
	private String sku;
	private EntityReferenceData warehouse;

	public Boolean getNotFound() {
		return notFound;
	}

	public void setNotFound(Boolean notFound) {
		this.notFound = notFound;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
}

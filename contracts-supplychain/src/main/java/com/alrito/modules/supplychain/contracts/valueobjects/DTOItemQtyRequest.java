/*
 * Asks about quantities of one item in one warehouse through item and warehouse references, a
 * BigDecimal qtyValue and a boxed flag calcLocatorRemainingCapacity.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemQtyRequest implements Serializable {

	/**
	 * Boxed flag: null when unset, distinct from false, and unboxing null throws
	 * NullPointerException.
	 */
	private Boolean calcLocatorRemainingCapacity;
	private EntityReferenceData item;
	private BigDecimal qtyValue;
	private EntityReferenceData warehouse;

	/**
	 * Because other constructors are declared, this explicit no-argument one keeps default
	 * construction available to JAXB; the object is then filled through setters, so every field
	 * starts null.
	 */
	public DTOItemQtyRequest() {
	}

	public DTOItemQtyRequest(EntityReferenceData arg0, EntityReferenceData arg1, BigDecimal arg2, Boolean arg3) {
	}

	public DTOItemQtyRequest(Object arg0, Object arg1, Object arg2, Object arg3) {
	}

	public Boolean getCalcLocatorRemainingCapacity() {
		return calcLocatorRemainingCapacity;
	}

	public void setCalcLocatorRemainingCapacity(Boolean calcLocatorRemainingCapacity) {
		this.calcLocatorRemainingCapacity = calcLocatorRemainingCapacity;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public BigDecimal getQtyValue() {
		return qtyValue;
	}

	public void setQtyValue(BigDecimal qtyValue) {
		this.qtyValue = qtyValue;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
}

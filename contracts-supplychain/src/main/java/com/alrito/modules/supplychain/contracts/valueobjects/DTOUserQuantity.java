package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOUserQuantity implements Serializable {

	private DTORawQuantity baseQty;
	private EntityReferenceData itemAssortment;
	private BigDecimal measureQty;
	private DTOMeasures measures;
	private DTOQuantity quantity;
	private BigDecimal uomRate;

	public DTORawQuantity getBaseQty() {
		return baseQty;
	}

	public void setBaseQty(DTORawQuantity baseQty) {
		this.baseQty = baseQty;
	}

	public EntityReferenceData getItemAssortment() {
		return itemAssortment;
	}

	public void setItemAssortment(EntityReferenceData itemAssortment) {
		this.itemAssortment = itemAssortment;
	}

	public BigDecimal getMeasureQty() {
		return measureQty;
	}

	public void setMeasureQty(BigDecimal measureQty) {
		this.measureQty = measureQty;
	}

	public DTOMeasures getMeasures() {
		return measures;
	}

	public void setMeasures(DTOMeasures measures) {
		this.measures = measures;
	}

	public DTOQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOQuantity quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getUomRate() {
		return uomRate;
	}

	public void setUomRate(BigDecimal uomRate) {
		this.uomRate = uomRate;
	}

	// An empty quantity still holds its prime and second raw quantities, ready to be filled.
	public static DTOUserQuantity empty() {
		DTOUserQuantity userQuantity = new DTOUserQuantity();
		userQuantity.fillQuantities();
		return userQuantity;
	}

	private void fillQuantities() {
		if (getQuantity() == null)
			setQuantity(new DTOQuantity());
		if (getQuantity().getPrimeQty() == null)
			getQuantity().setPrimeQty(new DTORawQuantity());
		if (getQuantity().getSecondQty() == null)
			getQuantity().setSecondQty(new DTORawQuantity());
	}

	public BigDecimal primeQtyValue() {
		return java.util.Optional.ofNullable(getQuantity()).map(DTOQuantity::getPrimeQty).map(DTORawQuantity::getValue).orElse(null);
	}

	public void updateMeasureQty(BigDecimal measureQty) {
		setMeasureQty(measureQty);
	}

	public DTOUserQuantity updateNulls() {
		fillQuantities();
		if (getMeasureQty() == null)
			setMeasureQty(BigDecimal.ZERO);
		if (getUomRate() == null)
			setUomRate(BigDecimal.ZERO);
		return this;
	}
}

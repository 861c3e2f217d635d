/*
 * Carries one supplies line as an abstract DTO bound by JAXB through its accessors: a referenced
 * item, unit and category, plus price, quantity, value and count. Setters only store and getters
 * only return, so value is not worked out from itemPrice and quantity here, and the caller sets
 * each one.
 */
package com.alrito.modules.housing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("rawtypes")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOEstimatedAudienceSuppliesLine extends DTODetailLineWithAdditional
		implements Serializable {

	private EntityReferenceData attendantsCategory;
	private Integer count;
	private EntityReferenceData item;
	private BigDecimal itemPrice;
	/**
	 * quantity is a BigDecimal while count is an Integer, so quantity can hold fractions such as
	 * 2.5 and count cannot, and unboxing a null count throws NullPointerException.
	 */
	private BigDecimal quantity;
	private EntityReferenceData uom;
	private BigDecimal value;

	public BigDecimal getItemPrice() {
		return itemPrice;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getValue() {
		return value;
	}

	public EntityReferenceData getAttendantsCategory() {
		return attendantsCategory;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public EntityReferenceData getUom() {
		return uom;
	}

	public Integer getCount() {
		return count;
	}

	public void setAttendantsCategory(EntityReferenceData attendantsCategory) {
		this.attendantsCategory = attendantsCategory;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public void setItemPrice(BigDecimal itemPrice) {
		this.itemPrice = itemPrice;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

}

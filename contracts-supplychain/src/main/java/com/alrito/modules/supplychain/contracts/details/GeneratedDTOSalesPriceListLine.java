/*
 * Sales price list line holding an item as both a reference and a code, its dimensions, a raw
 * quantity, a default price with minimum and maximum, a deactivation flag and five generic numeric
 * slots. Its item, item code, dimensions and quantity accessors have the same names and types as
 * methods declared by IDTOHasPrice. Every property is a plain holder bound to XML by property.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOSalesPriceListLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * A Boolean wrapper, so null is a third state, and unboxing it directly throws
	 * NullPointerException.
	 */
	private Boolean deactivatePriceList;
	/**
	 * The default, minimum and maximum prices are independent fields, and nothing in this class
	 * checks that minPrice is at most defaultPrice and defaultPrice at most maxPrice.
	 */
	private BigDecimal defaultPrice;
	/**
	 * item and itemCode are stored separately, so setting one does not update the other.
	 */
	private EntityReferenceData item;
	private String itemCode;
	private DTOItemSpecificDimensions itemDimensions;
	private BigDecimal maxPrice;
	private BigDecimal minPrice;
	/**
	 * Five generic numeric slots with no default value; this class has no updateNulls to turn them
	 * into zero.
	 */
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	/**
	 * A single DTORawQuantity, not the user quantity tree used by document lines.
	 */
	private DTORawQuantity qty;
	private String revisionName;
	private String sizeName;

	public Boolean getDeactivatePriceList() {
		return deactivatePriceList;
	}

	public void setDeactivatePriceList(Boolean deactivatePriceList) {
		this.deactivatePriceList = deactivatePriceList;
	}

	public BigDecimal getDefaultPrice() {
		return defaultPrice;
	}

	public void setDefaultPrice(BigDecimal defaultPrice) {
		this.defaultPrice = defaultPrice;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public DTOItemSpecificDimensions getItemDimensions() {
		return itemDimensions;
	}

	public void setItemDimensions(DTOItemSpecificDimensions itemDimensions) {
		this.itemDimensions = itemDimensions;
	}

	public BigDecimal getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(BigDecimal maxPrice) {
		this.maxPrice = maxPrice;
	}

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}

	public BigDecimal getN1() {
		return n1;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public BigDecimal getN3() {
		return n3;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public BigDecimal getN4() {
		return n4;
	}

	public void setN4(BigDecimal n4) {
		this.n4 = n4;
	}

	public BigDecimal getN5() {
		return n5;
	}

	public void setN5(BigDecimal n5) {
		this.n5 = n5;
	}

	public DTORawQuantity getQty() {
		return qty;
	}

	public void setQty(DTORawQuantity qty) {
		this.qty = qty;
	}

	public String getRevisionName() {
		return revisionName;
	}

	public void setRevisionName(String revisionName) {
		this.revisionName = revisionName;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public void setDeactivatePriceList(Object arg0, Object arg1) {
		
	}
}

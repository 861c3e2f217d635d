/*
 * Carries one item's sales relation data: the item, a price, a raw quantity, generic and
 * item-specific dimensions, two tax values and four discounts. Each discount is a
 * DTOMoneyEffectDetails object rather than a bare number. All fields are independent nullable
 * properties with no derived values.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemSalesRelations implements Serializable {

	private DTOGenericDimensions dimensions;
	/**
	 * The four discounts use DTOMoneyEffectDetails, unlike the BigDecimal percent fields of
	 * DTOItemSalesPriceReqDetail. Moving values between the two therefore needs an explicit
	 * mapping.
	 */
	private DTOMoneyEffectDetails discount1;
	private DTOMoneyEffectDetails discount2;
	private DTOMoneyEffectDetails discount3;
	private DTOMoneyEffectDetails discount4;
	private EntityReferenceData item;
	/**
	 * price is a single BigDecimal, with no currency or unit attached in this class.
	 */
	private BigDecimal price;
	/**
	 * qty is a DTORawQuantity, the same quantity type DTOItemSalesFreeItem uses, not the
	 * BigDecimal qty of the request detail.
	 */
	private DTORawQuantity qty;
	private DTOItemSpecificDimensions specificDimensions;
	/**
	 * tax1 and tax2 are stored as given. Nothing here says whether they are amounts or
	 * percentages.
	 */
	private BigDecimal tax1;
	private BigDecimal tax2;

	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public DTOMoneyEffectDetails getDiscount1() {
		return discount1;
	}

	public void setDiscount1(DTOMoneyEffectDetails discount1) {
		this.discount1 = discount1;
	}

	public DTOMoneyEffectDetails getDiscount2() {
		return discount2;
	}

	public void setDiscount2(DTOMoneyEffectDetails discount2) {
		this.discount2 = discount2;
	}

	public DTOMoneyEffectDetails getDiscount3() {
		return discount3;
	}

	public void setDiscount3(DTOMoneyEffectDetails discount3) {
		this.discount3 = discount3;
	}

	public DTOMoneyEffectDetails getDiscount4() {
		return discount4;
	}

	public void setDiscount4(DTOMoneyEffectDetails discount4) {
		this.discount4 = discount4;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public DTORawQuantity getQty() {
		return qty;
	}

	public void setQty(DTORawQuantity qty) {
		this.qty = qty;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public BigDecimal getTax1() {
		return tax1;
	}

	public void setTax1(BigDecimal tax1) {
		this.tax1 = tax1;
	}

	public BigDecimal getTax2() {
		return tax2;
	}

	public void setTax2(BigDecimal tax2) {
		this.tax2 = tax2;
	}
}

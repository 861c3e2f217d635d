package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemSalesFreeItem implements Serializable {

	private DTOGenericDimensions dimensions;
	private EntityReferenceData discLocation;
	private BigDecimal discountPercentage;
	private String freeOfferLineId;
	private EntityReferenceData groupExeclusive;
	private EntityReferenceData item;
	private EntityReferenceData itemGroup;
	private BigDecimal manual;
	private BigDecimal notFreeButDiscount;
	private EntityReferenceData priceRes;
	private BigDecimal qty;
	private DTOItemSpecificDimensions specificDimensions;
	private BigDecimal tax1;
	private BigDecimal tax2;

	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public EntityReferenceData getDiscLocation() {
		return discLocation;
	}

	public void setDiscLocation(EntityReferenceData discLocation) {
		this.discLocation = discLocation;
	}

	public BigDecimal getDiscountPercentage() {
		return discountPercentage;
	}

	public void setDiscountPercentage(BigDecimal discountPercentage) {
		this.discountPercentage = discountPercentage;
	}

	public String getFreeOfferLineId() {
		return freeOfferLineId;
	}

	public void setFreeOfferLineId(String freeOfferLineId) {
		this.freeOfferLineId = freeOfferLineId;
	}

	public EntityReferenceData getGroupExeclusive() {
		return groupExeclusive;
	}

	public void setGroupExeclusive(EntityReferenceData groupExeclusive) {
		this.groupExeclusive = groupExeclusive;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public EntityReferenceData getItemGroup() {
		return itemGroup;
	}

	public void setItemGroup(EntityReferenceData itemGroup) {
		this.itemGroup = itemGroup;
	}

	public BigDecimal getManual() {
		return manual;
	}

	public void setManual(BigDecimal manual) {
		this.manual = manual;
	}

	public BigDecimal getNotFreeButDiscount() {
		return notFreeButDiscount;
	}

	public void setNotFreeButDiscount(BigDecimal notFreeButDiscount) {
		this.notFreeButDiscount = notFreeButDiscount;
	}

	public EntityReferenceData getPriceRes() {
		return priceRes;
	}

	public void setPriceRes(EntityReferenceData priceRes) {
		this.priceRes = priceRes;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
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

/*
 * Carries the fields of one sales free item: item references and code, generic and item-specific
 * dimensions, three dates, a raw quantity, two tax values, discount figures and a nested
 * DTOItemSalesPriceRes. Each field is a plain property with no default or validation, so any of
 * them may be null after construction or after reading incomplete XML.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With XmlAccessType.PROPERTY, JAXB binds the getter/setter pairs rather than the fields. Renaming
 * a getter renames the XML element; renaming a field does not.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemSalesFreeItem implements Serializable {

	private DTOGenericDimensions dimensions;
	private EntityReferenceData discLocation;
	/**
	 * Compare BigDecimal values with compareTo, not equals, because equals also compares scale:
	 * 5.0 and 5.00 are not equal under equals.
	 */
	private BigDecimal discountPercentage;
	/**
	 * The Date fields are mutable java.util.Date objects, and the getters and setters neither copy
	 * them nor accept copies. Changing a Date after setting it also changes this object.
	 */
	private Date expiryDate;
	private String freeOfferLineId;
	/**
	 * The Boolean wrappers here and in manual can be null, true or false. Unboxing a null into a
	 * boolean throws NullPointerException.
	 */
	private Boolean groupExeclusive;
	private EntityReferenceData item;
	private String itemCode;
	private EntityReferenceData itemGroup;
	private Boolean manual;
	private BigDecimal notFreeButDiscount;
	/**
	 * Nests a whole DTOItemSalesPriceRes, so one free item carries its own list of result details
	 * and header discount next to its own qty.
	 */
	private DTOItemSalesPriceRes priceRes;
	private Date productionDate;
	/**
	 * The quantity is a DTORawQuantity here, unlike the BigDecimal qty of the request detail and
	 * of the price result.
	 */
	private DTORawQuantity qty;
	private Date retestDate;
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

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getFreeOfferLineId() {
		return freeOfferLineId;
	}

	public void setFreeOfferLineId(String freeOfferLineId) {
		this.freeOfferLineId = freeOfferLineId;
	}

	public Boolean getGroupExeclusive() {
		return groupExeclusive;
	}

	public void setGroupExeclusive(Boolean groupExeclusive) {
		this.groupExeclusive = groupExeclusive;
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

	public EntityReferenceData getItemGroup() {
		return itemGroup;
	}

	public void setItemGroup(EntityReferenceData itemGroup) {
		this.itemGroup = itemGroup;
	}

	public Boolean getManual() {
		return manual;
	}

	public void setManual(Boolean manual) {
		this.manual = manual;
	}

	public BigDecimal getNotFreeButDiscount() {
		return notFreeButDiscount;
	}

	public void setNotFreeButDiscount(BigDecimal notFreeButDiscount) {
		this.notFreeButDiscount = notFreeButDiscount;
	}

	public DTOItemSalesPriceRes getPriceRes() {
		return priceRes;
	}

	public void setPriceRes(DTOItemSalesPriceRes priceRes) {
		this.priceRes = priceRes;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public DTORawQuantity getQty() {
		return qty;
	}

	public void setQty(DTORawQuantity qty) {
		this.qty = qty;
	}

	public Date getRetestDate() {
		return retestDate;
	}

	public void setRetestDate(Date retestDate) {
		this.retestDate = retestDate;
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

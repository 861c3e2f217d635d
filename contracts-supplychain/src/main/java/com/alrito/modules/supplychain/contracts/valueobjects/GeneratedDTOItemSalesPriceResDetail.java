/*
 * Holds one item's sales price result: a price with custom, default, minimum and maximum values,
 * discounts, free items, related items, three further amounts n1 to n3 and four tax percentages.
 * It only stores what callers set and derives nothing; no price is checked against the min or max
 * bound.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOItemSalesPriceResDetail implements Serializable {

	/**
	 * The BigDecimal fields have no default and stay null until set, so arithmetic on an unset
	 * price throws NullPointerException.
	 */
	private BigDecimal customPrice;
	private BigDecimal defaultPrice;
	/**
	 * The lists start empty, so their getters return null only if a setter was given null. Setters
	 * keep the caller's list, and getters hand out this same live list, so changes to it made
	 * elsewhere show here.
	 */
	private List<DTOSalesDiscountResultUnit> discounts = new ArrayList<>();
	private List<DTOItemSalesFreeItem> freeItems = new ArrayList<>();
	private String id;
	/**
	 * The element type is Object, so nothing here limits what the list holds, and readers must
	 * cast each element.
	 */
	private List<Object> maxNormalDiscount = new ArrayList<>();
	private BigDecimal maxPrice;
	private BigDecimal minPrice;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal price;
	private List<DTOItemSalesRelations> relatedItems = new ArrayList<>();
	/**
	 * There are four tax percentages, each null until set; nothing here checks their range or
	 * scale.
	 */
	private BigDecimal tax1Percent;
	private BigDecimal tax2Percent;
	private BigDecimal tax3Percent;
	private BigDecimal tax4Percent;

	public BigDecimal getCustomPrice() {
		return customPrice;
	}

	public void setCustomPrice(BigDecimal customPrice) {
		this.customPrice = customPrice;
	}

	public BigDecimal getDefaultPrice() {
		return defaultPrice;
	}

	public void setDefaultPrice(BigDecimal defaultPrice) {
		this.defaultPrice = defaultPrice;
	}

	public List<DTOSalesDiscountResultUnit> getDiscounts() {
		return discounts;
	}

	public void setDiscounts(List<DTOSalesDiscountResultUnit> discounts) {
		this.discounts = discounts;
	}

	public List<DTOItemSalesFreeItem> getFreeItems() {
		return freeItems;
	}

	public void setFreeItems(List<DTOItemSalesFreeItem> freeItems) {
		this.freeItems = freeItems;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<Object> getMaxNormalDiscount() {
		return maxNormalDiscount;
	}

	public void setMaxNormalDiscount(List<Object> maxNormalDiscount) {
		this.maxNormalDiscount = maxNormalDiscount;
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

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public List<DTOItemSalesRelations> getRelatedItems() {
		return relatedItems;
	}

	public void setRelatedItems(List<DTOItemSalesRelations> relatedItems) {
		this.relatedItems = relatedItems;
	}

	public BigDecimal getTax1Percent() {
		return tax1Percent;
	}

	public void setTax1Percent(BigDecimal tax1Percent) {
		this.tax1Percent = tax1Percent;
	}

	public BigDecimal getTax2Percent() {
		return tax2Percent;
	}

	public void setTax2Percent(BigDecimal tax2Percent) {
		this.tax2Percent = tax2Percent;
	}

	public BigDecimal getTax3Percent() {
		return tax3Percent;
	}

	public void setTax3Percent(BigDecimal tax3Percent) {
		this.tax3Percent = tax3Percent;
	}

	public BigDecimal getTax4Percent() {
		return tax4Percent;
	}

	public void setTax4Percent(BigDecimal tax4Percent) {
		this.tax4Percent = tax4Percent;
	}
}

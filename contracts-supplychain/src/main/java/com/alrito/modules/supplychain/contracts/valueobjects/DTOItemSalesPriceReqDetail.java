/*
 * Describes one detail line of an item sales price request. A line holds the item and its code, a
 * unit of measure, a quantity, a current price, eight discount percentages, two tax percentages,
 * free-item fields, line dimensions and five price classifiers. Instances sit in the details list
 * of DTOItemSalesPriceReq. Every field is an independent nullable property with no validation and
 * no derived value.
 */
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
public class DTOItemSalesPriceReqDetail implements Serializable {

	/**
	 * currentPrice sits alongside the request-level ignoreCurrentPriceWhenCalculatingPrices flag.
	 * This class never consults that flag itself.
	 */
	private BigDecimal currentPrice;
	/**
	 * Each line has eight discount percentage slots, against three afterDiscount values on the
	 * request header. Nothing here combines them. Applying 10 and then 5 to 100 leaves 85.5 (an
	 * effective 14.5), while adding them gives 15, so the calculating code decides which applies.
	 */
	private BigDecimal discount1Percent;
	private BigDecimal discount2Percent;
	private BigDecimal discount3Percent;
	private BigDecimal discount4Percent;
	private BigDecimal discount5Percent;
	private BigDecimal discount6Percent;
	private BigDecimal discount7Percent;
	private BigDecimal discount8Percent;
	/**
	 * free is a nullable Boolean, so a line can be explicitly free, explicitly not free, or
	 * unspecified.
	 */
	private Boolean free;
	/**
	 * freeItemGroupId and freeItemId are plain string identifiers, unlike item, which is an
	 * EntityReferenceData reference.
	 */
	private String freeItemGroupId;
	private String freeItemId;
	/**
	 * freeQty is kept apart from qty. Nothing here requires it to be non-negative or no larger
	 * than qty.
	 */
	private BigDecimal freeQty;
	/**
	 * id is a string for the line itself. Its uniqueness within the request's details list is not
	 * checked here.
	 */
	private String id;
	/**
	 * item and itemCode are both stored and can disagree. This class does not keep them
	 * consistent.
	 */
	private EntityReferenceData item;
	private String itemCode;
	/**
	 * Line dimensions have the same DTOGenericDimensions type as the request's header dimensions.
	 * Both are stored, and neither fills in the other here.
	 */
	private DTOGenericDimensions lineDimensions;
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	/**
	 * qty is a plain BigDecimal here, whereas DTOItemSalesFreeItem and DTOItemSalesRelations use
	 * DTORawQuantity.
	 */
	private BigDecimal qty;
	private DTOItemSpecificDimensions specificDimensions;
	private BigDecimal tax1Percent;
	private BigDecimal tax2Percent;
	/**
	 * uom is an EntityReferenceData reference, while the request header's uoms list holds plain
	 * strings.
	 */
	private EntityReferenceData uom;

	public BigDecimal getCurrentPrice() {
		return currentPrice;
	}

	public void setCurrentPrice(BigDecimal currentPrice) {
		this.currentPrice = currentPrice;
	}

	public BigDecimal getDiscount1Percent() {
		return discount1Percent;
	}

	public void setDiscount1Percent(BigDecimal discount1Percent) {
		this.discount1Percent = discount1Percent;
	}

	public BigDecimal getDiscount2Percent() {
		return discount2Percent;
	}

	public void setDiscount2Percent(BigDecimal discount2Percent) {
		this.discount2Percent = discount2Percent;
	}

	public BigDecimal getDiscount3Percent() {
		return discount3Percent;
	}

	public void setDiscount3Percent(BigDecimal discount3Percent) {
		this.discount3Percent = discount3Percent;
	}

	public BigDecimal getDiscount4Percent() {
		return discount4Percent;
	}

	public void setDiscount4Percent(BigDecimal discount4Percent) {
		this.discount4Percent = discount4Percent;
	}

	public BigDecimal getDiscount5Percent() {
		return discount5Percent;
	}

	public void setDiscount5Percent(BigDecimal discount5Percent) {
		this.discount5Percent = discount5Percent;
	}

	public BigDecimal getDiscount6Percent() {
		return discount6Percent;
	}

	public void setDiscount6Percent(BigDecimal discount6Percent) {
		this.discount6Percent = discount6Percent;
	}

	public BigDecimal getDiscount7Percent() {
		return discount7Percent;
	}

	public void setDiscount7Percent(BigDecimal discount7Percent) {
		this.discount7Percent = discount7Percent;
	}

	public BigDecimal getDiscount8Percent() {
		return discount8Percent;
	}

	public void setDiscount8Percent(BigDecimal discount8Percent) {
		this.discount8Percent = discount8Percent;
	}

	public Boolean getFree() {
		return free;
	}

	public void setFree(Boolean free) {
		this.free = free;
	}

	public String getFreeItemGroupId() {
		return freeItemGroupId;
	}

	public void setFreeItemGroupId(String freeItemGroupId) {
		this.freeItemGroupId = freeItemGroupId;
	}

	public String getFreeItemId() {
		return freeItemId;
	}

	public void setFreeItemId(String freeItemId) {
		this.freeItemId = freeItemId;
	}

	public BigDecimal getFreeQty() {
		return freeQty;
	}

	public void setFreeQty(BigDecimal freeQty) {
		this.freeQty = freeQty;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public DTOGenericDimensions getLineDimensions() {
		return lineDimensions;
	}

	public void setLineDimensions(DTOGenericDimensions lineDimensions) {
		this.lineDimensions = lineDimensions;
	}

	public EntityReferenceData getPriceClassifier1() {
		return priceClassifier1;
	}

	public void setPriceClassifier1(EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}

	public EntityReferenceData getPriceClassifier2() {
		return priceClassifier2;
	}

	public void setPriceClassifier2(EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}

	public EntityReferenceData getPriceClassifier3() {
		return priceClassifier3;
	}

	public void setPriceClassifier3(EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}

	public EntityReferenceData getPriceClassifier4() {
		return priceClassifier4;
	}

	public void setPriceClassifier4(EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}

	public EntityReferenceData getPriceClassifier5() {
		return priceClassifier5;
	}

	public void setPriceClassifier5(EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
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

	public EntityReferenceData getUom() {
		return uom;
	}

	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}
}

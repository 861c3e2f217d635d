/*
 * Describes one line of a purchase price request: item and unit-of-measure ids, a quantity, four
 * discount percentages, five price classifier references, and line-level generic and item-specific
 * dimensions. Instances are collected in DTOItemPurchasePriceReq.details, which repeats the five
 * classifiers at header level. Every field starts null and is stored exactly as passed to its
 * setter.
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
public class DTOItemPurchasePriceDetails implements Serializable {

	/**
	 * The four discount percentages are BigDecimals stored as given, with no range check and no
	 * rule here on how they combine; applied in sequence, 10 then 5 on 100 gives 85.5, while added
	 * they would give 85.
	 */
	private BigDecimal discount1Percent;
	private BigDecimal discount2Percent;
	private BigDecimal discount3Percent;
	private BigDecimal discount4Percent;
	/**
	 * itemId and uomId are plain id strings, unlike the EntityReferenceData used for the
	 * classifiers, so callers pass ids rather than references for item and unit.
	 */
	private String itemId;
	private DTOGenericDimensions lineDimensions;
	/**
	 * These classifiers have the same type and names as the header ones in
	 * DTOItemPurchasePriceReq; this class does not fall back to header values when a line
	 * classifier is null.
	 */
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	/**
	 * qty is a BigDecimal with no sign or zero check and stays null until set.
	 */
	private BigDecimal qty;
	private DTOItemSpecificDimensions specificDimensions;
	private String uomId;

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

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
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

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}
}

/*
 * Holds one customer and item row of a price vote. It carries the initial, compared and agreed
 * prices, the minimum, average and maximum suggested prices, item-specific dimensions and a
 * from/to validity window. Every member is a JAXB-bound property with no logic behind it, so any
 * derived figure, such as the average, must be computed before it is stored.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPriceVotingLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Stored independently of the suggested and initial prices; nothing here ties the agreed price
	 * to them.
	 */
	private BigDecimal agreedPrice;
	/**
	 * Minimum, average and maximum are separate fields. Nothing enforces their ordering, and the
	 * average is not calculated from the other two.
	 */
	private BigDecimal avgSuggestedPrice;
	private BigDecimal comparedPrice;
	private EntityReferenceData customer;
	/**
	 * Nothing here checks that fromDate is before toDate.
	 */
	private Date fromDate;
	private BigDecimal initialPrice;
	private EntityReferenceData item;
	/**
	 * Narrows the item to specific dimensions, so two lines for the same item and customer can
	 * differ here.
	 */
	private DTOItemSpecificDimensions itemDimensions;
	private BigDecimal maxSuggestedPrice;
	private BigDecimal minSuggestedPrice;
	private Date toDate;

	public BigDecimal getAgreedPrice() {
		return agreedPrice;
	}

	public void setAgreedPrice(BigDecimal agreedPrice) {
		this.agreedPrice = agreedPrice;
	}

	public BigDecimal getAvgSuggestedPrice() {
		return avgSuggestedPrice;
	}

	public void setAvgSuggestedPrice(BigDecimal avgSuggestedPrice) {
		this.avgSuggestedPrice = avgSuggestedPrice;
	}

	public BigDecimal getComparedPrice() {
		return comparedPrice;
	}

	public void setComparedPrice(BigDecimal comparedPrice) {
		this.comparedPrice = comparedPrice;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public BigDecimal getInitialPrice() {
		return initialPrice;
	}

	public void setInitialPrice(BigDecimal initialPrice) {
		this.initialPrice = initialPrice;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public DTOItemSpecificDimensions getItemDimensions() {
		return itemDimensions;
	}

	public void setItemDimensions(DTOItemSpecificDimensions itemDimensions) {
		this.itemDimensions = itemDimensions;
	}

	public BigDecimal getMaxSuggestedPrice() {
		return maxSuggestedPrice;
	}

	public void setMaxSuggestedPrice(BigDecimal maxSuggestedPrice) {
		this.maxSuggestedPrice = maxSuggestedPrice;
	}

	public BigDecimal getMinSuggestedPrice() {
		return minSuggestedPrice;
	}

	public void setMinSuggestedPrice(BigDecimal minSuggestedPrice) {
		this.minSuggestedPrice = minSuggestedPrice;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
}

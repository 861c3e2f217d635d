package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemDiscountLine extends DTODetailLineWithAdditional implements Serializable, IDTOHasPrice {

	private BigDecimal defaultDiscount;
	private DTOGenericDimensions dimensions;
	private Date fromTime;
	private EntityReferenceData item;
	private String itemCode;
	private DTOItemSpecificDimensions itemDimensions;
	private DTORawQuantity qty;
	private EntityReferenceData selectedforPriceChange;
	private Date toTime;

	public BigDecimal getDefaultDiscount() {
		return defaultDiscount;
	}

	public void setDefaultDiscount(BigDecimal defaultDiscount) {
		this.defaultDiscount = defaultDiscount;
	}

	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public Date getFromTime() {
		return fromTime;
	}

	public void setFromTime(Date fromTime) {
		this.fromTime = fromTime;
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

	public DTORawQuantity getQty() {
		return qty;
	}

	public void setQty(DTORawQuantity qty) {
		this.qty = qty;
	}

	public EntityReferenceData getSelectedforPriceChange() {
		return selectedforPriceChange;
	}

	public void setSelectedforPriceChange(EntityReferenceData selectedforPriceChange) {
		this.selectedforPriceChange = selectedforPriceChange;
	}

	public Date getToTime() {
		return toTime;
	}

	public void setToTime(Date toTime) {
		this.toTime = toTime;
	}

	public void updatePrice(BigDecimal minPrice, BigDecimal maxPrice, BigDecimal defaultDiscount, BigDecimal n1, BigDecimal n2, BigDecimal n3, BigDecimal n4, BigDecimal n5) {
		// Of the prices, the line holds the default one, as its default discount.
		setDefaultDiscount(defaultDiscount);
	}
}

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

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPurchasePriceLine extends DTODetailLineWithAdditional implements Serializable, IDTOHasPrice {

	private DTOGenericDimensions dimensions;
	private EntityReferenceData item;
	private String itemCode;
	private DTOItemSpecificDimensions itemDimensions;
	private BigDecimal price;
	private DTORawQuantity qty;
	private EntityReferenceData selectedforPriceChange;

	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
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

	public EntityReferenceData getSelectedforPriceChange() {
		return selectedforPriceChange;
	}

	public void setSelectedforPriceChange(EntityReferenceData selectedforPriceChange) {
		this.selectedforPriceChange = selectedforPriceChange;
	}

	public void updatePrice(BigDecimal minPrice, BigDecimal maxPrice, BigDecimal price, BigDecimal n1, BigDecimal n2, BigDecimal n3, BigDecimal n4, BigDecimal n5) {
		// The prices go to the properties of the same names that the line holds.
		setPrice(price);
	}
}

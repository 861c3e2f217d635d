/*
 * Holds one size-and-colour variant of an item: code strings, the size and colour both as text and
 * as references, two names, a default price and quantity bounds, on top of
 * DTODetailLineWithAdditional. Each property is a plain getter/setter pair bound to XML, and no
 * method checks how the properties relate to each other.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReqSizesAndColors extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * A Boolean wrapper, so null means never set and is distinct from false.
	 */
	private Boolean allowedRevisions;
	private String altCode;
	private String code;
	/**
	 * color and colorName are text kept alongside the itemColor reference, and nothing keeps them
	 * in step with it; size, sizeName and itemSize work the same way.
	 */
	private String color;
	private String colorName;
	private BigDecimal defaultPrice;
	private EntityReferenceData defaultSizeAndColor;
	private EntityReferenceData itemColor;
	private EntityReferenceData itemSize;
	/**
	 * No ordering is enforced: a minQuantity of 10 with a maxQuantity of 5 is stored as given, and
	 * null leaves a bound unset.
	 */
	private BigDecimal maxQuantity;
	private BigDecimal minQuantity;
	private String name1;
	private String name2;
	/**
	 * A reference kept separately from the two quantity bounds; neither is derived from the other
	 * here.
	 */
	private EntityReferenceData orderLimit;
	private String size;
	private String sizeName;

	public Boolean getAllowedRevisions() {
		return allowedRevisions;
	}

	public void setAllowedRevisions(Boolean allowedRevisions) {
		this.allowedRevisions = allowedRevisions;
	}

	public String getAltCode() {
		return altCode;
	}

	public void setAltCode(String altCode) {
		this.altCode = altCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public BigDecimal getDefaultPrice() {
		return defaultPrice;
	}

	public void setDefaultPrice(BigDecimal defaultPrice) {
		this.defaultPrice = defaultPrice;
	}

	public EntityReferenceData getDefaultSizeAndColor() {
		return defaultSizeAndColor;
	}

	public void setDefaultSizeAndColor(EntityReferenceData defaultSizeAndColor) {
		this.defaultSizeAndColor = defaultSizeAndColor;
	}

	public EntityReferenceData getItemColor() {
		return itemColor;
	}

	public void setItemColor(EntityReferenceData itemColor) {
		this.itemColor = itemColor;
	}

	public EntityReferenceData getItemSize() {
		return itemSize;
	}

	public void setItemSize(EntityReferenceData itemSize) {
		this.itemSize = itemSize;
	}

	public BigDecimal getMaxQuantity() {
		return maxQuantity;
	}

	public void setMaxQuantity(BigDecimal maxQuantity) {
		this.maxQuantity = maxQuantity;
	}

	public BigDecimal getMinQuantity() {
		return minQuantity;
	}

	public void setMinQuantity(BigDecimal minQuantity) {
		this.minQuantity = minQuantity;
	}

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public EntityReferenceData getOrderLimit() {
		return orderLimit;
	}

	public void setOrderLimit(EntityReferenceData orderLimit) {
		this.orderLimit = orderLimit;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}
}

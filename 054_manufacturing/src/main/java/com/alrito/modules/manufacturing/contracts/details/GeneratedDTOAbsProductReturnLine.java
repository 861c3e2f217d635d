/*
 * Extends DTOIssueLine with a product type string and two BigDecimal costs, each behind a plain
 * getter/setter pair that JAXB binds through property access.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOIssueLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsProductReturnLine extends DTOIssueLine implements Serializable {
	/**
	 * productTotalCost is stored separately from productUnitCost. Setting a unit cost of 3 leaves
	 * the total as it was, since nothing here multiplies by a quantity.
	 */
	private BigDecimal productTotalCost;
	private BigDecimal productUnitCost;
	private String productType;

	public GeneratedDTOAbsProductReturnLine() {
	}

	public BigDecimal getProductTotalCost() {
		return this.productTotalCost;
	}

	public BigDecimal getProductUnitCost() {
		return this.productUnitCost;
	}

	public String getProductType() {
		return this.productType;
	}

	public void setProductTotalCost(final BigDecimal productTotalCost) {
		this.productTotalCost = productTotalCost;
	}

	public void setProductType(final String productType) {
		this.productType = productType;
	}

	public void setProductUnitCost(final BigDecimal productUnitCost) {
		this.productUnitCost = productUnitCost;
	}
}

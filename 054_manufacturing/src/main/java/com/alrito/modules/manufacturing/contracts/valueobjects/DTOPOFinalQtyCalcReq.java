/*
 * Request that carries the inputs for a final-quantity calculation: a quantity value and unit, the
 * item and its specific dimensions, a finished-product density, an order type, and component and
 * co-product lines. It extends NaMaDTO, and JAXB binds each getter and setter pair. No field has a
 * default, so every value, including both lists, is null until a setter supplies it.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.NaMaDTO;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOAbsProdOrderProdLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAbstractOrderBOMLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPOFinalQtyCalcReq extends NaMaDTO {
	/**
	 * The quantity is split across qtyVal and qtyUom, so a value read without its unit cannot be
	 * interpreted.
	 */
	private BigDecimal qtyVal;
	private BigDecimal finishedProductDensity;
	private EntityReferenceData qtyUom;
	private EntityReferenceData item;
	private DTOItemSpecificDimensions specificDimensions;
	private String orderType;

	/**
	 * The wildcard types let a caller pass a list of any subclass of the line type as-is. In
	 * return, nothing except null can be added through the list returned by the getter.
	 */
	private List<? extends DTOAbstractOrderBOMLine> components;
	private List<? extends DTOAbsProdOrderProdLine> coProducts;

	public BigDecimal getQtyVal() {
		return qtyVal;
	}

	public void setQtyVal(BigDecimal qtyVal) {
		this.qtyVal = qtyVal;
	}

	public EntityReferenceData getQtyUom() {
		return qtyUom;
	}

	public void setQtyUom(EntityReferenceData qtyUom) {
		this.qtyUom = qtyUom;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public List<? extends DTOAbstractOrderBOMLine> getComponents() {
		return components;
	}

	/**
	 * Stores the caller's list itself, so changes made to it afterwards are visible through
	 * getComponents.
	 */
	public void setComponents(List<? extends DTOAbstractOrderBOMLine> components) {
		this.components = components;
	}

	public List<? extends DTOAbsProdOrderProdLine> getCoProducts() {
		return coProducts;
	}

	/**
	 * Keeps the given list as-is, like setComponents. Passing null leaves getCoProducts returning
	 * null.
	 */
	public void setCoProducts(List<? extends DTOAbsProdOrderProdLine> coProducts) {
		this.coProducts = coProducts;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public BigDecimal getFinishedProductDensity() {
		return finishedProductDensity;
	}

	public void setFinishedProductDensity(BigDecimal finishedProductDensity) {
		this.finishedProductDensity = finishedProductDensity;
	}

}

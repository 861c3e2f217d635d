/*
 * Describes a finished-product pricing line that names a finished product, a bom and an assembly
 * bom, an item wrapped in DTOInvItemRef, a price and a quantity. Its fetch methods unwrap the
 * nested objects for callers without throwing on null. fetchItem reads inside the item wrapper,
 * and fetchPrimeQtyValue and fetchPrimeQtyUOM reach into the quantity. fetchItemSpecificDimensions
 * returns the dimensions held by the base class.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFinishedProductPricingLine extends DTOFinishedProductLine implements Serializable, IDTOHasAssemblyBom {

	private EntityReferenceData assemblyBOM;
	private EntityReferenceData bom;
	private EntityReferenceData finishedProduct;
	private DTOInvItemRef item;
	private DTOInvoiceLineMoney price;
	private DTOUserQuantity quantity;

	public EntityReferenceData getAssemblyBOM() {
		return assemblyBOM;
	}

	public void setAssemblyBOM(EntityReferenceData assemblyBOM) {
		this.assemblyBOM = assemblyBOM;
	}

	public EntityReferenceData getBom() {
		return bom;
	}

	public void setBom(EntityReferenceData bom) {
		this.bom = bom;
	}

	public EntityReferenceData getFinishedProduct() {
		return finishedProduct;
	}

	public void setFinishedProduct(EntityReferenceData finishedProduct) {
		this.finishedProduct = finishedProduct;
	}

	public DTOInvItemRef getItem() {
		return item;
	}

	public void setItem(DTOInvItemRef item) {
		this.item = item;
	}

	public DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	/**
	 * Forwards to the inherited getter and returns the same object as getSpecificDimensions.
	 */
	public DTOItemSpecificDimensions fetchItemSpecificDimensions() {
		return getSpecificDimensions();
	}

	public EntityReferenceData fetchItem() {
		// Unwraps the item reference; a null wrapper gives null instead of a NullPointerException.
		return item == null ? null : item.getItem();
	}

	public BigDecimal fetchPrimeQtyValue() {
		return quantity == null ? null : quantity.primeQtyValue();
	}

	public EntityReferenceData fetchPrimeQtyUOM() {
		// Walks from quantity to its DTOQuantity, then to that object's prime raw quantity, and
		// finally to its uom. Optional.map turns a null at any step into an empty result. For
		// example, a line whose quantity has no prime part yields null rather than throwing.
		return java.util.Optional.ofNullable(getQuantity()).map(DTOUserQuantity::getQuantity).map(DTOQuantity::getPrimeQty).map(DTORawQuantity::getUom).orElse(null);
	}
}

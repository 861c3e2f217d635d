/*
 * Extends the sales line with glass BOM line data: component and item references, a price with
 * five price classifiers, a primary quantity unit, a user quantity and a free-line flag. The item
 * is held as a DTOInvItemRef wrapper, and fetchItem unwraps it to the plain reference. All fields
 * are set without checks and may be null.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsGlassBomLine extends DTOSalesLine implements Serializable {

	private EntityReferenceData component;
	private Boolean freeLine;
	/**
	 * A wrapper rather than a bare reference; read the underlying reference through fetchItem,
	 * which handles a missing wrapper.
	 */
	private DTOInvItemRef item;
	private DTOInvoiceLineMoney price;
	/**
	 * The five classifiers are independent slots, and no ordering rule between them is enforced
	 * here.
	 */
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	private EntityReferenceData primQtyUom;
	/**
	 * A DTOUserQuantity object, distinct from the BigDecimal quantities held by other lines here.
	 */
	private DTOUserQuantity quantity;

	public EntityReferenceData getComponent() {
		return component;
	}

	public void setComponent(EntityReferenceData component) {
		this.component = component;
	}

	/**
	 * getFreeLine and isFreeLine return the same Boolean field, which may be null, so unboxing
	 * either one without a check can throw NullPointerException.
	 */
	public Boolean getFreeLine() {
		return freeLine;
	}

	public Boolean isFreeLine() {
		return freeLine;
	}

	public void setFreeLine(Boolean freeLine) {
		this.freeLine = freeLine;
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

	public EntityReferenceData getPrimQtyUom() {
		return primQtyUom;
	}

	public void setPrimQtyUom(EntityReferenceData primQtyUom) {
		this.primQtyUom = primQtyUom;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	/**
	 * Unwraps the item without failing on a missing wrapper: with no wrapper it returns null. With
	 * a wrapper whose getItem gives reference R it returns R, and if that inner value is null, it
	 * returns that null too.
	 */
	public EntityReferenceData fetchItem() {
		return getItem() == null ? null : getItem().getItem();
	}
}

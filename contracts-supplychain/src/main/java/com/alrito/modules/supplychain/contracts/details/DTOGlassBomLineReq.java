/*
 * Carries one line of a glass request as a plain bean: each private field is read and written only
 * through its own getter and setter, with no validation, defaulting or derived values. JAXB binds
 * it through those accessor pairs, and Java serialization writes the fields directly, so both
 * forms carry the eleven properties declared here.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Root-element status lets this line be marshalled on its own. PROPERTY access makes JAXB use the
 * getter/setter pairs, so a new field is bound only once both accessors exist. Suppressing the
 * serial warning leaves serialVersionUID to be computed from the class shape, so adding or
 * renaming a field breaks deserialization of older serialized instances.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGlassBomLineReq extends DTODetailLineWithAdditional implements Serializable {

	private DTOLargeData attachment;
	private EntityReferenceData component;
	private String description;
	/**
	 * Boolean wrapper: null means the flag was never set and is distinct from false, so callers
	 * that unbox it must handle null.
	 */
	private Boolean freeLine;
	private DTOInvItemRef item;
	/**
	 * price holds a money value object, while priceWithServices and unitPriceWithServices are only
	 * entity references, so no amount is computed or cross-checked between them here.
	 */
	private DTOInvoiceLineMoney price;
	private EntityReferenceData priceWithServices;
	private DTOUserQuantity quantity;
	private String remarks;
	private DTOItemSpecificDimensions specificDimensions;
	private EntityReferenceData unitPriceWithServices;

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public EntityReferenceData getComponent() {
		return component;
	}

	public void setComponent(EntityReferenceData component) {
		this.component = component;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Boolean getFreeLine() {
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

	public EntityReferenceData getPriceWithServices() {
		return priceWithServices;
	}

	public void setPriceWithServices(EntityReferenceData priceWithServices) {
		this.priceWithServices = priceWithServices;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public EntityReferenceData getUnitPriceWithServices() {
		return unitPriceWithServices;
	}

	public void setUnitPriceWithServices(EntityReferenceData unitPriceWithServices) {
		this.unitPriceWithServices = unitPriceWithServices;
	}
}

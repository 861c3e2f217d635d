/*
 * Extends DTOSalesLine with an attachment, a component reference, a description, an undelivered
 * quantity and two services price fields. Everything this class adds is a plain accessor pair
 * bound by JAXB under property access. The sales line content itself comes from DTOSalesLine.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGlassBomLine extends DTOSalesLine implements Serializable {

	private DTOLargeData attachment;
	private EntityReferenceData component;
	/**
	 * Free text with no length or content check.
	 */
	private String description;
	/**
	 * Both services price fields are entity references rather than amounts, so getting a number
	 * means resolving the reference first.
	 */
	private EntityReferenceData priceWithServices;
	/**
	 * A bare BigDecimal that nothing here derives from any ordered or delivered figure, so whoever
	 * builds the line must set it.
	 */
	private BigDecimal unDeliveredQty;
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

	public EntityReferenceData getPriceWithServices() {
		return priceWithServices;
	}

	public void setPriceWithServices(EntityReferenceData priceWithServices) {
		this.priceWithServices = priceWithServices;
	}

	public BigDecimal getUnDeliveredQty() {
		return unDeliveredQty;
	}

	public void setUnDeliveredQty(BigDecimal unDeliveredQty) {
		this.unDeliveredQty = unDeliveredQty;
	}

	public EntityReferenceData getUnitPriceWithServices() {
		return unitPriceWithServices;
	}

	public void setUnitPriceWithServices(EntityReferenceData unitPriceWithServices) {
		this.unitPriceWithServices = unitPriceWithServices;
	}
}

/*
 * Abstract detail-line data object carrying five nullable properties: two entity references, a
 * decimal quantity, a remarks text and a price in the invoice-line money type. JAXB binds it
 * through its getter and setter pairs, as the PROPERTY access type selects, and it is marked
 * Serializable. Setters store what they are given unchanged, and getters return that same
 * reference, so nothing is checked, defaulted or copied.
 */
package com.alrito.modules.travel.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsTRInvoiceLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData tourService;
	/**
	 * BigDecimal keeps decimal quantities exact, and null stays distinct from zero.
	 */
	private BigDecimal quantity;
	private EntityReferenceData lineSubsidiary;
	private String remarks;
	private DTOInvoiceLineMoney price;

	public GeneratedDTOAbsTRInvoiceLine() {
	}

	public EntityReferenceData getTourService() {
		return tourService;
	}

	public void setTourService(EntityReferenceData tourService) {
		this.tourService = tourService;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public EntityReferenceData getLineSubsidiary() {
		return lineSubsidiary;
	}

	public void setLineSubsidiary(EntityReferenceData lineSubsidiary) {
		this.lineSubsidiary = lineSubsidiary;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}

}

/*
 * Shapes an MRP purchase request document on DocumentFileDTO. It holds supplier, warehouse and
 * locator references and two separate line lists, detailLines and purchaseLines. Every field goes
 * through a getter/setter pair that JAXB binds as an XML property.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPDetailLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPPurchaseLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPPurchaseRequest extends DocumentFileDTO implements Serializable {

	// Both lists start empty and independent; nothing here links a purchase line to a detail line.
	public GeneratedDTOMRPPurchaseRequest() {
		detailLines = new ArrayList<>();
		purchaseLines = new ArrayList<>();
	}		
	
	// The three references start null and are stored as given, with no check between them.
	private EntityReferenceData locator;
	private EntityReferenceData supplier;
	private EntityReferenceData warehouse;
	private List<DTOMRPDetailLine> detailLines;
	private List<DTOMRPPurchaseLine> purchaseLines;
	
	public EntityReferenceData getLocator() {
		return this.locator;
	}
	public EntityReferenceData getSupplier() {
		return this.supplier;
	}
	public EntityReferenceData getWarehouse() {
		return this.warehouse;
	}
	public List<DTOMRPDetailLine> getDetailLines() {
		return this.detailLines;
	}
	public List<DTOMRPPurchaseLine> getPurchaseLines() {
		return this.purchaseLines;
	}
	// Setters swap the list reference, so the old list is dropped from this object and the new one
	// is shared with the caller.
	public void setDetailLines(List<DTOMRPDetailLine> val) {
		this.detailLines = val;
	}
	public void setLocator(EntityReferenceData val) {
		this.locator = val;
	}
	public void setPurchaseLines(List<DTOMRPPurchaseLine> val) {
		this.purchaseLines = val;
	}
	public void setSupplier(EntityReferenceData val) {
		this.supplier = val;
	}
	public void setWarehouse(EntityReferenceData val) {
		this.warehouse = val;
	}
}

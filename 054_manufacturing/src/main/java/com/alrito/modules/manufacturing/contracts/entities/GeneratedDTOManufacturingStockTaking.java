/*
 * Represents a manufacturing stock taking on top of DTOBasicSCDocument. It holds stock taking
 * lines, a list of production order lines, a date range, a status string and a reference to a
 * previous taking. The getter/setter pairs are the XML properties that JAXB binds. The class runs
 * no logic of its own, so any link between previousTaking, the dates and the lines is left to its
 * callers.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOManufacturingStockTakingLine;
import com.alrito.modules.manufacturing.contracts.details.DTOManufacturingStockTakingProdOrderLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOManufacturingStockTaking extends DTOBasicSCDocument implements Serializable {

	// Both lists start empty, so loops over getDetails or getProductionOrders need no null check
	// unless a setter stored null.
	public GeneratedDTOManufacturingStockTaking() {
		details = new ArrayList<>();
		productionOrders = new ArrayList<>();
	}		
	
	private Date fromDate;
	private Date toDate;
	private EntityReferenceData previousTaking;
	private List<DTOManufacturingStockTakingLine> details;
	private List<DTOManufacturingStockTakingProdOrderLine> productionOrders;
	// A free string; no set of allowed values is enforced here.
	private String status;
	
	public Date getFromDate() {
		return this.fromDate;
	}
	public Date getToDate() {
		return this.toDate;
	}
	public EntityReferenceData getPreviousTaking() {
		return this.previousTaking;
	}
	public List<DTOManufacturingStockTakingLine> getDetails() {
		return this.details;
	}
	public List<DTOManufacturingStockTakingProdOrderLine> getProductionOrders() {
		return this.productionOrders;
	}
	public String getStatus() {
		return this.status;
	}
	public void setDetails(List<DTOManufacturingStockTakingLine> val) {
		this.details = val;
	}
	public void setFromDate(Date val) {
		this.fromDate = val;
	}
	public void setPreviousTaking(EntityReferenceData val) {
		this.previousTaking = val;
	}
	// Stores the caller's list itself, not a copy.
	public void setProductionOrders(List<DTOManufacturingStockTakingProdOrderLine> val) {
		this.productionOrders = val;
	}
	public void setStatus(String val) {
		this.status = val;
	}
	public void setToDate(Date val) {
		this.toDate = val;
	}
}

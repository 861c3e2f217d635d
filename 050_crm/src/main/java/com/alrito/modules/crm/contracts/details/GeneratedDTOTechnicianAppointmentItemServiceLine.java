/*
 * Holds one item service line of a technician appointment, added to the inherited detail-line
 * data. It has an item with its quantity and unit, the technician service with its own quantity
 * and unit, an actual and a remaining quantity, and remarks. Values are stored and returned
 * unchanged through getter and setter pairs that JAXB uses under property access.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOTechnicianAppointmentItemServiceLine extends DTODetailLineWithAdditional  implements java.io.Serializable  {
	private EntityReferenceData technicianService;
	/**
	 * quantity pairs with uom and technicianServiceQuantity pairs with technicianServiceUom, and
	 * nothing here converts between units.
	 */
	private BigDecimal actualQuantity;
	private BigDecimal quantity;
	/**
	 * remainingQuantity is stored, not derived: with quantity 10 and actualQuantity 4 it still
	 * returns whatever was last set, not 6.
	 */
	private BigDecimal remainingQuantity;
	private BigDecimal technicianServiceQuantity;
	private EntityReferenceData item;
	private EntityReferenceData technicianServiceUom;
	private EntityReferenceData uom;
	private String remarks;
	
	public BigDecimal getActualQuantity() {
		return actualQuantity;
	}
	public BigDecimal getQuantity() {
		return quantity;
	}
	public BigDecimal getRemainingQuantity() {
		return remainingQuantity;
	}
	public BigDecimal getTechnicianServiceQuantity() {
		return technicianServiceQuantity;
	}
	public EntityReferenceData getItem() {
		return item;
	}
	public EntityReferenceData getTechnicianService() {
		return technicianService;
	}
	public EntityReferenceData getTechnicianServiceUom() {
		return technicianServiceUom;
	}
	public EntityReferenceData getUom() {
		return uom;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setActualQuantity(BigDecimal actualQuantity) {
		this.actualQuantity = actualQuantity;
	}
	public void setItem(EntityReferenceData item) {
		this.item = item;
	}
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}
	public void setRemainingQuantity(BigDecimal remainingQuantity) {
		this.remainingQuantity = remainingQuantity;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setTechnicianService(EntityReferenceData technicianService) {
		this.technicianService = technicianService;
	}
	public void setTechnicianServiceQuantity(BigDecimal technicianServiceQuantity) {
		this.technicianServiceQuantity = technicianServiceQuantity;
	}
	public void setTechnicianServiceUom(EntityReferenceData technicianServiceUom) {
		this.technicianServiceUom = technicianServiceUom;
	}
	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}


}

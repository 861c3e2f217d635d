/*
 * Holds an operation master record: two price totals, five attachment slots, references to a
 * brand, model, service item and tax plan, a pricing-strategy string, and two line lists for model
 * prices and tasks. The accessors store and return values directly. No total is summed from the
 * lines, and the strategy string is not checked against any set of values.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCModelPricesLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCOperationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCOperation extends MasterFileDTO implements Serializable {

	/**
	 * Both totals are stored as given. Adding a line to tasks or modelPrices does not update
	 * totalPrice or manufacturerSRTotalPrice.
	 */
	private BigDecimal manufacturerSRTotalPrice;
	private BigDecimal totalPrice;
	/**
	 * The attachment slots are named attachment and attachment2 through attachment5, with no
	 * attachment1. Each slot is independent and may be null.
	 */
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOLargeData attachment;
	private EntityReferenceData brand;
	private EntityReferenceData model;
	private EntityReferenceData serviceItem;
	private EntityReferenceData taxPlan;
	/**
	 * Both lists start as empty ArrayLists, so on a new DTO getModelPrices() and getTasks() return
	 * an empty, modifiable list rather than null.
	 */
	private List<DTOSrvCModelPricesLine> modelPrices = new ArrayList<DTOSrvCModelPricesLine>();
	private List<DTOSrvCOperationLine> tasks = new ArrayList<DTOSrvCOperationLine>();
	private String pricingStrategy;

	public GeneratedDTOSrvCOperation() {
		super();
	}

	public BigDecimal getManufacturerSRTotalPrice() {
		return manufacturerSRTotalPrice;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public EntityReferenceData getBrand() {
		return brand;
	}

	public EntityReferenceData getModel() {
		return model;
	}

	public EntityReferenceData getServiceItem() {
		return serviceItem;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	/**
	 * Returns the live list, not a copy, so lines a caller adds or removes through it become part
	 * of this DTO; getTasks() works the same way.
	 */
	public List<DTOSrvCModelPricesLine> getModelPrices() {
		return modelPrices;
	}

	public List<DTOSrvCOperationLine> getTasks() {
		return tasks;
	}

	public String getPricingStrategy() {
		return pricingStrategy;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setBrand(EntityReferenceData brand) {
		this.brand = brand;
	}

	public void setManufacturerSRTotalPrice(BigDecimal manufacturerSRTotalPrice) {
		this.manufacturerSRTotalPrice = manufacturerSRTotalPrice;
	}

	public void setModel(EntityReferenceData model) {
		this.model = model;
	}

	/**
	 * Keeps the caller's list by reference, so later changes to that list show up here. Passing
	 * null makes getModelPrices() return null instead of an empty list, and setTasks behaves the
	 * same way.
	 */
	public void setModelPrices(List<DTOSrvCModelPricesLine> modelPrices) {
		this.modelPrices = modelPrices;
	}

	public void setPricingStrategy(String pricingStrategy) {
		this.pricingStrategy = pricingStrategy;
	}

	public void setServiceItem(EntityReferenceData serviceItem) {
		this.serviceItem = serviceItem;
	}

	public void setTasks(List<DTOSrvCOperationLine> tasks) {
		this.tasks = tasks;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

}

/*
 * Carries one order line as an abstract bean bound by JAXB. It holds quantities, numeric slots n1
 * to n5, references such as item and subsidiary, price and dimension value objects, and free
 * texts. Each value lives in a private field behind a plain getter and setter. No method here
 * reads another field, so nothing in this class keeps related values consistent.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * PROPERTY access makes JAXB bind through each getter and setter pair rather than the fields, so a
 * property needs both methods to round-trip through XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNOrderLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * executedQuantity, quantity and unexecutedQuantity are separate stored values, and no code in
	 * this class computes one from the others. For example, setting quantity to 10 and
	 * executedQuantity to 4 leaves unexecutedQuantity unchanged rather than 6.
	 */
	private BigDecimal executedQuantity;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	private BigDecimal quantity;
	private BigDecimal unexecutedQuantity;
	/**
	 * freeItem is a boxed Boolean, so it has three states: true, false, and null when never set.
	 * Callers that unbox it must handle null.
	 */
	private Boolean freeItem;
	private DTOGenericDimensions genericDimensions;
	private DTOInvoiceLineMoney price;
	/**
	 * cartonSpecs and cartonSpecsVersion are set independently; nothing here ties the version to
	 * the referenced specification.
	 */
	private EntityReferenceData cartonSpecs;
	private EntityReferenceData item;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;
	private EntityReferenceData subsidiary;
	/**
	 * This is Integer rather than int, so an unset version reads as null, not zero.
	 */
	private Integer cartonSpecsVersion;
	private String description1;
	private String description2;
	private String description3;
	private String description4;
	private String description5;
	/**
	 * masterRowId is a plain String stored as given, with no format or presence check.
	 */
	private String masterRowId;
	private String remarks;

	public BigDecimal getExecutedQuantity() {
		return executedQuantity;
	}

	public BigDecimal getN1() {
		return n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public BigDecimal getN3() {
		return n3;
	}

	public BigDecimal getN4() {
		return n4;
	}

	public BigDecimal getN5() {
		return n5;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getUnexecutedQuantity() {
		return unexecutedQuantity;
	}

	public Boolean getFreeItem() {
		return freeItem;
	}

	/**
	 * Getters return the stored reference itself, so if the returned object is mutable, changes
	 * made through it show up in this line.
	 */
	public DTOGenericDimensions getGenericDimensions() {
					return genericDimensions;
	}

	public DTOInvoiceLineMoney getPrice() {
					return price;
	}

	public EntityReferenceData getCartonSpecs() {
					return cartonSpecs;
	}

	public EntityReferenceData getItem() {
					return item;
	}

	public EntityReferenceData getRef1() {
					return ref1;
	}

	public EntityReferenceData getRef2() {
					return ref2;
	}

	public EntityReferenceData getRef3() {
					return ref3;
	}

	public EntityReferenceData getRef4() {
					return ref4;
	}

	public EntityReferenceData getRef5() {
					return ref5;
	}

	public EntityReferenceData getSubsidiary() {
					return subsidiary;
	}

	public Integer getCartonSpecsVersion() {
					return cartonSpecsVersion;
	}

	public String getDescription1() {
					return description1;
	}

	public String getDescription2() {
					return description2;
	}

	public String getDescription3() {
					return description3;
	}

	public String getDescription4() {
					return description4;
	}

	public String getDescription5() {
					return description5;
	}

	public String getMasterRowId() {
					return masterRowId;
	}

	public String getRemarks() {
					return remarks;
	}

	/**
	 * Setters store the argument as given, including null, without copying or validating it.
	 */
	public void setCartonSpecs(EntityReferenceData cartonSpecs) {
		this.cartonSpecs = cartonSpecs;
	}

	public void setCartonSpecsVersion(Integer cartonSpecsVersion) {
		this.cartonSpecsVersion = cartonSpecsVersion;
	}

	public void setDescription1(String description1) {
		this.description1 = description1;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public void setDescription3(String description3) {
		this.description3 = description3;
	}

	public void setDescription4(String description4) {
		this.description4 = description4;
	}

	public void setDescription5(String description5) {
		this.description5 = description5;
	}

	public void setExecutedQuantity(BigDecimal executedQuantity) {
		this.executedQuantity = executedQuantity;
	}

	public void setFreeItem(Boolean freeItem) {
		this.freeItem = freeItem;
	}

	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public void setMasterRowId(String masterRowId) {
		this.masterRowId = masterRowId;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public void setN4(BigDecimal n4) {
		this.n4 = n4;
	}

	public void setN5(BigDecimal n5) {
		this.n5 = n5;
	}

	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public void setRef4(EntityReferenceData ref4) {
		this.ref4 = ref4;
	}

	public void setRef5(EntityReferenceData ref5) {
		this.ref5 = ref5;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	/**
	 * Like the other quantity setters, this writes only its own field. Callers updating execution
	 * progress must set both the executed and unexecuted values themselves.
	 */
	public void setUnexecutedQuantity(BigDecimal unexecutedQuantity) {
		this.unexecutedQuantity = unexecutedQuantity;
	}

}

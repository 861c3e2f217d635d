/*
 * Represents one manufacturing line tied to an order as an abstract bean bound by JAXB. It holds a
 * quantity, item and carton-specification references with a version, a reference to the document
 * that uses it, and an order detail line id.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * PROPERTY access binds XML through the getter and setter pairs. All six fields start null, and
 * the setters store their arguments unchecked.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNOrderManufacturingLine extends DTODetailLineWithAdditional
		implements Serializable {

	private BigDecimal quantity;
	private EntityReferenceData cartonSpecs;
	private EntityReferenceData item;
	private EntityReferenceData usedInDocument;
	private Integer cartonSpecsVersion;
	/**
	 * orderDetailLineId is held as a String; nothing in this class checks that it matches an
	 * existing order line.
	 */
	private String orderDetailLineId;

	public BigDecimal getQuantity() {
		return quantity;
	}

	public EntityReferenceData getCartonSpecs() {
					return cartonSpecs;
	}

	public EntityReferenceData getItem() {
					return item;
	}

	public EntityReferenceData getUsedInDocument() {
					return usedInDocument;
	}

	public Integer getCartonSpecsVersion() {
					return cartonSpecsVersion;
	}

	public String getOrderDetailLineId() {
					return orderDetailLineId;
	}

	public void setCartonSpecs(EntityReferenceData cartonSpecs) {
		this.cartonSpecs = cartonSpecs;
	}

	public void setCartonSpecsVersion(Integer cartonSpecsVersion) {
		this.cartonSpecsVersion = cartonSpecsVersion;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public void setOrderDetailLineId(String orderDetailLineId) {
		this.orderDetailLineId = orderDetailLineId;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setUsedInDocument(EntityReferenceData usedInDocument) {
		this.usedInDocument = usedInDocument;
	}

}

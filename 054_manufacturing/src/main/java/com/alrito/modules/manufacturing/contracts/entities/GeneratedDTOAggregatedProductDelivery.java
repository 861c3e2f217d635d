/*
 * Abstract document DTO that carries three entity references and a list of delivery lines on top
 * of the inherited document fields. The references are independent of one another: setting one
 * does not clear or check the others. The lines list starts empty and is handed out by reference.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOAggregatedProductDeliveryLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAggregatedProductDelivery extends DocumentFileDTO implements Serializable {

	private EntityReferenceData productionOrder;
	private EntityReferenceData crtnMaterialPlanning;
	private EntityReferenceData aggregatedProductionOrder;
	/**
	 * setDetails replaces this list as a whole. With the preset empty list, getDetails returns an
	 * empty list for a new object, but null after setDetails(null).
	 */
	private List<DTOAggregatedProductDeliveryLine> details = new ArrayList<DTOAggregatedProductDeliveryLine>();

	public GeneratedDTOAggregatedProductDelivery() {
		super();
	}

	public EntityReferenceData getAggregatedProductionOrder() {
		return aggregatedProductionOrder;
	}

	public EntityReferenceData getCrtnMaterialPlanning() {
		return crtnMaterialPlanning;
	}

	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}

	/**
	 * The list is returned by reference, so callers can add lines in place.
	 */
	public List<DTOAggregatedProductDeliveryLine> getDetails() {
		return details;
	}

	public void setAggregatedProductionOrder(EntityReferenceData aggregatedProductionOrder) {
		this.aggregatedProductionOrder = aggregatedProductionOrder;
	}

	public void setCrtnMaterialPlanning(EntityReferenceData crtnMaterialPlanning) {
		this.crtnMaterialPlanning = crtnMaterialPlanning;
	}

	public void setDetails(List<DTOAggregatedProductDeliveryLine> details) {
		this.details = details;
	}

	public void setProductionOrder(EntityReferenceData productionOrder) {
		this.productionOrder = productionOrder;
	}

}

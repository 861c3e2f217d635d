/*
 * Represents a quality control document as a document-file record with its lines, an operation
 * sequence, a production order, a quality engineer and a request. It implements IDTOQualityDoc
 * through fetchDetails and fetchProductionOrder. These just return what getDetails and
 * getProductionOrder return, so interface callers and direct callers see the same data.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOQualityControlLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOQualityControlDoc extends DocumentFileDTO implements Serializable, IDTOQualityDoc {

	private List<DTOQualityControlLine> details = new ArrayList<>();
	private Integer operationSeq;
	private EntityReferenceData productionOrder;
	private EntityReferenceData qualityEngineer;
	private EntityReferenceData request;

	public List<DTOQualityControlLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOQualityControlLine> details) {
		this.details = details;
	}

	@Override
	public List<DTOQualityControlLine> fetchDetails() {
		// Same list object as getDetails, not a copy, so changes made through the interface reach
		// this document.
		return getDetails();
	}

	@Override
	public EntityReferenceData fetchProductionOrder() {
		// Reads through getProductionOrder, so it returns null while no production order is set.
		return getProductionOrder();
	}

	public Integer getOperationSeq() {
		return operationSeq;
	}

	public void setOperationSeq(Integer operationSeq) {
		this.operationSeq = operationSeq;
	}

	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}

	public void setProductionOrder(EntityReferenceData productionOrder) {
		this.productionOrder = productionOrder;
	}

	public EntityReferenceData getQualityEngineer() {
		return qualityEngineer;
	}

	public void setQualityEngineer(EntityReferenceData qualityEngineer) {
		this.qualityEngineer = qualityEngineer;
	}

	public EntityReferenceData getRequest() {
		return request;
	}

	public void setRequest(EntityReferenceData request) {
		this.request = request;
	}
}

/*
 * Request, bound by JAXB through its accessors, that names an MRP document, the entity type to
 * generate from it, and whether a single purchase order is wanted. It extends NaMaDTO and does not
 * declare Serializable itself.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.NaMaDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMRPGenDocsReq extends NaMaDTO {
	private String mrpDocumentId;
	private String entityTypeToGenerate;
	private Boolean genSinglePurchaseOrder;

	/**
	 * Returns false when the flag was never set or was set to null, so callers can unbox the
	 * result safely. The field itself still holds null in that case.
	 */
	public Boolean getGenSinglePurchaseOrder() {
		if (genSinglePurchaseOrder == null)
			return false;
		return genSinglePurchaseOrder;
	}

	public void setGenSinglePurchaseOrder(Boolean genSinglePurchaseOrder) {
		this.genSinglePurchaseOrder = genSinglePurchaseOrder;
	}

	public String getMrpDocumentId() {
		return mrpDocumentId;
	}

	public void setMrpDocumentId(String mrpDocumentId) {
		this.mrpDocumentId = mrpDocumentId;
	}

	public String getEntityTypeToGenerate() {
		return entityTypeToGenerate;
	}

	public void setEntityTypeToGenerate(String entityTypeToGenerate) {
		this.entityTypeToGenerate = entityTypeToGenerate;
	}

}

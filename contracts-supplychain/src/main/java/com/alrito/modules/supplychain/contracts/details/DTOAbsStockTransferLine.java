/*
 * Extends DTOBasicSCDocumentLine with two destination references, a locator and a warehouse,
 * exposed as plain properties that JAXB binds through their getter and setter pairs.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsStockTransferLine extends DTOBasicSCDocumentLine implements Serializable {

	/**
	 * Both are independent nullable references, and nothing here checks that toLocator belongs to
	 * toWarehouse.
	 */
	private EntityReferenceData toLocator;
	private EntityReferenceData toWarehouse;

	public EntityReferenceData getToLocator() {
		return toLocator;
	}

	public void setToLocator(EntityReferenceData toLocator) {
		this.toLocator = toLocator;
	}

	public EntityReferenceData getToWarehouse() {
		return toWarehouse;
	}

	public void setToWarehouse(EntityReferenceData toWarehouse) {
		this.toWarehouse = toWarehouse;
	}
}
